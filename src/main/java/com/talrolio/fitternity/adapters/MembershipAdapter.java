/*
 * Shows one row per map key, where each key is a day number and its list of strings becomes a set
 * of radio buttons under the day's name. A single selection spans the whole list: listitem holds
 * the selected row position and radioButtonSelected holds the option index. A tap updates both and
 * calls notifyDataSetChanged, so every row is rebuilt. During that binding the one matching button
 * is checked and reported to the MemberShipActivity through getSelectedResult.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.MemberShipActivity;
import com.talrolio.fitternity.holders.MemberShipHolder;
import com.talrolio.fitternity.utils.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembershipAdapter extends RecyclerView.Adapter<MemberShipHolder> {

    private MemberShipActivity memberShipActivity;
    private Context mContext;
    private Map<Integer, List<String>> mMap = new HashMap<>();
    /**
     * Holds the map keys in the map's iteration order, captured once in the constructor;
     * onBindViewHolder indexes this array by position, so later key changes in mMap do not reach
     * it.
     */
    private Integer[] mKeys;
    /**
     * Together with radioButtonSelected, marks the one checked button; starting at 0 means the
     * first row.
     */
    private int listitem = 0;
    private int radioButtonSelected = 0;
    /**
     * Static, so it is shared by all adapter instances; it is set true whenever binding checks a
     * button and never reset here.
     */
    public static boolean isSelected;
    private int tempSize;
    private int globalsize, globalsize1;

    public MembershipAdapter(Context mContext, Map<Integer, List<String>> mMap) {
        this.mContext = mContext;
        this.mMap = mMap;
        // mContext must be a MemberShipActivity or this cast throws ClassCastException; selections
        // are reported to it.
        memberShipActivity = (MemberShipActivity) mContext;
        mKeys = mMap.keySet().toArray(new Integer[mMap.size()]);
        // With a non-empty map, the default selection is the last option of the first key; e.g. a
        // first list of three entries gives index 2.
        if (mMap != null && mMap.size() > 0) {
            if (mKeys[0] != null && !mKeys[0].equals("")) {
                radioButtonSelected = mMap.get(mKeys[0]).size() - 1;
            }
        }

    }

    @NonNull
    @Override
    public MemberShipHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.membership_item_layout, viewGroup, false);
        return new MemberShipHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberShipHolder memberShipHolder, int position) {
        // The key is a day number; Utilities.returnDayName turns it into the name shown,
        // capitalized, and passed on with each selection.
        int dayNumber = mKeys[position];
        memberShipHolder.mTextView.setText(Utilities.capitalizeString(Utilities.returnDayName(dayNumber)));

        createRadioButtonSet(memberShipHolder, mMap.get(mKeys[position]).size(), mMap.get(mKeys[position]), position, Utilities.returnDayName(dayNumber));
        memberShipHolder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMap.size();
    }

    /**
     * Rebuilds the row's buttons on every bind, removing the previous ones first so a recycled
     * holder doesn't stack copies. Buttons are placed in descending index order.
     */
    private void createRadioButtonSet(MemberShipHolder memberShipHolder, final int total, List mList, final int listPosition, final String dayName) {
        memberShipHolder.mLinearLayout.removeAllViews();
        LinearLayout parent = new LinearLayout(mContext);




            // More than two options are laid out in rows of two. Five options give rows holding
            // indices [4,3], [2,1], [0]; four give [3,2], [1,0].
            if (total > 2) {
                parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                parent.setOrientation(LinearLayout.VERTICAL);
                final RadioButton[] programmatically = new RadioButton[total];
                tempSize = total;

                for (int i = 0; i < total; i++) { //row
                    int temptotalValue = tempSize;
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    int tempValue;

                    // tempValue is the lowest index in this row: two below the remaining count, or
                    // one below it when only one option remains.
                    if (temptotalValue > 1) {
                        tempValue = temptotalValue - 2;
                    } else {
                        tempValue = temptotalValue - 1;
                    }


                    int row = temptotalValue - 1;
                    for (; row >= tempValue; row--) { // column
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.weight = 1.0f;
                        programmatically[row] = new RadioButton(mContext);
                        programmatically[row].setLayoutParams(params);
                        programmatically[row].setText((String) mList.get(row));
                        programmatically[row].setTag(row);
                        linearLayout.addView(programmatically[row]);

                            // Checking happens during binding, which also calls getSelectedResult,
                            // so the activity hears of the selection each time this row is bound.
                            if (listitem == listPosition && row == radioButtonSelected) {
                                programmatically[row].setChecked(true);
                                MembershipAdapter.isSelected = true;
                                 memberShipActivity.getSelectedResult((String) mList.get(row), dayName);
                            }else {

                                programmatically[row].setChecked(false);
                            }


                        programmatically[row].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The tag is an Integer, whose hashCode equals its value, so this
                                // loop finds the j equal to the tapped index.
                                for (int j = 0; j < total; j++) {

                                    Log.v("", "radio tag: " + view.getTag().hashCode());
                                    if (view.getTag().hashCode() == j) {
                                        programmatically[j].setChecked(true);
                                        listitem = listPosition;
                                        radioButtonSelected = j;
                                        break;
                                    }



                                }
                                // The buttons sit in plain LinearLayouts, not a RadioGroup, so
                                // rebinding all rows is what unchecks the previous choice on any
                                // day and re-reports the new one.
                                notifyDataSetChanged();
                            }
                        });
                    }
                    parent.addView(linearLayout);

                    // tempSize becomes the count still to place; reaching zero ends the loop
                    // early, since each row consumes up to two options.
                    if (tempSize < 2) {
                        tempSize = temptotalValue - 1;
                    } else {
                        tempSize = tempSize - 2;
                    }
                    if (tempSize <= 0) {
                        break;
                    }
                }
                memberShipHolder.mLinearLayout.addView(parent);

            } else {

                // Two or fewer options share one horizontal row, again with the highest index
                // first.
                parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                parent.setOrientation(LinearLayout.HORIZONTAL);
                final RadioButton[] programmatically = new RadioButton[total];
                for (int i = total-1; i >=0; i--) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0f;
                    programmatically[i] = new RadioButton(mContext);
                    programmatically[i].setLayoutParams(params);
                    programmatically[i].setText((String) mList.get(i));
                    parent.addView(programmatically[i]);
                    programmatically[i].setTag(new Integer(i));

                    // Follows the same single-selection rule and click handling as the multi-row
                    // layout.
                    if (listitem == listPosition && i == radioButtonSelected) {
                        programmatically[i].setChecked(true);
                        MembershipAdapter.isSelected = true;
                        memberShipActivity.getSelectedResult((String) mList.get(i), dayName);
                    }else {
                        programmatically[i].setChecked(false);

                    }

                    programmatically[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            for (int j = 0; j < total; j++) {
                                if (view.getTag().hashCode() == j) {
                                    programmatically[j].setChecked(true);
                                    listitem = listPosition;
                                    radioButtonSelected = j;
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
                memberShipHolder.mLinearLayout.addView(parent);

            }

    }


}
