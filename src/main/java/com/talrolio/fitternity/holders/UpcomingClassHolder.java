/*
 * Holds the five text views of an upcoming class row as public fields, bound by ButterKnife in the
 * constructor so callers set their text directly.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class UpcomingClassHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_name)
    public TextView name;

    @BindView(R.id.duration)
    public TextView duration;

    @BindView(R.id.time)
    public TextView time;

    /**
     * The price field is bound from the popular_bookings id.
     */
    @BindView(R.id.popular_bookings)
    public TextView price;

    @BindView(R.id.buy_button)
    public TextView buyButton;

    public UpcomingClassHolder(View view)
    {
        super(view);
        ButterKnife.bind(this,view);
    }
}
