/*
 * Display names for the offered payment methods, plus the two key strings "paymentResult" and
 * "amount_payable".
 */
package com.talrolio.fitternity.payment;

public class Pay_U_Constants {


    public static final String PAYMENT_RESULT = "paymentResult";
    public static final String CREDIT_CARD = "Credit Card";
    public static final String DEBIT_CARD = "Debit Card";
    public static final String CASH_CARD = "Cash Card";
    public static final String NET_BANKING = "Net Banking";
    public static final String PAY_U_MONEY = "PayU Money Wallet";
    public static final String EMI = "EMI";
    public static final String AMOUNT_PAYABLE = "amount_payable";
}
