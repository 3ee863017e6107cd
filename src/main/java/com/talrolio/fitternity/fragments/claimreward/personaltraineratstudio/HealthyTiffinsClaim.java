/*
 * Serves three claim steps from one class, chosen by the PAGE argument. onCreateView picks the
 * layout for the step; on step 2 it runs the meal search, and on step 3 it fills the contact
 * fields and wires the start-date picker. The host reads step 1 through getData and step 3 through
 * getClaimData, and each returns null after a toast while entries are missing. The search input is
 * held by the instance made in newInstance and is also kept as Gson JSON in the arguments.
 * setResultlist must be called before step 3's view is built, for its label, and before
 * getClaimData.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.HealthyTiffinClaimSearchResultsAdapter;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.HealthyTiffinsClaimSearchInput;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.HealthyTiffinsTempOrderInput;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult.Resultlist;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult.Results;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

/**
 * Claiming a healthy tiffin reward: step 1 asks where to deliver and veg or non-veg, step 2 lists
 * the meals found (booking one reaches the host through bookMeal), step 3 asks who eats it,
 * where and from when.
 */
public class HealthyTiffinsClaim extends BaseFragment {

    /**
     * Step number from the PAGE argument: 1 search, 2 results, any other value details.
     */
    private int page;
    private HealthyTiffinsClaimSearchInput searchInput;
    private Resultlist resultlist;
    private OnHealthyTiffinClaimFragmentInteractionListener listener;
    private View rootView;
    /**
     * Chosen start date as yyyy-MM-dd text; null until picked, which getClaimData rejects.
     */
    private String startDate;

    /**
     * The host takes the meal booked on step 2.
     */
    public interface OnHealthyTiffinClaimFragmentInteractionListener extends HealthyTiffinClaimSearchResultsAdapter.BookMealListener {
    }

