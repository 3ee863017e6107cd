/*
 * Runs a multi-step reward claim screen. It picks one of several flows from the reward type in the
 * launching Intent, swaps step fragments into one container and submits the collected data to the
 * server. Each flow method both starts its flow and handles the forward button: it asks the
 * fragment now in the container which step it is on, checks that step's data, then either pushes
 * the next step onto the back stack or, at the last step, sends the claim. All requests share one
 * loader overlay, one success panel and the success flag, which onBackPressed reads to choose
 * between finishing with RESULT_OK and popping a step. Adapters and fragments call back through
 * the implemented listener interfaces to pick a store or meal, toggle the forward button or report
 * a finished claim.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.HealthyTiffinClaimSearchResultsAdapter;
import com.talrolio.fitternity.adapters.NutritionStoreRewardClaimSearchAdapter;
import com.talrolio.fitternity.api.RestClient;
import com.talrolio.fitternity.fragments.ClaimRewardsActivityFragment;
import com.talrolio.fitternity.fragments.claimreward.NutritionStoreClaimInputModel;
import com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.HealthyTiffinsClaim;
import com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.NutritionStoreClaim;
import com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.PersonalTrainerClaimFragment;
import com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio.helper.PreferedDateTime;
import com.talrolio.fitternity.models.GenerateTempModelOutput;
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.models.rewards.RewardCaptureInputModel;
import com.talrolio.fitternity.models.rewards.myRewards.claim.PersonalTrainerAtHomeInput;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.HealthyTiffinsClaimSearchInput;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.HealthyTiffinsTempOrderInput;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces so that hosted fragments and search adapters can drive the
 * flows: bookMeal and storeSelected advance the tiffin and nutrition flows with the picked result,
 * claimedReward sets success, and setForwardButtonVisibility toggles the forward button.
 */
public class ClaimRewardsActivity extends BaseActivity implements ClaimRewardsActivityFragment.ClaimRewardFragmentListener, HealthyTiffinClaimSearchResultsAdapter.BookMealListener, HealthyTiffinsClaim.OnHealthyTiffinClaimFragmentInteractionListener, NutritionStoreRewardClaimSearchAdapter.NutritionSearchClaimListener, NutritionStoreClaim.OnNutritionStoreClaimFragmentInteractionListener {

    /**
     * Full-screen progress overlay; each request shows it before sending, and the response and
     * failure handlers hide it.
     */
    RelativeLayout loader;
    public static final String FORWARD = "FORWARD";
    public static final String BACK = "BACK";


    /**
     * Reward identifier from the REWARD_ID extra, copied into every claim payload, as a String for
     * some models and an int for others.
     */
    private int rewardId;
    /**
     * Selects the flow in onCreate and, in the snacks flow, the success text; stays empty until
     * read from the Intent.
     */
    String rewardType = "";
    /**
     * back always runs onBackPressed; forward's label, visibility and click action depend on the
     * flow and the current step.
     */
    Button back, forward;
    /**
     * Payload for the at-home trainer flow; each step's data replaces it and it is handed to the
     * next step, so earlier answers carry forward.
     */
    PersonalTrainerAtHomeInput trainerAtHomeInput = new PersonalTrainerAtHomeInput();
    /**
     * Tiffin search input gathered by the steps and passed into each new HealthyTiffinsClaim step.
     */
    HealthyTiffinsClaimSearchInput tiffinsClaimSearchInput = new HealthyTiffinsClaimSearchInput();
    /**
     * Last data read from ClaimRewardsActivityFragment in the snacks flow; the diet plan and
     * studio flows build their own local instance instead.
     */
    RewardCaptureInputModel rewardCaptureInputModel = new RewardCaptureInputModel();
    private NetHelper netHelper;
    RelativeLayout successLayout;
    TextView successMessage;
    /**
     * Becomes true once a claim succeeds or claimedReward reports so; onBackPressed then finishes
     * with RESULT_OK instead of popping a step.
     */
    public boolean success = false;
    /**
     * finderName is formatted into the nutrition store and studio success texts; the empty-string
     * defaults of claimUrl and customerInfoApiType let claimHealthySnacksFlow forward them only
     * when the caller supplied them.
     */
    private String finderName = "";
    private String claimUrl = "";
    private String customerInfoApiType = "";

    /**
     * Optional Parcelable forwarded to ClaimRewardsActivityFragment; stays null when the Intent
     * lacks it.
     */
    private RequiredInfo requiredInfo;

