/*
 * Gets one device location and, unless only coordinates are requested, its street address, and
 * reports the outcome through three callbacks. getLocation stores the callbacks and the flag in
 * shared fields, then starts the yayandroid LocationManager. That manager is built lazily for an
 * Activity or eagerly by the Fragment constructor. Its listener stops tracking after the first
 * fix, then either returns the location with an empty English Address or geocodes it through
 * RxGps. Failures are routed to permissionError or googlePlayError, and permission failures open
 * an alert offering a retry. Rx subscriptions join the caller's CompositeDisposable, and the host
 * forwards activity and permission results so the manager can finish its dialogs.
 */
package com.talrolio.fitternity.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.logd
import com.github.florent37.rxgps.RxGps
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.yayandroid.locationmanager.LocationManager
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import com.yayandroid.locationmanager.configuration.PermissionConfiguration
import com.yayandroid.locationmanager.listener.LocationListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The primary constructor needs the context to be an Activity, because both rxGps and the
 * locManager getter cast it.
 */
class LocationHelper(private val context: Context, private val disposable: CompositeDisposable) {


    /**
     * These flags are written only by checkLocationService and keep their last value between
     * checks.
     */
    private var networkEnabled = false
    var gpsEnabled = false

    /**
     * These fields are overwritten by every getLocation call, and the listener and geocoding read
     * them at delivery time. A newer call therefore also receives the results of a request that is
     * still pending.
     */
    var locationAcquired: (Location, Address) -> Unit = { _, _ -> }
    var permissionError: (Throwable) -> Unit = {}
    var googlePlayError: (Throwable) -> Unit = {}
    var getOnlyLatLong: Boolean = false


    companion object {
        /**
         * Request code passed with the location-settings resolution dialog in
         * askToTurnLocationServiceOn.
         */
        const val REQUEST_CHECK_SETTINGS = 26
    }


    /**
     * Built on first geocoding use, so the Activity cast happens only then.
     */
    private val rxGps by lazy {
        RxGps(context as Activity)
    }

    /**
     * This is a one-shot configuration with keepTracking false. Play Services uses a low-power
     * request with a 10 s interval and 5 s fastest interval, accepts the last known location, may
     * ask through the Settings API, and waits 2000 ms. Otherwise it falls back to the platform
     * providers with a 20 s wait period.
     */
    private val locConfig = LocationConfiguration.Builder()
            .keepTracking(false)
            .useGooglePlayServices(GooglePlayServicesConfiguration.Builder()
                    .locationRequest(LocationRequest()
                            .setInterval(10_000)
                            .setFastestInterval(5_000)
                            .setPriority(LocationRequest.PRIORITY_LOW_POWER))
                    .fallbackToDefault(true)
                    .askForGooglePlayServices(false)
                    .askForSettingsApi(true)
                    .failOnConnectionSuspended(true)
                    .failOnSettingsApiSuspended(false)
                    .ignoreLastKnowLocation(false)
                    .setWaitPeriod((2000))
                    .build())
            .askForPermission(PermissionConfiguration.Builder()
                    .rationaleMessage("We need to access your location to provide better services")
                    .build())
            .useDefaultProviders(
                    DefaultProviderConfiguration.Builder()
                            .requiredTimeInterval((1000L * 60 * 5)) // Minimum time interval between location updates, in milliseconds
                            .requiredDistanceInterval(0) // Minimum distance between the location updates, in meters
                            .acceptableAccuracy((5.0f)) // Preferred location accuracy in meters
                            .acceptableTimePeriod((1000L * 60 * 5)) // Acceptable time period (in milliseconds) for the last known location to be used.
                            .setWaitPeriod(4, (1000L * 20))
                            .build())
            .build()

    /**
     * Cached manager, set either by the Fragment constructor or by the first read of locManager;
     * once set, it is reused for all later calls.
     */
    private var _locManager: LocationManager? = null


