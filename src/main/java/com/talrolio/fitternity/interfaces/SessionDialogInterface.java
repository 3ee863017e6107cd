package com.talrolio.fitternity.interfaces;

/**
 * The choices of the session confirmation dialog: each hands on the url of the chosen action.
 */
public interface SessionDialogInterface {
    void cancelClicked(String sessionId);

    void unlockClicked(String sessionId);
}