    public static HealthyTiffinsClaim newInstance(int page, HealthyTiffinsClaimSearchInput searchInput) {
        HealthyTiffinsClaim fragment = new HealthyTiffinsClaim();
        Bundle args = new Bundle();
        args.putInt("PAGE", page);
        // A null input becomes an empty one, so later steps always have an object, and it is also
        // saved as JSON so a restored fragment can rebuild it.
        fragment.searchInput = searchInput != null ? searchInput : new HealthyTiffinsClaimSearchInput();
        args.putString("SEARCH_INPUT", new Gson().toJson(fragment.searchInput));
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
        listener = (OnHealthyTiffinClaimFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults to step 1 if the argument is missing; the arguments themselves must exist.
        page = getArguments().getInt("PAGE", 1);
        // A recreated fragment has lost the field, so it is rebuilt from the JSON; Gson returns
        // null for a null string, which falls back to a fresh input.
        if (searchInput == null) {
            searchInput = new Gson().fromJson(getArguments().getString("SEARCH_INPUT"), HealthyTiffinsClaimSearchInput.class);
            if (searchInput == null) {
                searchInput = new HealthyTiffinsClaimSearchInput();
            }
        }
        // Page 2 gets the results layout; 3 or any other value except 1 gets the details layout.
        int layout = page == 1 ? R.layout.fragment_healthy_tiffin_claim_search : page == 2 ? R.layout.fragment_healthy_tiffin_claim_results : R.layout.fragment_healthy_tiffin_claim_details;
        rootView = inflater.inflate(layout, container, false);
        if (page == 2) {
            search();
        } else if (page == 3) {
            // Step 3 fills contact fields from the stored profile and labels the form with the
            // booked meal's name and vendor, or blank when no meal was set.
            SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
            text(R.id.etName).setText(prefs.getUserName());
            text(R.id.etContact).setText(prefs.getUserMob());
            text(R.id.etEmail).setText(prefs.getUserEmail());
            ((TextView) rootView.findViewById(R.id.label)).setText(resultlist != null ? resultlist.getObject().getName() + " - " + resultlist.getObject().getFindername() : "");
            rootView.findViewById(R.id.start_date).setOnClickListener(v -> pickStartDate());
        }
        return rootView;
    }

    /**
     * Looks up views in rootView, so it is valid only after onCreateView and only for ids in the
     * current step's layout.
     */
    private EditText text(int id) {
        return rootView.findViewById(id);
    }

    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    private void pickStartDate() {
        // Tomorrow is both the preselected day and the earliest day allowed.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // The picker's month is zero-based, hence month + 1; Locale.US keeps the digits ASCII,
            // giving four-digit year, two-digit month and two-digit day.
            startDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            ((TextView) rootView.findViewById(R.id.start_date)).setText(startDate);
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Today and earlier days cannot be picked.
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        dialog.show();
    }

    private void search() {
        HealthyTiffinClaimSearchResultsAdapter adapter = new HealthyTiffinClaimSearchResultsAdapter();
        // Booking a meal in the list goes straight to the host listener, not through this
        // fragment.
        adapter.setMealListener(listener);
        RecyclerView recyclerView = rootView.findViewById(R.id.healthyTiffinClaimSearchRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        View loader = rootView.findViewById(R.id.loader_healthy);
        loader.setVisibility(View.VISIBLE);
        // Body sent: category "healthy-tiffins", the food preference, and a location object with
        // the city and a one-element regions array holding the typed area.
        JsonObject body = new JsonObject();
        body.addProperty("category", "healthy-tiffins");
        body.addProperty("food_preference", searchInput.getFoodPreference());
        JsonObject location = new JsonObject();
        location.addProperty("city", searchInput.getCity());
        JsonArray regions = new JsonArray();
        regions.add(searchInput.getLocation());
        location.add("regions", regions);
        body.add("location", location);
        String url = Constants.ROOT + "/search/getfinderresultsv2?device_type=android&app_version=6.00";
        new NetHelper(getActivity()).post(url, body, JsonObject.class, (response, throwable) -> {
            loader.setVisibility(View.GONE);
            // Results are added only when the call succeeded and "results" is a JSON object;
            // anything else leaves the list empty.
            if (throwable == null && response != null && response.has("results") && response.get("results").isJsonObject()) {
                adapter.add(new Gson().fromJson(response.get("results"), Results.class).getResultlist());
            }
            // A failure and an empty result both show this toast, which is skipped once the
            // fragment has left its activity.
            if (adapter.getItemCount() == 0 && getActivity() != null) {
                Toast.makeText(getActivity(), "No meals deliver there yet", Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * On step 1 the search input with the entries written into it, or null (with the reason
     * shown) while they are missing; on later steps the input carried over.
     */
    public HealthyTiffinsClaimSearchInput getData() {
        // Only step 1 reads the form; other steps return the input as it was carried over.
        if (page == 1) {
            int checked = ((RadioGroup) rootView.findViewById(R.id.food_preference)).getCheckedRadioButtonId();
            // Both the area and a veg or non-veg choice are required.
            if (value(R.id.etLocation).isEmpty() || checked == View.NO_ID) {
                Toast.makeText(getActivity(), "Please enter your area and choose veg or non-veg", Toast.LENGTH_SHORT).show();
                return null;
            }
            // The city comes from the stored selection, not from the form.
            searchInput.setCity(SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity());
            searchInput.setLocation(value(R.id.etLocation));
            // Any checked id other than food_veg counts as non-veg.
            searchInput.setFoodPreference(checked == R.id.food_veg ? "veg" : "non-veg");
        }
        return searchInput;
    }

    /**
     * The order for the booked meal, or null (with the reason shown) while step 3 is not filled
     * in.
     */
    public HealthyTiffinsTempOrderInput getClaimData() {
        // Requires a booked meal, a name, a ten-digit contact, a valid email, an address, a
        // six-digit pin code and a start date; the landmark is optional. For example, pin "40001"
        // fails the six-digit check.
        if (resultlist == null || value(R.id.etName).isEmpty() || !value(R.id.etContact).matches("\\d{10}")
                || !android.util.Patterns.EMAIL_ADDRESS.matcher(value(R.id.etEmail)).matches()
                || value(R.id.etAddress).isEmpty() || !value(R.id.etPinCode).matches("\\d{6}") || startDate == null) {
            Toast.makeText(getActivity(), "Please fill in your details, address and the start date", Toast.LENGTH_SHORT).show();
            return null;
        }
        HealthyTiffinsTempOrderInput order = new HealthyTiffinsTempOrderInput();
        order.setFinderId(resultlist.getObject().getId());
        order.setServiceName(resultlist.getObject().getName());
        order.setCustomerName(value(R.id.etName));
        order.setCustomerPhone(value(R.id.etContact));
        order.setCustomerEmail(value(R.id.etEmail));
        // The landmark is passed even when empty.
        order.setCustomerAddress(new Address(value(R.id.etAddress), value(R.id.etLandMark), value(R.id.etPinCode)));
        order.setPreferredStartingDate(startDate);
        return order;
    }
}