    /**
     * Step number last reported by the current step fragment, shared by the nutrition, tiffin and
     * at-home trainer flows; it is 0 before any step is shown.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_rewards);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read the reward details passed by the caller
        Intent intent = getIntent();
        // getExtras() must be non-null here, and rewardType must be non-null for the switch below,
        // because switching on a null String throws NullPointerException.
        rewardType = intent.getExtras().getString(Constants.REWARD_TYPE);
        // getInt yields 0 when REWARD_ID is absent.
        rewardId = intent.getExtras().getInt("REWARD_ID");
        finderName =  intent.getExtras().getString("finderName");

        if(intent.hasExtra("requiredInfo")) {
            requiredInfo = intent.getParcelableExtra("requiredInfo");
        }

        if(intent.hasExtra("claimUrl")) {
            claimUrl = intent.getStringExtra("claimUrl");
        }

        if(intent.hasExtra("customerInfoApiType")) {
            customerInfoApiType = intent.getStringExtra("customerInfoApiType");
        }

        loader = findViewById(R.id.loader);
        successLayout = findViewById(R.id.success_layout);
        successMessage = findViewById(R.id.success_message);


        back = findViewById(R.id.back);
        forward = findViewById(R.id.forward);

        // Uses the same logic as the system back key, so it pops a step, or finishes after a
        // success.
        back.setOnClickListener(v -> onBackPressed());

        netHelper = new NetHelper(this);
        // The claims below go through RestClient.get(), which needs the client made first.
        RestClient.Companion.getInstance(this);

        // Each case starts its flow at once and wires forward to re-enter the same method, which
        // then advances or submits; a reward type not listed leaves the container empty and gives
        // forward no listener.
        switch (rewardType) {
            case "personal_trainer_at_home":
                // The id is set before the first step receives trainerAtHomeInput through
                // newInstance.
                trainerAtHomeInput.setRewardId(rewardId + "");
                personalTrainerAtHomeClaim();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    personalTrainerAtHomeClaim();
                });
                break;
            case "personal_trainer_at_studio":
                // The studio flow has a single step; forward reads the chosen date and time from
                // PreferedDateTime and submits them.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragement_container, new PreferedDateTime(), "PreferedDateTime")
                        .commit();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    claimPersonalTrainerAtStudio();
                });
                break;

            case "healthy_tiffin":
                healthyTiffinClaim();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    healthyTiffinClaim();
                });
                break;

            case "nutrition_store":
                claimNutritionStoreFlow();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    claimNutritionStoreFlow();
                });
                break;
            case "fitness_kit":
                // Fitness kit hides forward from the start; otherwise it follows the same flow as
                // healthy snacks.
                forward.setVisibility(View.GONE);
                claimHealthySnacksFlow();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    claimHealthySnacksFlow();
                });
                break;
            case "healthy_snacks":
                claimHealthySnacksFlow();
                forward.setOnClickListener(v -> {
                    Utilities.hideKeyboard(this);
                    claimHealthySnacksFlow();
                });
                break;

            // Diet plan needs no input: the claim is sent at once with the stored user details and
            // no fragment is shown.
            case "diet_plan":
                SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
                sharedPreferenceUtils.getAccessToken();
                loader.setVisibility(View.VISIBLE);
                RewardCaptureInputModel rewardCaptureInputModel = new RewardCaptureInputModel();
                rewardCaptureInputModel.setMyrewardId(rewardId + "");
                rewardCaptureInputModel.setCustomerEmail(SharedPreferenceUtils.getInstance(this).getUserEmail());
                rewardCaptureInputModel.setCustomerName(SharedPreferenceUtils.getInstance(this).getUserName());
                rewardCaptureInputModel.setCustomerPhone(SharedPreferenceUtils.getInstance(this).getUserMob());
                rewardCaptureInputModel.setCustomerId(SharedPreferenceUtils.getInstance(this).getUserId()+"");

                // On a non-2xx response the HTTP status message is toasted and success stays
                // false; otherwise the panel shows the diet plan text.
                RestClient.Companion.get().claimReward( rewardCaptureInputModel).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        loader.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            success = false;
                            Toast.makeText(ClaimRewardsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        success = true;
                        successLayout.setVisibility(View.VISIBLE);
                        successMessage.setText(getResources().getString(R.string.diet_plan));
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                        loader.setVisibility(View.GONE);
                        success = false;
                        Toast.makeText(ClaimRewardsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;

        }

    }
    /**
     * Forward-button entry, with no store selected.
     */
    private void claimNutritionStoreFlow() {

        claimNutritionStoreFlow(null);
    }

