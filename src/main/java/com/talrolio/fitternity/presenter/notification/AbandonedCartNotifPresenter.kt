/*
 * Fetches abandoned-cart notification content from the server and hands it to a view. loadData
 * calls showLoading first, builds a JSON body from the given duration and the stored user id, and
 * posts it through NetHelper. Whichever callback then runs calls hideLoading before it calls
 * showData or showError. The class also holds four JSON literals shaped like the response that
 * loadData accepts, each with status 200 and a data object.
 */
package com.talrolio.fitternity.presenter.notification

import android.content.Context
import com.talrolio.fitternity.models.notification.AbandonedCartNotificationResult
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject

/**
 * loadData's callbacks call this view directly, and there is no detach step. The view must
 * therefore stay able to take calls until the request settles. The Context feeds both NetHelper
 * and the stored-user lookup.
 */
class AbandonedCartNotifPresenter(private val context: Context, private val view: AbandonedCartNotifContract.View) : AbandonedCartNotifContract.Presenter {
    /**
     * Built once at construction, so repeated loadData calls reuse the same helper.
     */
    private val netHelper: NetHelper = NetHelper(context)
    /**
     * duration is sent as-is in the "time" field; nothing here checks its format or whether it is
     * empty.
     */
    override fun loadData(duration: String) {
        view.showLoading()
        // The endpoint is Constants.ROOT plus a fixed path, so changing the root in Constants
        // moves this request too.
        val path: String = Constants.ROOT + "/notificationJourneyforApp"
        val data = JsonObject()
        data.addProperty("time",duration)
        // The stored user id goes through toInt() so customer_id is sent as a JSON number. If that
        // conversion throws, it does so here, after showLoading has run and before any request is
        // sent.
        data.addProperty("customer_id", SharedPreferenceUtils.getInstance(context).userId.toInt())
        // The first lambda receives the parsed AbandonedCartNotificationResult, which may be null.
        // The second receives the failure. Both hide the loading state before reporting.
        netHelper.post(path, data,
                AbandonedCartNotificationResult::class.java,{
            result->
            view.hideLoading()
            // Success needs all three: a non-null result, status 200 and non-null data. The null
            // check comes first and short-circuits, so status is never read on a null result.
            // Example: status 200 with null data, or status 500 with data present, both go to
            // showError.
            if(result!=null && result.status==200 && result.data!=null)
            {
                // data was checked non-null just above; the !! only restates that to the compiler.
                view.showData(result.data!!)
            }else{
                // The message is empty, so the view cannot tell which of the three checks failed.
                view.showError("")
            }
        },{
            // The error value is ignored. A failed request reaches the view exactly like a
            // rejected response, with an empty message.
            error->
            view.hideLoading()
            view.showError("")
        })
    }
    /**
     * A JSON literal in the response shape: a header_icon and header, then a benefits block with a
     * title, text and an array of icon, text and bg_color items. It also holds a footer and two
     * footer buttons, each with text, colours and an in-app url.
     */
    private val aPlus30 = "{" +
            "\"status\":200," +
            "\"data\":{" +
            "\"header_icon\":\"https://cdn.example/icons/A_30_Heade_Icon.png\"," +
            "\"header\":\"You have come one step closer to your fitness journey\"," +
            "\"benefits\":{" +
            "\"benefits_title\":\"What’s More?!\"," +
            "\"benefits_text\":\"Fitness memberships on Fitternity comes loaded with privileges like\"," +
            "\"benefits\":[" +
            "{" +
            "\"icon\":\"https://cdn.example/icons/Lowest_Price.png\"," +
            "\"text\":\"Lowest Price\\\\nGuaranteed\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/trendy_fitnes_gear.png\"," +
            "\"text\":\"Trendy  Fitness Gear\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/No_cost_EMI.png\"," +
            "\"text\":\"Not Cost EMI\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/membership_pause.png\"," +
            "\"text\":\"Membership Pause\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}" +
            "]" +
            "}," +
            "\"footer\":{" +
            "\"title\":\"What are you waiting for?!\"," +
            "\"text\":\"Book a free trial now and grab this exclusive deal before its gone!\"" +
            "}," +
            "\"footer_button_1\":{" +
            "\"text\":\"Buy Membership\"," +
            "\"text_color\":\"#ffffff\"," +
            "\"bg_color\":\"#ff7600\"," +
            "\"url\":\"ftrnty://app.example/s?city=mumbai&region=lokhandwala\"" +
            "}," +
            "\"footer_button_2\":{" +
            "\"text\":\"Explore More\"," +
            "\"text_color\":\"#707070\"," +
            "\"url\":\"ftrnty://app.example/s?city=mumbai\"" +
            "}" +
            "}" +
            "}"
    /**
     * Same layout as aPlus30, plus an offer_text field and a coupon_details block with text, code
     * and colours. It has only footer_button_1.
     */
    private val aPlus2="{" +
            "\"status\":200," +
            "\"data\":{" +
            "\"header_icon\":\"https://cdn.example/icons/A_2day_Heade_Icon.png\"," +
            "\"header\":\"Hot Deal\"," +
            "\"offer_text\":\"Get 300 off on Example Gym\"," +
            "\"benefits\":{" +
            "\"benefits_title\":\"What’s More?!\"," +
            "\"benefits_text\":\"Fitness memberships on Fitternity comes loaded with privileges like\"," +
            "\"benefits\":[" +
            "{" +
            "\"icon\":\"https://cdn.example/icons/Lowest_Price.png\"," +
            "\"text\":\"Lowest Price\\\\nGuaranteed\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/trendy_fitnes_gear.png\"," +
            "\"text\":\"Trendy  Fitness Gear\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/No_cost_EMI.png\"," +
            "\"text\":\"Not Cost EMI\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}," +
            "{" +
            "\"icon\":\"https://cdn.example/icons/membership_pause.png\"," +
            "\"text\":\"Membership Pause\"," +
            "\"bg_color\":\"#FF7600\"" +
            "}" +
            "]" +
            "}," +
            "\"footer\":{" +
            "\"title\":\"What are you waiting for?!\"," +
            "\"text\":\"Book a free trial now and grab this exclusive deal before its gone!\"" +
            "}," +
            "\"footer_button_1\":{" +
            "\"text\":\"Buy Membership\"," +
            "\"text_color\":\"#00000\"," +
            "\"bg_color\":\"#ffffff\"," +
            "\"url\":\"ftrnty://app.example/s?city=mumbai&region=lokhandwala\"" +
            "}," +
            "\"coupon_details\":{" +
            "\"text\":\"Use coupon code\"," +
            "\"code\":\"me6lz\"," +
            "\"bg_color\":\"#259ba1\"," +
            "\"color\":\"#ffffff\"," +
            "\"text2\":\"Hurry! Offer code expires soon!\"" +
            "}" +
            "}" +
            "}"

