/*
 * Collects a customer's delivery details for a reward claim. onCreate reads requiredInfo,
 * claimUrl, customerInfoApiType and rewardsId from the arguments and makes the presenter.
 * onCreateView prefills name, phone and email from the stored profile, shows whichever header and
 * size parts requiredInfo holds, and picks the submit control. getData checks the fields through
 * isValid and builds a RewardCaptureInputModel. The presenter answers through the Contract.View
 * methods; a success hides the form, hands the message to ClaimRewardsActivity and tells the
 * listener.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.ClaimRewardsActivity;
import com.talrolio.fitternity.adapters.fitsquad.SizesRecyclerViewAdapter;
import com.talrolio.fitternity.models.fitsquad.ClaimVoucherResponse;
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo;
import com.talrolio.fitternity.models.rewards.RewardCaptureInputModel;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;
import com.talrolio.fitternity.presenter.fitsquad.ClaimRewardsActivityFragmentContract;
import com.talrolio.fitternity.presenter.fitsquad.ClaimRewardsActivityFragmentPresenter;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The form of a reward that is sent to the customer (a kit or snacks): contact, delivery address
 * and, when the reward comes in sizes, a size. requiredInfo says which parts show. With a claimUrl
 * (FitSquad) the form's own submit button sends it and then claims the voucher; otherwise the
 * host's Forward button reads it through getData.
 */
