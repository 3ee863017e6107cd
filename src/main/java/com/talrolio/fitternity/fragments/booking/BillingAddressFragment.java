/*
 * Takes the billing address and the date and time to collect the cash for a cash-on-delivery
 * booking. The ModelToBook from the arguments supplies the amount shown and receives the address,
 * pickup date and time, and the payment mode "cod". It is posted to its own url, or to
 * /transaction/capture when it has none. A status of 200 stores the returned order id and opens
 * Success with the booking, finishing the host activity.
 */
package com.talrolio.fitternity.fragments.booking;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import kotlin.Unit;

/**
 * Cash on delivery: takes the billing address and the date and time to collect the cash, then
 * captures the order ("TO_BOOK", posted to its url, the transaction capture by default) with
 * payment mode "cod" and opens the success page.
 */
public class BillingAddressFragment extends BaseFragment {

    @BindView(R.id.payableAmountTV) TextView payableAmount;
    @BindView(R.id.flatNo) EditText flatNo;
    @BindView(R.id.location) EditText location;
    @BindView(R.id.pinCode) EditText pincode;
    @BindView(R.id.confirm) Button confirm;
    @BindView(R.id.streetName) EditText street;
    @BindView(R.id.action_loader) View loader;
    @BindView(R.id.pickupDateET) EditText pickupDateET;
    @BindView(R.id.pickupTimeET) EditText pickupTimeET;
    @BindView(R.id.pickupDateLayout) TextInputLayout pickupDateLayout;
    @BindView(R.id.pickupTimeLayout) TextInputLayout pickupTimeLayout;

    private ModelToBook toBook;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing_address, container, false);
        ButterKnife.bind(this, view);
        toBook = getArguments() == null ? null : getArguments().getParcelable("TO_BOOK");
        // The amount is shown after the rupee sign, for example "₹ 500" for an amount of 500.
        if (toBook != null) payableAmount.setText("\u20B9 " + toBook.getAmount());

        // The time is read once, when the view is created. Both pickers open at that moment, not
        // at the time of the tap.
        Calendar calendar = Calendar.getInstance();
        // The fields can't take focus, so no keyboard appears. Their text can only come from the
        // pickers.
        pickupDateET.setFocusable(false);
        pickupTimeET.setFocusable(false);
        // The picker's month starts at 0, so 1 is added. Day 7 of picker month 2 in year Y becomes
        // "07-03-Y".
        pickupDateET.setOnClickListener(v -> new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                pickupDateET.setText(String.format(Locale.getDefault(), "%02d-%02d-%d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        // The dialog shows a 12-hour clock, but the callback gives the hour as 0–23, so 2:05 PM is
        // saved as "14:05".
        pickupTimeET.setOnClickListener(v -> new TimePickerDialog(getActivity(), (picker, hour, minute) ->
                pickupTimeET.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show());
        confirm.setOnClickListener(v -> confirm());
        return view;
    }

    private void confirm() {
        // Without a booking from the arguments, confirm does nothing.
        if (toBook == null) return;
        // The checks stop at the first empty field, so only that field shows its error.
        if (isEmpty(flatNo) || isEmpty(street) || isEmpty(location) || isEmpty(pincode)) return;
        if (pickupDateET.getText().length() == 0) {
            pickupDateLayout.setError("Choose a pickup date");
            return;
        }
        if (pickupTimeET.getText().length() == 0) {
            pickupTimeLayout.setError("Choose a pickup time");
            return;
        }
        // The parts are joined as "A, B, C - D", with the flat, street and location separated by
        // commas and the pin code after a dash.
        toBook.setCustomerAddress(flatNo.getText() + ", " + street.getText() + ", " + location.getText() + " - " + pincode.getText());
        toBook.setPickupDate(pickupDateET.getText().toString());
        toBook.setPickupTime(pickupTimeET.getText().toString());
        toBook.setPaymentMode("cod");
        // The booking's own url takes precedence over the default capture endpoint.
        String url = toBook.getUrl() != null ? toBook.getUrl() : Constants.ROOT + "/transaction/capture";

        // The button stays disabled while the request runs, so a second tap can't post the order
        // twice. The callback enables it again.
        confirm.setEnabled(false);
        loader.setVisibility(View.VISIBLE);
        new NetHelper(getActivity()).post(url, toBook, TempOrderOutputModel.class, (response, error) -> {
            loader.setVisibility(View.GONE);
            confirm.setEnabled(true);
            // Status is checked for null before the comparison with 200. On failure, the server's
            // message is shown if it gave one, otherwise a generic one.
            if (error != null || response == null || response.getStatus() == null || response.getStatus() != 200) {
                Toast.makeText(getActivity(), response != null && response.getMessage() != null
                        ? response.getMessage() : "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            } else {
                // The order id is stored only when the answer includes data.
                if (response.getData() != null) toBook.setOrderId(response.getData().getOrderid());
                Intent intent = new Intent(getActivity(), Success.class);
                intent.putExtra("TO_BOOK", toBook);
                startActivity(intent);
                getActivity().finish();
            }
            return Unit.INSTANCE;
        });
    }

    private boolean isEmpty(EditText field) {
        // The text is trimmed first, so a field holding only spaces counts as empty and is marked.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("This field is required");
            return true;
        }
        return false;
    }
}
