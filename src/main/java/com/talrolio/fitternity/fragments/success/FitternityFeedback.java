/*
 * Shows a row of five tappable stars and, for low ratings, a card of reasons. RatingAdapter and
 * ReasonsAdapter read the fragment's rating and reason fields when binding, and their clicks
 * change those fields and rebind every item. rate decides whether the reasons card appears, and
 * submit includes the reason and message only while the card is visible. Submit posts the JSON
 * body through NetHelper, keeps the loader up until the reply, then shows the thank-you layout or
 * an error toast.
 */
package com.talrolio.fitternity.fragments.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import kotlin.Unit;

/**
 * Asks the customer to rate the booking from 1 to 5. A rating at or below the feedback's
 * threshold also asks for a reason (one of the feedback's reasons, or typed). Submit sends it
 * to the customer feedback endpoint and shows the thank-you. The feedback comes from
 * "SUCCESS_RESULT", or else from the "feedback" argument of a pass booking.
 */
public class FitternityFeedback extends BaseFragment {

    /**
     * The star row always has this many items, and tapping the item at position p gives a rating
     * of p + 1.
     */
    private static final int STARS = 5;

    @BindView(R.id.rating_recycler) RecyclerView ratingRecycler;
    @BindView(R.id.reasons_header) TextView reasonsHeader;
    @BindView(R.id.options_recycler) RecyclerView optionsRecycler;
    @BindView(R.id.reason_text) EditText reasonText;
    @BindView(R.id.reasons_card) CardView reasonsCard;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.loader) RelativeLayout loader;
    @BindView(R.id.scroller) NestedScrollView scroller;
    @BindView(R.id.feedback_success_layout) LinearLayout feedbackSuccessLayout;
    @BindView(R.id.success_thumbs_image) ImageView successThumbsImage;
    @BindView(R.id.success_header) TextView successHeader;
    @BindView(R.id.success_salutation) TextView successSalutation;
    @BindView(R.id.seperator) View seperator;
    @BindView(R.id.success_message) TextView successMessage;

    private SuccessResponse result;
    /**
     * Filled once in onCreateView from one of the two feedback sources, and read by ReasonsAdapter
     * by position.
     */
    private final List<String> reasons = new ArrayList<>();
    /**
     * Stays null when neither source has feedback; rate then never shows the reasons card.
     */
    private Integer threshold;
    /**
     * Zero means no star chosen yet, and submit refuses to send it.
     */
    private int rating = 0;
    /**
     * Null until a reason row is tapped; the tapped row's text is stored, and it is compared by
     * equals when rows are bound.
     */
    private String reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitternity_feedback, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            result = getArguments().getParcelable("SUCCESS_RESULT");
            com.talrolio.fitternity.models.passes.success.Feedback passFeedback = getArguments().getParcelable("feedback");
            // SUCCESS_RESULT's feedback comes first; the pass feedback is read only when that is
            // missing.
            if (result != null && result.getFeedback() != null) {
                threshold = result.getFeedback().getThresholdValue();
                if (result.getFeedback().getReason() != null) reasons.addAll(result.getFeedback().getReason());
            } else if (passFeedback != null) {
                threshold = passFeedback.getThresholdValue();
                if (passFeedback.getReason() != null) reasons.addAll(passFeedback.getReason());
            }
        }
        // Both start hidden: reasons appear after a low rating, and the thank-you after a
        // successful post.
        reasonsCard.setVisibility(View.GONE);
        feedbackSuccessLayout.setVisibility(View.GONE);

        ratingRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratingRecycler.setAdapter(new RatingAdapter());
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsRecycler.setAdapter(new ReasonsAdapter());
        submit.setOnClickListener(v -> submit());
        return view;
    }

    /**
     * Repaints the stars and shows the reasons at or below the threshold. With a threshold of 3,
     * tapping the second star gives 2 and shows the card, and the fourth gives 4 and hides it.
     */
    private void rate(int stars) {
        rating = stars;
        ratingRecycler.getAdapter().notifyDataSetChanged();
        reasonsCard.setVisibility(threshold != null && stars <= threshold ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        // The toast fires only when no star has been tapped since the view was created.
        if (rating == 0) {
            Toast.makeText(getContext(), "Please rate your experience", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("rating", rating);
        // The card's visibility stands for "rating at or below threshold", so a high rating sends
        // no reason or message even if one was picked earlier.
        if (reasonsCard.getVisibility() == View.VISIBLE) {
            body.addProperty("reason", reason);
            body.addProperty("message", reasonText.getText().toString().trim());
        }
        // The id and type are taken only from SUCCESS_RESULT, so the pass feedback route sends
        // just the rating and reason fields.
        if (result != null) {
            body.addProperty("id", result.getId());
            body.addProperty("type", result.getType());
        }
        // The loader covers the form and submit stays disabled until the callback, so only one
        // post is in flight at a time.
        loader.setVisibility(View.VISIBLE);
        submit.setEnabled(false);
        new NetHelper(getContext()).post(Constants.ROOT + "/feedbackfromcustomer?device_type=android&app_version=6.00", body, JsonObject.class, (response, error) -> {
            // The loader and button are restored on both outcomes; on an error the form stays so
            // the user can retry.
            loader.setVisibility(View.GONE);
            submit.setEnabled(true);
            if (error != null) {
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            } else {
                scroller.setVisibility(View.GONE);
                feedbackSuccessLayout.setVisibility(View.VISIBLE);
                successHeader.setText("Thank you");
                successMessage.setText("Your feedback helps us serve you better.");
            }
            return Unit.INSTANCE;
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rate_value) ImageView rateValueIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ReasonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reasons) RadioButton reasons;

        ReasonsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilt in full on every rating change through notifyDataSetChanged in rate.
     */
    private class RatingAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_rating_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Stars before the current rating are active: with a rating of 3, positions 0, 1 and 2
            // are lit and 3 and 4 are not.
            holder.rateValueIv.setImageResource(position < rating ? R.drawable.rating_active_icon : R.drawable.rating_inactive_icon);
            // The position is fixed when the item is bound, and the item is rebound after each
            // change since rate calls notifyDataSetChanged.
            holder.itemView.setOnClickListener(v -> rate(position + 1));
        }

        @Override
        public int getItemCount() {
            return STARS;
        }
    }

    private class ReasonsAdapter extends RecyclerView.Adapter<ReasonsViewHolder> {
        @NonNull
        @Override
        public ReasonsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReasonsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_reason_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonsViewHolder holder, int position) {
            String item = FitternityFeedback.this.reasons.get(position);
            holder.reasons.setText(item);
            // Only the row whose text equals the chosen reason is checked, so the rows act as one
            // radio group across the list.
            holder.reasons.setChecked(item.equals(reason));
            holder.reasons.setOnClickListener(v -> {
                // Storing the choice and rebinding every row unchecks the row chosen before.
                reason = item;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return FitternityFeedback.this.reasons.size();
        }
    }
}
