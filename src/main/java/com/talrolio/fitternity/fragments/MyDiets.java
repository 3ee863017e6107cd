/*
 * Fetches the customer's diet plan as JSON through NetHelper each time the view is created, and
 * covers the screen with a shimmer until the answer comes. The callback then takes one of two
 * paths. It either fills the text views and the web view from the answer's "data" object, or it
 * fills the no-data panel with whatever message it has. The host activity must implement
 * OnFragmentInteractionListener, which onAttach checks, and it gets the toolbar title on every
 * resume. The chat button passes the "diet_queries" key to Utilities.showChat.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.supercharge.shimmerlayout.ShimmerLayout;

import kotlin.Unit;

/**
 * The customer's diet plan: its name, dates, goal and the plan itself (HTML, shown in the web
 * view), with a chat to the dietitian. A failed or empty answer shows the no-data panel.
 */
public class MyDiets extends BaseFragment {

    @BindView(R.id.diet_plan_name)
    TextView dietPlanName;
    @BindView(R.id.diet_message)
    TextView dietMessage;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.goal)
    TextView goal;
    @BindView(R.id.diet_description)
    TextView dietDescription;
    @BindView(R.id.chat_dietitian)
    MaterialButton chat;
    /**
     * Panel shown by showNoData. imageForDialog, textForDialog and messageForDialog sit inside it
     * and are written only in showNoData.
     */
    @BindView(R.id.no_internet)
    RelativeLayout noInternet;
    @BindView(R.id.shimmerLayout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    /**
     * Renders the plan's HTML description as a page; showPlan loads it even when the description
     * is empty.
     */
    @BindView(R.id.diet_description_web)
    WebView dietDescriptionWeb;
    /**
     * Wraps the plan views and stays hidden until showPlan makes it visible.
     */
    @BindView(R.id.content_scroller)
    ScrollView contentScroller;

    /**
     * Set in onAttach, which throws when the host does not implement the interface.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_diets, container, false);
        // Binding must come before the chat listener and loadDietPlan, because both use the bound
        // views.
        ButterKnife.bind(this, rootView);
        chat.setOnClickListener(v -> Utilities.showChat(getActivity(), "diet_queries"));
        // Runs each time the view is created, so a view that is built again fetches the plan
        // again.
        loadDietPlan();
        return rootView;
    }

    private void loadDietPlan() {
        // Both result panels are hidden first, so a second load never shows the earlier outcome
        // behind the shimmer.
        contentScroller.setVisibility(View.GONE);
        noInternet.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        String url = Constants.ROOT + "/customer/dietplan?device_type=android&app_version=6.00";
        // The callback's type is a Kotlin function that returns Unit, which is why the lambda ends
        // with Unit.INSTANCE.
        new NetHelper(getActivity()).get(url, JsonObject.class, (response, throwable) -> {
            // The shimmer is stopped before the branch, so it ends on success and on failure
            // alike.
            shimmerLayout.stopShimmerAnimation();
            shimmerLayout.setVisibility(View.GONE);
            // Any answer whose "data" is not a JSON object counts as no plan. The message comes
            // from the error, else from the answer's "message", else it is empty. For example,
            // {"message":"No active plan"} with no "data" shows "No active plan", and a null
            // answer with no error shows an empty line.
            if (throwable != null || response == null || !response.has("data") || !response.get("data").isJsonObject()) {
                showNoData(throwable != null ? throwable.getMessage() : response != null ? text(response, "message") : "");
            } else {
                showPlan(response.getAsJsonObject("data"));
            }
            return Unit.INSTANCE;
        });
    }

    private void showPlan(JsonObject plan) {
        contentScroller.setVisibility(View.VISIBLE);
        dietPlanName.setText(text(plan, "name"));
        dietMessage.setText(text(plan, "message"));
        startDate.setText(text(plan, "start_date"));
        expiryDate.setText(text(plan, "end_date"));
        goal.setText(text(plan, "goal"));
        // A missing or null description becomes "", which hides dietDescription and loads an empty
        // page into the web view.
        String description = text(plan, "description");
        dietDescription.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);
        // The HTML is rendered from the string itself, with no base URL.
        dietDescriptionWeb.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
    }

    private void showNoData(String message) {
        noInternet.setVisibility(View.VISIBLE);
        imageForDialog.setImageResource(R.drawable.logo);
        textForDialog.setText("No diet plan yet");
        messageForDialog.setText(message);
    }

    /**
     * Reads a key as text: a missing key or JSON null gives "", and a number such as 30 comes back
     * as "30".
     */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText("My Diet Plan");
        }
    }
}
