/*
 * Bottom sheet that offers three choices before a call, and each button closes the sheet first.
 * Book online tells the InterruptListener, proceed passes it the phone number given to
 * newInstance, and chat opens a chat. The listener lives only in a field set by setListener, so a
 * host must set it again on a recreated dialog; without it, the two listener buttons just close
 * the sheet.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asked before calling a vendor: book online instead, go on to call the vendor, or chat with us.
 */
public class InterruptDialog extends BottomSheetDialogFragment {

    /**
     * Argument key for the phone number stored by newInstance and read back in onViewCreated.
     */
    public static final String PHONE = "PHONE";

    public interface InterruptListener {
        void onBookOnline();

        void onProceedToCall(String number);
    }

    Unbinder unbinder;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.book_online)
    Button bookOnline;
    @BindView(R.id.proceed_call)
    ImageView proceedToCall;
    @BindView(R.id.chat_with_us)
    ImageView chatWithUs;
    @BindView(R.id.message)
    TextView messageText;

    private InterruptListener listener;

    public static InterruptDialog newInstance(String phone) {
        InterruptDialog dialog = new InterruptDialog();
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(InterruptListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_interrupt, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the dialog was built without arguments, and onProceedToCall then receives
        // null.
        String phone = getArguments() != null ? getArguments().getString(PHONE) : null;
        // Title and message are set in code, replacing any text in the layout.
        title.setText("Before you call");
        messageText.setText("Book online for the best price, or chat with us for any help.");
        bookOnline.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onBookOnline();
        });
        proceedToCall.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onProceedToCall(phone);
        });
        chatWithUs.setOnClickListener(v -> {
            dismiss();
            // Chat needs no listener; it is opened from the button's own context with the tag
            // "booking_queries".
            Utilities.showChat(v.getContext(), "booking_queries");
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
