/*
 * Wraps one boolean, set at construction and read through isfailed, with no setter.
 */
package com.talrolio.fitternity.event;

public class PaymentFailedEvent {
    private boolean isfailed;

    public PaymentFailedEvent(boolean isfailed) {
        this.isfailed = isfailed;
    }

    public boolean isfailed() {
        return isfailed;
    }


}
