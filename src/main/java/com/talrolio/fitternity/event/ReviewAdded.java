/*
 * Holds a success flag and a message string, both fixed by the constructor. The message is read
 * back through getReviewMsg.
 */
package com.talrolio.fitternity.event;

public class ReviewAdded {
    private String reviewMsg;
    private boolean success;

    public ReviewAdded(boolean success, String message) {
        this.reviewMsg = message;
        this.success= success;
    }

    public String getReviewMsg() {
        return reviewMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