    /**
     * Receives the manager's single result. It turns a fix, a null location or a failure code into
     * exactly one of the helper's callbacks, except for codes that are only logged.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location?) {
            // Tracking is cancelled before the location is handled, so later fixes cannot trigger
            // the callbacks a second time.
            cancelLocationUpdate()

            location?.let {
                // Coordinates-only mode skips geocoding and passes an Address carrying nothing but
                // Locale.ENGLISH.
                if (getOnlyLatLong) {
                    locationAcquired(location, Address(Locale.ENGLISH))
                } else {
                    getAddressFromLocation(it)
                    logd("Location Received", "Got the location, lattitude is ${it.latitude}")
                }
            } ?: run {
                // A null location is reported through permissionError with a generic message, even
                // when permissions were granted.
                permissionError(RuntimeException("Could not get location fix"))
            }
        }

        override fun onPermissionGranted(alreadyHadPermission: Boolean) {
        }

        override fun onProcessTypeChanged(processType: Int) {
        }

        override fun onProviderEnabled(provider: String?) {
            logd(this::class.java.simpleName, provider ?: "Enabled")
        }

        override fun onProviderDisabled(provider: String?) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onLocationFailed(type: Int) {
            // Fail types reported by the location manager library
            when (type) {
                -1 -> permissionError(RuntimeException("Ops! Something went wrong!"))
                1 -> permissionError(RuntimeException("Couldn't get location, and timeout!"))
                2 -> permissionError(RuntimeException("Couldn't get location, because you didn't give permission!"))
                3 -> permissionError(RuntimeException("Couldn't get location, because network is not available!"))
                4 -> permissionError(RuntimeException("Couldn't get location, because Google Play Services not available!"))
                5 -> permissionError(RuntimeException("Couldn't get location, because Google Play Services connection failed!"))
                6 -> permissionError(RuntimeException("Couldn't display settingsApi dialog!"))
                7 -> permissionError(RuntimeException("Couldn't get location, because location settings were not enabled!"))
                // Codes 8 and 9 are only logged and call no callback, as do unknown codes, so the
                // caller then gets neither a location nor an error.
                8 -> logd("Location", "VIEW_DETACHED")
                9 -> logd("Location", "VIEW_NOT_REQUIRED_TYPE")
                else -> {
                }
            }
        }
    }

    /**
     * The first read builds the manager bound to the Activity and stores it in _locManager, so
     * later calls and forwarded results reach the same instance.
     */
    private val locManager: LocationManager
        get() {
            return _locManager ?: LocationManager.Builder(context.applicationContext)
                    .activity(context as Activity)
                    .configuration(locConfig)
                    .notify(locationListener)
                    .build()
                    .also { _locManager = it }
        }

    /**
     * Binds the manager to the Fragment so permission results go through it. The Fragment must be
     * attached, because its context is read with !!.
     */
    constructor(fragment: Fragment, disposable: CompositeDisposable) : this(fragment.context!!, disposable) {
        _locManager = LocationManager.Builder(context.applicationContext)
                .fragment(fragment)
                .configuration(locConfig)
                .notify(locationListener)
                .build()

    }

