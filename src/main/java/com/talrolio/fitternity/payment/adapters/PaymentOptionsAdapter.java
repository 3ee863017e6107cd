/*
 * Shows payment choices as cards in a RecyclerView, each with a card-entry form, and passes taps
 * on a card or its pay button to a registered listener along with one shared PaymentParams. The
 * row whose model name is "EMI" gets two spinners: the first lists one entry per bank from the EMI
 * list, and picking a bank rebuilds the second with that bank's entries, whose choice supplies the
 * bank code. Typing a card number looks up the issuer to set an icon, show or hide the expiry and
 * CVV inputs, and enable the pay button. Pressing it validates the fields and copies them into the
 * PaymentParams. The EMI list, PaymentParams and listener come through setters, and the EMI list
 * must be set before EMI rows are created.
 */
package com.talrolio.fitternity.payment.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.payment.models.PaymentOptionModel;
import com.payu.india.Model.Emi;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Payu.PayuUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder to decide
     * whether a row gets the EMI spinners.
     */
    private final int EMI = 1;
    private final int OTHERS = 2;
    /**
     * One object shared by every row: takeCardDetails writes into it and every click hands it to
     * the listener, so values written from one row stay until a later successful pay press
     * overwrites them.
     */
    PaymentParams paymentParams;
    /**
     * Adapter-wide references replaced each time an EMI holder is created or a bank is picked;
     * each spinner keeps its own adapter once set.
     */
    private PayUEmiNameAdapter emiNameAdapter;
    private PayUEmiDurationAdapter emiDurationAdapter;
    private List<PaymentOptionModel> paymentOptionModels;
    /**
     * Compared by identity with a holder's details view in onBindViewHolder to decide whether that
     * row stays expanded.
     */
    private View previousExpandedView;
    /**
     * Set by the duration spinner of any EMI row and read by the EMI pay button for its bank code.
     */
    private Emi selectedEmi;

    /**
     * Only EMI holders created after this call see the new list, because PayUEmiNameAdapter builds
     * its bank list once in its constructor.
     */
    public void setEmiList(ArrayList<Emi> emiList) {
        this.emiList = emiList;
    }

    ArrayList<Emi> emiList = new ArrayList<>();

    public void setmPaymentParams(PaymentParams mPaymentParams) {
        this.paymentParams = mPaymentParams;
    }

    PayuUtils payuUtils = new PayuUtils();

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's list;
     * notifyDataSetChanged then rebinds every row.
     */
    public void addPaymentOptions(List<PaymentOptionModel> paymentOptionModels) {
        this.paymentOptionModels.clear();
        this.paymentOptionModels.addAll(paymentOptionModels);
        notifyDataSetChanged();
    }

    @Override
    public PaymentOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same card layout; the view type only changes spinner visibility
        // and the pay button handler.
        View viewTypes = layoutInflater.inflate(R.layout.payment_option_card, parent, false);
        PaymentOptionViewHolder paymentOptionViewHolder = new PaymentOptionViewHolder(viewTypes);
        if (viewType == EMI) {
            paymentOptionViewHolder.bankSpinner.setVisibility(View.VISIBLE);
            paymentOptionViewHolder.durationSpinner.setVisibility(View.VISIBLE);
            emiNameAdapter = new PayUEmiNameAdapter(context, emiList);
            paymentOptionViewHolder.bankSpinner.setAdapter(emiNameAdapter);

            paymentOptionViewHolder.bankSpinner.setOnItemSelectedListener(new AdapterView
                    .OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rebuilding the duration adapter on each bank pick narrows the second spinner
                    // to the chosen bank's entries; its listener then sets selectedEmi.
                    emiDurationAdapter = new PayUEmiDurationAdapter(context, emiList, (Emi) adapterView.getSelectedItem());
                    paymentOptionViewHolder.durationSpinner.setAdapter(emiDurationAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            paymentOptionViewHolder.durationSpinner.setOnItemSelectedListener(new
                                                                                      AdapterView
                                                                                      .OnItemSelectedListener() {
                                                                                  @Override
                                                                                  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                                      selectedEmi = (Emi) adapterView.getSelectedItem();
                                                                                  }

                                                                                  @Override
                                                                                  public void onNothingSelected(AdapterView<?> adapterView) {

                                                                                  }
                                                                              });
            paymentOptionViewHolder.makePayment.setOnClickListener(view -> {
                // The tag is the adapter position stored by onBindViewHolder, so the listener
                // learns which row was paid from.
                int tag = (int) view.getTag();
                paymentOptionViewHolder.takeCardDetails();
                // Runs after the card fields are copied and adds the bank code of the entry picked
                // in the duration spinner.
                paymentParams.setBankCode(selectedEmi.getBankCode());
                recyclerItemClickListener.onRecyclerItemClicked(view, tag, paymentParams);
            });
        } else {
            paymentOptionViewHolder.makePayment.setOnClickListener(view -> {
                int tag = (int) view.getTag();
                paymentOptionViewHolder.takeCardDetails();
                recyclerItemClickListener.onRecyclerItemClicked(view, tag, paymentParams);
            });
            // Non-EMI rows hide both spinners, so only the card fields show in their form.
            paymentOptionViewHolder.durationSpinner.setVisibility(View.GONE);
            paymentOptionViewHolder.bankSpinner.setVisibility(View.GONE);
        }
        return paymentOptionViewHolder;
    }


    @Override
    public void onBindViewHolder(PaymentOptionViewHolder holder, int position) {
        PaymentOptionModel paymentOptionModel = paymentOptionModels.get(position);
        holder.name.setText(paymentOptionModel.getName());
        holder.icon.setImageResource(paymentOptionModel.getIcon());
        // Rewritten on every bind because holders are reused for other positions.
        holder.makePayment.setTag(position);
        // A recycled holder keeps its details visible only if its details view is the one
        // remembered as expanded; every other bind collapses it so an earlier row's open form does
        // not show on a new row.
        if (previousExpandedView != null && previousExpandedView == holder.detailsView) {
            previousExpandedView.setVisibility(View.VISIBLE);
        } else {
            holder.detailsView.setVisibility(View.GONE);
        }
        // The lambda captures the position given at bind time and forwards it with the shared
        // params.
        holder.itemView.setOnClickListener(view -> {
            PaymentOptionModel model = paymentOptionModels.get(position);
            recyclerItemClickListener.onRecyclerItemClicked(view, position, paymentParams);
        });
    }


    @Override
    public int getItemCount() {
        return paymentOptionModels.size();
    }

    public class PaymentOptionViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        Drawable issuerDrawable;
        EditText cardNumber;
        EditText month;
        EditText year;
        EditText cvv;
        EditText nameOnCard;
        Button makePayment;
        Spinner bankSpinner;
        Spinner durationSpinner;
        View detailsView;
        String issuer;

        public PaymentOptionViewHolder(View itemView) {
            super(itemView);
            // The icon id comes from the PayU library's R class, while every other view id comes
            // from the app's R.
            icon = (ImageView) itemView.findViewById(com.payu.gpay.R.id.imageView);
            name = (TextView) itemView.findViewById(R.id.textViewName);
            detailsView = itemView.findViewById(R.id.card_details_layout);
            // Card inputs and spinners are looked up inside detailsView, so they must be children
            // of card_details_layout in the layout.
            cardNumber = (EditText) detailsView.findViewById(R.id.editTextCardNumber);
            month = (EditText) detailsView.findViewById(R.id.month);
            year = (EditText) detailsView.findViewById(R.id.year);
            cvv = (EditText) detailsView.findViewById(R.id.cvv);
            nameOnCard = (EditText) detailsView.findViewById(R.id.name_on_card);
            bankSpinner = (Spinner) detailsView.findViewById(R.id
                    .spinner_emi_bank_name);
            durationSpinner = (Spinner) detailsView.findViewById(R.id
                    .spinner_emi_duration);
            cardNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d("TAG", "" + cardNumber.getError());

                    // The issuer is detected from the first six digits (BIN)
                    if (s.length() >= 6) {
                        // Kept on the holder; takeCardDetails later sends it to PaymentParams as
                        // the card name.
                        issuer = payuUtils.getIssuer(s.toString());
                        if (issuer != null && issuer.length() > 1) {
                            switch (issuer) {
                                case "VISA":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.visa);
                                    break;
                                case "LASER":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.laser);
                                    break;
                                case "DISCOVER":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.discover);
                                    break;
                                case "MAES":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.maestro);
                                    break;
                                case "MAST":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.mastercard);
                                    break;
                                case "AMEX":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.amex);
                                    break;
                                case "DINR":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.diners);
                                    break;
                                case "JCB":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.jcb);
                                    break;
                                case "RUPAY":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.rupay);
                                    break;
                                case "SMAE":
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.maestro);
                                    break;
                                default:
                                    issuerDrawable = ContextCompat.getDrawable(cardNumber.getContext(), R.drawable.credit);

                            }
                            // For "SMAE" the expiry and CVV inputs are hidden; takeCardDetails
                            // checks each only when visible, so such a card passes with them empty
                            // and the month is sent as "00".
                            if (issuer.contentEquals("SMAE")) {
                                month.setVisibility(View.GONE);
                                year.setVisibility(View.GONE);
                                cvv.setVisibility(View.GONE);
                            } else {
                                month.setVisibility(View.VISIBLE);
                                year.setVisibility(View.VISIBLE);
                                cvv.setVisibility(View.VISIBLE);
                            }
                            // Puts the issuer icon at the end of the card number field.
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, issuerDrawable, null);
                        }
                    }
                    // The pay button turns on at 12 characters: with 11 it stays disabled, the
                    // 12th enables it, and deleting back to 11 disables it again; the isEnabled
                    // checks skip redundant setEnabled calls.
                    if (s.length() > 11 && !makePayment.isEnabled()) {
                        makePayment.setEnabled(true);
                    } else if (s.length() < 12 && makePayment.isEnabled()) {
                        makePayment.setEnabled(false);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Assigned after the watcher is registered; the watcher only reads it on later text
            // changes.
            makePayment = (Button) detailsView.findViewById(R.id.buttonPayment);
        }


        /**
         * Checks card number, month, year, CVV and name in that order; the first failure puts an
         * error on that field and returns without touching paymentParams, and only a full pass
         * writes all six values.
         */
        private void takeCardDetails() {

            String cardNumberString = cardNumber.getText().toString().trim();
            String monthString = month.getText().toString().trim();
            String yearString = year.getText().toString().trim();
            String cvvString = cvv.getText().toString().trim();
            String nameOnCardString = nameOnCard.getText().toString().trim();
            // Parsed before any check; an empty month becomes 0, which the visible-month range
            // check rejects.
            int mon = monthString.length() == 0 ? 0 : Integer.parseInt(monthString);
            if (cardNumberString.length() == 0) {
                cardNumber.setError("This field is required");
                return;
            }


            // Months outside 1 to 12 are rejected here.
            if (month.getVisibility() == View.VISIBLE) {
                if (monthString.length() == 0) {
                    month.setError("This filed is required");
                    return;
                }
                if (mon < 1 || mon > 12) {
                    month.setError("Invalid month");
                    return;
                }
            }
            if (year.getVisibility() == View.VISIBLE) {
                if (yearString.length() == 0) {
                    year.setError("This filed is required");
                    return;
                }
                int curYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
                // Only the year is compared, so a past month of the current year passes; a
                // two-digit entry such as 27 is below the current four-digit year and is rejected.
                if (Integer.parseInt(yearString) < curYear) {
                    year.setError("Invalid year");
                    return;
                }
            }
            if (cvv.getVisibility() == View.VISIBLE) {
                // Any CVV shorter than 3 characters, including an empty one, gets the
                // required-field error.
                if (cvvString.length() == 0 || cvvString.length() < 3) {
                    cvv.setError("This filed is required");
                    return;
                }
            }

            if (nameOnCardString.length() == 0) {
                nameOnCard.setError("This field is required");
                return;
            }

            paymentParams.setCardName(issuer);
            paymentParams.setCardNumber(cardNumberString);
            // Pads the month to two digits, for example "7" parses to 7 and is sent as "07".
            paymentParams.setExpiryMonth(String.format(Locale.getDefault(), "%02d", mon));
            paymentParams.setExpiryYear(yearString);
            paymentParams.setCvv(cvvString);
            paymentParams.setNameOnCard(nameOnCardString);
        }

    }


    @Override
    public int getItemViewType(int position) {
        PaymentOptionModel paymentOptionModel = paymentOptionModels.get(position);
        // Matching ignores case, so "emi" or "Emi" also gets the EMI view type.
        return (paymentOptionModel.getName().equalsIgnoreCase("EMI") ? EMI : OTHERS);
    }


    /**
     * Holds the text view of emi_list_item; both spinner adapters cache it as the row view's tag
     * so a reused convertView skips findViewById.
     */
    class PayUEmiVH {
        TextView emiNameTextView;

        PayUEmiVH(View itemView) {
            emiNameTextView = (TextView) itemView.findViewById(R.id.text_view_emi_list);
        }
    }

    /**
     * Called both for taps on a whole row and for the pay button, with the adapter position and
     * the shared PaymentParams.
     */
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClicked(View view, int position, PaymentParams paymentParams);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        recyclerItemClickListener = listener;
    }

    /**
     * Lists every EMI entry of the bank chosen in the bank spinner, such as its different
     * durations, labelled by bank title.
     */
    class PayUEmiDurationAdapter extends BaseAdapter {
        Context mContext;
        // EMI entry chosen in the bank spinner
        Emi mEmi;
        ArrayList<Emi> mEmiList;
        ArrayList<Emi> mSelectedEmiList = null;

        public PayUEmiDurationAdapter(Context mContext, ArrayList<Emi> emiList, Emi emi) {
            this.mContext = mContext;
            this.mEmiList = emiList;

            this.mEmi = emi;

            mSelectedEmiList = null;
            mSelectedEmiList = new ArrayList<>();

            // Example: with entries A-3, A-6 and B-3 and bank A chosen, the list becomes A-3 and
            // A-6.
            for (int i = 0; i < emiList.size(); i++) {
                // Entries match by bank name text, not by object identity.
                if (emiList.get(i).getBankName().contentEquals(emi.getBankName())) {
                    mSelectedEmiList.add(emiList.get(i));
                }
            }
        }

        @Override
        public int getCount() {
            if (mSelectedEmiList != null) {
                return mSelectedEmiList.size();
            }
            return 0;
        }

        @Override
        public Emi getItem(int i) {
            return mSelectedEmiList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View emiView;
            PayUEmiVH payUEmiVH;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                        .LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent; later calls reuse it through convertView.
                emiView = inflater.inflate(R.layout.emi_list_item, null);
                payUEmiVH = new PayUEmiVH(emiView);
                emiView.setTag(payUEmiVH);
            } else {
                emiView = convertView;
                payUEmiVH = (PayUEmiVH) emiView.getTag();
            }

            Emi emi = getItem(i);
            // Shows the entry's bank title, while the bank spinner shows bank names.
            payUEmiVH.emiNameTextView.setText(emi.getBankTitle());

            return emiView;
        }
    }

    /**
     * Lists one EMI entry per distinct bank name so each bank appears once in the bank spinner.
     */
    class PayUEmiNameAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<Emi> mEmiList;
        List<String> uniqueBankList = new ArrayList<>();
        List<Emi> uniqueEmi = new ArrayList<>();

        public PayUEmiNameAdapter(Context context, ArrayList<Emi> emiList) {
            this.mContext = context;
            this.mEmiList = emiList;

            // Keeps the first entry seen for each bank name: entries A-3, A-6 and B-3 give A-3 and
            // B-3, in input order.
            for (Emi emi : emiList) {
                if (!uniqueBankList.contains(emi.getBankName())) {
                    uniqueBankList.add(emi.getBankName());
                    uniqueEmi.add(emi);
                }
            }
        }

        @Override
        public int getCount() {
            if (uniqueEmi != null) {
                return uniqueEmi.size();
            }
            return 0;
        }

        @Override
        public Emi getItem(int i) {
            return uniqueEmi.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View emiView;
            PayUEmiVH payUEmiVH;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                        .LAYOUT_INFLATER_SERVICE);
                emiView = inflater.inflate(R.layout.emi_list_item, null);
                payUEmiVH = new PayUEmiVH(emiView);
                emiView.setTag(payUEmiVH);
            } else {
                emiView = convertView;
                payUEmiVH = (PayUEmiVH) emiView.getTag();
            }

            Emi emi = getItem(i);
            payUEmiVH.emiNameTextView.setText(emi.getBankName());

            return emiView;
        }
    }

    /**
     * Null until setOnRecyclerItemClickListener is called; the click handlers call it directly.
     */
    private OnRecyclerItemClickListener recyclerItemClickListener;

    /**
     * Copies the given list into a new internal list that addPaymentOptions later clears and
     * refills.
     */
    public PaymentOptionsAdapter(Context context, List<PaymentOptionModel> list) {
        this.context = context;
        this.paymentOptionModels = new ArrayList<>();
        this.paymentOptionModels.addAll(list);
        layoutInflater = LayoutInflater.from(context);
    }
}
