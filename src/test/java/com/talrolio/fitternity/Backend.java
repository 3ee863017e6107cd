package com.talrolio.fitternity;

import com.talrolio.fitternity.utils.Constants;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Signs the demo user in at the backend and keeps its token where the app reads it. */
    public static void signIn(Context context) throws Exception {
        start();
        JsonObject answer = call("POST", "/customerlogin",
                "{\"identity\":\"email\",\"email\":\"demo@example.com\",\"password\":\"demo1234\"}");
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        prefs.setAccessToken(answer.get("token").getAsString());
        prefs.setUserEmail("demo@example.com");
    }

    /** Signs a new user up at the backend (her phone verified in the app) and keeps her token where the app reads it. */
    public static void signUp(Context context) throws Exception {
        start();
        String email = "user" + System.nanoTime() + "@example.com";
        // a phone of her own, so that the demo user's phone stays hers alone
        String phone = String.format("8%09d", System.nanoTime() % 1_000_000_000L);
        JsonObject answer = call("POST", "/customerregister",
                "{\"name\":\"Demo User\",\"email\":\"" + email + "\",\"password\":\"secret1\",\"contact_no\":\"" + phone + "\"}");
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        prefs.setAccessToken(answer.get("token").getAsString());
        prefs.setUserEmail(email);
        prefs.setUserMob(phone);
        prefs.setOtp(phone, true);
    }

    /** A call to the backend stand-in as the signed-in user, if any: the answer's JSON object (null for a plain or HTML answer). */
    public static JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT + path).openConnection();
        c.setRequestMethod(method);
        String token = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getAccessToken();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        return answer.startsWith("{") ? JsonParser.parseString(answer).getAsJsonObject() : null;
    }
}