    /**
     * Reverse-geocodes the location on the io scheduler and delivers the result on the main
     * thread. An empty geocoding result reaches the completion branch and is reported as an
     * address failure.
     */
    private fun getAddressFromLocation(
            location: Location
    ) {
        locManager.cancel()
        rxGps.geocoding(location)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Registering the subscription lets the caller cancel a pending lookup by
                    // disposing its CompositeDisposable.
                    addComposite(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    locationAcquired(location, it)
                }, {
                    // A permission error opens the retry alert. A missing Play Services is
                    // reported through googlePlayError, and anything else through permissionError.
                    when (it) {
                        is RxGps.PermissionException -> permissionDenied(it, permissionError, locationAcquired, googlePlayError)
                        is RxGps.PlayServicesNotAvailableException -> googlePlayError(it)
                        else -> permissionError(it)
                    }
                }, {
                    permissionError(RuntimeException("Couldn't get the address of the location!"))
                })
    }

    fun getLocation(locationAcquired: (Location, Address) -> Unit,
                    permissionError: ((Throwable) -> Unit),
                    googlePlayError: ((Throwable) -> Unit) = {},
                    getOnlyLatLong: Boolean = false) {

        this.locationAcquired = locationAcquired
        this.permissionError = permissionError
        this.googlePlayError = googlePlayError
        this.getOnlyLatLong = getOnlyLatLong
        // Only starts the request. Results arrive asynchronously through locationListener, which
        // reads the fields set just above.
        locManager.get()
    }

    /**
     * Each provider check has its own try block, so if one check throws, only that flag keeps its
     * previous value (initially false). The method returns true when either provider is enabled.
     */
    private fun checkLocationService(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?

        try {
            gpsEnabled = lm!!.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            networkEnabled = lm!!.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        return gpsEnabled || networkEnabled
    }

    private fun askToTurnLocationServiceOn(locationAcquired: (Location, Address) -> Unit,
                                           permissionError: (Throwable) -> Unit,
                                           googlePlayError: (Throwable) -> Unit) {
        // This settings check uses high accuracy with the same 10 s and 5 s intervals, unlike the
        // low-power request in locConfig.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // When the settings are already satisfied, it goes straight on to fetching the location
        // through RxGps.
        task.addOnSuccessListener {
            fetchLocation(locationAcquired, permissionError, googlePlayError)
        }

        // Only resolvable failures show the system dialog, and its result returns through the
        // host's onActivityResult. Other failures call no callback.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    exception.startResolutionForResult(context as Activity, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }

            }

        }
    }

    /**
     * Gets a low-power fix through a fresh RxGps and geocodes it in one chain. The AtomicReference
     * carries the fix across flatMapMaybe so the subscriber can pass both the location and the
     * address.
     */
    private fun fetchLocation(locationAcquired: (Location, Address) -> Unit,
                              permissionError: ((Throwable) -> Unit),
                              googlePlayError: (Throwable) -> Unit) {
        val _location = AtomicReference<Location>()

        val gps = RxGps(context as Activity)
        gps.locationLowPower()
                .flatMapMaybe {
                    _location.set(it)
                    gps.geocoding(it)
                }
                .doOnSubscribe {
                    addComposite(it)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val userLocation = _location.get()
                    locationAcquired(userLocation, it)

                }, {
                    when (it) {
                        is RxGps.PermissionException -> permissionDenied(it, permissionError, locationAcquired, googlePlayError)
                        is RxGps.PlayServicesNotAvailableException -> googlePlayError(it)
                        else -> permissionError(it)
                    }
                })

    }

    /**
     * The alert shows the error's message or a default text. "Grant Permission" re-runs
     * getLocation with getOnlyLatLong reset to false. "Continue" reports the original throwable
     * through permissionError.
     */
    private fun permissionDenied(throwable: Throwable,
                                 permissionError: (Throwable) -> Unit,
                                 locationAcquired: (Location, Address) -> Unit,
                                 googlePlayError: (Throwable) -> Unit) {

        context.alert("Location",
                throwable.message
                        ?: "Location Permission Denied. We need your location to serve you better",
                "Grant Permission", "Continue",
                {
                    getLocation(locationAcquired, permissionError, googlePlayError)

                },
                { permissionError(throwable) },
                true, null)
    }

    private fun addComposite(disposable: Disposable) {
        this.disposable.add(disposable)
    }

    private fun cancelLocationUpdate() {
        locManager.cancel()
    }

    /**
     * The host must forward these results so the manager can finish its permission and settings
     * steps.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        locManager.onActivityResult(requestCode, resultCode, data)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private var _requestCode: Int = REQUEST_CHECK_SETTINGS

    /**
     * This overload and the next one both force getOnlyLatLong to false. This one also leaves
     * googlePlayError as a no-op.
     */
    fun getLocation(
            locationAcquired: (Location, Address) -> Unit,
            permissionError: ((Throwable) -> Unit)) {
        getLocation(locationAcquired, permissionError, getOnlyLatLong = false)
    }

    fun getLocation(
            locationAcquired: (Location, Address) -> Unit,
            permissionError: ((Throwable) -> Unit),
            googlePlayError: (Throwable) -> Unit) {
        getLocation(locationAcquired, permissionError, googlePlayError, getOnlyLatLong = false)
    }

}
