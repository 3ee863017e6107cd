/*
 * Wraps one boolean, isWrittenReview, set in the constructor and readable but not settable
 * afterward.
 */
package com.talrolio.fitternity.event;

public class WriteReviewCallbackEvent {
    private boolean isWrittenReview;

    public WriteReviewCallbackEvent(boolean isWrittenReview) {
        this.isWrittenReview = isWrittenReview;
    }

    public boolean isWrittenReview() {
        return isWrittenReview;
    }
}
