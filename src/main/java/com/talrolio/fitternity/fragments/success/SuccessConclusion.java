/*
 * Picks the conclusion to show, fills the message, email and phone views from it and wires taps on
 * them. It then sets the feedback button to replace this step with the feedback fragment. The
 * argument Bundle is read once and passed to feedback as is.
 */
package com.talrolio.fitternity.fragments.success;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.success.Conclusion;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Last step of the success page: the closing message with the support email and phone (each
 * opens its app) and a button to give feedback. The conclusion comes from the "conclusion"
 * argument or else from "SUCCESS_RESULT".
 */
public class SuccessConclusion extends BaseFragment {

    @BindView(R.id.conclusion_message) TextView conclusionMessage;
    @BindView(R.id.email_contact) TextView emailContact;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.feedback_button) Button feedbackButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_conclusion, container, false);
        ButterKnife.bind(this, view);
        // An empty Bundle stands in for missing arguments so the reads below need no null check,
        // and feedback then gets that empty Bundle.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        SuccessResponse result = arguments.getParcelable("SUCCESS_RESULT");
        Conclusion conclusion = arguments.getParcelable("conclusion");
        // A "conclusion" argument wins over the one inside SUCCESS_RESULT, which is used only as a
        // fallback.
        if (conclusion == null && result != null) conclusion = result.getConclusion();

        if (conclusion != null) {
            // Title and description share one text on two lines. Title "Thanks" with no
            // description gives "Thanks\n", and with no title the description stands alone.
            conclusionMessage.setText(conclusion.getTitle() == null ? conclusion.getDescription()
                    : conclusion.getTitle() + "\n" + (conclusion.getDescription() == null ? "" : conclusion.getDescription()));
            emailContact.setText(conclusion.getEmail());
            phone.setText(conclusion.getPhone());
            // These are copied into locals because conclusion is reassigned above, so the lambdas
            // below cannot capture it.
            String email = conclusion.getEmail();
            String number = conclusion.getPhone();
            // With no email or phone the view gets no click listener, so a tap does nothing.
            if (email != null)
                emailContact.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
            if (number != null)
                phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))));
        }
        // This is wired even when no conclusion was found.
        feedbackButton.setOnClickListener(v -> {
            Fragment feedback = new FitternityFeedback();
            feedback.setArguments(arguments);
            // Replaces this step inside its parent container and adds it to the back stack, so
            // Back returns to the conclusion.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), feedback, "FitternityFeedback").addToBackStack(null).commitAllowingStateLoss();
        });
        return view;
    }
}
