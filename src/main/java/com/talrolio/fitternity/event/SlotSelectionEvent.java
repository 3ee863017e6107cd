/*
 * Carries a booking Slot, a date string and an option number. All three are set by the constructor
 * and can be changed later through setters.
 */
package com.talrolio.fitternity.event;

import com.talrolio.fitternity.models.booking.Slot;

public class SlotSelectionEvent {

    Slot option ;
    String dateValue ;
    int optionNumber ;

    public Slot getOption() {
        return option;
    }

    public void setOption(Slot option) {
        this.option = option;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public void setOptionNumber(int optionNumber) {
        this.optionNumber = optionNumber;
    }

    /**
     * The value parameter becomes dateValue. No argument is checked for null or range.
     */
    public SlotSelectionEvent(Slot option, String value, int optionNumber) {
        this.option = option ;
        this.dateValue = value ;
        this.optionNumber = optionNumber ;
    }
}
