package com.talrolio.fitternity.utils;

import android.content.Context;

import com.talrolio.fitternity.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utilities {

    /**
     * The headers of every request: the device type, the app version and, once signed in, the
     * access token that the server hands back in its "token" header.
     */
    public static Map<String, List<String>> getDefaultHeaders(Context context) {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Device-Type", Collections.singletonList("android"));
        headers.put("App-Version", Collections.singletonList(BuildConfig.VERSION_NAME));
        String token = SharedPreferenceUtils.getInstance(context).getAccessToken();
        if (token != null) {
            headers.put("token", Collections.singletonList(token));
        }
        return headers;
    }

    /**
     * A body that was itself a JSON string comes out of toJson quoted: this unwraps it, so that it
     * parses as the object it holds. Any other JSON is returned as it is.
     */
    public static String returnRefinedJson(String json) {
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return json;
    }
}
