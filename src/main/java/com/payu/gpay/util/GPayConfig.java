/*
 * Holds process-wide settings for the payment flow in one enum constant: the web-service and post
 * URLs, the callback and an optional custom dialog view. GPayUtils.loadUrlsFromMetadata fills both
 * URLs, and each setter overwrites the value for every caller.
 */
package com.payu.gpay.util;

import android.view.View;

import com.payu.gpay.callbacks.PayUGPayCallback;

public enum GPayConfig {

    SINGLETON;

    /**
     * Starts as an empty string, while the other three fields stay null until their setters run.
     */
    private String webServiceUrl = "";

    private String postUrl;

    private PayUGPayCallback payUGPayCallback;

    private View payUCustomDialogView;

    public String getWebServiceUrl() {
        return webServiceUrl;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public void setPayUGPayCallback(PayUGPayCallback payUGPayCallback) {
        this.payUGPayCallback = payUGPayCallback;
    }

    public View getPayUCustomDialogView() {
        return payUCustomDialogView;
    }

    public void setPayUCustomDialogView(View payUCustomDialogView) {
        this.payUCustomDialogView = payUCustomDialogView;
    }
}
