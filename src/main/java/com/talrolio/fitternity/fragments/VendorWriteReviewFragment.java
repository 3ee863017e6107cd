/*
 * Lets a customer review a vendor with an overall star rating, free-text feedback and one star
 * rating per detail category. The categories come from the fragment arguments; if none were
 * passed, they are fetched with a GET request once the view exists. Each category gets an inflated
 * row, and its rating is mirrored by index into a parallel string list. Submitting validates the
 * input, builds an AddReviewInputModel and hands it to ApiManager. The result comes back
 * asynchronously as a ReviewAdded event on the EventBus, so the fragment registers on attach and
 * unregisters on detach. The host activity must implement OnFragmentInteractionListener.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.ReviewAdded;
import com.talrolio.fitternity.event.WriteReviewCallbackEvent;
import com.talrolio.fitternity.models.AddReviewInputModel;
import com.talrolio.fitternity.models.RatingDetais;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.HtmlTagHandler;
import com.talrolio.fitternity.utils.NetworkUtil;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VendorWriteReviewFragment extends BaseFragment {

    @BindView(R.id.llRatings)
    LinearLayout mDetailRatingView;

    @BindView(R.id.rbOverAllRating)
    RatingBar mOverallRating;

    @BindView(R.id.etPleaseReview)
    EditText mFeedBack;

    @BindView(R.id.submit_button)
    Button mSubmitReview;

    @BindView(R.id.tv_vendor_detail_address)
    TextView vendorAddress;

    @BindView(R.id.tv_vendor_detail_name)
    TextView vendorName;

    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * Kept from onCreateView so that the asynchronous category fetch can inflate rating rows later
     * with the same inflater and parent.
     */
    private LayoutInflater inflator;
    private ViewGroup container;
    // argument key for the detail rating list
    private static final String DETAIL_RATING = "param1";

    /**
     * Names of the detail rating categories, taken from the arguments or from the server. A null
     * or empty list triggers the server fetch in onViewCreated.
     */
    private List<String> mDetailRating;

    private OnFragmentInteractionListener mListener;
    /**
     * Set only by the overall RatingBar listener. It stays 0 until the user rates, and submission
     * rejects a value of 0.
     */
    private float ratedValue;
    private String mVendorAddress;
    private String customerId;
    private String mVendorId;
    private String mVendorName;
    /**
     * Zero when no order id was passed, because getInt defaults to 0. callApiAddReview sends null
     * in that case.
     */
    private int orderId;
    private String notificationId;

    private EventBus bus = EventBus.getDefault();
    /**
     * Runs parallel to mDetailRating: entry i holds the rating string for category i. Each entry
     * starts at "0" until its bar changes, and the list is sent as the detail rating array.
     */
    private List<String> ratingList = new ArrayList<>();

    public VendorWriteReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment without an order id or notification id. param1 is cast to ArrayList, so
     * it must be an ArrayList or null. param2 is the vendor id, used both for the category fetch
     * and for the review.
     */
    public static VendorWriteReviewFragment newInstance(List<String> param1, String param2, String vendorName, String vendorAddress) {
        VendorWriteReviewFragment fragment = new VendorWriteReviewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(DETAIL_RATING, (ArrayList<String>) param1);
        args.putString(Constants.VENDOR_ID, param2);
        args.putString(Constants.VENDOR_NAME, vendorName);
        args.putString(Constants.VENDOR_ADDRESS, vendorAddress);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, but also stores the order and notification ids. putInt unboxes
     * orderId, so a null orderId throws a NullPointerException here.
     */
    public static VendorWriteReviewFragment newInstance(List<String> param1, String param2, String vendorName, String vendorAddress, Integer orderId, String notificationId) {
        VendorWriteReviewFragment fragment = new VendorWriteReviewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(DETAIL_RATING, (ArrayList<String>) param1);
        args.putString(Constants.VENDOR_ID, param2);
        args.putString(Constants.VENDOR_NAME, vendorName);
        args.putString(Constants.VENDOR_ADDRESS, vendorAddress);
        args.putInt("ORDER_ID", orderId);
        args.putString("NOTIFICATION_ID", notificationId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDetailRating = getArguments().getStringArrayList(DETAIL_RATING);
            mVendorId = getArguments().getString(Constants.VENDOR_ID);
            mVendorName = getArguments().getString(Constants.VENDOR_NAME);
            mVendorAddress = getArguments().getString(Constants.VENDOR_ADDRESS);
            orderId = getArguments().getInt("ORDER_ID");
            notificationId = getArguments().getString("NOTIFICATION_ID");
        }
        // The customer id comes from shared preferences, not from the arguments, and is turned
        // into a string for the review request.
        final SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(getActivity());
        customerId = String.valueOf(instance.getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        inflator = inflater;
        this.container = container;

        View view = inflater.inflate(R.layout.fragment_write_review, container, false);
        ButterKnife.bind(this, view);
        // if any detail rating, add to view
        if (mDetailRating != null && mDetailRating.size() > 0) {
            addRatings(inflater, container);
        }

        this.vendorName.setText(mVendorName);
        // The address may contain HTML. It is parsed with the custom tag handler and flattened to
        // trimmed plain text, which drops any styling.
        vendorAddress.setText(Html.fromHtml(mVendorAddress, null, new HtmlTagHandler()).toString().trim());
        this.mOverallRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                mOverallRating.setRating(rating);
                ratedValue = rating;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // if detail rating not available fetch it from server
        if (mDetailRating == null || mDetailRating.size() == 0) {
            // Categories are requested for this vendor only. The request runs after the view
            // exists because the callback adds rows into mDetailRatingView.
            String url = Constants.ROOT + "/getdetailrating?device_type=android&app_version=6.00&finder_id=" + mVendorId;

            Ion.with(getActivity())
                    .load("GET", url)
                    .addHeaders(Utilities.getDefaultHeaders(getActivity()))
                    .as(new TypeToken<RatingDetais>() {
                    })
                    .setCallback((e, result) -> {
                        // Success needs no exception, a parsed body and a status of 200. Anything
                        // else, including a body with a different status, goes to the error
                        // branch.
                        if (e == null && result != null && result.getStatus().longValue() == 200L) {
                            mDetailRating = result.getDetailRating();
                            addRatings(inflator, container);
                        } else {
                            Log.d(getClass().getSimpleName(), "onViewCreated: error" + String.valueOf(e));
                            // The request may finish after the fragment has left its activity, so
                            // the toast is shown only while an activity is attached.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener is set in onAttachToContext, so the host toolbar shows the review title every
        // time this fragment resumes.
        mListener.setUpToolbarText("Review");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened for the feedback field when the fragment goes to the
        // background.
        Utilities.hideKeyboard(getActivity());

    }

    /**
     * Inflates one row per category into mDetailRatingView and rebuilds ratingList with one "0"
     * per category, in the same order. Each RatingBar carries its index as its tag so its listener
     * updates the matching entry.
     */
    private void addRatings(LayoutInflater inflater, ViewGroup container) {
        if (mDetailRating == null) {
            return;
        }

        // Cleared first so ratingList never keeps entries from an earlier category list.
        ratingList.clear();
        for (int i = 0; i < mDetailRating.size(); i++) {
            ratingList.add("0");
            View v = inflater.inflate(R.layout.rating_item, container, false);
            TextView txtCategory = v.findViewById(R.id.tvCategory);
            txtCategory.setText(mDetailRating.get(i));
            final RatingBar ratingBar = v.findViewById(R.id.reviewer_rating);
            ratingBar.setTag(new Integer(i));
            mDetailRatingView.addView(v);
            // last item
            if (i == mDetailRating.size() - 1) {
                View dummy = v.findViewById(R.id.dummyView);
                dummy.setVisibility(View.GONE);
                txtCategory.setPadding(0, 0, 0, 10);
            }
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {
                    // Finds the entry by comparing the loop index with the tag's hashCode. An
                    // Integer's hashCode is its value, so a bar tagged 2 updates ratingList[2],
                    // for example to "3.5".
                    for (int i = 0; i < mDetailRating.size(); i++) {
                        if (i == ratingBar.getTag().hashCode()) {
                            ratingList.set(i, String.valueOf(ratingBar.getRating()));
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Deprecated in API 23.
     * Here for the sake of API 22 (and lower) devices; also registers with the event bus.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before API 23 the platform calls only this overload, so the listener lookup must happen
        // here. On newer versions onAttach(Context) has already done it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
        // The check stops a repeated attach from registering this subscriber twice. bus is the
        // same default instance that is checked.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }

    }

    /**
     * Takes the interaction listener from the attached activity.
     */
    protected void onAttachToContext(Context context) {
        // Throws a ClassCastException naming the activity if it does not implement
        // OnFragmentInteractionListener.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Unregisters this fragment so ReviewAdded events posted after detach no longer reach it.
        bus.unregister(this);
    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    /**
     * The checks run in order and stop at the first failure: non-empty feedback, an overall rating
     * above zero, at least one detail rating above zero, then network availability. The review is
     * sent only when all of them pass.
     */
    @OnClick(R.id.submit_button)
    public void onSubmitButtonClick() {
        if (mFeedBack.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.review_desc), Toast.LENGTH_LONG).show();
            mFeedBack.requestFocus();
        } else if (this.ratedValue <= 0) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.review_overall_rating_require), Toast.LENGTH_LONG).show();
            mOverallRating.requestFocus();
        } else if (!checkSecondaryRating()) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.review_detail_rating_require), Toast.LENGTH_LONG).show();
            mDetailRatingView.requestFocus();
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
            callApiAddReview();
        } else {
            Utilities.showDialog(getActivity(), getActivity().getResources().getString(R.string.internet_error));

        }
    }

    /**
     * Returns true as soon as one category rating is above zero; for ["0", "2.5"] the second entry
     * passes. An empty ratingList, for example when categories never loaded, returns false and
     * keeps submission blocked.
     */
    private boolean checkSecondaryRating() {
        for (String aRatingList : ratingList) {
            if (Float.compare(0, Float.valueOf(aRatingList)) < 0) {
                return true;
            }
        }
        return false;
    }

    private void callApiAddReview() {
        // The loader stays visible until onEvent receives the ReviewAdded result.
        loader.setVisibility(View.VISIBLE);
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(getActivity());
        String token = instance.getAccessToken();
        // The overall rating is truncated to an int through a string and a double, so 3.5 stars is
        // sent as 3. An orderId of 0 is sent as null, and the fourth argument is always null.
        AddReviewInputModel addReviewInputModel = new AddReviewInputModel(customerId, mFeedBack.getText().toString(), mVendorId, null, ratingList.toArray(new String[ratingList.size()]), Double.valueOf(String.valueOf(this.ratedValue)).intValue(), orderId == 0 ? null : orderId, notificationId);
        ApiManager.getInstance(getActivity());
        ApiManager.addReviewRating(addReviewInputModel, token);
    }

    // EventBus callback for the add review response
    @SuppressWarnings("unused")
    public void onEvent(ReviewAdded mEvent) {
        loader.setVisibility(View.GONE);
        if (mEvent.isSuccess()) {

            Toast.makeText(getActivity(), mEvent.getReviewMsg(), Toast.LENGTH_LONG).show();
            // On success, other subscribers are told that a review was written. The fragment is
            // then popped, and the host activity returns RESULT_OK and finishes.
            EventBus.getDefault().post(new WriteReviewCallbackEvent(true));
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

        } else {
            Toast.makeText(getActivity(), mEvent.getReviewMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
