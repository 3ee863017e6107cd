/*
 * Shows the user's referral message and code, lets them share it through a system chooser, and
 * opens the referral terms in a dialog. On view creation it first draws from a JSON copy of the
 * last referral kept in shared preferences, if there is one, and then always asks the server for a
 * fresh copy. A successful answer is stored back and the screen is redrawn through setupUi. The
 * terms text is downloaded on the first tap and kept in termsConditions, so later taps open the
 * dialog with no request. The hosting activity must implement OnInteractionListener, which sets
 * the toolbar title on resume.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.Referral;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ReferAndEarnFragment extends BaseFragment {
    /**
     * Host activity, cast in onAttach; used only to set the toolbar title in onResume.
     */
    OnInteractionListener mListener;
    @BindView(R.id.artwork)
    ImageView artwork;
    @BindView(R.id.referral_message)
    TextView referralMessage;

    @BindView(R.id.code_label)
    TextView codeLabel;
    @BindView(R.id.refer_code)
    TextView referCode;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    @BindView(R.id.refer_btn)
    AppCompatButton referBtn;
    Unbinder unbinder;
    /**
     * Last referral read from the cache or the server, and null until one arrives; setupUi needs
     * it non-null because it reads the message, code and share texts from it.
     */
    private Referral referral;
    @BindView(R.id.scr_tag)
    ScrollView scroller;
    /**
     * Terms text kept after the first successful download; while it is null or empty, showTandC
     * requests it again.
     */
    private String termsConditions;
    /**
     * Colour and underline come from the font and u tags once Html.fromHtml renders this string in
     * setupUi.
     */
    String termsOfUsesText = "<font color=#f8a81b><u>How Referal Works</u></font>";
    @BindView(R.id.terms_of_uses)
    TextView termsOfUses;

    /**
     * Used both as the argument key for the terms text and as the tag the dialog is shown under.
     */
    public static final String TANDC = "TANDC";
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_refer_and_earn, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // JSON of the last stored referral, or null if none has been saved yet.
        String referCode = SharedPreferenceUtils.getInstance(getActivity()).getReferralCodeObject();
        if (referCode == null) {
            fetchReferral();
        } else {
            // The cached JSON is parsed so the screen can be drawn before the network answer
            // arrives.
            Gson gson = new Gson();
            if (!(gson instanceof Gson)) {
                referral = gson.fromJson(referCode, Referral.class);
            } else {
                referral = GsonInstrumentation.fromJson(gson, referCode, Referral.class);
            }
            setupUi();
        }
        // Runs even when the cache was used, so a stale code gets replaced; the cached content
        // stays visible meanwhile because referral is already non-null.
        fetchReferral();

    }

    /**
     * Called from the cache path and again after each successful fetch; every call sets the texts
     * again and replaces the earlier click listeners.
     */
    private void setupUi() {
        scroller.setVisibility(View.VISIBLE);
        // On API 24 and above the overload with flags is used, where 0 equals
        // FROM_HTML_MODE_LEGACY; older devices only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            referralMessage.setText(Html.fromHtml(referral.getMessage(), 0));
        } else {
            referralMessage.setText(Html.fromHtml(referral.getMessage()));
        }
        referCode.setText(referral.getReferralCode());
        // Shares plain text: the share message as the body and the email subject as the subject,
        // behind a chooser titled with R.string.choose.
        referBtn.setOnClickListener(view -> {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, referral.getShareMessage());
            i.putExtra(Intent.EXTRA_SUBJECT, referral.getEmailSubject());
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, getActivity().getResources().getText(R.string.choose)));
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsOfUses.setText(Html.fromHtml(termsOfUsesText, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        } else {
            termsOfUses.setText(Html.fromHtml(termsOfUsesText));
        }
        termsOfUses.setOnClickListener(view -> showTandC());
    }

    private void showTandC() {
        if (termsConditions == null || TextUtils.isEmpty(termsConditions)) {
            // The shimmer stays visible until the callback hides it, on both success and failure.
            showLoader();
            String url = Constants.ROOT + "/termsandconditions/referral?device_type=android" + "&app_version=6.00";
            Ion.with(getActivity())
                    .load("GET", url)
                    .addHeaders(Utilities.getDefaultHeaders(getActivity()))
                    .asString()
                    .setCallback((Exception e, String result) -> {
                        // Once the screen is left its views are unbound and nothing is shown.
                        if (getView() == null) return;
                        hideLoader();
                        // An exception or a null body leaves termsConditions unset, so the next
                        // tap tries the download again.
                        if (e == null && result != null) {
                            termsConditions = result;
                            showTandCDialog();
                        } else {
                            Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            showTandCDialog();
        }
    }

    /**
     * Hands the cached terms to a new TermsAndConditionsDialog under the TANDC key; showing it on
     * the child fragment manager ties the dialog to this fragment.
     */
    private void showTandCDialog() {
        Bundle bundle = new Bundle();
        bundle.putString(TANDC, termsConditions);
        TermsAndConditionsDialog termsAndConditionsDialog = new TermsAndConditionsDialog();
        termsAndConditionsDialog.setArguments(bundle);
        termsAndConditionsDialog.show(getChildFragmentManager(), TANDC);
    }

    /**
     * Hides the content while loading, unless it was already drawn from the cache. Only a response
     * with status 200 is cached and shown; any other outcome leaves the content as it was.
     */
    private void fetchReferral() {
        String fitToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        // With no access token the user sees a toast and the host activity is finished.
        if (fitToken == null || TextUtils.isEmpty(fitToken)) {
            Toast.makeText(getActivity(), "You must be logged in.", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
        // Content is hidden only when nothing was drawn from the cache, so a cached screen stays
        // in view during the refresh.
        if (referral == null) scroller.setVisibility(View.GONE);
        String url = Constants.ROOT + "/getreferralcode?device_type=android" + "&app_version=6.00";
        Ion.with(getActivity())
                .load("GET", url)
                .addHeaders(Utilities.getDefaultHeaders(getActivity()))
                .as(new TypeToken<Referral>() {
                })
                .setCallback((Exception e, Referral result) -> {
                    if (e == null) {
                        if (result != null && result.getStatus() == 200) {
                            SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
                            Gson gson = new Gson();
                            // The stored JSON is what onViewCreated reads on the next visit to
                            // draw the screen at once.
                            preferences.setReferralCodeObject(!(gson instanceof Gson) ? gson.toJson(result) : GsonInstrumentation.toJson(gson, result));
                            referral = result;
                            // The callback can arrive after the views are unbound and the fields
                            // set to null; an exception thrown by setupUi is then printed instead
                            // of escaping the callback.
                            try {
                                setupUi();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Fails at attach time, with a ClassCastException naming the context, when the host does not
     * implement OnInteractionListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText("Refer and Earn");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why both request callbacks check for a
        // detached view or catch errors from setupUi.
        unbinder.unbind();
    }

    /**
     * Implemented by the hosting activity so this screen can set the toolbar title.
     */
    public interface OnInteractionListener {
        void setUpToolbarText(String screenName);
    }

    /**
     * Hides and stops the shimmer that showTandC starts while the terms download.
     */
    private void hideLoader() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
    }

    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
    }
}
