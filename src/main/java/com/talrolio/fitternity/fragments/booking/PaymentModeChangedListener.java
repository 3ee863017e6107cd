/*
 * Callback that receives the newly selected payment mode as a string.
 */
package com.talrolio.fitternity.fragments.booking;

interface PaymentModeChangedListener {
    public void paymentModeChanged(String updatedMode);
}
