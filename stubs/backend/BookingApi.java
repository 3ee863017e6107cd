/*
 * Backend stand-in, bookings: free trials and sessions on a slot (checked against the places
 * left), reschedule/cancel/confirm, temp orders and captures for paid rate cards (coupon and
 * wallet applied; an order left to pay stays pending, as no payment gateway is part of this),
 * fit codes, and the customer's trials, memberships and orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.AuthApi.str;
import static backend.BackendServer.ok;

final class BookingApi {

    private BookingApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("POST", "/booktrial", r -> bookTrial(st, r));
        s.route("POST", "/manualbooktrial", r -> bookTrial(st, r));
        s.route("POST", "/booktrials/reschedule", r -> reschedule(st, r));
        s.route("GET", "/booktrials/cancel/{id}", r -> cancel(st, r));
        s.route("GET", "/booktrials/confirm/{id}", r -> {
            JsonObject t = ownTrial(st, r, r.var("id"));
            t.addProperty("status", "confirmed");
            JsonObject out = ok("Your session is confirmed");
            out.addProperty("booktrialid", t.get("_id").getAsInt());
            return out;
        });
        s.route("GET", "/booktrialdetail/{id}", r -> {
            JsonObject out = ok("Booking");
            out.add("booktrial", trialView(st, ownTrial(st, r, r.var("id"))));
            return out;
        });
        s.route("GET", "/customer/getalltrials", r -> {
            JsonObject u = r.requireUser();
            JsonObject out = ok("Trials");
            out.add("upcomingtrials", trialsOf(st, u, false, r.root));
            out.add("passedtrials", trialsOf(st, u, true, r.root));
            return out;
        });
        s.route("GET", "/upcomingtrials", r -> {
            JsonObject out = ok("Upcoming trials");
            out.add("upcomingtrials", trialsOf(st, r.requireUser(), false, r.root));
            return out;
        });
        for (String p : new String[]{"/transaction/capture", "/generatetmporder", "/generatetmporderpre", "/passcapture",
                "/videocapture", "/cultpasscapture", "/generatecodorder", "/walletordercapture"}) {
            s.route("POST", p, r -> capture(st, r));
        }
        for (String p : new String[]{"/passsuccess", "/cultpasssuccess"}) {
            s.route("POST", p, r -> PassApi.successPage(st, paymentResult(st, r)));
        }
        s.route("POST", "/videosuccess", r -> paymentResult(st, r));
        // the success URL's callers read its answer as a string: the message as a JSON string
        s.route("POST", "/paymentsuccessandroid", r -> BackendServer.p(BackendServer.p(str(paymentResult(st, r), "message")).toString()));
        s.route("POST", "/transaction/summary", r -> {
            JsonObject out = ok("Summary");
            JsonObject q = quote(st, r, r.requireUser());
            out.add("data", q);
            JsonArray summary = q.getAsJsonArray("order_details").deepCopy(); // TransactionSummary.summary
            summary.addAll(q.getAsJsonArray("total_amount_payable"));
            out.add("summary", summary);
            return out;
        });
        s.route("POST", "/checkcouponcode", r -> {
            JsonObject q;
            try {
                q = quote(st, r, r.user());
                if (!q.getAsJsonObject("coupon_details").get("applied").getAsBoolean()) {
                    throw new ApiError(400, "Invalid coupon code");
                }
            } catch (ApiError e) {
                JsonObject refused = BackendServer.error(e.status, e.getMessage());
                refused.addProperty("error_message", e.getMessage()); // where the coupon's callers read the reason
                return refused;
            }
            JsonObject out = ok("Coupon applied");
            q.addProperty("discount", q.get("coupon_discount").getAsInt()); // the booking form reads data.discount
            out.add("data", q);
            out.addProperty("final_amount", q.get("amount_final").getAsInt());
            return out;
        });
        s.route("GET", "/listvalidcoupons", r -> {
            JsonObject out = ok("Coupons");
            out.add("coupons", st.list("coupons").deepCopy());
            // CouponResponse: header and options, each applicable when the item's price reaches its minimum
            JsonObject[] vsr = st.ratecard(r.num(0, "ratecard_id"));
            JsonObject pass = r.str("pass_id") == null ? null : st.find("passes", r.str("pass_id"));
            int amount = vsr != null ? CatalogApi.price(vsr[2]) : pass != null ? pass.get("price").getAsInt() : Integer.MAX_VALUE;
            JsonArray options = new JsonArray();
            for (JsonElement c : st.list("coupons")) {
                options.add(BackendServer.obj("code", str(c.getAsJsonObject(), "code"), "description", str(c.getAsJsonObject(), "description"),
                    "isApplicable", amount >= c.getAsJsonObject().get("min_amount").getAsInt()));
            }
            out.addProperty("header", "Available coupons");
            out.add("options", options);
            return out;
        });
        s.route("GET", "/orderhistory/{email}", r -> ordersOf(st, r, null));
        s.route("GET", "/customer/getsessionpacks/{offset}", r -> {
            JsonObject out = AccountApi.sessionPacks(st, ordersOf(st, r, "workout session"));
            // ten packs from the offset on (the rows the list already has)
            out.add("data", AccountApi.page(out.getAsJsonArray("data"), Integer.parseInt(r.var("offset")), 10));
            return out;
        });
        s.route("*", "/orderpasshistory", r -> {
            // data in the shape of mypasses.Data: paid passes still running, and the others.
            JsonObject out = ordersOf(st, r, "pass");
            JsonArray active = new JsonArray();
            JsonArray expired = new JsonArray();
            String today = CatalogApi.day(new Date());
            for (JsonElement e : out.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                boolean running = "success".equals(str(o, "status")) && str(o, "end_date").compareTo(today) >= 0;
                if (running) {
                    active.add(PassApi.passCard(st, r.requireUser(), o));
                    continue;
                }
                expired.add(BackendServer.obj("header", str(o, "productinfo"), "type", str(o, "type"), "subheader", "Ended " + str(o, "end_date"),
                    "price", "Rs. " + str(o, "amount_final"), "expired_label", "Expired on", "expired_value", str(o, "end_date"),
                    "tdate_label", "Bought on", "tdate_value", str(o, "created_at")));
            }
            JsonObject data = new JsonObject();
            data.add("active_pass", active);
            data.add("expired_pass", expired);
            out.add("data", data);
            return out;
        });
        s.route("GET", "/getcapturedata/{id}", r -> {
            JsonObject o = st.orders.get(Integer.parseInt(r.var("id")));
            if (o == null) {
                throw new ApiError(404, "No such order");
            }
            JsonObject out = ok("Order");
            out.add("data", o.deepCopy());
            return out;
        });
        s.route("POST", "/transaction/update", r -> {
            JsonObject o = st.orders.get(r.num(0, "order_id", "_id"));
            if (o == null || o.get("customer_id").getAsInt() != r.requireUser().get("_id").getAsInt()) {
                throw new ApiError(404, "No such order");
            }
            String start = r.str("preferred_starting_date", "start_date");
            JsonObject out = start == null || start.isEmpty() ? ok("Start date updated") : PagesApi.changeStart(o, start);
            o.addProperty("preferred_starting_date", start);
            return out;
        });
        s.route("GET", "/lostfitcode/{id}", r -> {
            JsonObject t = ownTrial(st, r, r.var("id"));
            JsonObject out = ok("Your fit code is " + str(t, "code"));
            out.addProperty("code", str(t, "code"));
            // LostFitCodeResponse: the session screens show it (header, alert_msg)
            out.addProperty("header", "Your fit code");
            out.addProperty("sub_header_1", str(trialView(st, t), "title"));
            out.addProperty("alert_msg", str(out, "message"));
            return out;
        });
        s.route("GET", "/verifyfitcode/{id}/{code}", r -> {
            JsonObject t = ownTrial(st, r, r.var("id"));
            // the code she typed: vendor_code on the session screens' URLs ("entered" in the path), else the fit code sheet's path
            String typed = r.str("vendor_code") != null ? r.str("vendor_code") : r.var("code");
            if (!str(t, "code").equals(typed)) {
                throw new ApiError(400, "Incorrect fit code, please check it and try again");
            }
            t.addProperty("attended", true);
            JsonObject view = trialView(st, t);
            JsonObject out = ok("Attendance marked");
            // AttendedResponse: what the session screens show once she is checked in
            out.addProperty("header", "You're checked in");
            out.addProperty("sub_header_1", str(view, "title"));
            out.addProperty("sub_header_2", str(view, "schedule_date_time_text"));
            out.addProperty("alert_msg", "Your attendance at " + str(view, "title") + " is marked");
            out.addProperty("trial_id", str(view, "trial_id"));
            return out;
        });
        s.route("GET", "/sessionanswer/{id}/{answer}", r -> sessionAnswer(st, r));
    }

    /**
     * Her answer to the page after a session (attended or did_not_attend), kept on the booking.
     * Attended: a booking she checked in to is thanked (LostFitCodeResponse, read by the page's
     * SUCCESS step); one she did not is asked for its fit code (LetUsKnowResponse). Did not attend:
     * a DidNotAttendResponse.
     */
    private static JsonObject sessionAnswer(Store st, Req r) {
        JsonObject t = ownTrial(st, r, r.var("id"));
        String answer = r.var("answer");
        if (!answer.matches("attended|did_not_attend")) {
            throw new ApiError(400, "Please tell us whether you attended");
        }
        t.addProperty("answer", answer);
        JsonObject view = trialView(st, t);
        String id = str(t, "_id");
        if (answer.equals("did_not_attend")) {
            JsonObject out = ok("Noted");
            out.addProperty("header", "Sorry you missed it");
            out.addProperty("alert_msg", "We've noted that you missed " + str(view, "title") + " on " + str(view, "schedule_date_time_text")
                + ". Book another session whenever you are ready.");
            out.addProperty("cta", "OK, GOT IT");
            out.addProperty("trial_id", id);
            return out;
        }
        if (t.has("attended") && t.get("attended").getAsBoolean()) {
            JsonObject out = ok("Noted");
            out.addProperty("header", "Great workout!");
            out.addProperty("alert_msg", "Your session at " + str(view, "finder_name") + " is marked attended");
            out.addProperty("cta", "OK");
            out.addProperty("trial_id", id);
            return out;
        }
        JsonObject out = ok("Check in");
        out.addProperty("header", "Enter your fit code");
        out.addProperty("description", "Type the fit code of your session at " + str(view, "finder_name") + " to mark it attended");
        out.add("button_text", BackendServer.obj("activate", BackendServer.obj("text", "Check in", "url", r.root + "/verifyfitcode/" + id + "/entered"),
            "didnt_get", BackendServer.obj("text", "Lost your fit code?", "url", r.root + "/lostfitcode/" + id)));
        return out;
    }

    /** Places taken on a service's slot (by its 24-hour start) on a date. */
    static int bookedAt(Store st, int serviceId, String date, String start) {
        int n = 0;
        for (JsonObject t : st.trials.values()) {
            if (t.get("service_id").getAsInt() == serviceId && date.equals(str(t, "schedule_date"))
                    && start.equals(str(t, "start")) && !"cancelled".equals(str(t, "status"))) {
                n++;
            }
        }
        return n;
    }

    static boolean hasTrialAt(Store st, JsonObject user, JsonObject vendor) {
        for (JsonObject t : st.trials.values()) {
            if (t.get("customer_id").getAsInt() == user.get("_id").getAsInt() && t.get("finder_id").getAsInt() == vendor.get("_id").getAsInt()
                    && !"cancelled".equals(str(t, "status"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject customerOf(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            u = st.userBy("email", r.str("customer_email"));
        }
        if (u == null) {
            throw new ApiError(401, "Please log in to continue");
        }
        return u;
    }

    /** The slot named by the request (schedule_date + schedule_slot) on a service, or an ApiError. */
    private static JsonObject slotOf(Store st, JsonObject v, JsonObject sv, Req r) {
        return slotOf(st, v, sv, r.str("schedule_date"), r.str("schedule_slot", "slot"));
    }

    private static JsonObject slotOf(Store st, JsonObject v, JsonObject sv, String date, String want) {
        return slotOf(st, v, sv, date, want, false);
    }

    /** The slot as booked: priced by the service's trial rate card when trial. */
    private static JsonObject slotOf(Store st, JsonObject v, JsonObject sv, String date, String want, boolean trial) {
        Date day = CatalogApi.parseDate(date);
        if (want == null) {
            throw new ApiError(400, "Please select a slot");
        }
        String w = want.replace(" ", "").toLowerCase(Locale.ROOT);
        for (JsonElement e : CatalogApi.slots(st, v, sv, day, trial)) {
            JsonObject s = e.getAsJsonObject();
            String a = str(s, "slot_time").replace(" ", "").toLowerCase(Locale.ROOT);
            String b = str(s, "start_time").replace(" ", "").toLowerCase(Locale.ROOT);
            String c = str(s, "start_time_24_hour_format");
            if (w.equals(a) || w.startsWith(b) || !w.matches(".*[ap]m.*") && w.startsWith(c)) {
                if (s.get("passed").getAsBoolean()) {
                    throw new ApiError(400, "This slot has already passed");
                }
                if (s.get("limit").getAsInt() <= 0) {
                    throw new ApiError(400, "This slot is full, please choose another");
                }
                return s;
            }
        }
        throw new ApiError(400, "No such slot on " + CatalogApi.day(day));
    }

    private static JsonObject[] vendorService(Store st, Req r) {
        JsonObject[] vs = st.service(String.valueOf(r.num(0, "service_id")));
        if (vs == null) {
            JsonObject[] vsr = st.ratecard(r.num(0, "ratecard_id"));
            if (vsr != null) {
                vs = new JsonObject[]{vsr[0], vsr[1]};
            }
        }
        if (vs == null) {
            throw new ApiError(404, "No such service");
        }
        return vs;
    }

    private static JsonObject newTrial(Store st, JsonObject u, JsonObject v, JsonObject sv, JsonObject slot, String type, int amount) {
        JsonObject t = booking(u, v, sv, slot, type, amount);
        int id = st.newId();
        t.addProperty("_id", id);
        t.addProperty("code", st.newOtp());
        st.trials.put(id, t);
        return t;
    }

    /** A booking of the user on a slot, not yet stored (no id, no fit code). */
    private static JsonObject booking(JsonObject u, JsonObject v, JsonObject sv, JsonObject slot, String type, int amount) {
        JsonObject t = new JsonObject();
        t.addProperty("customer_id", u.get("_id").getAsInt());
        t.addProperty("finder_id", v.get("_id").getAsInt());
        t.addProperty("service_id", sv.get("_id").getAsInt());
        t.addProperty("ratecard_id", slot.get("ratecard_id").getAsInt());
        t.addProperty("type", type == null ? "booktrials" : type);
        t.addProperty("schedule_date", str(slot, "schedule_date"));
        t.addProperty("start", str(slot, "start_time_24_hour_format"));
        t.addProperty("end", str(slot, "end_time_24_hour_format"));
        t.addProperty("schedule_slot", str(slot, "slot_time"));
        t.addProperty("status", "booked");
        t.addProperty("amount", amount);
        t.addProperty("created_at", Store.now());
        return t;
    }

    private static JsonObject bookTrial(Store st, Req r) {
        JsonObject u = customerOf(st, r);
        if (r.path.startsWith("/manualbooktrial") && r.str("schedule_slot", "slot") == null) {
            return trialRequest(st, r, u);
        }
        JsonObject[] vs = vendorService(st, r);
        String type = r.str("type");
        boolean trial = type == null || type.toLowerCase(Locale.ROOT).contains("trial");
        JsonObject slot = slotOf(st, vs[0], vs[1], r.str("schedule_date"), r.str("schedule_slot", "slot"), trial);
        if (trial && hasTrialAt(st, u, vs[0])) {
            throw new ApiError(400, "You have already booked a trial at " + str(vs[0], "title"));
        }
        JsonObject t = newTrial(st, u, vs[0], vs[1], slot, type, 0);
        JsonObject out = ok("Your session at " + str(vs[0], "title") + " is booked for " + str(t, "schedule_date") + ", " + str(t, "schedule_slot"));
        out.addProperty("booktrialid", t.get("_id").getAsInt());
        out.addProperty("code", str(t, "code"));
        return out;
    }

    /** A trial asked for at a vendor without a slot (preferred days, time and place), which the vendor then arranges. */
    private static JsonObject trialRequest(Store st, Req r, JsonObject u) {
        JsonObject v = st.vendor(r.str("finder_id"));
        if (v == null) {
            throw new ApiError(404, "No such vendor");
        }
        JsonObject asked = r.body.deepCopy();
        asked.addProperty("_id", st.newId());
        asked.addProperty("customer_id", u.get("_id").getAsInt());
        asked.addProperty("created_at", Store.now());
        st.records("manualbooktrial").add(asked);
        JsonObject out = ok("Your trial request at " + str(v, "title") + " is received: the studio will call you to fix a time");
        out.add("booktrialid", asked.get("_id"));
        return out;
    }

    static JsonObject ownTrial(Store st, Req r, String id) {
        JsonObject t;
        try {
            t = st.trials.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            t = null;
        }
        JsonObject u = r.requireUser();
        if (t == null || t.get("customer_id").getAsInt() != u.get("_id").getAsInt()) {
            throw new ApiError(404, "No such booking");
        }
        return t;
    }

    private static JsonObject reschedule(Store st, Req r) {
        JsonObject t = ownTrial(st, r, r.str("booktrial_id", "book_trial_id"));
        JsonObject[] vs = st.service(t.get("service_id").getAsString());
        JsonObject slot = slotOf(st, vs[0], vs[1], r);
        t.addProperty("schedule_date", str(slot, "schedule_date"));
        t.addProperty("start", str(slot, "start_time_24_hour_format"));
        t.addProperty("end", str(slot, "end_time_24_hour_format"));
        t.addProperty("schedule_slot", str(slot, "slot_time"));
        t.addProperty("status", "booked");
        JsonObject out = ok("Rescheduled to " + str(t, "schedule_date") + ", " + str(t, "schedule_slot"));
        out.addProperty("booktrialid", t.get("_id").getAsInt());
        return out;
    }

    private static JsonObject cancel(Store st, Req r) {
        JsonObject t = ownTrial(st, r, r.var("id"));
        if ("cancelled".equals(str(t, "status"))) {
            throw new ApiError(400, "This booking is already cancelled");
        }
        if (startOf(t).before(new Date())) {
            throw new ApiError(400, "A session that has started can't be cancelled");
        }
        t.addProperty("status", "cancelled");
        int amount = t.get("amount").getAsInt();
        if (amount > 0) {
            st.addWallet(t.get("customer_id").getAsInt(), "CREDIT", amount, "Refund for cancelled booking " + t.get("_id").getAsInt(),
                    t.has("order_id") ? t.get("order_id").getAsInt() : null);
        }
        JsonObject out = ok(amount > 0 ? "Booking cancelled, Rs. " + amount + " added to your wallet"
            : t.has("pack") ? "Booking cancelled, the session is back in your pack" : "Booking cancelled");
        out.addProperty("header", "Booking cancelled"); // DidNotAttendResponse: the before-session screen's can't-make-it
        out.addProperty("alert_msg", str(out, "message"));
        return out;
    }

    private static Date startOf(JsonObject t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(str(t, "schedule_date") + " " + str(t, "start"));
        } catch (ParseException e) {
            return new Date();
        }
    }

    static JsonObject trialView(Store st, JsonObject t) {
        return trialView(st, t, null);
    }

    /**
     * A booking as the lists show it. With the server's root, a booking kept here also carries
     * what can be done with it: its details, cancel while it may be (footer), rebook once past.
     */
    static JsonObject trialView(Store st, JsonObject t, String root) {
        JsonObject v = st.vendor(t.get("finder_id").getAsString());
        JsonObject[] vs = st.service(t.get("service_id").getAsString());
        JsonObject o = t.deepCopy();
        Date start = startOf(t);
        o.addProperty("finder_name", str(v, "title"));
        o.addProperty("finder_slug", str(v, "slug"));
        o.addProperty("finder_address", str(v, "address"));
        o.addProperty("finder_location", str(st.find("locations", v.get("location_id").getAsString()), "name"));
        o.addProperty("average_rating", CatalogApi.rating(st, v));
        o.addProperty("lat", v.get("lat").getAsString());
        o.addProperty("lon", v.get("lon").getAsString());
        o.addProperty("service_name", str(vs[1], "name"));
        JsonObject finder = new JsonObject();
        finder.addProperty("_id", v.get("_id").getAsInt());
        finder.addProperty("slug", str(v, "slug"));
        finder.addProperty("title", str(v, "title"));
        finder.addProperty("lat", v.get("lat").getAsString());
        finder.addProperty("lon", v.get("lon").getAsString());
        finder.addProperty("finder_coverimage", str(v, "coverimage"));
        o.add("finder", finder);
        o.addProperty("service_slug", str(vs[1], "slug"));
        o.addProperty("title", str(vs[1], "name") + " at " + str(v, "title"));
        o.addProperty("trial_id", String.valueOf(t.get("_id").getAsInt()));
        o.addProperty("schedule_slot_start_time", CatalogApi.twelve(str(t, "start")));
        o.addProperty("schedule_slot_end_time", CatalogApi.twelve(str(t, "end")));
        o.addProperty("schedule_date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(start));
        o.addProperty("schedule_date_time_text", new SimpleDateFormat("EEE, dd MMM, hh:mm a", Locale.US).format(start));
        o.addProperty("time_diff", (start.getTime() - System.currentTimeMillis()) / 1000);
        o.addProperty("end_time", startOf(endCopy(t)).getTime() / 1000);
        o.addProperty("passed", start.before(new Date()));
        boolean cancelled = "cancelled".equals(str(t, "status"));
        o.addProperty("going_status", cancelled ? 2 : 1);
        // details.Booktrial: its id, a fit code to check in, whether it may still be cancelled, the customer
        o.add("booktrialid", t.get("_id"));
        o.addProperty("fit_code", t.has("code"));
        o.addProperty("cancel_enable", !cancelled && !start.before(new Date()));
        o.add("city_id", v.get("city_id"));
        JsonObject u = st.userById(t.get("customer_id").getAsInt());
        for (String k : new String[]{"name", "email", "phone"}) {
            o.addProperty("customer_" + k, str(u, k.equals("phone") ? "contact_no" : k));
        }
        o.addProperty("going_status_txt", cancelled ? "cancelled" : "going");
        o.addProperty("session_type", str(t, "type"));
        o.addProperty("amount", String.valueOf(t.get("amount").getAsInt()));
        o.add("invite", invitesOf(st, t, u));
        if (root != null && st.trials.get(t.get("_id").getAsInt()) == t) {
            o.addProperty("showdetails", true);
            boolean sessions = false;
            for (JsonElement rc : vs[1].getAsJsonArray("ratecards")) {
                sessions |= "workout session".equalsIgnoreCase(str(rc.getAsJsonObject(), "type"));
            }
            o.addProperty("rebook", (cancelled || start.before(new Date())) && sessions);
            if (o.get("cancel_enable").getAsBoolean()) {
                int amount = t.get("amount").getAsInt();
                o.add("footer", BackendServer.obj("cancel_text", "Cancel", "cancel_url", root + "/booktrials/cancel/" + t.get("_id").getAsInt(),
                    "cancel_message", "Cancel " + str(o, "title") + " on " + str(o, "schedule_date_time_text") + "?"
                        + (amount > 0 ? " Rs. " + amount + " goes back to your wallet." : t.has("pack") ? " The session goes back to your pack." : "")));
                if (t.has("pass_order_id") && !(t.has("attended") && t.get("attended").getAsBoolean())) { // on her pass: unlocked at the studio
                    o.getAsJsonObject("footer").addProperty("unlock_text", "Unlock session");
                    o.getAsJsonObject("footer").addProperty("unlock_url", root + "/passtab/unlock/" + t.get("_id").getAsInt());
                }
            }
        }
        return o;
    }

    /** The friends she invited to a booking from its success page (booking.details.Invite). */
    private static JsonArray invitesOf(Store st, JsonObject t, JsonObject host) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : st.records("/invitefortrial")) {
            if (!t.get("_id").getAsString().equals(str(rec, "id")) || !rec.get("customer_id").equals(t.get("customer_id"))
                    || !rec.has("invitees") || !rec.get("invitees").isJsonArray()) {
                continue;
            }
            for (JsonElement e : rec.getAsJsonArray("invitees")) {
                JsonObject friend = e.getAsJsonObject();
                out.add(BackendServer.obj("_id", rec.get("_id"), "status", "invited", "host_id", t.get("customer_id"), "host_name", str(host, "name"),
                    "host_email", str(host, "email"), "host_phone", str(host, "contact_no"), "root_booktrial_id", t.get("_id"),
                    "source", "success_page", "invitee_name", str(friend, "name"), "invitee_phone", str(friend, "input"),
                    "created_at", rec.get("created_at")));
            }
        }
        return out;
    }

    private static JsonObject endCopy(JsonObject t) {
        JsonObject e = new JsonObject();
        e.addProperty("schedule_date", str(t, "schedule_date"));
        e.addProperty("start", str(t, "end"));
        return e;
    }

    /** The user's bookings: upcoming (not passed, not cancelled) soonest first, or past ones. */
    static JsonArray trialsOf(Store st, JsonObject u, boolean past) {
        return trialsOf(st, u, past, null);
    }

    /** The same, each with what can be done with it (trialView with the server's root). */
    static JsonArray trialsOf(Store st, JsonObject u, boolean past, String root) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : st.trials.values()) {
            if (t.get("customer_id").getAsInt() != u.get("_id").getAsInt()) {
                continue;
            }
            boolean passed = startOf(t).before(new Date()) || "cancelled".equals(str(t, "status"));
            if (passed == past) {
                l.add(t);
            }
        }
        l.sort((a, b) -> startOf(a).compareTo(startOf(b)) * (past ? -1 : 1));
        JsonArray out = new JsonArray();
        for (JsonObject t : l) {
            out.add(trialView(st, t, root));
        }
        return out;
    }

    /**
     * Price of what the request buys: the rate card (or the wallet top-up amount) times quantity,
     * less a coupon, less the wallet balance when the request asks to pay from it.
     */
    static JsonObject quote(Store st, Req r, JsonObject u) {
        JsonObject q = new JsonObject();
        int base;
        String product;
        JsonObject[] vsr = st.ratecard(r.num(0, "ratecard_id"));
        if (r.path.startsWith("/walletordercapture")) {
            base = r.num(0, "amount");
            if (base <= 0) {
                throw new ApiError(400, "Please enter an amount");
            }
            product = "Wallet top-up";
            q.addProperty("type", "wallet");
        } else if (vsr != null) {
            int qty = Math.max(1, r.num(1, "customer_quantity"));
            base = CatalogApi.price(vsr[2]) * qty;
            q.addProperty("customer_quantity", qty);
            product = str(vsr[1], "name") + " - " + str(vsr[2], "title");
            q.addProperty("ratecard_id", vsr[2].get("_id").getAsInt());
            JsonObject pass = qty == 1 && "workout session".equalsIgnoreCase(str(vsr[2], "type"))
                ? PassApi.covering(st, u, "online".equals(str(vsr[0], "session_type"))) : null;
            if (pass != null) { // a session her pass covers costs her nothing
                JsonObject p = st.find("passes", str(pass, "pass_id"));
                int sessions = p.get("sessions").getAsInt();
                base = 0;
                q.addProperty("pass_booking", true);
                q.add("pass_order_id", pass.get("orderid"));
                q.add("onepass_details", BackendServer.obj("header1", "Booked with your", "header1_color", "#222222", "header2", str(p, "title"),
                    "header2_color", "#f7a81e", "subheader", "This session is on your pass", "desc_subheader", sessions == 0 ? "Unlimited sessions"
                        : (sessions - PassApi.sessionsUsed(st, u, pass) - 1) + " sessions left after this one"));
            }
            q.addProperty("finder_name", str(vsr[0], "title"));
            q.addProperty("finder_slug", vsr[0].get("slug").getAsString());
            q.addProperty("finder_category", str(st.find("categories", vsr[0].get("category_id").getAsString()), "name"));
            q.addProperty("service_name", str(vsr[1], "name"));
            q.addProperty("type", str(vsr[2], "type"));
            q.addProperty("trial_booking", "trial".equalsIgnoreCase(str(vsr[2], "type")));
            q.addProperty("finder_id", vsr[0].get("_id").getAsInt());
            q.addProperty("service_id", vsr[1].get("_id").getAsInt());
            q.addProperty("finder_address", str(vsr[0], "address"));
            q.addProperty("finder_location", str(st.find("locations", vsr[0].get("location_id").getAsString()), "name"));
            int validity = vsr[2].get("validity").getAsInt(); // "1 month", "3 months", "1 day"
            q.addProperty("service_duration", validity + " " + str(vsr[2], "validity_type").replaceAll("s$", "") + (validity == 1 ? "" : "s"));
            Date start = CatalogApi.parseDate(r.str("preferred_starting_date", "start_date", "schedule_date"));
            Calendar end = Calendar.getInstance();
            end.setTime(start);
            end.add(str(vsr[2], "validity_type").startsWith("month") ? Calendar.MONTH : Calendar.DATE, vsr[2].get("validity").getAsInt());
            q.addProperty("start_date", CatalogApi.day(start));
            q.addProperty("end_date", CatalogApi.day(end.getTime()));
        } else if (r.num(0, "myreward_id") > 0) { // a reward's claim (ClaimRewardsActivity's healthy tiffin): free
            base = 0;
            product = AccountApi.rewardOrder(st, r, q);
        } else {
            JsonObject pass = PassApi.product(st, r, q);
            if (pass == null) {
                throw new ApiError(404, "No such rate card");
            }
            base = pass.get("price").getAsInt();
            product = str(pass, "title");
        }
        int discount = 0;
        String code = r.str("coupon_code", "coupon", "code");
        if (code != null && !code.isEmpty()) {
            JsonObject c = null;
            for (JsonElement e : st.list("coupons")) {
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                    c = e.getAsJsonObject();
                }
            }
            if (c == null && u != null && vsr != null && "workout session".equalsIgnoreCase(str(vsr[2], "type"))) {
                c = AccountApi.voucherCoupon(st, u, code.trim(), vsr[2]);
            }
            if (c == null || base < c.get("min_amount").getAsInt()) {
                if (r.path.startsWith("/checkcouponcode")) {
                    throw new ApiError(400, c == null ? "Invalid coupon code" : "Coupon needs an order of at least Rs. " + c.get("min_amount").getAsInt());
                }
            } else {
                discount = couponDiscount(c, base);
                JsonObject cd = new JsonObject();
                cd.addProperty("code", str(c, "code"));
                cd.addProperty("discount", discount);
                cd.addProperty("description", str(c, "description"));
                cd.addProperty("title", str(c, "code")); // CouponDetails: title, applied
                cd.addProperty("applied", true);
                q.add("coupon_details", cd);
                if (c.has("myreward_id")) {
                    q.add("myreward_coupon", c.get("myreward_id"));
                }
            }
        }
        if (!q.has("coupon_details")) {
            q.add("coupon_details", BackendServer.obj("title", "Apply coupon", "description", "See the coupons for this order", "applied", false));
        }
        q.addProperty("coupon_discount", discount);
        int afterCoupon = base - discount;
        // the wallet part: shown in the summary, taken when the request asks to pay from the wallet
        int walletPart = u == null || "wallet".equals(str(q, "type")) ? 0 : Math.min(afterCoupon, Math.max(0, st.walletBalance(u.get("_id").getAsInt())));
        boolean useWallet = "true".equalsIgnoreCase(r.str("wallet")) || "true".equalsIgnoreCase(r.str("deduct_from_wallet"));
        int fromWallet = useWallet ? walletPart : 0;
        q.addProperty("amount", afterCoupon - fromWallet); // what the payment step charges
        q.addProperty("wallet_amount", fromWallet);
        q.addProperty("amount_final", afterCoupon - fromWallet);
        q.addProperty("full_payment_wallet", afterCoupon - fromWallet == 0);
        q.addProperty("productinfo", product);
        JsonArray details = new JsonArray();
        details.add(line("Price", base));
        if (discount > 0) {
            details.add(line("Coupon discount", -discount));
        }
        if (fromWallet > 0) {
            details.add(line("Paid from wallet", -fromWallet));
        }
        // order_details: the summary's lines of what is bought (it draws the price lines from payment_details)
        String slot = r.str("schedule_slot");
        String address = String.valueOf(r.str("type")).startsWith("healthytiffin") ? r.str("customer_address") : str(q, "finder_address"); // a tiffin's: where it is delivered
        String[] bought = {"Service", product, "Date", r.str("schedule_date"), "Slot", slot, "Duration", slot == null ? str(q, "service_duration") : null, "Address", address};
        JsonArray lines = new JsonArray();
        for (int i = 0; i < bought.length; i += 2) {
            if (bought[i + 1] != null && !bought[i + 1].isEmpty()) {
                lines.add(BackendServer.obj("field", bought[i], "value", bought[i + 1]));
            }
        }
        q.add("order_details", lines);
        JsonArray payable = new JsonArray();
        payable.add(line("Total amount payable", afterCoupon - fromWallet));
        q.add("total_amount_payable", payable);
        // PaymentDetails: the lines and amount payable of the online payment, the wallet part taken on proceed
        JsonArray paying = details.deepCopy();
        if (walletPart > fromWallet) {
            paying.add(line("Paid from wallet", -walletPart));
        }
        q.add("payment_details", BackendServer.obj("paymentgateway", BackendServer.obj("amount_summary", paying,
            "amount_payable", line("Total amount payable", afterCoupon - walletPart))));
        return q;
    }

    private static JsonObject line(String field, int amount) {
        JsonObject o = new JsonObject();
        o.addProperty("field", field);
        o.addProperty("value", (amount < 0 ? "-Rs. " : "Rs. ") + Math.abs(amount));
        return o;
    }

    /**
     * Creates the order of a capture, or goes on with the user's unpaid order the request names
     * (order_id): what that order was made of, with the request's coupon and wallet choice. It stays
     * pending until the app reports it: the payment step, or with nothing left to pay her Proceed.
     */
    private static JsonObject capture(Store st, Req r) {
        JsonObject u = customerOf(st, r);
        JsonObject before = st.orders.get(r.num(0, "order_id"));
        if (before != null && "success".equals(str(before, "status")) && before.get("customer_id").equals(u.get("_id"))) {
            JsonObject placed = ok("Order placed"); // one placed already (nothing was left to pay) stays as it is
            placed.add("data", before.deepCopy());
            placed.add("order", BackendServer.obj("_id", before.get("orderid")));
            return placed;
        }
        if (before != null && unpaid(st, before, u)) {
            for (Map.Entry<String, JsonElement> e : st.captures.get(before.get("orderid").getAsInt()).entrySet()) {
                if (!e.getKey().matches("coupon_code|wallet")) {
                    r.body.add(e.getKey(), e.getValue());
                }
            }
        } else {
            before = null;
        }
        JsonObject q = quote(st, r, u);
        JsonObject pack = q.has("ratecard_id") && r.str("schedule_slot") != null && "workout session".equalsIgnoreCase(str(q, "type"))
            && q.get("customer_quantity").getAsInt() == 1 && !q.has("pass_booking") ? packFor(st, u, q.get("service_id").getAsInt()) : null;
        if (pack != null) {
            fromPack(q, pack);
        }
        int id = before != null ? before.get("orderid").getAsInt() : st.newId();
        q.addProperty("orderid", id);
        q.addProperty("_id", id);
        q.addProperty("txnid", "FIT" + id);
        q.addProperty("customer_id", u.get("_id").getAsInt()); // the buyer
        // the member the order is for: the buyer, or whom she buys for (booking_for_others with the member's details)
        boolean forOthers = "true".equalsIgnoreCase(r.str("booking_for_others")) && r.str("customer_name") != null;
        String name = forOthers ? r.str("customer_name") : str(u, "name");
        String email = forOthers ? r.str("customer_email") : str(u, "email");
        String phone = forOthers ? r.str("customer_phone") : str(u, "contact_no");
        q.addProperty("booking_for_others", forOthers);
        q.addProperty("firstname", name);
        q.addProperty("customer_name", name);
        q.addProperty("customer_email", email);
        q.addProperty("customer_phone", phone);
        q.addProperty("email", email);
        q.addProperty("phone", phone);
        q.add("customer_address", r.json("customer_address")); // where a tiffin is delivered (as sent), and its area
        q.add("locality", r.json("locality"));
        q.addProperty("preferred_starting_date", r.str("preferred_starting_date"));
        q.addProperty("created_at", before != null ? str(before, "created_at") : Store.now());
        PayApi.payuHashes(st, q, u);
        JsonArray modes = new JsonArray();
        JsonObject mode = new JsonObject();
        mode.addProperty("title", "Pay online");
        mode.addProperty("value", "paymentgateway");
        // TempOrderPaymentOptions: the options the payment page lists, in order
        mode.add("payment_options", BackendServer.obj("payment_options_order", BackendServer.list("wallet", "cards", "netbanking"),
            "wallet", BackendServer.obj("options", BackendServer.list(BackendServer.obj("title", "Paytm"), BackendServer.obj("title", "Mobikwik"),
                BackendServer.obj("title", "Amazon Pay")))));
        modes.add(mode);
        q.add("payment_modes", modes);
        if (q.has("ratecard_id") && r.str("schedule_slot") != null) {
            // the slot it is for: checked now, booked once the order is paid
            JsonObject[] vsr = st.ratecard(q.get("ratecard_id").getAsInt());
            JsonObject slot = slotOf(st, vsr[0], vsr[1], r);
            q.addProperty("schedule_date", str(slot, "schedule_date"));
            q.addProperty("schedule_slot", str(slot, "slot_time"));
            q.addProperty("booking_type", r.str("type"));
        }
        q.addProperty("successurl", r.root + "/paymentsuccessandroid");
        q.addProperty("status", "pending");
        JsonObject made = r.body.deepCopy(); // what the order is made of, for a capture going on with it
        if (q.has("start_date") && r.str("preferred_starting_date", "start_date") == null) {
            made.add("start_date", q.get("start_date"));
        }
        st.captures.put(id, made);
        st.orders.put(id, q);
        JsonObject out = ok("success".equals(str(q, "status")) ? "Order placed" : "Order created, pending payment");
        out.add("data", q.deepCopy());
        JsonObject order = new JsonObject();
        order.addProperty("_id", id);
        out.add("order", order); // GenerateTempModelOutput.order (ClaimRewardsActivity)
        return out;
    }

    /**
     * An order whose price is settled: its session booked (refused when its slot has passed or
     * filled), the wallet part debited (a top-up credited), the rewards of a membership granted.
     */
    static void complete(Store st, JsonObject q) {
        if ("success".equals(str(q, "status"))) {
            return;
        }
        JsonObject u = st.userById(q.get("customer_id").getAsInt());
        int id = q.get("orderid").getAsInt();
        if (q.has("myreward_coupon")) { // a session of her reward's voucher (refused once all are used)
            AccountApi.voucherUsed(st, u, q);
        }
        if (q.has("schedule_slot")) { // its session, booked now that it is paid
            JsonObject[] vsr = st.ratecard(q.get("ratecard_id").getAsInt());
            JsonObject slot = slotOf(st, vsr[0], vsr[1], str(q, "schedule_date"), str(q, "schedule_slot"));
            JsonObject trial = newTrial(st, u, vsr[0], vsr[1], slot, str(q, "booking_type"), q.get("amount").getAsInt() + q.get("wallet_amount").getAsInt());
            trial.addProperty("order_id", q.has("pack_order_id") ? q.get("pack_order_id").getAsInt() : id); // a pack's session counts against the pack
            if (q.has("pack_order_id")) {
                trial.addProperty("pack", true);
            }
            if (q.has("pass_order_id")) {
                trial.add("pass_order_id", q.get("pass_order_id"));
            }
            q.addProperty("booktrial_id", trial.get("_id").getAsInt());
        }
        q.addProperty("status", "success");
        q.addProperty("subscription_code", st.newOtp()); // its code at the desk, as a booking's fit code
        int wallet = q.get("wallet_amount").getAsInt();
        if ("wallet".equals(str(q, "type"))) {
            st.addWallet(u.get("_id").getAsInt(), "CREDIT", q.get("amount").getAsInt(), "Added to wallet", id);
        } else if (wallet > 0) {
            st.addWallet(u.get("_id").getAsInt(), "DEBIT", wallet, "Paid for " + str(q, "productinfo"), id);
        }
        AccountApi.grantRewards(st, u, q);
    }

    /**
     * The payment step's report on an order (success URL form post, or pass/video success): an
     * order with something left to pay needs the gateway's payment reference.
     */
    private static JsonObject paymentResult(Store st, Req r) {
        String ref = r.str("order_id", "txnid");
        JsonObject q = ref == null ? null : st.orders.get(Integer.parseInt("0" + ref.replaceAll("\\D", "")));
        if (q == null) {
            throw new ApiError(404, "No such order");
        }
        String status = r.str("status");
        if (status != null && !"success".equalsIgnoreCase(status)) {
            q.addProperty("status", "failed");
            throw new ApiError(400, "Payment failed");
        }
        String payment = r.str("payment_id", "mihpayid", "razorpay_payment_id", "razorpay");
        if (!"success".equals(str(q, "status")) && q.get("amount_final").getAsInt() > 0 && (payment == null || payment.isEmpty())) {
            throw new ApiError(402, "Payment not received");
        }
        if (payment != null) {
            q.addProperty("payment_id", payment);
        }
        complete(st, q);
        JsonObject out = ok("Order " + q.get("orderid").getAsInt() + " successful");
        out.add("data", q.deepCopy());
        return out;
    }

    /** Sessions booked against a session pack (a paid order of session rate cards), cancelled ones not counted. */
    static int packUsed(Store st, JsonObject pack) {
        int used = 0;
        for (JsonObject t : st.trials.values()) {
            used += t.has("order_id") && t.get("order_id").equals(pack.get("orderid")) && !"cancelled".equals(str(t, "status")) ? 1 : 0;
        }
        return used;
    }

    /** The user's oldest paid session pack of a service with a session left, or null. */
    private static JsonObject packFor(Store st, JsonObject u, int serviceId) {
        for (JsonObject o : new TreeMap<>(st.orders).values()) {
            if (o.get("customer_id").equals(u.get("_id")) && "success".equals(str(o, "status")) && "workout session".equalsIgnoreCase(str(o, "type"))
                    && !o.has("pack_order_id") && o.has("service_id") && o.get("service_id").getAsInt() == serviceId
                    && (o.has("customer_quantity") ? o.get("customer_quantity").getAsInt() : 1) > packUsed(st, o)) {
                return o;
            }
        }
        return null;
    }

    /**
     * A session order paid by a pack: nothing left to pay (so the summary reports the order
     * successful at once, as for one the wallet pays in full), its lines saying so.
     */
    private static void fromPack(JsonObject q, JsonObject pack) {
        int price = q.get("amount").getAsInt() + q.get("wallet_amount").getAsInt() + q.get("coupon_discount").getAsInt(); // before coupon and wallet
        q.addProperty("pack_order_id", pack.get("orderid").getAsInt());
        q.remove("myreward_coupon");
        q.addProperty("productinfo", str(q, "productinfo") + " from your session pack");
        q.addProperty("amount", 0);
        q.addProperty("coupon_discount", 0);
        q.add("coupon_details", BackendServer.obj("title", "Apply coupon", "description", "No coupon needed: the session comes from your pack", "applied", false));
        q.addProperty("wallet_amount", 0);
        q.addProperty("amount_final", 0);
        q.addProperty("full_payment_wallet", true);
        JsonArray details = BackendServer.list(line("Price", price), line("From your session pack", -price));
        q.add("total_amount_payable", BackendServer.list(line("Total amount payable", 0)));
        q.add("payment_details", BackendServer.obj("paymentgateway", BackendServer.obj("amount_summary", details.deepCopy(),
            "amount_payable", line("Total amount payable", 0))));
    }

    /** What a coupon takes off an amount: its percentage, up to its cap. */
    static int couponDiscount(JsonObject c, int amount) {
        return Math.min(amount * c.get("discount_percent").getAsInt() / 100, c.get("max_discount").getAsInt());
    }

    /** Whether an order is the user's and still waits for its payment (a session's slot neither passed nor full). */
    private static boolean unpaid(Store st, JsonObject q, JsonObject u) {
        if (u == null || !"pending".equals(str(q, "status")) || !q.get("customer_id").equals(u.get("_id")) || "wallet".equals(str(q, "type"))) {
            return false;
        }
        JsonObject[] vsr = q.has("schedule_slot") ? st.ratecard(q.get("ratecard_id").getAsInt()) : null;
        try {
            return vsr == null || slotOf(st, vsr[0], vsr[1], str(q, "schedule_date"), str(q, "schedule_slot")) != null;
        } catch (ApiError passedOrFull) {
            return false;
        }
    }

    /** The user's latest unpaid order at a vendor (for the service, when one is named), as the pages' PendingPayment; else null. */
    static JsonObject pendingPayment(Store st, JsonObject u, JsonObject v, JsonObject sv) {
        for (JsonObject q : new TreeMap<>(st.orders).descendingMap().values()) {
            if (unpaid(st, q, u) && q.get("amount_final").getAsInt() > 0 && v.get("_id").equals(q.get("finder_id")) && (sv == null || sv.get("_id").equals(q.get("service_id")))) {
                int due = q.get("amount_final").getAsInt();
                return BackendServer.obj("header", "Pending payment", "text", "Your order of " + str(q, "productinfo") + " at " + str(v, "title")
                    + " waits for its payment of Rs. " + due, "trial_id", String.valueOf(q.get("orderid").getAsInt()), "amount", due);
            }
        }
        return null;
    }

    /**
     * The user's upcoming bookings, then each unpaid order for a session still to come as a booking
     * waiting for its payment (payment_done false; its trial_id the order's id, which the pending
     * payment screen takes).
     */
    static JsonArray upcoming(Store st, JsonObject u) {
        return upcoming(st, u, null);
    }

    /** The same, the bookings with what can be done with them (trialView with the server's root). */
    static JsonArray upcoming(Store st, JsonObject u, String root) {
        JsonArray out = trialsOf(st, u, false, root);
        for (JsonObject q : new TreeMap<>(st.orders).values()) {
            if (q.has("schedule_slot") && unpaid(st, q, u) && q.get("amount_final").getAsInt() > 0) { // one with nothing to pay is no booking till she proceeds
                JsonObject[] vsr = st.ratecard(q.get("ratecard_id").getAsInt());
                JsonObject t = booking(u, vsr[0], vsr[1], slotOf(st, vsr[0], vsr[1], str(q, "schedule_date"), str(q, "schedule_slot")),
                    str(q, "booking_type"), q.get("amount_final").getAsInt());
                t.add("_id", q.get("orderid"));
                JsonObject view = trialView(st, t);
                view.addProperty("payment_done", false);
                out.add(view);
            }
        }
        return out;
    }

    private static JsonObject ordersOf(Store st, Req r, String type) {
        JsonObject u = r.requireUser();
        JsonArray orders = new JsonArray(); // newest first
        for (JsonObject o : new TreeMap<>(st.orders).descendingMap().values()) {
            if (o.get("customer_id").getAsInt() == u.get("_id").getAsInt() && !"wallet".equals(str(o, "type"))
                    && (type == null || type.equalsIgnoreCase(str(o, "type")))) {
                orders.add(o.deepCopy());
            }
        }
        JsonObject out = ok(orders.size() + " orders");
        out.add("orders", orders);
        out.add("data", orders);
        return out;
    }
}
