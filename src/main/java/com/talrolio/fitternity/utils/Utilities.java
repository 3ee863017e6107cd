package com.talrolio.fitternity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrolio.fitternity.BuildConfig;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.joda.time.LocalDate;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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

    /** The blocking progress dialog shared by the API calls, if one is up. */
    private static Dialog progressDialog;

    public static void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window it was shown in is already gone
            }
        }
        progressDialog = null;
    }

    /** Hides the soft keyboard from the focused view of the activity behind this context. */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        hideSoftKeyboard(view, context);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Each word with a capital first letter and the rest in lower case: "NEW delhi" gives "New Delhi". */
    public static String getNameCase(String text) {
        if (text == null || text.isEmpty()) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** Each word with a capital first letter, the other letters left as they are. */
    public static String capitalizeString(String text) {
        if (text == null || text.isEmpty()) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c) || c == '-' || c == '.';
        }
        return builder.toString();
    }

    /** The first letter in upper case and the rest in lower case: "YOGA classes" gives "Yoga classes". */
    public static String getFirstLetterFormattedString(String text) {
        if (text == null || text.isEmpty()) {
            return text == null ? "" : text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /** The first letter in upper case, the rest left as it is. */
    public static String firstLetterCaps(String text) {
        if (text == null || text.isEmpty()) {
            return text == null ? "" : text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Free text for the search: trimmed and in lower case, the form the search keys are stored in. */
    public static String getFormattedText(String text) {
        return text == null ? "" : text.trim().toLowerCase();
    }

    /** HTML as plain text, trimmed. */
    public static String getFormattedStringFromHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }

    public static int convertDip2Pixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A byte count with its unit, e.g. 1536 with 2 decimals gives "1.50 KB". */
    public static String convertBytes(int bytes, int decimals) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f %s", value, units[unit]);
    }

    /** The items joined with " symbol ", skipping empty ones; each word capitalised when asked. */
    public static String getSymbolSeparatedString(List<String> items, String symbol, boolean capitalize) {
        return getSymbolSeparatedString(items, symbol, items == null ? 0 : items.size(), capitalize);
    }

    /** As above, with at most max items. */
    public static String getSymbolSeparatedString(List<String> items, String symbol, int max, boolean capitalize) {
        StringBuilder builder = new StringBuilder();
        if (items == null) {
            return "";
        }
        int count = 0;
        for (String item : items) {
            if (count == max) {
                break;
            }
            if (item == null || item.trim().isEmpty()) {
                continue;
            }
            if (count > 0) {
                builder.append(' ').append(symbol).append(' ');
            }
            builder.append(capitalize ? getNameCase(item.trim()) : item.trim());
            count++;
        }
        return builder.toString();
    }

    /**
     * The colour resource for a rating out of 5: red below 2, light orange below 3, dark orange
     * below 4, green from 4, grey when there is none.
     */
    public static int getRatingColor(float rating) {
        if (rating <= 0) {
            return android.R.color.darker_gray;
        } else if (rating < 2) {
            return android.R.color.holo_red_dark;
        } else if (rating < 3) {
            return android.R.color.holo_orange_light;
        } else if (rating < 4) {
            return android.R.color.holo_orange_dark;
        }
        return android.R.color.holo_green_dark;
    }

    /** Shows the rating with one decimal, or "--" when there is none. */
    public static void setRating(TextView view, Double rating) {
        if (view == null) {
            return;
        }
        view.setText(rating == null || rating <= 0 ? "--" : String.format(Locale.getDefault(), "%.1f", rating));
    }

    /** Colours the card behind a rating by its value, grey when there is none. */
    public static void setRatingCard(MaterialCardView card, Double rating) {
        if (card == null) {
            return;
        }
        card.setCardBackgroundColor(ContextCompat.getColor(card.getContext(), getRatingColor(rating == null ? 0 : rating.floatValue())));
    }

    /** Tints the star icon by the rating, grey when there is none. */
    public static void setRatingStar(ImageView star, Double rating) {
        if (star == null) {
            return;
        }
        star.setColorFilter(ContextCompat.getColor(star.getContext(), getRatingColor(rating == null ? 0 : rating.floatValue())), PorterDuff.Mode.SRC_IN);
    }

    /**
     * One row per rated aspect under the overall rating: the aspect name and its average. The
     * names and values pair up by position.
     */
    public static void setReviews(Context context, LayoutInflater inflater, ViewGroup container, LinearLayout ratingTagView,
                                  List<String> detailRating, List<Double> ratingValues) {
        ratingTagView.removeAllViews();
        int rows = Math.min(detailRating.size(), ratingValues.size());
        for (int i = 0; i < rows; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, convertDip2Pixels(context, 4), 0, convertDip2Pixels(context, 4));
            TextView name = new TextView(context);
            name.setText(capitalizeString(detailRating.get(i)));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView value = new TextView(context);
            setRating(value, ratingValues.get(i));
            value.setTextColor(ContextCompat.getColor(context, getRatingColor(ratingValues.get(i).floatValue())));
            row.addView(value);
            ratingTagView.addView(row);
        }
    }

    /** A small outlined label for a tag, spaced from its neighbours. */
    public static View getTagView(String tag, Context context) {
        TextView view = new TextView(context);
        view.setText(getFirstLetterFormattedString(tag));
        view.setGravity(Gravity.CENTER);
        int padding = convertDip2Pixels(context, 6);
        view.setPadding(2 * padding, padding, 2 * padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(convertDip2Pixels(context, 12));
        background.setStroke(convertDip2Pixels(context, 1), Color.parseColor("#bdbdbd"));
        view.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, padding, 0);
        view.setLayoutParams(params);
        return view;
    }

    /** The light grey placeholder of the images. */
    public static ColorDrawable getColorDrawable() {
        return getColorDrawable("#e3e4e8");
    }

    public static ColorDrawable getColorDrawable(String color) {
        return new ColorDrawable(Color.parseColor(color));
    }

    public static boolean validInput(TextView input) {
        return input != null && input.getText() != null && !input.getText().toString().trim().isEmpty();
    }

    public static boolean validateEmail(TextView input) {
        return validInput(input) && Patterns.EMAIL_ADDRESS.matcher(input.getText().toString().trim()).matches();
    }

    /** Ten digits, after an optional +91 or 0 prefix. */
    public static boolean validatePhone(TextView input) {
        return validInput(input) && input.getText().toString().trim().replace(" ", "").matches("(\\+91|0)?[6-9][0-9]{9}");
    }

    /** Keeps the customer that the server returned after signing in or loading the account. */
    public static void storeUserInfo(Context context, Customer customer) {
        if (context == null || customer == null) {
            return;
        }
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        prefs.setUserId(customer.getId());
        prefs.setUserName(customer.getName());
        prefs.setUserEmail(customer.getEmail());
        prefs.setUserMob(customer.getContactNo());
        prefs.setUserGender(customer.getGender());
        prefs.setUserDOB(customer.getDob());
        prefs.setUserIdentity(customer.getIdentity());
        prefs.setUserPreferredLocation(customer.getPreferredWorkoutLocation());
        prefs.setUserTimeSlot(customer.getIdealWorkoutTime());
        prefs.setUserReceiveUpdates(customer.isRecieveUpdate());
        if (customer.getInterest() != null) {
            prefs.setUserInterests(TextUtils.join(",", customer.getInterest()));
        }
        if (customer.getNotificationObject() != null) {
            prefs.setNotificationPrefs(customer.getNotificationObject());
        }
        if (customer.getCorporateManual() != null) {
            prefs.setCorporateManual(customer.getCorporateManual());
        }
        if (customer.getFreshChatRestoreId() != null) {
            prefs.setFreshChatRestoreID(customer.getFreshChatRestoreId());
        }
        prefs.setKeyValuePiar("SHOW_TRACKER", customer.getShowHealth());
        prefs.setIfUserRegister(true);
        prefs.setLogout(false);
    }

    /** The chosen area and city become the search location. */
    public static void setLocation(Context context, String locality, String city) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        prefs.setCustomerLocality(locality == null ? "" : locality);
        prefs.setCustomerSelectedCity(city);
        prefs.setCustomerCurrentCity(city);
    }

    /** True when a position of the customer is stored. */
    public static boolean isUserLocationAvailable(Context context) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        return isCoordinate(prefs.getCustomerCurrentLattitude()) && isCoordinate(prefs.getCustomerCurrentLongitude());
    }

    private static boolean isCoordinate(String value) {
        try {
            return value != null && Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The first address the geocoder finds at the point, or null. */
    public static Address findAddress(Context context, LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The great-circle distance in km with one decimal, e.g. "2.4". */
    public static String distFrom(float lat1, float lng1, float lat2, float lng2) {
        double earthRadius = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return String.format(Locale.getDefault(), "%.1f", distance);
    }

    // Dates

    private static Date parse(String date, String... patterns) {
        if (date == null) {
            return null;
        }
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(date.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** "dd-MM-yyyy" to "E, dd-MMM-yyyy": "09-03-2024" gives "Sat, 09-Mar-2024". Other text is returned as it is. */
    public static String getFormattedDateForConfirmation(String date) {
        Date parsed = parse(date, "dd-MM-yyyy", "yyyy-MM-dd");
        return parsed == null ? date : format(parsed, "E, dd-MMM-yyyy");
    }

    /** "dd-MM-yyyy" to "dd-MMM-yyyy": "09-03-2024" gives "09-Mar-2024". */
    public static String getFormattedDateForConfirmationWithoutWeekDay(String date) {
        Date parsed = parse(date, "dd-MM-yyyy");
        return parsed == null ? date : format(parsed, "dd-MMM-yyyy");
    }

    /** A date with its month as a word, for reading: "09-Mar-2024" or "09-03-2024" give "09 Mar 2024". */
    public static String getFormattedDateForConfirmationWithAlphabetMonth(String date) {
        Date parsed = parse(date, "dd-MMM-yyyy", "dd-MM-yyyy");
        return parsed == null ? date : format(parsed, "dd MMM yyyy");
    }

    /** The day of a review or post, from the server's time stamp: "2024-03-15 07:45:00" gives "15 Mar 2024". */
    public static String getTime(String timestamp) {
        Date parsed = parse(timestamp, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        return parsed == null ? (timestamp == null ? "" : timestamp) : format(parsed, "dd MMM yyyy");
    }

    /** Epoch milliseconds of a server date, 0 when it can't be read. */
    public static long getTimeInMillis(String date) {
        Date parsed = parse(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy");
        return parsed == null ? 0 : parsed.getTime();
    }

    /** A class's date and start time for its card: "15-03-2024 07:00 am" gives "Fri, 15 Mar | 07:00 AM". */
    public static String getInTime(String dateAndTime) {
        Date parsed = parse(dateAndTime, "dd-MM-yyyy hh:mm a", "dd-MM-yyyy HH:mm", "yyyy-MM-dd hh:mm a", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
        return parsed == null ? dateAndTime : format(parsed, "EEE, dd MMM | hh:mm a");
    }

    /** "Monday, 15 March" */
    public static String getDayAndDateOfWeek(LocalDate date) {
        return date.toString("EEEE, dd MMMM", Locale.getDefault());
    }

    /** The tab title of a day, its date, day and month a line each: "15\nMON\nMARCH" */
    public static String getDateAndDayOfWeek(LocalDate date) {
        return date.toString("dd\nEEE\nMMMM", Locale.getDefault()).toUpperCase();
    }

    /** "March 2024" */
    public static String getMonth(LocalDate date) {
        return date.toString("MMMM yyyy", Locale.getDefault());
    }

    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    /** The Calendar.DAY_OF_WEEK of a weekday name (any case), e.g. "Monday" gives Calendar.MONDAY; -1 for other text. */
    public static int returnDay(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equalsIgnoreCase(day.trim())) {
                return Calendar.SUNDAY + i;
            }
        }
        return -1;
    }

    /** The lower-case weekday name of a Calendar.DAY_OF_WEEK, the inverse of returnDay. */
    public static String returnDayName(int day) {
        return day >= Calendar.SUNDAY && day <= Calendar.SATURDAY ? DAYS[day - Calendar.SUNDAY] : "";
    }

    /** An hour of the day (0 to 24) as the seek bar label: 0 and 24 give "12 AM", 13 gives "1 PM". */
    public static String getTwelveHourFormatForSeekBar(int hour) {
        int inDay = hour % 24;
        int twelve = inDay % 12 == 0 ? 12 : inDay % 12;
        return twelve + (inDay < 12 ? " AM" : " PM");
    }

    // Booking

    /** The price to show for a service: the special price when there is one, else the price. */
    public static String getFeeText(Context context, MembershipAndOffersModel model) {
        return context.getResources().getString(R.string.Rs) + getFee(model);
    }

    /** What a membership costs: its special price where it has one, else its price. */
    public static String getFee(MembershipAndOffersModel model) {
        return model.getSpecialPrice() != null && !model.getSpecialPrice().trim().isEmpty()
                && !model.getSpecialPrice().trim().equals("0") ? model.getSpecialPrice() : model.getPrice();
    }

    /** The length of a membership, e.g. "3 months": its validity, or its duration when it has none. */
    public static String getServiceDurationString(Context context, MembershipAndOffersModel model) {
        if (model.getValidity() > 0) {
            return model.getValidity() + " " + (model.getValidityType() == null ? "" : model.getValidityType());
        }
        return ((model.getDuration() == null ? "" : model.getDuration()) + " " + (model.getDurationType() == null ? "" : model.getDurationType())).trim();
    }

    /** Opens the membership screen for the chosen offer (a MembershipBookingObject). */
    public static void callMembershipActivity(Context context, Parcelable membershipBookingObject) {
        callMembershipActivity(context, membershipBookingObject, false);
    }

    public static void callMembershipActivity(Context context, Parcelable membershipBookingObject, boolean healthyTiffinMembership) {
        Intent intent = new Intent().setClassName(context, BuildConfig.APPLICATION_ID + ".activities.MemberShipActivity");
        intent.putExtra("memberShipObject", membershipBookingObject);
        intent.putExtra("healthytiffinmembership", healthyTiffinMembership);
        context.startActivity(intent);
    }

    /** Asks a signed-out user to sign in, and opens the sign-in screen in the middle of what they were doing. */
    public static void callLoginDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Please login to continue")
                .setPositiveButton("Login", (dialog, which) -> {
                    Intent intent = new Intent().setClassName(context, BuildConfig.APPLICATION_ID + ".activities.LoginRegisterActivity");
                    intent.putExtra(Constants.MID_OPERATION_LOGIN, true);
                    context.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showDialog(Context context, String message) {
        showDialog(context, null, message);
    }

    public static void showDialog(Context context, String title, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.show();
    }

    // Chat

    /** Opens the support chat. */
    public static void showChat(Context context) {
        Freshchat.showConversations(context);
    }

    /** Opens the support chat on the topics with this tag, e.g. "order_queries". */
    public static void showChat(Context context, String tag) {
        ConversationOptions options = new ConversationOptions().filterByTags(Collections.singletonList(tag), "Chat with us");
        Freshchat.showConversations(context, options);
    }

    /** Names the signed-in customer in the support chat and restores their earlier conversations. */
    public static void setFreshChatUser(Context context) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        Freshchat freshchat = Freshchat.getInstance(context.getApplicationContext());
        FreshchatUser user = freshchat.getUser();
        user.setFirstName(prefs.getUserName());
        user.setEmail(prefs.getUserEmail());
        user.setPhone("+91", prefs.getUserMob());
        freshchat.setUser(user);
        freshchat.identifyUser(String.valueOf(prefs.getUserId()), prefs.getFreshChatRestoreID());
        prefs.setFreshChatUser(true);
    }

    // Analytics

    /** The properties sent with every analytics event: who and where the user is, and the app. */
    public static HashMap<String, Object> getCleverTapDefaultParams(Context context) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", prefs.getUserId());
        params.put("email", prefs.getUserEmail());
        params.put("city", prefs.getCustomerSelectedCity());
        params.put("locality", prefs.getCustomerLocality());
        params.put("device_type", "android");
        params.put("app_version", BuildConfig.VERSION_NAME);
        return params;
    }

    // Network

    /**
     * Tells the listener each time the device goes on or off line, starting with the state now.
     * Disposing the subscription stops the listening.
     */
    public static Disposable subscribeNetworkListener(Context context, ConnectivityChangeListener listener) {
        Context appContext = context.getApplicationContext();
        return Observable.<Boolean>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(NetworkUtil.isNetworkAvailable(c));
                }
            };
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(() -> appContext.unregisterReceiver(receiver));
            emitter.onNext(NetworkUtil.isNetworkAvailable(appContext));
        }).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    SharedPreferenceUtils.getInstance(appContext).setIsNetworkAvailable(connected);
                    if (connected) {
                        listener.networkConnected();
                    } else {
                        listener.networkDisconnected();
                    }
                });
    }
}
