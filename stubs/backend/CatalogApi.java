/*
 * Backend stand-in, the catalogue: cities, areas, categories, the home dashboard, keyword and
 * category search with autosuggest, brand and nearby lists, vendor and service pages, and the
 * slots of a day computed from each service's timings less the sessions already booked.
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
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.AuthApi.str;
import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

final class CatalogApi {

    static final String[] WEEKDAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    /** The app's city until she picks one (SharedPreferenceUtils.getCustomerCurrentCity's default). */
    static final String DEFAULT_CITY = "mumbai";

    private CatalogApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route("GET", "/getcities", r -> {
            JsonObject out = ok("Cities");
            out.add("data", st.list("cities").deepCopy());
            return out;
        });
        s.route("*", "/getcategories", r -> categories(st));
        s.route("GET", "/locationcity/{text}", r -> locationSearch(st, r.var("text")));
        s.route("GET", "/ifcity/{city}", r -> {
            JsonObject c = st.find("cities", r.var("city"));
            JsonObject out = ok(c == null ? "We are not in " + r.var("city") + " yet" : "City served");
            out.addProperty("is_city", c != null);
            out.add("city", c);
            return out;
        });
        for (String p : new String[]{"/customer/home/{city}", "/homev2/{city}"}) {
            s.route("GET", p, r -> home(st, r));
        }
        s.route("*", "/nearbyvendors", r -> {
            JsonObject out = ok("Nearby vendors");
            out.add("data", arr(cards(st, search(st, r, null, r.str("city"), null))));
            out.add("near_by_vendor", out.get("data")); // TrendingVendors
            out.addProperty("trendingheader", "Trending near you");
            out.addProperty("trendingsubheader", "Studios close to you, nearest first");
            return out;
        });
        s.route("GET", "/brandlist", r -> brands(st));
        s.route("*", "/branddetail/{brand}/{city}", r -> brandDetail(st, r, r.var("city")));
        s.route("*", "/branddetail/{brand}", r -> brandDetail(st, r, DEFAULT_CITY)); // no city picked yet
        s.route("POST", "/search/getautosuggestresults1", r -> autosuggest(st, r));
        s.route("POST", "/search/paypersession", r -> sessionSearch(st, r));
        s.route("GET", "/workoutservicecategorys/{city}", r -> {
            JsonObject out = ok("Workouts");
            out.addProperty("header", "What would you like to do?");
            JsonArray items = new JsonArray();
            for (JsonObject c : sessionCategories(st, r.var("city"))) {
                JsonObject i = c.deepCopy();
                i.addProperty("session_type", "workout-session");
                items.add(i);
            }
            out.add("category", items);
            return out;
        });
        s.route("POST", "/getservicetype", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("header", "Pick your workouts");
            JsonArray items = new JsonArray();
            for (JsonObject c : sessionCategories(st, cityOf(r))) {
                JsonObject i = new JsonObject();
                i.addProperty("id", c.get("_id").getAsInt());
                i.addProperty("title", str(c, "name"));
                i.addProperty("text", str(c, "slug"));
                i.addProperty("image", str(c, "image"));
                i.addProperty("is_active", true);
                i.addProperty("session_type", "workout-session");
                items.add(i);
            }
            data.add("category", items);
            JsonObject out = ok("Service types");
            out.add("data", data);
            return out;
        });
        s.route("POST", "/timepreference", r -> timePreference(st, r));
        for (String p : new String[]{"/keywordsearchwebv1", "/search/getfinderresultsv2", "/search/vendor"}) {
            s.route("POST", p, r -> searchResults(st, r, p.equals("/search/vendor")));
        }
        s.route("GET", "/finderdetail/app/{slug}", r -> vendorPage(st, r, r.var("slug")));
        s.route("GET", "/finderdetail/{slug}", r -> vendorDetail(vendorPage(st, r, r.var("slug"))));
        s.route("GET", "/finderclassesdetials/{slug}", r -> vendorPage(st, r, r.var("slug")));
        s.route("GET", "/finderphotos/{slug}", r ->
                obj("status", "200", "response", obj("photos", photos(vendorOr404(st, r.var("slug"))))));
        s.route("GET", "/finderreview/{slug}", r -> reviewForm(st, vendorOr404(st, r.var("slug"))));
        s.route("GET", "/servicedetailv1/{finder}/{service}", r -> servicePage(st, r));
        s.route("GET", "/getschedulebyfinderservice", r -> schedule(st, r));
        s.route("GET", "/getserviceschedule/{service}/{date}", r -> {
            JsonObject[] vs = st.service(r.var("service"));
            if (vs == null) {
                throw new ApiError(404, "No such service");
            }
            return slots(st, vs[0], vs[1], parseDate(r.var("date")));
        });
        s.route("GET", "/getworkoutsessionschedule/{finder}/{date}", r -> {
            JsonObject v = vendorOr404(st, r.var("finder"));
            Date day = parseDate(r.var("date"));
            JsonArray out = new JsonArray();
            for (JsonElement se : v.getAsJsonArray("services")) {
                out.add(serviceSchedule(st, v, se.getAsJsonObject(), day));
            }
            return out;
        });
        s.route("GET", "/offertabs/{city}", r -> {
            // One tab (offer.Offertab) per category with offers in the city; its slots n_title / n_url name
            // up to four vendors, n_url being the slug /offertabsoffers takes.
            JsonObject city = st.find("cities", r.var("city"));
            JsonArray tabs = new JsonArray();
            for (JsonElement ce : st.list("categories")) {
                JsonObject cat = ce.getAsJsonObject();
                JsonObject tab = new JsonObject();
                int n = 0;
                for (JsonObject v : search(st, r, null, r.var("city"), str(cat, "slug"))) {
                    if (n < 4 && v.getAsJsonArray("offers").size() > 0) {
                        n++;
                        tab.addProperty(n + "_title", str(v, "title"));
                        tab.addProperty(n + "_url", str(v, "slug"));
                        tab.addProperty(n + "_ratecardids", ratecardIds(v));
                    }
                }
                if (n > 0) {
                    tab.addProperty("_id", cat.get("_id").getAsInt());
                    tab.addProperty("city_id", city == null ? 0 : city.get("_id").getAsInt());
                    tab.addProperty("caption", str(cat, "name"));
                    tab.addProperty("ordering", tabs.size() + 1);
                    tab.addProperty("status", "1");
                    tabs.add(tab);
                }
            }
            JsonObject out = ok("Offers");
            out.add("offertabs", tabs);
            return out;
        });
        s.route("GET", "/offertabsoffers/{city}/{slug}/{type}", r -> {
            JsonObject v = vendorOr404(st, r.var("slug"));
            JsonObject out = ok("Offers");
            out.add("offers", v.getAsJsonArray("offers").deepCopy());
            out.add("finder", card(st, v));
            JsonArray services = new JsonArray(); // GymOffers.services (rest.FeatureService)
            for (JsonElement se : v.getAsJsonArray("services")) {
                JsonObject sv = service(v, se.getAsJsonObject());
                services.add(BackendServer.obj("_id", sv.get("_id"), "name", str(sv, "name"), "slug", str(sv, "slug"), "session_type", "workout-session",
                    "service_coverimage", str(v, "coverimage"), "service_ratecards", sv.get("ratecards"),
                    "finder", BackendServer.obj("_id", v.get("_id"), "title", str(v, "title"), "slug", str(v, "slug"))));
            }
            out.add("services", services);
            return out;
        });
        s.route("GET", "/getcollecitonfinders/{city}/{slug}", r -> {
            JsonObject out = ok("Collection");
            out.add("finders", arr(cards(st, search(st, r, r.var("slug"), r.var("city"), null))));
            return out;
        });
        s.route("GET", "/getlocationbyratecard/{ratecard}", r -> {
            JsonObject[] vsr = st.ratecard(Integer.parseInt(r.var("ratecard")));
            if (vsr == null) {
                throw new ApiError(404, "No such rate card");
            }
            JsonObject out = ok("Locations");
            JsonArray locs = new JsonArray(); // the delivery areas by name, as LocationData reads them
            locs.add(str(st.find("locations", vsr[0].get("location_id").getAsString()), "name"));
            out.add("location", locs);
            return out;
        });
    }

    private static JsonArray categories(Store st) {
        return st.list("categories").deepCopy();
    }

    private static JsonObject locationSearch(Store st, String text) {
        JsonObject out = ok("Locations");
        JsonArray found = new JsonArray();
        String t = text.toLowerCase(Locale.ROOT);
        for (JsonElement e : st.list("locations")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject c = st.find("cities", l.get("city_id").getAsString());
            if (str(l, "name").toLowerCase(Locale.ROOT).contains(t) || str(c, "name").toLowerCase(Locale.ROOT).contains(t)) {
                JsonObject o = l.deepCopy();
                o.addProperty("city", str(c, "name"));
                o.addProperty("locality", str(l, "name")); // searchLocation.Location
                found.add(o);
            }
        }
        out.add("location", found);
        return out;
    }

    private static String ratecardIds(JsonObject v) {
        StringBuilder b = new StringBuilder();
        for (JsonElement se : v.getAsJsonArray("services")) {
            for (JsonElement rc : se.getAsJsonObject().getAsJsonArray("ratecards")) {
                b.append(b.length() == 0 ? "" : ",").append(rc.getAsJsonObject().get("_id").getAsInt());
            }
        }
        return b.toString();
    }

    static JsonObject vendorOr404(Store st, String key) {
        JsonObject v = st.vendor(key);
        if (v == null) {
            throw new ApiError(404, "No such vendor: " + key);
        }
        return v;
    }

    /**
     * Vendors matching a keyword (title, category, area, service or offering), a category and a
     * city, nearest first when the request has lat/lon, else best rated first.
     */
    static List<JsonObject> search(Store st, Req r, String keyword, String city, String category) {
        JsonObject c = city == null || city.isEmpty() ? null : st.find("cities", city);
        if (city != null && !city.isEmpty() && c == null) {
            return new ArrayList<>();
        }
        JsonObject cat = category == null || category.isEmpty() ? null : st.find("categories", category.replace('-', ' '));
        if (cat == null && category != null && !category.isEmpty()) {
            cat = st.find("categories", category);
        }
        String region = r.loc("selected_region", "region");
        if (region != null && st.find("cities", region) != null) { // a region naming the city: the whole city (the studio-pass page's load)
            region = null;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("vendors")) {
            JsonObject v = e.getAsJsonObject();
            if (c != null && v.get("city_id").getAsInt() != c.get("_id").getAsInt()) {
                continue;
            }
            if (category != null && !category.isEmpty() && (cat == null || v.get("category_id").getAsInt() != cat.get("_id").getAsInt())) {
                continue;
            }
            if (keyword != null && !keyword.trim().isEmpty() && !text(st, v).contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                continue;
            }
            JsonObject loc = st.find("locations", v.get("location_id").getAsString());
            if (region != null && !region.isEmpty() && loc != null && !region.equalsIgnoreCase(str(loc, "name"))
                    && !region.equalsIgnoreCase(str(loc, "slug"))) {
                continue;
            }
            out.add(v);
        }
        final double lat = parse(r.loc("lat"));
        final double lon = parse(r.loc("lon", "lng"));
        Collections.sort(out, (a, b) -> {
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
            }
            return Double.compare(rating(st, b), rating(st, a));
        });
        return out;
    }

    /** The words a vendor is found by. */
    private static String text(Store st, JsonObject v) {
        StringBuilder sb = new StringBuilder(str(v, "title")).append(' ').append(str(v, "brand"));
        sb.append(' ').append(str(st.find("categories", v.get("category_id").getAsString()), "name"));
        sb.append(' ').append(str(st.find("locations", v.get("location_id").getAsString()), "name"));
        for (JsonElement s : v.getAsJsonArray("services")) {
            sb.append(' ').append(str(s.getAsJsonObject(), "name"));
        }
        for (JsonElement f : v.getAsJsonArray("facilities")) {
            sb.append(' ').append(f.getAsString());
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double distance(JsonObject v, double lat, double lon) {
        double dLat = Math.toRadians(v.get("lat").getAsDouble() - lat);
        double dLon = Math.toRadians(v.get("lon").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(v.get("lat").getAsDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Average of the stored reviews of a vendor (0 without reviews). */
    static double rating(Store st, JsonObject v) {
        int n = 0;
        double sum = 0;
        for (JsonObject rv : st.reviews) {
            if (rv.get("finder_id").getAsInt() == v.get("_id").getAsInt()) {
                n++;
                sum += rv.get("rating").getAsDouble();
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static int reviewCount(Store st, JsonObject v) {
        int n = 0;
        for (JsonObject rv : st.reviews) {
            n += rv.get("finder_id").getAsInt() == v.get("_id").getAsInt() ? 1 : 0;
        }
        return n;
    }

    /** Lowest price of a rate card type at a vendor (-1 when it has none). */
    static int lowestPrice(JsonObject v, String type) {
        int best = -1;
        for (JsonElement s : v.getAsJsonArray("services")) {
            for (JsonElement rc : s.getAsJsonObject().getAsJsonArray("ratecards")) {
                JsonObject r = rc.getAsJsonObject();
                if (type.equalsIgnoreCase(str(r, "type")) && (best < 0 || price(r) < best)) {
                    best = price(r);
                }
            }
        }
        return best;
    }

    static int price(JsonObject ratecard) {
        int special = ratecard.has("special_price") ? ratecard.get("special_price").getAsInt() : 0;
        return special > 0 ? special : ratecard.get("price").getAsInt();
    }

    /** A vendor as a search result / card. */
    static JsonObject card(Store st, JsonObject v) {
        JsonObject c = new JsonObject();
        JsonObject cat = st.find("categories", v.get("category_id").getAsString());
        JsonObject loc = st.find("locations", v.get("location_id").getAsString());
        JsonObject city = st.find("cities", v.get("city_id").getAsString());
        c.addProperty("id", v.get("_id").getAsInt());
        c.addProperty("_id", v.get("_id").getAsInt());
        c.addProperty("name", str(v, "title"));
        c.addProperty("title", str(v, "title"));
        c.addProperty("slug", str(v, "slug"));
        c.addProperty("vendor_name", str(v, "title"));
        c.addProperty("vendor_slug", str(v, "slug"));
        c.addProperty("category", str(cat, "name"));
        JsonArray tags = new JsonArray();
        tags.add(str(cat, "name"));
        c.add("categorytags", tags);
        c.addProperty("city", str(city, "name"));
        c.addProperty("city_id", v.get("city_id").getAsInt());
        c.addProperty("location", str(loc, "name"));
        JsonArray ltags = new JsonArray();
        ltags.add(str(loc, "name"));
        c.add("locationtags", ltags);
        JsonArray lslugs = new JsonArray();
        lslugs.add(str(loc, "slug"));
        c.add("locationtags_slug", lslugs);
        c.addProperty("average_rating", rating(st, v));
        c.addProperty("total_rating_count", reviewCount(st, v));
        c.addProperty("coverimage", str(v, "coverimage"));
        c.add("facilities", v.get("facilities").deepCopy());
        JsonArray geo = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("lat", v.get("lat").getAsDouble());
        g.addProperty("lon", v.get("lon").getAsDouble());
        geo.add(g);
        c.add("geolocation", geo);
        c.addProperty("trial_price", Math.max(0, lowestPrice(v, "trial")));
        int session = lowestPrice(v, "workout session");
        if (session >= 0) {
            c.addProperty("price", String.valueOf(session));
        }
        c.addProperty("commercial", str(v, "commercial_type_status"));
        c.addProperty("type", "finder");
        c.addProperty("offer_available", v.getAsJsonArray("offers").size() > 0 ? "true" : "false");
        return c;
    }

    static List<JsonObject> cards(Store st, List<JsonObject> vendors) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vendors) {
            out.add(card(st, v));
        }
        return out;
    }

    static JsonObject home(Store st, Req r) {
        JsonObject city = st.find("cities", r.var("city"));
        if (city == null) {
            throw new ApiError(404, "We are not in " + r.var("city") + " yet");
        }
        JsonObject out = ok("Home");
        out.addProperty("city_name", str(city, "name"));
        out.addProperty("city_id", city.get("_id").getAsInt());
        JsonArray locs = new JsonArray();
        for (JsonElement l : st.list("locations")) {
            if (l.getAsJsonObject().get("city_id").getAsInt() == city.get("_id").getAsInt()) {
                locs.add(l.deepCopy());
            }
        }
        out.add("locations", locs);
        JsonObject cats = new JsonObject();
        cats.addProperty("title", "Discover fitness in " + str(city, "name"));
        cats.add("categorytags", categories(st));
        out.add("categories", cats);
        List<JsonObject> vendors = search(st, r, null, str(city, "slug"), null);
        JsonObject centres = new JsonObject();
        centres.addProperty("title", "Fitness centres near you");
        centres.add("data", arr(cards(st, vendors)));
        centres.add("near_by_vendor", arr(cards(st, vendors)));
        out.add("fitness_centres", centres);
        JsonObject upcoming = new JsonObject();
        upcoming.addProperty("title", "Upcoming classes");
        upcoming.add("data", nextClasses(st, vendors));
        out.add("upcoming_classes", upcoming);
        JsonObject user = r.user();
        out.add("upcoming_new", user == null ? new JsonArray() : BookingApi.upcoming(st, user, r.root));
        JsonArray order = new JsonArray();
        for (String sec : new String[]{"upcoming_classes", "categories", "fitness_centres"}) {
            order.add(sec);
        }
        out.add("section_orders", order);
        out.addProperty("load_trending_vendors", false);
        out.addProperty("contact_us_customer_number", str(st.data, "customer_care_phone")); // the number About us and the callback page dial
        return out;
    }

    /** The next free session of each service today or tomorrow, as home's upcoming classes. */
    static JsonArray nextClasses(Store st, List<JsonObject> vendors) {
        JsonArray out = new JsonArray();
        Calendar cal = Calendar.getInstance();
        for (int d = 0; d < 2 && out.size() == 0; d++) {
            Date day = cal.getTime();
            for (JsonObject v : vendors) {
                for (JsonElement se : v.getAsJsonArray("services")) {
                    JsonObject sv = se.getAsJsonObject();
                    for (JsonElement sl : slots(st, v, sv, day)) {
                        JsonObject slot = sl.getAsJsonObject();
                        if (!slot.get("passed").getAsBoolean() && slot.get("limit").getAsInt() > 0) {
                            JsonObject c = card(st, v);
                            c.addProperty("id", sv.get("_id").getAsInt());
                            c.addProperty("name", str(sv, "name"));
                            c.addProperty("slug", str(sv, "slug"));
                            c.addProperty("next_slot", str(slot, "slot_time"));
                            c.addProperty("schedule_date", day(day));
                            c.addProperty("service_type", "workout-session");
                            // the rate card's price, and what is paid beside it where lower
                            JsonObject[] vsr = st.ratecard(slot.get("ratecard_id").getAsInt());
                            int paid = slot.get("price").getAsInt();
                            int full = vsr == null ? paid : vsr[2].get("price").getAsInt();
                            c.addProperty("price", String.valueOf(Math.max(full, paid)));
                            if (paid < full) {
                                c.addProperty("special_price", String.valueOf(paid));
                            }
                            out.add(c);
                            break;
                        }
                    }
                }
            }
            cal.add(Calendar.DATE, 1);
        }
        return out;
    }

    /** A brand and its vendors in the city as a search answer (BrandSearchOutput.finders), asked at the city's place. */
    private static JsonObject brandDetail(Store st, Req r, String city) {
        JsonObject out = ok("Brand");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : search(st, r, null, city, null)) {
            if (r.var("brand").equalsIgnoreCase(str(v, "brand"))) {
                found.add(v);
            }
        }
        // BrandSearchOutput: the brand, and its vendors in the city as a search answer (finders)
        JsonObject brand = BackendServer.obj("name", r.var("brand"), "slug", r.var("brand"));
        JsonArray places = new JsonArray();
        for (JsonObject v : found) {
            places.add(str(st.find("locations", v.get("location_id").getAsString()), "name"));
        }
        brand.add("finder_locations", places);
        out.add("brand", brand);
        JsonObject finders = new JsonObject();
        finders.add("results", arr(cards(st, found)));
        finders.add("metadata", metadata(r.var("brand"), found.size(), found.size()));
        JsonObject c = st.find("cities", city);
        finders.add("request", BackendServer.obj("location", BackendServer.obj("city", city,
            "geo", c == null ? null : BackendServer.obj("lat", c.get("lat"), "lon", c.get("lon")))));
        out.add("finders", finders);
        return out;
    }

    private static JsonObject brands(Store st) {
        JsonObject out = ok("Brands");
        JsonArray brands = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : st.list("vendors")) {
            String b = str(e.getAsJsonObject(), "brand");
            if (b != null && !seen.contains(b)) {
                seen.add(b);
                JsonObject o = new JsonObject();
                o.addProperty("name", b);
                o.addProperty("slug", b);
                brands.add(o);
            }
        }
        out.add("brands", brands);
        return out;
    }

    /** The city a search asks for; an empty one (she has picked none) is the app's default city. */
    private static String cityOf(Req r) {
        JsonElement loc = r.json("location");
        String city = r.str("city");
        if (loc != null && loc.isJsonObject() && loc.getAsJsonObject().has("city")) {
            city = loc.getAsJsonObject().get("city").getAsString();
        } else if (loc != null && loc.isJsonPrimitive()) {
            city = loc.getAsString();
        }
        return city != null && city.trim().isEmpty() ? DEFAULT_CITY : city;
    }

    private static JsonObject autosuggest(Store st, Req r) {
        String keyword = r.str("keyword", "search_text");
        String city = cityOf(r);
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement e : st.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!k.isEmpty() && str(c, "name").toLowerCase(Locale.ROOT).contains(k)) {
                results.add(suggestion(str(c, "name"), "categories", str(c, "slug"), c.get("_id").getAsInt(), null, city));
            }
        }
        for (JsonElement e : st.list("locations")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject c = city == null ? null : st.find("cities", city);
            boolean inCity = c == null || l.get("city_id").getAsInt() == c.get("_id").getAsInt();
            if (inCity && !k.isEmpty() && str(l, "name").toLowerCase(Locale.ROOT).contains(k)) {
                results.add(suggestion(str(l, "name"), "locations", str(l, "slug"), l.get("_id").getAsInt(), str(l, "name"), city));
            }
        }
        for (JsonElement e : st.list("brands")) { // the brands with a vendor in the city
            JsonObject b = e.getAsJsonObject();
            if (!k.isEmpty() && str(b, "name").toLowerCase(Locale.ROOT).contains(k)
                    && search(st, r, null, city, null).stream().anyMatch(v -> str(b, "slug").equals(str(v, "brand")))) {
                JsonObject o = suggestion(str(b, "name"), "brand", str(b, "slug"), b.get("_id").getAsInt(), null, city);
                o.getAsJsonObject("object").addProperty("brand", str(b, "name"));
                o.getAsJsonObject("object").addProperty("brand_id", b.get("_id").getAsString());
                results.add(o);
            }
        }
        for (JsonObject v : search(st, r, keyword, city, null)) {
            results.add(suggestion(str(v, "title"), "vendor", str(v, "slug"), v.get("_id").getAsInt(),
                str(st.find("locations", v.get("location_id").getAsString()), "name"), str(st.find("cities", v.get("city_id").getAsString()), "slug")));
        }
        int from = 0;
        int size = 15;
        JsonElement off = r.json("offset");
        if (off != null && off.isJsonObject()) {
            JsonObject o = off.getAsJsonObject();
            from = o.has("from") ? o.get("from").getAsInt() : 0;
            size = o.has("number_of_records") ? o.get("number_of_records").getAsInt() : size;
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < results.size() && i < from + size; i++) {
            page.add(results.get(i));
        }
        JsonObject out = ok("Suggestions");
        out.add("results", page);
        out.add("metadata", metadata(keyword, results.size(), page.size()));
        return out;
    }

    private static JsonObject suggestion(String keyword, String type, String slug, int id, String area, String city) {
        JsonObject o = new JsonObject();
        o.addProperty("keyword", keyword);
        o.addProperty("type", type);
        o.addProperty("slug", slug);
        o.addProperty("id", id);
        o.addProperty("city", city);
        // the same as Result: object_type and object (id, slug, category, location.area/city)
        o.addProperty("object_type", type);
        JsonObject obj = BackendServer.obj("id", String.valueOf(id), "slug", slug, "category", type.equals("categories") ? slug : null);
        obj.add("location", BackendServer.obj("area", area, "city", city));
        o.add("object", obj);
        return o;
    }

    private static JsonObject metadata(String keyword, int total, int onPage) {
        JsonObject m = new JsonObject();
        m.addProperty("total_records", total);
        m.addProperty("number_of_records", total);
        m.addProperty("number_of_records_on_this_page", onPage);
        m.addProperty("search_text", keyword);
        m.addProperty("search_header", total + " results" + (keyword == null || keyword.isEmpty() ? "" : " for " + keyword));
        return m;
    }

    /** Vendor search; /search/vendor lists the cards in results, the others nest them in results.resultlist. */
    private static JsonObject searchResults(Store st, Req r, boolean listed) {
        String keyword = r.str("keyword", "search_text");
        String category = r.str("category");
        List<JsonObject> found = search(st, r, keyword, cityOf(r), "all".equalsIgnoreCase(category) ? null : category); // "all": every category
        JsonElement regions = r.json("regions");
        if (regions == null && r.json("location") != null && r.json("location").isJsonObject()) {
            regions = r.json("location").getAsJsonObject().get("regions");
        }
        if (regions != null && regions.isJsonArray() && regions.getAsJsonArray().size() > 0) {
            List<JsonObject> inRegions = new ArrayList<>();
            for (JsonObject v : found) {
                JsonObject loc = st.find("locations", v.get("location_id").getAsString());
                for (JsonElement reg : regions.getAsJsonArray()) {
                    if (reg.getAsString().equalsIgnoreCase(str(loc, "name")) || reg.getAsString().equalsIgnoreCase(str(loc, "slug"))) {
                        inRegions.add(v);
                        break;
                    }
                }
            }
            found = inRegions;
        }
        JsonObject aggregations = filterAggregations(found);
        found = filtered(found, r.json("budget"), r.json("other_filters"), "true".equals(r.str("assured", "assuredFilterFlag")));
        found = inSessionBudget(found, r.json("ppsBudget"));
        int from = 0;
        int size = 20;
        JsonElement off = r.json("offset");
        if (off != null && off.isJsonObject()) {
            JsonObject o = off.getAsJsonObject();
            from = o.has("from") && !o.get("from").isJsonNull() ? o.get("from").getAsInt() : 0;
            size = o.has("number_of_records") && !o.get("number_of_records").isJsonNull() ? o.get("number_of_records").getAsInt() : size;
        }
        List<JsonObject> page = found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
        JsonObject out = ok("Results");
        if (listed) {
            out.add("results", arr(cards(st, page)));
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject v : page) {
                JsonObject o = card(st, v);
                o.remove("geolocation");
                o.addProperty("findername", str(v, "title"));
                o.addProperty("finderslug", str(v, "slug"));
                o.addProperty("findercoverimage", str(v, "coverimage"));
                for (JsonElement se : r.str("food_preference") == null ? new JsonArray() : v.getAsJsonArray("services")) {
                    for (JsonElement rc : se.getAsJsonObject().getAsJsonArray("ratecards")) { // the tiffin claim's meal search: the trial meal it books
                        if ("trial".equalsIgnoreCase(str(rc.getAsJsonObject(), "type"))) {
                            o.addProperty("name", str(rc.getAsJsonObject(), "title"));
                        }
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("object_type", "finder");
                item.add("object", o);
                list.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("resultlist", list);
            results.add("aggregationlist", new JsonObject());
            out.add("results", results);
        }
        out.add("metadata", metadata(keyword == null ? category : keyword, found.size(), page.size()));
        out.add("aggregations", aggregations);
        JsonObject request = new JsonObject();
        JsonObject loc = new JsonObject();
        loc.addProperty("city", cityOf(r));
        request.add("location", loc);
        if (r.json("location") != null && r.json("location").isJsonObject()) {
            request = r.body.deepCopy(); // the search as asked (location.geo, filters), as the app's Request reads it
            if (!request.has("other_filters")) {
                request.add("other_filters", new JsonArray()); // none asked
            }
        }
        out.add("request", request);
        return out;
    }

    /** Membership budget ranges (slug "min-max", max 0 = open) counted over the vendors found; the offers, facilities and assured filters. */
    static final int[][] BUDGETS = {{0, 5000}, {5000, 10000}, {10000, 0}};
    /** Session budget ranges, over the lowest session price. */
    static final int[][] SESSION_BUDGETS = {{0, 300}, {300, 0}};

    private static boolean inBudget(JsonObject v, String slug) {
        return inBudget(v, slug, "membership");
    }

    private static boolean inBudget(JsonObject v, String slug, String type) {
        String[] b = slug.split("-");
        int price = lowestPrice(v, type);
        return b.length == 2 && price >= 0 && price >= Integer.parseInt(b[0]) && (b[1].equals("0") || price < Integer.parseInt(b[1]));
    }

    private static JsonObject filterAggregations(List<JsonObject> found) {
        JsonArray budget = new JsonArray();
        for (int[] b : BUDGETS) {
            String slug = b[0] + "-" + b[1];
            int n = 0;
            for (JsonObject v : found) {
                n += inBudget(v, slug) ? 1 : 0;
            }
            budget.add(BackendServer.obj("key", "Rs. " + b[0] + (b[1] == 0 ? " and above" : " - " + b[1]), "slug", slug, "count", n));
        }
        JsonObject offers = BackendServer.obj("text", "Offers", "color", "#ffffff", "background", "#222222",
            "data", BackendServer.list(BackendServer.obj("text", "With offers", "slug", "offers")));
        JsonArray facilities = new JsonArray(); // the other filters: the facilities the vendors found have
        for (JsonObject v : found) {
            for (JsonElement f : v.getAsJsonArray("facilities")) {
                if (!facilities.contains(f)) {
                    facilities.add(f);
                }
            }
        }
        JsonObject assured = BackendServer.obj("title", "Assured", "data", BackendServer.list(
            BackendServer.obj("name", "Assured studios", "key", "assured", "slug", "true", "multi", true)));
        JsonArray sessionBudget = new JsonArray();
        for (int[] b : SESSION_BUDGETS) {
            String slug = b[0] + "-" + b[1];
            int n = 0;
            for (JsonObject v : found) {
                n += inBudget(v, slug, "workout session") ? 1 : 0;
            }
            sessionBudget.add(BackendServer.obj("key", "Rs. " + b[0] + (b[1] == 0 ? " and above" : " - " + b[1]), "slug", slug, "count", n));
        }
        return BackendServer.obj("budget", budget, "ppsBudget", sessionBudget, "offer_filter", offers, "filters", facilities, "assured_filter", assured);
    }

    /** The vendors whose lowest session price is within any session budget range asked (all when none is asked). */
    private static List<JsonObject> inSessionBudget(List<JsonObject> found, JsonElement ranges) {
        if (ranges == null || !ranges.isJsonArray() || ranges.getAsJsonArray().size() == 0) {
            return found;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : found) {
            for (JsonElement b : ranges.getAsJsonArray()) {
                if (inBudget(v, b.getAsString(), "workout session")) {
                    out.add(v);
                    break;
                }
            }
        }
        return out;
    }

    /** The vendors within any budget range asked, with offers when "offers" is among the other filters, each facility asked, assured when asked. */
    private static List<JsonObject> filtered(List<JsonObject> found, JsonElement budget, JsonElement others, boolean assured) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : found) {
            boolean ok = budget == null || !budget.isJsonArray() || budget.getAsJsonArray().size() == 0;
            ok &= !assured || (v.has("assured_studio") && v.get("assured_studio").getAsBoolean());
            for (JsonElement b : budget != null && budget.isJsonArray() ? budget.getAsJsonArray() : new JsonArray()) {
                ok |= inBudget(v, b.getAsString());
            }
            for (JsonElement o : others != null && others.isJsonArray() ? others.getAsJsonArray() : new JsonArray()) {
                String f = o.getAsString().replace('-', ' ');
                ok &= f.equals("offers") ? v.getAsJsonArray("offers").size() > 0 : v.getAsJsonArray("facilities").contains(new com.google.gson.JsonPrimitive(f));
            }
            if (ok) {
                out.add(v);
            }
        }
        return out;
    }

    /** The vendor page: details, services with rate cards, reviews, offers, bookmark state. */
    /** Categories that have a pay-per-session service in the city. */
    private static List<JsonObject> sessionCategories(Store st, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonObject v : search(st, new Req(), null, city, str(c, "slug"))) {
                if (lowestPrice(v, "workout session") >= 0 && !out.contains(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    static final String[][] TIMES = {{"morning", "Morning", "00:00", "12:00"}, {"afternoon", "Afternoon", "12:00", "17:00"},
        {"evening", "Evening", "17:00", "24:00"}};

    /** The part of the day (TIMES slug) a 24-hour time falls in. */
    static String timeTag(String hhmm) {
        for (String[] t : TIMES) {
            if (hhmm.compareTo(t[2]) >= 0 && hhmm.compareTo(t[3]) < 0) {
                return t[0];
            }
        }
        return "evening";
    }

    /**
     * Pay-per-session results: one per service with a session rate card in the city and the asked
     * categories, with its free slots on the date (and part of the day, when time_tag names one).
     */
    private static JsonObject sessionSearch(Store st, Req r) {
        List<String> cats = new ArrayList<>();
        JsonElement ce = r.json("category");
        if (ce != null && ce.isJsonArray()) {
            for (JsonElement c : ce.getAsJsonArray()) {
                cats.add((c.isJsonObject() ? str(c.getAsJsonObject(), "name") : c.getAsString()).toLowerCase(Locale.ROOT));
            }
        }
        String tag = r.str("time_tag");
        Date day = parseDate(r.str("date"));
        JsonArray results = new JsonArray();
        boolean online = "online".equalsIgnoreCase(r.str("session_type")); // at home: the live classes
        List<JsonObject> vendors = online ? new ArrayList<>() : search(st, r, r.str("keyword"), cityOf(r), null);
        for (JsonElement live : online ? LiveApi.studios(st) : new JsonArray()) {
            vendors.add(live.getAsJsonObject());
        }
        for (JsonObject v : vendors) {
            JsonObject cat = st.find("categories", v.get("category_id").getAsString());
            if (!cats.isEmpty() && !cats.contains(str(cat, "name").toLowerCase(Locale.ROOT)) && !cats.contains(str(cat, "slug"))) {
                continue;
            }
            JsonObject pass = PassApi.covering(st, r.user(), "online".equals(str(v, "session_type"))); // a session her pass covers costs her nothing
            for (JsonElement se : v.getAsJsonArray("services")) {
                JsonObject sv = se.getAsJsonObject();
                JsonArray free = new JsonArray();
                String next = null;
                int price = 0;
                for (JsonElement sl : onPass(slots(st, v, sv, day), pass)) {
                    JsonObject slot = sl.getAsJsonObject();
                    boolean inTag = tag == null || tag.isEmpty() || tag.equalsIgnoreCase(timeTag(str(slot, "start_time_24_hour_format")));
                    if ("workout-session".equals(str(slot, "service_type")) && "available".equals(str(slot, "status")) && inTag) {
                        JsonObject f = new JsonObject();
                        f.addProperty("start_time", slot.get("epoch_start_time").getAsInt());
                        f.addProperty("formatted_date_time", day(day) + " " + str(slot, "start_time"));
                        f.addProperty("day", WEEKDAYS[weekday(day)]);
                        free.add(f);
                        price = next == null ? slot.get("price").getAsInt() : price;
                        next = next == null ? str(slot, "slot_time") : next;
                    }
                }
                if (free.size() == 0) {
                    continue;
                }
                JsonObject c = card(st, v);
                c.addProperty("name", str(sv, "name"));
                c.addProperty("slug", str(sv, "slug"));
                c.addProperty("average_rating", String.valueOf(rating(st, v)));
                JsonObject geo = new JsonObject();
                geo.addProperty("lat", v.get("lat").getAsDouble());
                geo.addProperty("lon", v.get("lon").getAsDouble());
                c.add("geolocation", geo);
                c.addProperty("rank", String.valueOf(results.size() + 1));
                c.addProperty("next_slot", next);
                c.addProperty("total_slots", String.valueOf(free.size()));
                c.addProperty("service_type", online ? "online" : "workout-session");
                c.addProperty("price", String.valueOf(price));
                if (online) {
                    c.addProperty("location", str(v, "address"));
                }
                c.add("slots", free);
                results.add(c);
            }
        }
        JsonObject out = ok("Sessions");
        out.add("results", results);
        JsonObject meta = new JsonObject();
        meta.addProperty("total_records", results.size());
        meta.addProperty("search_text", results.size() + " sessions on " + day(day));
        out.add("metadata", meta);
        // what the filter screen offers: the city's session categories and the parts of the day
        JsonArray cs = new JsonArray();
        for (JsonObject c : sessionCategories(st, cityOf(r))) {
            cs.add(obj("key", str(c, "slug"), "name", str(c, "name"), "slug", str(c, "slug"), "data", new JsonArray()));
        }
        JsonArray times = new JsonArray();
        for (String[] t : TIMES) {
            times.add(obj("name", t[1], "slug", t[0]));
        }
        out.add("aggregations", obj("categories", cs, "time_range", times));
        return out;
    }

    /** Free sessions in the city for the category over the next 7 days, by part of the day. */
    private static JsonObject timePreference(Store st, Req r) {
        String category = r.str("category");
        int[] counts = new int[TIMES.length];
        Calendar cal = Calendar.getInstance();
        for (int d = 0; d < 7; d++) {
            for (JsonObject v : search(st, r, null, cityOf(r), category == null || category.isEmpty() ? null : category)) {
                for (JsonElement se : v.getAsJsonArray("services")) {
                    for (JsonElement sl : slots(st, v, se.getAsJsonObject(), cal.getTime())) {
                        JsonObject slot = sl.getAsJsonObject();
                        if ("available".equals(str(slot, "status"))) {
                            String tag = timeTag(str(slot, "start_time_24_hour_format"));
                            for (int i = 0; i < TIMES.length; i++) {
                                counts[i] += TIMES[i][0].equals(tag) ? 1 : 0;
                            }
                        }
                    }
                }
            }
            cal.add(Calendar.DATE, 1);
        }
        JsonObject out = ok("Time preference");
        out.addProperty("header", "When do you like to work out?");
        out.addProperty("subheader", "Sessions available in the next 7 days");
        JsonArray cats = new JsonArray();
        for (int i = 0; i < TIMES.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", TIMES[i][1]);
            c.addProperty("slug", TIMES[i][0]);
            c.addProperty("count", String.valueOf(counts[i]));
            c.addProperty("index", i);
            cats.add(c);
        }
        out.add("categories", cats);
        return out;
    }

    /**
     * The vendor page as {@code VendorDetailOutputModelNew} reads it: {@code statusfinder}, facilities as objects,
     * {@code commercial_type} (1 paid, else 0), the services as {@code offerings} and in {@code info} (with today's
     * hours and the facilities), no rate cards outside a service.
     */
    private static JsonObject vendorDetail(JsonObject page) {
        JsonObject f = page.getAsJsonObject("finder");
        JsonArray facilities = new JsonArray();
        List<String> names = new ArrayList<>();
        int i = 0;
        for (JsonElement name : f.getAsJsonArray("facilities")) {
            facilities.add(BackendServer.obj("_id", ++i, "name", name.getAsString(),
                "slug", name.getAsString().toLowerCase().replace(' ', '-')));
            names.add(name.getAsString());
        }
        f.add("facilities", facilities);
        f.addProperty("commercial_type", "paid".equals(str(f, "commercial_type_status")) ? 1 : 0);
        JsonArray offerings = new JsonArray();
        StringBuilder offered = new StringBuilder();
        StringBuilder about = new StringBuilder();
        for (JsonElement se : f.getAsJsonArray("services")) {
            JsonObject sv = se.getAsJsonObject();
            offerings.add(obj("_id", sv.get("_id"), "name", str(sv, "name"), "slug", str(sv, "slug")));
            offered.append("<li>").append(str(sv, "name")).append("</li>");
            about.append(str(sv, "name")).append(": ").append(str(sv, "short_description")).append(". ");
            JsonArray week = new JsonArray(); // workoutsessionschedules: a service sold by the session, its slots each day it is open, each start also in hours (6.5 for 06:30)
            for (JsonElement w : hasType(sv, "workout session") ? sv.getAsJsonObject("timings").getAsJsonArray("weekdays") : new JsonArray()) {
                JsonArray slots = new JsonArray();
                for (JsonElement p : sv.getAsJsonObject("timings").getAsJsonArray("slots")) {
                    String start = p.getAsJsonArray().get(0).getAsString();
                    String end = p.getAsJsonArray().get(1).getAsString();
                    slots.add(obj("start_time", twelve(start), "end_time", twelve(end), "slot_time", twelve(start) + "-" + twelve(end),
                        "start_time24_hour_format", Integer.parseInt(start.substring(0, 2)) + Integer.parseInt(start.substring(3)) / 60.0));
                }
                week.add(obj("weekday", w.getAsString(), "slots", slots));
            }
            sv.add("workoutsessionschedules", week);
        }
        f.add("offerings", offerings);
        f.add("info", obj("service", "<ul>" + offered + "</ul>", "about", about.toString().trim(), "timing",
            str(f, "today_opening_hour") + " - " + str(f, "today_closing_hour"), "additional_info", String.join(". ", names)));
        f.add("ratecards", new JsonArray());
        page.addProperty("statusfinder", 200);
        return page;
    }

    private static JsonObject vendorPage(Store st, Req r, String slug) {
        JsonObject v = st.vendor(slug);
        if (v == null && r.str("vendor_id") != null) {
            v = st.vendor(r.str("vendor_id"));
        }
        if (v == null) {
            throw new ApiError(404, "No such vendor: " + slug);
        }
        JsonObject f = v.deepCopy();
        f.remove("services");
        f.addProperty("average_rating", rating(st, v));
        f.addProperty("review_count", reviewCount(st, v));
        f.add("category", st.find("categories", v.get("category_id").getAsString()).deepCopy());
        f.add("city", st.find("cities", v.get("city_id").getAsString()));
        f.add("location", st.find("locations", v.get("location_id").getAsString()));
        f.addProperty("lat", v.get("lat").getAsString());
        f.addProperty("lon", v.get("lon").getAsString());
        JsonArray services = new JsonArray();
        for (JsonElement se : v.getAsJsonArray("services")) {
            services.add(service(v, se.getAsJsonObject()));
        }
        f.add("services", services);
        f.add("reviews", AccountApi.reviewsOf(st, v.get("_id").getAsInt(), 0, 5));
        f.addProperty("review_url", r.root + "/finderreview/" + str(v, "slug")); // the form to write one
        // VendorPageOutputModel names the ids "id", its services' names "title" / "service_name"
        f.getAsJsonObject("category").add("id", f.getAsJsonObject("category").get("_id"));
        for (JsonElement e : services) {
            e.getAsJsonObject().add("id", e.getAsJsonObject().get("_id"));
            e.getAsJsonObject().add("title", e.getAsJsonObject().get("name"));
            e.getAsJsonObject().add("service_name", e.getAsJsonObject().get("name"));
        }
        for (JsonElement e : f.getAsJsonArray("reviews")) {
            e.getAsJsonObject().add("id", e.getAsJsonObject().get("_id"));
        }
        JsonObject user = r.user();
        f.addProperty("bookmark", user != null && AccountApi.bookmarks(user).contains(v.get("_id")));
        f.addProperty("pay_per_session", lowestPrice(v, "workout session") >= 0);
        if (lowestPrice(v, "workout session") >= 0) {
            f.add("pps_content", obj("header1", "PAY - PER - SESSION", "header2", "Available here", "header3",
                    "Pay per session at " + str(v, "title") + " from Rs. " + lowestPrice(v, "workout session")));
        }
        JsonObject pass = lowestPrice(v, "workout session") >= 0 ? PassApi.covering(st, user, false) : null;
        if (pass != null) { // a pass holder's sessions here: the count her pass leaves (none for an unlimited one), no colour
            JsonObject card = PassApi.passCard(st, user, pass);
            int sessions = st.find("passes", str(pass, "pass_id")).get("sessions").getAsInt();
            f.add("onepass_session_message", obj("max_count", sessions == 0 ? null : String.valueOf(Math.max(0, sessions - PassApi.sessionsUsed(st, user, pass))),
                    "msg", "Sessions here are free with your " + str(card, "name") + ": " + str(card, "subtext")));
        }
        f.addProperty("type", str(st.find("categories", v.get("category_id").getAsString()), "slug"));
        f.addProperty("total_photos_count", v.getAsJsonArray("photos").size());
        JsonObject offers = new JsonObject();
        offers.addProperty("headers", "Offers");
        JsonArray options = new JsonArray();
        for (JsonElement oe : v.getAsJsonArray("offers")) {
            JsonObject o = oe.getAsJsonObject();
            JsonObject opt = new JsonObject();
            opt.addProperty("_id", o.get("_id").getAsString());
            opt.addProperty("code", str(o, "coupon_code"));
            opt.addProperty("description", str(o, "title") + ": " + str(o, "description"));
            opt.addProperty("is_applicable", !str(o, "coupon_code").isEmpty());
            options.add(opt);
        }
        offers.add("options", options);
        f.add("offers", offers);
        // gallery: the photos, and the page that lists them (/finderphotos)
        f.add("photos", photos(v));
        f.addProperty("photos_url", r.root + "/finderphotos/" + str(v, "slug"));
        f.add("open_close_hour_for_week", week(v));
        JsonObject out = ok("Vendor");
        out.add("finder", f);
        // the other centres of the city, nearest first
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : st.list("vendors")) {
            if (e.getAsJsonObject().get("city_id").equals(v.get("city_id")) && !e.getAsJsonObject().get("_id").equals(v.get("_id"))) {
                near.add(e.getAsJsonObject());
            }
        }
        final double lat = v.get("lat").getAsDouble();
        final double lon = v.get("lon").getAsDouble();
        near.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        out.add("recommended_vendor", obj("title", "Fitness centres near you", "near_by_vendor", arr(cards(st, near))));
        out.add("assistance_data", obj("header", "Need help choosing at " + str(v, "title") + "?",
                "text", "Our experts will call you back", "button_text", "Request a callback"));
        out.addProperty("trials_booked_status", user != null && BookingApi.hasTrialAt(st, user, v));
        out.add("pending_payment", BookingApi.pendingPayment(st, user, v, null));
        out.addProperty("total_photos_count", String.valueOf(v.getAsJsonArray("photos").size()));
        return out;
    }

    /** The review form of a vendor (ReviewsResponse): the overall rating, then each rating aspect. */
    private static JsonObject reviewForm(Store st, JsonObject v) {
        JsonArray aspects = new JsonArray();
        for (JsonElement a : st.list("rating_aspects")) {
            aspects.add(obj("text", str(a.getAsJsonObject(), "name")));
        }
        return obj("finder_id", v.get("_id"), "title", "Rate " + str(v, "title"),
            "header", "How was " + str(v, "title") + "?", "section_1", obj("header", "Your overall rating"),
            "section_2", obj("header", "Rate each part", "detail_ratings", aspects));
    }

    static JsonArray photos(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement p : v.getAsJsonArray("photos")) {
            // names under the app's image host (GalleryAdapter's base URL)
            out.add(obj("url", str(v, "slug") + "/" + p.getAsString()));
        }
        return out;
    }

    /** Opening hours of each weekday (the vendor's hours, every day it keeps some), today's first, with the week as pop-up. */
    private static JsonArray week(JsonObject v) {
        JsonArray days = new JsonArray();
        String today = WEEKDAYS[weekday(new Date())];
        JsonObject first = null;
        boolean open = str(v, "today_opening_hour") != null && str(v, "today_closing_hour") != null;
        for (String d : WEEKDAYS) {
            JsonObject day = open ? obj("day", d, "opening_hour", str(v, "today_opening_hour"), "closing_hour",
                    str(v, "today_closing_hour")) : obj("day", d, "opening_hour", "Closed", "closing_hour", "");
            days.add(day);
            if (d.equals(today)) {
                first = obj("day", d, "today_opening_hour", day.get("opening_hour"), "today_closing_hour", day.get("closing_hour"));
            }
        }
        first.add("popup_data", obj("title", "Timings", "data", days));
        JsonArray out = new JsonArray();
        out.add(first);
        return out;
    }

    static JsonObject service(JsonObject v, JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonArray rcs = new JsonArray();
        for (JsonElement rc : s.getAsJsonArray("ratecards")) {
            JsonObject r = rc.getAsJsonObject().deepCopy();
            r.addProperty("finder_id", v.get("_id").getAsInt());
            r.addProperty("service_id", s.get("_id").getAsInt());
            r.addProperty("service_name", str(s, "name"));
            r.addProperty("direct_payment_enable", "1"); // Ratecard: bought online
            rcs.add(r);
        }
        o.add("ratecards", rcs);
        o.add("ratecard", rcs);
        o.addProperty("finder_id", v.get("_id").getAsInt());
        o.add("active_weekdays", s.getAsJsonObject("timings").get("weekdays").deepCopy());
        // MemberShipExpandableAdapter offers "Book" / "Buy" unless these say "disable"
        o.addProperty("trial_status", hasType(s, "trial") || hasType(s, "workout session") ? "enable" : "disable");
        o.addProperty("membership_status", hasType(s, "membership") ? "enable" : "disable");
        return o;
    }

    private static boolean hasType(JsonObject service, String type) {
        for (JsonElement rc : service.getAsJsonArray("ratecards")) {
            if (type.equalsIgnoreCase(str(rc.getAsJsonObject(), "type"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject servicePage(Store st, Req r) {
        JsonObject v = vendorOr404(st, r.var("finder"));
        JsonObject sv = null;
        for (JsonElement se : v.getAsJsonArray("services")) {
            if (str(se.getAsJsonObject(), "slug").equalsIgnoreCase(r.var("service"))
                    || se.getAsJsonObject().get("_id").getAsString().equals(r.var("service"))) {
                sv = se.getAsJsonObject();
            }
        }
        if (sv == null) {
            throw new ApiError(404, "No such service: " + r.var("service"));
        }
        Date day = parseDate(r.str("date"));
        // no date asked: the first day with a free slot; that day's page in the list of all slots (Service.pageIndex: 0 today)
        int page = r.str("date") == null ? daysToFree(st, v, sv, day, false, 6) : 0;
        if (page > 0) {
            day = new Date(System.currentTimeMillis() + page * 86400000L);
        }
        JsonObject svc = service(v, sv);
        svc.addProperty("page_indes", page);
        svc.addProperty("title", str(sv, "name"));
        svc.addProperty("finder_name", str(v, "title"));
        svc.addProperty("finder_slug", str(v, "slug"));
        svc.addProperty("address", str(v, "address"));
        svc.addProperty("lat", v.get("lat").getAsDouble());
        svc.addProperty("lon", v.get("lon").getAsDouble());
        svc.addProperty("average_rating", rating(st, v));
        svc.add("facilities", v.get("facilities").deepCopy());
        JsonArray urls = new JsonArray();
        for (JsonElement p : photos(v)) {
            urls.add(p.getAsJsonObject().get("url"));
        }
        svc.add("photos", obj("urls", urls, "count", urls.size()));
        JsonObject session = null;
        for (JsonElement rc : sv.getAsJsonArray("ratecards")) {
            if ("workout session".equalsIgnoreCase(str(rc.getAsJsonObject(), "type"))) {
                session = rc.getAsJsonObject();
            }
        }
        svc.addProperty("ratecard_id", session == null ? null : session.get("_id").getAsString());
        svc.addProperty("amount", session == null ? 0 : price(session));
        svc.addProperty("price", session == null ? "0" : String.valueOf(price(session)));
        svc.addProperty("schedule_date", day(day));
        // a session at the studio or online (a trainer's live class): the page's book button says so
        svc.add("flags", obj("service_type", "online".equals(str(v, "session_type")) ? "online" : "workout-session"));
        JsonObject pass = session == null ? null : PassApi.covering(st, r.user(), "online".equals(str(v, "session_type")));
        JsonArray slotGroups = slotGroups(st, v, sv, session, day, pass);
        if (slotGroups.size() > 0) { // the session a single-slot list shows (Service.nextSession): the first free one
            svc.addProperty("next_session", str(slotGroups.get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject(), "slot_time"));
        }
        svc.addProperty("session_date", new SimpleDateFormat("EEE, dd MMM", Locale.US).format(day));
        if (pass != null) { // what she pays: nothing, on her pass
            svc.addProperty("price", "0");
            svc.addProperty("pass_title", "Free with your " + str(st.find("passes", str(pass, "pass_id")), "title") + ": "
                + str(PassApi.passCard(st, r.user(), pass), "subtext"));
        }
        svc.add("slots", slotGroups);
        JsonObject out = ok("Service");
        JsonObject data = new JsonObject();
        data.add("service", svc);
        data.add("pending_payment", BookingApi.pendingPayment(st, r.user(), v, sv));
        out.add("data", data);
        return out;
    }

    private static boolean anyFree(JsonArray slots) {
        for (JsonElement s : slots) {
            if ("available".equals(str(s.getAsJsonObject(), "status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A service's slots of a day as the service page groups them (payPerSession.servicepage.Slots), priced by its session rate card, or on the pass given:
     * only those she can book (a SlotsItem has no status, so its lists show and book each slot sent), none without a free slot.
     */
    private static JsonArray slotGroups(Store st, JsonObject v, JsonObject sv, JsonObject session, Date day, JsonObject pass) {
        JsonObject group = new JsonObject();
        group.addProperty("title", "Available slots");
        group.addProperty("price", session == null || pass != null ? "0" : String.valueOf(price(session)));
        JsonArray free = new JsonArray();
        for (JsonElement s : slots(st, v, sv, day)) {
            if ("available".equals(str(s.getAsJsonObject(), "status"))) {
                free.add(s);
            }
        }
        group.add("data", onPass(free, pass));
        return free.size() == 0 ? new JsonArray() : BackendServer.list(group);
    }

    /** The slots, each session slot at what a holder of the pass given (her pass covering the sessions, else null) pays: nothing. */
    private static JsonArray onPass(JsonArray slots, JsonObject pass) {
        for (JsonElement s : pass == null ? new JsonArray() : slots) {
            if ("workout-session".equals(str(s.getAsJsonObject(), "service_type"))) {
                s.getAsJsonObject().addProperty("price", 0);
            }
        }
        return slots;
    }

    private static JsonObject schedule(Store st, Req r) {
        // the service page's list of all slots (SlotsItemPresenter) names the service alone
        JsonObject[] byService = r.str("finder_id") == null ? st.service(r.str("service_id")) : null;
        JsonObject v = byService != null ? byService[0] : vendorOr404(st, r.str("finder_id"));
        Date day = parseDate(r.str("date"));
        String serviceId = r.str("service_id");
        JsonObject pass = PassApi.covering(st, r.user(), "online".equals(str(v, "session_type"))); // a session her pass covers costs her nothing
        JsonObject out = ok("Schedule");
        if (byService != null) {
            JsonObject session = null;
            for (JsonElement rc : byService[1].getAsJsonArray("ratecards")) {
                session = "workout session".equalsIgnoreCase(str(rc.getAsJsonObject(), "type")) ? rc.getAsJsonObject() : session;
            }
            out.add("slots", slotGroups(st, v, byService[1], session, day, pass));
        }
        JsonArray schedules = new JsonArray();
        int count = 0;
        for (JsonElement se : v.getAsJsonArray("services")) {
            JsonObject sv = se.getAsJsonObject();
            if (serviceId == null || serviceId.isEmpty() || "0".equals(serviceId) || sv.get("_id").getAsString().equals(serviceId)) {
                JsonObject sch = serviceSchedule(st, v, sv, day, "booktrials".equals(r.str("type")), pass);
                nextOpenDay(st, v, sv, day, "booktrials".equals(r.str("type")), sch);
                count += sch.getAsJsonArray("slots").size();
                schedules.add(sch);
            }
        }
        out.add("schedules", schedules);
        out.addProperty("weekday", WEEKDAYS[weekday(day)]);
        out.addProperty("available_date", day(day));
        out.addProperty("requested_date", day(day));
        out.addProperty("todays_date", day(new Date()));
        out.addProperty("count", count);
        out.addProperty("finder_id", v.get("_id").getAsInt());
        out.addProperty("text", count == 0 ? "No slots available on this day" : count + " slots available");
        return out;
    }

    /** Days from today to the service's first day, from the one given on, with a free slot (max when none before). */
    private static int daysToFree(Store st, JsonObject v, JsonObject sv, Date from, boolean trial, int max) {
        Calendar next = Calendar.getInstance();
        int diff = 0;
        while (diff < max && (day(next.getTime()).compareTo(day(from)) < 0 || !anyFree(slots(st, v, sv, next.getTime(), trial)))) {
            diff++;
            next.add(Calendar.DATE, 1);
        }
        return diff;
    }

    /**
     * The day tab to move to from a day without slots (the days to its first free slot, within 30), and the call offer
     * the app shows when that is past its day tabs.
     */
    private static void nextOpenDay(Store st, JsonObject v, JsonObject sv, Date day, boolean trial, JsonObject sch) {
        sch.addProperty("current_available_date_diff", daysToFree(st, v, sv, day, trial, 30));
        sch.addProperty("popup_message", "For the next open slots of " + str(sv, "name") + ", call us on " + str(st.data, "customer_care_phone"));
    }

    static JsonObject serviceSchedule(Store st, JsonObject v, JsonObject sv, Date day) {
        return serviceSchedule(st, v, sv, day, false, null);
    }

    /** A service's slots on a day, priced by its trial rate card when trial, else its session one (on the pass given, nothing). */
    static JsonObject serviceSchedule(Store st, JsonObject v, JsonObject sv, Date day, boolean trial, JsonObject pass) {
        JsonObject sch = new JsonObject();
        sch.addProperty("_id", sv.get("_id").getAsInt());
        sch.addProperty("service_id", sv.get("_id").getAsInt());
        sch.addProperty("finder_id", v.get("_id").getAsInt());
        sch.addProperty("name", str(sv, "name"));
        sch.addProperty("service_name", str(sv, "name"));
        sch.addProperty("weekday", WEEKDAYS[weekday(day)]);
        sch.addProperty("available_date", day(day));
        sch.addProperty("address", str(v, "address"));
        JsonArray slots = onPass(slots(st, v, sv, day, trial), pass);
        sch.add("slots", slots);
        int price = slots.size() > 0 ? slots.get(0).getAsJsonObject().get("price").getAsInt() : 0;
        sch.addProperty("cost", price == 0 ? "Free" : "Rs. " + price);
        sch.addProperty("available_message", "No slots on " + WEEKDAYS[weekday(day)]);
        sch.addProperty("trial_status", slots.size() > 0 ? "available" : "unavailable");
        return sch;
    }

    /**
     * The slots of a service on a day from its timings (weekdays, [start, end] pairs, limit): each
     * with the places left after the trials and sessions booked for it, and whether it has passed.
     */
    static JsonArray slots(Store st, JsonObject v, JsonObject sv, Date day) {
        return slots(st, v, sv, day, false);
    }

    static JsonArray slots(Store st, JsonObject v, JsonObject sv, Date day, boolean trial) {
        JsonArray out = new JsonArray();
        JsonObject timings = sv.getAsJsonObject("timings");
        boolean open = false;
        for (JsonElement w : timings.getAsJsonArray("weekdays")) {
            open |= w.getAsString().equalsIgnoreCase(WEEKDAYS[weekday(day)]);
        }
        if (!open) {
            return out;
        }
        JsonObject trialRc = null;
        JsonObject sessionRc = null;
        for (JsonElement rc : sv.getAsJsonArray("ratecards")) {
            String t = str(rc.getAsJsonObject(), "type");
            if ("trial".equalsIgnoreCase(t)) {
                trialRc = rc.getAsJsonObject();
            } else if ("workout session".equalsIgnoreCase(t)) {
                sessionRc = rc.getAsJsonObject();
            }
        }
        JsonObject rc = sessionRc != null && !(trial && trialRc != null) ? sessionRc : trialRc;
        String date = day(day);
        for (JsonElement p : timings.getAsJsonArray("slots")) {
            String start = p.getAsJsonArray().get(0).getAsString();
            String end = p.getAsJsonArray().get(1).getAsString();
            JsonObject s = new JsonObject();
            s.addProperty("start_time", twelve(start));
            s.addProperty("end_time", twelve(end));
            s.addProperty("start_time_24_hour_format", start);
            s.addProperty("end_time_24_hour_format", end);
            s.addProperty("slot_time", twelve(start) + "-" + twelve(end));
            int left = timings.get("limit").getAsInt() - BookingApi.bookedAt(st, sv.get("_id").getAsInt(), date, start);
            s.addProperty("limit", Math.max(0, left));
            s.addProperty("price", rc == null ? 0 : price(rc));
            s.addProperty("epoch_start_time", epoch(day, start));
            s.addProperty("epoch_end_time", epoch(day, end));
            s.addProperty("passed", passed(day, start));
            s.addProperty("status", left > 0 && !passed(day, start) ? "available" : "unavailable");
            s.addProperty("service_id", sv.get("_id").getAsInt());
            s.addProperty("finder_id", v.get("_id").getAsInt());
            s.addProperty("ratecard_id", rc == null ? 0 : rc.get("_id").getAsInt());
            s.addProperty("service_type", rc == sessionRc && sessionRc != null ? "workout-session" : "booktrials");
            s.addProperty("schedule_date", date);
            out.add(s);
        }
        return out;
    }

    private static boolean passed(Date day, String start) {
        return epoch(day, start) * 1000L < System.currentTimeMillis();
    }

    /** Epoch seconds of a 24-hour time on a day. */
    static int epoch(Date day, String hhmm) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(day(day) + " " + hhmm).getTime() / 1000);
        } catch (ParseException e) {
            throw new ApiError(400, "Bad time " + hhmm);
        }
    }

    static String twelve(String hhmm) {
        String[] p = hhmm.split(":");
        int h = Integer.parseInt(p[0]);
        return String.format(Locale.US, "%02d:%s %s", h % 12 == 0 ? 12 : h % 12, p[1], h < 12 ? "AM" : "PM");
    }

    static int weekday(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    /** A date as the app sends it: yyyy-MM-dd, dd-MM-yyyy, dd-MMM-yyyy, dd/MM/yyyy, epoch seconds or millis; else today. */
    static Date parseDate(String s) {
        if (s == null || s.trim().isEmpty()) {
            return new Date();
        }
        String t = s.trim();
        if (t.matches("\\d{9,13}")) {
            long n = Long.parseLong(t);
            return new Date(t.length() > 10 ? n : n * 1000);
        }
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd-MMM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "dd MMM yyyy", "EEE, dd MMM yyyy"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.US);
                fmt.setLenient(false);
                return fmt.parse(t.length() > 10 && f.length() == 10 ? t.substring(0, 10) : t);
            } catch (ParseException ignored) {
                // next form
            }
        }
        return new Date();
    }
}
