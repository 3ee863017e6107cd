/*
 * Event that wraps a single string named success, set once at construction.
 */
package com.talrolio.fitternity.event;

public class LoginApiEvent {

    String success ;


    public LoginApiEvent(String success) {
        this.success = success;
    }


    public String getSuccess() {
        return success;
    }
}
