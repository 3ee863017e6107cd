package com.talrolio.fitternity.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.talrolio.fitternity.models.fitnessTracker.ActivityData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit

/**
 * Reads the user's step counts from Google Fit: whether it is installed and allowed, today's
 * total, the total since the last sync, and the hourly steps of a time range for the upload.
 * Results reach the listener. All times here are epoch seconds.
 */
class FitnessTrackerHelper(private val context: Context, private val listener: FitnessTrackerListener) {

    interface FitnessTrackerListener {
        fun gotPermission()
        fun userDeniedPermission()
        fun gotHistoricalData(dataReadResponse: DataReadResponse)
        fun errorLoadingHistoricalData(error: Throwable)
        fun gotDailyTotal(steps: Long)
        fun errorLoadingDailyTotal(error: Throwable)
        fun totalSteps(steps: Long, manualSteps: Long) {}
        fun totalStepsFailed(error: Throwable) {}
    }

    companion object {
        const val GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness"
        const val GOOGLE_FIT_PERMISSION_REQUEST = 4232

        /** Steps that the user typed into Google Fit come from this stream. */
        private const val USER_INPUT = "user_input"

        private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build()

        /** Stops reading from Google Fit for this app, as on sign-out. */
        @JvmStatic
        fun revokePermission(context: Context) {
            val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
            if (GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                Fitness.getConfigClient(context, account).disableFit()
            }
        }
    }

    /** Where the total since the last sync starts; 0 reads from the start of today. */
    private var syncTime: Long = 0

    private val account
        get() = GoogleSignIn.getAccountForExtension(context, fitnessOptions)

    fun setSyncTime(syncTime: Long) {
        this.syncTime = syncTime
    }

    fun isGFitAvailable(): Boolean = try {
        context.packageManager.getPackageInfo(GOOGLE_FIT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun hasPermission(): Boolean = GoogleSignIn.hasPermissions(account, fitnessOptions)

    /** Opens Google Fit in the store. */
    fun installGFit() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$GOOGLE_FIT_PACKAGE"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$GOOGLE_FIT_PACKAGE"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Asks the user to let the app read their steps; the answer comes back through onActivityResult. */
    fun getPermission() {
        if (hasPermission()) {
            listener.gotPermission()
            return
        }
        (context as? Activity)?.let {
            GoogleSignIn.requestPermissions(it, GOOGLE_FIT_PERMISSION_REQUEST, account, fitnessOptions)
        } ?: listener.userDeniedPermission()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != GOOGLE_FIT_PERMISSION_REQUEST) return
        if (resultCode == Activity.RESULT_OK) listener.gotPermission() else listener.userDeniedPermission()
    }

    /** Today's steps so far. */
    fun readDailyTotal() {
        Fitness.getHistoryClient(context, account)
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener { listener.gotDailyTotal(countSteps(it).first) }
                .addOnFailureListener { listener.errorLoadingDailyTotal(it) }
    }

    /**
     * The steps from `from` (or the sync time when null) until now, with the part the user typed
     * in by hand.
     */
    fun getTotalSteps(from: Long?) {
        val now = System.currentTimeMillis() / 1000
        val start = from ?: if (syncTime > 0) syncTime else startOfToday()
        readHistoryDataSync(start, now)
                .addOnSuccessListener { response ->
                    var steps = 0L
                    var manual = 0L
                    response.buckets.forEach { bucket ->
                        bucket.dataSets.forEach { set ->
                            val counted = countSteps(set)
                            steps += counted.first
                            manual += counted.second
                        }
                    }
                    listener.totalSteps(steps, manual)
                }
                .addOnFailureListener { listener.totalStepsFailed(it) }
    }

    /** The hourly steps between two epoch seconds; the caller waits on the task. */
    fun readHistoryDataSync(startTime: Long, endTime: Long): Task<DataReadResponse> {
        val request = DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.SECONDS)
                .build()
        return Fitness.getHistoryClient(context, account).readData(request)
    }

    /** One entry per hour with steps, and the steps typed in by hand. */
    fun parseReadDataResult(response: DataReadResponse): Pair<List<ActivityData>, Long> {
        val activities = ArrayList<ActivityData>()
        var manual = 0L
        response.buckets.forEach { bucket ->
            bucket.dataSets.forEach { set ->
                set.dataPoints.forEach { point ->
                    val steps = point.getValue(Field.FIELD_STEPS).asInt()
                    if (steps > 0) {
                        activities.add(ActivityData(point.getStartTime(TimeUnit.SECONDS), point.getEndTime(TimeUnit.SECONDS), steps))
                    }
                }
                manual += countSteps(set).second
            }
        }
        return Pair(activities, manual)
    }

    /** All the steps of a data set, and those of them typed in by hand. */
    private fun countSteps(set: DataSet): Pair<Long, Long> {
        var steps = 0L
        var manual = 0L
        set.dataPoints.forEach { point ->
            val value = point.getValue(Field.FIELD_STEPS).asInt().toLong()
            steps += value
            if (point.originalDataSource.streamName.contains(USER_INPUT)) manual += value
        }
        return Pair(steps, manual)
    }

    private fun startOfToday(): Long = org.joda.time.DateTime.now().withTimeAtStartOfDay().millis / 1000
}
