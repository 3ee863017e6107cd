/*
 * Data of the backend stand-in: the catalogue read from data.json (cities, areas, categories,
 * vendors with services, rate cards, slot timings and offers, coupons, rewards, the demo user)
 * and what the app's calls store in memory (users, tokens, OTPs, orders, trials, reviews,
 * bookmarks, wallet entries and any other posted record).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Store {

    final JsonObject data;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Phone and e-mail OTPs by temp id (also by e-mail for password recovery). */
    final Map<String, JsonObject> temps = new LinkedHashMap<>();
    /** Temp orders and captured transactions, by order id. */
    final Map<Integer, JsonObject> orders = new HashMap<>();
    /** What each order was made of (its last capture's request), by order id. */
    final Map<Integer, JsonObject> captures = new HashMap<>();
    final Map<Integer, JsonObject> trials = new HashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> wallet = new ArrayList<>();
    final List<JsonObject> myRewards = new ArrayList<>();
    /** Records posted to the minor endpoints, by endpoint name. */
    final Map<String, List<JsonObject>> records = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().deepCopy());
        }
        for (JsonElement r : data.getAsJsonArray("reviews")) {
            reviews.add(r.getAsJsonObject().deepCopy());
        }
        for (JsonElement w : data.getAsJsonArray("wallet")) {
            wallet.add(w.getAsJsonObject().deepCopy());
        }
    }

    /**
     * Reads data.json from the file named by the system property backend.data, else from the class
     * path (backend/data.json), else from stubs/backend/data.json under the working directory.
     */
    public static Store load() {
        try {
            String prop = System.getProperty("backend.data");
            if (prop != null) {
                return new Store(parse(new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8)));
            }
            InputStream in = Store.class.getResourceAsStream("/backend/data.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            File f = new File("stubs/backend/data.json");
            return new Store(parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the backend's data.json", e);
        }
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    synchronized int newId() {
        return ++nextId;
    }

    synchronized String newToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), user.get("_id").getAsInt());
        return sb.toString();
    }

    synchronized String newOtp() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    /** The OTP last issued for a temp id, or to a phone or e-mail: the SMS/e-mail channel. */
    public synchronized String otpFor(String tempIdOrEmail) {
        JsonObject t = temps.get(tempIdOrEmail);
        for (JsonObject o : temps.values()) {
            if (!temps.containsKey(tempIdOrEmail) && (tempIdOrEmail.equals(AuthApi.str(o, "customer_phone"))
                    || tempIdOrEmail.equalsIgnoreCase(AuthApi.str(o, "email")))) {
                t = o;
            }
        }
        return t == null ? null : t.get("otp").getAsString();
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    synchronized JsonObject userById(int id) {
        for (JsonObject u : users) {
            if (u.get("_id").getAsInt() == id) {
                return u;
            }
        }
        return null;
    }

    synchronized JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject u : users) {
            if (u.has(key) && !u.get(key).isJsonNull() && u.get(key).getAsString().equalsIgnoreCase(value.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** An item of a catalogue list whose _id, slug or name equals the key (case-insensitive). */
    JsonObject find(String list, String key) {
        if (key == null) {
            return null;
        }
        String k = key.trim();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            for (String f : new String[]{"_id", "slug", "name", "title"}) {
                if (o.has(f) && o.get(f).getAsString().equalsIgnoreCase(k)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** A vendor, or a live class studio (LiveApi.studios), by id or slug. */
    JsonObject vendor(String idOrSlug) {
        JsonObject v = find("vendors", idOrSlug);
        for (JsonElement live : v == null && idOrSlug != null ? LiveApi.studios(this) : new JsonArray()) {
            JsonObject o = live.getAsJsonObject();
            v = o.get("_id").getAsString().equals(idOrSlug.trim()) || AuthApi.str(o, "slug").equalsIgnoreCase(idOrSlug.trim()) ? o : v;
        }
        return v;
    }

    /** The vendors and the live class studios. */
    private JsonArray withLive() {
        JsonArray all = new JsonArray();
        all.addAll(list("vendors"));
        all.addAll(LiveApi.studios(this));
        return all;
    }

    /** {vendor, service} of a service id or slug, or null. */
    JsonObject[] service(String idOrSlug) {
        for (JsonElement v : withLive()) {
            for (JsonElement s : v.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject so = s.getAsJsonObject();
                if (so.get("_id").getAsString().equals(idOrSlug) || so.get("slug").getAsString().equalsIgnoreCase(idOrSlug)) {
                    return new JsonObject[]{v.getAsJsonObject(), so};
                }
            }
        }
        return null;
    }

    /** {vendor, service, ratecard} of a rate card id, or null. */
    JsonObject[] ratecard(int id) {
        for (JsonElement v : withLive()) {
            for (JsonElement s : v.getAsJsonObject().getAsJsonArray("services")) {
                for (JsonElement r : s.getAsJsonObject().getAsJsonArray("ratecards")) {
                    if (r.getAsJsonObject().get("_id").getAsInt() == id) {
                        return new JsonObject[]{v.getAsJsonObject(), s.getAsJsonObject(), r.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** A stored booking (the live object) by its id, or null. */
    public synchronized JsonObject trial(int id) {
        return trials.get(id);
    }

    public List<JsonObject> records(String name) {
        List<JsonObject> l = records.get(name);
        if (l == null) {
            l = new ArrayList<>();
            records.put(name, l);
        }
        return l;
    }

    /** Sum of the user's wallet entries: credits add, debits take away. */
    synchronized int walletBalance(int userId) {
        int sum = 0;
        for (JsonObject w : wallet) {
            if (w.get("customer_id").getAsInt() == userId) {
                int amount = w.get("amount").getAsInt();
                sum += "DEBIT".equalsIgnoreCase(w.get("type").getAsString()) ? -amount : amount;
            }
        }
        return sum;
    }

    synchronized JsonObject addWallet(int userId, String type, int amount, String description, Integer orderId) {
        JsonObject w = new JsonObject();
        w.addProperty("_id", newId());
        w.addProperty("customer_id", userId);
        w.addProperty("type", type);
        w.addProperty("amount", amount);
        w.addProperty("description", description);
        if (orderId != null) {
            w.addProperty("order_id", orderId);
        }
        w.addProperty("created_at", now());
        wallet.add(w);
        return w;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
