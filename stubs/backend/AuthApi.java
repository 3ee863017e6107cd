/*
 * Backend stand-in, sign-up and sign-in: e-mail/password, social identities, phone and corporate
 * OTPs (temp ids), password recovery, and the customer record behind a token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import static backend.BackendServer.ok;

final class AuthApi {

    private AuthApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("POST", "/customerregister", r -> registerUser(st, r, null));
        s.route("POST", "/corporatecustomerregister", r -> registerUser(st, r, r.str("corporate_email", "email")));
        s.route("POST", "/customerlogin", r -> login(st, r));
        s.route("POST", "/setdefaultaccount", r -> {
            JsonObject u = st.userBy("email", r.str("email"));
            if (u == null) {
                throw new ApiError(404, "No account for this email");
            }
            return withToken(st, ok("Default account set"), u);
        });
        s.route("POST", "/mergecorporatecustomer", r -> {
            JsonObject u = r.requireUser();
            String corporate = r.str("corporate_email", "email");
            if (corporate != null) {
                u.addProperty("corporate_email", corporate);
                u.addProperty("customer_type", "corporate"); // what the account page switches on (AccountFragment)
            }
            return withToken(st, ok("Accounts merged"), u);
        });
        for (String p : new String[]{"/temp/add", "/temp/addv1", "/temp/requestcorporateemailotp", "/temp/requestcorporatemobileotp"}) {
            s.route("POST", p, r -> newTemp(st, r));
        }
        for (String p : new String[]{"/temp/verifyotp", "/temp/verifyotpv1", "/temp/verifycorporateemailotp", "/temp/verifycorporatemobileotp"}) {
            s.route("GET", p + "/{temp}/{otp}", r -> verifyTemp(st, r));
        }
        s.route("*", "/temp/regenerateotp/{temp}", r -> regenerate(st, r.var("temp")));
        s.route("*", "/temp/regeneratecorporateemailotp/{temp}", r -> regenerate(st, r.var("temp")));
        s.route("*", "/temp/regeneratecorporatemobileotp", r -> regenerate(st, r.str("temp_id")));
        s.route("GET", "/temp/proceedwithoutotp/{temp}", r -> proceedWithoutOtp(st, r));
        s.route("GET", "/temp/proceedwithoutotpv1/{temp}", r -> proceedWithoutOtp(st, r));
        s.route("POST", "/customerforgotpasswordemailapp", r -> forgotPassword(st, r));
        s.route("POST", "/customervalidateotp", r -> validateEmailOtp(st, r));
        s.route("POST", "/customer/resetpassword", r -> resetPassword(st, r));
        s.route("GET", "/getcustomerdetail", r -> customerDetail(st, r));
    }

    /** The customer as the app's Customer model reads it: the stored user without its password. */
    static JsonObject customer(Store st, JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        if (!c.has("customer_type")) {
            c.addProperty("customer_type", "individual"); // every account has a type; only "corporate" is activated (AccountFragment)
        }
        c.addProperty("wallet_balance", st.walletBalance(u.get("_id").getAsInt()));
        c.add("size", BackendServer.obj("header", "Your T-shirt size", "data", st.list("tshirt_sizes"))); // the profile's size picker
        c.addProperty("show_health", st.data.getAsJsonObject("fitsquad").has("step_goal")); // the step tracker, in the data set for everyone
        boolean dietPlan = false;
        for (JsonElement e : st.list("diet_plans")) {
            dietPlan |= e.getAsJsonObject().get("customer_id").getAsInt() == u.get("_id").getAsInt();
        }
        c.addProperty("diet_plan", dietPlan); // the account's diet plan row, for a user with a plan (/customer/dietplan)
        return c;
    }

    static JsonObject withToken(Store st, JsonObject out, JsonObject user) {
        out.addProperty("token", st.newToken(user));
        out.add("customer", customer(st, user));
        // the same account as customer_data, as the corporate merge / sign-up callers read it (CorporateVerifyOtpResponse)
        JsonObject data = new JsonObject();
        data.add("customer_token", out.get("token"));
        for (String k : new String[]{"name", "email", "gender", "contact_no", "customer_type", "corporate_email"}) {
            data.addProperty(k, str(user, k));
        }
        data.add("id", user.get("_id"));
        out.add("customer_data", data);
        JsonObject extra = new JsonObject();
        extra.addProperty("show_popup", false);
        out.add("extra", extra);
        return out;
    }

    private static JsonObject registerUser(Store st, Req r, String corporateEmail) {
        String email = corporateEmail != null ? corporateEmail : r.str("email"); // a corporate account's e-mail is the corporate one
        String password = r.str("password");
        String name = r.str("name");
        if (name == null) {
            String first = r.str("first_name");
            String last = r.str("last_name");
            name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        }
        if (email == null || !email.contains("@")) {
            throw new ApiError(400, "Please enter a valid email");
        }
        String identity = r.str("identity");
        boolean social = identity != null && !"email".equalsIgnoreCase(identity);
        if (!social && corporateEmail == null && (password == null || password.length() < 6)) {
            throw new ApiError(400, "Password must have at least 6 characters");
        }
        String confirmation = r.str("password_confirmation");
        if (confirmation != null && !confirmation.equals(password)) {
            throw new ApiError(400, "Passwords do not match");
        }
        if (st.userBy("email", email) != null) {
            throw new ApiError(400, "An account with this email already exists");
        }
        JsonObject u = new JsonObject();
        u.addProperty("_id", st.newId());
        u.addProperty("name", name.isEmpty() ? email.substring(0, email.indexOf('@')) : name);
        u.addProperty("email", email.trim().toLowerCase());
        u.addProperty("password", password);
        u.addProperty("contact_no", r.str("contact_no", "phone", "customer_phone", "mobile"));
        u.addProperty("gender", r.str("gender"));
        u.addProperty("city", r.str("city"));
        u.addProperty("identity", identity == null ? "email" : identity);
        if (corporateEmail != null) {
            u.addProperty("corporate_email", corporateEmail);
            u.addProperty("customer_type", "corporate");
        }
        st.users.add(u);
        return withToken(st, ok("Registered successfully"), u);
    }

    private static JsonObject login(Store st, Req r) {
        String identity = r.str("identity");
        String email = r.str("email");
        if (identity == null || "email".equalsIgnoreCase(identity)) {
            JsonObject u = st.userBy("email", email);
            if (u == null) {
                throw new ApiError(400, "No account found for this email");
            }
            if (!u.has("password") || u.get("password").isJsonNull() || !u.get("password").getAsString().equals(r.str("password"))) {
                throw new ApiError(400, "Incorrect email or password");
            }
            return withToken(st, ok("Logged in successfully"), u);
        }
        // Facebook or Google: the identity provider vouches for the e-mail; a first sign-in creates
        // the account, one without an e-mail can't be signed in.
        if (email == null || email.isEmpty()) {
            throw new ApiError(400, "unAuthorized");
        }
        JsonObject u = st.userBy("email", email);
        if (u == null) {
            return registerUser(st, r, null);
        }
        return withToken(st, ok("Logged in successfully"), u);
    }

    private static JsonObject newTemp(Store st, Req r) {
        String phone = r.str("customer_phone", "contact_no", "phone", "mobile");
        String email = r.str("corporate_email", "customer_email", "email");
        if ((phone == null || phone.replaceAll("\\D", "").length() < 10) && (email == null || !email.contains("@"))) {
            throw new ApiError(400, "Please enter a valid mobile number");
        }
        JsonObject t = new JsonObject();
        String tempId = "t" + st.newId();
        t.addProperty("temp_id", tempId);
        t.addProperty("customer_phone", phone);
        t.addProperty("email", email);
        t.addProperty("action", r.str("action"));
        t.addProperty("otp", st.newOtp());
        t.addProperty("verified", false);
        st.temps.put(tempId, t);
        // The OTP is only printed to this server's console, and nothing goes to the phone or
        // e-mail, though the reply says "OTP sent"; a test reads the code from there or from the
        // store.
        System.out.println("[backend] OTP for " + (phone != null ? phone : email) + " (temp " + tempId + "): " + t.get("otp").getAsString());
        JsonObject out = ok("OTP sent");
        out.addProperty("temp_id", tempId);
        out.addProperty("tempId", tempId);
        return out;
    }

    private static JsonObject temp(Store st, String tempId) {
        JsonObject t = tempId == null ? null : st.temps.get(tempId);
        if (t == null) {
            throw new ApiError(404, "Invalid request, please generate the OTP again");
        }
        return t;
    }

    private static JsonObject regenerate(Store st, String tempId) {
        JsonObject t = temp(st, tempId);
        t.addProperty("otp", st.newOtp());
        System.out.println("[backend] OTP for temp " + tempId + ": " + t.get("otp").getAsString());
        JsonObject out = ok("OTP sent again");
        out.addProperty("temp_id", tempId);
        return out;
    }

    private static JsonObject verifyTemp(Store st, Req r) {
        JsonObject t = temp(st, r.var("temp"));
        if (!t.get("otp").getAsString().equals(r.var("otp"))) {
            JsonObject out = BackendServer.error(400, "Incorrect OTP");
            out.addProperty("verified", false);
            return out;
        }
        t.addProperty("verified", true);
        return customerData(st, t, ok("OTP verified"));
    }

    /** verified flag, token and customer_data (accounts linked to the phone/e-mail) of a temp. */
    private static JsonObject customerData(Store st, JsonObject t, JsonObject out) {
        out.addProperty("verified", t.get("verified").getAsBoolean());
        JsonObject data = new JsonObject();
        String phone = t.get("customer_phone").isJsonNull() ? null : t.get("customer_phone").getAsString();
        String email = t.get("email").isJsonNull() ? null : t.get("email").getAsString();
        data.addProperty("contact_no", phone);
        JsonArray accounts = new JsonArray();
        JsonObject first = null;
        for (JsonObject u : st.users) {
            boolean samePhone = phone != null && u.has("contact_no") && !u.get("contact_no").isJsonNull()
                    && u.get("contact_no").getAsString().replaceAll("\\D", "").endsWith(phone.replaceAll("\\D", ""));
            boolean sameMail = email != null && (email.equalsIgnoreCase(str(u, "email")) || email.equalsIgnoreCase(str(u, "corporate_email")));
            if (samePhone || sameMail) {
                accounts.add(customer(st, u));
                first = first == null ? u : first;
            }
        }
        if (first != null && t.get("verified").getAsBoolean()) {
            String token = st.newToken(first);
            out.addProperty("token", token);
            data.addProperty("customer_token", token);
            data.addProperty("name", str(first, "name"));
            data.addProperty("email", str(first, "email"));
            data.addProperty("gender", str(first, "gender"));
        }
        data.add("all_accounts", accounts);
        out.add("customer_data", data);
        out.addProperty("trial_booked", false);
        out.addProperty("workout_session_available", false);
        return out;
    }

    private static JsonObject proceedWithoutOtp(Store st, Req r) {
        JsonObject t = temp(st, r.var("temp"));
        return customerData(st, t, ok("Proceeding without OTP"));
    }

    private static JsonObject forgotPassword(Store st, Req r) {
        String email = r.str("email");
        JsonObject u = st.userBy("email", email);
        if (u == null) {
            throw new ApiError(404, "No account found for this email");
        }
        JsonObject t = new JsonObject();
        t.addProperty("email", email);
        t.addProperty("otp", st.newOtp());
        st.temps.put(email.trim().toLowerCase(), t);
        // The password OTP is also only printed to the console, and no e-mail is sent, though the
        // reply says one has been.
        System.out.println("[backend] Password OTP for " + email + ": " + t.get("otp").getAsString());
        return ok("An OTP has been sent to " + email);
    }

    private static JsonObject validateEmailOtp(Store st, Req r) {
        String email = r.str("email");
        JsonObject t = email == null ? null : st.temps.get(email.trim().toLowerCase());
        if (t == null || !t.get("otp").getAsString().equals(r.str("otp"))) {
            throw new ApiError(400, "Incorrect OTP");
        }
        t.addProperty("validated", true);
        return withToken(st, ok("OTP verified"), st.userBy("email", email));
    }

    private static JsonObject resetPassword(Store st, Req r) {
        JsonObject u = r.user();
        String email = r.str("email");
        if (u == null && email != null) {
            JsonObject t = st.temps.get(email.trim().toLowerCase());
            if (t != null && t.has("validated")) {
                u = st.userBy("email", email);
            }
        }
        if (u == null) {
            throw new ApiError(401, "Please verify the OTP first");
        }
        String password = r.str("password");
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "Password must have at least 6 characters");
        }
        String confirmation = r.str("password_confirmation", "confirm_password");
        if (confirmation != null && !confirmation.equals(password)) {
            throw new ApiError(400, "Passwords do not match");
        }
        u.addProperty("password", password);
        return ok("Password changed successfully");
    }

    private static JsonObject customerDetail(Store st, Req r) {
        JsonObject u = r.requireUser();
        JsonObject out = ok("Customer details");
        out.add("customer", customer(st, u));
        out.addProperty("wallet_balance", st.walletBalance(u.get("_id").getAsInt()));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
