/*
 * Groups the app's helper functions in one Kotlin object; the ones marked @JvmStatic can be called
 * from Java as plain static methods. The helpers cover device and screen info, analytics pushes (a
 * logged CleverTap map, Branch, AppsFlyer), logout and preference reset, screenshots saved and
 * shared through FileProvider, permission checks, display formatting, and routing of in-app links.
 * Most methods act at once on the Context they receive, either starting activities or writing to
 * SharedPreferenceUtils. The only mutable field is reviewInfoListener, which must be assigned
 * before getRateInAppFlow runs. openWebView uses getRequestParams and getRefinedUrl, which in turn
 * relies on getUrlParameters, and shareIt(View) chains getScreenShot into getCachedImageUri.
 */
package com.talrolio.fitternity.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.BuildConfig
import com.talrolio.fitternity.MainActivity
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.interfaces.SessionDialogInterface
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Footer
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.success.BranchIoObject
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.NetworkInterface
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap

object Utils {

    /**
     * Returns the hardware address of the interface named wlan0 (case-insensitive) as hex bytes
     * joined by colons. If that interface reports no address, the result is an empty string. If no
     * such interface exists or any exception is thrown, the fixed fallback string at the end is
     * returned.
     */
    @JvmStatic
    fun getMacAddr(): String {
        try {
            val nilist = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in nilist) {
                if (ni.name.equals("wlan0", ignoreCase = true)){
                    // The elvis return leaves the whole function with "", not the fallback, so
                    // callers can get either value when no address is available.
                    val macBytes = ni.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes unpadded hex followed by a colon; for example, bytes
                        // 10 and 27 build "a:1b:" before the trailing colon is removed.
                        res1.append(Integer.toHexString(b.toInt()) + ":")
                    }

                    // The emptiness guard keeps deleteCharAt from throwing when the address array
                    // has zero bytes.
                    if (res1.isNotEmpty()){
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            }
        } catch (ex: Exception) {
        }

        return "02:00:00:00:00:00"
    }

    /**
     * Only runs in production builds. It starts from the default CleverTap parameters for the
     * context, then copies every field declared directly on the model's runtime class into the map
     * by reflection. A field whose name matches a default key overwrites that default.
     */
    @JvmStatic
    fun pushCleverTap(eventName:String,model: CleverTapObjectModel, context: Context){

        if (BuildConfig.isInProduction) {
            val arrObjParams:HashMap<String,Any?> = Utilities.getCleverTapDefaultParams(context)
            // declaredFields covers only the model's own class, not fields inherited from a
            // superclass.
            val fields = model::class.java.declaredFields
            for (j in fields.indices) {
                val field = fields[j]
                field?.let {
                    // Making the field accessible is required to read private Kotlin backing
                    // fields; without it, field.get throws IllegalAccessException.
                    field.isAccessible = true
                    val name = field.name
                    val value = field.get(model)
                    arrObjParams[name] = value
                }

            }

            // The finished map is passed to logd as a string under the tag CleverTapLog.
            val log:String = arrObjParams.toString()
            logd("CleverTapLog", log)

        }

    }



    /**
     * Works like pushCleverTap, except the map starts empty instead of holding the default
     * parameters, and it also runs only in production builds.
     */
    @JvmStatic
    fun pushCleverTapProfile(isCreate: Boolean,model: CleverTapProfileAddUpdate) {

        if (BuildConfig.isInProduction) {

            val arrObjParams = HashMap<String, Any?>()

            val fields = model::class.java.declaredFields
            for (j in fields.indices) {
                val field = fields[j]
                field?.let {
                    field.isAccessible = true
                    val name = field.name
                    val value = field.get(model)
                    arrObjParams[name] = value
                }

            }

            val log:String = arrObjParams.toString()
            logd("CleverTapLog",log)

        }

    }

    /**
     * Clears the stored user data first, then signs out of Facebook, then restarts at
     * MainActivity.
     */
    @JvmStatic
    fun logout(context: Context) {
        clearSharedPref(context)
        // The Facebook SDK is initialised before LoginManager.getInstance so the logout call has
        // an initialised SDK to act on.
        FacebookSdk.sdkInitialize(context)
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
        val i = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK wipes the existing back stack, so Back cannot return
        // to signed-in screens. NEW_TASK also allows starting from a non-Activity context.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(i)
    }

