/*
 * Fetches the registered city list from the server and caches it through SharedPreferenceUtils.
 * doWork blocks on an Ion GET and hands any non-null data to storeCitiesInSharedPref. That method
 * saves the full list plus comma-joined id and name strings. Any exception during the request or
 * while storing yields failure. A response with null data leaves the stored cities unchanged yet
 * still reports success.
 */
package com.talrolio.fitternity.workers

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.koushikdutta.ion.Ion

class RetrieveCitiesWorker(private val ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {
    private val preferenceUtils: SharedPreferenceUtils = SharedPreferenceUtils.getInstance(ctx)

    private fun getHeaders(): Map<String, List<String>> {
        return Utilities.getDefaultHeaders(ctx)
    }

    override fun doWork(): Result {
        // The query string fixes the device type and app version sent with the request.
        val citiesUrl = "${Constants.ROOT}/getcities?" +
                "device_type=android&app_version=6.00"

        val getCitiesResponse: RegisteredCitiesResponse
        try {
            getCitiesResponse = Ion.with(ctx).load("GET", citiesUrl)
                .addHeaders(getHeaders())
                .`as`(
                    RegisteredCitiesResponse::class.java
                ).get()

            val data = getCitiesResponse.data
            if (data != null)
                storeCitiesInSharedPref(data)
        } catch (e: Exception) {
            return Result.failure()
        }

        return Result.success()
    }

    private fun storeCitiesInSharedPref(registeredCitiesModel: List<RegisteredCitiesModel>) {
        preferenceUtils.setCities(registeredCitiesModel)
        val cityIds = ArrayList<Any?>()
        val cityNames = ArrayList<Any?>()
        // Ids and names are appended in the same loop, so position n in both joined strings refers
        // to the same city.
        for (i in registeredCitiesModel.indices) {
            cityIds.add(registeredCitiesModel[i].id)
            cityNames.add(registeredCitiesModel[i].name)
        }
        // For example, cities with ids 1 and 2 named A and B produce "1,2" and "A,B".
        val idCommaList = TextUtils.join(",", cityIds)
        preferenceUtils.setCitiesIdList(idCommaList)
        val nameCommaList = TextUtils.join(",", cityNames)
        preferenceUtils.setCitiesNameList(nameCommaList)
    }

}
