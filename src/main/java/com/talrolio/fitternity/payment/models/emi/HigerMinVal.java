package com.talrolio.fitternity.payment.models.emi;

/**
 * An entry of the EMI response's "higerMinVal" list. The app reads none of its fields.
 */
public class HigerMinVal {
}