    /**
     * Advances the nutrition store steps. Example: on the first call there is no fragment and page
     * is 0, so the label is Next, forward is hidden and step 1 replaces the container.
     * storeSelected, with the step reporting 1, adds step 2 holding the result on the back stack
     * and shows forward. Pressing forward while step 2 reports 2 checks its data, sets the label
     * to Submit and posts the claim instead of adding a step.
     */
    private void claimNutritionStoreFlow(Resultlist result) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragement_container);

        if (fragment !=null && fragment instanceof NutritionStoreClaim) {

            NutritionStoreClaim nutritionStoreClaim = (NutritionStoreClaim) fragment;
            // page changes only when a NutritionStoreClaim is current; otherwise it keeps its
            // value from earlier calls.
            page = nutritionStoreClaim.getPage();

            // At the last step, missing data returns here, so nothing is relabelled or sent.
            if (page == 2) {

                NutritionStoreClaimInputModel data = nutritionStoreClaim.getData();
                if (data == null) {
                    return;
                }
            }
        }

        if (page < 2) {
            forward.setText("Next");
        } else {
            forward.setText("Submit");
        }

        if(page == 0) {
            forward.setVisibility(View.GONE);
        } else {
            forward.setVisibility(View.VISIBLE);
        }



        // Built on every call, though the submit path never uses it.
        NutritionStoreClaim nutritionStoreClaim = NutritionStoreClaim.newInstance(page + 1);
        if(result!=null){
            nutritionStoreClaim.setResultlist(result);
        }

        // The first step replaces the container without a back stack entry, so back from step 1
        // leaves the activity; step 2 is added on top with a back stack entry, so back returns to
        // step 1.
        if (page == 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragement_container, nutritionStoreClaim, nutritionStoreClaim.getTag())
                    .commit();
        }

        else if (page < 2) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragement_container, nutritionStoreClaim, nutritionStoreClaim.getTag())
                    .addToBackStack(null)
                    .commit();
        }
        else {
            Utilities.hideKeyboard(this);
            if (fragment !=null && fragment instanceof NutritionStoreClaim) {
                NutritionStoreClaimInputModel nutritionStoreClaimInputModel = new NutritionStoreClaimInputModel();
                NutritionStoreClaim nutritionStoreClaim1 = (NutritionStoreClaim) fragment;
                // getData is read a second time; the null check at page 2 above guards this value.
                nutritionStoreClaimInputModel = nutritionStoreClaim1.getData();
                claimNutritionStore(nutritionStoreClaimInputModel);
            }
        }
    }

    /**
     * Posts the filled nutrition model, with the reward id set, to the nutritionstore endpoint
     * through NetHelper; each callback returns Unit.INSTANCE to fit its Kotlin function type.
     */
    private void claimNutritionStore(NutritionStoreClaimInputModel data) {
        data.setMyrewardId(rewardId);
        String url = Constants.ROOT + "/nutritionstore?device_type=android&app_version=6.00";
        Gson gson = new Gson();

        // The JSON string is only printed; netHelper.post receives the model object itself.
        String json = !(gson instanceof Gson) ? gson.toJson(data) : GsonInstrumentation.toJson(gson, data);
        System.out.println("JSON : " + json);


        loader.setVisibility(View.VISIBLE);
        netHelper.post(url, data, JsonObject.class, object -> {

            loader.setVisibility(View.GONE);
            success = true;
            successLayout.setVisibility(View.VISIBLE);
            // finderName fills the placeholder in the success text.
            successMessage.setText(String.format(getResources().getString(R.string.nutrition_store_reward_success), finderName));
            return Unit.INSTANCE;
        }, e -> {
            loader.setVisibility(View.GONE);
            success = false;
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

            return Unit.INSTANCE;
        });
    }

    /**
     * Works in two phases around one step: if the claim form fragment is not shown yet, it is
     * created with the optional extras; a later call reads its data and posts the claim. A null
     * from getData stops the call with nothing sent.
     */
    private void claimHealthySnacksFlow() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragement_container);

        if (fragment !=null && fragment instanceof ClaimRewardsActivityFragment) {

            ClaimRewardsActivityFragment claimRewardsActivityFragment = (ClaimRewardsActivityFragment) fragment;
            // This overwrites the field, so a null result also drops any model kept from an
            // earlier attempt.
            rewardCaptureInputModel = claimRewardsActivityFragment.getData();


            if(rewardCaptureInputModel == null)
                return;
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
            sharedPreferenceUtils.getAccessToken();


            loader.setVisibility(View.VISIBLE);
            RestClient.Companion.get().claimReward(rewardCaptureInputModel).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    loader.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        success = false;
                        Toast.makeText(ClaimRewardsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    success = true;
                    successLayout.setVisibility(View.VISIBLE);
                    // The success text depends on rewardType; any type other than healthy_snacks
                    // or fitness_kit falls back to the diet plan text.
                    if (rewardType.equalsIgnoreCase("healthy_snacks"))
                        successMessage.setText(getResources().getString(R.string.healthy_snacks_reward_success));
                    else if (rewardType.equalsIgnoreCase("fitness_kit")) {
                        successMessage.setText(getResources().getString(R.string.fitness_kit_reward_success));
                    } else {
                        successMessage.setText(getResources().getString(R.string.diet_plan));
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    success = false;
                    Toast.makeText(ClaimRewardsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else{

            // rewardsId is always passed; requiredInfo, claimUrl and customerInfoApiType are
            // passed only when present.
            ClaimRewardsActivityFragment claimRewardsActivityFragment = new ClaimRewardsActivityFragment();
            Bundle bundle = new Bundle();
            if(requiredInfo != null) {
                bundle.putParcelable("requiredInfo", requiredInfo);
            }
            if(!claimUrl.isEmpty()) {
                bundle.putString("claimUrl", claimUrl);
            }
            if (!customerInfoApiType.isEmpty()){
                bundle.putString("customerInfoApiType",customerInfoApiType);
            }
            bundle.putInt("rewardsId", rewardId);
            claimRewardsActivityFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragement_container, claimRewardsActivityFragment, "ClaimRewardsActivityFragment")
                    .commit();
        }
    }

    /**
     * Shows the success panel with text chosen by the caller; it leaves success untouched, so back
     * still pops a step unless a claim or claimedReward has set it.
     */
    public void setSuccessMessageForRewards(String message){
        successLayout.setVisibility(View.VISIBLE);
        successMessage.setText(message);
    }

    /**
     * Submits the studio booking. It runs only when PreferedDateTime is current and returns at
     * least two values, the first used as the date and the second as the time.
     */
    private void claimPersonalTrainerAtStudio() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragement_container);

        if (fragment !=null && fragment instanceof PreferedDateTime) {
            PreferedDateTime preferedDateTime = (PreferedDateTime) fragment;
            List<String> data = preferedDateTime.getData();

            // Fewer than two values means the date or the time is missing; the fragment shows its
            // error and nothing is sent.
            if(data ==null || data.size() < 2) {
                preferedDateTime.showError();
                return;
            }
            RewardCaptureInputModel rewardCaptureInputModel = new RewardCaptureInputModel();
            rewardCaptureInputModel.setMyrewardId(String.valueOf(rewardId));
            rewardCaptureInputModel.setCustomerEmail(SharedPreferenceUtils.getInstance(this).getUserEmail());
            rewardCaptureInputModel.setCustomerName(SharedPreferenceUtils.getInstance(this).getUserName());
            rewardCaptureInputModel.setCustomerPhone(SharedPreferenceUtils.getInstance(this).getUserMob());
            rewardCaptureInputModel.setCustomerId(SharedPreferenceUtils.getInstance(this).getUserId()+"");
            rewardCaptureInputModel.setPreferredDate(data.get(0));
            rewardCaptureInputModel.setPreferredTime(data.get(1));
            String url = Constants.ROOT;
            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
            sharedPreferenceUtils.getAccessToken();
            loader.setVisibility(View.VISIBLE);

            RestClient.Companion.get().claimReward(rewardCaptureInputModel).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    loader.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        success = false;
                        Toast.makeText(ClaimRewardsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    successLayout.setVisibility(View.VISIBLE);
                    // finderName fills the placeholder in the studio success text.
                    successMessage.setText(String.format(getResources().getString(R.string.personal_trainer_studio_reward_success), finderName));
                    success = true;
                }

                @Override
                public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    success = false;
                    Toast.makeText(ClaimRewardsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }


    /**
     * Forward-button entry, with no meal selected.
     */
    private void healthyTiffinClaim() {
        healthyTiffinClaim(null);
    }

    /**
     * Advances the tiffin steps. Trace: on the first call page is 0, so the label is Next, forward
     * is shown and step 1 replaces the container. Forward while step 1 reports 1 requires its
     * search data, hides forward and adds step 2. bookMeal while step 2 reports 2 sets the label
     * to Submit, shows forward and adds step 3 holding the meal. Forward while step 3 reports 3
     * posts a temporary order and, on success, confirms it.
     */
    private void healthyTiffinClaim(com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult.Resultlist result) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragement_container);

        if (fragment !=null && fragment instanceof HealthyTiffinsClaim) {

            HealthyTiffinsClaim healthyTiffinsClaim = (HealthyTiffinsClaim) fragment;
            page = healthyTiffinsClaim.getPage();

            // Step 1's search data is required; if it is null, nothing advances.
            if (page == 1) {

                HealthyTiffinsClaimSearchInput data = healthyTiffinsClaim.getData();
                if (data == null) {
                    return;
                }
            }

            // Kept so that each new step starts from the data gathered so far.
            tiffinsClaimSearchInput = healthyTiffinsClaim.getData();
        }

        if (page < 2) {
            forward.setText("Next");
        } else {
            forward.setText("Submit");
        }

        // On step 2 forward is hidden; the next step is reached through bookMeal, which passes in
        // the chosen meal.
        if(page == 1) {
            forward.setVisibility(View.GONE);
        } else {
            forward.setVisibility(View.VISIBLE);
        }

        HealthyTiffinsClaim healthyTiffinsClaim = HealthyTiffinsClaim.newInstance(page + 1, tiffinsClaimSearchInput);
        if(result!=null){
            healthyTiffinsClaim.setResultlist(result);
        }

        if (page == 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragement_container, healthyTiffinsClaim, healthyTiffinsClaim.getTag())
                    .commit();
        }

        else if (page < 3) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragement_container, healthyTiffinsClaim, healthyTiffinsClaim.getTag())
                    .addToBackStack(null)
                    .commit();
        } else {


            Utilities.hideKeyboard(this);
            if (fragment !=null && fragment instanceof HealthyTiffinsClaim) {
                HealthyTiffinsClaim healthyTiffinsClaim1 = (HealthyTiffinsClaim) fragment;
                // getClaimData supplies the order payload; a null stops the submit before the
                // loader is shown.
                HealthyTiffinsTempOrderInput healthyTiffinsTempOrderInput = healthyTiffinsClaim1.getClaimData();

                if(healthyTiffinsTempOrderInput == null) {
                    return;
                }


                healthyTiffinsTempOrderInput.setMyrewardId(rewardId);

                String url = Constants.ROOT + "/generatetmporder?device_type=android&app_version=6.00";


                Gson gson = new Gson();



                String json = !(gson instanceof Gson) ? gson.toJson(healthyTiffinsTempOrderInput) : GsonInstrumentation.toJson(gson, healthyTiffinsTempOrderInput);
                System.out.println("JSON : " + json);


                loader.setVisibility(View.VISIBLE);
                // Two chained requests: the temporary order's id is sent to the confirmation
                // endpoint, whose success handler hides the loader. On failure here the loader is
                // hidden and success is left as it was.
                netHelper.post(url, healthyTiffinsTempOrderInput, GenerateTempModelOutput.class, object -> {


                    // The response's getOrder() must be non-null for the id to be read.
                    int id = object.getOrder().getId();

                    hitSuccessForHealthyTiffinClaim(id);

                    return Unit.INSTANCE;
                }, e -> {
                    loader.setVisibility(View.GONE);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    return Unit.INSTANCE;
                });
            }


        }
    }

    /**
     * Confirms the temporary order by posting its status and id, e.g.
     * {"status":"success","order_id":42} for id 42; on success the panel is shown with its current
     * text.
     */
    private void hitSuccessForHealthyTiffinClaim(int id) {
        String url = Constants.ROOT + "/storebooktrialhealthytiffin?device_type=android&app_version=6.00";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", "success");
        jsonObject.addProperty("order_id", Integer.valueOf(id));

        netHelper.post(url, jsonObject, JsonObject.class, object -> {

            Gson gson = new Gson();



            // Prints the response body as JSON.
            String json = !(gson instanceof Gson) ? gson.toJson(object) : GsonInstrumentation.toJson(gson, object);
            System.out.println(json);
            loader.setVisibility(View.GONE);
            success = true;
            successLayout.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }, e -> {
            loader.setVisibility(View.GONE);
            success = false;
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

            return Unit.INSTANCE;
        });
    }


    /**
     * Advances the at-home trainer steps, numbered 1 to 5. Trace: with page 0, step 1 replaces the
     * container and the label is Next. When the current step reports 3, its data is kept and step
     * 4 is added with the label Next; when it reports 4, step 5 is added with the label Claim;
     * when it reports 5, the claim is sent instead of adding a step.
     */
    private void personalTrainerAtHomeClaim() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragement_container);

        if (fragment !=null && fragment instanceof PersonalTrainerClaimFragment) {

            PersonalTrainerClaimFragment  personalTrainerClaimFragment = (PersonalTrainerClaimFragment) fragment;
            page = personalTrainerClaimFragment.getPage();

            // A null from getData keeps the user on the current step.
            PersonalTrainerAtHomeInput data = personalTrainerClaimFragment.getData();
            if (data == null) {
                return;
            }

            // getData is called a second time; its result becomes the payload passed to the next
            // step.
            trainerAtHomeInput = personalTrainerClaimFragment.getData();
        }

        if (page < 4) {
            forward.setText("Next");
        } else {
            forward.setText("Claim");
        }

        PersonalTrainerClaimFragment personalTrainerClaimFragment = PersonalTrainerClaimFragment.newInstance(page + 1, trainerAtHomeInput);

        // Step 1 replaces the container without a back stack entry; steps 2 to 5 are stacked, so
        // back returns one step at a time.
        if (page == 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragement_container, personalTrainerClaimFragment, personalTrainerClaimFragment.getTag())
                    .commit();
        } else if (page < 5) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragement_container, personalTrainerClaimFragment, personalTrainerClaimFragment.getTag())
                    .addToBackStack(null)
                    .commit();
        } else
            claimTheReward();

    }

    /**
     * Sends the gathered at-home payload, with capture type personal-trainer-page, through
     * claimPersonalTrainerAtHome; on success the panel shows the home trainer success text.
     */
    private void claimTheReward() {


        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
        sharedPreferenceUtils.getAccessToken();
        trainerAtHomeInput.setCaptureType("personal-trainer-page");





        Gson gson = new Gson();

        String json = !(gson instanceof Gson) ? gson.toJson(trainerAtHomeInput) : GsonInstrumentation.toJson(gson, trainerAtHomeInput);
        System.out.println("JSON : " + json);
        loader.setVisibility(View.VISIBLE);

        RestClient.Companion.get().claimPersonalTrainerAtHome(trainerAtHomeInput).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                loader.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    success = false;
                    Toast.makeText(ClaimRewardsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                successLayout.setVisibility(View.VISIBLE);
                successMessage.setText(getResources().getString(R.string.personal_trainer_home_reward_success));
                success = true;
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                success = false;
                loader.setVisibility(View.GONE);
                Toast.makeText(ClaimRewardsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow runs the same back logic; super is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // After a successful claim, back closes the whole screen with RESULT_OK rather than
        // unwinding the steps.
        if(success) {
            setResult(RESULT_OK);
            finish();
        } else {

            try {
                // Resets the label for the step being returned to; any exception is printed and
                // back still proceeds. super then pops a step, or finishes the activity when the
                // back stack is empty.
                forward.setText("Next");
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onBackPressed();
        }

    }

    @Override
    public void claimedReward(boolean isSuccess) {
        // Lets ClaimRewardsActivityFragment report its own claim outcome, so back then behaves as
        // it does after any other claim.
        success = isSuccess;
    }

    /**
     * Called from the tiffin results adapter with the chosen meal; re-enters the tiffin flow,
     * which adds the next step holding that meal.
     */
    @Override
    public void bookMeal(com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult.Resultlist result) {
        healthyTiffinClaim(result);
    }

    /**
     * Lets a hosted fragment show or hide the forward button.
     */
    @Override
    public void setForwardButtonVisibility(boolean visible) {
        if(visible) {
            forward.setVisibility(View.VISIBLE);
        } else{
            forward.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the nutrition store search adapter; re-enters the nutrition flow with the chosen
     * store.
     */
    @Override
    public void storeSelected(Resultlist result) {
        claimNutritionStoreFlow(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code, together with RESULT_OK, passes success on to this activity's
        // caller and closes it; super runs in every case.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == 12345) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