public class ClaimRewardsActivityFragment extends BaseFragment implements ClaimRewardsActivityFragmentContract.View {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLandMark)
    EditText etLandMark;
    @BindView(R.id.etPinCode)
    EditText etPinCode;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.descTextView)
    TextView descTextView;
    @BindView(R.id.productImageView)
    ImageView productImageView;
    @BindView(R.id.sizesRecyclerView)
    RecyclerView sizesRecyclerView;
    @BindView(R.id.sizesHeader)
    TextView sizeHeaderTV;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.rewardsClaimMainLayout)
    RelativeLayout rewardsClaimMainLayout;

    /**
     * Made in onCreate with this view and the host activity; the only presenter call in this
     * fragment is claimVoucher.
     */
    ClaimRewardsActivityFragmentContract.Presenter presenter;
    String customerInfoApiType = "";
    /**
     * The chosen size, read again from sizesAdapter on every isValid call and sent as the tshirt
     * size; isValid treats an empty value as no choice.
     */
    String size = "";
    /**
     * Zero when the arguments lack it, since getInt defaults to 0; getData sends it as the
     * myreward id.
     */
    int rewardsId;
    /**
     * Empty rather than null when absent, so the isEmpty checks choose the submit path without a
     * null check.
     */
    private String claimUrl = "";
    private RequiredInfo requiredInfo;
    private ClaimRewardFragmentListener listener;
    private final SizesRecyclerViewAdapter sizesAdapter = new SizesRecyclerViewAdapter();

    /**
     * The host activity must implement this. onAttach casts the context to it, so a host that does
     * not implement it fails there with a ClassCastException.
     */
    public interface ClaimRewardFragmentListener {
        void claimedReward(boolean isSuccess);

        void setForwardButtonVisibility(boolean visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ClaimRewardFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            requiredInfo = args.getParcelable("requiredInfo");
            claimUrl = args.getString("claimUrl", "");
            customerInfoApiType = args.getString("customerInfoApiType", "");
            rewardsId = args.getInt("rewardsId");
        }
        presenter = new ClaimRewardsActivityFragmentPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_claim_rewards_activity, container, false);
        ButterKnife.bind(this, rootView);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
        // Prefilled from the stored profile each time the view is made; the user can still edit
        // these, and isValid checks the edited text.
        etName.setText(prefs.getUserName());
        etContact.setText(prefs.getUserMob());
        etEmail.setText(prefs.getUserEmail());
        showRequiredInfo();
        // Exactly one submit control shows: the host's Forward button when there is no claimUrl,
        // and the form's own button otherwise.
        if (claimUrl.isEmpty()) {
            submitButton.setVisibility(View.GONE);
            listener.setForwardButtonVisibility(true);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            listener.setForwardButtonVisibility(false);
            submitButton.setOnClickListener(new SubmitButtonClickListener(this));
        }
        return rootView;
    }

    private void showRequiredInfo() {
        // Sizes show only when requiredInfo has a size block whose data list is not empty; this
        // flag is worked out once and decides the last part.
        boolean hasSizes = requiredInfo != null && requiredInfo.getSize() != null && !requiredInfo.getSize().getData().isEmpty();
        if (requiredInfo != null && requiredInfo.getHeader() != null) {
            headerTextView.setText(requiredInfo.getHeader().getHeader());
            descTextView.setText(requiredInfo.getHeader().getText());
            // A missing or empty image URL leaves the image view untouched instead of starting a
            // load.
            if (!TextUtils.isEmpty(requiredInfo.getHeader().getImage())) {
                Picasso.get().load(requiredInfo.getHeader().getImage()).into(productImageView);
            }
        } else {
            // Without a header block, the header, description and image all leave the layout.
            headerTextView.setVisibility(View.GONE);
            descTextView.setVisibility(View.GONE);
            productImageView.setVisibility(View.GONE);
        }
        if (hasSizes) {
            sizeHeaderTV.setText(requiredInfo.getSize().getHeader());
            sizesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The size list is copied into a new ArrayList before it reaches the adapter.
            sizesAdapter.setData(new ArrayList<>(requiredInfo.getSize().getData()));
            sizesRecyclerView.setAdapter(sizesAdapter);
        } else {
            sizeHeaderTV.setVisibility(View.GONE);
            sizesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every empty or wrong field; true only when all are right and, if sizes show, one is
     * chosen.
     */
    boolean isValid() {
        // size is read before any check, so getData sends the same value that isValid judged.
        size = sizesAdapter.getSize();
        // Every check runs even after one fails, so all wrong fields are marked at once.
        boolean valid = true;
        // Name and address need only some non-blank text; the landmark is never checked and may
        // stay empty.
        for (EditText field : new EditText[]{etName, etAddress}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Required");
                valid = false;
            }
        }
        // The phone must be exactly ten digits after trimming: "01234 56789" fails because of the
        // space, and "0123456789" passes.
        if (!etContact.getText().toString().trim().matches("\\d{10}")) {
            etContact.setError("Enter a 10 digit number");
            valid = false;
        }
        // The email is checked against the platform's EMAIL_ADDRESS pattern, on the trimmed text.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            etEmail.setError("Enter a valid email");
            valid = false;
        }
        // The pin code must be exactly six digits; for example, a five-digit "12345" fails.
        if (!etPinCode.getText().toString().trim().matches("\\d{6}")) {
            etPinCode.setError("Enter a 6 digit pin code");
            valid = false;
        }
        // The size check runs only while the size list is on screen, which showRequiredInfo
        // decides.
        if (sizesRecyclerView.getVisibility() == View.VISIBLE && size.isEmpty()) {
            Toast.makeText(getActivity(), "Please choose a size", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    /**
     * The claim as the host sends it, or null while the form is not filled in right.
     */
    public RewardCaptureInputModel getData() {
        // A null return tells the caller the form needs fixing; the errors are already shown on
        // the fields.
        if (!isValid()) {
            return null;
        }
        RewardCaptureInputModel model = new RewardCaptureInputModel();
        model.setMyrewardId(String.valueOf(rewardsId));
        // The customer id comes from stored preferences, not from the form.
        model.setCustomerId(String.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getUserId()));
        model.setCustomerName(etName.getText().toString().trim());
        model.setCustomerPhone(etContact.getText().toString().trim());
        model.setCustomerEmail(etEmail.getText().toString().trim());
        // Address, landmark and pin code go together into one Address, and the landmark may be
        // empty.
        model.setCustomerAddress(new Address(etAddress.getText().toString().trim(), etLandMark.getText().toString().trim(), etPinCode.getText().toString().trim()));
        // size holds the value isValid has just read; it is empty when no sizes show.
        model.setTshirtSize(size);
        return model;
    }

    @Override
    public void showDataOnSubmitButtonSuccess(boolean isSuccess, @NonNull String succesMessage) {
        // A failed submit gets the generic toast, since showError receives no throwable. A
        // successful one goes on to claim the voucher when there is a claimUrl, and otherwise ends
        // at once.
        if (!isSuccess) {
            showError(null);
        } else if (!claimUrl.isEmpty()) {
            presenter.claimVoucher(claimUrl);
        } else {
            showSuccess(succesMessage);
        }
    }

    @Override
    public void showError(Throwable error) {
        // Uses a fixed message when there is no error or the error carries no message.
        Toast.makeText(getActivity(), error != null && error.getMessage() != null ? error.getMessage() : "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void claimVoucherSuccess(@NonNull ClaimVoucherResponse result) {
        showSuccess(result.getMessage());
    }

    @Override
    public void showClaimVoucherError(@NonNull String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    private void showSuccess(String message) {
        // The form is hidden before the host shows the message; the host must be a
        // ClaimRewardsActivity, or the cast throws.
        rewardsClaimMainLayout.setVisibility(View.GONE);
        ((ClaimRewardsActivity) getActivity()).setSuccessMessageForRewards(message);
        // claimedReward is only ever called with true here; failures reach the user only as
        // toasts.
        listener.claimedReward(true);
    }
}
