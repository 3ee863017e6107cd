/*
 * Reports the result of creating a temporary order: a success flag, an order id, the amount and
 * product info as strings, and a message. All five come from the constructor. Only amount and
 * productInfo can be changed afterward.
 */
package com.talrolio.fitternity.event;

public class GenerateTempOrderEvent {

    private String tempOrderID;
    private boolean success;
    private String message;
    private String amount;
    private String productInfo;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * The parameter order differs from the field order: success comes first, then orderID, amount,
     * message and productInfo.
     */
    public GenerateTempOrderEvent(boolean success, String orderID, String amount, String message, String productInfo) {
        this.tempOrderID = orderID;
        this.success = success;
        this.amount = amount;
        this.message = message;
        this.productInfo = productInfo;
    }


    public String getTempOrderID() {
        return tempOrderID;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
