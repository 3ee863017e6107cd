package com.talrolio.fitternity.utils;

import com.talrolio.fitternity.BuildConfig;

public class Constants {

    /**
     * The setting that points the app at another server, e.g. "http://127.0.0.1:8080": a system
     * property. When it is set, each root keeps its path and takes that scheme, host and port.
     */
    public static final String SERVER_SETTING = "fitternity.server";

    public static final String ROOT = server(BuildConfig.ROOT_URL);
    public static final String FIREBASE_ROOT = server(BuildConfig.FIREBASE_ROOT);

    public static String server(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
