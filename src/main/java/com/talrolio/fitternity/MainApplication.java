/*
 * Sets up the app process once at startup: it brings up WorkManager with a custom configuration,
 * the analytics, chat, payment, image and places libraries, and schedules two periodic background
 * jobs. Install attribution flows from the AppsFlyer conversion callback into a JSON body that
 * NetHelper posts to the app's own server, and a flag in SharedPreferenceUtils keeps it from being
 * sent again. Static fields hold state read elsewhere: the process instance, the CleverTap handle,
 * the last location and a query-string suffix. The referrer helpers store a date and a string in
 * default shared preferences, and each value can be written only once.
 */
package com.talrolio.fitternity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.talrolio.fitternity.common.FacebookDynamicAdsEvent;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.FitFonts;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.workers.RetrieveActivityDataWorker;
import com.talrolio.fitternity.workers.RetrieveCitiesWorker;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mikepenz.iconics.Iconics;
import com.razorpay.Checkout;
import com.yayandroid.locationmanager.LocationManager;

import io.branch.referral.Branch;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MainApplication extends Application {

    /**
     * Static, so every caller sees the same location, whether it reads the field or goes through
     * the instance getter and setter.
     */
    public static Location mLocation;
    public static CleverTapAPI cleverTap;
    /**
     * Stays null until onCreate builds it, so code that reads it earlier gets null.
     */
    public static String QUERY_PARAMS_DEVICE_VERSION;
    public static MainApplication instance;
    /**
     * Key names in default shared preferences for the referrer helpers below.
     */
    private static final String REFERRER_DATA = "REFERRER_DATA";
    private static final String REFERRER_DATE = "REFERRER_DATE";


    /**
     * Created in onCreate before the conversion listener is registered, because that listener
     * posts through it.
     */
    private NetHelper netHelper;

    /**
     * Returns the instance that onCreate assigned. Only if nothing has been assigned yet does it
     * build one under double-checked locking. An object built that way has had neither
     * attachBaseContext nor onCreate run on it.
     */
    public static MainApplication getInstance() {
        if (instance == null)
            synchronized (MainApplication.class) {
                if (instance == null) {
                    instance = new MainApplication();
                }

            }
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the base context attached
        // before it can load the extra dex files.
        MultiDex.install(this);
    }

    public Location getmLocation() {
        return mLocation;
    }

    public void setmLocation(Location mLocation) {
        this.mLocation = mLocation;
    }

    @Override
    public void onCreate() {
        // Assigned first, so that any library calling getInstance during the setup below gets this
        // object.
        instance = this;

        FirebaseApp.initializeApp(this);
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        Configuration config = new Configuration.Builder().setMinimumLoggingLevel(Log.ERROR).build();
        // Explicit initialization with error-only logging. It must come before every
        // WorkManager.getInstance call further down.
        WorkManager.initialize(this, config);
        //Facebook initialisation
        FacebookSdk.sdkInitialize(this);
        FacebookDynamicAdsEvent.init(this);
        //Fresco initialisation
        Fresco.initialize(this);
        netHelper = new NetHelper(this);

        Branch.getAutoInstance(this);
        //Deactivate Log of the location Lib
        LocationManager.enableLog(false);
        // AppsFlyer is stopped whenever it is not already stopped, with true passed as the stop
        // flag.
        if (!AppsFlyerLib.getInstance().isStopped()) {
            AppsFlyerLib.getInstance().stop(true, MainApplication.this);
        }


        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                String pid = (String) conversionData.get("media_source");
                String c = (String) conversionData.get("campaign");
                String agency = (String) conversionData.get("agency");

                // Once an install has been recorded as attributed, later conversion callbacks
                // return here and post nothing.
                if (SharedPreferenceUtils.getInstance(MainApplication.this).isInstallAttributed()) {
                    return;
                }

                // Each conversion entry is copied as a Gson tree, so nested values keep their
                // structure. Two fields naming the device and the AppsFlyer UID are then added.
                final JsonObject object = new JsonObject();
                for (String key : conversionData.keySet()) {
                    object.add(key, new Gson().toJsonTree(conversionData.get(key)));
                }
                object.addProperty("device", "android");
                object.addProperty("af_instance_id", AppsFlyerLib.getInstance().getAppsFlyerUID(MainApplication.this));
                // With VERSION_NAME 6.00 the path and query end in
                // /app/installs?device_type=android&app_version=6.00.
                final String url = Constants.ROOT + "/app/installs?device_type=android&app_version=" + BuildConfig.VERSION_NAME;
                Log.d("Application", "onInstallConversionDataLoaded: " + url);
                Log.d("Application", "onInstallConversionDataLoaded: " + new Gson().toJson(object));
                try {
                    // Only a successful response sets the attributed flag and stores the posted
                    // body. The error lambda does nothing, so a failed post is sent again on the
                    // next conversion callback. The lambdas return Unit.INSTANCE to satisfy
                    // NetHelper's Kotlin function types.
                    netHelper.post(url, object, JsonObject.class, (response) -> {
                        Log.d("Install Attribution", response.toString());
                        SharedPreferenceUtils.getInstance(MainApplication.this)
                                .setinstallAttributed(true, new Gson().toJson(object));
                        return Unit.INSTANCE;
                    }, (error) -> Unit.INSTANCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
            }


            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        AppsFlyerLib.getInstance().registerConversionListener(this, conversionListener);

        // Tapping a chat notification opens MainActivity. High priority makes the notification
        // more prominent on older Android versions.
        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true)
                .launchActivityOnFinish(MainActivity.class.getName())
        .setPriority(NotificationCompat.PRIORITY_HIGH);

        FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY");
        freshchatConfig.setCameraCaptureEnabled(false);
        freshchatConfig.setGallerySelectionEnabled(true);
        // init runs before setNotificationConfig, so the notification settings are applied to an
        // instance that is already set up.
        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
        Freshchat.getInstance(getApplicationContext()).setNotificationConfig(freshchatNotificationConfig);

        // Both CleverTap exceptions are swallowed. If getInstance throws, cleverTap keeps its old
        // value, null on first start, so readers must allow for null.
        try{
            CleverTapAPI.setDebugLevel(1);
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
            if (BuildConfig.isInProduction){
                // The promo channel is created only when isInProduction is true. It uses the
                // highest importance and a badge flag of true.
                CleverTapAPI.createNotificationChannel(getApplicationContext(),"FP","Example Promo","Latest Offers", NotificationManager.IMPORTANCE_MAX, true);
            }
        } catch (CleverTapMetaDataNotFoundException e) {
        } catch (CleverTapPermissionsNotSatisfied e) {
        }
        // Add Iconics Library
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new FitFonts());

        Checkout.preload(getApplicationContext());

        // The Places client takes its key from the google_api_key string resource. A missing
        // resource would throw here and stop the rest of onCreate.
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key));

        // With VERSION_NAME 6.00 this gives ?device_type=android&app_version=6.00, ready to be
        // appended to a path.
        QUERY_PARAMS_DEVICE_VERSION = String.format("?%s=%s&%s=%s", "device_type", "android", "app_version", BuildConfig.VERSION_NAME);
        scheduleCitiesListRetrieval();
        // The step upload: hourly while connected; it uploads nothing until Google Fit gives steps.
        WorkManager.getInstance().enqueueUniquePeriodicWork("UPLOAD_STEPS", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(RetrieveActivityDataWorker.class, 1, TimeUnit.HOURS).setConstraints(
                        new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build());

        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener(){
            @Override
            public void onDeepLinking(DeepLinkResult deepLinkResult) {
                // Only a FOUND result opens anything. NOT_FOUND and any other status are ignored.
                DeepLinkResult.Status deepLinkStatus = deepLinkResult.getStatus();
                if (deepLinkStatus == DeepLinkResult.Status.FOUND) {
                    DeepLink deepLinkObj = deepLinkResult.getDeepLink();

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because startActivity is called on the application
                    // context and not from an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse(deepLinkObj.getDeepLinkValue()));
                    startActivity(i);
                } else if (deepLinkStatus == DeepLinkResult.Status.NOT_FOUND) {
                }
            }
        });

    }

    /**
     * Only the first date is stored. Later calls leave it unchanged because of the contains check.
     */
    public static void setReferrerDate(Context context, long date) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sharedPreferences.contains(REFERRER_DATE)) {
            sharedPreferences.edit().putLong(REFERRER_DATE, date).apply();
        }
    }

    /**
     * Returns Undefined when no date is stored. Otherwise it returns the locale date, a dash, and
     * the time to the millisecond, such as 14:03:07.250. The fallback passed to getLong is never
     * used, because the key is checked first.
     */
    public static String getReferrerDate(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        if (!sharedPreferences.contains(REFERRER_DATE)) {
            return "Undefined";
        } else {
            Date date = new Date(sharedPreferences.getLong(REFERRER_DATE, new Date().getTime()));
            return DateFormat.getDateInstance().format(date) + " - " +
                    new SimpleDateFormat("HH:mm:ss.SSS").format((date));
        }
    }

    /**
     * Like the date setter, it stores only the first value and ignores later calls.
     */
    public static void setReferrerData(Context context, String data) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sharedPreferences.contains(REFERRER_DATA)) {
            sharedPreferences.edit().putString(REFERRER_DATA, data).apply();
        }
    }

    /**
     * Returns Undefined when the key is absent. Otherwise it returns the stored string unchanged.
     */
    public static String getReferrerDataRaw(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sharedPreferences.contains(REFERRER_DATA)) {
            return "Undefined";
        } else {
            return sharedPreferences.getString(REFERRER_DATA, null);
        }
    }

    /**
     * The cities fetch runs every 24 hours and only while the device is both online and charging.
     * REPLACE swaps out any existing schedule on every app start, which restarts its period. The
     * step upload uses KEEP instead and leaves its existing schedule alone.
     */
    private void scheduleCitiesListRetrieval() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(true)
                .build();

        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(RetrieveCitiesWorker.class, 24, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .build();
        WorkManager
                .getInstance()
                .enqueueUniquePeriodicWork("GET_CITIES", ExistingPeriodicWorkPolicy.REPLACE, request);
    }
}
