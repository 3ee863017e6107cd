/*
 * Shows one reward in a dialog. newInstance stores the image URL, title, sub-text and item list in
 * the arguments bundle under fixed keys, and onCreateView reads the same keys back to fill the
 * bound views and a numbered RecyclerView list through ItemsAdapter. ButterKnife binds both the
 * views and the two click handlers, and each handler ends by dismissing. The avail handler first
 * calls the listener given to setListener, if there is one.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Details of a reward: its picture, title, a line under it and the numbered list of what it
 * holds. Avail tells the listener the user takes the reward, then closes.
 */
public class RewardInfoDialogFragment extends DialogFragment {

    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_text)
    TextView subText;
    @BindView(R.id.reward_items_rv)
    RecyclerView rewardItemsRv;
    @BindView(R.id.avail_reward)
    Button availReward;

    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates has no
     * listener until setListener is called again, and Avail then only closes.
     */
    private OnAvailRewardListener listener;

    public interface OnAvailRewardListener {
        void onAvailReward();
    }

    /**
     * These keys must match the ones onCreateView reads. A null items list is allowed and shows as
     * an empty list.
     */
    public static RewardInfoDialogFragment newInstance(String imageUrl, String title, String subText, ArrayList<String> items) {
        RewardInfoDialogFragment fragment = new RewardInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("IMAGE", imageUrl);
        args.putString("TITLE", title);
        args.putString("SUB_TEXT", subText);
        args.putStringArrayList("ITEMS", items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnAvailRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_info_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment must have been made with newInstance, since the arguments are used here
        // without a null check.
        Bundle args = getArguments();
        String imageUrl = args.getString("IMAGE");
        // A null or empty URL skips loading, so the image keeps what the layout gives it. A load
        // that fails shows the logo instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).error(R.drawable.logo).into(image);
        }
        title.setText(args.getString("TITLE"));
        subText.setText(args.getString("SUB_TEXT"));
        ArrayList<String> items = args.getStringArrayList("ITEMS");
        rewardItemsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A missing list becomes an empty one, so getItemCount returns 0 rather than failing.
        rewardItemsRv.setAdapter(new ItemsAdapter(items != null ? items : new ArrayList<>()));
        return rootView;
    }

    @OnClick(R.id.close_image)
    void close(View view) {
        dismiss();
    }

    @OnClick(R.id.avail_reward)
    void availReward(View view) {
        if (listener != null) {
            listener.onAvailReward();
        }
        dismiss();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_description)
        TextView itemDescription;
        /**
         * The icon slot is a TextView because it holds the item's number.
         */
        @BindView(R.id.item_icon)
        TextView iconView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ArrayList<String> items;

        ItemsAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_info_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Positions start at 0, so three items are labelled 1, 2 and 3.
            holder.iconView.setText(String.valueOf(position + 1));
            holder.itemDescription.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