    /**
     * Here the benefits items carry text and color instead of icons. footer_button_1 has an empty
     * url and an upload_data object. Its keys, such as finder_id, collection_id, gift and
     * notification_day (here "7"), match fields that CustomerInvoiceFormDataPresenter sends.
     * benefits_text keeps a {{finder_name}} placeholder and inline <b> markup as plain text.
     */
    private val aPlus7="{" +
            "\"status\":200," +
            "\"data\":{" +
            "\"header_icon\":\"https://cdn.example/icons/A_2day_Heade_Icon.png\"," +
            "\"header\":\"Yes,you read it right!\"," +
            "\"benefits\":{" +
            "\"benefits_text\":\"Just share your purchase details on your recent fitness membership purchase at {{finder_name}} or any other gym and get privileges like <b>Cool trendy fitness gear, Membership pause and much more</b>\"," +
            "\"benefits\":[" +
            "{" +
            "\"text\":\"If you still haven't purchased then what are you waiting for!\"," +
            "\"color\":\"#00000\"" +
            "}," +
            "{" +
            "\"text\":\"Buy membership at best rates only on Fitternity and put your fitness game ON!\"," +
            "\"color\":\"#00000\"" +
            "}" +
            "]" +
            "}," +
            "\"footer_button_1\":{" +
            "\"text\":\"Avail benefits Now\"," +
            "\"text_color\":\"#ffffff\"," +
            "\"bg_color\":\"#FF7600\"," +
            "\"url\":\"\"," +
            "\"upload_data\":{" +
            "\"finder_id\":11246," +
            "\"finder_name\":\"Example Gym\"," +
            "\"finder_city\":\"mumbai\"," +
            "\"customer_id\":780382," +
            "\"name\":\"Jordan\"," +
            "\"contact_no\":\"5550100199\"," +
            "\"email\":\"jordan@mail.example\"," +
            "\"upload_receipt\":\"\"," +
            "\"gift\":\"\"," +
            "\"gift_img\":\"\"," +
            "\"notification_day\":\"7\"," +
            "\"collection_id\":65" +
            "}" +
            "}," +
            "\"footer_button_2\":{" +
            "\"text\":\"Buy Now\"," +
            "\"text_color\":\"#000000\"," +
            "\"bg_color\":\"#ffffff\"," +
            "\"url\":\"ftrnty://app.example/s?city=mumbai\"" +
            "}" +
            "}" +
            "}"
    /**
     * Same structure as aPlus7, with notification_day "14" in upload_data. The backslash-n and
     * backslash-t sequences reach the JSON as escapes, so a JSON parser turns them into a newline
     * and tabs inside benefits_text.
     */
    private val aPlus14="{" +
            "\"status\":200," +
            "\"data\":{" +
            "\"header_icon\":\"https://cdn.example/icons/voilaa_icon.png\"," +
            "\"header\":\"Voila\"," +
            "\"benefits\":{" +
            "\"benefits_text\":\"We know you love fitness and we love fitness, \\n" +
            "\\t\\t\\tso heres a special gift for fitness lover just like us!\"," +
            "\"benefits\":[" +
            "{" +
            "\"text\":\"Share your fitness membership purchase at {{finder_name}} or any other fitness centre and get free {{gift_hamper}} from Fitternity.\"," +
            "\"color\":\"#00000\"" +
            "}," +
            "{" +
            "\"text\":\"Limited Period Offer. Upload your purchase details to avail now!\"," +
            "\"color\":\"#00000\"," +
            "\"bg_color\":\"#ff7600\"" +
            "}" +
            "]" +
            "}," +
            "\"footer_button_1\":{" +
            "\"text\":\"Upload\"," +
            "\"text_color\":\"#ffffff\"," +
            "\"bg_color\":\"#ff7600\"," +
            "\"url\":\"\"," +
            "\"upload_data\":{" +
            "\"finder_id\":11246," +
            "\"finder_name\":\"Example Gym\"," +
            "\"finder_city\":\"mumbai\"," +
            "\"customer_id\":780382," +
            "\"name\":\"Jordan\"," +
            "\"contact_no\":\"5550100199\"," +
            "\"email\":\"jordan@mail.example\"," +
            "\"upload_receipt\":\"\"," +
            "\"gift\":\"\"," +
            "\"gift_img\":\"\"," +
            "\"notification_day\":\"14\"," +
            "\"collection_id\":65" +
            "}" +
            "}," +
            "\"footer_button_2\":{" +
            "\"text\":\"Explore More\"," +
            "\"text_color\":\"#EFEDED\"," +
            "\"url\":\"ftrnty://app.example/s?city=mumbai\"" +
            "}" +
            "}" +
            "}"

}
