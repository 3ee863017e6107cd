/*
 * Backend stand-in, pages built from the catalogue: the home tabs (in studio / at home, homev3),
 * "for you" picks, category offerings, nearby trials, booking success steps, an order's details,
 * notification data (a push's receipt, the screen before a session), the referral terms, the VIP
 * trial text, the nutrition-store reward claim and the pay-per-session keyword suggestions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static backend.AuthApi.str;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

final class PagesApi {

    private PagesApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("GET", "/customer/homev2/{city}", r -> homeTab(st, r, !"false".equalsIgnoreCase(r.str("instudio"))));
        s.route("GET", "/customer/homev3/{city}", r -> homeTab(st, r, true));
        s.route("GET", "/foryou/{email}/{city}/{lat}/{lon}", r -> {
            JsonObject u = r.user();
            JsonObject city = st.find("cities", r.var("city"));
            Req near = new Req();
            near.body.addProperty("lat", r.var("lat"));
            near.body.addProperty("lon", r.var("lon"));
            JsonArray picks = new JsonArray();
            for (JsonObject v : CatalogApi.search(st, near, null, city == null ? null : str(city, "slug"), null)) {
                String cat = str(st.find("categories", v.get("category_id").getAsString()), "slug");
                if (u == null || !u.has("interest") || u.getAsJsonArray("interest").contains(BackendServer.p(cat))) {
                    picks.add(CatalogApi.card(st, v));
                }
            }
            JsonObject out = ok(picks.size() + " picks for you");
            out.add("data", obj("finders", picks, "offers", offers(st, city == null ? null : str(city, "slug"))));
            return out;
        });
        s.route("GET", "/categorytagofferings/{city}", r -> {
            JsonArray cats = new JsonArray();
            for (JsonElement c : st.list("categories")) {
                JsonObject cat = c.getAsJsonObject();
                List<JsonObject> vendors = CatalogApi.search(st, r, null, r.var("city"), str(cat, "slug"));
                int from = Integer.MAX_VALUE;
                for (JsonObject v : vendors) {
                    int p = CatalogApi.lowestPrice(v, "workout session");
                    from = p >= 0 ? Math.min(from, p) : from;
                }
                JsonArray offerings = vendors.isEmpty() ? list(obj("name", "Coming soon"))
                    : list(obj("name", vendors.size() + (vendors.size() == 1 ? " centre" : " centres")),
                        obj("name", from == Integer.MAX_VALUE ? "Trials available" : "Sessions from Rs. " + from));
                cats.add(obj("name", str(cat, "name"), "slug", str(cat, "slug"), "offering_header", str(cat, "name") + " in " + r.var("city"),
                    "offerings", offerings));
            }
            JsonObject out = ok("Offerings");
            out.add("categorytag_offerings", cats);
            return out;
        });
        s.route("POST", "/getcategoryofferings", r -> {
            JsonObject out = ok("Offerings");
            out.add("data", list(CatalogApi.cards(st, CatalogApi.search(st, r, null, r.loc("city"), r.str("category", "category_slug")))));
            out.add("offers", offers(st, r.loc("city")));
            return out;
        });
        s.route("POST", "/getnearbytrials", r -> {
            JsonArray trials = new JsonArray();
            for (JsonObject v : CatalogApi.search(st, r, null, r.loc("city"), r.str("category"))) {
                if (CatalogApi.lowestPrice(v, "trial") >= 0 && (r.user() == null || !BookingApi.hasTrialAt(st, r.user(), v))) {
                    trials.add(CatalogApi.card(st, v));
                }
            }
            JsonObject out = ok(trials.size() + " trials near you");
            out.add("data", trials);
            return out;
        });
        s.route("GET", "/successsteps/{type}/{id}", r -> successSteps(st, r));
        s.route("GET", "/customer/orderdetail/{id}", r -> orderDetail(st, r));
        s.route("POST", "/freezemembership", r -> freezeMembership(st, r));
        s.route("GET", "/notificationdetails/{id}", r -> {
            JsonObject u = r.user();
            JsonObject rec = obj("notification_id", r.var("id"), "action", r.str("action") == null ? "received" : r.str("action"),
                "customer_id", u == null ? 0 : u.get("_id"), "created_at", Store.now());
            st.records("/notificationdetails").add(rec);
            JsonObject out = ok("Notification " + str(rec, "action"));
            out.add("data", rec);
            out.addProperty("notification_id", r.var("id")); // NotificationResponseModel reads it here
            JsonObject t = u != null && r.var("id").matches("\\d{1,9}") ? st.trials.get(Integer.parseInt(r.var("id"))) : null;
            if (t != null && t.get("customer_id").equals(u.get("_id"))) {
                purchaseLink(st, t, out);
            }
            return out;
        });
        s.route("POST", "/notificationJourneyforApp", r -> abandonedCart(st, r));
        s.route("POST", "/customerInvoiceFormData", r -> invoiceForm(st, r));
        s.route("GET", "/notificationdatabytrialid/{id}/{action}", r -> sessionNotice(st, r));
        s.route("GET", "/termsandconditions/referral", r -> {
            JsonObject ref = st.data.getAsJsonObject("referral");
            return BackendServer.p("<html><body><h3>Refer and earn: terms</h3><ol>"
                + "<li>Your friend gets Rs. " + ref.get("friend_cash").getAsInt() + " in the wallet on signing up with your code.</li>"
                + "<li>You get Rs. " + ref.get("referrer_cash").getAsInt() + " when your friend makes a first booking.</li>"
                + "<li>Up to " + ref.get("max_referrals").getAsInt() + " referrals count per account.</li>"
                + "<li>Wallet cash can't be withdrawn as money.</li></ol></body></html>");
        });
        s.route("GET", "/standardofferstext/vip_booktrial", r -> {
            JsonObject vip = st.data.getAsJsonObject("vip_trial");
            JsonArray items = new JsonArray();
            for (JsonElement b : vip.getAsJsonArray("benefits")) {
                items.add(obj("text", b.getAsString(), "title", "VIP trial at Rs. " + vip.get("price").getAsInt()));
            }
            JsonObject out = ok("VIP trial");
            out.add("data", items);
            return out;
        });
        s.route("POST", "/nutritionstore", r -> {
            CatalogApi.vendorOr404(st, r.str("finder_id"));
            return AccountApi.claimReward(st, r);
        });
        s.route("POST", "/search/autosuggest/paypersession", r -> sessionSuggest(st, r));
    }

    private static JsonArray offers(Store st, String city) {
        JsonArray out = new JsonArray();
        for (JsonObject v : CatalogApi.search(st, new Req(), null, city, null)) {
            for (JsonElement o : v.getAsJsonArray("offers")) {
                JsonObject oo = o.getAsJsonObject().deepCopy();
                oo.addProperty("finder_slug", str(v, "slug"));
                out.add(oo);
            }
        }
        return out;
    }

    /** The home tab: in studio the catalogue home; at home the live classes and passes that need no studio. */
    private static JsonObject homeTab(Store st, Req r, boolean inStudio) {
        JsonObject out = CatalogApi.home(st, r);
        JsonObject u = r.user();
        reviewBlock(st, r, u, out);
        JsonObject pass = u == null ? null : PassApi.currentPass(st, u);
        out.addProperty("is_pass", pass != null);
        // campaigns: the offers of the city's vendors, each leading to its category's search
        JsonArray banners = new JsonArray();
        for (JsonObject v : CatalogApi.search(st, r, null, r.var("city"), null)) {
            String cat = str(st.find("categories", v.get("category_id").getAsString()), "slug");
            for (JsonElement o : v.getAsJsonArray("offers")) {
                banners.add(obj("title", str(o.getAsJsonObject(), "title") + " at " + str(v, "title"), "image", "",
                    "link", "ftrnty://ftrnty.com/search/" + cat));
            }
        }
        out.add("campaigns", obj("data", banners));
        out.getAsJsonArray("section_orders").add("campaigns");
        JsonArray plans = new JsonArray();
        for (JsonElement e : st.list("passes")) {
            JsonObject p = e.getAsJsonObject();
            plans.add(obj("text", str(p, "title") + ", " + p.get("duration").getAsInt() + " month(s): Rs. " + p.get("price").getAsInt(),
                "link", "/listpass/" + str(p, "pass_type"), "image", ""));
        }
        if (pass != null) {
            out.add("onepass_active", obj("title", str(st.find("passes", str(pass, "pass_id")), "title"), "text", "Valid till " + str(pass, "end_date"),
                "btn_text", "Book a session"));
            out.getAsJsonArray("section_orders").add("onepass_active");
        } else {
            out.add("onepass", obj("header1", "OnePass", "header2", "One pass, every studio", "btn_text", "View plans", "data", plans));
            out.getAsJsonArray("section_orders").add("onepass");
        }
        if (!inStudio) {
            JsonArray tv = new JsonArray();
            for (JsonElement e : st.data.getAsJsonObject("live").getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                tv.add(obj("id", s.get("_id"), "title", str(s, "title"), "slug", str(s, "slug"), "duration", s.get("minutes"),
                    "difficulty_level", s.get("difficulty"), "category", str(s, "category"), "image", ""));
            }
            out.add("fit_tv", obj("title", "Workouts on demand", "button_text", "View all", "data", tv));
            // the sections DashboardAtHomeFragment draws: on-demand workouts, the city's classes coming up, the live OnePass to buy
            out.add("section_orders", list("fit_tv", "upcoming_classes"));
            JsonObject live = null;
            for (JsonElement e : st.list("passes")) {
                JsonObject p = e.getAsJsonObject();
                live = "virtual".equals(str(p, "pass_type")) && (live == null || p.get("price").getAsInt() < live.get("price").getAsInt()) ? p : live;
            }
            if (pass == null && live != null) {
                out.add("onepass_pre", obj("button_text", "Know more", "passes", obj("onepass_type", "virtual", "header1", str(live, "title"),
                    "header2", "From Rs. " + live.get("price").getAsInt(), "header2_color", "#f7a81e", "subheader", str(live, "text"))));
                out.getAsJsonArray("section_orders").add("onepass_pre");
            }
        }
        // offerings (the in-studio and at-home pages' chips): each category with a centre in the city, leading to its search
        JsonArray chips = new JsonArray();
        for (JsonElement c : st.list("categories")) {
            JsonObject cat = c.getAsJsonObject();
            int centres = CatalogApi.search(st, r, null, r.var("city"), str(cat, "slug")).size();
            if (centres > 0) {
                chips.add(obj("title", str(cat, "name"), "text", centres + " centre(s)", "link", "ftrnty://ftrnty.com/search/" + str(cat, "slug")));
            }
        }
        out.add("offerings", obj("title", "Explore", "options", chips));
        out.getAsJsonArray("section_orders").add("offerings");
        return out;
    }

    /** The latest attended session of the user not yet reviewed leads home's upcoming list with its review block (Upcoming.block_screen, DashboardParentFragment). */
    private static void reviewBlock(Store st, Req r, JsonObject u, JsonObject out) {
        JsonObject unreviewed = null;
        for (JsonObject t : u == null ? java.util.Collections.<JsonObject>emptyList() : LiveApi.checkins(st, u)) {
            unreviewed = t.has("reviewed") ? unreviewed : t;
        }
        if (unreviewed == null) {
            return;
        }
        JsonObject first = BookingApi.trialView(st, unreviewed);
        first.add("block_screen", obj("type", "review", "url", r.root + "/customer/reactionreview/" + unreviewed.get("_id").getAsInt()));
        JsonArray upcoming = list(first);
        for (JsonElement e : out.getAsJsonArray("upcoming_new")) {
            if (!e.getAsJsonObject().get("_id").equals(unreviewed.get("_id"))) {
                upcoming.add(e);
            }
        }
        out.add("upcoming_new", upcoming);
    }

    /** The booking or order's success page: its lines, what happens next, an invite for a session booked, the user's wallet balance. */
    private static JsonObject successSteps(Store st, Req r) {
        int id = Integer.parseInt("0" + r.var("id").replaceAll("\\D", ""));
        JsonObject t = st.trials.get(id);
        JsonObject q = st.orders.get(id);
        if (t == null && q != null && q.has("booktrial_id")) {
            t = st.trials.get(q.get("booktrial_id").getAsInt());
        }
        if (t == null && q == null) {
            throw new ApiError(404, "No such booking or order");
        }
        JsonObject view = t != null ? BookingApi.trialView(st, t) : null;
        String header = t != null ? "Your session is booked" : "success".equals(str(q, "status")) ? "Order successful" : "Payment pending";
        String subline = t != null ? str(view, "title") + "<br>" + str(view, "schedule_date_time_text")
            : str(q, "productinfo") + "<br>Valid " + str(q, "start_date") + " to " + str(q, "end_date");
        JsonArray steps = new JsonArray();
        JsonArray texts = new JsonArray();
        String[] lines = t != null
            ? new String[]{"Reach the studio 10 minutes early", "Show your fit code " + str(t, "code") + " at the desk", "Scan the studio's code to check in"}
            : new String[]{"A confirmation is on its way to " + str(q, "customer_email"), "Your plan starts on " + str(q, "start_date"), "Book sessions from the app"};
        for (String line : lines) {
            steps.add(obj("icon", "", "text", line));
            texts.add(line);
        }
        JsonObject out = ok(header);
        out.addProperty("header", header);
        out.addProperty("subline", subline);
        out.addProperty("id", r.var("id"));
        out.addProperty("order_type", t != null ? str(t, "type") : str(q, "type"));
        out.add("steps", obj("header", "What's next", "data", texts));
        out.add("message", obj("header", header, "subline", subline, "steps", steps));
        out.addProperty("show_invite", t != null);
        out.addProperty("id_for_invite", t != null ? str(t, "_id") : null);
        out.addProperty("end_point", t != null ? "invitefortrial" : "inviteformembership");
        if (t != null) { // the success page's invite step (Invite): her friends are invited to the session booked
            out.add("invite", obj("show_invite", true, "id_for_invite", t.get("_id"), "end_point", "invitefortrial", "type", str(t, "type"),
                "message", "Working out is more fun together: invite a friend to " + str(view, "title"),
                "description", str(view, "schedule_date_time_text"),
                "confirm", "We've sent your invite for " + str(view, "title") + " on " + str(view, "schedule_date_time_text")));
        }
        // the steps after it: the studios near the one booked, the page's last words and a rating of the booking
        JsonObject v = st.vendor(str(t != null ? t : q, "finder_id"));
        if (v != null) {
            Req around = new Req(); // nearest first
            around.body.add("lat", v.get("lat"));
            around.body.add("lon", v.get("lon"));
            JsonArray near = new JsonArray();
            for (JsonObject n : CatalogApi.search(st, around, null, str(st.find("cities", v.get("city_id").getAsString()), "slug"), null)) {
                if (!n.get("_id").equals(v.get("_id"))) {
                    near.add(obj("id", n.get("_id"), "title", str(n, "title"), "slug", str(n, "slug"), "address", str(n, "address"),
                        "location", str(st.find("locations", n.get("location_id").getAsString()), "name"), "average_rating", CatalogApi.rating(st, n),
                        "coverimage", str(n, "coverimage").isEmpty() ? null : str(n, "coverimage")));
                }
            }
            out.add("near_by_vendor", near);
        }
        JsonObject help = st.data.getAsJsonObject("success_page");
        out.add("conclusion", obj("title", "Thanks for booking with us", "description", "Questions about your booking? Write or call us",
            "email", str(help, "support_email"), "phone", str(help, "support_phone")));
        out.add("feedback", obj("threshold_value", help.get("feedback_threshold"), "reason", help.get("feedback_reasons").deepCopy()));
        out.addProperty("type", r.var("type"));
        out.addProperty("current_balance", st.walletBalance((t != null ? t : q).get("customer_id").getAsInt()));
        JsonArray details = new JsonArray(); // SuccessResponse.booking_details: the order's and the session's lines
        if (q != null) {
            details.add(obj("field", "Order ID", "value", str(q, "orderid")));
            details.add(obj("field", "Item", "value", str(q, "productinfo")));
            details.add(obj("field", "Amount", "value", "Rs. " + (q.get("amount").getAsInt() + q.get("wallet_amount").getAsInt())));
        }
        if (t != null) {
            details.add(obj("field", "Session", "value", str(view, "title")));
            details.add(obj("field", "Time", "value", str(view, "schedule_date_time_text")));
        }
        out.add("booking_details", details);
        if (q != null) { // a fitness kit the order earned goes by post: to the address she has, or one she adds
            for (JsonObject m : st.myRewards) {
                if (m.get("order_id").getAsInt() == q.get("orderid").getAsInt() && "fitness_kit".equals(str(m, "reward_type"))) {
                    out.add("address_popup", addressPopup(st.userById(q.get("customer_id").getAsInt()), str(m, "title")));
                }
            }
        }
        return out;
    }

    /** The success page's popup (AddressPopupModeel) for an item sent to her: her address ("existing"), or a prompt to add one ("add"). */
    private static JsonObject addressPopup(JsonObject u, String item) {
        JsonObject a = u.has("address") && u.get("address").isJsonObject() ? u.getAsJsonObject("address") : new JsonObject();
        StringBuilder where = new StringBuilder();
        for (String k : new String[]{"line1", "line2", "line3", "landmark", "pincode"}) {
            if (str(a, k) != null && !str(a, k).isEmpty()) {
                where.append(where.length() > 0 ? ", " : "").append(str(a, k));
            }
        }
        JsonObject header = obj("text", "Your " + item + " comes to your door");
        if (where.length() == 0) {
            return obj("key", "add", "header", header, "first_section", obj("title", "Where should we send it?", "btn", obj("text", "Add address")),
                "seperator", "or", "second_section", obj("text", "Add it later from your profile", "btn", obj("text", "Later")));
        }
        return obj("key", "existing", "header", header, "first_section", obj("title", "We'll send it to", "text", where.toString(), "btn", obj("text", "Send it here")),
            "second_section", obj("text", "Change address"));
    }

    private static JsonObject orderDetail(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject q = st.orders.get(Integer.parseInt(r.var("id")));
        if (q == null || q.get("customer_id").getAsInt() != u.get("_id").getAsInt()) {
            throw new ApiError(404, "No such order");
        }
        JsonObject v = str(q, "finder_slug") == null ? null : st.vendor(str(q, "finder_slug"));
        JsonObject out = ok("Order " + r.var("id"));
        out.addProperty("order_id", q.get("orderid").getAsLong());
        out.addProperty("amount", q.get("amount").getAsLong() + q.get("wallet_amount").getAsLong());
        out.addProperty("service_name", str(q, "service_name"));
        out.addProperty("duration", str(q, "service_duration"));
        out.addProperty("subscription_code", str(q, "subscription_code"));
        out.addProperty("session_type", str(q, "type"));
        out.addProperty("finder_slug", str(q, "finder_slug"));
        out.addProperty("start_date", inIndia(str(q, "start_date")));
        out.addProperty("end_date", inIndia(str(q, "end_date")));
        out.add("finder", v == null ? obj("name", str(q, "service_name")) : obj("id", v.get("_id"), "name", str(v, "title"),
            "cover_image", str(v, "coverimage").isEmpty() ? null : str(v, "coverimage"), "location", str(st.find("locations", v.get("location_id").getAsString()), "name"),
            "address", str(v, "address"), "lat", v.get("lat").getAsString(), "lon", v.get("lon").getAsString()));
        JsonArray reviews = new JsonArray();
        for (JsonObject rv : st.reviews) {
            if (v != null && rv.get("finder_id").equals(v.get("_id")) && rv.get("customer_id").equals(u.get("_id"))) {
                reviews.add(obj("id", rv.get("_id"), "rating", rv.get("rating"), "description", str(rv, "description")));
            }
        }
        out.add("review", reviews);
        out.add("feedback", obj("show", v != null && reviews.size() == 0, "info", "Rate your experience at " + (v == null ? "" : str(v, "title"))));
        out.add("extra_info", obj("contact_name", v == null ? null : str(v, "title"), "contact_number", v == null ? null : str(v.getAsJsonObject("contact"), "phone")));
        JsonArray actions = new JsonArray(); // MembershipAction: a paid membership's refund, pause and upgrade, a review of the vendor
        if ("membership".equalsIgnoreCase(str(q, "type")) && "success".equals(str(q, "status"))) {
            actions.add(obj("id", "refund", "title", "Refund", "info", "The days not yet passed go back to your wallet", "button_text", "Request refund", "status", true));
        }
        out.add("action_new", orderActions(st, q, v, actions));
        if (v != null && reviews.size() == 0) {
            actions.add(obj("id", "feedback", "title", "Review", "info", "Rate your experience at " + str(v, "title"), "button_text", "Write a review", "status", true));
        }
        out.add("membership_action", actions);
        return out;
    }

    /** The start of a day in India (epoch seconds): the order page reads its dates there (Asia/Calcutta), whatever the device's zone. */
    private static long inIndia(String day) {
        long local = CatalogApi.parseDate(day).getTime();
        return (local + TimeZone.getDefault().getOffset(local) - TimeZone.getTimeZone("Asia/Calcutta").getOffset(local)) / 1000;
    }

    /**
     * What the user may do with a paid order (ActionNew): move the start of a membership not yet
     * started, renew or pause (of data.json's membership_pause length) one in force (the pause and
     * upgrade rows join the actions), book from a session pack.
     */
    private static JsonObject orderActions(Store st, JsonObject q, JsonObject v, JsonArray actions) {
        JsonObject a = new JsonObject();
        if (!"success".equals(str(q, "status"))) {
            return a;
        }
        String today = CatalogApi.day(new Date());
        String ends = str(q, "end_date");
        JsonObject[] vsr = q.has("ratecard_id") ? st.ratecard(q.get("ratecard_id").getAsInt()) : null;
        if ("membership".equalsIgnoreCase(str(q, "type")) && vsr != null && ends.compareTo(today) >= 0) {
            boolean started = str(q, "start_date").compareTo(today) <= 0;
            if (!started) {
                a.add("change_start_date", obj("min_date", CatalogApi.parseDate(today).getTime() / 1000,
                    "max_date", CatalogApi.parseDate(plusDays(today, START_CHANGE_DAYS)).getTime() / 1000,
                    "available_days", vsr[1].getAsJsonObject("timings").getAsJsonArray("weekdays"), "button_text", "Change start date",
                    "info", "Your membership starts on " + str(q, "start_date") + "; you may move it to a day within the next " + START_CHANGE_DAYS + " days"));
            } else {
                a.add("renew_membership", obj("button_text", "Renew", "info", "Your membership ends on " + ends,
                    "popup", obj("title", "Renew membership", "message", "Shall we call you to renew your " + str(q, "service_name") + " membership at " + str(v, "title") + "?")));
            }
            String[] pause = pauseRange(st, q, vsr[2]);
            int days = st.data.getAsJsonObject("membership_pause").get("days").getAsInt();
            if (q.has("freeze")) {
                JsonObject f = q.getAsJsonObject("freeze");
                actions.add(obj("id", "pause", "title", "Pause", "info", "Paused from " + str(f, "start_date") + " to " + str(f, "end_date"), "button_text", "Paused", "status", false));
            } else if (pause != null) {
                a.add("freeze_membership", obj("min_start_date", CatalogApi.parseDate(pause[0]).getTime() / 1000, "min_end_date", CatalogApi.parseDate(pause[1]).getTime() / 1000));
                actions.add(obj("id", "pause", "title", "Pause", "info", "Pause your membership once for " + days + " days", "button_text", "Pause membership", "status", true,
                    "action_popup", obj("title", "Pause your membership", "message", "Your membership pauses for " + days + " days from the day you pick, and ends "
                        + days + " days later. It can be paused once.")));
            }
            JsonObject longer = null;
            for (JsonElement e : vsr[1].getAsJsonArray("ratecards")) {
                JsonObject c = e.getAsJsonObject();
                if ("membership".equals(str(c, "type")) && months(c) > months(longer == null ? vsr[2] : longer)) {
                    longer = c;
                }
            }
            if (longer != null) {
                actions.add(obj("id", "upgrade", "title", "Upgrade", "info", "Move up to " + str(longer, "title") + " for Rs. " + CatalogApi.price(longer),
                    "button_text", "Upgrade plan", "status", true,
                    "action_popup", obj("title", "Upgrade membership", "message", "Shall we call you to upgrade to " + str(longer, "title") + " at " + str(v, "title") + "?")));
            }
            // a transfer is arranged by customer care: the popup says whom to call
            actions.add(obj("id", "transfer", "title", "Transfer", "info", "Hand your membership on to someone else", "button_text", "Transfer membership", "status", true,
                "action_popup", obj("title", "Transfer your membership", "message", "To hand your membership on to someone else, call us on " + str(st.data, "customer_care_phone"))));
        }
        if ("workout session".equalsIgnoreCase(str(q, "type")) && vsr != null) { // a session pack: its sessions left, booked on the service page
            JsonObject pack = AccountApi.sessionPacks(st, obj("orders", list(q))).getAsJsonArray("data").get(0).getAsJsonObject();
            pack.add("service", obj("_id", vsr[1].get("_id"), "slug", str(vsr[1], "slug")));
            a.add("book_session", pack);
        }
        return a;
    }

    /** Days within which a membership not yet started may be moved. */
    private static final int START_CHANGE_DAYS = 30;

    private static int months(JsonObject ratecard) {
        return str(ratecard, "validity_type").startsWith("month") ? ratecard.get("validity").getAsInt() : 0;
    }

    /** The day n days after a day (yyyy-MM-dd). */
    static String plusDays(String day, int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(CatalogApi.parseDate(day));
        c.add(Calendar.DATE, n);
        return CatalogApi.day(c.getTime());
    }

    /**
     * The days a paid membership's pause may start on (data.json membership_pause: memberships of
     * min_months or more, once it has started, once, for its days): from today on, to the last day
     * the pause still ends within it; null when it has no such pause.
     */
    private static String[] pauseRange(Store st, JsonObject q, JsonObject ratecard) {
        JsonObject rule = st.data.getAsJsonObject("membership_pause");
        String today = CatalogApi.day(new Date());
        String last = plusDays(str(q, "end_date"), -rule.get("days").getAsInt());
        return months(ratecard) >= rule.get("min_months").getAsInt() && str(q, "start_date").compareTo(today) <= 0 && today.compareTo(last) <= 0 ? new String[]{today, last} : null;
    }

    /**
     * {@code /freezemembership} (order_id, start_date dd-MM-yyyy): pauses a paid membership of the
     * user for the pause's days from a day of its range, once; its end moves out as many days.
     */
    private static JsonObject freezeMembership(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject q = st.orders.get(r.num(0, "order_id"));
        if (q == null || q.get("customer_id").getAsInt() != u.get("_id").getAsInt() || !"membership".equalsIgnoreCase(str(q, "type"))
                || !"success".equals(str(q, "status"))) {
            throw new ApiError(404, "No such membership");
        }
        if (q.has("freeze")) {
            JsonObject f = q.getAsJsonObject("freeze");
            throw new ApiError(400, "Your membership is already paused from " + str(f, "start_date") + " to " + str(f, "end_date"));
        }
        String[] range = pauseRange(st, q, st.ratecard(q.get("ratecard_id").getAsInt())[2]);
        if (range == null) {
            throw new ApiError(400, "This membership can't be paused");
        }
        String from = r.str("start_date") == null ? "" : CatalogApi.day(CatalogApi.parseDate(r.str("start_date")));
        if (from.compareTo(range[0]) < 0 || from.compareTo(range[1]) > 0) {
            throw new ApiError(400, "Pick a day from " + range[0] + " to " + range[1] + " to start your pause");
        }
        int days = st.data.getAsJsonObject("membership_pause").get("days").getAsInt();
        q.add("freeze", obj("start_date", from, "end_date", plusDays(from, days - 1), "days", days));
        q.addProperty("end_date", plusDays(str(q, "end_date"), days));
        return ok("Your membership is paused from " + from + " to " + plusDays(from, days - 1) + "; it now ends on " + str(q, "end_date"));
    }

    /**
     * A new start day for a paid membership not yet started ({@code /transaction/update}): within
     * the next START_CHANGE_DAYS days; its end (and any pause) move with it.
     */
    static JsonObject changeStart(JsonObject q, String asked) {
        String today = CatalogApi.day(new Date());
        String start = CatalogApi.day(CatalogApi.parseDate(asked));
        if (str(q, "start_date").compareTo(today) <= 0) {
            throw new ApiError(400, "Your membership started on " + str(q, "start_date"));
        }
        if (start.compareTo(today) < 0 || start.compareTo(plusDays(today, START_CHANGE_DAYS)) > 0) {
            throw new ApiError(400, "Pick a start date from " + today + " to " + plusDays(today, START_CHANGE_DAYS));
        }
        int moved = (int) Math.round((CatalogApi.parseDate(start).getTime() - CatalogApi.parseDate(str(q, "start_date")).getTime()) / 86400000.0);
        q.addProperty("start_date", start);
        q.addProperty("end_date", plusDays(str(q, "end_date"), moved));
        if (q.has("freeze")) {
            JsonObject f = q.getAsJsonObject("freeze");
            f.addProperty("start_date", plusDays(str(f, "start_date"), moved));
            f.addProperty("end_date", plusDays(str(f, "end_date"), moved));
        }
        return ok("Your membership now starts on " + start + " and ends on " + str(q, "end_date"));
    }

    /**
     * A push about a booking (its unique id is the booking's id): the booking, and the membership
     * its studio sells for the service booked (the cheapest), with the wallet cash it earns.
     */
    private static void purchaseLink(Store st, JsonObject t, JsonObject out) {
        JsonObject[] vs = st.service(str(t, "service_id"));
        JsonObject rc = null;
        for (JsonElement e : vs[1].getAsJsonArray("ratecards")) {
            JsonObject c = e.getAsJsonObject();
            rc = "membership".equals(str(c, "type")) && (rc == null || CatalogApi.price(c) < CatalogApi.price(rc)) ? c : rc;
        }
        for (String k : new String[]{"_id", "customer_id", "finder_id", "service_id", "schedule_date", "start"}) {
            out.add(k.equals("_id") ? "booktrial_id" : k.equals("schedule_date") ? "start_date" : k.equals("start") ? "start_time" : k, t.get(k));
        }
        out.addProperty("finder_name", str(vs[0], "title"));
        out.addProperty("finder_address", str(vs[0], "address"));
        out.addProperty("finder_location", str(st.find("locations", vs[0].get("location_id").getAsString()), "name"));
        out.addProperty("service_name", str(vs[1], "name"));
        if (rc != null) {
            int price = CatalogApi.price(rc);
            int fitcash = 0;
            for (JsonElement e : st.list("rewards")) {
                JsonObject w = e.getAsJsonObject();
                fitcash = "cashback".equals(str(w, "reward_type")) && w.get("min_amount").getAsInt() <= price ? Math.max(fitcash, w.get("value").getAsInt()) : fitcash;
            }
            out.addProperty("ratecard_id", rc.get("_id").getAsInt());
            out.addProperty("duration", str(rc, "title"));
            out.addProperty("amount", "Rs. " + price);
            out.addProperty("fitcash", fitcash);
            out.addProperty("title", "Your membership at " + str(vs[0], "title"));
            out.addProperty("notification_msg", "Buy " + str(rc, "title") + " of " + str(vs[1], "name") + " through the link we sent"
                + (fitcash > 0 ? " and get Rs. " + fitcash + " FitCash" : ""));
        }
    }

    /**
     * The user's abandoned cart: her latest unpaid membership order, the best coupon for its price
     * and what the membership brings (the studio's facilities, the rewards open to the price).
     */
    private static JsonObject abandonedCart(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject order = null;
        for (JsonObject o : st.orders.values()) {
            if (o.get("customer_id").equals(u.get("_id")) && "pending".equals(str(o, "status")) && "membership".equals(str(o, "type"))
                    && (order == null || o.get("_id").getAsInt() > order.get("_id").getAsInt())) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiError(404, "Nothing left in your cart");
        }
        int amount = order.get("amount").getAsInt() + order.get("wallet_amount").getAsInt() + order.get("coupon_discount").getAsInt();
        JsonObject coupon = null;
        int off = 0;
        for (JsonElement e : st.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            int d = BookingApi.couponDiscount(c, amount);
            if (c.get("min_amount").getAsInt() <= amount && d > off) {
                coupon = c;
                off = d;
            }
        }
        JsonArray benefits = new JsonArray();
        JsonObject vendor = st.vendor(str(order, "finder_id"));
        for (JsonElement f : vendor.getAsJsonArray("facilities")) {
            benefits.add(obj("text", f.getAsString()));
        }
        String gift = null;
        for (JsonElement e : st.list("rewards")) {
            if (e.getAsJsonObject().get("min_amount").getAsInt() <= amount) {
                benefits.add(obj("text", str(e.getAsJsonObject(), "title")));
                gift = gift == null ? str(e.getAsJsonObject(), "title") : gift;
            }
        }
        JsonObject data = obj("header", "Your " + str(order, "service_name") + " membership at " + str(order, "finder_name") + " is waiting",
            "offer_text", coupon == null ? null : "Get Rs. " + off + " off on your Rs. " + amount + " membership",
            "benefits", obj("benefits_title", "What's more", "benefits_text", "Your membership comes with", "benefits", benefits),
            "coupon_details", coupon == null ? null : obj("text", "Use coupon code", "code", str(coupon, "code"), "text2", str(coupon, "description")),
            "footer_button_1", obj("text", "Buy membership", "url", "http://www.gymapp.example/v/" + str(order, "finder_id") + "?isExternal=true"));
        String time = r.str("time");
        if ("a+7d".equalsIgnoreCase(time) || "a+14d".equalsIgnoreCase(time)) {
            // a week on, the page offers the invoice form: a membership she bought at the studio itself (its
            // details, or at a+14d its receipt) earns the rewards open to its price
            boolean receipt = "a+14d".equalsIgnoreCase(time);
            JsonObject button = data.getAsJsonObject("footer_button_1");
            button.addProperty("text", receipt ? "Upload your receipt" : "Bought it at the studio? Tell us");
            button.add("upload_data", obj("finder_id", str(vendor, "_id"), "finder_name", str(vendor, "title"),
                "finder_city", str(st.find("cities", vendor.get("city_id").getAsString()), "name"), "customer_id", str(u, "_id"),
                "name", str(u, "name"), "email", str(u, "email"), "contact_no", str(u, "contact_no"), "upload_receipt", receipt ? "yes" : null,
                "notification_day", time, "gift", gift, "header", "Bought your membership at " + str(vendor, "title") + "?",
                "sub_text", gift == null ? "Tell us about it" : "Tell us about it and get " + gift));
        }
        JsonObject out = ok("Your cart");
        out.add("data", data);
        return out;
    }

    /**
     * The cart page's invoice form (multipart): the membership she bought at the studio itself, by
     * its details (gym, date, duration, amount) or its receipt (the image file), kept with the file.
     */
    private static JsonObject invoiceForm(Store st, Req r) {
        JsonObject u = r.requireUser();
        BackendServer.Upload receipt = r.files.get("image");
        if (receipt == null && (r.str("gym_name") == null || r.str("purchase_date") == null || r.str("amount") == null)) {
            throw new ApiError(400, "Please tell us about your membership or upload its receipt");
        }
        JsonObject out = AccountApi.storeRecord(st, r, "/customerInvoiceFormData");
        String studio = r.str("gym_name") != null ? r.str("gym_name") : r.str("finder_name");
        out.addProperty("message", "Thanks " + str(u, "name") + "! We'll check " + (receipt != null ? "your receipt" : "your membership")
            + (studio == null ? "" : " at " + studio) + (r.str("gift") == null ? "" : " and send you " + r.str("gift")) + ".");
        return out;
    }

    /**
     * The screen of a booked session for a push's time: two hours after it (n+2) the page asking
     * whether she attended (ThreeHoursBeforeResponse); else the screen before it
     * (TenMinutesResponse): her booking's code, the fit code to type to check in (or, once she has,
     * activation_success), a lost-code button, can't make it (a cancel) and the studio's code to scan.
     */
    private static JsonObject sessionNotice(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject t = st.trials.get(Integer.parseInt("0" + r.var("id").replaceAll("\\D", "")));
        if (t == null || !t.get("customer_id").equals(u.get("_id"))) {
            throw new ApiError(404, "No such booking");
        }
        JsonObject view = BookingApi.trialView(st, t);
        String id = str(t, "_id");
        JsonObject out = ok(str(view, "title"));
        out.addProperty("schedule_date_time_text", str(view, "schedule_date_time_text"));
        if ("n+2".equalsIgnoreCase(r.var("action"))) {
            boolean checkedIn = t.has("attended") && t.get("attended").getAsBoolean();
            out.addProperty("header", "Did you make it to " + str(view, "title") + "?");
            out.addProperty("description", str(view, "schedule_date_time_text") + " at " + str(view, "finder_name") + ". Let us know how it went");
            out.add("button_text", obj("attended", obj("text", "Yes, I attended", "url", r.root + "/sessionanswer/" + id + "/attended",
                    "type", checkedIn ? "SUCCESS" : "FITCODE"),
                "did_not_attend", obj("text", "No, I missed it", "url", r.root + "/sessionanswer/" + id + "/did_not_attend")));
            return out;
        }
        out.addProperty("header", str(view, "title"));
        out.addProperty("sub_header", str(view, "finder_address"));
        // her booking's code at the desk: the pack's for a session from a pack, else the booking's
        out.addProperty("subscription_code", t.has("pack") ? str(t, "order_id") : id);
        out.addProperty("schedule_date_time", CatalogApi.epoch(CatalogApi.parseDate(str(t, "schedule_date")), str(t, "start")));
        out.addProperty("footer", "Type the fit code of your booking to check in");
        out.addProperty("unlock_text", "Scan the studio's code when you arrive");
        out.add("button_text", obj("activate", obj("text", "Check in", "url", r.root + "/verifyfitcode/" + id + "/entered"),
            "unlock", obj("text", "I'm here"),
            "didnt_get", obj("text", "Lost your fit code?", "url", r.root + "/lostfitcode/" + id),
            "cant_make", obj("text", "Can't make it", "url", r.root + "/booktrials/cancel/" + id, "cancel_message", "Cancel this session?"),
            "qrcode", obj("text", "Scan code")));
        if (t.has("attended") && t.get("attended").getAsBoolean()) {
            out.add("activation_success", obj("header", "You're checked in", "sub_header_2", "Enjoy your workout at " + str(view, "finder_name")));
        }
        return out;
    }

    /** Pay-per-session keyword suggestions: services with a session rate card whose name, vendor or category match. */
    private static JsonObject sessionSuggest(Store st, Req r) {
        String k = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonObject v : CatalogApi.search(st, r, null, r.loc("city"), null)) {
            String cat = str(st.find("categories", v.get("category_id").getAsString()), "name");
            for (JsonElement se : v.getAsJsonArray("services")) {
                JsonObject sv = se.getAsJsonObject();
                boolean sessions = false;
                for (JsonElement rc : sv.getAsJsonArray("ratecards")) {
                    sessions |= "workout session".equals(str(rc.getAsJsonObject(), "type"));
                }
                String words = (str(sv, "name") + " " + str(v, "title") + " " + cat).toLowerCase(Locale.ROOT);
                if (sessions && words.contains(k)) {
                    results.add(obj("name", str(sv, "name"), "slug", str(sv, "slug"), "vendor_name", str(v, "title"), "vendor_slug", str(v, "slug"),
                        "image", str(v, "coverimage"), "location", str(st.find("locations", v.get("location_id").getAsString()), "name"),
                        "session_type", "workout-session"));
                }
            }
        }
        JsonObject out = ok(results.size() + " suggestions");
        out.add("results", results);
        out.add("request", obj("keyword", r.str("keyword"), "session_type", r.str("session_type"), "location", r.json("location")));
        return out;
    }
}
