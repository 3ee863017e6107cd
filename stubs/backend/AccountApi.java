/*
 * Backend stand-in, the account: profile and preference updates, wallet summary, rewards (list,
 * offers, claim), reviews and ratings, bookmarks, the referral code, and the minor endpoints that
 * store what the app posts and list it back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.AuthApi.str;
import static backend.BackendServer.ok;

final class AccountApi {

    /** Endpoints whose posts are stored as records of the signed-in user (or of no one). */
    private static final String[] RECORDS = {"/app/installs", "/apicrashlogs", "/customer/addregid", "/email/requestcallback",
        "/landingpage/callback", "/feedbackfromcustomer", "/posttrialaction/customer", "/notifylocation", "/updatefreshchatid",
        "/customer/storedob", "/customer/enablereliancecampaign", "/storebooktrialhealthytiffinfree", "/storebooktrialhealthytiffin",
        "/invitefortrial", "/inviteformembership",
        "/uploadreceiptloyalty", "/addvideoworkoutlike", "/addvideoworkoutcount",
        "/createpaymentpaypal", "/landing"};

    /** Days after the order in which a membership's rewards may be claimed. */
    private static final int REWARD_DAYS = 90;

    /** Reward types claimed as a voucher of sessions (CustomerRewardsListAdapter.sessionTypes). */
    private static final List<String> SESSIONS = java.util.Arrays.asList("session", "swimming_sessions", "sessions");

    private AccountApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("POST", "/customer/update", r -> update(st, r));
        s.route("GET", "/listwalletsummary", r -> walletSummary(st, r));
        s.route("GET", "/customer/myrewardsv1/list/{offset}/{limit}", r -> {
            JsonObject u = r.requireUser();
            JsonArray mine = new JsonArray();
            for (JsonObject m : st.myRewards) {
                if (m.get("customer_id").getAsInt() == u.get("_id").getAsInt()) {
                    JsonObject c = m.deepCopy(); // days left to claim it (myRewards.Datum; 0 = expired)
                    long left = CatalogApi.parseDate(str(m, "valid_till")).getTime() - CatalogApi.parseDate(null).getTime();
                    c.addProperty("validity_in_days", Math.max(0, (int) Math.ceil(left / 86400000.0)));
                    c.addProperty("expiry_date", "Valid till " + str(m, "valid_till"));
                    mine.add(c);
                }
            }
            JsonObject out = ok(mine.size() + " rewards");
            JsonArray page = page(mine, Integer.parseInt(r.var("offset")), Integer.parseInt(r.var("limit")));
            out.add("myrewards", page);
            out.add("data", page);
            out.addProperty("total", mine.size());
            return out;
        });
        s.route("POST", "/getrewardoffers", r -> {
            JsonObject[] vsr = st.ratecard(r.num(0, "ratecard_id"));
            int amount = vsr == null ? r.num(0, "amount") : CatalogApi.price(vsr[2]);
            JsonObject out = ok("Rewards");
            out.add("rewards", rewardsFor(st, amount));
            out.addProperty("amount", amount);
            return out;
        });
        s.route("GET", "/getmembershipseerewards/{ratecard}", r -> {
            JsonObject[] vsr = st.ratecard(Integer.parseInt(r.var("ratecard")));
            if (vsr == null) {
                throw new ApiError(404, "No such rate card");
            }
            JsonObject out = ok("Rewards");
            out.add("rewards", rewardsFor(st, CatalogApi.price(vsr[2])));
            return out;
        });
        s.route("POST", "/customer/capturemyreward", r -> claimReward(st, r));
        // claims posted to paths that RECORDS lists too: routed first, so these answer the posts (RECORDS' GET lists them)
        s.route("POST", "/landing", r -> trainerAtHome(st, r));
        s.route("POST", "/storebooktrialhealthytiffin", r -> tiffinBooked(st, r));
        s.route("POST", "/uploadreceiptloyalty", r -> LiveApi.uploadReceipt(st, r));
        s.route("POST", "/customer/addreview", r -> addReview(st, r));
        s.route("GET", "/reviewlisting/{finder}", r -> reviewListing(st, r, r.num(0, "from", "offset"), r.num(20, "size", "limit")));
        s.route("GET", "/reviewlisting/{finder}/{offset}/{limit}",
            r -> reviewListing(st, r, Integer.parseInt(r.var("offset")), Integer.parseInt(r.var("limit"))));
        s.route("GET", "/getdetailrating", r -> {
            JsonObject v = CatalogApi.vendorOr404(st, r.str("finder_id"));
            JsonObject out = ok("Rating");
            JsonArray aspects = new JsonArray();
            for (JsonElement a : st.list("rating_aspects")) {
                aspects.add(str(a.getAsJsonObject(), "name"));
            }
            out.add("detail_rating", aspects);
            out.addProperty("average_rating", CatalogApi.rating(st, v));
            return out;
        });
        s.route("GET", "/customer/myreviews/{offset}/{limit}", r -> myReviews(st, r));
        s.route("GET", "/customer/dietplan", r -> {
            JsonObject u = r.requireUser();
            for (JsonElement e : st.list("diet_plans")) {
                if (e.getAsJsonObject().get("customer_id").getAsInt() == u.get("_id").getAsInt()) {
                    JsonObject out = ok("Diet plan");
                    out.add("data", e.deepCopy());
                    return out;
                }
            }
            throw new ApiError(404, "Your diet plan shows here once a nutritionist has made it");
        });
        s.route("GET", "/updatebookmarks/{customer}/{finder}", r -> bookmark(st, r, true));
        s.route("GET", "/updatebookmarks/{customer}/{finder}/remove", r -> bookmark(st, r, false));
        s.route("GET", "/bookmarks/{customer}", r -> bookmarkList(st, r.requireUser()));
        s.route("POST", "/refundRequest", r -> refund(st, r, false));
        s.route("POST", "/processRefund", r -> refund(st, r, true));
        s.route("GET", "/customer/reactionreview/{booktrial}", r -> reactionReview(st, r));
        s.route("GET", "/getreferralcode", r -> referral(st, r));
        s.route("GET", "/getreferralscreendata", r -> referral(st, r));
        s.route("POST", "/apply/promotioncode", r -> promotionCode(st, r));
        for (String p : RECORDS) {
            s.route("POST", p, r -> storeRecord(st, r, p));
            s.route("GET", p, r -> listRecords(st, r, p));
        }
    }

    private static JsonObject update(Store st, Req r) {
        JsonObject u = r.requireUser();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String k = e.getKey();
            if (!k.equals("_id") && !k.equals("password") && !k.equals("email") && !e.getValue().isJsonNull()) {
                u.add(k, e.getValue().deepCopy());
            }
        }
        JsonObject out = ok("Profile updated");
        out.add("customer", AuthApi.customer(st, u));
        return out;
    }

    private static JsonObject walletSummary(Store st, Req r) {
        JsonObject u = r.requireUser();
        int id = u.get("_id").getAsInt();
        JsonArray entries = new JsonArray();
        for (int i = st.wallet.size() - 1; i >= 0; i--) {
            JsonObject w = st.wallet.get(i);
            if (w.get("customer_id").getAsInt() == id) {
                entries.add(w.deepCopy());
            }
        }
        JsonObject out = ok("Wallet");
        out.addProperty("balance", st.walletBalance(id));
        out.addProperty("wallet_balance", st.walletBalance(id));
        JsonObject plus = new JsonObject();
        plus.addProperty("balance", st.walletBalance(id));
        JsonObject info = new JsonObject();
        info.addProperty("description", "Use your wallet balance on any booking");
        plus.add("info", info);
        out.add("fitcash_plus", plus);
        out.add("data", entries);
        return out;
    }

    /** Rewards of the catalogue open to an order of the given amount. */
    private static JsonArray rewardsFor(Store st, int amount) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("rewards")) {
            if (e.getAsJsonObject().get("min_amount").getAsInt() <= amount) {
                JsonObject rw = e.getAsJsonObject().deepCopy(); // as rewards.Reward: id, quantity, payload.amount
                rw.add("id", rw.get("_id"));
                rw.addProperty("quantity", rw.has("quantity") ? rw.get("quantity").getAsInt() : 1);
                rw.add("payload", BackendServer.obj("amount", rw.get("value")));
                out.add(rw);
            }
        }
        return out;
    }

    /**
     * A successful paid order of a membership earns the rewards its amount opens. Its wallet cash is
     * credited at once, the reward listed as claimed.
     */
    static void grantRewards(Store st, JsonObject u, JsonObject order) {
        if (!"membership".equalsIgnoreCase(str(order, "type"))) {
            return;
        }
        for (JsonElement e : rewardsFor(st, order.get("amount").getAsInt() + order.get("wallet_amount").getAsInt() + order.get("coupon_discount").getAsInt())) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("reward_id", m.get("_id").getAsInt());
            m.addProperty("_id", st.newId());
            m.addProperty("customer_id", u.get("_id").getAsInt());
            m.addProperty("order_id", order.get("orderid").getAsInt());
            m.addProperty("finder_name", m.has("finder_name") ? str(m, "finder_name") : str(order, "finder_name")); // a reward of its own store names it
            m.addProperty("id", m.get("_id").getAsInt());
            m.addProperty("claimed", 0); // how many of its quantity are claimed (myRewards.Datum)
            if ("cashback".equalsIgnoreCase(str(m, "reward_type"))) {
                st.addWallet(u.get("_id").getAsInt(), "CREDIT", m.get("value").getAsInt(), "Reward: " + str(m, "title"), order.get("orderid").getAsInt());
                m.add("claimed", m.get("quantity"));
            }
            m.addProperty("status", m.get("claimed").getAsInt() >= m.get("quantity").getAsInt() ? "1" : "0"); // "1": claimed
            m.addProperty("valid_till", CatalogApi.day(new Date(System.currentTimeMillis() + REWARD_DAYS * 86400000L)));
            st.myRewards.add(m);
        }
    }

    private static JsonObject myReward(Store st, JsonObject u, int id) {
        for (JsonObject m : st.myRewards) {
            if (m.get("_id").getAsInt() == id && m.get("customer_id").getAsInt() == u.get("_id").getAsInt()) {
                return m;
            }
        }
        throw new ApiError(404, "No such reward");
    }

    /** One of the reward's quantity claimed, with what the claim posted (kept in claims); a used-up reward is refused. */
    private static void use(JsonObject m, Req r) {
        use(m, r.body);
    }

    private static void use(JsonObject m, JsonObject claim) {
        int claimed = m.get("claimed").getAsInt() + 1;
        if (claimed > m.get("quantity").getAsInt()) {
            throw new ApiError(400, "This reward is already claimed");
        }
        m.addProperty("claimed", claimed);
        m.addProperty("status", claimed >= m.get("quantity").getAsInt() ? "1" : "0");
        m.addProperty("claimed_at", Store.now());
        if (!m.has("claims")) {
            m.add("claims", new JsonArray());
        }
        m.getAsJsonArray("claims").add(claim.deepCopy());
    }

    /**
     * The user's unlocked session reward whose voucher code this is, with sessions left, as a coupon
     * taking off one session of the rate card; null for any other code.
     */
    static JsonObject voucherCoupon(Store st, JsonObject u, String code, JsonObject ratecard) {
        for (JsonObject m : st.myRewards) {
            if (m.get("customer_id").equals(u.get("_id")) && m.has("coupon_details") && m.get("claimed").getAsInt() < m.get("quantity").getAsInt()
                    && str(m.getAsJsonArray("coupon_details").get(0).getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return BackendServer.obj("code", code.toUpperCase(java.util.Locale.ROOT), "discount_percent", 100, "max_discount", CatalogApi.price(ratecard),
                    "min_amount", 0, "description", "One session of your reward: " + str(m, "title"), "myreward_id", m.get("_id"));
            }
        }
        return null;
    }

    /** A session of the reward used by the order that its voucher paid for. */
    static void voucherUsed(Store st, JsonObject u, JsonObject order) {
        use(myReward(st, u, order.get("myreward_coupon").getAsInt()), BackendServer.obj("order_id", order.get("orderid")));
    }

    /** A claim of the reward myreward_id; a session reward's claim unlocks its voucher. */
    static JsonObject claimReward(Store st, Req r) {
        JsonObject m = myReward(st, r.requireUser(), r.num(0, "myreward_id", "_id", "reward_id"));
        if (SESSIONS.contains(str(m, "reward_type"))) {
            return unlockVoucher(m);
        }
        use(m, r);
        JsonObject out = ok("Reward claimed: " + str(m, "title"));
        out.add("myreward", m.deepCopy());
        return out;
    }

    /**
     * A session reward's voucher (UnlockVoucherResponse): its coupon, made on the first unlock and
     * kept on the reward, the button's new word and the link to book its sessions by.
     */
    private static JsonObject unlockVoucher(JsonObject m) {
        if (!m.has("coupon_details")) {
            String code = str(m, "reward_type").replaceAll("[^a-z]", "").substring(0, 4).toUpperCase(java.util.Locale.ROOT) + m.get("_id").getAsInt();
            m.add("coupon_details", BackendServer.list(BackendServer.obj("code", code, "quantity", m.get("quantity"), "claimed", m.get("claimed"),
                "text", "Code " + code, "usage_text", m.get("quantity").getAsInt() + " " + str(m, "quantity_type") + ": use the code while booking")));
            m.addProperty("cta", "Book Now");
            m.addProperty("unlocked_at", Store.now());
        }
        JsonArray coupons = m.getAsJsonArray("coupon_details");
        JsonObject out = ok("Voucher code " + str(coupons.get(0).getAsJsonObject(), "code") + " unlocked");
        out.add("coupon_detail", coupons.deepCopy());
        out.add("cta", m.get("cta"));
        out.add("url", m.get("deep_link_url"));
        return out;
    }

    /** A personal trainer at home asked for (a landing-page capture): kept as a record, the reward it names claimed. */
    private static JsonObject trainerAtHome(Store st, Req r) {
        if (r.num(0, "reward_id") > 0) {
            use(myReward(st, r.requireUser(), r.num(0, "reward_id")), r);
        }
        return storeRecord(st, r, "/landing");
    }

    /**
     * The order claiming a reward (a healthy tiffin trial of the vendor and meal picked), free: what
     * it is written into the quote, its product's name. A used-up reward is refused.
     */
    static String rewardOrder(Store st, Req r, JsonObject q) {
        JsonObject m = myReward(st, r.requireUser(), r.num(0, "myreward_id"));
        if (m.get("claimed").getAsInt() >= m.get("quantity").getAsInt()) {
            throw new ApiError(400, "This reward is already claimed");
        }
        JsonObject v = CatalogApi.vendorOr404(st, r.str("finder_id"));
        q.addProperty("type", r.str("type"));
        q.addProperty("myreward_id", m.get("_id").getAsInt());
        q.addProperty("finder_id", v.get("_id").getAsInt());
        q.addProperty("finder_name", str(v, "title"));
        q.addProperty("service_name", r.str("service_name"));
        q.addProperty("start_date", r.str("preferred_starting_date"));
        return str(m, "title") + " - " + r.str("service_name");
    }

    /** The healthy tiffin trial of a settled order of the user (a free one settled by this report): kept as a record, the reward its order claims used. */
    private static JsonObject tiffinBooked(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject order = st.orders.get(r.num(0, "order_id"));
        if (order == null || !order.get("customer_id").equals(u.get("_id"))) {
            throw new ApiError(404, "No such order");
        }
        if (!"success".equals(str(order, "status")) && (order.get("amount_final").getAsInt() > 0 || !"success".equals(r.str("status")))) {
            throw new ApiError(402, "This order is not paid");
        }
        BookingApi.complete(st, order);
        if (order.has("myreward_id")) {
            use(myReward(st, u, order.get("myreward_id").getAsInt()), r);
        }
        JsonObject out = storeRecord(st, r, "/storebooktrialhealthytiffin");
        out.addProperty("message", "Your " + str(order, "service_name") + " from " + str(order, "finder_name") + " starts on " + str(order, "start_date"));
        return out;
    }

    private static JsonObject addReview(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject v = CatalogApi.vendorOr404(st, r.str("finder_id"));
        int rating = r.num(0, "rating");
        if (rating < 1 || rating > 5) {
            throw new ApiError(400, "Please rate between 1 and 5");
        }
        JsonObject rv = null;
        for (JsonObject x : st.reviews) {
            if (x.get("finder_id").getAsInt() == v.get("_id").getAsInt() && x.get("customer_id").getAsInt() == u.get("_id").getAsInt()) {
                rv = x;
            }
        }
        if (rv == null) {
            rv = new JsonObject();
            rv.addProperty("_id", st.newId());
            st.reviews.add(rv);
        }
        rv.addProperty("finder_id", v.get("_id").getAsInt());
        rv.addProperty("customer_id", u.get("_id").getAsInt());
        rv.addProperty("customer_name", str(u, "name"));
        rv.addProperty("rating", rating);
        rv.addProperty("description", r.str("description", "review"));
        JsonElement detail = r.json("detail_rating");
        if (detail != null) {
            rv.add("detail_rating", detail.deepCopy());
        }
        rv.addProperty("created_at", Store.now());
        JsonObject t = st.trials.get(r.num(0, "booktrialid"));
        if (t != null && t.get("customer_id").equals(u.get("_id"))) {
            t.addProperty("reviewed", true); // the home's review block asks no more for this session
        }
        JsonObject out = ok("Thank you for your review");
        out.add("review", rv.deepCopy());
        out.addProperty("average_rating", CatalogApi.rating(st, v));
        return out;
    }

    /** The user's own reviews, newest first, each with its vendor (the shape of MyReviews.Review). */
    private static JsonObject myReviews(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonArray mine = new JsonArray();
        for (int i = st.reviews.size() - 1; i >= 0; i--) {
            JsonObject rv = st.reviews.get(i);
            if (rv.get("customer_id").getAsInt() == u.get("_id").getAsInt()) {
                JsonObject v = CatalogApi.vendorOr404(st, rv.get("finder_id").getAsString());
                JsonObject f = new JsonObject();
                for (String k : new String[]{"_id", "slug", "title", "coverimage", "commercial_type_status"}) {
                    f.add(k, v.get(k).deepCopy());
                }
                f.addProperty("finder_coverimage", str(v, "coverimage"));
                JsonObject out = rv.deepCopy();
                out.add("finder", f);
                out.add("customer", AuthApi.customer(st, u));
                out.addProperty("updated_at", str(rv, "created_at"));
                mine.add(out);
            }
        }
        JsonObject out = ok(mine.size() + " reviews");
        out.add("reviews", page(mine, Integer.parseInt(r.var("offset")), Integer.parseInt(r.var("limit"))));
        return out;
    }

    /** A vendor's reviews, a page of them from an offset (MyReviewsFragment pages them as /{offset}/{limit}). */
    private static JsonObject reviewListing(Store st, Req r, int from, int size) {
        JsonObject v = CatalogApi.vendorOr404(st, r.var("finder"));
        JsonObject out = ok("Reviews");
        out.add("reviews", reviewsOf(st, v.get("_id").getAsInt(), from, size));
        out.addProperty("average_rating", CatalogApi.rating(st, v));
        out.addProperty("total_rating_count", CatalogApi.reviewCount(st, v));
        return out;
    }

    static JsonArray reviewsOf(Store st, int finderId, int from, int size) {
        JsonArray all = new JsonArray();
        for (int i = st.reviews.size() - 1; i >= 0; i--) {
            if (st.reviews.get(i).get("finder_id").getAsInt() == finderId) {
                JsonObject rv = st.reviews.get(i).deepCopy();
                JsonObject u = st.userById(rv.get("customer_id").getAsInt());
                // the reviewer as the review adapters read her (VendorDetailOutputModelNew.Review.customer)
                rv.add("customer", BackendServer.obj("name", str(rv, "customer_name"), "picture", u == null ? "" : str(u, "picture")));
                rv.addProperty("updated_at", str(rv, "created_at")); // the date MyReviewsAdapter shows
                all.add(rv);
            }
        }
        return page(all, from, size);
    }

    static JsonArray page(JsonArray all, int from, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonArray bookmarks(JsonObject user) {
        if (!user.has("bookmarks")) {
            user.add("bookmarks", new JsonArray());
        }
        return user.getAsJsonArray("bookmarks");
    }

    private static JsonObject bookmark(Store st, Req r, boolean add) {
        JsonObject u = r.requireUser();
        JsonObject v = CatalogApi.vendorOr404(st, r.var("finder"));
        JsonArray b = bookmarks(u);
        b.remove(v.get("_id"));
        if (add) {
            b.add(v.get("_id"));
        }
        return bookmarkList(st, u);
    }

    private static JsonObject bookmarkList(Store st, JsonObject u) {
        List<JsonObject> vendors = new ArrayList<>();
        for (JsonElement id : bookmarks(u)) {
            vendors.add(st.vendor(id.getAsString()));
        }
        JsonObject out = ok(vendors.size() + " favourites");
        out.add("bookmarks", bookmarks(u).deepCopy());
        JsonArray finders = BackendServer.arr(CatalogApi.cards(st, vendors));
        for (int i = 0; i < finders.size(); i++) {
            JsonObject f = finders.get(i).getAsJsonObject();
            // Bookmarksfinder reads location as an object {name}, offerings as [{name}] (the services)
            JsonObject loc = new JsonObject();
            loc.addProperty("name", str(f, "location"));
            f.add("location", loc);
            JsonArray offerings = new JsonArray();
            for (JsonElement se : vendors.get(i).getAsJsonArray("services")) {
                offerings.add(BackendServer.obj("name", str(se.getAsJsonObject(), "name")));
            }
            f.add("offerings", offerings);
        }
        out.add("bookmarksfinders", finders);
        return out;
    }

    private static JsonObject referral(Store st, Req r) {
        JsonObject u = r.requireUser();
        String name = str(u, "name") == null ? "FIT" : str(u, "name").replaceAll("[^A-Za-z]", "").toUpperCase();
        String code = (name.length() > 4 ? name.substring(0, 4) : name) + u.get("_id").getAsInt();
        JsonObject out = ok("Referral");
        out.addProperty("referral_code", code);
        out.addProperty("code", code);
        out.addProperty("share_message", "Join me on the app with my code " + code + " and we both earn wallet cash");
        // the rest of the referral screen (ReferAndEarnResponse)
        JsonObject terms = st.data.getAsJsonObject("referral");
        out.addProperty("header", "Refer a friend: you get Rs. " + terms.get("referrer_cash").getAsInt() + ", your friend Rs. "
            + terms.get("friend_cash").getAsInt());
        out.addProperty("customer_id", u.get("_id").getAsInt());
        out.addProperty("image", "");
        out.addProperty("pass_holding", PassApi.currentPass(st, u) != null);
        out.addProperty("footer_text", "Up to " + terms.get("max_referrals").getAsInt() + " referrals");
        JsonObject invite = new JsonObject();
        invite.addProperty("text", "Invite friends");
        invite.addProperty("url", "/termsandconditions/referral");
        out.add("invitation", invite);
        out.add("refered_data", new JsonArray());
        // the screen of a user without a pass (ReferAndEarnResponse.body, info): the code, stats and how it works
        int joined = 0;
        for (JsonObject x : st.users) {
            joined += code.equalsIgnoreCase(str(x, "referral_code")) ? 1 : 0;
        }
        JsonObject body = new JsonObject();
        body.addProperty("section1", "Invite friends with your code. You get Rs. " + terms.get("referrer_cash").getAsInt()
            + " in your wallet when a friend books, your friend gets Rs. " + terms.get("friend_cash").getAsInt() + " on joining.");
        body.add("section2", BackendServer.obj("header", code, "button_text", "Invite friends"));
        body.add("section3", BackendServer.obj("header", "Your stats", "enabled", joined > 0,
            "data", BackendServer.list(joined + " friends joined", (terms.get("max_referrals").getAsInt() - joined) + " referrals left")));
        JsonArray steps = new JsonArray();
        steps.add(BackendServer.obj("type", "step", "line1", "Share your code " + code, "line2", "with your friends", "text", "1"));
        steps.add(BackendServer.obj("type", "step", "line1", "Your friend joins", "line2", "and gets Rs. " + terms.get("friend_cash").getAsInt(), "text", "2"));
        steps.add(BackendServer.obj("type", "step", "line1", "Your friend books", "line2", "you get Rs. " + terms.get("referrer_cash").getAsInt(), "text", "3"));
        body.add("section4", BackendServer.obj("header", "How it works", "data", steps));
        out.add("body", body);
        out.add("info", BackendServer.obj("header", "Terms", "data", BackendServer.list(
            "Rs. " + terms.get("referrer_cash").getAsInt() + " for each friend who books, up to " + terms.get("max_referrals").getAsInt() + " friends",
            "Your friend gets Rs. " + terms.get("friend_cash").getAsInt() + " on joining with your code")));
        return out;
    }

    /** A promotion code of the data set (PromoResultModel): its wallet cash credited to the user once, and its message. */
    private static JsonObject promotionCode(Store st, Req r) {
        JsonObject u = r.requireUser();
        String code = r.str("code") == null ? "" : r.str("code").trim();
        for (JsonElement e : st.list("promotion_codes")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "code").equalsIgnoreCase(code)) {
                for (JsonObject used : st.records("/apply/promotioncode")) {
                    if (used.get("customer_id").equals(u.get("_id")) && str(used, "code").equals(str(p, "code"))) {
                        throw new ApiError(400, "You have already used the code " + str(p, "code"));
                    }
                }
                st.records("/apply/promotioncode").add(BackendServer.obj("code", str(p, "code"), "customer_id", u.get("_id"), "created_at", Store.now()));
                st.addWallet(u.get("_id").getAsInt(), "CREDIT", p.get("cash").getAsInt(), "Promo code " + str(p, "code"), null);
                return ok(str(p, "message"));
            }
        }
        throw new ApiError(400, "The promo code " + code + " is not valid");
    }

    /**
     * The refund of a paid membership order of the user: the part of the price for the days not yet
     * passed. Asked (refundRequest: the screen) or done (processRefund: to the wallet, once).
     */
    private static JsonObject refund(Store st, Req r, boolean process) {
        JsonObject u = r.requireUser();
        JsonObject o = st.orders.get(r.num(0, "order_id"));
        if (o == null || o.get("customer_id").getAsInt() != u.get("_id").getAsInt() || !"membership".equalsIgnoreCase(str(o, "type"))) {
            throw new ApiError(404, "No such membership");
        }
        if (!"success".equals(str(o, "status"))) {
            throw new ApiError(400, "refunded".equals(str(o, "status")) ? "This membership is already refunded" : "This membership is not paid");
        }
        long start = CatalogApi.parseDate(str(o, "start_date")).getTime() / 86400000L;
        long days = Math.max(1, CatalogApi.parseDate(str(o, "end_date")).getTime() / 86400000L - start);
        long passed = Math.min(days, Math.max(0, CatalogApi.parseDate(CatalogApi.day(new Date())).getTime() / 86400000L - start));
        int paid = o.get("amount").getAsInt() + o.get("wallet_amount").getAsInt();
        int back = (int) (paid * (days - passed) / days);
        if (process) {
            o.addProperty("status", "refunded");
            st.addWallet(u.get("_id").getAsInt(), "CREDIT", back, "Refund of " + str(o, "productinfo"), o.get("orderid").getAsInt());
            JsonObject out = ok("Rs. " + back + " has been added to your wallet");
            out.addProperty("title", "Refund done");
            return out;
        }
        JsonObject d = new JsonObject();
        d.addProperty("header", "Refund");
        d.addProperty("title", "How it works");
        d.add("refund_data", BackendServer.list(BackendServer.obj("title", "Steps", "text", BackendServer.list(
            "The days not yet passed are refunded", "The amount goes to your wallet at once", "The membership ends today"))));
        JsonArray summary = new JsonArray();
        summary.add(BackendServer.obj("field", "Amount paid", "value", "Rs. " + paid, "refund_value", false));
        summary.add(BackendServer.obj("field", "Refund", "value", "Rs. " + back, "refund_value", true));
        d.add("refund_details", BackendServer.obj("header", "Refund summary", "title", str(o, "productinfo"), "summary", summary,
            "note", "Valid " + str(o, "start_date") + " to " + str(o, "end_date")));
        d.add("terms", BackendServer.obj("title", "Terms", "text", BackendServer.list("A refunded membership can't be used again")));
        d.add("refund_action", BackendServer.obj("btn_text", "Request refund", "message", "Rs. " + back + " will be added to your wallet and the membership ends.",
            "confirm_btn", "Refund", "cancel_btn", "Cancel"));
        JsonObject out = ok("Refund");
        out.add("data", d);
        return out;
    }

    /**
     * The paid session packs among the user's orders (not the orders of sessions a pack paid), as
     * their cards (sessionpacks.SessionPacks): sessions left of those bought.
     */
    static JsonObject sessionPacks(Store st, JsonObject orders) {
        JsonArray packs = new JsonArray();
        for (JsonElement e : orders.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!"success".equals(str(o, "status")) || o.has("pack_order_id")) {
                continue;
            }
            int bought = o.has("customer_quantity") ? o.get("customer_quantity").getAsInt() : 1;
            int used = BookingApi.packUsed(st, o);
            JsonObject p = o.deepCopy();
            p.addProperty("title", str(o, "finder_name"));
            p.addProperty("no_of_sessions", String.valueOf(bought));
            p.addProperty("sessions_left", String.valueOf(bought - used));
            p.addProperty("left_text", "sessions left");
            p.addProperty("total_session_text", "of " + bought + " " + str(o, "service_name") + " sessions");
            p.addProperty("valid_text", "Valid till");
            p.addProperty("valid_date", str(o, "end_date"));
            p.addProperty("subscription_text", "Pack code");
            p.addProperty("button_title", bought > used ? "Book a session" : "Buy again");
            p.addProperty("button_type", bought > used ? "book" : "buy");
            p.add("finder", BackendServer.obj("_id", o.get("finder_id"), "slug", str(o, "finder_slug"), "title", str(o, "finder_name")));
            // the service its sessions are booked on (the service page the card's book button opens)
            p.add("service", BackendServer.obj("slug", str(st.service(o.get("service_id").getAsString())[1], "slug")));
            p.addProperty("session_type", "workout-session");
            packs.add(p);
        }
        JsonObject out = ok(packs.size() + " session packs");
        out.add("data", packs);
        return out;
    }

    /** The reaction review screen of a booking of the user (ReactionReviewMain): the app's four faces, each with its rating. */
    private static JsonObject reactionReview(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject t = st.trials.get(Integer.parseInt("0" + r.var("booktrial").replaceAll("\\D", "")));
        if (t == null || t.get("customer_id").getAsInt() != u.get("_id").getAsInt()) {
            throw new ApiError(404, "No such booking");
        }
        JsonObject v = st.vendor(t.get("finder_id").getAsString());
        JsonArray faces = new JsonArray();
        String[] words = {"Terrible", "Bad", "Good", "Loved it"}; // the app's four faces
        int[] ratings = {1, 2, 4, 5};
        for (int i = 0; i < words.length; i++) {
            faces.add(BackendServer.obj("_id", i + 1, "rating", ratings[i], "rate_text", words[i], "rate_subtext", "Tell us more about " + str(v, "title"),
                "success_title", "Thank you", "success_text", "Your review of " + str(v, "title") + " is published", "reasons", new JsonArray()));
        }
        JsonObject out = ok("Review");
        out.addProperty("header", "How was your session at " + str(v, "title") + "?");
        out.addProperty("title", "Rate your session");
        out.add("data", faces);
        out.add("finder_id", t.get("finder_id"));
        out.add("service_id", t.get("service_id"));
        out.add("booktrialid", t.get("_id"));
        out.addProperty("schedule_date_time_text", str(t, "schedule_date") + " " + str(t, "schedule_slot"));
        return out;
    }

    static JsonObject storeRecord(Store st, Req r, String name) {
        JsonObject u = r.user();
        JsonObject rec = r.body.deepCopy();
        for (Map.Entry<String, String> q : r.query.entrySet()) {
            if (!rec.has(q.getKey())) {
                rec.addProperty(q.getKey(), q.getValue());
            }
        }
        for (Map.Entry<String, Upload> f : r.files.entrySet()) { // a multipart post's files, kept with it
            rec.add(f.getKey(), BackendServer.obj("file_name", f.getValue().name, "size", f.getValue().bytes.length,
                "content", Base64.getEncoder().encodeToString(f.getValue().bytes)));
        }
        int id = st.newId();
        rec.addProperty("_id", id);
        rec.addProperty("customer_id", u == null ? 0 : u.get("_id").getAsInt());
        rec.addProperty("created_at", Store.now());
        st.records(name).add(rec);
        JsonObject out = ok("Saved");
        out.addProperty("_id", id);
        JsonObject capture = new JsonObject();
        capture.addProperty("_id", String.valueOf(id));
        out.add("capture", capture);
        return out;
    }

    private static JsonObject listRecords(Store st, Req r, String name) {
        JsonObject u = r.user();
        int uid = u == null ? 0 : u.get("_id").getAsInt();
        JsonArray mine = new JsonArray();
        for (JsonObject rec : st.records(name)) {
            if (rec.get("customer_id").getAsInt() == uid) {
                mine.add(rec.deepCopy());
            }
        }
        JsonObject out = ok(mine.size() + " records");
        out.add("data", mine);
        return out;
    }
}
