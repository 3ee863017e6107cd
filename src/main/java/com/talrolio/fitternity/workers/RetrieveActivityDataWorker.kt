/*
 * Background WorkManager job that reads fitness history recorded since the last stored steps sync
 * time, uploads it, and moves the sync time forward when the server accepts it. doWork runs
 * synchronously on the worker thread. It first checks permission or availability through
 * FitnessTrackerHelper. It then splits the time window at the next day boundary and blocks on each
 * history read with Tasks.await. Finally it merges the parsed ActivityData and posts it with Ion.
 * The stored sync time is shared state: it is read at the start and overwritten only after a
 * response with status 200.
 */
package com.talrolio.fitternity.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.fitnessTracker.ActivityData
import com.talrolio.fitternity.models.fitnessTracker.FitnessTrackerData
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.FitnessTrackerHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Tasks
import com.koushikdutta.ion.Ion
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutionException

class RetrieveActivityDataWorker(private val ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {

    private fun getHeaders(): Map<String, List<String>> {
        return Utilities.getDefaultHeaders(ctx)
    }

    /**
     * The listener callbacks do nothing because this worker takes its results from the tasks
     * returned by readHistoryDataSync, not from these callbacks.
     */
    private val fitnessHelper = FitnessTrackerHelper(ctx, object : FitnessTrackerHelper.FitnessTrackerListener {
        override fun gotPermission() {
        }

        override fun userDeniedPermission() {
        }

        override fun errorLoadingDailyTotal(error: Throwable) {
        }

        override fun gotDailyTotal(steps: Long) {
        }

        override fun gotHistoricalData(dataReadResponse: DataReadResponse) {
        }

        override fun errorLoadingHistoricalData(error: Throwable) {
        }

    })

    override fun doWork(): Result {
        try {
            // Either condition is enough to continue; if neither holds, the job reports failure
            // without touching the stored sync time.
            if (fitnessHelper.hasPermission() || fitnessHelper.isGFitAvailable()) {

                val current = Calendar.getInstance()
                current.time = Date()  //Get 'Date' object representing current time.

                // All epoch values in this method are in seconds.
                val currentEpochTime = (current.timeInMillis / 1000)
                var lastSyncEpochTime = SharedPreferenceUtils.getInstance(ctx).stepsSyncTime

                // A stored sync time later than now is in milliseconds; convert it to seconds
                if (lastSyncEpochTime > (current.timeInMillis / 1000)) {
                    // For example, a stored value of 1700000000000 is larger than any current
                    // seconds value, so it becomes 1700000000.
                    lastSyncEpochTime /= 1000
                }

                // DateTime expects milliseconds, so the seconds value is multiplied back.
                val lastSyncTime = DateTime(lastSyncEpochTime * 1000)
                var dataReadResponse: DataReadResponse? = null

                // If the last sync was before the start of the following day,
                // first query up to the start of that day
                if (currentEpochTime > lastSyncTime.plusDays(1).withTimeAtStartOfDay().millis / 1000) {
                    // For example, with the last sync at 22:00 and now at 09:00 the next day, the
                    // boundary is that midnight. The first read covers 22:00:01 to midnight, and
                    // the second covers 00:00:01 to 09:00. Only one split is made, so a gap of
                    // several days leaves everything after the first boundary in the second read.
                    val startOfDayEpochTime = lastSyncTime.plusDays(1).withTimeAtStartOfDay().millis / 1000

                    // From lastSyncTime + 1sec to the start of the following day
                    dataReadResponse = Tasks.await<DataReadResponse>(
                        fitnessHelper.readHistoryDataSync(
                            lastSyncEpochTime + 1,
                            startOfDayEpochTime
                        )
                    )
                    // Moving the start forward keeps the second read from overlapping the first.
                    // It also means the start value sent in FitnessTrackerData is the day
                    // boundary, not the original sync time.
                    lastSyncEpochTime = startOfDayEpochTime
                }

                // Query the remaining range up to now
                val dataReadResponse1 = Tasks.await<DataReadResponse>(
                    fitnessHelper.readHistoryDataSync(
                        lastSyncEpochTime + 1,
                        currentEpochTime
                    )
                )
                val activityDataList = ArrayList<ActivityData>()

                // This is null when no day split happened, and only the second read contributes.
                if (dataReadResponse != null)
                    activityDataList.addAll(fitnessHelper.parseReadDataResult(dataReadResponse).first)
                activityDataList.addAll(fitnessHelper.parseReadDataResult(dataReadResponse1).first)

                if (!activityDataList.isEmpty()) {
                    // The first argument is one second past the end of the queried range; the
                    // third is the start of the last queried range.
                    val fitnessTrackerData = FitnessTrackerData(currentEpochTime + 1,
                        activityDataList,
                        lastSyncEpochTime,
                        SharedPreferenceUtils.getInstance(ctx).customerCurrentCity,
                        SharedPreferenceUtils.getInstance(ctx).customerLocality)


                    logd("LOG_DATA", toJson(fitnessTrackerData))

                    // Calling get() blocks until the POST finishes; a failed request surfaces as
                    // ExecutionException, which is caught below.
                    val jobject =
                        Ion.with(ctx).load("POST", "${Constants.ROOT}/reliance/updateAppStepCount")
                            .setLogging("Uploading Data", Log.DEBUG).addHeaders(getHeaders())
                            .setJsonPojoBody(fitnessTrackerData)
                            .asJsonObject().get()

                    logd("DATA_AFTER_UPLOAD", jobject.toString())
                    // Any other status still returns success but leaves the sync time unchanged,
                    // so the next run re-reads the same window.
                    if (jobject.has("status") && jobject["status"].asInt == 200) {
                        SharedPreferenceUtils.getInstance(ctx)
                            .setStepsSyncTime(currentEpochTime)
                        // The server's data object is passed back to observers of this work as a
                        // JSON string under SYNC_DATA.
                        return Result.success(workDataOf("SYNC_DATA" to toJson(jobject["data"].asJsonObject)))
                    } else {
                        return Result.success()
                    }

                } else {
                    logd("UPLOAD_DATA", "DATA is EMPTY no need to hit API")
                    return Result.success()
                }
            } else {
                return Result.failure()
            }

        } catch (e: ExecutionException) {
            return Result.failure()
        } catch (e: InterruptedException) {
            return Result.failure()
        }

    }

}
