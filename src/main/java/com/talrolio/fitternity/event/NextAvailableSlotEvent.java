package com.talrolio.fitternity.event;

/**
 * Asks the slot screen to move to the day of the next free slot: index is its distance in days
 * from today, popupMessage the text shown when that day is beyond the week on screen.
 */
public class NextAvailableSlotEvent {

    private int index;
    private String popupMessage;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }
}
