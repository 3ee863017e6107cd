/*
 * Serves two claim steps chosen by the PAGE argument. Step 1 inflates the search layout, binds it
 * with ButterKnife and loads the nutritionists of the stored city. Any other value inflates the
 * form, fills the contact fields from the profile, and fills three spinners from fixed arrays. The
 * host sets the picked store with setResultlist before step 2's view is built and reads the claim
 * through getData, which returns null with a toast until the form is valid.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.NutritionStoreRewardClaimSearchAdapter;
import com.talrolio.fitternity.fragments.claimreward.NutritionStoreClaimInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Results;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Unit;

/**
 * Claiming a nutrition store reward: step 1 lists the nutritionists of the city to pick from
 * (the pick reaches the host through storeSelected), step 2 asks about the customer for the
 * chosen store.
 */
public class NutritionStoreClaim extends BaseFragment {

    /**
     * Fixed spinner choices; the selected text is sent as it reads here.
     */
    private static final String[] BODY = {"Slim", "Average", "Athletic", "Heavy"};
    private static final String[] GOALS = {"Weight loss", "Weight gain", "Muscle gain", "Stay fit"};
    private static final String[] INTENSITY = {"Light", "Moderate", "Intense"};

    @BindView(R.id.healthyTiffinClaimSearchRV)
    RecyclerView recyclerView;
    @BindView(R.id.loader_healthy)
    RelativeLayout loader;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.bodySpinner)
    Spinner bodySpinner;
    @BindView(R.id.goalSpinner)
    Spinner goalSpinner;
    @BindView(R.id.workoutSpinner)
    Spinner workoutSpinner;

    /**
     * Read from the PAGE argument in onCreateView; 1 is the search step, any other value the form.
     */
    private int page;
    private Resultlist resultlist;
    private OnNutritionStoreClaimFragmentInteractionListener listener;

    /**
     * The host takes the store picked on step 1.
     */
    public interface OnNutritionStoreClaimFragmentInteractionListener extends NutritionStoreRewardClaimSearchAdapter.NutritionSearchClaimListener {
    }

    public static NutritionStoreClaim newInstance(int page) {
        NutritionStoreClaim fragment = new NutritionStoreClaim();
        Bundle args = new Bundle();
        args.putInt("PAGE", page);
        fragment.setArguments(args);
        return fragment;
    }

    public int getPage() {
        return page;
    }

    public void setResultlist(Resultlist resultlist) {
        this.resultlist = resultlist;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with ClassCastException.
        listener = (OnNutritionStoreClaimFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults to step 1 if the argument is missing; the arguments themselves must exist.
        page = getArguments().getInt("PAGE", 1);
        View rootView = inflater.inflate(page == 1 ? R.layout.fragment_nutrition_store_claim_search : R.layout.fragment_nutrition_store_claim_form, container, false);
        ButterKnife.bind(this, rootView);
        if (page == 1) {
            // The heading is replaced by a no-results message if the search finds nothing.
            label.setText("Choose a nutrition store");
            search();
        } else {
            // Shows the picked store's title, or blank if setResultlist was not called before the
            // view was built.
            label.setText(resultlist != null ? resultlist.getObject().getTitle() : "");
            SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
            etName.setText(prefs.getUserName());
            etContact.setText(prefs.getUserMob());
            etEmail.setText(prefs.getUserEmail());
            // A Spinner selects its first entry when given an adapter, so getData always finds a
            // selected item.
            bodySpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, BODY));
            goalSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, GOALS));
            workoutSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, INTENSITY));
        }
        return rootView;
    }

    private void search() {
        NutritionStoreRewardClaimSearchAdapter adapter = new NutritionStoreRewardClaimSearchAdapter();
        // Picking a store goes straight to the host listener.
        adapter.setSearchClaimListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loader.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        // Body sent: category "dietitians-and-nutritionists" and a location object holding only
        // the stored city.
        body.addProperty("category", "dietitians-and-nutritionists");
        JsonObject location = new JsonObject();
        location.addProperty("city", SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity());
        body.add("location", location);
        String url = Constants.ROOT + "/search/getfinderresultsv2?device_type=android&app_version=6.00";
        new NetHelper(getActivity()).post(url, body, JsonObject.class, (response, throwable) -> {
            loader.setVisibility(View.GONE);
            // Results are added only when the call succeeded and "results" is a JSON object.
            if (throwable == null && response != null && response.has("results") && response.get("results").isJsonObject()) {
                adapter.add(new Gson().fromJson(response.get("results"), Results.class).getResultlist());
            }
            // A failed call and an empty result show the same message.
            if (adapter.getItemCount() == 0) {
                label.setText("No nutrition store in your city yet");
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The claim for the chosen store, or null (with the reason shown) while the form is not filled
     * in.
     */
    public NutritionStoreClaimInputModel getData() {
        // Requires a picked store, a name, a ten-digit phone, a valid email and an age of one to
        // three digits, so "0" passes and "1000" fails.
        if (resultlist == null || etName.getText().toString().trim().isEmpty() || !etContact.getText().toString().trim().matches("\\d{10}")
                || !android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches() || !etAge.getText().toString().trim().matches("\\d{1,3}")) {
            Toast.makeText(getActivity(), "Please enter your name, a 10 digit phone number, your email and age", Toast.LENGTH_SHORT).show();
            return null;
        }
        NutritionStoreClaimInputModel data = new NutritionStoreClaimInputModel();
        data.setCustomerName(etName.getText().toString().trim());
        data.setCustomerPhone(etContact.getText().toString().trim());
        data.setCustomerEmail(etEmail.getText().toString().trim());
        data.setAge(etAge.getText().toString().trim());
        data.setFinderName(resultlist.getObject().getTitle());
        data.setFinderId(String.valueOf(resultlist.getObject().getId()));
        // The city id is looked up by the stored city name in the stored map; a city missing from
        // the map sends a null id.
        Integer cityId = SharedPreferenceUtils.getInstance(getActivity()).getCityIdMap().get(SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity());
        data.setCityId(cityId != null ? String.valueOf(cityId) : null);
        // Each spinner's selected text from the fixed arrays is sent as is.
        data.setBodystructure(bodySpinner.getSelectedItem().toString());
        data.setFitnessgoal(goalSpinner.getSelectedItem().toString());
        data.setIntensity(workoutSpinner.getSelectedItem().toString());
        return data;
    }
}
