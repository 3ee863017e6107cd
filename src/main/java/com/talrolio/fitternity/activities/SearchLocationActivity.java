/*
 * Lets the user pick a location by typing a query, by auto-detecting the device position, or, when
 * opened from search with stored coordinates, by changing a search radius, and returns the choice
 * as an activity result. Typing is debounced by 300 ms and sent to the backend `/locationcity/`
 * endpoint. An empty or failed reply falls back to Google Places autocomplete on a worker thread.
 * Results are handed to `SearchLocationActivityFragment`, which calls back `onLocationSelected`. A
 * Google prediction is first resolved to coordinates and a geocoded city, and every path ends in
 * `useReceivedLocation`, which may update shared preferences and then finishes the activity.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.common.FitternityAlertDialog;
import com.talrolio.fitternity.models.MessageDialogModel;
import com.talrolio.fitternity.models.searchLocation.Location;
import com.talrolio.fitternity.models.searchLocation.SearchLocationModel;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.LocationHelper;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.NetworkUtil;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Implements the fragment's listener, so a tap on a result list row arrives here as
 * `onLocationSelected`.
 */
public class SearchLocationActivity extends BaseActivity implements SearchLocationActivityFragment.SearchLocationListener {

    /**
     * Intent extra key. When true, the auto-detect row is hidden and `useReceivedLocation` returns
     * the location without writing it to shared preferences.
     */
    public static final String JUST_LOCATION = "JUST_LOCATION";
    @BindView(R.id.activity_layout)
    LinearLayout activityLayout;
    SearchLocationActivityFragment searchLocationActivityFragment;
    private final Integer GPS_ENABLE_REQUEST_CODE = 1;
    private final Integer GPS_PERMISSION_ACCESS_CODE = 2;
    private static final String TAG = SearchLocationActivity.class.getSimpleName();

    //variables
    private LocationManager mLocationManager;
    /**
     * Not bound by ButterKnife; `onCreate` looks it up with `findViewById` before the text watcher
     * is attached.
     */
    EditText searchText;
    @BindView(R.id.clear_search_field)
    ImageView clearSearch;
    @BindView(R.id.selectedLocation)
    TextView selectedLocation;
    @BindView(R.id.applyRadius)
    Button applyRadius;
    @BindView(R.id.search_radius_layout)
    View searchRadiusLayout;
    @BindView(R.id.search_field_layout)
    View searchField;
    /**
     * Runs on the main looper and, together with `workRunnable`, debounces lookups so only the
     * last edit within 300 ms is sent.
     */
    Handler handler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.loader)
    RelativeLayout loader;
    FragmentManager fragmentManager;
    Runnable workRunnable;
    /**
     * Set true after a debounced lookup is issued and cleared again in the `getLocations` response
     * callback.
     */
    boolean mIsLoading = false;
    private GoogleApiClient mGoogleApiClient;
    private String mCity;
    private String locality;
    LocationHelper locationHelper;
    boolean justToFacilitateLocationSearch = false;
    private boolean mOpenOustideCityPage = false;
    private String mOutsideCityName;
    private boolean isFromSearch = false;
    private final int minValue = 1;

    @BindView(R.id.auto_detect_location)
    RelativeLayout autoDetectLocation;

    @BindView(R.id.seekbar_value)
    TextView seekbarValue;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.minSeek)
    TextView minSeek;

    PlacesClient placesClient;

    private NetHelper netHelper;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read from the "isFromCult" extra. Like `justToFacilitateLocationSearch`, it stops
     * `useReceivedLocation` from touching shared preferences.
     */
    private boolean isFromCultVp = false;
    /**
     * Created once per activity instance and reused by every autocomplete request, so all
     * predictions from one visit share a single Places session.
     */
    AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        // Binding must happen before any `@BindView` field is touched below.
        // `setSupportActionBar(toolbar)` would otherwise receive null.
        ButterKnife.bind(this);