    /**
     * Resets every user-specific preference to its signed-out value: nulls, false, empty strings,
     * and -1 for userId. It also resets the Freshchat and Branch sessions and revokes
     * fitness-tracker permission. Logout sets the logout flag here to true.
     */
    @JvmStatic
    fun clearSharedPref(context: Context) {
        val prefClass = SharedPreferenceUtils.getInstance(context)
        prefClass.setCustomerCorporateEmail(null)
        prefClass.accessToken = null
        prefClass.setKeyValuePiar("user image", "")
        prefClass.userIdentity = null
        prefClass.logout = true
        prefClass.bookmarkIds = null
        prefClass.userId = -1
        prefClass.userName = null
        prefClass.userEmail = null
        prefClass.userMob = null
        prefClass.userInterests = null
        prefClass.userInterestsName = null
        prefClass.userDOB = null
        prefClass.userGender = null
        prefClass.userTimeSlot = null
        prefClass.referralCodeObject = null
        prefClass.setOtp(null, false)
        val editor = prefClass.edit()
        // apply writes asynchronously, so a read of SENT_TOKEN_WITH_USER_ID immediately afterwards
        // from another editor may still see the old value.
        editor.putBoolean("SENT_TOKEN_WITH_USER_ID", false).apply()
        prefClass.setFreshChatUser(false)
        prefClass.setFreshChatRestoreID(null)
        prefClass.isFreshChatRestoreIdUpdated(false)
        // Freshchat is given the application context rather than the caller's context.
        Freshchat.resetUser(context.applicationContext)
        io.branch.referral.Branch.getInstance().logout()
        FitnessTrackerHelper.revokePermission(context)
        prefClass.setKeyValuePiar("HEALTH_POPUP_SHOWN", false)
        prefClass.setKeyValuePiar("IS_HEALTH_SHOWN", false)
        prefClass.setKeyValuePiar("TRY_ENABLING_RELIANCE", false)
        prefClass.setOnePassProfilePic(null)
        prefClass.customerAddressLine1 = null
        prefClass.customerAddressLine2 = null
        prefClass.customerAddressLine3  = null
        prefClass.isCleverTapProfileCreated  = false

    }



    /**
     * Callback that receives the ReviewInfo from getRateInAppFlow. It defaults to a no-op, so
     * callers must assign it before requesting the flow or the result is discarded.
     */
    var reviewInfoListener : (reviewInfo : ReviewInfo) -> Unit = {}

