/*
 * Runs one POST to the app server on a background thread and delivers the parsed reply to a
 * Handler.Callback on the main thread. doInBackground unpacks three positional arguments, sends
 * the parameter map as JSON to the operation's path under Constants.ROOT, and builds a Bundle.
 * onPostExecute then wraps that Bundle in a Message for the callback. post does the HTTP work and
 * throws on any status other than 200, which the task turns into the error Bundle.
 */
package com.talrolio.fitternity.payment.amazonpay;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talrolio.fitternity.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Has the app's server sign an Amazon Pay request or check a signature, off the main thread.
 * execute(callback, operation, parameters): PROCESS_CHARGE and GET_CHARGE_STATUS answer with the
 * encrypted request ("payload", "key", "iv"), VALIDATE with the server's "response" text. The
 * callback gets the answer in the message data; "error" (with "error_message") marks a failure.
 */
public class EncryptionTask extends AsyncTask<Object, Void, Bundle> {

    /**
     * Each operation names the server path it posts to, which is appended to Constants.ROOT.
     */
    public enum Operation {
        PROCESS_CHARGE("/amazonpay/processcharge"),
        GET_CHARGE_STATUS("/amazonpay/chargestatus"),
        VALIDATE("/amazonpay/verifysignature");

        final String path;

        Operation(String path) {
            this.path = path;
        }
    }

    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs in that order.
     */
    private Handler.Callback callback;

    @Override
    @SuppressWarnings("unchecked")
    protected Bundle doInBackground(Object... params) {
        // The arguments are positional: the callback, an Operation, then a Map of String to
        // String. A wrong type fails its cast outside the try, so it never becomes an error
        // bundle.
        callback = (Handler.Callback) params[0];
        Operation operation = (Operation) params[1];
        Map<String, String> parameters = (Map<String, String>) params[2];
        Bundle data = new Bundle();
        try {
            // The map is sent as a flat JSON object, for example {"orderId":"42"} for a map with
            // one entry.
            String response = post(Constants.ROOT + operation.path, new Gson().toJson(parameters));
            if (operation == Operation.VALIDATE) {
                data.putString("response", response);
            } else {
                // A non-JSON reply, or one missing "payload", "key" or "iv", throws inside the try
                // and yields the error bundle.
                JsonObject json = new Gson().fromJson(response, JsonObject.class);
                data.putString("payload", json.get("payload").getAsString());
                data.putString("key", json.get("key").getAsString());
                data.putString("iv", json.get("iv").getAsString());
            }
            data.putBoolean("error", false);
        } catch (Exception e) {
            data.putBoolean("error", true);
            // The message is fixed text, and the exception's cause is dropped.
            data.putString("error_message", "Something Went Wrong. Try again later");
        }
        return data;
    }

    @Override
    protected void onPostExecute(Bundle data) {
        // The callback receives only the data bundle; the message's what and arg fields keep their
        // defaults.
        Message message = Message.obtain();
        message.setData(data);
        callback.handleMessage(message);
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws, so even 201 or 204 count as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The body is gathered in 4096-byte chunks and decoded as UTF-8 only once
                // complete, so multibyte characters split across chunks stay intact.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                return bytes.toString("UTF-8");
            }
        } finally {
            // Disconnect runs on every path, including the throw for a status other than 200.
            connection.disconnect();
        }
    }
}
