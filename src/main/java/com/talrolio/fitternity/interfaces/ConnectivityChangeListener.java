/*
 * Callback contract for reacting to network connectivity being gained or lost.
 */
package com.talrolio.fitternity.interfaces;

public interface ConnectivityChangeListener {
    public void networkConnected();
    public void networkDisconnected();
}
