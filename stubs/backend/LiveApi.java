/*
 * Backend stand-in, live classes and activity: the live-class landing page, day schedules, past
 * workouts, a workout's page and its plans (data.json "live"); FitSquad (check-ins counted from the
 * sessions attended, milestones and their wallet-cash vouchers), the barcode check-in, steps
 * uploaded by the fitness tracker and its background worker, the step leaderboard and the streak.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.AuthApi.str;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.CatalogApi.WEEKDAYS;
import static backend.CatalogApi.day;
import static backend.CatalogApi.epoch;
import static backend.CatalogApi.parseDate;
import static backend.CatalogApi.weekday;

final class LiveApi {

    private static final long DAY = 86400000L;

    private LiveApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("GET", "/getlivevideohomepage", r -> {
            JsonObject live = st.data.getAsJsonObject("live");
            JsonArray trainers = new JsonArray();
            for (JsonElement t : live.getAsJsonArray("trainers")) {
                trainers.add(trainer(t.getAsJsonObject()));
            }
            List<JsonObject> past = occurrences(st, -7, 0, true);
            JsonObject out = ok("Live classes");
            out.add("data", obj("banner", obj("header", list("Work out live", "from home"), "text", live.getAsJsonArray("sessions").size() + " classes every week"),
                "upcoming_live", obj("title", "Upcoming live classes", "btn_text", "View schedule", "workout_data", list(occurrences(st, 0, 2, false))),
                "tranding_past_wrokouts", obj("title", "Past workouts", "btn_text", "View all", "workout_data", list(past.subList(Math.max(0, past.size() - 6), past.size()))),
                "trainers_list", obj("title", "Our trainers", "trainers_data", trainers),
                "ratecards", obj("title", "Plans", "ratecard_data", ratecards(st))));
            return out;
        });
        s.route("POST", "/upcominglivevideoworkoutsessions", r -> schedules(st, r));
        s.route("POST", "/getsearchpastvideoworkoutlist", r -> pastWorkouts(st, r));
        s.route("POST", "/getvideoworkoutsessiondetail", r -> workout(st, r));
        s.route("GET", "/ratecardpopup", r -> {
            JsonObject u = r.user();
            JsonObject out = ok("Plans");
            out.add("data", obj("header", "Get unlimited access to every workout",
                "ratecards", u != null && hasVideoAccess(st, u) ? new JsonArray() : ratecards(st)));
            return out;
        });
        s.route("GET", "/loyaltyprofile", r -> loyalty(st, r));
        s.route("GET", "/fitsquad/register", r -> {
            JsonObject u = r.requireUser();
            return BackendServer.p("<html><body><h3>Join FitSquad, " + str(u, "name") + "</h3><p>Every session you attend counts towards a reward.</p>"
                + "<form id=\"join\" method=\"post\" action=\"" + r.root + "/fitsquad/register\"><p><label>Phone <input name=\"contact_no\" value=\""
                + (u.has("contact_no") ? str(u, "contact_no") : "") + "\"></label></p><p><label><input type=\"checkbox\" name=\"agree\" value=\"true\">"
                + " I agree to the FitSquad terms</label></p><button type=\"submit\">Join FitSquad</button></form><p id=\"error\"></p>"
                + "<script>document.getElementById('join').onsubmit = function (e) { e.preventDefault();"
                + " fetch(this.action, {method: 'POST', headers: {token: '" + r.token + "'}, body: new URLSearchParams(new FormData(this))})"
                + ".then(function (a) { return a.json(); }).then(function (j) {"
                + " if (j.status == 200) Android.onRegister(JSON.stringify(j)); else document.getElementById('error').textContent = j.message; }); };"
                + "</script></body></html>");
        });
        s.route("POST", "/fitsquad/register", r -> {
            JsonObject u = r.requireUser();
            String phone = r.str("contact_no") == null ? "" : r.str("contact_no").replaceAll("\\D", "");
            if (!phone.matches("\\d{10}")) {
                throw new ApiError(400, "Please enter your 10-digit phone number");
            }
            if (!"true".equals(r.str("agree"))) {
                throw new ApiError(400, "Please agree to the FitSquad terms");
            }
            u.addProperty("fitsquad_phone", phone);
            u.addProperty("fitsquad_registered", true);
            return ok("Welcome to FitSquad, " + str(u, "name"));
        });
        s.route("GET", "/fitsquad/claimvoucher/{milestone}", r -> claimVoucher(st, r));
        s.route("GET", "/fitsquad/claimvoucher/{milestone}/receipt", r -> claimReceiptVoucher(st, r));
        s.route("*", "/listcheckins", r -> {
            JsonArray items = new JsonArray();
            List<JsonObject> done = checkins(st, r.requireUser());
            for (int i = 0; i < done.size(); i++) {
                JsonObject t = done.get(i);
                items.add(obj("position", i + 1, "date", str(t, "schedule_date"), "start", str(t, "schedule_slot"),
                    "title", str(st.vendor(str(t, "finder_id")), "title"), "milestone", milestoneAt(st, i + 1)));
            }
            JsonObject out = ok(items.size() + " check-ins");
            out.add("data", items);
            return out;
        });
        s.route("POST", "/getunmarkedattendance", r -> unmarked(st, r));
        s.route("POST", "/markcustomerattendance", r -> markAttendance(st, r));
        for (String p : new String[]{"/uploadSteps", "/reliance/updateAppStepCount"}) {
            s.route("POST", p, r -> {
                JsonObject u = r.requireUser();
                long steps = p.equals("/uploadSteps") ? r.num(0, "total_steps") : stepsIn(r.body);
                st.records("steps").add(obj("customer_id", u.get("_id"), "date", day(new Date()), "steps", steps, "total", p.equals("/uploadSteps")));
                JsonObject out = ok("Steps saved");
                out.add("data", health(st, u));
                out.add("health", out.get("data"));
                return out;
            });
        }
        s.route("GET", "/healthobject", r -> {
            JsonObject u = r.requireUser();
            JsonObject out = ok("Health");
            out.add("data", obj("health", health(st, u)));
            return out;
        });
        s.route("POST", "/getLeaderboard", r -> leaderboard(st, r));
        s.route("GET", "/streakscreendata", r -> {
            JsonObject u = r.requireUser();
            int days = st.data.getAsJsonObject("fitsquad").get("streak_days").getAsInt();
            int streak = streak(st, u);
            JsonObject out = ok("Streak");
            out.addProperty("header", streak + (streak == 1 ? " day" : " days") + " in a row");
            out.addProperty("description", streak >= days ? "You have a " + days + "-day streak!" : (days - streak) + " more days to a " + days + "-day streak");
            out.add("points", list("Attend a session or reach your step goal to keep the streak going",
                "A day without either starts the streak again", "Your streak counts " + checkins(st, u).size() + " sessions so far"));
            return out;
        });
    }

    private static JsonObject trainer(JsonObject t) {
        return obj("trainer_id", t.get("_id"), "trainer_name", str(t, "name"), "trainer_slug", str(t, "slug"), "trainer_details", str(t, "details"),
            "category_detail", list(obj("name", str(t, "category"), "slug", str(t, "category"))));
    }

    private static JsonArray ratecards(Store st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonObject("live").getAsJsonArray("ratecards")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("_id", c.get("_id").getAsString(), "ratecard_id", c.get("_id"), "name", str(c, "name"), "price", c.get("price"),
                "max_retail_price", c.get("max_retail_price"), "duration", c.get("duration"), "duration_text", str(c, "duration_text"),
                "recommended", out.size() == 1, "text", str(c, "name"), "info1", obj("text", str(c, "duration_text"))));
        }
        return out;
    }

    /**
     * The live classes as online studios, one per trainer (the common fields from data.json
     * "live.studio"): each of her classes a service with its weekly slot and places, and a single
     * live class rate card, which takes the class's id.
     */
    static JsonArray studios(Store st) {
        JsonObject live = st.data.getAsJsonObject("live");
        JsonArray out = new JsonArray();
        for (JsonElement te : live.getAsJsonArray("trainers")) {
            JsonObject t = te.getAsJsonObject();
            JsonObject v = live.getAsJsonObject("studio").deepCopy();
            v.add("_id", t.get("_id"));
            v.addProperty("title", str(t, "name"));
            v.addProperty("slug", str(t, "slug"));
            v.add("category_id", st.find("categories", str(t, "category")).get("_id"));
            JsonArray services = new JsonArray();
            for (JsonElement se : live.getAsJsonArray("sessions")) {
                JsonObject s = se.getAsJsonObject();
                if (s.get("trainer_id").equals(t.get("_id"))) {
                    String[] hm = str(s, "time").split(":");
                    int end = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + s.get("minutes").getAsInt();
                    JsonObject rc = v.getAsJsonObject("ratecard").deepCopy();
                    rc.add("_id", s.get("_id"));
                    services.add(obj("_id", s.get("_id"), "name", str(s, "title"), "slug", str(s, "slug"), "short_description", str(s, "description"),
                        "timings", obj("weekdays", s.get("weekdays"), "slots", list(list(str(s, "time"), String.format("%02d:%02d", end / 60 % 24, end % 60))),
                            "limit", v.get("limit")), "ratecards", list(rc)));
                }
            }
            v.add("services", services);
            out.add(v);
        }
        return out;
    }

    /** A paid live-class plan or a live OnePass in force. */
    private static boolean hasVideoAccess(Store st, JsonObject u) {
        String today = day(new Date());
        for (JsonObject o : st.orders.values()) {
            if (o.get("customer_id").getAsInt() == u.get("_id").getAsInt() && "success".equals(str(o, "status"))
                    && ("vod".equals(str(o, "type")) || "pass".equals(str(o, "type")) && "virtual".equals(str(st.find("passes", str(o, "pass_id")), "pass_type")))
                    && str(o, "end_date").compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject trainerOf(Store st, JsonObject session) {
        for (JsonElement t : st.data.getAsJsonObject("live").getAsJsonArray("trainers")) {
            if (t.getAsJsonObject().get("_id").equals(session.get("trainer_id"))) {
                return t.getAsJsonObject();
            }
        }
        throw new ApiError(500, "No trainer for " + str(session, "slug"));
    }

    /**
     * Each class held from fromDay to toDay (days from today), in time order, as WorkoutData: only
     * those over (past true), only those not over (false), or all (null).
     */
    private static List<JsonObject> occurrences(Store st, int fromDay, int toDay, Boolean past) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (int d = fromDay; d <= toDay; d++) {
            Date date = new Date(System.currentTimeMillis() + d * DAY);
            for (JsonElement e : st.data.getAsJsonObject("live").getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                int at = epoch(date, str(s, "time"));
                boolean over = at + s.get("minutes").getAsInt() * 60 < now;
                if (s.getAsJsonArray("weekdays").contains(BackendServer.p(WEEKDAYS[weekday(date)])) && (past == null || past == over)) {
                    out.add(workoutData(st, s, at));
                }
            }
        }
        out.sort((a, b) -> Integer.compare(a.get("start").getAsInt(), b.get("start").getAsInt()));
        return out;
    }

    private static JsonObject workoutData(Store st, JsonObject s, int at) {
        JsonObject t = trainerOf(st, s);
        return obj("session_id", s.get("_id"), "slug", str(s, "slug"), "session_title", str(s, "title"), "session_time", s.get("minutes"), "start", at,
            "session_difficulty_level", s.get("difficulty"), "session_difficulty_level_str", new String[]{"", "Beginner", "Intermediate", "Advanced"}[s.get("difficulty").getAsInt()],
            "session_view_count", count(st, "/addvideoworkoutcount", str(s, "slug")), "session_image", "",
            "category_detail", obj("name", str(s, "category"), "slug", str(s, "category")), "trainer_detail", obj("name", str(t, "name"), "slug", str(t, "slug")));
    }

    /** Records of a path (views) about a workout slug. */
    private static int count(Store st, String path, String slug) {
        int n = 0;
        for (JsonObject rec : st.records(path)) {
            n += slug.equals(str(rec, "slug")) ? 1 : 0;
        }
        return n;
    }

    /** Users who liked a workout: one like each, however often they tapped. */
    private static int likes(Store st, String slug) {
        Set<Integer> users = new HashSet<>();
        for (JsonObject rec : st.records("/addvideoworkoutlike")) {
            if (slug.equals(str(rec, "slug"))) {
                users.add(rec.get("customer_id").getAsInt());
            }
        }
        return users.size();
    }

    /** The classes of a day with a week's calendar from today. */
    private static JsonObject schedules(Store st, Req r) {
        Date date = parseDate(r.str("date"));
        int offset = (int) Math.round((parseDate(day(date)).getTime() - parseDate(day(new Date())).getTime()) / (double) DAY);
        JsonArray items = new JsonArray();
        for (JsonObject w : occurrences(st, offset, offset, null)) {
            JsonObject s = find(st, w.get("slug").getAsString());
            int end = w.get("start").getAsInt() + s.get("minutes").getAsInt() * 60;
            String[] hm = str(s, "time").split(":");
            int endMinute = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + s.get("minutes").getAsInt();
            items.add(obj("session_id", w.get("session_id"), "slug", w.get("slug"), "session_title", w.get("session_title"), "session_time", w.get("session_time"),
                "session_start_time", str(s, "time"), "session_end_time", String.format("%02d:%02d", endMinute / 60 % 24, endMinute % 60), "session_slot", str(s, "time"),
                "session_details", str(s, "description"), "session_image", "", "status", end < System.currentTimeMillis() / 1000 ? "completed" : "upcoming",
                "session_trainer_details", list(trainer(trainerOf(st, s))),
                "session_category_details", list(obj("category_name", str(s, "category"), "category_slug", str(s, "category"), "category_id", str(s, "category")))));
        }
        JsonArray calendar = new JsonArray();
        for (int d = 0; d < 7; d++) {
            Date dd = new Date(System.currentTimeMillis() + d * DAY);
            int min = 24;
            int max = 0;
            for (JsonObject w : occurrences(st, d, d, null)) {
                JsonObject s = find(st, w.get("slug").getAsString());
                int from = Integer.parseInt(str(s, "time").split(":")[0]);
                min = Math.min(min, from);
                max = Math.max(max, Math.min(24, from + 1 + s.get("minutes").getAsInt() / 60));
            }
            if (min >= max) {
                min = 0;
                max = 24;
            }
            calendar.add(obj("min", String.valueOf(min), "max", String.valueOf(max), "current", String.valueOf(min),
                "date", day(dd).substring(8), "date_string", day(dd), "day", WEEKDAYS[weekday(dd)].substring(0, 1).toUpperCase() + WEEKDAYS[weekday(dd)].substring(1, 3), "week_day", WEEKDAYS[weekday(dd)],
                "week_day_initial", WEEKDAYS[weekday(dd)].substring(0, 1).toUpperCase(), "isAvaliable", !occurrences(st, d, d, null).isEmpty(),
                "header", d == 0 ? "Today" : WEEKDAYS[weekday(dd)]));
        }
        JsonObject out = ok(items.size() + " classes on " + day(date));
        out.add("data", obj("calender", calendar, "selected_date", parseDate(day(date)).getTime() / 1000, "workout_data", items));
        return out;
    }

    private static JsonObject find(Store st, String slug) {
        for (JsonElement e : st.data.getAsJsonObject("live").getAsJsonArray("sessions")) {
            if (str(e.getAsJsonObject(), "slug").equalsIgnoreCase(slug) || e.getAsJsonObject().get("_id").getAsString().equals(slug)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "No such workout: " + slug);
    }

    /** Classes held in the last 30 days by trainer and category, grouped yesterday / last week / before. */
    private static JsonObject pastWorkouts(Store st, Req r) {
        String trainer = r.str("trainer_slug");
        String category = r.str("category_slug");
        JsonArray yesterday = new JsonArray();
        JsonArray week = new JsonArray();
        JsonArray rest = new JsonArray();
        long today = parseDate(day(new Date())).getTime() / 1000;
        for (JsonObject w : occurrences(st, -30, 0, true)) {
            boolean byTrainer = trainer == null || trainer.equalsIgnoreCase(str(w.getAsJsonObject("trainer_detail"), "slug"));
            boolean inCategory = category == null || category.equalsIgnoreCase(str(w.getAsJsonObject("category_detail"), "slug"));
            if (byTrainer && inCategory) {
                long at = w.get("start").getAsLong();
                (at >= today - 86400 ? yesterday : at >= today - 7 * 86400 ? week : rest).add(w);
            }
        }
        JsonArray services = new JsonArray();
        JsonArray trainers = new JsonArray();
        for (JsonElement t : st.data.getAsJsonObject("live").getAsJsonArray("trainers")) {
            JsonObject to = t.getAsJsonObject();
            trainers.add(obj("name", str(to, "name"), "slug", str(to, "slug")));
            JsonObject cat = obj("name", str(to, "category"), "slug", str(to, "category"));
            if (!services.contains(cat)) {
                services.add(cat);
            }
        }
        JsonObject out = ok((yesterday.size() + week.size() + rest.size()) + " past workouts");
        out.add("data", obj("workouts", obj("yesterday", obj("title", "Yesterday and today", "data", yesterday),
            "last_week", obj("title", "Last week", "data", week), "rest_of", obj("title", "Earlier", "data", rest)),
            "services", services, "trainers_list", trainers));
        return out;
    }

    /** A workout's page; its video only for a user with a live plan or live OnePass. */
    private static JsonObject workout(Store st, Req r) {
        JsonObject s = find(st, r.str("slug") != null ? r.str("slug") : r.str("session_id"));
        JsonObject u = r.user();
        boolean liked = false;
        for (JsonObject rec : st.records("/addvideoworkoutlike")) {
            liked |= u != null && str(s, "slug").equals(str(rec, "slug")) && rec.get("customer_id").getAsInt() == u.get("_id").getAsInt();
        }
        List<JsonObject> next = occurrences(st, 0, 7, false);
        int at = 0;
        for (JsonObject w : next) {
            at = at == 0 && w.get("session_id").equals(s.get("_id")) ? w.get("start").getAsInt() : at;
        }
        JsonObject data = workoutData(st, s, at);
        data.addProperty("session_description", str(s, "description"));
        data.addProperty("session_details", str(s, "description"));
        data.addProperty("session_start_time", str(s, "time"));
        data.addProperty("session_slot", str(s, "time"));
        data.addProperty("like", liked);
        data.addProperty("session_like_count", likes(st, str(s, "slug")));
        data.add("session_trainer_details", list(trainer(trainerOf(st, s))));
        data.addProperty("session_video_url", str(s, "video"));
        data.add("share_info", obj("share_message", "Join me for " + str(s, "title") + " live", "share_btn_text", "Invite friends"));
        JsonObject out = ok(str(s, "title"));
        out.add("data", obj("session_data", data));
        return out;
    }

    /** The user's sessions marked attended, oldest first. */
    static List<JsonObject> checkins(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.trials.values()) {
            if (t.get("customer_id").getAsInt() == u.get("_id").getAsInt() && t.has("attended") && t.get("attended").getAsBoolean()) {
                out.add(t);
            }
        }
        out.sort((a, b) -> (str(a, "schedule_date") + str(a, "start")).compareTo(str(b, "schedule_date") + str(b, "start")));
        return out;
    }

    /** The milestone a check-in count reaches exactly, or 0. */
    private static int milestoneAt(Store st, int count) {
        for (JsonElement m : st.data.getAsJsonObject("fitsquad").getAsJsonArray("milestones")) {
            if (m.getAsJsonObject().get("count").getAsInt() == count) {
                return m.getAsJsonObject().get("milestone").getAsInt();
            }
        }
        return 0;
    }

    /** FitSquad: the sign-up page before registering, the milestones and rewards after. */
    private static JsonObject loyalty(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject out = ok("FitSquad");
        JsonArray ms = st.data.getAsJsonObject("fitsquad").getAsJsonArray("milestones");
        if (!u.has("fitsquad_registered")) {
            JsonArray steps = new JsonArray();
            for (JsonElement e : ms) {
                JsonObject m = e.getAsJsonObject();
                steps.add(obj("title", m.get("count").getAsInt() + " check-ins", "count", String.valueOf(m.get("count").getAsInt()),
                    "milestone", String.valueOf(m.get("milestone").getAsInt()), "amount", str(m, "reward"), "images", new JsonArray()));
            }
            out.add("pre_register", obj("header", obj("title", "FitSquad", "sub_title", "Work out, check in, earn rewards",
                "text", "Every session you attend brings you closer to a reward", "button_text", "Join now", "ratio", 0.5,
                "url", r.root + "/fitsquad/register"), "footer", obj("ratio", 0.25, "url", r.root + "/fitsquad/register"), "check_ins", obj("header", "Reach a milestone, claim its reward", "data", steps),
                "steps", obj("header", "How it works", "data", list(obj("title", "Join", "description", "Sign up for free"),
                    obj("title", "Check in", "description", "Scan the code at the studio"), obj("title", "Earn", "description", "Claim wallet cash")))));
            return out;
        }
        int count = checkins(st, u).size();
        JsonArray milestones = new JsonArray();
        JsonArray rewards = new JsonArray();
        for (JsonElement e : ms) {
            JsonObject m = e.getAsJsonObject();
            int need = m.get("count").getAsInt();
            boolean claimed = claimedVoucher(st, u, m.get("milestone").getAsInt()) != null;
            milestones.add(obj("milestone", m.get("milestone"), "title", str(m, "title"), "count", String.valueOf(need),
                "next_count", String.valueOf(Math.max(0, need - count)), "description", str(m, "reward"), "enabled", count >= need,
                "progress", Math.min(100, count * 100 / need)));
            JsonArray items = list(obj("title", str(m, "reward"),
                "price", String.valueOf(m.get("fitcash").getAsInt()), "claim_enabled", count >= need && !claimed,
                "button_title", claimed ? "Claimed" : "Claim", "claim_url", r.root + "/fitsquad/claimvoucher/" + m.get("milestone").getAsInt(),
                "block_message", count >= need ? null : (need - count) + " more check-ins to unlock"));
            if (m.has("receipt_reward")) {
                items.add(receiptReward(st, u, r, m, count >= need ? null : (need - count) + " more check-ins to unlock"));
            }
            rewards.add(obj("title", str(m, "title"), "description", str(m, "reward"), "data", items));
        }
        out.add("post_register", obj("header", obj("text", count + " check-ins"), "milestones", obj("header", "Your milestones",
            "subheader", count + " check-ins so far", "data", milestones), "rewards", obj("header", "Rewards", "data", rewards),
            "past_check_in", obj("header", "Past check-ins", "subheader", count + " sessions", "clickable", count > 0)));
        return out;
    }

    private static JsonObject claimedVoucher(Store st, JsonObject u, int milestone) {
        for (JsonObject v : st.records("fitsquad_vouchers")) {
            if (v.get("customer_id").equals(u.get("_id")) && v.get("milestone").getAsInt() == milestone) {
                return v;
            }
        }
        return null;
    }

    /** Claims a reached milestone once: its wallet cash is credited and the voucher listed. */
    private static JsonObject claimVoucher(Store st, Req r) {
        JsonObject u = r.requireUser();
        int n = Integer.parseInt(r.var("milestone"));
        JsonObject m = null;
        for (JsonElement e : st.data.getAsJsonObject("fitsquad").getAsJsonArray("milestones")) {
            m = e.getAsJsonObject().get("milestone").getAsInt() == n ? e.getAsJsonObject() : m;
        }
        if (m == null || checkins(st, u).size() < m.get("count").getAsInt()) {
            throw new ApiError(400, "This milestone is not reached yet");
        }
        if (claimedVoucher(st, u, n) != null) {
            throw new ApiError(400, "This reward is already claimed");
        }
        st.addWallet(u.get("_id").getAsInt(), "CREDIT", m.get("fitcash").getAsInt(), "FitSquad: " + str(m, "title"), null);
        JsonObject v = obj("customer_id", u.get("_id"), "milestone", n);
        st.records("fitsquad_vouchers").add(v);
        JsonObject out = ok("Reward claimed");
        out.add("voucher_list", list(obj("header", "Milestone " + n + " reached", "sub_header", str(m, "title"), "coupon_title", str(m, "reward"),
            "coupon_text", "FS" + u.get("_id").getAsInt() + "M" + n, "coupon_subtext", "Added to your wallet", "coupon_image", "",
            "terms_text", "Wallet cash can be used on any booking")));
        return out;
    }

    /**
     * A milestone's reward that asks for a purchase receipt: its receipt_message (the upload sheet)
     * while reached and none is kept, then claimable once.
     */
    private static JsonObject receiptReward(Store st, JsonObject u, Req r, JsonObject m, String blockMessage) {
        JsonObject rr = m.getAsJsonObject("receipt_reward");
        JsonObject receipt = receipt(st, u, m.get("milestone").getAsInt());
        boolean claimed = receipt != null && receipt.has("claimed_at");
        return obj("title", str(rr, "title"), "price", String.valueOf(rr.get("fitcash").getAsInt()), "claim_enabled", blockMessage == null && !claimed,
            "button_title", claimed ? "Claimed" : "Claim", "claim_url", r.root + "/fitsquad/claimvoucher/" + m.get("milestone").getAsInt() + "/receipt",
            "receipt_message", blockMessage == null && receipt == null ? str(rr, "receipt_message") : null, "block_message", blockMessage);
    }

    /** The receipt the user uploaded for a milestone's reward, if any. */
    private static JsonObject receipt(Store st, JsonObject u, int milestone) {
        for (JsonObject x : st.records("/uploadreceiptloyalty")) {
            if (x.get("customer_id").equals(u.get("_id")) && x.get("milestone").getAsInt() == milestone) {
                return x;
            }
        }
        return null;
    }

    /**
     * A purchase receipt (the multipart file "image") for the first reached milestone whose reward
     * still waits for one: kept with its file, which makes that reward claimable.
     */
    static JsonObject uploadReceipt(Store st, Req r) {
        JsonObject u = r.requireUser();
        BackendServer.Upload image = r.files.get("image");
        if (image == null || image.bytes.length == 0) {
            throw new ApiError(400, "Please attach the receipt's image");
        }
        int count = checkins(st, u).size();
        for (JsonElement e : st.data.getAsJsonObject("fitsquad").getAsJsonArray("milestones")) {
            JsonObject m = e.getAsJsonObject();
            int n = m.get("milestone").getAsInt();
            if (m.has("receipt_reward") && count >= m.get("count").getAsInt() && receipt(st, u, n) == null) {
                r.body.addProperty("milestone", n);
                AccountApi.storeRecord(st, r, "/uploadreceiptloyalty"); // kept with its file
                return ok("Receipt uploaded. You may now claim " + str(m.getAsJsonObject("receipt_reward"), "title"));
            }
        }
        throw new ApiError(400, "No reward of yours is waiting for a receipt");
    }

    /** Claims a milestone's receipt reward once its receipt is kept: its wallet cash credited, the voucher listed. */
    private static JsonObject claimReceiptVoucher(Store st, Req r) {
        JsonObject u = r.requireUser();
        int n = Integer.parseInt(r.var("milestone"));
        JsonObject receipt = receipt(st, u, n);
        if (receipt == null) {
            throw new ApiError(400, "Upload your receipt to claim this reward");
        }
        if (receipt.has("claimed_at")) {
            throw new ApiError(400, "This reward is already claimed");
        }
        JsonObject rr = null;
        for (JsonElement e : st.data.getAsJsonObject("fitsquad").getAsJsonArray("milestones")) {
            rr = e.getAsJsonObject().get("milestone").getAsInt() == n ? e.getAsJsonObject().getAsJsonObject("receipt_reward") : rr;
        }
        st.addWallet(u.get("_id").getAsInt(), "CREDIT", rr.get("fitcash").getAsInt(), "FitSquad: " + str(rr, "title"), null);
        receipt.addProperty("claimed_at", Store.now());
        JsonObject out = ok("Reward claimed");
        out.add("voucher_list", list(obj("header", "Receipt accepted", "sub_header", str(rr, "title"), "coupon_title", str(rr, "title"),
            "coupon_text", "FS" + u.get("_id").getAsInt() + "M" + n + "R", "coupon_subtext", "Added to your wallet", "coupon_image", "",
            "terms_text", "Wallet cash can be used on any booking")));
        return out;
    }

    /**
     * The code scanned at a studio (its id or slug): the user's bookings there today not yet
     * attended, or, when there are none, a session to book now at the next free slot.
     */
    private static JsonObject unmarked(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject v = st.vendor(r.str("code"));
        if (v == null) {
            throw new ApiError(404, "This code is not a studio's check-in code");
        }
        String today = day(new Date());
        JsonArray options = new JsonArray();
        for (JsonObject t : st.trials.values()) {
            if (t.get("customer_id").equals(u.get("_id")) && t.get("finder_id").equals(v.get("_id")) && today.equals(str(t, "schedule_date"))
                    && "booked".equals(str(t, "status")) && !t.has("attended")) {
                options.add(obj("_id", t.get("_id"), "mark", false, "name", str(st.service(str(t, "service_id"))[1], "name"),
                    "subtitle", str(t, "schedule_slot"), "finder_id", v.get("_id"), "service_id", t.get("service_id"), "schedule_date", today));
            }
        }
        JsonObject bookings = obj("header", str(v, "title"), "title", options.size() > 0 ? "Mark your attendance" : "No booking today",
            "options", options, "new_booking", options.size() == 0);
        if (options.size() == 0) {
            JsonArray next = CatalogApi.nextClasses(st, Collections.singletonList(v));
            if (next.size() == 0) {
                throw new ApiError(404, "No sessions left today at " + str(v, "title"));
            }
            JsonObject c = next.get(0).getAsJsonObject();
            JsonObject[] vs = st.service(c.get("id").getAsString());
            JsonObject rc = null;
            for (JsonElement e : vs[1].getAsJsonArray("ratecards")) {
                rc = "workout session".equals(str(e.getAsJsonObject(), "type")) ? e.getAsJsonObject() : rc;
            }
            if (rc == null) {
                throw new ApiError(404, str(v, "title") + " sells no single sessions");
            }
            int pays = PassApi.covering(st, u, "online".equals(str(v, "session_type"))) == null ? CatalogApi.price(rc) : 0; // on her pass, nothing
            String when = str(c, "next_slot") + (today.equals(str(c, "schedule_date")) ? "" : " tomorrow");
            bookings.add("pop_up", obj("title", "Book a session", "message", "Book " + str(vs[1], "name") + " at " + when + " for Rs. " + pays + "?",
                "positivebtn", "Book", "negativebtn", "Not now", "options", obj("finder_id", v.get("_id"), "service_id", vs[1].get("_id"),
                    "ratecard_id", rc.get("_id"), "price", rc.get("price"), "special_price", CatalogApi.price(rc), "service_name", str(vs[1], "name"),
                    "schedule_date", str(c, "schedule_date"), "schedule_slot", str(c, "next_slot"), "type", "workout-session",
                    "customer_name", str(u, "name"), "customer_email", str(u, "email"), "customer_phone", str(u, "contact_no"))));
        }
        JsonObject out = ok(options.size() + " bookings to mark");
        out.add("response", obj("bookings", bookings));
        return out;
    }

    /** Marks the user's bookings whose options carry mark = true as attended; answers the milestone progress. */
    private static JsonObject markAttendance(Store st, Req r) {
        JsonObject u = r.requireUser();
        int marked = 0;
        String trial = null;
        for (Map.Entry<String, JsonElement> items : r.body.entrySet()) {
            for (JsonElement o : items.getValue().isJsonArray() ? items.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject opt = o.isJsonObject() ? o.getAsJsonObject() : new JsonObject();
                JsonObject t = opt.has("_id") ? st.trials.get(opt.get("_id").getAsInt()) : null;
                if (t != null && t.get("customer_id").equals(u.get("_id")) && opt.has("mark") && opt.get("mark").getAsBoolean()) {
                    t.addProperty("attended", true);
                    trial = t.get("_id").getAsString();
                    marked++;
                }
            }
        }
        if (marked == 0) {
            throw new ApiError(400, "Please pick the session you attended");
        }
        int count = checkins(st, u).size();
        JsonObject att = ok("Attendance marked");
        att.addProperty("header", "Checked in!");
        att.addProperty("sub_header_1", count + " check-ins so far");
        att.addProperty("sub_header_2", milestoneAt(st, count) > 0 ? "You reached milestone " + milestoneAt(st, count) : "Keep going");
        att.addProperty("trial_id", trial);
        JsonObject out = ok(marked + " sessions marked");
        out.add("response", att);
        return out;
    }

    /** Sum of the step counts in an uploaded activity body (any "steps"/"value" numbers inside). */
    private static long stepsIn(JsonElement e) {
        long sum = 0;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                sum += stepsIn(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                boolean count = x.getKey().toLowerCase().contains("step") || x.getKey().equals("value");
                sum += count && x.getValue().isJsonPrimitive() && x.getValue().getAsJsonPrimitive().isNumber() ? x.getValue().getAsLong() : stepsIn(x.getValue());
            }
        }
        return sum;
    }

    /**
     * Steps of each user per day: the tracker screen uploads the day's total, the background worker
     * the steps since its last sync; both count the same walking, so a day has the larger of the
     * highest total and the sum of the worker's uploads.
     */
    private static Map<Integer, Map<String, Long>> stepsByUser(Store st) {
        Map<String, long[]> days = new HashMap<>();
        for (JsonObject rec : st.records("steps")) {
            long[] d = days.computeIfAbsent(rec.get("customer_id").getAsInt() + " " + str(rec, "date"), k -> new long[2]);
            if (rec.get("total").getAsBoolean()) {
                d[0] = Math.max(d[0], rec.get("steps").getAsLong());
            } else {
                d[1] += rec.get("steps").getAsLong();
            }
        }
        Map<Integer, Map<String, Long>> out = new HashMap<>();
        for (Map.Entry<String, long[]> e : days.entrySet()) {
            String[] key = e.getKey().split(" ");
            out.computeIfAbsent(Integer.parseInt(key[0]), k -> new HashMap<>()).put(key[1], Math.max(e.getValue()[0], e.getValue()[1]));
        }
        return out;
    }

    private static JsonObject health(Store st, JsonObject u) {
        Map<String, Long> mine = stepsByUser(st).getOrDefault(u.get("_id").getAsInt(), new HashMap<>());
        long today = mine.getOrDefault(day(new Date()), 0L);
        long total = 0;
        for (long v : mine.values()) {
            total += v;
        }
        int goal = st.data.getAsJsonObject("fitsquad").get("step_goal").getAsInt();
        // The user's city this week: its members' steps and her rank among them.
        String since = day(new Date(System.currentTimeMillis() - 7 * DAY));
        List<Long> city = new ArrayList<>();
        long week = 0;
        for (Map.Entry<Integer, Map<String, Long>> e : stepsByUser(st).entrySet()) {
            long sum = 0;
            for (Map.Entry<String, Long> d : e.getValue().entrySet()) {
                sum += d.getKey().compareTo(since) >= 0 ? d.getValue() : 0;
            }
            week = e.getKey() == u.get("_id").getAsInt() ? sum : week;
            if (sum > 0 && java.util.Objects.equals(str(st.userById(e.getKey()), "city"), str(u, "city"))) {
                city.add(sum);
            }
        }
        int rank = 1;
        long cityTotal = 0;
        for (long v : city) {
            rank += v > week ? 1 : 0;
            cityTotal += v;
        }
        JsonObject c = st.find("cities", str(u, "city"));
        String cityName = c == null ? "Your city" : str(c, "name");
        return obj("personal_activity", obj("name", str(u, "name"), "header", "Your activity", "steps", total, "total_steps", String.valueOf(total),
            "steps_today", String.valueOf(today), "target", goal, "goal", String.valueOf(goal), "progress", (int) Math.min(100, today * 100 / goal),
            "achievement", today >= goal ? "Goal reached today" : (goal - today) + " steps to today's goal", "workout_steps_today", checkinsOn(st, u, day(new Date())) * 1000L,
            "text", checkins(st, u).size() + " sessions attended", "center_header", "Today", "share_info", "I walked %d steps today"),
            "company_stats", obj("header", cityName + " this week", "text", cityTotal + " steps by " + city.size() + (city.size() == 1 ? " member" : " members"),
                "progress", week == 0 ? 0 : (city.size() - rank + 1) * 100.0 / city.size(),
                "progress_text", week == 0 ? "Sync your steps to join the leaderboard" : "You are #" + rank + " of " + city.size(), "button_title", "View leaderboard"),
            "sync_time", parseDate(day(new Date())).getTime() / 1000);
    }

    private static int checkinsOn(Store st, JsonObject u, String date) {
        int n = 0;
        for (JsonObject t : checkins(st, u)) {
            n += date.equals(str(t, "schedule_date")) ? 1 : 0;
        }
        return n;
    }

    /** Days in a row up to today (or yesterday) with a session attended or the step goal met. */
    private static int streak(Store st, JsonObject u) {
        Map<String, Long> steps = stepsByUser(st).getOrDefault(u.get("_id").getAsInt(), new HashMap<>());
        int goal = st.data.getAsJsonObject("fitsquad").get("step_goal").getAsInt();
        int n = 0;
        Calendar c = Calendar.getInstance();
        for (int d = 0; d < 366; d++) {
            String date = day(c.getTime());
            boolean active = checkinsOn(st, u, date) > 0 || steps.getOrDefault(date, 0L) >= goal;
            if (!active && d > 0) {
                break;
            }
            n += active ? 1 : 0;
            c.add(Calendar.DATE, -1);
        }
        return n;
    }

    /** Users ranked by steps in the period and cities the filters pick (default: this week, all cities). */
    private static JsonObject leaderboard(Store st, Req r) {
        JsonObject me = r.user();
        String period = "This week";
        List<String> cities = new ArrayList<>();
        JsonElement filters = r.json("filters");
        for (JsonElement f : filters != null && filters.isJsonArray() ? filters.getAsJsonArray() : new JsonArray()) {
            for (JsonElement v : f.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject vo = v.getAsJsonObject();
                JsonArray picked = vo.has("data") ? vo.getAsJsonArray("data") : new JsonArray();
                if ("Period".equalsIgnoreCase(str(vo, "name")) && picked.size() > 0) {
                    period = picked.get(0).getAsString();
                } else if ("City".equalsIgnoreCase(str(vo, "name"))) {
                    picked.forEach(c -> cities.add(c.getAsString().toLowerCase()));
                }
            }
        }
        String since = day(new Date(System.currentTimeMillis() - ("This month".equals(period) ? 30 : "All time".equals(period) ? 3650 : 7) * DAY));
        List<long[]> ranks = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Long>> e : stepsByUser(st).entrySet()) {
            JsonObject u = st.userById(e.getKey());
            JsonObject city = st.find("cities", str(u, "city"));
            if (cities.isEmpty() || city != null && cities.contains(str(city, "name").toLowerCase())) {
                long sum = 0;
                for (Map.Entry<String, Long> d : e.getValue().entrySet()) {
                    sum += d.getKey().compareTo(since) >= 0 ? d.getValue() : 0;
                }
                ranks.add(new long[]{e.getKey(), sum});
            }
        }
        ranks.sort((a, b) -> Long.compare(b[1], a[1]));
        JsonArray users = new JsonArray();
        for (int i = 0; i < ranks.size(); i++) {
            JsonObject u = st.userById((int) ranks.get(i)[0]);
            boolean self = me != null && me.get("_id").equals(u.get("_id"));
            users.add(obj("name", self ? "You" : str(u, "name"), "rank", String.valueOf(i + 1), "steps", String.valueOf(ranks.get(i)[1]),
                "top", i < 3, "image", str(u, "picture"), "self_color", self ? "#FFC107" : null, "show_dots", false));
        }
        JsonArray cityNames = new JsonArray();
        st.list("cities").forEach(c -> cityNames.add(str(c.getAsJsonObject(), "name")));
        JsonArray options = list(obj("name", "Period", "data", list("This week", "This month", "All time")), obj("name", "City", "data", cityNames));
        JsonObject out = ok(users.size() + " on the leaderboard");
        out.add("data", obj("title", "Leaderboard: " + period.toLowerCase(), "users", users, "buildingLeaderboard", false,
            "filters", list(obj("header", "Filter", "values", options)), "selected_filters", filters == null ? new JsonArray() : filters,
            "no_result_title", users.size() == 0 ? "No steps yet" : null, "no_result_text", users.size() == 0 ? "Sync your steps to join" : null,
            "earnsteps", obj("title", "Earn steps", "description", "Every session you attend and every step you walk counts")));
        return out;
    }
}
