/*
 * Wraps the app's backend requests and a Facebook Graph profile lookup behind static methods that
 * start an asynchronous request and report the outcome on the default EventBus instead of
 * returning it. Each Retrofit-based method prepares the shared client with
 * RestClient.Companion.getInstance(context), takes the service from RestClient.Companion.get(),
 * enqueues one call, and in its callbacks usually cancels the shared progress dialog from
 * Utilities and posts a response body, a typed event, a placeholder model or an error String.
 * Subscribers tell outcomes apart by the posted object's class. Some callbacks also write to
 * SharedPreferenceUtils, for example the bookmark id cache and the push-token flags. All methods
 * read the static context, so getInstance must run once before any of them.
 */
package com.talrolio.fitternity.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.talrolio.fitternity.event.BookMarkAdded;
import com.talrolio.fitternity.event.BookMarkRemoved;
import com.talrolio.fitternity.event.FacebookMissingInfo;
import com.talrolio.fitternity.event.GenerateTempOrderEvent;
import com.talrolio.fitternity.event.GetBookmarksFailEvent;
import com.talrolio.fitternity.event.OtpSuccessEvent;
import com.talrolio.fitternity.event.ReviewAdded;
import com.talrolio.fitternity.event.SetUserPreferenceFail;
import com.talrolio.fitternity.fragments.booking.events.BookingConfirmed;
import com.talrolio.fitternity.fragments.booking.events.MembershipOfflineBookingConfirmed;
import com.talrolio.fitternity.fragments.booking.events.OnlineBookingConfirmed;
import com.talrolio.fitternity.models.AddReviewInputModel;
import com.talrolio.fitternity.models.AddReviewModelOutput;
import com.talrolio.fitternity.models.Categories;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.CategoryOfferingOutputModel;
import com.talrolio.fitternity.models.CityId;
import com.talrolio.fitternity.models.ConfirmOutputModel;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.CustomerDetails.Notification;
import com.talrolio.fitternity.models.CustomerDetails.NotificationOutputModel;
import com.talrolio.fitternity.models.CustomerDetails.UpComingTrialsModel;
import com.talrolio.fitternity.models.FeedbackInputModel;
import com.talrolio.fitternity.models.FeedbackOutputModel;
import com.talrolio.fitternity.models.GenerateTempKeyModelInput;
import com.talrolio.fitternity.models.GenerateTempModelOutput;
import com.talrolio.fitternity.models.Invitees;
import com.talrolio.fitternity.models.InviteesResponse;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.OffersModel;
import com.talrolio.fitternity.models.OtpInputModel;
import com.talrolio.fitternity.models.ProceedWithoutOtpOutputModel;
import com.talrolio.fitternity.models.RegenerateOtpOutputModel;
import com.talrolio.fitternity.models.RequestCallBackModel;
import com.talrolio.fitternity.models.RescheduleOutputModel;
import com.talrolio.fitternity.models.SelectionProviderModel;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.models.VerifyPhoneInputModel;
import com.talrolio.fitternity.models.VerifyPhoneOutputModel;
import com.talrolio.fitternity.models.VipBookTrialModel;
import com.talrolio.fitternity.models.WalletSummary;
import com.talrolio.fitternity.models.booking.BookTrialResponse;
import com.talrolio.fitternity.models.booking.OfflineMemberShipModel;
import com.talrolio.fitternity.models.booking.OfflineModel;
import com.talrolio.fitternity.models.booking.OfflineOutputModel;
import com.talrolio.fitternity.models.booking.OnlineModel;
import com.talrolio.fitternity.models.booking.details.BookTrialDetails;
import com.talrolio.fitternity.models.booking.details.PostTrialFeedback;
import com.talrolio.fitternity.models.booking.details.PostTrialFeedbackOutput;
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.BookmarkModel;
import com.talrolio.fitternity.models.foryou.ForyouDetailOutput;
import com.talrolio.fitternity.models.membership.MembershipOutputModel;
import com.talrolio.fitternity.models.offer.GymOffers;
import com.talrolio.fitternity.models.peference.PreferenceInputModel;
import com.talrolio.fitternity.models.peference.PreferenceOutputModel;
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel;
import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel;
import com.talrolio.fitternity.models.rest.FreeTextSuggestionInputModel;
import com.talrolio.fitternity.models.rest.GCMIdInputModel;
import com.talrolio.fitternity.models.rest.GCMIdOutputModel;
import com.talrolio.fitternity.models.rest.Home;
import com.talrolio.fitternity.models.rest.LoginOutputModel;
import com.talrolio.fitternity.models.rest.LoginUserModel;
import com.talrolio.fitternity.models.rest.RegisterOutputModel;
import com.talrolio.fitternity.models.rest.RegisterUserModel;
import com.talrolio.fitternity.models.rest.api7.CategoryDependentInputModel;
import com.talrolio.fitternity.models.rest.api7.CategoryDependentOutputModel;
import com.talrolio.fitternity.models.rewards.RewardsListInputModel;
import com.talrolio.fitternity.models.rewards.RewardsListOutputModel;
import com.talrolio.fitternity.models.trails.TrialsOutputModel;
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsOutputModel;
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsTrialModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {
    /**
     * Created eagerly when the class loads. The class has no instance fields, so this object is
     * only a handle; callers may ignore it and call the static methods directly once the context
     * is set.
     */
    private static final ApiManager manager = new ApiManager();
    /**
     * Context shared by every method for preferences, Toasts, the REST client and the AppsFlyer
     * lookup. It is null until getInstance is first called, and only getInstance assigns it.
     */
    private static Context context;

    private ApiManager() {
    }

    /**
     * Keeps the context from the first call only; later calls return the same instance and ignore
     * their argument. Example: getInstance(a) and then getInstance(b) leave every method using a.
     */
    public static ApiManager getInstance(Context context) {
        if (ApiManager.context == null) {
            ApiManager.context = context;
        }
        return manager;
    }


    /**
     * Func for Generating temp order
     *
     * @param cartCheckoutModel
     */

    public static void generateTempOrder2(final ModelToBook cartCheckoutModel) {
        SharedPreferenceUtils.getInstance(context).getAccessToken();
        RestClient.Companion.getInstance(context);
        // Sends the cart as a temporary order. The result reaches subscribers as a
        // GenerateTempOrderEvent carrying success, the order id, the cart amount as a String, an
        // error text and the service name.
        Call<GenerateTempModelOutput> generateTempOrderCall = RestClient.Companion.get().generateTempOrder2(cartCheckoutModel);
        generateTempOrderCall.enqueue(new Callback<GenerateTempModelOutput>() {
            @Override
            public void onResponse(Call<GenerateTempModelOutput> call, Response<GenerateTempModelOutput> response) {
                GenerateTempModelOutput tempModelOutput = response.body();
                // Only a body status of 200 closes the dialog and posts an event; with any other
                // status this callback posts nothing. Example: status 200, order id 57 and amount
                // 499 post success with "57", "499" and an empty error text.
                if (response.body().getStatus() == 200) {
                    Utilities.cancelProgressDialog();
                    EventBus.getDefault().post(new GenerateTempOrderEvent(true, String.valueOf(tempModelOutput.getOrder().getId()),
                            Integer.toString(cartCheckoutModel.getAmount()), "", cartCheckoutModel.getServiceName()));
                }
            }

            @Override
            public void onFailure(Call<GenerateTempModelOutput> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // A transport failure posts success false, an empty order id and the throwable's
                // message as the error text, with the same amount and service name taken from the
                // request model.
                EventBus.getDefault().post(new GenerateTempOrderEvent(false, "", Integer.toString(cartCheckoutModel.getAmount()), t.getMessage(), cartCheckoutModel.getServiceName()));
            }
        });
    }


    /**
     * Func for sending gcm
     *
     * @param gcmIdInputModel
     */

    public static void sendGCMRegistrationId(GCMIdInputModel gcmIdInputModel, final int customerId) {

        RestClient.Companion.getInstance(context);
        // Sends the push registration model. The outcome is recorded only in two preference flags;
        // nothing is posted on the EventBus.
        Call<GCMIdOutputModel> gcmIdOutputModelCall = RestClient.Companion.get().sendGCMId(gcmIdInputModel);
        gcmIdOutputModelCall.enqueue(new Callback<GCMIdOutputModel>() {
            @Override
            public void onResponse(Call<GCMIdOutputModel> call, Response<GCMIdOutputModel> response) {
                Utilities.cancelProgressDialog();
                // Any response, whatever its HTTP status or body, sets SENT_TOKEN_TO_SERVER to
                // true, because Retrofit calls onResponse for error statuses as well.
                SharedPreferenceUtils.getInstance(context).edit().putBoolean("SENT_TOKEN_TO_SERVER", true).apply();
                // A customerId of -1 records the token as sent without a user id. Any other value,
                // including 0, sets SENT_TOKEN_WITH_USER_ID to true.
                if (customerId == -1){
                    SharedPreferenceUtils.getInstance(context).edit().putBoolean("SENT_TOKEN_WITH_USER_ID", false).apply();
                }else {
                    SharedPreferenceUtils.getInstance(context).edit().putBoolean("SENT_TOKEN_WITH_USER_ID", true).apply();
                }
            }

            @Override
            public void onFailure(Call<GCMIdOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // On failure both flags are reset to false, so code reading them treats the token
                // as not delivered at all, with or without a user id.
                SharedPreferenceUtils.getInstance(context).edit().putBoolean("SENT_TOKEN_TO_SERVER", false).apply();
                SharedPreferenceUtils.getInstance(context).edit().putBoolean("SENT_TOKEN_WITH_USER_ID", false).apply();
            }
        });


    }

    public static void getUserBookmarks(String token) {
        RestClient.Companion.getInstance(context);
        // Fetches the user's bookmarks and rebuilds the comma-separated id cache that
        // removeBookmarks and addBookmarks later edit in place.
        Call<BookmarkModel> bookmarksCall = RestClient.Companion.get().getUserBookmark(token);
        bookmarksCall.enqueue(new Callback<BookmarkModel>() {
            @Override
            public void onResponse(Call<BookmarkModel> call, Response<BookmarkModel> response) {
                // Retrofit leaves the body null for an HTTP error status. In that case nothing is
                // cached or posted, and only the dialog is cancelled.
                BookmarkModel bookmarkModel = response.body();
                Utilities.cancelProgressDialog();
                List<String> ids = new ArrayList<>();
                if (bookmarkModel != null) {
                    // Replaces the stored ids with the server's list, joined by commas with no
                    // spaces. Example: finders with ids 12 and 123 store "12,123"; a null finder
                    // list stores an empty string.
                    if (bookmarkModel.getBookmarksfinders() != null) {
                        for (int i = 0; i < bookmarkModel.getBookmarksfinders().size(); i++) {
                            ids.add(String.valueOf(bookmarkModel.getBookmarksfinders().get(i).getId()));
                        }
                        String idString = TextUtils.join(",", ids);
                        SharedPreferenceUtils.getInstance(context).setBookmarkIds(idString);
                    } else
                        SharedPreferenceUtils.getInstance(context).setBookmarkIds("");

                    // The model is posted after the cache is written, so a subscriber that
                    // re-reads the stored ids already sees the new list.
                    EventBus.getDefault().post(bookmarkModel);
                }
            }

            @Override
            public void onFailure(Call<BookmarkModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // A failure posts the dedicated fail event and leaves the cached ids as they were.
                EventBus.getDefault().post(new GetBookmarksFailEvent());
            }
        });
    }

    public static void removeBookmarks(String token, final String finderId) {
        RestClient.Companion.getInstance(context);
        // Removes the bookmark on the server and then from the comma-separated cache kept by
        // getUserBookmarks and addBookmarks.
        Call<BookmarkModel> bookmarksCall = RestClient.Companion.get().removeBookmark(token, finderId);
        bookmarksCall.enqueue(new Callback<BookmarkModel>() {
            @Override
            public void onResponse(Call<BookmarkModel> call, Response<BookmarkModel> response) {
                Utilities.cancelProgressDialog();
                // Only the whole id is removed, with its separator. Example: "12,123" minus 12
                // gives "123".
                List<String> ids = new ArrayList<>(java.util.Arrays.asList(SharedPreferenceUtils.getInstance(context).getBookmarkIds().split(",")));
                // List.remove(Object) drops only the first entry equal to finderId. Example:
                // "12,7,7" minus "7" leaves "12,7", and an id that is not present leaves the list
                // as it was.
                ids.remove(finderId);
                // Removing the only id leaves an empty list, which joins to an empty string.
                // Example: "5" minus "5" stores "".
                String previous_ids = TextUtils.join(",", ids);
                SharedPreferenceUtils.getInstance(context).setBookmarkIds(previous_ids);
                // The cache is rewritten before BookMarkRemoved is posted, so subscribers that
                // read the ids see the removal; the Toast is shown after that.
                EventBus.getDefault().post(new BookMarkRemoved());
                Toast.makeText(context, "Removed from favorites", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<BookmarkModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Toast.makeText(context, "Removing from favorites failed", Toast.LENGTH_LONG).show();

            }
        });
    }

    public static void addBookmarks(String token, final String finderId) {
        RestClient.Companion.getInstance(context);
        // Adds the bookmark on the server, then appends finderId to the local comma-separated id
        // cache.
        Call<BookmarkModel> bookmarksCall = RestClient.Companion.get().addBookmark(token, finderId);
        bookmarksCall.enqueue(new Callback<BookmarkModel>() {
            @Override
            public void onResponse(Call<BookmarkModel> call, Response<BookmarkModel> response) {
                Utilities.cancelProgressDialog();
                String previous_ids = SharedPreferenceUtils.getInstance(context).getBookmarkIds();
                // The new id is appended after a comma to the stored string. Example: "12" plus
                // finder 7 stores "12,7", which the split in removeBookmarks can take apart again.
                previous_ids = previous_ids.concat("," + finderId);
                SharedPreferenceUtils.getInstance(context).setBookmarkIds(previous_ids);
                // The cache is written first, so BookMarkAdded subscribers that read the stored
                // ids already find the new one.
                EventBus.getDefault().post(new BookMarkAdded());
            }

            @Override
            public void onFailure(Call<BookmarkModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Toast.makeText(context, "Adding to favorites failed", Toast.LENGTH_LONG).show();
                // After the Toast, the failure is also posted as a plain String holding the
                // throwable's message.
                EventBus.getDefault().post(t.getMessage());

            }
        });
    }

    public static void callSignInApi(final LoginUserModel loginUserModel) {
        RestClient.Companion.getInstance(context);
        // Sends the login model to the service's addUser endpoint. The same model's name, email
        // and facebookId are reused by the failure path.
        Call<LoginOutputModel> loginCall = RestClient.Companion.get().addUser(loginUserModel);

        loginCall.enqueue(new Callback<LoginOutputModel>() {
            @Override
            public void onResponse(Call<LoginOutputModel> call, Response<LoginOutputModel> response) {
                LoginOutputModel loginOutputModel = response.body();
                // When the response carries an extra block that asks for a popup, the flag and the
                // popup, serialized to JSON through the instrumented Gson call, are saved to
                // preferences before the body is posted.
                if (loginOutputModel.getExtra() != null) {
                    if (loginOutputModel.getExtra().isShowPopup()) {
                        Gson gson = new Gson();

                        SharedPreferenceUtils.getInstance(context)
                                .setShowInfoMessage(loginOutputModel.getExtra()
                                        .isShowPopup());
                        SharedPreferenceUtils
                                .getInstance(context).setWalletMessageInformation(
                                GsonInstrumentation.toJson(gson, loginOutputModel.getExtra().getPopup()));
                    }
                }
                Utilities.cancelProgressDialog();
                // The body is posted as it came, whatever its status, so subscribers must inspect
                // the LoginOutputModel to tell success from a rejected login.
                EventBus.getDefault().post(loginOutputModel);
            }

            @Override
            public void onFailure(Call<LoginOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // A failure whose message equals "unAuthorized" exactly posts FacebookMissingInfo
                // with the model's name, email and facebookId. Any other failure posts a
                // LoginOutputModel with status 0, the message and null, the same type as success.
                if (t.getMessage().equals("unAuthorized")) {
                    EventBus.getDefault().post(new FacebookMissingInfo(loginUserModel.name, loginUserModel.email, loginUserModel.facebookId));
                } else {
                    EventBus.getDefault().post(new LoginOutputModel(0, t.getMessage(), null));
                }
            }
        });
    }


    /**
     * Registers a new account from the given fields. The RegisterUserModel constructor takes city
     * before phone, the reverse of this method's parameter order, so swapping arguments here swaps
     * them in the request. Handling mirrors callSignInApi: popup data is saved, the body is
     * posted, and a failure posts a RegisterOutputModel with status 0 and the message.
     */
    public static void callRegisterApi(String firstName, String lastName, String email, String password, String phone, String city, String gender) {

        RestClient.Companion.getInstance(context);
        Call<RegisterOutputModel> registerOutputModelCall = RestClient.Companion.get().registerUser(
                new RegisterUserModel(firstName, lastName, email, password, city, phone, gender));
        registerOutputModelCall.enqueue(new Callback<RegisterOutputModel>() {
            @Override
            public void onResponse(Call<RegisterOutputModel> call, Response<RegisterOutputModel> response) {
                RegisterOutputModel registerOutputModel = response.body();
                // Same popup handling as sign-in: the flag and the popup JSON are stored before
                // the body is posted.
                if (registerOutputModel.getExtra() != null) {
                    if (registerOutputModel.getExtra().isShowPopup()) {
                        Gson gson = new Gson();

                        SharedPreferenceUtils.getInstance(context)
                                .setShowInfoMessage(registerOutputModel.getExtra()
                                        .isShowPopup());
                        SharedPreferenceUtils
                                .getInstance(context).setWalletMessageInformation(
                                GsonInstrumentation.toJson(gson, registerOutputModel.getExtra().getPopup()));
                    }
                }
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(registerOutputModel);
            }

            @Override
            public void onFailure(Call<RegisterOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure uses the same type as success, with status 0 and the throwable's
                // message, so a single subscriber receives both outcomes.
                EventBus.getDefault().post(new RegisterOutputModel(0, t.getMessage(), null));
            }
        });
    }


    /**
     * Asks the Facebook Graph API for the current user's profile using the login result's access
     * token. The lambda runs later, once the request finishes, and posts a LoginUserModel with
     * provider "facebook" and the profile fields.
     */
    public static void getUserDetailsFromFacebook(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) ->
                {
                    Log.v("LoginActivity", response.toString());
                    String facebookId = null;
                    String email = null;
                    String name = null;
                    try {
                        facebookId = loginResult.getAccessToken().getUserId();
                        // First and last name are joined with no separator. Example: first_name
                        // "X" and last_name "Y" give "XY".
                        name = object.getString("first_name") + object.getString("last_name");
                        // getString throws JSONException when a field is absent, for example a
                        // profile with no email, and control then moves to the catch block with
                        // the later fields still null.
                        email = object.getString("email");
                        // The Facebook user id is saved under the "user image" key before the
                        // model is posted.
                        SharedPreferenceUtils.getInstance(context).setKeyValuePiar("user image", facebookId);
                        // On success a LoginUserModel is built from provider "facebook", email,
                        // name, facebookId and null, and posted for subscribers.
                        EventBus.getDefault().post(new LoginUserModel("facebook",email,name,facebookId,null));

                        // set the propety of facebook login
                        JSONObject facebook = new JSONObject();
                        facebook.put("User_ID", facebookId);
                        facebook.put("Name", name);
                        facebook.put("Email", email);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing field posts a String message, then a LoginUserModel holding
                        // whatever was read before the exception, and then logs out of the
                        // Facebook session. Example: with no email, the id and name are set and
                        // email is null.
                        EventBus.getDefault().post("Can't Login Through this account.");
                        EventBus.getDefault().post(new LoginUserModel("facebook",email,name,facebookId,null));
                        LoginManager.getInstance().logOut();
                        Log.v("json error", e.getMessage());
                    }
                });
        Bundle parameters = new Bundle();
        // Only these fields are requested; picture{url} is Graph field syntax for the nested
        // picture URL, which the sign-up variant reads.
        parameters.putString("fields", "email,first_name,last_name,picture{url}");
        request.setParameters(parameters);
        // executeAsync returns at once; results reach the app only through the callback above.
        request.executeAsync();
    }

    /**
     * Same flow as getUserDetailsFromFacebook, except that the callback also reads the picture
     * URL, so the required set of fields is larger.
     */
    public static void signUpGetUserDetailsFromFacebook(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) ->
                {
                    Log.v("LoginActivity", response.toString());
                    String facebookId = null;
                    String email = null;
                    String name = null;
                    try {
                        facebookId = loginResult.getAccessToken().getUserId();
                        name = object.getString("first_name") + object.getString("last_name");
                        email = object.getString("email");
                        // fails the sign-up when the picture url is missing
                        object.getJSONObject("picture").getJSONObject("data").getString("url");
                        SharedPreferenceUtils.getInstance(context).setKeyValuePiar("user image", facebookId);
                        // Reached only when name, email and picture URL were all present; it posts
                        // the same model shape as the login variant.
                        EventBus.getDefault().post(new LoginUserModel("facebook",email,name,facebookId,null));

                        // set the propety of facebook login
                        JSONObject facebook = new JSONObject();
                        facebook.put("User_ID", facebookId);
                        facebook.put("Name", name);
                        facebook.put("Email", email);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The failure handling matches the login variant: a String message, a
                        // partly filled model, then a Facebook logout.
                        EventBus.getDefault().post("Can't Login Through this account.");
                        EventBus.getDefault().post(new LoginUserModel("facebook",email,name,facebookId,null));
                        LoginManager.getInstance().logOut();
                        Log.v("json error", e.getMessage());
                    }

                });


        Bundle parameters = new Bundle();
        // Requests the same fields as the login variant, including picture{url}, which is read
        // above.
        parameters.putString("fields", "email,first_name,last_name,picture{url}");

        request.setParameters(parameters);
        request.executeAsync();
    }


    public static void getHome(String city) {

        RestClient.Companion.getInstance(context);
        // Fetches the home payload for the given city and posts the body.
        Call<Home> homeCall = RestClient.Companion.get().getHomeDetails(city);
        homeCall.enqueue(new Callback<Home>() {
            @Override
            public void onResponse(Call<Home> call, Response<Home> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<Home> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // On failure a Home whose fields are all null, with 0 as the seventh argument, is
                // posted. Subscribers therefore receive a Home either way and must check its
                // contents.
                EventBus.getDefault().post(new Home(null,null,null,null,null,null,0,null,null,null));
                Log.e("failure",t.getMessage());
            }
        });
    }


    public static void requestCallBack(RequestCallBackModel requestCallBackModel) {
        RestClient.Companion.getInstance(context);
        // Sends a callback request. The response body is posted on success; a failure only cancels
        // the dialog and logs, so nothing is posted.
        Call<RequestCallBackModel> callBackModelCall = RestClient.Companion.get().requestCallBack(requestCallBackModel);
        callBackModelCall.enqueue(new Callback<RequestCallBackModel>() {
            @Override
            public void onResponse(Call<RequestCallBackModel> call, Response<RequestCallBackModel> response) {
                Utilities.cancelProgressDialog();
                // Logs the request model that was sent, not the response.
                Log.e("NearBy Success- ", requestCallBackModel.toString());
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<RequestCallBackModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.e("NearBy failure- ", t.getMessage());
            }
        });
    }

    public static void getCategories() {
        // Builds the CityId for the request from the cached map of city name to id.
        HashMap<String, Integer> map = SharedPreferenceUtils.getInstance(context).getCityIdMap();

        // A city that is missing from the map falls back to id 1. Example: map {"pune":5} with
        // "pune" selected sends 5; with "goa" selected it sends 1.
        int cityId = 1;
        if(map.containsKey(SharedPreferenceUtils.getInstance(context).getCustomerSelectedCity())){
            cityId = map.get(SharedPreferenceUtils.getInstance(context).getCustomerSelectedCity());
        }
        CityId c = new CityId(cityId);
        RestClient.Companion.getInstance(context);
        Call<List<Categories>> categoriesCall = RestClient.Companion.get().getCategories(c);
        categoriesCall.enqueue(new Callback<List<Categories>>() {
            @Override
            public void onResponse(Call<List<Categories>> call, Response<List<Categories>> response) {
                Utilities.cancelProgressDialog();

                // Posts the raw List<Categories>. A failure posts nothing, so subscribers never
                // see an event for it.
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<List<Categories>> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.e("NearBy failure- ", t.getMessage());

            }
        });
    }


    public static void getCategotyDependentOfferings(CategoryDependentInputModel inputModel) {
        RestClient.Companion.getInstance(context);
        // Requests offerings for a category; the body is posted on success.
        Call<CategoryDependentOutputModel> categoryDependentOutputModelCall = RestClient.Companion.get().getCategoryDependentOffering(inputModel);
        categoryDependentOutputModelCall.enqueue(new Callback<CategoryDependentOutputModel>() {
            @Override
            public void onResponse(Call<CategoryDependentOutputModel> call, Response<CategoryDependentOutputModel> response) {
                Utilities.cancelProgressDialog();
                Log.e("Category Depe sucess -", response.body().toString());
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<CategoryDependentOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // String.valueOf makes a null message log as "null"; nothing is posted on failure.
                Log.e("Category Depe fail -", String.valueOf(t.getMessage()));

            }
        });
    }


    public static void getVendorDetails(String city, String category, String finderId) {
        RestClient.Companion.getInstance(context);
        // Fetches a single vendor by finderId and posts the body for subscribers.
        Call<VendorDetailOutputModelNew> callVendorDetail = RestClient.Companion.get().getVendorDetails(finderId);
        callVendorDetail.enqueue(new Callback<VendorDetailOutputModelNew>() {
            @Override
            public void onResponse(Call<VendorDetailOutputModelNew> call, Response<VendorDetailOutputModelNew> response) {
                Log.e("Vendor Deta sucess - ", response.body().toString());
                EventBus.getDefault().post(response.body());


            }

            @Override
            public void onFailure(Call<VendorDetailOutputModelNew> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.e("vendor failure", t.getMessage());
                // On failure a new model with statusfinder set to 100 is posted instead of an
                // error String, so subscribers of this type also receive failures.
                VendorDetailOutputModelNew v = new VendorDetailOutputModelNew();
                v.setStatusfinder(100);
                EventBus.getDefault().post(v);

            }
        });

    }

    public static void getParticularDaySchedule(String finderId, String date) {
        RestClient.Companion.getInstance(context);
        // Fetches the class schedule of one vendor for the given date.
        retrofit2.Call<List<UpcomingClassesOutputModel>> daySelectedScheduleOutputModelCall = RestClient.Companion.get().getParticularDaySchedule(finderId, date);
        daySelectedScheduleOutputModelCall.enqueue(new Callback<List<UpcomingClassesOutputModel>>() {
            @Override
            public void onResponse(Call<List<UpcomingClassesOutputModel>> call, Response<List<UpcomingClassesOutputModel>> response) {
                Utilities.cancelProgressDialog();
                Log.i("Particular Day Success-", response.body().toString());


                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<List<UpcomingClassesOutputModel>> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.e("particular Day failure", t.getMessage());
                // On failure an empty list is posted, so subscribers get the same List type either
                // way and see zero classes.
                List<UpcomingClassesOutputModel> l = new ArrayList<>();
                EventBus.getDefault().post(l);
            }
        });
    }


    public static void getSelectionProvider(String categoryName, String selectionOfProviderUrl) {

        RestClient.Companion.getInstance(context);

        // Requests providers for a category from the URL passed in by the caller.
        Call<SelectionProviderModel> selectionProviderModelCall = RestClient.Companion.get().getSelectionProvider(categoryName,selectionOfProviderUrl);
        selectionProviderModelCall.enqueue(new Callback<SelectionProviderModel>() {
            @Override
            public void onResponse(Call<SelectionProviderModel> call, Response<SelectionProviderModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<SelectionProviderModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts a SelectionProviderModel with 201 and two nulls, the same
                // placeholder that the OTP methods below post on failure.
                EventBus.getDefault().post(new SelectionProviderModel(201,null,null));
            }
        });
    }

    public static void getSuggestionsForFreeSearch(FreeTextSuggestionInputModel inputModel) {
        SharedPreferenceUtils.getInstance(context).getAccessToken();
        RestClient.Companion.getInstance(context);
        // Requests suggestions as the user types free text.
        Call<FreeTextSearchOutputModel> freeTextSearchOutputModelCall = RestClient.Companion.get().getSuggestions(inputModel);
        freeTextSearchOutputModelCall.enqueue(new Callback<FreeTextSearchOutputModel>() {
            @Override
            public void onResponse(Call<FreeTextSearchOutputModel> call, Response<FreeTextSearchOutputModel> response) {
                Utilities.cancelProgressDialog();
                // An empty result list is posted as the String "No Result." instead of the model,
                // so subscribers need a String handler to notice empty results.
                if (response.body().getResults().size() == 0) {
                    EventBus.getDefault().post("No Result.");
                } else
                    EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<FreeTextSearchOutputModel> call, Throwable t) {
                // Only here is cancelling the dialog wrapped in a try block; any exception is
                // logged and the error message is still posted afterwards.
                try {
                    Utilities.cancelProgressDialog();
                } catch (Exception pe) {
                    Log.d("API Manager", "Error occured,");
                    pe.printStackTrace();
                }
                EventBus.getDefault().post(t.getMessage());
            }
        });

    }


    public static void getFilterSelectedResult(FilterSearchInputModel input) {
        SharedPreferenceUtils.getInstance(context).getAccessToken();
        RestClient.Companion.getInstance(context);
        // Runs a filtered search and posts the FilterSearchOutputModel.
        Call<FilterSearchOutputModel> filterSearchOutputModelCall = RestClient.Companion.get().getFilterResult(input);
        filterSearchOutputModelCall.enqueue(new Callback<FilterSearchOutputModel>() {
            @Override
            public void onResponse(Call<FilterSearchOutputModel> call, Response<FilterSearchOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<FilterSearchOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts FilterSearchOutputModel(null, null), the same type as success, so
                // subscribers must check for null contents.
                EventBus.getDefault().post(new FilterSearchOutputModel(null,null));
            }
        });

    }



    public static void getCategoryOfferingMapping(String categoryId) {
        RestClient.Companion.getInstance(context);
        // Fetches the offering mapping for a category id and posts it.
        Call<CategoryOfferingOutputModel> categoryOfferingOutputModelCall = RestClient.Companion.get().getOfferingMapping(categoryId);
        categoryOfferingOutputModelCall.enqueue(new Callback<CategoryOfferingOutputModel>() {
            @Override
            public void onResponse(Call<CategoryOfferingOutputModel> call, Response<CategoryOfferingOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<CategoryOfferingOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts CategoryOfferingOutputModel(null, null) before logging, so
                // subscribers always receive this type.
                EventBus.getDefault().post(new CategoryOfferingOutputModel(null,null));
                Log.e("failure",t.getMessage());

            }
        });
    }

    public static void getFreeTextSearchResult(FreeTextInputModel freeTextInputModel) {
        RestClient.Companion.getInstance(context);
        // Runs a free-text search; the result has the same FilterSearchOutputModel type as the
        // filtered search.
        Call<FilterSearchOutputModel> filterSearchOutputModelCall = RestClient.Companion.get().getFreeTextSearchResult(freeTextInputModel);
        filterSearchOutputModelCall.enqueue(new Callback<FilterSearchOutputModel>() {
            @Override
            public void onResponse(Call<FilterSearchOutputModel> call, Response<FilterSearchOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<FilterSearchOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // The failure message is posted only when from is 0 or less. Example: from 0 posts
                // the message, while from 20 only cancels the dialog.
                if (freeTextInputModel.getFrom() <= 0)
                    EventBus.getDefault().post(t.getMessage());
            }
        });
    }


    public static void domanualTrialBooking(OfflineModel offlineModel) {
        RestClient.Companion.getInstance(context);
        // Sends a manual trial booking.
        Call<OfflineModel> offlineModelCall = RestClient.Companion.get().doManualBooking(offlineModel);
        offlineModelCall.enqueue(new Callback<OfflineModel>() {
            @Override
            public void onResponse(Call<OfflineModel> call, Response<OfflineModel> response) {
                Utilities.cancelProgressDialog();
                // Success posts BookingConfirmed(true) with the booktrialid from the body; failure
                // posts the one-argument form with false and no id.
                EventBus.getDefault().post(new BookingConfirmed(true,response.body().getBooktrialid()));

            }

            @Override
            public void onFailure(Call<OfflineModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(new BookingConfirmed(false));
            }
        });
    }

    public static void getMyTrails(String token, String auth) {
        RestClient.Companion.getInstance(context);
        // Fetches the user's trials using the auth header value.
        Call<TrialsOutputModel> trialsCall = RestClient.Companion.get().getMyTrails(auth);
        trialsCall.enqueue(new Callback<TrialsOutputModel>() {
            @Override
            public void onResponse(Call<TrialsOutputModel> call, Response<TrialsOutputModel> response) {
                Utilities.cancelProgressDialog();
                Log.i("GetMyTrails", "success");
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<TrialsOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.i("GetMyTrails", "failure");
                // Failure posts the throwable's message as a String, so subscribers need both a
                // TrialsOutputModel and a String handler.
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }

    public static void addReviewRating(AddReviewInputModel addReviewInputModel, String customerToken) {
        RestClient.Companion.getInstance(context);
        // Submits a review and rating.
        Call<AddReviewModelOutput> addReviewCall = RestClient.Companion.get().addReviewRating(addReviewInputModel);
        addReviewCall.enqueue(new Callback<AddReviewModelOutput>() {
            @Override
            public void onResponse(Call<AddReviewModelOutput> call, Response<AddReviewModelOutput> response) {
                Utilities.cancelProgressDialog();
                // Only a body status of 200 posts ReviewAdded(true, message); other statuses post
                // nothing. A failure posts ReviewAdded(false) with the throwable's message.
                if (response.body().getStatus() == 200) {
                    EventBus.getDefault().post(new ReviewAdded(true, response.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<AddReviewModelOutput> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(new ReviewAdded(false, t.getMessage()));
            }
        });

    }

    public static void generateTempOder(final GenerateTempKeyModelInput generateTempKeyModelInput) {
        SharedPreferenceUtils.getInstance(context).getAccessToken();
        RestClient.Companion.getInstance(context);
        // Same flow as generateTempOrder2 but from GenerateTempKeyModelInput, whose amount is
        // already a String and is passed through unchanged.
        Call<GenerateTempModelOutput> generateTempOrderCall = RestClient.Companion.get().getGeneratetmporder(generateTempKeyModelInput);
        generateTempOrderCall.enqueue(new Callback<GenerateTempModelOutput>() {
            @Override
            public void onResponse(Call<GenerateTempModelOutput> call, Response<GenerateTempModelOutput> response) {
                GenerateTempModelOutput tempModelOutput = response.body();
                // As in generateTempOrder2, only status 200 closes the dialog and posts success
                // with the order id.
                if (response.body().getStatus() == 200) {
                    Utilities.cancelProgressDialog();
                    EventBus.getDefault().post(new GenerateTempOrderEvent(true, String.valueOf(tempModelOutput.getOrder().getId()),
                            generateTempKeyModelInput.getAmount(), "", generateTempKeyModelInput.getService_name()));
                }
            }

            @Override
            public void onFailure(Call<GenerateTempModelOutput> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts success false, an empty id, the error text, and the amount and
                // service name taken from the input model.
                EventBus.getDefault().post(new GenerateTempOrderEvent(false, "", generateTempKeyModelInput.getAmount(), t.getMessage(), generateTempKeyModelInput.getService_name()));
            }
        });
    }

    public static void healthyTiffinsFreeTrial(HealthyTiffinsTrialModel healthyTiffinsTrialModel) {

        RestClient.Companion.getInstance(context);
        // Requests a free healthy-tiffin trial.
        Call<HealthyTiffinsOutputModel>  healthyTiffinsOutputModelCall = RestClient.Companion.get().healthyTiffinsFreeTrial(healthyTiffinsTrialModel);
        healthyTiffinsOutputModelCall.enqueue(new Callback<HealthyTiffinsOutputModel>() {
            @Override
            public void onResponse(Call<HealthyTiffinsOutputModel> call, Response<HealthyTiffinsOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<HealthyTiffinsOutputModel> call, Throwable t) {
                // Failure only closes the dialog; no event is posted, so subscribers learn of
                // success only.
                Utilities.cancelProgressDialog();

            }
        });

    }



    public static void doBooking(OnlineModel onlineModel) {
        RestClient.Companion.getInstance(context);
        // Books a trial online.
        Call<BookTrialResponse> bookTrialResponseCall = RestClient.Companion.get().doBooking(onlineModel);
        bookTrialResponseCall.enqueue(new Callback<BookTrialResponse>() {
            @Override
            public void onResponse(Call<BookTrialResponse> call, Response<BookTrialResponse> response) {
                Utilities.cancelProgressDialog();
                // The success event carries response.message(), the HTTP status text, rather than
                // a body field; the trial id is then read from the body.
                OnlineBookingConfirmed onlineBookingConfirmed = new OnlineBookingConfirmed(true,response.message());
                onlineBookingConfirmed.setBookTrialId(response.body().getBooktrialid());
                EventBus.getDefault().post(onlineBookingConfirmed);

            }

            @Override
            public void onFailure(Call<BookTrialResponse> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the event with false and the throwable's message, and no trial id.
                EventBus.getDefault().post(new OnlineBookingConfirmed(false,t.getMessage()));

            }
        });
    }

    public static void getMyMembershipDetails(String customerToken) {
        RestClient.Companion.getInstance(context);
        // Fetches memberships for the given token.
        Call<MembershipOutputModel> membershipOutputModelCall = RestClient.Companion.get().getMyMembership(customerToken);
        membershipOutputModelCall.enqueue(new Callback<MembershipOutputModel>() {
            @Override
            public void onResponse(Call<MembershipOutputModel> call, Response<MembershipOutputModel> response) {
                Utilities.cancelProgressDialog();
                Log.i("getMyMembershipDetails", "success");
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<MembershipOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                Log.e("getMyMembershipDetails", "failure");
                // Failure posts the error message as a String rather than a model.
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }


    public static void getCustomerDetails(String customerId) {
        // The request is keyed by the AppsFlyer UID that the SDK reports for the stored context.
        String appsflyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);

        RestClient.Companion.getInstance(context);
        Call<CustomerDetails> customerDetailsCall = RestClient.Companion.get().getCustomerDetails(appsflyerUID);
        customerDetailsCall.enqueue(new Callback<CustomerDetails>() {
            @Override
            public void onResponse(Call<CustomerDetails> call, Response<CustomerDetails> response) {
                Utilities.cancelProgressDialog();
                if (response.body().getCustomer().getReward() != null){
                    SharedPreferenceUtils.getInstance(context).setCustomerAddressLine1(response.body().getCustomer().getReward().getAddress().getCustomerAddress().getLine1());
                    SharedPreferenceUtils.getInstance(context).setCustomerAddressLine2(response.body().getCustomer().getReward().getAddress().getCustomerAddress().getLine2());
                    SharedPreferenceUtils.getInstance(context).setCustomerAddressLine3(response.body().getCustomer().getReward().getAddress().getCustomerAddress().getLine3());

                }
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<CustomerDetails> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure shows the error in a Toast and also posts it as a String.
                Toast.makeText(context, "ERROR: " + t.getMessage(), Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }

    public static void getBookTrialDetails(int bookTrialId) {
        // Defaults to a regular trial, not a healthy-tiffin one.
        getBookTrialDetails(bookTrialId,false);
    }

    public static void getBookTrialDetails(int bookTrialId, boolean isHealthyTiffinTrial) {
        RestClient.Companion.getInstance(context);
        // The second argument is "healthytiffintrail" for a healthy-tiffin trial and null
        // otherwise.
        Call<BookTrialDetails> bookTrialDetailsCall = RestClient.Companion.get().getTrialDetials(bookTrialId, isHealthyTiffinTrial ? "healthytiffintrail" : null);
        bookTrialDetailsCall.enqueue(new Callback<BookTrialDetails>() {
            @Override
            public void onResponse(Call<BookTrialDetails> call, Response<BookTrialDetails> response) {
                // A null response, a non-2xx status or an empty body posts nothing; only a usable
                // body reaches subscribers.
                if (response == null || !response.isSuccessful() || response.body() == null)
                    return;
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<BookTrialDetails> call, Throwable t) {
                Toast.makeText(context, "ERROR: " + t.getMessage(), Toast.LENGTH_LONG).show();
                // Failure shows a Toast and posts the error message String.
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }

    public static void getUpcomingTrials(String customerToken) {
        RestClient.Companion.getInstance(context);
        // Fetches upcoming trials; the body is posted on success and the error String on failure.
        Call<UpComingTrialsModel> trialDetailsPOJOCall = RestClient.Companion.get().getUpcomingTrials();
        trialDetailsPOJOCall.enqueue(new Callback<UpComingTrialsModel>() {
            @Override
            public void onResponse(Call<UpComingTrialsModel> call, Response<UpComingTrialsModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<UpComingTrialsModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(t.getMessage());
            }
        });

    }

    public static void trialCancel(String cusToken, int bookTrialId, String reason, String otherReason) {
        RestClient.Companion.getInstance(context);
        // Cancels a trial by its id; the reply is read as AddReviewModelOutput and posted.
        Call<AddReviewModelOutput> addReviewModelOutputCall = RestClient.Companion.get().trialCancel(bookTrialId);
        addReviewModelOutputCall.enqueue(new Callback<AddReviewModelOutput>() {
            @Override
            public void onResponse(Call<AddReviewModelOutput> call, Response<AddReviewModelOutput> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<AddReviewModelOutput> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure only shows a Toast, so subscribers never receive a failure event for a
                // cancellation.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void trialConfirm(String token, int bookTrialId) {
        RestClient.Companion.getInstance(context);
        // Confirms a trial by its id and posts the ConfirmOutputModel.
        Call<ConfirmOutputModel> confirmCall = RestClient.Companion.get().trialConfirm(bookTrialId);
        confirmCall.enqueue(new Callback<ConfirmOutputModel>() {
            @Override
            public void onResponse(Call<ConfirmOutputModel> call, Response<ConfirmOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<ConfirmOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // As with cancellation, a failure is shown only in a Toast and nothing is posted.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void trialReschedule(String token, OnlineModel onlineModel) {
        RestClient.Companion.getInstance(context);
        // Reschedules using the same OnlineModel type as doBooking and posts the
        // RescheduleOutputModel.
        Call<RescheduleOutputModel> rescheduleCall = RestClient.Companion.get().trialReschedule(onlineModel);
        rescheduleCall.enqueue(new Callback<RescheduleOutputModel>() {
            @Override
            public void onResponse(Call<RescheduleOutputModel> call, Response<RescheduleOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<RescheduleOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure is shown only in a Toast.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void feedbackFromCustomer(FeedbackInputModel feedbackInputModel) {
        RestClient.Companion.getInstance(context);
        // Sends customer feedback and posts the reply body.
        Call<FeedbackOutputModel> feedbackOutputModelCall = RestClient.Companion.get().feedbackFromCustomer(feedbackInputModel);
        feedbackOutputModelCall.enqueue(new Callback<FeedbackOutputModel>() {
            @Override
            public void onResponse(Call<FeedbackOutputModel> call, Response<FeedbackOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<FeedbackOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure is shown only in a Toast; nothing is posted.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void doMemberShipRegistration(OfflineMemberShipModel offlineMemberShipModel) {
        RestClient.Companion.getInstance(context);
        // Registers an offline membership.
        Call<OfflineOutputModel> offlineOutputModelCall = RestClient.Companion.get().doMemberShipRegistration(offlineMemberShipModel);
        offlineOutputModelCall.enqueue(new Callback<OfflineOutputModel>() {
            @Override
            public void onResponse(Call<OfflineOutputModel> call, Response<OfflineOutputModel> response) {
                Utilities.cancelProgressDialog();
                MembershipOfflineBookingConfirmed membershipOfflineBookingConfirmed = new MembershipOfflineBookingConfirmed(true);
                // The success event carries the id of the body's capture; a failure posts the
                // event with false and no id.
                membershipOfflineBookingConfirmed.setId(response.body().getCapture().getId());
                EventBus.getDefault().post(membershipOfflineBookingConfirmed);

            }

            @Override
            public void onFailure(Call<OfflineOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(new MembershipOfflineBookingConfirmed(false));
            }
        });
    }

    public static void validateOtp(OtpInputModel otpModel, String emailId) {
        RestClient.Companion.getInstance(context);
        // Validates the OTP and returns a LoginOutputModel.
        Call<LoginOutputModel> validateOtpCall = RestClient.Companion.get().getValidateOtp(otpModel);
        validateOtpCall.enqueue(new Callback<LoginOutputModel>() {
            @Override
            public void onResponse(Call<LoginOutputModel> call, Response<LoginOutputModel> response) {
                Utilities.cancelProgressDialog();
                // Status 200 wraps the body and the emailId passed in into OtpSuccessEvent. Any
                // other status shows the server message in a Toast and posts nothing.
                if (response.body().getStatus() == 200) {
                    EventBus.getDefault().post(new OtpSuccessEvent(response.body(), emailId));
                } else {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LoginOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure shows the error in a Toast and posts nothing.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void getAllOffers(String cityName) {
        RestClient.Companion.getInstance(context);
        // Fetches all offers for a city and posts the OffersModel.
        Call<OffersModel> offersModelCall = RestClient.Companion.get().getOffers(cityName);
        offersModelCall.enqueue(new Callback<OffersModel>() {
            @Override
            public void onResponse(Call<OffersModel> call, Response<OffersModel> response) {

                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<OffersModel> call, Throwable t) {

                Utilities.cancelProgressDialog();
                // Failure is shown only in a Toast.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void getOfferDetail(String cityName, String id, String referralCode) {
        RestClient.Companion.getInstance(context);
        // Fetches one offer by city, id and referral code and posts it.
        Call<GymOffers> gymOffersCall = RestClient.Companion.get().getOffersDetail(cityName,id,referralCode);
        gymOffersCall.enqueue(new Callback<GymOffers>() {
            @Override
            public void onResponse(Call<GymOffers> call, Response<GymOffers> response) {

                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<GymOffers> call, Throwable t) {

                Utilities.cancelProgressDialog();
                // Failure is shown only in a Toast.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    public static void getForyou(String customerId, int pageNumber,String city,String foryouOffersUrl) {
        RestClient.Companion.getInstance(context);
        // Fetches one page of personalised items from the given URL for the customer, page number
        // and city.
        Call<ForyouDetailOutput> foryouDetailOutputCall = RestClient.Companion.get().getForyou(customerId,pageNumber,city,foryouOffersUrl);
        foryouDetailOutputCall.enqueue(new Callback<ForyouDetailOutput>() {
            @Override
            public void onResponse(Call<ForyouDetailOutput> call, Response<ForyouDetailOutput> response) {

                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());

            }

            @Override
            public void onFailure(Call<ForyouDetailOutput> call, Throwable t) {

                Utilities.cancelProgressDialog();
                // Failure is shown only in a Toast.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    public static void setUserPreperence(PreferenceInputModel inputModel, String customerToken) {
        RestClient.Companion.getInstance(context);

        // Saves the user's preferences and posts the reply body.
        Call<PreferenceOutputModel> setUserPreferenceCall = RestClient.Companion.get().setUserPreference(inputModel);
        setUserPreferenceCall.enqueue(new Callback<PreferenceOutputModel>() {
            @Override
            public void onResponse(Call<PreferenceOutputModel> call, Response<PreferenceOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<PreferenceOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts two events, the error String and then SetUserPreferenceFail, with
                // a Toast between them, so subscribers to either type are told.
                EventBus.getDefault().post(t.getMessage());
                Toast.makeText(context, "Error: Couldn't save preferences", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new SetUserPreferenceFail());
            }
        });
    }

    public static void setNotifPreferences(Notification notification, String customerToken) {
        RestClient.Companion.getInstance(context);

        // Saves notification preferences and posts the reply body.
        Call<NotificationOutputModel> setNotifPrefCall = RestClient.Companion.get().setNotifPreference(notification);
        setNotifPrefCall.enqueue(new Callback<NotificationOutputModel>() {
            @Override
            public void onResponse(Call<NotificationOutputModel> call, Response<NotificationOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<NotificationOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the error String and shows a Toast; there is no dedicated fail
                // event here.
                EventBus.getDefault().post(t.getMessage());
                Toast.makeText(context, "Error: Couldn't save preferences", Toast.LENGTH_LONG).show();

            }
        });

    }

    public static void sendPostTrialFeedback(String customerToken, PostTrialFeedback postTrialFeedback) {
        RestClient.Companion.getInstance(context);

        // Sends the feedback given after a trial.
        Call<PostTrialFeedbackOutput> trialFeedbackOutputCall =  RestClient.Companion.get().sendPostTrialFeedback(postTrialFeedback);
        trialFeedbackOutputCall.enqueue(new Callback<PostTrialFeedbackOutput>() {
            @Override
            public void onResponse(Call<PostTrialFeedbackOutput> call, Response<PostTrialFeedbackOutput> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<PostTrialFeedbackOutput> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the error String and shows it in a Toast.
                EventBus.getDefault().post(t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }


    public static void getListWalletSummary(String customerToken) {
        RestClient.Companion.getInstance(context);

        // Fetches the wallet summary; the body is posted on success and the error String on
        // failure.
        Call<WalletSummary> listWalletSummaryCall =  RestClient.Companion.get().getListWalletSummary();
        listWalletSummaryCall.enqueue(new Callback<WalletSummary>() {
            @Override
            public void onResponse(Call<WalletSummary> call, Response<WalletSummary> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<WalletSummary> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }



    public static void inviteFriend(String customerToken,String customerId, Invitees invitees) {
        RestClient.Companion.getInstance(context);

        // Sends invitations for the given customer id.
        Call<InviteesResponse> inviteesResponseCall =  RestClient.Companion.get().inviteFriend(customerId,invitees);
        inviteesResponseCall.enqueue(new Callback<InviteesResponse>() {
            @Override
            public void onResponse(Call<InviteesResponse> call, Response<InviteesResponse> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<InviteesResponse> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the error String and also shows it in a Toast.
                EventBus.getDefault().post(t.getMessage());
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    public static void getRewardsList(String customerToken,RewardsListInputModel rewardsListInputModel) {
        RestClient.Companion.getInstance(context);

        // Fetches the rewards list for the input model; the body or the error String is posted.
        Call<RewardsListOutputModel> rewardsListOutputModelCall =  RestClient.Companion.get().getRewardsList(rewardsListInputModel);
        rewardsListOutputModelCall.enqueue(new Callback<RewardsListOutputModel>() {
            @Override
            public void onResponse(Call<RewardsListOutputModel> call, Response<RewardsListOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<RewardsListOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(t.getMessage());

            }
        });
    }


    public static void getVipTrialBenefits() {
        RestClient.Companion.getInstance(context);

        // Fetches VIP trial benefits; the body or the error String is posted.
        Call<VipBookTrialModel> vipBookTrialCall =  RestClient.Companion.get().getVipTrialBenefits();
        vipBookTrialCall.enqueue(new Callback<VipBookTrialModel>() {
            @Override
            public void onResponse(Call<VipBookTrialModel> call, Response<VipBookTrialModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<VipBookTrialModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(t.getMessage());

            }
        });
    }

    public static void verifyPhoneNumber(VerifyPhoneInputModel verifyPhoneInputModel) {
        RestClient.Companion.getInstance(context);

        // Starts phone verification and posts the reply body.
        Call<VerifyPhoneOutputModel> PhoneOutputModelCall =  RestClient.Companion.get().verifyPhoneNumber(verifyPhoneInputModel);
        PhoneOutputModelCall.enqueue(new Callback<VerifyPhoneOutputModel>() {
            @Override
            public void onResponse(Call<VerifyPhoneOutputModel> call, Response<VerifyPhoneOutputModel> response) {
                Utilities.cancelProgressDialog();

                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<VerifyPhoneOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();

                // Failure is shown only in a Toast and posts nothing.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static void verifyOtp(String customerPhoneUrl, int otp) {
        RestClient.Companion.getInstance(context);

        // Checks the numeric OTP against the phone URL passed in by the caller.
        Call<VerifyOtpOutputModel> verifyOtpOutputModelCall =  RestClient.Companion.get().verifyOtp(customerPhoneUrl,otp);
        verifyOtpOutputModelCall.enqueue(new Callback<VerifyOtpOutputModel>() {
            @Override
            public void onResponse(Call<VerifyOtpOutputModel> call, Response<VerifyOtpOutputModel> response) {
                Utilities.cancelProgressDialog();

                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<VerifyOtpOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();

                // Failure posts SelectionProviderModel(201, null, null) rather than a
                // VerifyOtpOutputModel, so it reaches SelectionProviderModel subscribers instead
                // of OTP ones.
                EventBus.getDefault().post(new SelectionProviderModel(201,null,null));
            }
        });

    }

    public static void regenerateOtp(String customerPhoneUrl) {
        RestClient.Companion.getInstance(context);

        // Asks for a new OTP for the same phone URL.
        Call<RegenerateOtpOutputModel> regenerateOtpOutputModelCall =  RestClient.Companion.get().regenerateOtp(customerPhoneUrl);
        regenerateOtpOutputModelCall.enqueue(new Callback<RegenerateOtpOutputModel>() {
            @Override
            public void onResponse(Call<RegenerateOtpOutputModel> call, Response<RegenerateOtpOutputModel> response) {
                Utilities.cancelProgressDialog();

                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<RegenerateOtpOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();

                // Failure posts the same SelectionProviderModel placeholder as verifyOtp.
                EventBus.getDefault().post(new SelectionProviderModel(201,null,null));
            }
        });
    }

    public static void proceedWithoutOtp(String customerPhoneUrl) {
        RestClient.Companion.getInstance(context);

        // Continues without OTP verification for the given phone URL.
        Call<ProceedWithoutOtpOutputModel> proceedWithoutOtpOutputModelCall =  RestClient.Companion.get().proceedWithoutOtp(customerPhoneUrl);
        proceedWithoutOtpOutputModelCall.enqueue(new Callback<ProceedWithoutOtpOutputModel>() {
            @Override
            public void onResponse(Call<ProceedWithoutOtpOutputModel> call, Response<ProceedWithoutOtpOutputModel> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<ProceedWithoutOtpOutputModel> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the same SelectionProviderModel placeholder as the other phone
                // methods.
                EventBus.getDefault().post(new SelectionProviderModel(201,null,null));
            }
        });
    }

    public static void getCities() {
        RestClient.Companion.getInstance(context);
        // Fetches the list of registered cities.
        Call<List<RegisteredCitiesModel>> registeredCitiesModelCall = RestClient.Companion.get().getCityList();
        registeredCitiesModelCall.enqueue(new Callback<List<RegisteredCitiesModel>>() {
            @Override
            public void onResponse(Call<List<RegisteredCitiesModel>> call, Response<List<RegisteredCitiesModel>> response) {
                Utilities.cancelProgressDialog();
                EventBus.getDefault().post(response.body());
            }

            @Override
            public void onFailure(Call<List<RegisteredCitiesModel>> call, Throwable t) {
                Utilities.cancelProgressDialog();
                // Failure posts the error message String; success posts the raw list.
                EventBus.getDefault().post(t.getMessage());
            }
        });
    }
}
