package com.talrolio.fitternity.payment.models;

/**
 * One row of the payment options list: its name ("EMI" gets the EMI row) and its icon.
 */
public class PaymentOptionModel {

    private final String name;
    private final int icon;

    public PaymentOptionModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
