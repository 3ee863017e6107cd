/*
 * Backend stand-in, the payment helpers the app's server offers: the MobiKwik wallet link (an OTP
 * links a phone; the linked wallet holds nothing, so money is neither added nor debited), EMI plans
 * computed from the amount (data.json "emi_banks"), and Amazon Pay request signing: requests are
 * signed with HMAC-SHA256 under data.json's "signing_key", signatures checked the same way, and a
 * charge's status is always "not paid" (no charge is ever made here). Orders carry PayU's hashes,
 * made with data.json's "payu" merchant key and salt.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.AuthApi.str;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

final class PayApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private PayApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("POST", "/mobikwik/generateotp", r -> {
            String cell = cell(r);
            String otp = String.valueOf(100000 + RANDOM.nextInt(900000)); // 6 digits, as the payment page asks
            st.temps.put("mobikwik:" + cell, obj("otp", otp));
            System.out.println("[backend] OTP for wallet " + cell + ": " + otp);
            JsonObject out = ok("OTP sent to " + cell);
            out.addProperty("status", "200");
            return out;
        });
        s.route("POST", "/mobikwik/generatetoken", r -> {
            String cell = cell(r);
            JsonObject t = st.temps.get("mobikwik:" + cell);
            if (t == null || !str(t, "otp").equals(r.str("otp"))) {
                throw new ApiError(400, "Incorrect OTP");
            }
            st.temps.remove("mobikwik:" + cell);
            byte[] raw = new byte[16];
            RANDOM.nextBytes(raw);
            String token = "mk" + Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
            st.temps.put("mobikwik-token:" + token, obj("cell", cell));
            JsonObject out = ok("Wallet linked");
            out.addProperty("token", token);
            return out;
        });
        s.route("POST", "/mobikwik/checkbalance", r -> {
            linked(st, r);
            JsonObject out = ok("Balance");
            out.addProperty("wallet_balance", "0");
            return out;
        });
        s.route("POST", "/mobikwik/addmoney", r -> {
            linked(st, r);
            throw new ApiError(402, "Adding money to the wallet is not available");
        });
        s.route("POST", "/mobikwik/debitmoney", r -> {
            linked(st, r);
            JsonObject out = BackendServer.error(402, "Insufficient wallet balance: Rs. " + r.num(0, "amount") + " needed, Rs. 0 available");
            out.addProperty("status", "402");
            out.addProperty("balance_amount", "0");
            out.addProperty("debit_amount", "0");
            out.addProperty("txnid", r.str("txnid"));
            out.addProperty("token", r.str("token"));
            return out;
        });
        s.route("POST", "/displayemi", r -> emi(st, r));
        s.route("POST", "/amazonpay/processcharge", r -> sign(st, r, null));
        s.route("POST", "/amazonpay/chargestatus", r -> sign(st, r, "NOT_PAID"));
        s.route("POST", "/amazonpay/verifysignature", r -> verify(st, r));
    }

    private static String cell(Req r) {
        String cell = r.str("cell");
        if (cell == null || !cell.matches("\\d{10}")) {
            throw new ApiError(400, "Please enter a 10-digit mobile number");
        }
        return cell;
    }

    private static void linked(Store st, Req r) {
        JsonObject t = r.str("token") == null ? null : st.temps.get("mobikwik-token:" + r.str("token"));
        if (t == null || !str(t, "cell").equals(r.str("cell"))) {
            throw new ApiError(401, "Please link your wallet again");
        }
    }

    /** Each bank's plans for the amount: monthly EMI = P r (1 + r)^n / ((1 + r)^n - 1), r the monthly rate. */
    private static JsonObject emi(Store st, Req r) {
        double amount = Double.parseDouble(r.str("amount") == null ? "0" : r.str("amount"));
        JsonArray banks = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement e : st.list("emi_banks")) {
            JsonObject b = e.getAsJsonObject();
            if (amount < b.get("min_amount").getAsInt()) {
                continue;
            }
            JsonArray plans = new JsonArray();
            for (Map.Entry<String, JsonElement> p : b.getAsJsonObject("rates").entrySet()) {
                int n = Integer.parseInt(p.getKey());
                double rate = p.getValue().getAsDouble();
                double m = rate / 1200;
                double emi = m == 0 ? amount / n : amount * m * Math.pow(1 + m, n) / (Math.pow(1 + m, n) - 1);
                long total = Math.round(emi * n);
                plans.add(obj("bankName", str(b, "bank_name"), "bankCode", str(b, "bank_code") + n, "months", String.valueOf(n),
                    "rate", String.valueOf(rate), "emi", String.valueOf(Math.round(emi)), "total_amount", String.valueOf(total),
                    "interest", String.valueOf(total - Math.round(amount)), "minval", String.valueOf(b.get("min_amount").getAsInt()),
                    "is_interest_free", rate == 0, "message", n + " months at Rs. " + Math.round(emi) + " a month"));
            }
            banks.add(obj("bankName", str(b, "bank_name"), "emiData", plans));
            names.add(str(b, "bank_name"));
        }
        JsonObject out = ok(banks.size() + " banks");
        out.add("bankList", names);
        out.add("bankData", banks);
        out.addProperty("no_cost_emi_applicable", false);
        return out;
    }

    /**
     * PayU's hashes of an order under data.json's merchant key and salt (SHA-512 of the fields
     * joined by '|'): the payment's (key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt)
     * and the payment page's request for the user's options (key|command|key:user id|salt).
     */
    static void payuHashes(Store st, JsonObject q, JsonObject u) {
        String key = str(st.data.getAsJsonObject("payu"), "key");
        String salt = str(st.data.getAsJsonObject("payu"), "salt");
        q.addProperty("hash", sha512(key + "|" + str(q, "txnid") + "|" + q.get("amount").getAsInt() + "|" + str(q, "productinfo") + "|"
            + str(q, "firstname") + "|" + str(q, "email") + "|||||||||||" + salt));
        q.addProperty("payment_related_details_for_mobile_sdk_hash",
            sha512(key + "|payment_related_details_for_mobile_sdk|" + key + ":" + u.get("_id").getAsInt() + "|" + salt));
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's parameters in key order, without the signature: what is signed. */
    private static String canonical(JsonObject params) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equals("signature") && !e.getValue().isJsonNull()) {
                sorted.put(e.getKey(), e.getValue().getAsString());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String hmac(Store st, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(st.data.get("signing_key").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs a charge (or charge-status) request: payload = the parameters (with a status for a
     * status request), iv = a fresh nonce, key = HMAC of payload and nonce.
     */
    private static JsonObject sign(Store st, Req r, String status) {
        JsonObject params = r.body.deepCopy();
        if (status == null && (r.str("orderTotalAmount") == null || r.str("sellerOrderId") == null)) {
            throw new ApiError(400, "orderTotalAmount and sellerOrderId are needed");
        }
        if (status != null) {
            params.addProperty("transactionStatusCode", status);
            params.addProperty("transactionStatusDescription", "The charge was not paid");
        }
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        String payload = Base64.getEncoder().encodeToString(canonical(params).getBytes(StandardCharsets.UTF_8));
        String iv = Base64.getEncoder().encodeToString(nonce);
        JsonObject out = ok("Signed");
        out.addProperty("payload", payload);
        out.addProperty("iv", iv);
        out.addProperty("key", hmac(st, payload + "." + iv));
        return out;
    }

    /**
     * Checks verification parameters signed under the key (signature = HMAC of the others). A
     * charge's answer is the text "true"/"false"; a charge-status answer (it names a status) is
     * the parameters with isSignatureValid.
     */
    private static JsonElement verify(Store st, Req r) {
        String signature = r.str("signature");
        boolean valid = signature != null && signature.equals(hmac(st, canonical(r.body)));
        if (r.str("transactionStatusCode") == null && r.str("verificationOperationName") == null) {
            return BackendServer.p(String.valueOf(valid));
        }
        JsonObject out = r.body.deepCopy();
        out.addProperty("isSignatureValid", String.valueOf(valid));
        return out;
    }
}
