/*
 * Process-wide mutable switches, one per payment method, each true until some code sets it false;
 * a change is seen by every reader.
 */
package com.talrolio.fitternity.payment;

public class PaymentOptions {

    public static boolean isDebitCardEnabled = true;
    public static boolean isCreditCardEnabled = true;
    public static boolean isNetBankingEnabled = true;
    public static boolean isEMIEnabled = true;
    public static boolean isCashCardEnabled = true;
    public static boolean isPayUMoneyWalletEnabled = true;
}
