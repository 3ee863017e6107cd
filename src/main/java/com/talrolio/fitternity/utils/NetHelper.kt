/*
 * Wraps Ion HTTP calls (GET, JSON POST and form POST) in RxJava and reports failed calls to a
 * crash-log endpoint. Each public request method builds an Ion future with the default headers and
 * a space-escaped URL, then hands it to serve. serve waits on the future on the io scheduler,
 * delivers the outcome on the Android main thread, stores any "token" response header as the
 * access token, and sends failures through makeErrorData to errorHandler. The overloads differ in
 * three ways: Class versus TypeToken, separate result and error lambdas versus one (T?,
 * Throwable?) callback, and whether they log the request.
 */
package com.talrolio.fitternity.utils

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.koushikdutta.async.future.Future
import com.koushikdutta.async.http.AsyncHttpRequest
import com.koushikdutta.async.http.Multimap
import com.koushikdutta.ion.HeadersResponse
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.Response
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class NetHelper (val context: Context){
    /**
     * Endpoint that errorHandler POSTs each ErrorData to, using the same default headers as normal
     * requests.
     */
    private val crashLogUrl = Constants.ROOT + "/apicrashlogs"

    private val gson by lazy { GsonBuilder() }

    /**
     * Crash-log payload, sent by Ion as a JSON body. The SerializedName values are the keys on the
     * wire, and every field except url may be null.
     */
    private data class ErrorData(
        @SerializedName("url")
        val url : String,
        @SerializedName("data")
        val body : Any? = null,
        @SerializedName("res_header")
        val headers: Map<String, String>? = null,
        @SerializedName("error_message")
        val errorMessage: String? = null,
        @SerializedName("exception")
        val exception : Throwable? = null,
        @SerializedName("req_header")
        val requestHeaders: Map<String, String>? = null
    )

    /**
     * Fetched again for every request, so header changes made through Utilities apply to the next
     * call.
     */
    private fun getHeaders() = Utilities.getDefaultHeaders(context)

    fun <T> post(url: String, obj: Any, responseClass: TypeToken<T>, result: (response: T) -> Unit, error: (Throwable) -> Unit = {}): Disposable {
        // Serializes obj, passes the JSON through Utilities.returnRefinedJson and parses it back
        // into a JsonObject for the body. If the refined JSON is not an object, Gson throws here,
        // synchronously, before serve exists, so the error lambda is not called.
        val objStr = Gson().fromJson(Utilities.returnRefinedJson(obj.toJson()), object : TypeToken<JsonObject>() {
        }.type) as JsonObject
        // withResponse makes the future yield a Response that carries headers, request and
        // exception alongside the result, which serve needs to inspect.
        val future = Ion.with(context)
                .load("POST", getUrl(url))
                .addHeaders(getHeaders())
                .setJsonPojoBody(objStr)
                .`as`(responseClass)
                .withResponse()

        logd("NET_HELPER", "PostUrl $url")
        logd("NET_HELPER", "PostRequest $url  \n" + Gson().toJson(obj))
        return serve(future, result, error, url)
    }

    /**
     * Escapes only spaces. For example "a b c" becomes "a%20b%20c", and other reserved characters
     * pass through unchanged.
     */
    private fun getUrl(url: String) = url.replace(" ", "%20")

    /**
     * Single-callback form: success calls callback(result, null) and failure calls callback(null,
     * error).
     */
    fun <T> post(url: String, obj: Any, responseClass: TypeToken<T>, callback : (T? , Throwable?) -> Unit): Disposable {
        val objStr = Gson().fromJson(Utilities.returnRefinedJson(obj.toJson()), object : TypeToken<JsonObject>(){}.type) as JsonObject
        val future =  Ion.with(context)
            .load("POST", getUrl(url))
            .addHeaders(getHeaders())
            .setJsonPojoBody(objStr)
            .`as`(responseClass)
            .withResponse()

        logd("NET_HELPER", "PostUrl $url")
        logd("NET_HELPER", "PostRequest $url  \n" + Gson().toJson(obj))
        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    /**
     * Same request as the TypeToken version, but this overload writes no request log lines.
     */
    fun <T> post(url: String, obj: Any, responseClass: Class<T>, result: (response: T) -> Unit, error: (Throwable) -> Unit = {})  : Disposable{
        val objStr = Gson().fromJson(Utilities.returnRefinedJson(obj.toJson()), object : TypeToken<JsonObject>(){}.type) as JsonObject
        val future =  Ion.with(context)
                .load("POST", getUrl(url))
                .addHeaders(getHeaders())
                .setJsonPojoBody(objStr)
                .`as`(responseClass)
                .withResponse()

        return serve(future, result, error, url)
    }

    fun <T> post(url: String, obj: Any, responseClass: Class<T>, callback : (T? , Throwable?) -> Unit): Disposable {
        val objStr = Gson().fromJson(Utilities.returnRefinedJson(obj.toJson()), object : TypeToken<JsonObject>(){}.type) as JsonObject
        val future =  Ion.with(context)
            .load("POST", getUrl(url))
            .addHeaders(getHeaders())
            .setJsonPojoBody(objStr)
            .`as`(responseClass)
            .withResponse()

        logd("NET_HELPER", "PostUrl $url")
        logd("NET_HELPER", "PostRequest $url  \n" + Gson().toJson(obj))
        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    /**
     * POST with no body, only the default headers.
     */
    fun <T> post(url: String, responseClass: Class<T>, result: (response: T) -> Unit, error: (Throwable) -> Unit = {})  : Disposable {
        val future =  Ion.with(context)
                .load("POST", getUrl(url))
                .addHeaders(getHeaders())
                .`as`(responseClass)
                .withResponse()

        logd("NET_HELPER", "PostUrl $url")

        return serve(future, result, error, url)
    }

    /**
     * GET variants mirror the POST ones but send no body. The result is parsed into responseClass
     * by Ion.
     */
    fun <T> get(url: String, responseClass: Class<T>, result: (response: T) -> Unit, error : (Throwable) -> Unit = {})  : Disposable {

        val future =  Ion.with(context)
                .load("GET", getUrl(url))
                .addHeaders(getHeaders())
                .`as`(responseClass)
                .withResponse()

        logd("NET_HELPER", "GetUrl $url")

        return serve(future, result, error, url)
    }

    fun <T> get(url: String, responseClass: Class<T>, callback : (T? , Throwable?) -> Unit): Disposable {
        val future =  Ion.with(context)
            .load("GET", getUrl(url))
            .addHeaders(getHeaders())
            .`as`(responseClass)
            .withResponse()

        logd("NET_HELPER", "GetUrl $url")

        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    fun <T> get(url: String, responseClass: TypeToken<T>, result: (response: T) -> Unit, error : (Throwable) -> Unit = {})  : Disposable {
        val future =  Ion.with(context)
                .load("GET", getUrl(url))
                .addHeaders(getHeaders())
                .`as`(responseClass)
                .withResponse()

        logd("NET_HELPER", "GetUrl $url")

        return serve(future, result, error, url)
    }

    fun <T> get(url: String, responseClass: TypeToken<T>, callback : (T? , Throwable?) -> Unit): Disposable {
        val future =  Ion.with(context)
            .load("GET", getUrl(url))
            .addHeaders(getHeaders())
            .`as`(responseClass)
            .withResponse()

        logd("NET_HELPER", "GetUrl $url")

        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    /**
     * Each form value is wrapped in a one-element list because setBodyParameters takes a Map of
     * String to List, so exactly one value is sent per key. An empty formData produces an empty
     * body map.
     */
    fun <T> postFormData(url: String, responseClass: Class<T>, formData: Map<String, String>, result: (response: T) -> Unit, error : (Throwable) -> Unit = {}) : Disposable {
        val bodyMap = object : HashMap<String, List<String>>() {
            init {
                formData.entries.forEach {
                    put(it.key, arrayListOf(it.value))
                }
            }
        }
        val future =  Ion.with(context).load(getUrl(url))
            .addHeaders(getHeaders())
            .setBodyParameters(bodyMap)
            .`as`(responseClass)
            .withResponse()

        return serve(future, result, error, url)
    }

    fun <T> postFormData(url: String, responseClass: TypeToken<T>, formData: Map<String, String>, callback: (T?, Throwable?) -> Unit) : Disposable {
        val bodyMap = object : HashMap<String, List<String>>() {
            init {
                formData.entries.forEach {
                    put(it.key, arrayListOf(it.value))
                }
            }
        }
        val future =  Ion.with(context).load(getUrl(url))
            .addHeaders(getHeaders())
            .setBodyParameters(bodyMap)
            .`as`(responseClass)
            .withResponse()

        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    fun <T> postFormData(url: String, responseClass: Class<T>, formData: Map<String, String>, callback: (T?, Throwable?) -> Unit) : Disposable {
        val bodyMap = object : HashMap<String, List<String>>() {
            init {
                formData.entries.forEach {
                    put(it.key, arrayListOf(it.value))
                }
            }
        }
        logd("NET_HELPER", "PostUrl $url")
        logd("NET_HELPER", "PostRequest $url  \n" + Gson().toJson(bodyMap))
        val future =  Ion.with(context).load(getUrl(getUrl(url)))
            .addHeaders(getHeaders())
            .setBodyParameters(bodyMap)
            .`as`(responseClass)
            .withResponse()

        return serve(future, {callback(it, null)}, {callback(null, it)}, url)
    }

    fun <T> postFormData(url: String, responseClass: TypeToken<T>, formData: Map<String, String>, result: (response: T) -> Unit, error : (Throwable) -> Unit = {})  : Disposable {
        val bodyMap = object : HashMap<String, List<String>>() {
            init {
                formData.entries.forEach {
                    put(it.key, arrayListOf(it.value))
                }
            }
        }
        val future =  Ion.with(context).load(getUrl(url))
            .addHeaders(getHeaders())
            .setBodyParameters(bodyMap)
            .`as`(responseClass)
            .withResponse()

        return serve(future, result, error, url)
    }


    /**
     * Subscribing starts the wait: Observable.fromFuture blocks on future.get on an io thread, and
     * both callbacks run on the main thread. The returned Disposable is the subscription, which
     * the caller can dispose to stop delivery.
     */
    fun <T> serve(future: Future<Response<T>>, callback: (T) -> Unit,  callbackError : (Throwable) -> Unit, url: String) : Disposable {
        return Observable.fromFuture(future)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Matches the header name case-insensitively and keeps the first value. This
                    // runs before the success or failure branch, so error responses that carry a
                    // token also update the stored access token.
                    it.headers?.headers?.multiMap?.toMap()?.entries?.forEach { header ->
                        if (header.key.equals("token",  ignoreCase = true)) {
                            //save token to SharedPrefs
                            if(header.value.isNotEmpty()) {
                                SharedPreferenceUtils.getInstance(context).accessToken = header.value[0]
                            }
                        }
                    }

                    // Ion reports request or parse failures here rather than through onError. The
                    // failure is sent to the crash log first, then the caller gets a
                    // RuntimeException. Its message is chosen in order: the response status
                    // message, then the exception message, then a fixed text.
                    if (it.exception != null) {
                        errorHandler(makeErrorData(it.request, it.headers, it.exception))
                        // it.headers can be null when no response arrived, and calling message()
                        // on it then throws. The catch falls back to passing the raw Ion
                        // exception. The catch also runs if callbackError itself throws, which
                        // makes callbackError run a second time.
                        try {

                            callbackError(RuntimeException(it.headers.message()?:it.exception?.message ?: "Something Went Wrong. Please Try Again."))
                        } catch (e: Exception) {
                            callbackError(it.exception)
                        }
                    } else {
                        // The success callback runs for any status code Ion parsed without
                        // exception. For example, a 404 whose body parsed into T reaches callback
                        // and is also reported to the crash log afterwards.
                        callback(it.result)
                        if (it.headers != null&&it.headers.code() != 200) {
                            errorHandler(makeErrorData(it.request, it.headers, it.exception))
                        }
                    }
                }, {
                    // Reached when future.get itself fails, for example by cancellation, where no
                    // Response exists. Only the URL and the throwable can be logged, and the
                    // caller sees a generic message.
                    it.printStackTrace()
                    callbackError(RuntimeException("Something Went Wrong"))
                    errorHandler(makeErrorData(exception = it, url = getUrl(url)))
                })
    }

    /**
     * Fire-and-forget: the subscription is not kept, and both the request and its logging run on
     * io threads. A null request sends a null JSON body.
     */
    private fun errorHandler(request: ErrorData? = null) {
        Observable.fromFuture(Ion.with(context)
                .load("POST", crashLogUrl)
                .addHeaders(getHeaders())
                .setJsonPojoBody(request)
                .asString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe( {
                    // Failures inside the debug logging are swallowed so they cannot surface from
                    // the background upload.
                    try{
                        logd("NET_HELPER", "CrashLog uploaded successfully :: " + it)
                    } catch(e: Exception) {}
                }, {
                    try{
                        logd("NET_HELPER", "CrashLog upload failed :: " + it.message)
                    } catch(e: Exception) {}

                })
    }

    /**
     * An explicit url wins over the request URI, and "" is used when neither is present. The
     * message prefers the response status message over the exception message. Body and header maps
     * come from the request and response when they are given.
     */
    private fun makeErrorData(req: AsyncHttpRequest? = null, res: HeadersResponse? = null, exception: Throwable? = null, url: String? = null) : ErrorData {
        val urlString = url ?: req?.uri?.toString() ?: ""
        // Reads the body object attached to the request, if there is one.
        val body = req?.body?.get()
        val resHeaders = extractFromMultiMap(res?.headers?.multiMap)
        val message = res?.message() ?: exception?.message
        val reqHeaders = extractFromMultiMap(req?.headers?.multiMap)
        return ErrorData(urlString, body, resHeaders, message, exception, reqHeaders)
    }

    // Keeps only the first value of each header
    private fun extractFromMultiMap(map: Multimap?): HashMap<String, String> {
        // A null map yields an empty HashMap, and headers with no values are left out.
        return object : HashMap<String, String>() {
            init {
                map?.entries?.forEach {
                    if (it.value.size > 0) {
                        put(it.key, it.value[0])
                    }
                }
            }
        }
    }

    /**
     * Passes a no-op error handler, so failures reach only the crash log and never the caller.
     */
    fun <T> post(url: String, obj: Any, responseClass: TypeToken<T>, result: (response: T) -> Unit) : Disposable {
        return post(url, obj, responseClass, result, {})
    }
}