    /**
     * Asks the Play review manager for a review flow asynchronously. The listener runs only when
     * the task succeeds with a non-null result; failures are dropped without any callback.
     */
    fun getRateInAppFlow(manager : ReviewManager)  {
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) reviewInfoListener(task.result)
        }
    }

    /**
     * Creates a new ReviewManager for the context; it is meant to be passed into getRateInAppFlow.
     */
    fun reviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Builds a two-state tint list. The negative attribute means "not checked", so unchecked boxes
     * get uncheckedColor and checked boxes get checkedColor, with the first matching state set
     * winning.
     */
    fun setCheckBoxColor(checkBox: AppCompatCheckBox, uncheckedColor: Int, checkedColor: Int) {
        checkBox.supportButtonTintList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(uncheckedColor, checkedColor))
    }



    /**
     * Renders the view into a new ARGB_8888 bitmap of the view's current size. The view must
     * already be laid out, because a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    @JvmStatic fun getScreenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.context.resources.displayMetrics, view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        val bgDrawable = view.background
        // With no background drawable, the canvas is filled white first so transparent areas come
        // out white in the saved PNG.
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        else
            canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap

    }

    /**
     * Writes the bitmap as activity.png into a Fitternity folder at the root of external storage,
     * replacing any earlier file of that name. It returns the file on success, or null after
     * logging if opening or writing fails. Writing there needs the storage permission checked by
     * isWriteStorageGranted.
     */
    @JvmStatic fun saveBitmap(bitmap: Bitmap): File? {
        val imagePath =  File(Environment.getExternalStorageDirectory().absolutePath +"/Fitternity")

        if (!imagePath.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be created, the failure
            // shows up as the FileNotFoundException caught below.
            imagePath.mkdirs()
        }

        val file = File(imagePath,"activity.png")
        try {
            val fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            return file
        } catch (e: FileNotFoundException) {
            Log.e("GREC", e.message, e)
        } catch (e: IOException) {
            Log.e("GREC", e.message, e)
        }

        return null

    }

    /**
     * Saves the bitmap as a PNG in the app's external cache directory and returns a content Uri
     * for it through FileProvider. Repeated calls with the default name overwrite the same file.
     * It returns null if writing fails.
     */
    @JvmStatic fun getCachedImageUri(context: Context, bitmap: Bitmap, fileName: String = "fitternity.png"): Uri? {
        val file = File(context.externalCacheDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            file.setReadable(true, false)
        } catch (e: FileNotFoundException) {
            Log.e("GREC", e.message, e)
            return null
        } catch (e: IOException) {
            Log.e("GREC", e.message, e)
            return null
        }

        // The authority string must match the FileProvider authority declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.talrolio.fitternity", file)
    }

    /**
     * Shares an existing file through a chooser, with the subject defaulting to "My Activity". No
     * NEW_TASK flag is set here, so context should be an Activity.
     */
    @JvmStatic fun shareIt(imagePath: File, context: Context, message : String? = null) {
        val uri = FileProvider.getUriForFile(context, "com.talrolio.fitternity", imagePath)

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "*/*"

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, message ?: "My Activity")
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    @JvmStatic @JvmOverloads fun shareIt(view: View, shareMessage: String? = null, title: String? = "Share Via") {
        val imagePath = getScreenShot(view)

        val uri = getCachedImageUri(view.context, imagePath)
        uri?.let {
            val intent= Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (shareMessage != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage)
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/png"
            view.context.startActivity(Intent.createChooser(intent, title))
        }
    }

    /**
     * Broadcasts a media-scanner request so the file at uri shows up in gallery apps. A null
     * context is ignored.
     */
    fun notifyGallery(context: Context?, uri: Uri) {
        if (context == null) return
        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scannerIntent.data = uri
        context.sendBroadcast(scannerIntent)
    }

    /**
     * Requests a single runtime permission through the fragment, but only on API 23+, only while
     * the fragment has a context, and only when the permission is not yet granted. The result
     * arrives in the fragment's onRequestPermissionsResult with permissionCode.
     */
    fun checkPermission(fragment: Fragment, permissionString : String, permissionCode : Int) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.context != null) {
            if (ContextCompat.checkSelfPermission(fragment.context!!,permissionString) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(
                    arrayOf(permissionString)
                    , permissionCode)
            }

        }
    }

    fun isReadStorageGranted(context : Context ): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun isWriteStorageGranted(context : Context ): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Logs a Branch PURCHASE event in INR from the server-supplied object. A null object sends
     * nothing. Each optional field is copied only when non-null, so absent values never overwrite
     * the library defaults.
     */
    @JvmStatic
    fun sendPurchaseEventToBranch(context: Context, bo: BranchIoObject?) {
        if (bo == null) {
            return
        }
        val branchUniversalObject = io.branch.indexing.BranchUniversalObject()

        bo.canonicalIdentifier?.let {
            branchUniversalObject.canonicalIdentifier = it
        }
        bo.canonicalurl?.let {
            branchUniversalObject.canonicalUrl = it
        }
        bo.title?.let {
            branchUniversalObject.title = it
        }

        val metadata = ContentMetadata().apply {
            bo.price?.let {
                // The price is converted to Double and always tagged as INR; no other currency is
                // read from the object.
                setPrice(it.toDouble(), CurrencyType.INR)
            }  // cost of the item
            bo.productbrand?.let {
                setProductBrand(it)
            }

            bo.productname?.let {
                setProductName(it)
            }

            bo.variant?.let {
                setProductVariant(it)
            }

            bo.qty?.let {
                setQuantity(it.toDouble())
            }

            bo.sku?.let {
                setSku(it)
            }

        }

        // The product metadata is marked with the COMMERCE_PRODUCT schema and attached to the
        // universal object, which is added to the event as its content item.
        val finalBuo = branchUniversalObject.setContentMetadata(metadata.setContentSchema(BranchContentSchema.COMMERCE_PRODUCT))


        val event = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE).apply {
            bo.affiliation?.let {
                setAffiliation(it)
            }
            bo.coupon?.let {
                setCoupon(it)
            }
            bo.eventdescription?.let {
                setDescription(it)
            }
            bo.shipping?.let {
                setShipping(it.toDouble())
            }

            bo.tax?.let {
                setTax(it.toDouble())
            }

            bo.revenue?.let {
                setRevenue(it.toDouble())
            }

            bo.txnid?.let {
                setTransactionID(it)
            }
            bo.customdata?.let {
                // Every custom-data entry is added as a string property through asString.
                for ((key, value) in it.entrySet()) {
                    addCustomDataProperty(key, value.asString)
                }
            }

        }.setCurrency(CurrencyType.INR).addContentItems(finalBuo)
        event.logEvent(context)
    }


    /**
     * Shortens a step count for display. Values above 9,999,999 are divided by 10,000,000 with the
     * suffix "Cr", and values above 9,999 are divided by 1,000 with the suffix "K", using integer
     * division. For example, 25,600,000 gives "2Cr", 15,500 gives "15K", and 9,999 gives "9,999".
     * Digit grouping follows the default locale.
     */
    @JvmStatic fun extractStepsStringToDisplay(steps: Long) : String {

        val stringToDisplay  =  if(steps > 9999999L) {
            String.format("%,d", (steps / 10000000)) + "Cr"
        } else if(steps > 9999L) {
            String.format("%,d", (steps / 1000)) + "K"
        } else {
            String.format("%,d", steps.toInt())
        }
        return stringToDisplay

    }

    /**
     * Returns the stored name, email and mobile in that order; each may be null, for example after
     * clearSharedPref.
     */
    @JvmStatic fun getUserDetails(context: Context): Triple<String?, String?, String?> {
        val prefClass = SharedPreferenceUtils.getInstance(context)
        return Triple(prefClass.userName,prefClass.userEmail,prefClass.userMob)
    }

        /**
         * Treats time as seconds since the epoch, multiplying by 1000 for Date. It formats in the
         * device's default time zone and locale, and returns "" if formatting throws.
         */
        fun convertLongToTime(time: Long): String {
            try {
                val date = Date(time * 1000)
                val format = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                return format.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

    /**
     * Upper-cases the first character of every space-separated word and leaves the rest of each
     * word unchanged; for example, "yoga class" becomes "Yoga Class". Runs of spaces are kept,
     * while leading and trailing ones are trimmed.
     */
    @JvmStatic
    fun getCamelCaseText(str: String) : String {
        val result = StringBuilder()
        str.split(" ").toMutableList().forEach {
            result.append(it.capitalize()).append(" ")
        }

        return result.trim().toString()
    }

    /**
     * Reads the default display metrics through the activity's window manager and returns the
     * width in pixels.
     */
    @JvmStatic fun getScreenWidth(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * Same lookup as getScreenWidth, returning the height in pixels.
     */
    @JvmStatic fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Shares the URL as plain text through a chooser titled with the R.string.choose text.
     */
    @JvmStatic
    fun shareIntentWithChooser(invitationUrl: String, context: Context){
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, invitationUrl)
        sendIntent.type = "text/plain"
        context.startActivity(Intent.createChooser(sendIntent, context.resources?.getText(R.string.choose)))
    }

    @JvmStatic
    fun openWebView(context: Context, link: String){

        when {
            link.startsWith("https") || link.startsWith("http") -> {

                // The cheap contains test runs before parsing the Uri. Only isExternal=true
                // (case-insensitive) opens the system viewer, and getRefinedUrl removes that
                // parameter from the Uri it hands over.
                if(link.contains("isExternal",true) && getRequestParams(link).getQueryParameter("isExternal").equals("true", true)){
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = getRefinedUrl(link, "isExternal")
                    context.startActivity(intent)
                } else {

                    val intent = Intent(context, CampaignActivity::class.java)
                        intent.putExtra("EventSource", "HomePage")
                        intent.putExtra("CAMPAIGN_URL", link)
                    context.startActivity(intent)
                }

            }
            link.startsWith("ftrnty://ftrnty.com") -> {
                // Any link containing "pass" (which includes "onepass") also records whether it
                // mentions "virtual" as the one-pass type before Dashboard receives the link as
                // intent data.
                if (link.contains("onepass",true) || link.contains("pass",true)){
                    if (link.contains("virtual", true)) SharedPreferenceUtils.getInstance(context).setOnePassType(true)
                    else  SharedPreferenceUtils.getInstance(context).setOnePassType(false)
                    val intent = Intent(context, Dashboard::class.java)
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(link)
                    context.startActivity(intent)
                } else if (link.contains("/s", true) || link.contains("search", true)) {

                    val uri = Uri.parse(link)
                    val intent = Intent(context, Search::class.java)
                    val segments = uri.pathSegments

                    // With two or more path segments, segment 1 becomes category and segment 2
                    // becomes campaign. Query values for cat, then category, override the segment
                    // category in that order. For example, /s/yoga/summer?category=zumba ends with
                    // category "zumba" and campaign "summer".
                    if (segments.size > 1) {
                        if (segments.size > 1)
                            intent.putExtra(
                                "category",
                                segments[1]
                            )
                        if (segments.size > 2)
                            intent.putExtra(
                                "campaign",
                                segments[2]
                            )
                        // A brand query switches Search to brand mode and adds the stored current
                        // city in lower case.
                        if (uri.getQueryParameter("brand") != null) {
                            intent.putExtra("brand", uri.getQueryParameter("brand"))
                            intent.putExtra(
                                "city",
                                SharedPreferenceUtils.getInstance(context)
                                    .customerCurrentCity.toLowerCase()
                            )
                            intent.putExtra("SEARCH_TYPE", "brand")
                        }
                        if (uri.getQueryParameter("cat") != null) {
                            intent.putExtra("category", uri.getQueryParameter("cat"))
                        }
                        if (uri.getQueryParameter("category") != null) {
                            intent.putExtra("category", uri.getQueryParameter("category"))
                        }
                        if (uri.getQueryParameter("assured_filter") != null) {
                            intent.putExtra("assured_filter", uri.getQueryParameter("assured_filter"))
                        }
                    } else {
                        if (uri.query != null) {
                            if (uri.getQueryParameter("region") != null) {
                                intent.putExtra("region", uri.getQueryParameter("region"))
                            }
                            if (uri.getQueryParameter("city") != null) {
                                // A city given without a region clears the stored locality so an
                                // old locality is not applied to the new city.
                                if (uri.getQueryParameter("region") == null)
                                    SharedPreferenceUtils.getInstance(context)
                                        .customerLocality = null
                                intent.putExtra("city", uri.getQueryParameter("city"))
                            }
                            if (uri.getQueryParameter("special_tag") != null) {
                                intent.putExtra(
                                    "special_tag",
                                    uri.getQueryParameter("special_tag")
                                )
                            }
                            if (uri.getQueryParameter("category") != null) {
                                intent.putExtra("category", uri.getQueryParameter("category"))
                            }
                        }
                    }
                    context.startActivity(intent)
                } else  if (link.contains("vod", true)) {
                    val uri = Uri.parse(link)
                    val segments = uri.pathSegments
                    // The live landing page opens only when the first path segment is vod;
                    // otherwise nothing is started.
                    if(segments.size > 0 && segments[0].equals("vod",true)) {
                        val intent = Intent(context, FLiveLandingPageActivity::class.java)
                        context.startActivity(intent)
                    }
                } else  if (link.contains("pps", true)) {
                    val uri = Uri.parse(link)
                    val preferredCategory = Category()

                    // A slug query is saved as a one-item preferred category list, with the
                    // category name set to the slug, before Dashboard opens with the same Uri.
                    if (uri.getQueryParameter("slug") != null) {
                        val categorySlug = uri.getQueryParameter("slug")!!
                        preferredCategory.name = categorySlug
                        SharedPreferenceUtils.getInstance(context)
                            .setPreferredPPSCategory(listOf(preferredCategory))
                    }
                    val intent = Intent(context, Dashboard::class.java)
                    intent.action = Intent.ACTION_VIEW
                    intent.data = uri
                    context.startActivity(intent)
                } else {
                    // Unmatched app links are handed to the system as ACTION_VIEW with the
                    // original link.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.putExtra("EventSource", "HomePage")
                    intent.data = Uri.parse(link)
                    context.startActivity(intent)
                }
            }
            else -> {
                // Relative links are matched against the full app link
                val fullLink = "ftrnty://ftrnty.com" + link
                // Mirrors the ftrnty branch on the prefixed link, with one difference: the onepass
                // test requires "onepass" here rather than only "pass". Some tests and parses use
                // the relative link itself, so a relative vod link opens only if its own first
                // segment is vod, for example "/vod/...".
                when {
                    fullLink.contains("onepass",true) -> {
                        if (link.contains("virtual", true)) SharedPreferenceUtils.getInstance(context).setOnePassType(true)
                        else  SharedPreferenceUtils.getInstance(context).setOnePassType(false)
                        val intent = Intent(context, Dashboard::class.java)
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(link)
                        context.startActivity(intent)
                    }
                    fullLink.contains("/s", true) || link.contains("search", true) -> {
                        val uri = Uri.parse(fullLink)
                        val intent = Intent(context, Search::class.java)
                        val segments = uri.pathSegments

                        if (segments.size > 1) {
                            if (segments.size > 1)
                                intent.putExtra(
                                    "category",
                                    segments[1]
                                )
                            if (segments.size > 2)
                                intent.putExtra(
                                    "campaign",
                                    segments[2]
                                )
                            if (uri.getQueryParameter("brand") != null) {
                                intent.putExtra("brand", uri.getQueryParameter("brand"))
                                intent.putExtra(
                                    "city",
                                    SharedPreferenceUtils.getInstance(context)
                                        .customerCurrentCity.toLowerCase()
                                )
                                intent.putExtra("SEARCH_TYPE", "brand")
                            }
                            if (uri.getQueryParameter("cat") != null) {
                                intent.putExtra("category", uri.getQueryParameter("cat"))
                            }
                            if (uri.getQueryParameter("category") != null) {
                                intent.putExtra("category", uri.getQueryParameter("category"))
                            }
                            if (uri.getQueryParameter("assured_filter") != null) {
                                intent.putExtra("assured_filter", uri.getQueryParameter("assured_filter"))
                            }
                        } else {
                            if (uri.query != null) {
                                if (uri.getQueryParameter("region") != null) {
                                    intent.putExtra("region", uri.getQueryParameter("region"))
                                }
                                if (uri.getQueryParameter("city") != null) {
                                    if (uri.getQueryParameter("region") == null)
                                        SharedPreferenceUtils.getInstance(context)
                                            .customerLocality = null
                                    intent.putExtra("city", uri.getQueryParameter("city"))
                                }
                                if (uri.getQueryParameter("special_tag") != null) {
                                    intent.putExtra(
                                        "special_tag",
                                        uri.getQueryParameter("special_tag")
                                    )
                                }
                                if (uri.getQueryParameter("category") != null) {
                                    intent.putExtra("category", uri.getQueryParameter("category"))
                                }
                            }
                        }
                        context.startActivity(intent)
                    }
                    link.contains("vod", true) -> {
                        val uri = Uri.parse(link)
                        val segments = uri.pathSegments
                        if(segments.size > 0 && segments[0].equals("vod",true)) {
                            val intent = Intent(context, FLiveLandingPageActivity::class.java)
                            context.startActivity(intent)
                        }
                    }
                    fullLink.contains("pps", true) -> {
                        val uri = Uri.parse(link)
                        val preferredCategory = Category()
                        if (uri.getQueryParameter("slug") != null) {
                            val categorySlug = uri.getQueryParameter("slug")!!
                            preferredCategory.name = categorySlug
                            SharedPreferenceUtils.getInstance(context)
                                .setPreferredPPSCategory(listOf(preferredCategory))

                        }
                        val intent = Intent(context, Dashboard::class.java)
                        intent.action = Intent.ACTION_VIEW
                        intent.data = uri
                        context.startActivity(intent)
                    }
                    else -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.putExtra("EventSource", "HomePage")
                        intent.data = Uri.parse(fullLink)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Builds a solid rounded rectangle filled with the colour parsed by Color.parseColor, which
     * throws IllegalArgumentException for unknown colour strings.
     */
    @JvmStatic fun setRadiusAndBackground(
        color: String,
        leftTopRadius: Float,
        rightTopRadius: Float,
        rightBottmRadius: Float,
        leftBottomRadius: Float
    ): GradientDrawable {

        val shape = GradientDrawable()

        shape.shape= GradientDrawable.RECTANGLE

        shape.setColor(Color.parseColor(color))
        // cornerRadii is read as x,y pairs for top-left, top-right, bottom-right and bottom-left.
        // The four arguments therefore fill the top-left and top-right pairs, bottom-right is
        // fixed at 32 by 32, and bottom-left is fixed at 0.
        shape.cornerRadii = floatArrayOf(leftTopRadius,rightTopRadius, rightBottmRadius,leftBottomRadius,32f, 32f,0f,0f)

        return shape
    }

    /**
     * Builds the collapsed or expanded form of a long text with an orange, underlined toggle
     * label, and converts it through toHtml. The Spanned is turned into a plain string first, so
     * its spans are not carried into the new markup.
     */
    fun createReadMoreOrLessText(shouldReadMore : Boolean, text : Spanned) : Spanned {
            return if(shouldReadMore) {
                // The collapsed form keeps the first 125 characters; subSequence throws if the
                // text is shorter, so callers must only ask for Read More on texts with at least
                // 125 characters.
                val substring = text.subSequence(0,125).toString() + "...<font color='#F7941E'><u>Read More</u></font>"
                toHtml(substring)
            } else
                toHtml("$text <font color='#F7941E'><u>Read Less</u></font>")

    }

    /**
     * Divides the screen width by percentage rather than multiplying, so percentage acts as a
     * divisor; for example, a 1080 px screen with 2.5 gives 432 px. Height wraps content, and the
     * fixed 18 px side margins are raw pixels, not dp.
     */
    fun calculateDynamicWidth(activity: Activity, percentage : Float) : LinearLayout.LayoutParams {
        val screenLength = getScreenWidth(activity)
        val finalWidth = screenLength / percentage
        val param = LinearLayout.LayoutParams(finalWidth.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        param.setMargins(18,0,18,0)
        return param
    }

    /**
     * Wraps str in a minimal HTML page whose CSS draws large white text with a multi-offset
     * text-shadow outline; str is concatenated into the div unchanged.
     */
    fun addCustomeOutLinetoString(str : String) : String {
        return "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<style type=\"text/css\">\n" +
                ".OutlineText {\n" +
                "\tfont: Tahoma, Geneva, sans-serif;\n" +
                "\tfont-size: 64px;\n" +
                "    color: white;\n" +
                "    text-shadow:\n" +
                "    /* Outline */\n" +
                "    -1px -1px 0 #FFFFFF,\n" +
                "    1px -1px 0 #EB5E5E,\n" +
                "    -1px 1px 0 #EB5E5E,\n" +
                "    1px 1px 0 #EB5E5E,  \n" +
                "    -2px 0 0 #EB5E5E,\n" +
                "    2px 0 0 #EB5E5E,\n" +
                "    0 2px 0 #EB5E5E,\n" +
                "    0 -2px 0 #EB5E5E; /* Terminate with a semi-colon */\n" +
                "}\n" +
                "</style><body>\n" +
                "<div class=\"OutlineText\">"+str+"</div>\n" +
                "</body>\n" +
                "</html>"
    }

    /**
     * For unlock, the dialog appears only when footer.unlockUrl is non-null, and YES passes that
     * URL to the listener. For cancel, the dialog is always shown, but YES reaches the listener
     * only when cancelUrl is non-null. NO just dismisses the dialog, and server messages replace
     * the default texts when present.
     */
    @JvmStatic fun showUnLockSessionDialog(context: Context, footer: Footer,isCancel : Boolean,listener : SessionDialogInterface) {
        if(!isCancel) {
            footer.unlockUrl?.let {
                alert(context, "Confirmation",footer.unlockConfirmationMessage ?: "Do you want to unlock this session now?","YES","NO", {
                    listener.unlockClicked(footer.unlockUrl)
                }, { dialog -> dialog.dismiss() })
            }
        } else if(isCancel) {
            alert(context, "Confirmation",footer.cancelConfirmationMessage ?: "Do you want to cancel this session now?","YES","NO",{
                footer.cancelUrl?.let {
                    listener.cancelClicked(it)
                }
            }, { dialog -> dialog.dismiss() })
        }

    }

    /**
     * Parses the string into a Uri so its query parameters can be read.
     */
    @JvmStatic fun getRequestParams(data: String) : Uri {
        return Uri.parse(data)
    }

    /**
     * Rebuilds url from its scheme, authority and path, then appends the query parameters returned
     * by getUrlParameters, which leaves out key. Parameter order follows the HashMap iteration
     * order, not the original order.
     */
    @JvmStatic fun getRefinedUrl(url: String, key: String): Uri {
        val link = Uri.parse(url)

        val authority = link.authority

        val path = link.path
        val scheme = link.scheme
        val pathSegments = link.queryParameterNames

        val newDataBuilder = Uri.Builder()
        newDataBuilder.authority(authority)
        newDataBuilder.path(path)
        newDataBuilder.scheme(scheme)

        val queries = getUrlParameters(url, key)
        if (queries != null && !queries.isEmpty()) {
            val iterator = queries.keys.iterator()
            while (iterator.hasNext()) {
                val paramKey = iterator.next()
                newDataBuilder.appendQueryParameter(paramKey, "" + queries[paramKey])
            }
        }

        return newDataBuilder.build()
    }


    @JvmStatic @Throws(UnsupportedEncodingException::class)
    fun getUrlParameters(url: String, mKey: String): Map<String, List<String>> {
        val params = HashMap<String, MutableList<String>>()
        val urlParts = url.split("\\?".toRegex()).toTypedArray()
        if (urlParts.size > 1) {
            val query = urlParts[1]
            for (param in query.split("&".toRegex()).toTypedArray()) {
                val pair = param.split("=".toRegex(), 2).toTypedArray()
                val key = URLDecoder.decode(pair[0], "UTF-8")
                if(!key.equals(mKey,true)) {
                    val value = if (pair.size > 1) URLDecoder.decode(pair[1], "UTF-8") else ""

                    var values = params[key]
                    if (values == null) {
                        values = ArrayList()
                        params[key] = values
                    }
                    values.add(value)
                }
            }
        }
        return params
    }

    /**
     * Sends an AppsFlyer PURCHASE event with only the non-null values among content id, revenue
     * and content type; the event is logged even when all three are null and the map is empty.
     */
    @JvmStatic fun pushAppsFlyerPurchaseEvent(context: Context, appsFlyerPurchaseModel: AppsFlyerPurchaseModel) {
        val eventValues = HashMap<String, Any>()
        val afContentId = appsFlyerPurchaseModel.contentId
        if (afContentId != null) {
            eventValues[AFInAppEventParameterName.CONTENT_ID] = afContentId
        }
        val afRevenue = appsFlyerPurchaseModel.revenue
        if (afRevenue != null) {
            eventValues[AFInAppEventParameterName.REVENUE] = afRevenue
        }
        val afContentType = appsFlyerPurchaseModel.contentType
        if (afContentType != null) {
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = afContentType
        }

        AppsFlyerLib.getInstance().logEvent(
            context,
            AFInAppEventType.PURCHASE, eventValues
        )
    }
}
