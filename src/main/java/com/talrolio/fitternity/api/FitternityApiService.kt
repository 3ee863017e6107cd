/*
 * Declares the backend endpoints the app calls through Retrofit: accounts and login, search,
 * vendor details, bookmarks, OTP-checked temporary orders, trial booking and rescheduling, offers,
 * rewards, invites and wallet data. Each method returns an unexecuted Call, and RestClient.get()
 * builds the implementation. Responses are parsed by RestClient's Gson, which turns a top-level
 * status other than 200 into a RuntimeException carrying the server's message, and which unwraps a
 * "response" or "data" object before mapping. Request bodies are written with
 * lower-case-underscore names, so a field customerId is sent as customer_id.
 */
package com.talrolio.fitternity.api

import com.talrolio.fitternity.models.AddReviewInputModel
import com.talrolio.fitternity.models.AddReviewModelOutput
import com.talrolio.fitternity.models.Categories
import com.talrolio.fitternity.models.CategoryOfferingApiModel.CategoryOfferingOutputModel
import com.talrolio.fitternity.models.CityId
import com.talrolio.fitternity.models.ConfirmOutputModel
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.CustomerDetails.Notification
import com.talrolio.fitternity.models.CustomerDetails.NotificationOutputModel
import com.talrolio.fitternity.models.CustomerDetails.UpComingTrialsModel
import com.talrolio.fitternity.models.FeedbackInputModel
import com.talrolio.fitternity.models.FeedbackOutputModel
import com.talrolio.fitternity.models.ForgotPasswordInputModel
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel
import com.talrolio.fitternity.models.GenerateTempKeyModelInput
import com.talrolio.fitternity.models.GenerateTempModelOutput
import com.talrolio.fitternity.models.Invitees
import com.talrolio.fitternity.models.InviteesResponse
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.OffersModel
import com.talrolio.fitternity.models.OtpInputModel
import com.talrolio.fitternity.models.ProceedWithoutOtpOutputModel
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.RequestCallBackModel
import com.talrolio.fitternity.models.RescheduleOutputModel
import com.talrolio.fitternity.models.ResetPasswordInput
import com.talrolio.fitternity.models.ResetPasswordModelOutPut
import com.talrolio.fitternity.models.SelectionProviderModel
import com.talrolio.fitternity.models.TrialScheduleModel.TrialSessionsScheduleOutput
import com.talrolio.fitternity.models.UpcomingClassesOutputModel
import com.talrolio.fitternity.models.VendorDetailOutputModelNew
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.VerifyPhoneInputModel
import com.talrolio.fitternity.models.VerifyPhoneOutputModel
import com.talrolio.fitternity.models.VipBookTrialModel
import com.talrolio.fitternity.models.WalletSummary
import com.talrolio.fitternity.models.booking.BookTrialResponse
import com.talrolio.fitternity.models.booking.BookingSlot
import com.talrolio.fitternity.models.booking.CodModel
import com.talrolio.fitternity.models.booking.OfflineMemberShipModel
import com.talrolio.fitternity.models.booking.OfflineModel
import com.talrolio.fitternity.models.booking.OfflineOutputModel
import com.talrolio.fitternity.models.booking.OnlineModel
import com.talrolio.fitternity.models.booking.details.BookTrialDetails
import com.talrolio.fitternity.models.booking.details.PostTrialFeedback
import com.talrolio.fitternity.models.booking.details.PostTrialFeedbackOutput
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.BookmarkModel
import com.talrolio.fitternity.models.foryou.ForyouDetailOutput
import com.talrolio.fitternity.models.membership.MembershipOutputModel
import com.talrolio.fitternity.models.offer.GymOffers
import com.talrolio.fitternity.models.peference.PreferenceInputModel
import com.talrolio.fitternity.models.peference.PreferenceOutputModel
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchInputModel
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel
import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel
import com.talrolio.fitternity.models.rest.FreeTextSuggestionInputModel
import com.talrolio.fitternity.models.rest.GCMIdInputModel
import com.talrolio.fitternity.models.rest.GCMIdOutputModel
import com.talrolio.fitternity.models.rest.Home
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.models.rest.LoginUserModel
import com.talrolio.fitternity.models.rest.RegisterOutputModel
import com.talrolio.fitternity.models.rest.RegisterUserModel
import com.talrolio.fitternity.models.rest.api2.NearByInputModel
import com.talrolio.fitternity.models.rest.api2.NearByOutputModel
import com.talrolio.fitternity.models.rest.api7.CategoryDependentInputModel
import com.talrolio.fitternity.models.rest.api7.CategoryDependentOutputModel
import com.talrolio.fitternity.models.rewards.RewardCaptureInputModel
import com.talrolio.fitternity.models.rewards.RewardsListInputModel
import com.talrolio.fitternity.models.rewards.RewardsListOutputModel
import com.talrolio.fitternity.models.rewards.myRewards.claim.PersonalTrainerAtHomeInput
import com.talrolio.fitternity.models.trails.TrialsOutputModel
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsOutputModel
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsTrialModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FitternityApiService {
    @POST("/customerregister?device_type=android&app_version=6.00")
    fun registerUser(@Body addUserModel: RegisterUserModel): Call<RegisterOutputModel>


    @POST("/customerlogin?device_type=android&app_version=6.00")
    fun addUser(@Body addUserModel: LoginUserModel): Call<LoginOutputModel>

    /**
     * Path values are URL-encoded into single segments, so an email is sent as one segment.
     * Latitude and longitude are sent exactly as the caller formats them, and city is sent as a
     * number.
     */
    @GET("/foryou/{email}/{city}/{lat}/{lon}?device_type=android&app_version=6.00")
    fun getForyou(@Path("email") email: String,
                  @Path("city") city: Int,
                  @Path("lat") latitude: String,
                  @Path("lon") longtitude: String
    ): Call<ForyouDetailOutput>

    @GET("/getcities?device_type=android&app_version=6.00")
    fun getCityList(): Call<List<RegisteredCitiesModel>>


    @POST("/keywordsearchwebv1?device_type=android&app_version=6.00")
    fun getFreeTextSearchResult(@Body freeTextInputModel: FreeTextInputModel): Call<FilterSearchOutputModel>


    @POST("/search/getfinderresultsv2?device_type=android&app_version=6.00")
    fun getFilterResult(@Body filterSearchInputModel: FilterSearchInputModel): Call<FilterSearchOutputModel>

    /**
     * Adding and removing a bookmark both use GET on the same customer and finder segments. Only
     * the trailing "/remove" segment tells the two apart.
     */
    @GET("/updatebookmarks/{customer_id}/{finder_id}?device_type=android&app_version=6.00")
    fun addBookmark(@Path("customer_id") customerId: String, @Path("finder_id") finderId: String): Call<BookmarkModel>

    @GET("/updatebookmarks/{customer_id}/{finder_id}/remove?device_type=android&app_version=6.00")
    fun removeBookmark(@Path("customer_id") customerId: String, @Path("finder_id") finderId: String): Call<BookmarkModel>

    @GET("/bookmarks/{customer_id}?device_type=android&app_version=6.00")
    fun getUserBookmark(@Path("customer_id") customerId: String): Call<BookmarkModel>


    /**
     * The instance id is appended after the fixed pair, giving for example
     * /getcustomerdetail?device_type=android&app_version=...&af_instance_id=abc.
     */
    @GET("/getcustomerdetail?device_type=android&app_version=6.00")
    fun getCustomerDetails(@Query("af_instance_id") instanceId: String): Call<CustomerDetails>

    @POST("/search/getautosuggestresults1?device_type=android&app_version=6.00")
    fun getSuggestions(@Body freeTextSuggestionInputModel: FreeTextSuggestionInputModel): Call<FreeTextSearchOutputModel>


    @GET("/finderdetail/{slug}?device_type=android&app_version=6.00")
    fun getVendorDetails(@Path("slug") slug: String): Call<VendorDetailOutputModelNew>


    @POST("/customer/addregid?device_type=android&app_version=6.00")
    fun sendGCMId(@Body gcmIdInputModel: GCMIdInputModel): Call<GCMIdOutputModel>


    @POST("/customerforgotpasswordemailapp?device_type=android&app_version=6.00")
    fun getPasswordReset(@Body jsonObject: ForgotPasswordInputModel): Call<ForgotPasswordOutPutModel>

    @POST("/customer/resetpassword?device_type=android&app_version=6.00")
    fun resetPassword(@Body resetPasswordInput: ResetPasswordInput): Call<ResetPasswordModelOutPut>


    @POST("/email/requestcallback?device_type=android&app_version=6.00")
    fun requestCallBack(@Body requestCallBackModel: RequestCallBackModel): Call<RequestCallBackModel>

    /**
     * setNotifPreference posts to this same /customer/update URL. The two differ only in the body
     * type sent and the output type parsed.
     */
    @POST("/customer/update?device_type=android&app_version=6.00")
    fun setUserPreference(@Body inputModel: PreferenceInputModel): Call<PreferenceOutputModel>

    @POST("/customer/update?device_type=android&app_version=6.00")
    fun setNotifPreference(@Body inputModel: Notification): Call<NotificationOutputModel>


    @POST("/generatetmporder?device_type=android&app_version=6.00")
    fun getGeneratetmporder(@Body generateTempKeyModelInput: GenerateTempKeyModelInput): Call<GenerateTempModelOutput>

    /**
     * Reaches the same GenerateTempModelOutput as getGeneratetmporder, but from a ModelToBook body
     * and a different endpoint.
     */
    @POST("/generatetmporderpre?device_type=android&app_version=6.00")
    fun generateTempOrder2(@Body modelToBook: ModelToBook): Call<GenerateTempModelOutput>


    /**
     * The OTP is an Int, so it goes into the path without leading zeros. For example, an entered
     * code "0123" is sent as 123.
     */
    @GET("/temp/verifyotp/{temp_id}/{otp}?device_type=android&app_version=6.00")
    fun verifyOtp(@Path("temp_id") tempid: String,
                  @Path("otp") otp: Int
    ): Call<VerifyOtpOutputModel>

    /**
     * Regenerating the OTP, verifying it and skipping it all address the same temporary record
     * through its temp_id segment.
     */
    @GET("/temp/regenerateotp/{temp_id}?device_type=android&app_version=6.00")
    fun regenerateOtp(@Path("temp_id") tempid: String
    ): Call<RegenerateOtpOutputModel>


    @GET("/temp/proceedwithoutotp/{temp_id}?device_type=android&app_version=6.00")
    fun proceedWithoutOtp(@Path("temp_id") tempid: String
    ): Call<ProceedWithoutOtpOutputModel>

    @POST("/booktrial?device_type=android&app_version=6.00")
    fun doBooking(@Body onlineModel: OnlineModel): Call<BookTrialResponse>

    /**
     * The response is parsed into the same CodModel type that is posted.
     */
    @POST("/generatecodorder?device_type=android&app_version=6.00")
    fun orderCod(@Body codModgetel: CodModel): Call<CodModel>

    /**
     * As with orderCod, the reply is mapped back onto the request type, OfflineModel.
     */
    @POST("/manualbooktrial?device_type=android&app_version=6.00")
    fun doManualBooking(@Body offlineModel: OfflineModel): Call<OfflineModel>

    @POST("/customervalidateotp?device_type=android&app_version=6.00")
    fun getValidateOtp(@Body jsonObject: OtpInputModel): Call<LoginOutputModel>


    @GET("/categorytagofferings/{city}?device_type=android&app_version=6.00")
    fun getOfferingMapping(@Path("city") city: String): Call<CategoryOfferingOutputModel>

    @GET("/offertabs/{city}?device_type=android&app_version=6.00")
    fun getOffers(@Path("city") city: String): Call<OffersModel>

    @POST("/getrewardoffers?device_type=android&app_version=6.00")
    fun getRewardsList(@Body rewardsListInputModel: RewardsListInputModel): Call<RewardsListOutputModel>

    @GET("/offertabsoffers/{city}/{slug}/{type}?device_type=android&app_version=6.00")
    fun getOffersDetail(@Path("city") city: String,
                        @Path("slug") vendorName: String,
                        @Path("type") type: String

    ): Call<GymOffers>

    @POST("/customer/addreview?device_type=android&app_version=6.00")
    fun addReviewRating(@Body addReviewInputModel: AddReviewInputModel): Call<AddReviewModelOutput>

    @GET("/orderhistory/{customer_email}?device_type=android&app_version=6.00")
    fun getMyMembership(@Path("customer_email") email: String): Call<MembershipOutputModel>

    /**
     * This is one of only two endpoints without the device_type and app_version pair. The URL
     * carries just order_id, as in /customer/getalltrials?order_id=77.
     */
    @GET("/customer/getalltrials")
    fun getMyTrails(
            @Query("order_id")
            orderId: String
    ): Call<TrialsOutputModel>


    @GET("/upcomingtrials?device_type=android&app_version=6.00")
    fun getUpcomingTrials(): Call<UpComingTrialsModel>

    @POST("/getcategoryofferings?device_type=android&app_version=6.00")
    fun getCategoryDependentOffering(@Body categoryDependentInputModel: CategoryDependentInputModel): Call<CategoryDependentOutputModel>


    @POST("/storebooktrialhealthytiffinfree?device_type=android&app_version=6.00")
    fun healthyTiffinsFreeTrial(@Body healthyTiffinsTrialModel: HealthyTiffinsTrialModel): Call<HealthyTiffinsOutputModel>

    /**
     * The endpoint name is chosen at run time. It is encoded as one path segment, so a value
     * containing "/" is sent as %2F and does not add a segment. Passing "invitefortrial" produces
     * the same URL as the invitefortrial method.
     */
    @POST("/{invite_url_endpoint}?device_type=android&app_version=6.00")
    fun inviteFriend(@Path("invite_url_endpoint") url: String,
                     @Body invitees: Invitees
    ): Call<InviteesResponse>

    @POST("/inviteformembership?device_type=android&app_version=6.00")
    fun inviteForMembership(@Body invitees: Invitees): Call<InviteesResponse>

    @POST("/invitefortrial?device_type=android&app_version=6.00")
    fun invitefortrial(@Body invitees: Invitees): Call<InviteesResponse>

    /**
     * The JsonObject return type also goes through RestClient's type adapter. If the reply wraps
     * an object under "response" or "data", the caller gets that inner object and not the whole
     * reply.
     */
    @POST("/customer/capturemyreward?device_type=android&app_version=6.00")
    fun claimReward(@Body rewardCaptureInputModel: RewardCaptureInputModel): Call<JsonObject>

    @POST("/landing?device_type=android&app_version=6.00")
    fun claimPersonalTrainerAtHome(@Body trainerAtHomeInput: PersonalTrainerAtHomeInput): Call<JsonObject>

    /**
     * The city is a String in this path, whereas getForyou takes it as an Int.
     */
    @GET("/homev2/{city}?device_type=android&app_version=6.00")
    fun getHomeDetails(@Path("city") city: String): Call<Home>


    @GET("/getcollecitonfinders/{city}/{slug}?device_type=android&app_version=6.00")
    fun getSelectionProvider(@Path("city") city: String, @Path("slug") slug: String): Call<SelectionProviderModel>



    /**
     * The reply is a top-level JSON array. Each element passes through the same adapter, so the
     * status check applies to the first object element that is read.
     */
    @POST("/getcategories?device_type=android&app_version=6.00")
    fun getCategories(@Body city_id: CityId): Call<List<Categories>>


    /**
     * The type value is appended after the fixed pair, giving for example
     * /booktrialdetail/42?device_type=android&app_version=...&type=x.
     */
    @GET("/booktrialdetail/{trialId}?device_type=android&app_version=6.00")
    fun getTrialDetials(@Path("trialId") trialId: Int, @Query("type") trialType: String): Call<BookTrialDetails>

    @POST("/feedbackfromcustomer?device_type=android&app_version=6.00")
    fun feedbackFromCustomer(@Body feedbackInputModel: FeedbackInputModel): Call<FeedbackOutputModel>



    @POST("/posttrialaction/customer?device_type=android&app_version=6.00")
    fun sendPostTrialFeedback(@Body postTrialFeedback: PostTrialFeedback): Call<PostTrialFeedbackOutput>


    /**
     * Confirm and cancel both use GET on the numeric trial id. Cancel's reply is parsed as
     * AddReviewModelOutput.
     */
    @GET("/booktrials/confirm/{trialid}?device_type=android&app_version=6.00")
    fun trialConfirm(@Path("trialid") trailId: Int): Call<ConfirmOutputModel>


    @GET("/booktrials/cancel/{trialid}?device_type=android&app_version=6.00")
    fun trialCancel(@Path("trialid") trailId: Int): Call<AddReviewModelOutput>

    /**
     * Rescheduling posts the same OnlineModel that doBooking uses for a new booking.
     */
    @POST("/booktrials/reschedule?device_type=android&app_version=6.00")
    fun trialReschedule(@Body trialRescheduleInputModel: OnlineModel): Call<RescheduleOutputModel>

    /**
     * The date is inserted as the caller formats it. Nothing here checks its pattern.
     */
    @GET("/getworkoutsessionschedule/{finder_id}/{date}?device_type=android&app_version=6.00")
    fun getParticularDaySchedule(@Path("finder_id") finderID: String, @Path("date") date: String): Call<List<UpcomingClassesOutputModel>>

    /**
     * Each map entry becomes one query parameter after the fixed pair. An empty map sends only the
     * fixed pair.
     */
    @GET("/getschedulebyfinderservice?device_type=android&app_version=6.00")
    fun getScheduleByFinderOrService(@QueryMap queryMap: Map<String, String>): Call<TrialSessionsScheduleOutput>


    /**
     * Returns a bare JSON array of slots for one service on one date, keyed by the service_id
     * segment.
     */
    @GET("/getserviceschedule/{service_id}/{date}?device_type=android&app_version=6.00")
    fun getSlotForDay(@Path("service_id") service_id: String, @Path("date") date: String): Call<List<BookingSlot>>



    @GET("/standardofferstext/vip_booktrial?device_type=android&app_version=6.00")
    fun getVipTrialBenefits(): Call<VipBookTrialModel>


    @GET("/listwalletsummary?device_type=android&app_version=6.00")
    fun getListWalletSummary(): Call<WalletSummary>


    @POST("/landingpage/callback?device_type=android&app_version=6.00")
    fun doMemberShipRegistration(@Body offlineMemberShipModel: OfflineMemberShipModel): Call<OfflineOutputModel>


    @POST("/getnearbytrials?device_type=android&app_version=6.00")
    fun getNearByTrails(@Body nearByInput: NearByInputModel): Call<NearByOutputModel>

    @POST("/temp/add?device_type=android&app_version=6.00")
    fun verifyPhoneNumber(@Body verifyPhoneInputModel: VerifyPhoneInputModel): Call<VerifyPhoneOutputModel>


    /**
     * The full target URL is supplied at call time. An absolute URL replaces the base URL, and no
     * device_type or app_version pair is added. The JsonObject body is serialized by the same Gson
     * instance, so it is written pretty-printed.
     */
    @POST
    fun gpayIntentFlowSuccess(@Url url: String, @Body jsonObject: JsonObject): Call<String>

}
