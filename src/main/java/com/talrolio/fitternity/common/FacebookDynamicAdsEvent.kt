/*
 * Sends product view, add-to-cart and purchase events to the Facebook App Events SDK through one
 * shared logger held in this singleton. `init` must run before any log call, because the logger is
 * a `lateinit` field set only there. Until then, each log method writes a debug line and returns,
 * so the event is dropped rather than failing. Each event carries the content type "product" and a
 * hard-coded INR currency.
 */
package com.talrolio.fitternity.common

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object FacebookDynamicAdsEvent {

    /**
     * Stays unset until `init` runs, and every log method checks it before use.
     */
    private lateinit var logger: AppEventsLogger

    @JvmStatic
    fun init(context:Context) {
        // Calling `init` again replaces the logger, and later events go through the new one.
        logger = AppEventsLogger.newLogger(context)
    }

    @JvmStatic
    fun logAddedToCartEvent(contentId:String, price:Double, content_category:String, content_name:String?) {
        // Without this guard, reading the unset `lateinit` field would throw, so the event is
        // dropped instead.
        if(!::logger.isInitialized) {
            logd("FBADEVENTS","Logger not initialized")
            return
        }
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        bundle.putString("content_category", content_category)
        // `content_name` may be null, and the null value is put into the bundle as is.
        bundle.putString("content_name", content_name)
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, bundle)
    }

    @JvmStatic
    fun logViewContentEvent(content_ids:String, content_name:String, content_category:String?) {
        if(!::logger.isInitialized) {
            logd("FBADEVENTS","Logger not initialized")
            return
        }
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, content_ids)
        bundle.putString("content_name", content_name)
        bundle.putString("content_category", content_category)
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    }

    @JvmStatic
    fun logPurchase(purchaseAmount:Double,
                    content_ids:String,content_name:String, content_category:String?) {
        if(!::logger.isInitialized) {
            logd("FBADEVENTS","Logger not initialized")
            return
        }
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, content_ids)
        bundle.putString("content_name", content_name)
        bundle.putString("content_category", content_category)
        // Converting through `toString()` keeps the decimal as written: 499.99 becomes exactly
        // 499.99, not the long binary expansion that `BigDecimal(Double)` would give.
        logger.logPurchase(BigDecimal(purchaseAmount.toString()), Currency.getInstance("INR"),bundle)
    }
}
