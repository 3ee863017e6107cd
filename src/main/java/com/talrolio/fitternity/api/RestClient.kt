/*
 * Builds one shared Retrofit setup: an OkHttp client, a customized Gson and the
 * FitternityApiService proxy. A network interceptor resets a per-thread depth counter to 1 and
 * adds default headers before each request. The Gson type adapter reads that counter so that only
 * the outermost JSON object is checked for an error status, and every object is then unwrapped
 * from a "response" or "data" envelope. getInstance must run before get().
 */
package com.talrolio.fitternity.api

import android.content.Context
import android.content.pm.ApplicationInfo
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so instances are created only through getInstance in the companion
 * object.
 */
class RestClient private constructor(context: Context) {

    /**
     * Holds the application context, so the singleton does not keep an Activity alive.
     */
    private val mContext = context.applicationContext

    /**
     * Depth counter of the parse on the current thread, where each call's request and parse run.
     * The interceptor resets it to 1 before each request, and read() raises it on each JSON object.
     */
    private val depth = ThreadLocal<Int>()
    /**
     * Reads as 1 on any thread that has not yet set the counter.
     */
    var hierarchy: Int
        get() = depth.get() ?: 1
        set(value) = depth.set(value)
    private var retrofit: Retrofit? = null
    private var gson: Gson? = null


    init {
        init()
        // Setting the counter here affects only the constructing thread. Request threads are reset
        // by the interceptor in client().
        hierarchy = 1
        // Lenient parsing and pretty printing also apply to the readers and writers that
        // GsonConverterFactory creates from this instance.
        gson = GsonBuilder()
                .setLenient()
                .setPrettyPrinting()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapterFactory(object : TypeAdapterFactory {
                    // The factory applies to every type, which means each nested field object is
                    // also read through the adapter below.
                    override fun <T> create(gsonInstance: Gson, type: TypeToken<T>): TypeAdapter<T> {
                        // getDelegateAdapter skips this factory for the type itself, which
                        // prevents endless recursion. Nested types are still looked up through
                        // gsonInstance and come back here.
                        val delegateAdapter = gsonInstance.getDelegateAdapter(this, type)
                        val elementAdapter = gsonInstance.getAdapter(JsonElement::class.java)
                        return object : TypeAdapter<T>() {
                            override fun write(out: JsonWriter, value: T) {
                                delegateAdapter.write(out, value)
                            }

                            override fun read(jsonReader: JsonReader): T {

                                // The whole value is read into a tree first, so it can be
                                // inspected before it is mapped.
                                var jsonElement = elementAdapter.read(jsonReader)
                                if (jsonElement is JsonObject) {
                                    logd("Json Element:: ", "${jsonElement}")
                                    // Only the outermost object has depth 1. For example,
                                    // {"status":400,"message":"Invalid"} throws
                                    // RuntimeException("Invalid"), and a status of 400 with no
                                    // message throws the generic text.
                                    if (hierarchy == 1) {
                                        //First level for Backend Error message
                                        if (jsonElement.has("status") && (jsonElement.get("status").asInt != 200)) {
                                            if (jsonElement.has("message")) {
                                                throw RuntimeException(
                                                        (jsonElement.get("message").asString)
                                                )
                                            }
                                            throw RuntimeException(
                                                    "Something went wrong. Please Try Again!!"
                                            )
                                        }
                                    }
                                    // Incrementing the counter before any nested reads ensures
                                    // that inner objects skip the status check.
                                    hierarchy += 1
                                    // Unwrap the payload from a "response" or "data" envelope
                                    if (jsonElement.has("response") && jsonElement.get("response").isJsonObject) {
                                        jsonElement = jsonElement.get("response")
                                    } else if (jsonElement.has("data") && jsonElement.get("data").isJsonObject) {
                                        jsonElement = jsonElement.get("data")

                                    }


                                }

                                // Arrays and primitives reach this line unchanged. Only objects
                                // are inspected or unwrapped.
                                return delegateAdapter.fromJsonTree(jsonElement)
                            }
                        }
                    }
                }).create()
        retrofit = Retrofit.Builder()
                .client(client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(Constants.ROOT)
                .build()
    }


    /**
     * The interceptor resets the depth counter to 1 on the thread that will also parse the reply.
     * Because it is a network interceptor, this happens again on each network attempt, including
     * retries.
     */
    private fun client(): OkHttpClient {
        val builder = OkHttpClient()
                .newBuilder()
                .addNetworkInterceptor { it ->
                    hierarchy = 1
                    // Only the first value of each default header entry is added, and entries with
                    // empty lists are skipped.
                    var reqbuilder = it.request().newBuilder()
                    Utilities.getDefaultHeaders(mContext).forEach { (t, u) ->
                        if (u.isNotEmpty())
                            reqbuilder.addHeader(t, u[0])
                    }
                    with(reqbuilder) {
                        if (this is Request.Builder) {
                            // The request is built through New Relic's OkHttp instrumentation
                            // before it is handed to the chain.
                            OkHttp3Instrumentation.build(this)
                        } else {
                            build()
                        }
                    }.run {
                        it.proceed(this)
                    }
                }

                .readTimeout(0, TimeUnit.NANOSECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
        // Full body logging is added only for debuggable builds. It is registered after the header
        // interceptor, so the log shows the added headers.
        if ((mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()


    }


    companion object {
        private var sInstance: RestClient? = null

        private var REST_CLIENT: FitternityApiService? = null
        fun getInstance(context: Context) =
                sInstance ?: RestClient(context).also { sInstance = it }

        /**
         * Throws NullPointerException if getInstance has not been called first. Each call asks
         * Retrofit for a service proxy over the shared client.
         */
        fun get(): FitternityApiService {
            return sInstance!!.retrofit!!.create(FitternityApiService::class.java)
        }
    }

    private fun init() {

    }
}
