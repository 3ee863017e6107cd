package com.talrolio.fitternity;

import com.talrolio.fitternity.utils.Constants;

import java.net.URI;

/**
 * Starts the backend stand-in once per test run, on the loopback port that the build's setting
 * (fitternity.server, reserved by the pom) points the app at.
 */
public final class Backend {

    private static final String STARTED = "backend.started";

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) == null) {
            backend.BackendServer.start(URI.create(System.getProperty(Constants.SERVER_SETTING)).getPort());
            System.setProperty(STARTED, "true");
        }
    }
}
