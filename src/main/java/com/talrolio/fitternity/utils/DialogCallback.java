/*
 * Receives the result of a dialog as either a submit or a cancel action.
 */
package com.talrolio.fitternity.utils;

public interface DialogCallback {
    void onSubmit();
    void onCancel();
}