// Create a new PlacesClient instance
        placesClient = Places.createClient(this);
        locationHelper = new LocationHelper(this, disposable);
        netHelper = new NetHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getIntent().hasExtra("isFromCult"))
            isFromCultVp = getIntent().getBooleanExtra("isFromCult", false);

        // Locality and city come from stored preferences and are only used to label
        // `selectedLocation` in the radius section.
        locality = SharedPreferenceUtils.getInstance(this).getCustomerLocality();

        mCity = SharedPreferenceUtils.getInstance(this).getCustomerSelectedCity();   // get currect selected city
        searchText = (EditText) findViewById(R.id.searchtext);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An outside-city name from the intent is put in the search box. This fires the text
            // watcher only if it is attached, which happens later, so no lookup runs for it.
            mOpenOustideCityPage = getIntent().getBooleanExtra("OPEN_OUTSIDE_CITY_PAGE", false);
            mOutsideCityName = getIntent().getStringExtra("OPEN_OUTSIDE_CITY_NAME");
            if (mOutsideCityName != null) {
                searchText.setText(mOutsideCityName);
            }

            isFromSearch = getIntent().getBooleanExtra(Constants.isFromSearch, false);

            justToFacilitateLocationSearch = getIntent().getBooleanExtra(JUST_LOCATION, false);
        }

        fragmentManager = getSupportFragmentManager();
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Location location = new Location();
            location.setCity(mOutsideCityName);
            loadFragment(mOpenOustideCityPage);
        }

        // Debounced work posted here runs on the UI thread, so `getLocations` and its view updates
        // start there.
        handler = new Handler(Looper.getMainLooper());

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable mEditable) {
                // Each edit cancels any pending lookup. For example, typing "pune" quickly
                // schedules four runnables, but only the one for "pune" survives 300 ms and runs.
                handler.removeCallbacks(workRunnable);

                if (mEditable.length() >= 1 && !TextUtils.isEmpty(mEditable)) {

                    clearSearch.setVisibility(View.VISIBLE);
                    // The runnable keeps the `Editable` itself, so `toString()` reads the text as
                    // it is when the delay expires, not when the edit happened.
                    workRunnable = () -> {

                        if (mIsLoading) {
                            getLocations(mEditable.toString());
                        } else {
                            getLocations(mEditable.toString());
                            mIsLoading = true;
                        }
                    };
                    handler.postDelayed(workRunnable, 300);
                } else if (mEditable.length() == 0) {
                    clearSearch.setVisibility(View.GONE);
                    Fragment myFragment = fragmentManager.findFragmentById(R.id.fragment);
                    if (myFragment instanceof SearchLocationActivityFragment) {
                        scrollToResults();
                        ((SearchLocationActivityFragment) myFragment).setSearchLocationAdapter(null, false, false);
                    }
                }
            }
        });

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
        // The radius section is shown only when opened from search and both stored coordinates are
        // non-null and non-empty; otherwise it is hidden below.
        if (isFromSearch && (sharedPreferenceUtils.getCustomerCurrentLattitude() != null &&
                !sharedPreferenceUtils.getCustomerCurrentLattitude().isEmpty() && sharedPreferenceUtils.getCustomerCurrentLongitude() != null &&
                !sharedPreferenceUtils.getCustomerCurrentLongitude().isEmpty())) {
            selectedLocation.setText(locality != null && !TextUtils.isEmpty(locality) ? String.format("%s, %s", Utilities.getNameCase(locality), Utilities.getNameCase(mCity)) : Utilities.getNameCase(mCity));
            searchRadiusLayout.setVisibility(View.VISIBLE);
            int radius = SharedPreferenceUtils.getInstance(this).getSearchRadius();
            // Maps kilometres to progress as `radius / 2 - 1` with integer division. A radius of
            // 10 gives progress 4 and the label 4*2+2 = "10 Km"; a radius of 5 gives progress 1
            // and shows 4 km.
            seekBar.setProgress((radius / 2) - 1);
            seekbarValue.setText((seekBar.getProgress() * 2) + 2 + " Km");
            // Delayed so the label is moved after layout. Before the seek bar is measured, its
            // thumb bounds are all zero and the label would sit at the left edge.
            seekbarValue.postDelayed(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekbarValue.getLayoutParams();
                layoutParams.leftMargin = seekBar.getThumb().getBounds().centerX();
                seekbarValue.setLayoutParams(layoutParams);
            }, 1);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    final int x = seekBar.getThumb().getBounds().left;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekbarValue.getLayoutParams();
                    layoutParams.leftMargin = seekBar.getThumb().getBounds().centerX();
                    seekbarValue.setLayoutParams(layoutParams);
                    // Keeps the label above the thumb and shows `(i + 1) * 2` km, so progress 0
                    // reads "2 km".
                    seekbarValue.setText((i + 1) * 2 + " km");

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            applyRadius.setOnClickListener(view -> {
                // Stores the radius with the same mapping as the label, for example progress 4
                // gives 10. The caller is told through `RADIUS_CHANGED` with `RESULT_OK`.
                SharedPreferenceUtils.getInstance(this).setSearchRadius(((seekBar.getProgress() + 1) * 2));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("RADIUS_CHANGED", true);
                setResult(RESULT_OK, resultIntent);
                onBackPressed();
            });
        } else
            searchRadiusLayout.setVisibility(View.GONE);

        // Runs after `loadFragment`, which makes the auto-detect row visible, so this hiding is
        // the one that sticks.
        if (justToFacilitateLocationSearch) {
            autoDetectLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls the outer `NestedScrollView` so the fragment holding the results is at the top of
     * the viewport.
     */
    private void scrollToResults() {
        NestedScrollView nsv = (NestedScrollView) findViewById(R.id.nsv);
        View view = findViewById(R.id.fragment);
        scrollToView(nsv, view);
    }

    /**
     * The offset of the view is summed up to the scroll view. It then scrolls to the top and on to
     * that y position.
     */
    private void scrollToView(NestedScrollView nsv, View view) {
        Point childOffset = new Point();
        getDeepChildOffset(nsv, view.getParent(), view, childOffset);
        nsv.smoothScrollTo(0, 0);
        nsv.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Walks up from the child, adding each view's left and top until the parent is `mainParent`.
     * For example, a fragment at top 120 inside a layout at top 40 inside the scroll view gives y
     * = 160. The view must be a descendant of `mainParent`, or the walk reaches a non-`ViewGroup`
     * parent and the cast fails.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    // Fragment Load
    private void loadFragment(boolean openOustideCityPage) {
        searchField.setVisibility(View.VISIBLE);
        autoDetectLocation.setVisibility(View.VISIBLE);
        searchRadiusLayout.setVisibility(View.VISIBLE);
        searchText.setEnabled(true);
        searchText.setClickable(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        searchLocationActivityFragment = new SearchLocationActivityFragment();
        fragmentManager.beginTransaction().replace(R.id.fragment, searchLocationActivityFragment, "Search_Location_Fragment").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button hides the keyboard and goes back, but still passes the item to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            Utilities.hideKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.clear_search_field)
    public void clearSeachField(View view) {
        // Setting empty text triggers `afterTextChanged` with length 0, which hides this button
        // and clears the result list.
        searchText.setText("");
        searchText.requestFocus();
    }

    private void getLocations(String text) {
        // Only spaces and slashes are escaped. A space becomes `%20`, and a slash becomes `%252F`,
        // which is `%2F` with its percent sign itself encoded, so it survives one round of URL
        // decoding. For example, "new delhi" requests `/locationcity/new%20delhi`.
        String url = Constants.ROOT + "/locationcity/" + text.replace(" ", "%20").replace("/", "%252F");
        // Backend results are shown with the Google flag false. An error, a null result, an empty
        // list or a missing fragment all fall back to Google autocomplete for the same text. Any
        // exception here is only printed.
        netHelper.get(url, SearchLocationModel.class, (result, error) -> {
            mIsLoading = false;
            try {
                Fragment myFragment = fragmentManager.findFragmentById(R.id.fragment);
                if (error == null) {
                    if (result != null && result.getLocation().size() > 0) {
                        if (myFragment instanceof SearchLocationActivityFragment) {
                            scrollToResults();
                            ((SearchLocationActivityFragment) myFragment).setSearchLocationAdapter(result, true, false);
                        } else {
                            googlePredictions(text);
                        }
                    } else {
                        googlePredictions(text);
                    }
                } else googlePredictions(text);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Each fallback starts a new plain thread to build and send the autocomplete request.
     */
    private void googlePredictions(String text) {

        new Thread(new Runnable() {
            public void run() {
                getPredictionsFromGoogle(text);
            }
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    private void getPredictionsFromGoogle(CharSequence constraint) {

        // Prediction requests are biased toward this fixed rectangle but are also restricted by
        // the country code and the `REGIONS` type filter set below.
        RectangularBounds bounds = RectangularBounds.newInstance(
                new LatLng(37.398160,
                        -122.180831),
                new LatLng(37.430610,
                        -121.972090));
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds)
                .setCountry("ind")
                .setTypeFilter(TypeFilter.REGIONS)
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build();

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {

            SearchLocationModel searchLocationModel = new SearchLocationModel();
            // Each prediction becomes a `Location`: primary text as locality, secondary text as
            // city, and the place id as `locationId`, which `checkPlaceFromGoogle` needs later.
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                Log.i(TAG, prediction.getPlaceId());
                Log.i(TAG, prediction.getPrimaryText(null).toString());
                Location location = new Location();
                location.setLocality(((prediction.getPrimaryText(new StyleSpan(Typeface.NORMAL)).toString())));
                location.setCity(((prediction.getSecondaryText(new StyleSpan(Typeface.NORMAL))).toString()));
                location.setLocationId(prediction.getPlaceId());
                // Status is set inside the loop, so it stays unset when there are no predictions;
                // that case is also skipped below.
                searchLocationModel.setStatus(200);
                searchLocationModel.getLocation().add(location);
            }

            Fragment myFragment = fragmentManager.findFragmentById(R.id.fragment);
            // Results reach the list only if there is at least one prediction and the fragment is
            // present. The third flag true marks them as Google places, which sends a selection
            // through `checkPlaceFromGoogle`.
            if (searchLocationModel.getLocation().size() > 0 && myFragment instanceof SearchLocationActivityFragment) {
                SearchLocationActivity.this.runOnUiThread(() -> {
                    scrollToResults();
                    ((SearchLocationActivityFragment) myFragment).setSearchLocationAdapter(searchLocationModel, true, true);
                });
            }
        }).addOnFailureListener((exception) -> {
            // Failures are only logged; the list keeps whatever it showed before.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e(TAG, "Place not found: " + apiException.getStatusCode());
            }
        });
    }

    @OnClick(R.id.auto_detect_location)
    public void autoDetectLocation(View view) {
        // Detection runs only with a network connection; otherwise a dialog is shown. The
        // analytics event below is pushed in both cases.
        if (NetworkUtil.isNetworkAvailable(this)) {
            fetchLocation();
        } else {
            MessageDialogModel model = new MessageDialogModel();
            model.setTitle("No Internet Available");
            model.setMessage("Please enable your Internet Connection");
            model.setPositiveButton("OK");
            new FitternityAlertDialog(this, model).show();  // show message dialog
        }

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventInit("auto_detect");
        if (getIntent() != null && getIntent().hasExtra("EventSource")) {
            model.setEventSource(getIntent().getStringExtra("EventSource"));
        }
        pushCleverTap("LocationSearch", model);

    }

    /**
     * Shows the loader while `LocationHelper` resolves a position and address. Success builds a
     * `Location` from locality, sub-locality and coordinates, flags it as auto-detected and
     * finishes through `useReceivedLocation`. Both error callbacks hide the loader and leave the
     * screen open.
     */
    private void fetchLocation() {
        loader.setVisibility(View.VISIBLE);
        locationHelper.getLocation((location, address) -> {
            String city = address.getLocality();
            String region = address.getSubLocality();

            Location newLocation = new Location();
            newLocation.setCity(city);
            newLocation.setLocality(region);
            // Coordinates are stored as strings, for example 19.07 becomes "19.07", matching the
            // string form Google places produce.
            newLocation.setLat("" + location.getLatitude());
            newLocation.setLon("" + location.getLongitude());

            SharedPreferenceUtils.getInstance(this).setLocationAutoDetected(true);
            useReceivedLocation(newLocation, false);

            return Unit.INSTANCE;
        }, locationError -> {
            loader.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }, locationError -> {
            loader.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    /**
     * The auto-detected flag is cleared before the selection is handled, since a picked location
     * is never auto-detected.
     */
    @Override
    public void onLocationSelected(Location location, boolean isGooglePlace, boolean isFromRecentSearch, boolean isFromFitternityCityList) {
        Utilities.hideKeyboard(this);
        SharedPreferenceUtils.getInstance(this).setLocationAutoDetected(false);
        checkIfFromGoogle(location, isGooglePlace, isFromFitternityCityList);

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        if (getIntent() != null && getIntent().hasExtra("EventSource")) {
            model.setEventSource(getIntent().getStringExtra("EventSource"));
        }
        // City and locality are added to the event only when present, so a null value leaves those
        // fields unset.
        if (location.getCity() != null)
            model.setSearch_city(location.getCity());
        if (location.getLocality() != null)
            model.setSearch_locality(location.getLocality());

        // A recent-search pick is tagged "recent_searched" and also carries any typed keyword;
        // other picks are tagged "select_city".
        if (isFromRecentSearch) {
            if (searchText.getText().length() > 0) {
                model.setEventInit("search_city");
                model.setKeyword(searchText.getText().toString());
            }
            model.setEventInit("recent_searched");
        } else {
            model.setEventInit("select_city");
        }
        pushCleverTap("LocationSearch", model);
    }


    /**
     * Google predictions carry only a place id and text, so they must be resolved to coordinates
     * first. Backend or list locations are used as they are.
     */
    public void checkIfFromGoogle(Location location, boolean isGooglePlace, boolean isFromFitternityCityList) {
        if (isGooglePlace) {
            checkPlaceFromGoogle(location);
        } else {
            useReceivedLocation(location, isFromFitternityCityList);
        }
    }


    /**
     * Fetches only the address and coordinates for the place id, writes the coordinates into
     * `loc`, and reverse geocodes one address to replace the city. If geocoding throws, or no
     * locality is found, the city keeps the prediction's secondary text. On failure the loader is
     * hidden and the user stays on the screen.
     */
    public void checkPlaceFromGoogle(Location loc) {
        loader.setVisibility(View.VISIBLE);
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(loc.getLocationId(), placeFields)
                .build();

        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
            try {
                loc.setLat(Double.toString(place.getLatLng().latitude));
                loc.setLon(Double.toString(place.getLatLng().longitude));

                // Asks for at most one address. Only its locality is used, and only when it is
                // non-null.
                List<Address> addresses = gcd.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                if (addresses.size() > 0) {
                    if (addresses.get(0).getLocality() != null) {
                        String city = addresses.get(0).getLocality();
                        Log.d("city", city);
                        loc.setCity(city);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            loader.setVisibility(View.GONE);
            useReceivedLocation(loc, false);
        }).addOnFailureListener((exception) -> {
            loader.setVisibility(View.GONE);
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.getStatusCode();
                Log.e(TAG, "Place not found: " + exception.getMessage());
            }
        });
    }


    /**
     * Same check with `isFromAutoDetect` false.
     */
    public void checkCityReplacementFromSystem(Location location) {
        checkCityReplacementFromSystem(location, false);
    }

    /**
     * Asks the backend whether the city is supported, passing the `BY_PASS` extra as `bypass`. If
     * the reply has "found" true, or the bypass is on, the city is replaced by the server's "city"
     * value and the location is used. Otherwise, or on any error, the search fragment is reloaded.
     */
    public void checkCityReplacementFromSystem(Location location, boolean isFromAutoDetect) {
        boolean isExplore = getIntent().getBooleanExtra("BY_PASS", false);
        String url = Constants.ROOT + "/ifcity/" + location.getCity() + "?device_type=android&app_version=6.00&bypass=" + isExplore;
        Log.d(TAG, "checkCityReplacementFromSystem: url :: " + url);

        netHelper.get(url, JsonObject.class, (result, e) -> {
            loader.setVisibility(View.GONE);
            if (e == null && result != null) {
                if (result.get("found").getAsBoolean() || isExplore) {
                    Log.d(TAG, "checkCityReplacementFromSystem: result :: " + result.toString());
                    location.setCity(result.get("city").getAsString());
                    SharedPreferenceUtils.getInstance(this).setLocationAutoDetected(isFromAutoDetect);
                    useReceivedLocation(location, false);
                } else {
                    loadFragment(true);
                }
            } else {
                loadFragment(true);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Posts the location's coordinates, city and locality as region in a JSON body. The outcome is
     * only logged.
     */
    private void notifyUnknownLocation(Location location) {
        String url = Constants.ROOT + "/notifylocation?device_type=android&app_version=6.00";
        JsonObject obj = new JsonObject();
        obj.addProperty("lat", location.getLat());
        obj.addProperty("lon", location.getLon());
        obj.addProperty("city", location.getCity());
        obj.addProperty("region", location.getLocality());

        netHelper.post(url, obj, JsonObject.class, (result, e) -> {
            if (e == null && result != null) {
                Log.d(TAG, "onLocationSelected: Notified about unknown location. " + result);
            } else {
                Log.e(TAG, "onLocationSelected: Unable to notify unknown location.");
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * When neither `justToFacilitateLocationSearch` nor `isFromCultVp` is set, stores the
     * locality, city and coordinates and records whether the city changed. In every case it
     * returns the location in the result intent and finishes.
     */
    private void useReceivedLocation(Location location, boolean isFromFitternityCityList) {

        Intent resultIntent = new Intent();
        if (!justToFacilitateLocationSearch && !isFromCultVp) {

            // Read before `Utilities.setLocation` overwrites the stored city, so the comparison
            // below sees the previous value.
            String oldCity = SharedPreferenceUtils.getInstance(this).getCustomerSelectedCity().toLowerCase();
            Utilities.setLocation(this, location.getLocality(), location.getCity());

            // Both coordinates must be non-null and non-empty to be stored; otherwise both are
            // cleared to empty strings so stale coordinates are not kept.
            if (location.getLat() != null && location.getLon() != null &&
                    !TextUtils.isEmpty(String.valueOf(location.getLat())) &&
                    !TextUtils.isEmpty(String.valueOf(location.getLon()))) {

                SharedPreferenceUtils.getInstance(this).setCustomerCurrentLattitude(String.valueOf(location.getLat()));
                SharedPreferenceUtils.getInstance(this).setCustomerCurrentLongitude(String.valueOf(location.getLon()));
            } else {
                SharedPreferenceUtils.getInstance(this).setCustomerCurrentLattitude("");
                SharedPreferenceUtils.getInstance(this).setCustomerCurrentLongitude("");
            }

            // Case-insensitive comparison, so an old city "mumbai" and a new "Mumbai" count as
            // unchanged and set the city-changed flag to false.
            if (oldCity.equalsIgnoreCase(location.getCity())) {
                resultIntent.putExtra("RELOAD", false);
                SharedPreferenceUtils.getInstance(SearchLocationActivity.this).setCityChanged(false);
            } else {
                resultIntent.putExtra("RELOAD", true);
                SharedPreferenceUtils.getInstance(SearchLocationActivity.this).setCityChanged(true);
            }

            // A null or empty city is replaced by the locality. This runs after
            // `Utilities.setLocation`, which received the original city, and the locality is also
            // saved as the current city.
            if (location.getCity() == null) {
                location.setCity(location.getLocality());
                SharedPreferenceUtils.getInstance(this).setCustomerCurrentCity(location.getCity());
            } else if (location.getCity().isEmpty()) {
                location.setCity(location.getLocality());
                SharedPreferenceUtils.getInstance(this).setCustomerCurrentCity(location.getCity());
            }
        }

        // City and locality go through `Utilities.getNameCase` before being returned. Coordinates
        // are passed unchanged and may be null for backend locations without them.
        resultIntent.putExtra("city", Utilities.getNameCase(location.getCity()));
        resultIntent.putExtra("locality", Utilities.getNameCase(location.getLocality()));
        resultIntent.putExtra("CustomerLattitude", location.getLat());
        resultIntent.putExtra("CustomerLongitude", location.getLon());
        resultIntent.putExtra("isFrpmCityList", isFromFitternityCityList);
        resultIntent.putExtra("RELOAD", true);
        // The result must be set before `finish()` for the caller to receive it.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {

        // A REQUEST_CHECK_SETTINGS result retries detection when it succeeds. Every result is passed
        // on to locationHelper.
        if (requestCode == LocationHelper.REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                fetchLocation();
            } else {
                // When the user declines the settings change, the loader started by
                // `fetchLocation` is hidden and no detection is retried.
                loader.setVisibility(View.GONE);
            }
        }

        // Forwarded for every request code, after any retry above, so `LocationHelper` can handle
        // its own requests.
        locationHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to `LocationHelper`, which owns the location permission
        // flow started by `fetchLocation`.
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
