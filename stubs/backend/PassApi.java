/*
 * Backend stand-in, OnePass and the studio (cult) pass: pass lists by type, the pass home tab
 * (plans before a purchase, the active pass after), renewal, pause/resume and transfer of the
 * active pass, personalisation, and the pass products the capture endpoints price (data.json
 * "passes", "cult.passes" and the live-class rate cards).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.AuthApi.str;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.CatalogApi.day;
import static backend.CatalogApi.parseDate;

final class PassApi {

    private static final long DAY = 86400000L;
    /** How far from a studio (km) a session may be unlocked. */
    private static final double NEAR_KM = 0.5;

    private PassApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("GET", "/listpass", r -> passList(st, r, null));
        s.route("GET", "/listpass/{type}", r -> passList(st, r, r.var("type")));
        s.route("POST", "/passtab", r -> passTab(st, r));
        s.route("POST", "/passtab/unlock/{id}", r -> unlock(st, r));
        s.route("GET", "/pauseresumemembershipdata", r -> manageData(st, r, false));
        s.route("GET", "/transfermembershipdata", r -> manageData(st, r, true));
        s.route("GET", "/pauseresumemembershiprequest", r -> {
            JsonObject order = activePass(st, r.requireUser());
            JsonObject rec = obj("type", r.str("type") == null ? "pause" : r.str("type"), "order_id", order.get("orderid"),
                "customer_id", r.requireUser().get("_id"), "created_at", Store.now());
            st.records("/pauseresumemembershiprequest").add(rec);
            return ok("We have your request for order " + order.get("orderid").getAsInt() + "; our team will call you within 24 hours");
        });
        s.route("POST", "/freezonepass", r -> freeze(st, r));
        s.route("GET", "/resumeonepass", r -> resume(st, r));
        s.route("POST", "/onepasscustomerupdate", r -> personalise(st, r));
        s.route("POST", "/addmemberingrouppass", r -> addMember(st, r));
        s.route("POST", "/getcultpasslandingpagedata", r -> cultLanding(st, r));
        s.route("POST", "/getcultdeeplinkurl", r -> {
            JsonObject v = CatalogApi.vendorOr404(st, r.str("finder_id"));
            if (!cultVendor(st, v)) {
                throw new ApiError(400, str(v, "title") + " takes no studio pass trials");
            }
            JsonObject out = ok("Trial link");
            out.add("data", obj("url", r.root + "/finderdetail/" + str(v, "slug") + "?trial=true"));
            return out;
        });
    }

    /** Rate cards of one pass type, as the list screens show them. */
    private static JsonArray ratecards(Store st, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("passes")) {
            JsonObject p = e.getAsJsonObject();
            if (type.equalsIgnoreCase(str(p, "pass_type"))) {
                int months = p.get("duration").getAsInt();
                out.add(obj("pass_id", p.get("_id"), "price", "Rs. " + p.get("price").getAsInt(), "old_price", "Rs. " + p.get("old_price").getAsInt(),
                    "header", months + (months == 1 ? " month" : " months"), "text", str(p, "text"), "type", type, "duration", months,
                    "max_users", p.get("max_users"), "group_pass", p.get("max_users").getAsInt() > 1, "onepass_type", type,
                    "min_start_date", System.currentTimeMillis() / 1000, "max_start_date", (System.currentTimeMillis() + 30 * DAY) / 1000,
                    "remarks", p.get("sessions").getAsInt() == 0 ? "Unlimited sessions" : p.get("sessions").getAsInt() + " sessions a month"));
            }
        }
        return out;
    }

    private static List<String> passTypes(Store st) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : st.list("passes")) {
            String t = str(e.getAsJsonObject(), "pass_type");
            if (!types.contains(t)) {
                types.add(t);
            }
        }
        return types;
    }

    private static JsonObject passOf(Store st, String type) {
        for (JsonElement e : st.list("passes")) {
            if (type.equalsIgnoreCase(str(e.getAsJsonObject(), "pass_type"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {@code /listpass[/type]?city}: the passes (one per type, or the one asked) with their rate cards. */
    private static JsonObject passList(Store st, Req r, String type) {
        String city = r.str("city");
        if (city != null && !city.isEmpty() && st.find("cities", city) == null) {
            throw new ApiError(404, "OnePass is not in " + city + " yet");
        }
        JsonArray passes = new JsonArray();
        for (String t : passTypes(st)) {
            if (type != null && !type.equalsIgnoreCase(t)) {
                continue;
            }
            JsonObject p = passOf(st, t);
            JsonArray cards = ratecards(st, t);
            JsonObject offering = obj("header", str(p, "title"), "text", str(p, "text"), "button_text", "Buy now", "ratecards", cards);
            JsonObject pass = obj("header", str(p, "title"), "text", str(p, "text"), "subheader", str(p, "text"), "pass_type", t,
                "tab", str(p, "title"), "onepass_type", t, "onepass_virtual", "virtual".equals(t), "offerings", list(offering), "plans", list(offering));
            if ("true".equalsIgnoreCase(r.str("group_pass")) && "virtual".equals(t)) {
                pass.add("group_pass", list(obj("name", str(p, "title"), "ratecards", cards, "best_vale", true)));
            }
            passes.add(pass);
        }
        if (passes.size() == 0) {
            throw new ApiError(404, "No such pass: " + type);
        }
        JsonObject out = ok(passes.size() + " passes");
        out.addProperty("msg", out.get("message").getAsString());
        out.add("data", obj("title", "ONEPASS", "passes", passes));
        return out;
    }

    /** A pass order as the pass card (OnePassPost) of the pass tab and my passes. */
    static JsonObject passCard(Store st, JsonObject u, JsonObject order) {
        JsonObject pass = st.find("passes", str(order, "pass_id"));
        int sessions = pass.get("sessions").getAsInt();
        return obj("name", str(pass, "title"), "header", str(u, "name"), "header2", str(pass, "title"), "pass_order_id", str(order, "orderid"),
            "text", "Valid till " + str(order, "end_date"),
            "subtext", sessions == 0 ? "Unlimited sessions" : Math.max(0, sessions - sessionsUsed(st, u, order)) + " sessions left",
            "pass_expired", false, "session_type", "workout-session",
            "pause_text", order.has("freeze") ? "Paused till " + str(order.getAsJsonObject("freeze"), "end_date") : null,
            "manage_pass", obj("manage_data", obj("button_text", "Manage your OnePass", "data", manageData()),
                "renew_pass", obj("text", "Your OnePass ends on " + str(order, "end_date"), "button_text", "Renew or upgrade",
                    "index", passTypes(st).indexOf(str(pass, "pass_type")))));
    }

    /** The manage page of a pass: pause, transfer and personalise, by the paths the app opens them with. */
    private static JsonObject manageData() {
        return obj("header", "Manage your OnePass", "services", list(obj("text", "Pause your OnePass", "url", "/pausemembership"),
            obj("text", "Transfer your OnePass", "url", "/transfermembership"), obj("text", "Personalise your OnePass", "url", "/passpersonalise")));
    }

    /** The user's pass order in force (paid, not ended), or null. */
    static JsonObject currentPass(Store st, JsonObject u) {
        JsonObject found = null;
        String today = day(new Date());
        for (JsonObject o : st.orders.values()) {
            if (o.get("customer_id").getAsInt() == u.get("_id").getAsInt() && "pass".equals(str(o, "type"))
                    && "success".equals(str(o, "status")) && str(o, "end_date").compareTo(today) >= 0
                    && (found == null || o.get("orderid").getAsInt() > found.get("orderid").getAsInt())) {
                found = o;
            }
        }
        return found;
    }

    private static JsonObject activePass(Store st, JsonObject u) {
        JsonObject o = currentPass(st, u);
        if (o == null) {
            throw new ApiError(404, "You have no active OnePass");
        }
        return o;
    }

    /** Sessions the user booked with the pass (not cancelled). */
    static int sessionsUsed(Store st, JsonObject u, JsonObject order) {
        int n = 0;
        for (JsonObject t : st.trials.values()) {
            if (t.get("customer_id").getAsInt() == u.get("_id").getAsInt() && !"cancelled".equals(str(t, "status"))
                    && order.get("orderid").equals(t.get("pass_order_id"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * The user's pass in force that covers a session, with sessions left (or unlimited): the live
     * pass covers online sessions (live classes), the others studio sessions; else null.
     */
    static JsonObject covering(Store st, JsonObject u, boolean online) {
        JsonObject order = u == null ? null : currentPass(st, u);
        JsonObject pass = order == null ? null : st.find("passes", str(order, "pass_id"));
        if (pass == null || "virtual".equals(str(pass, "pass_type")) != online) {
            return null;
        }
        int sessions = pass.get("sessions").getAsInt();
        return sessions == 0 || sessionsUsed(st, u, order) < sessions ? order : null;
    }

    /** {@code /passtab}: plans to buy (no pass, or a renewal), else the active pass with classes to book. */
    private static JsonObject passTab(Store st, Req r) {
        JsonObject u = r.user();
        JsonObject order = u == null ? null : currentPass(st, u);
        JsonObject out = ok("Pass tab");
        if (order == null || "true".equalsIgnoreCase(r.str("is_renew"))) {
            JsonArray items = new JsonArray();
            for (String t : passTypes(st)) {
                JsonObject p = passOf(st, t);
                JsonArray plans = new JsonArray();
                int saving = 0;
                for (JsonElement e : st.list("passes")) {
                    JsonObject q = e.getAsJsonObject();
                    if (t.equals(str(q, "pass_type"))) {
                        plans.add(obj("text", q.get("duration").getAsInt() + " month(s): Rs. " + q.get("price").getAsInt()));
                        saving = Math.max(saving, q.get("old_price").getAsInt() - q.get("price").getAsInt());
                    }
                }
                items.add(obj("header1", str(p, "title"), "header2", "From Rs. " + p.get("price").getAsInt(), "subheader", str(p, "text"),
                    "desc_header", t, "tab", str(p, "title"), "onepass_type", t,
                    "headerview", obj("header", obj("header1", str(p, "title"), "header1_color", "#222222", "text", str(p, "text")), "description", plans),
                    "footer", obj("btn_text", "View plans"),
                    "passcampaign", obj("text", "Save up to Rs. " + saving + " on " + str(p, "title"), "btn_text", "View plans")));
            }
            JsonArray services = new JsonArray();
            for (JsonElement c : st.list("categories")) {
                services.add(obj("name", str(c.getAsJsonObject(), "name"), "text", str(c.getAsJsonObject(), "slug"), "image", str(c.getAsJsonObject(), "image")));
            }
            out.add("onepass_pre", obj("passes_header", order == null ? "Choose your OnePass" : "Renew or upgrade your OnePass",
                "passes", items, "services", services, "checkout_button_text", "View plans"));
            return out;
        }
        JsonObject home = passCard(st, u, order);
        List<JsonObject> vendors = CatalogApi.search(st, r, null, r.str("city"), null);
        JsonArray classes = CatalogApi.nextClasses(st, vendors);
        for (JsonElement c : covering(st, u, false) == null ? new JsonArray() : classes) { // what she pays: nothing, on her pass
            c.getAsJsonObject().addProperty("special_price", "0");
            c.getAsJsonObject().add("overlayimage_v2", obj("text", "Free with your " + str(home, "name")));
        }
        JsonObject recommended = obj("title", "Book with your pass", "session_type", "workout-session", "data", classes);
        out.add("onepass_post", obj("profile", obj("name", str(u, "name"), "text", vendors.size() + " studios near you"),
            "pass", home, "recommended", list(recommended), "session_type", "workout-session", "upcomingSession", nextSession(st, r, u),
            "manage_pass", obj("button_text", "Manage your OnePass", "data", manageData())));
        out.getAsJsonObject("onepass_post").add("group_pass_data", groupPass(st, u, order));
        return out;
    }

    /**
     * The members of a group pass (its plan's max_users above one) as GroupPassData: the holder,
     * then those she added (kept on the order); null for a pass of one.
     */
    private static JsonObject groupPass(Store st, JsonObject u, JsonObject order) {
        int max = st.find("passes", str(order, "pass_id")).get("max_users").getAsInt();
        if (max < 2) {
            return null;
        }
        JsonArray members = list(obj("customer_id", u.get("_id"), "name", str(u, "name"), "customer_email", str(u, "email"),
            "customer_phone", str(u, "contact_no"), "primary_text", "Admin"));
        if (order.has("group_members")) {
            members.addAll(order.getAsJsonArray("group_members").deepCopy());
        }
        return obj("group_pass_header", "Members (" + members.size() + " of " + max + ")", "show_add_button", members.size() < max,
            "add_button_text", "Add a member", "group_pass_members", members);
    }

    /** {@code /addmemberingrouppass}: a member added to the user's group pass, up to its max_users; its members after. */
    private static JsonObject addMember(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject order = st.orders.get(r.num(0, "order_id"));
        if (order == null || order.get("customer_id").getAsInt() != u.get("_id").getAsInt() || !"pass".equals(str(order, "type"))
                || !"success".equals(str(order, "status"))) {
            throw new ApiError(404, "No such pass");
        }
        JsonObject group = groupPass(st, u, order);
        if (group == null || !group.get("show_add_button").getAsBoolean()) {
            throw new ApiError(400, group == null ? "This pass is for one person" : "Your pass has all its " + group.getAsJsonArray("group_pass_members").size() + " members");
        }
        String name = r.str("customer_name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(400, "Please enter the member's name");
        }
        if (!order.has("group_members")) {
            order.add("group_members", new JsonArray());
        }
        order.getAsJsonArray("group_members").add(obj("name", name.trim(), "customer_email", r.str("customer_email"), "customer_phone", r.str("customer_phone"),
            "gender", r.str("gender")));
        JsonObject out = ok(name.trim() + " is added to your pass");
        out.add("data", obj("group_pass_data", groupPass(st, u, order)));
        return out;
    }

    /**
     * The user's next booked studio session as the pass tab's block: its unlock and cancel URLs, or,
     * once she has checked in, the session as checked in; null without one.
     */
    private static JsonObject nextSession(Store st, Req r, JsonObject u) {
        for (JsonElement e : BookingApi.trialsOf(st, u, false)) {
            JsonObject t = e.getAsJsonObject();
            if ("online".equals(str(st.vendor(str(t, "finder_id")), "session_type"))) {
                continue;
            }
            String at = str(t, "finder_name");
            JsonObject block = obj("header", "Your next session", "session_type", "physical",
                "workout", obj("header", str(t, "service_name"), "text", str(t, "schedule_date_time_text"), "icon", ""),
                "finder", obj("header", at, "text", str(t, "finder_location"), "address", str(t, "finder_address")),
                "lat", str(t, "lat"), "lon", str(t, "lon"), "direction", "Get directions");
            if (t.has("attended")) {
                block.add("upcoming", t);
                block.addProperty("title", "You're checked in");
                block.addProperty("text", "Enjoy your " + str(t, "service_name") + " session at " + at);
                return block;
            }
            block.add("footer", obj("text", "Unlock the session when you reach " + at + " to check in",
                "unlock_text", "Unlock session", "unlock_url", r.root + "/passtab/unlock/" + str(t, "trial_id"),
                "unlock_message", "Are you at " + at + "? Unlock the session to check in.",
                "cancel_text", "Cancel session", "cancel_url", r.root + "/booktrials/cancel/" + str(t, "trial_id"),
                "cancel_message", "Do you want to cancel your " + str(t, "service_name") + " session at " + at + "?"));
            return block;
        }
        return null;
    }

    /** Unlocks a booked session of the user: checked in when her location is at the studio, else refused. */
    private static JsonObject unlock(Store st, Req r) {
        JsonObject t = BookingApi.ownTrial(st, r, r.var("id"));
        if ("cancelled".equals(str(t, "status"))) {
            throw new ApiError(404, "No such booking");
        }
        JsonObject v = st.vendor(str(t, "finder_id"));
        if (r.str("lat") == null || r.str("lon") == null) {
            throw new ApiError(400, "Please share your location to unlock the session");
        }
        double km = CatalogApi.distance(v, Double.parseDouble(r.str("lat")), Double.parseDouble(r.str("lon")));
        if (km > NEAR_KM) {
            throw new ApiError(400, String.format(Locale.US, "You are %.1f km from %s: unlock the session when you reach the studio", km, str(v, "title")));
        }
        t.addProperty("attended", true);
        JsonObject out = ok("Session unlocked: you're checked in at " + str(v, "title"));
        out.add("data", BookingApi.trialView(st, t));
        return out;
    }

    /**
     * The pass success page of a paid pass or studio pass order (PassSuccessFragment): its subline,
     * the pass card, the things to remember and, for a OnePass, the personalise step; added to the
     * payment result's order.
     */
    static JsonObject successPage(Store st, JsonObject result) {
        JsonObject data = result.getAsJsonObject("data");
        JsonObject pass = "pass".equals(str(data, "type")) ? st.find("passes", str(data, "pass_id")) : null;
        JsonArray info = new JsonArray();
        String sessions = "Book sessions at the studios that take your pass";
        if (pass != null) {
            int n = pass.get("sessions").getAsInt();
            sessions = "virtual".equals(str(pass, "pass_type")) ? "Book live classes from the Sessions tab, At Home"
                : (n == 0 ? "Unlimited sessions" : n + " sessions a month") + ", booked from the OnePass tab";
            info.add(sessions);
            info.add(pass.get("max_freeze_days").getAsInt() > 0 ? "You can pause it for up to " + pass.get("max_freeze_days").getAsInt()
                + " days from Manage your OnePass" : "This pass can't be paused");
        } else {
            info.add(sessions);
        }
        info.add("Your pass runs from " + str(data, "start_date") + " to " + str(data, "end_date"));
        data.addProperty("header", "Payment successful");
        data.addProperty("subline", "Your " + str(data, "productinfo") + " is active");
        data.addProperty("subline_1", "Order " + str(data, "orderid") + " of Rs. " + (data.get("amount").getAsInt() + data.get("wallet_amount").getAsInt()));
        data.add("pass", obj("card_header", str(data, "productinfo"), "subheader", sessions, "text", "Valid till " + str(data, "end_date")));
        data.add("info", obj("header", "Things to remember", "data", info));
        data.addProperty("personalize", pass == null ? null : "Personalise your OnePass");
        return result;
    }

    /** Pause (freeze) or transfer page of the active pass: what may be done and the dates allowed. */
    private static JsonObject manageData(Store st, Req r, boolean transfer) {
        JsonObject u = r.requireUser();
        JsonObject order = activePass(st, u);
        JsonObject pass = st.find("passes", str(order, "pass_id"));
        int maxDays = pass.get("max_freeze_days").getAsInt();
        boolean frozen = order.has("freeze");
        long now = System.currentTimeMillis();
        long end = parseDate(str(order, "end_date")).getTime();
        JsonObject data = obj("header", transfer ? "Transfer your OnePass" : "Pause your OnePass",
            "membership_data", list(obj("title", str(pass, "title"), "type", str(pass, "pass_type"),
                "text", list("Order " + order.get("orderid").getAsInt(), "Valid " + str(order, "start_date") + " to " + str(order, "end_date"))),
                obj("type", transfer || frozen ? "info" : "date_input", "title", "Choose the days to pause")),
            "max_days", maxDays, "min_date", now / 1000, "max_date", Math.max(now, end) / 1000,
            "isFreezeEnable", !transfer && !frozen && maxDays > 0, "isResumeEnable", !transfer && frozen);
        JsonObject action = obj("btn_text", transfer ? "Request transfer" : frozen ? "Resume" : "Pause",
            "url", "/pauseresumemembershiprequest?type=" + (transfer ? "transfer" : "pause"), "status", true,
            "message", transfer ? "Transfer your pass to a friend" : maxDays == 0 ? "This pass can't be paused" : "Pause up to " + maxDays + " days");
        data.add(transfer ? "transfer_membership_action" : "membership_action", action);
        JsonObject out = ok(str(data, "header"));
        out.addProperty("msg", str(out, "message"));
        out.add("data", data);
        return out;
    }

    /** Pauses the active pass between two dates (within its limit); its end moves out by as many days. */
    private static JsonObject freeze(Store st, Req r) {
        JsonObject order = activePass(st, r.requireUser());
        int maxDays = st.find("passes", str(order, "pass_id")).get("max_freeze_days").getAsInt();
        Date from = parseDate(r.str("start_date"));
        Date to = parseDate(r.str("end_date"));
        long days = (to.getTime() - from.getTime()) / DAY + 1;
        if (order.has("freeze")) {
            throw new ApiError(400, "Your OnePass is already paused");
        }
        if (days < 1 || day(from).compareTo(day(new Date())) < 0) {
            throw new ApiError(400, "Please pick dates from today on");
        }
        if (days > maxDays) {
            throw new ApiError(400, "You can pause this pass for up to " + maxDays + " days");
        }
        order.add("freeze", obj("start_date", day(from), "end_date", day(to), "days", days));
        order.addProperty("end_date", day(new Date(parseDate(str(order, "end_date")).getTime() + days * DAY)));
        JsonObject out = ok("Your OnePass is paused from " + day(from) + " to " + day(to) + "; it now ends on " + str(order, "end_date"));
        out.add("data", order.deepCopy());
        return out;
    }

    /** Ends a pause early: the days not taken come off the pass end again. */
    private static JsonObject resume(Store st, Req r) {
        JsonObject order = activePass(st, r.requireUser());
        if (!order.has("freeze")) {
            throw new ApiError(400, "Your OnePass is not paused");
        }
        JsonObject f = order.getAsJsonObject("freeze");
        long today = parseDate(day(new Date())).getTime();
        long unused = (parseDate(str(f, "end_date")).getTime() - Math.max(today, parseDate(str(f, "start_date")).getTime())) / DAY + 1;
        order.addProperty("end_date", day(new Date(parseDate(str(order, "end_date")).getTime() - Math.max(0, unused) * DAY)));
        order.remove("freeze");
        JsonObject out = ok("Your OnePass is active again; it ends on " + str(order, "end_date"));
        out.add("data", order.deepCopy());
        return out;
    }

    /**
     * Stores the pass holder's gender, interests and addresses, and a picture she uploads (the
     * multipart "image") as hers; answers the personalisation screens' data, with the last step's
     * profile_data: her picture and the interests she picked that have sessions, each a way on to them.
     */
    private static JsonObject personalise(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject profile = u.has("onepass_profile") ? u.getAsJsonObject("onepass_profile") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("submit")) {
                profile.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        u.add("onepass_profile", profile);
        if (profile.has("gender")) {
            u.add("gender", profile.get("gender"));
        }
        BackendServer.Upload image = r.files.get("image");
        if (image != null && image.bytes.length > 0) { // kept as a data URL, which the image loaders read
            String type = URLConnection.guessContentTypeFromName(image.name);
            u.addProperty("picture", "data:" + (type == null ? "image/jpeg" : type) + ";base64," + Base64.getEncoder().encodeToString(image.bytes));
        }
        JsonArray interests = new JsonArray();
        JsonArray sessions = new JsonArray();
        for (JsonElement c : st.list("categories")) {
            JsonObject cat = c.getAsJsonObject();
            boolean picked = profile.has("interests") && profile.getAsJsonArray("interests").contains(cat.get("_id"));
            interests.add(obj("_id", cat.get("_id"), "id", cat.get("_id"), "name", str(cat, "name"), "slug", str(cat, "slug"), "image", str(cat, "image"), "selected", picked));
            if (picked && cat.get("pps_available").getAsBoolean()) {
                sessions.add(obj("id", cat.get("_id"), "name", str(cat, "name"), "slug", str(cat, "slug"), "image", str(cat, "image")));
            }
        }
        String picture = u.has("picture") && !str(u, "picture").isEmpty() ? str(u, "picture") : null;
        JsonObject data = obj("title", "Personalise your OnePass", "interests", obj("header", "What do you like to do?",
            "subheader", "We'll suggest classes you'll enjoy", "data", interests),
            "address_details", profile.has("address_details") ? profile.get("address_details") : obj("header", "Where do you work out from?"),
            "photo_upload", picture == null, "url", picture,
            "booking_text", "true".equalsIgnoreCase(r.str("submit")) ? "All set! Book your first class" : null,
            "profile_data", obj("url", picture, "text", "your OnePass is personalised", "skip_text", "Not now",
                "header", sessions.size() == 0 ? "Book sessions from the Sessions tab" : "Book a session of what you like", "interests", obj("data", sessions)));
        JsonObject out = ok("Saved");
        out.add("data", data);
        return out;
    }

    static boolean cultVendor(Store st, JsonObject v) {
        return st.data.getAsJsonObject("cult").getAsJsonArray("vendors").contains(v.get("_id"));
    }

    /** The studio pass page: the pass plans and the studios of the city that take the pass. */
    private static JsonObject cultLanding(Store st, Req r) {
        JsonArray studios = new JsonArray();
        for (JsonObject v : CatalogApi.search(st, r, null, r.loc("city"), null)) {
            if (cultVendor(st, v)) {
                studios.add(obj("id", v.get("_id"), "title", str(v, "title"), "slug", str(v, "slug"), "coverimage", str(v, "coverimage"),
                    "location", str(st.find("locations", v.get("location_id").getAsString()), "name")));
            }
        }
        JsonArray cards = new JsonArray();
        for (JsonElement e : st.data.getAsJsonObject("cult").getAsJsonArray("passes")) {
            JsonObject p = e.getAsJsonObject();
            if (r.str("type") == null || r.str("type").equalsIgnoreCase(str(p, "pass_type"))) {
                cards.add(obj("cult_pass_id", p.get("_id"), "title", str(p, "title"), "price", String.valueOf(p.get("price").getAsInt()),
                    "max_retail_price", String.valueOf(p.get("max_retail_price").getAsInt()), "duration", p.get("duration"),
                    "duration_text", p.get("duration").getAsInt() + " month(s)", "pass_type", str(p, "pass_type"), "priority", cards.size() + 1,
                    "min_start_date", System.currentTimeMillis() / 1000, "max_start_date", (System.currentTimeMillis() + 30 * DAY) / 1000));
            }
        }
        if (studios.size() == 0) {
            throw new ApiError(404, "No studios take the pass in this city yet");
        }
        JsonObject out = ok("Studio pass");
        out.add("data", obj("discover", obj("title", studios.size() + " studios near you", "data", studios),
            "subscription", obj("header", "Studio pass", "title", "Pick a plan", "ratecards", cards)));
        return out;
    }

    /**
     * A pass, studio pass or live-class plan the capture names (pass_id, cult_pass_id, or a live rate
     * card's ratecard_id): fills the order fields into q and returns {title, price}; null when none.
     */
    static JsonObject product(Store st, Req r, JsonObject q) {
        String type = "pass";
        JsonObject p = find(st.list("passes"), r.str("pass_id"));
        if (p == null) {
            type = "cultpass";
            p = find(st.data.getAsJsonObject("cult").getAsJsonArray("passes"), r.str("cult_pass_id"));
        }
        if (p == null) {
            type = "vod";
            p = find(st.data.getAsJsonObject("live").getAsJsonArray("ratecards"), r.str("ratecard_id"));
        }
        if (p == null) {
            return null;
        }
        int months = "vod".equals(type) ? 0 : p.get("duration").getAsInt();
        String title = str(p, p.has("title") ? "title" : "name");
        Date start = parseDate(r.str("preferred_starting_date", "start_date"));
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        if (months > 0) {
            end.add(Calendar.MONTH, months);
        } else {
            end.add(Calendar.DATE, p.get("duration").getAsInt());
        }
        end.add(Calendar.DATE, -1);
        q.addProperty("type", type);
        q.addProperty("pass_id", p.get("_id").getAsInt());
        q.addProperty("service_name", title);
        q.addProperty("start_date", day(start));
        q.addProperty("end_date", day(end.getTime()));
        q.addProperty("service_duration", months > 0 ? months + (months == 1 ? " month" : " months") : str(p, "duration_text"));
        return obj("title", title, "price", p.get("price"));
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : id == null ? new JsonArray() : items) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
