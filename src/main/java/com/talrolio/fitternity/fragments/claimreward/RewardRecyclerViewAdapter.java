/*
 * Renders a list of rewards. Each row shows a title, an optional "Worth Rs." price and a session
 * quantity for "sessions" rewards, plus either a single image or a swipeable gallery with a page
 * indicator. Tapping the row or any gallery page calls RewardClickListener.rewardSelected with the
 * row's reward and the shared Cashback; tapping the info icon calls infoClicked. The click
 * listener is read when the click happens, so setRewardClickListener can be called at any time
 * before the user taps.
 */
package com.talrolio.fitternity.fragments.claimreward;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rewards.Cashback;
import com.talrolio.fitternity.models.rewards.Reward;
import com.talrolio.fitternity.view.CirclePageIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RewardRecyclerViewAdapter extends RecyclerView.Adapter<RewardRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is held by reference and read on every bind and count, so changes to it need an
     * adapter notification.
     */
    private final List<Reward> mRewardsList;
    private final RewardListFragment.OnListFragmentInteractionListener mListener;
    /**
     * A single Cashback is shared by all rows and passed with every rewardSelected call.
     */
    private final Cashback mCashback;
    /**
     * When this is null, clicks are ignored and only logged.
     */
    private RewardClickListener listener;
    MoreInfo moreInfo;

    public void setRewardClickListener(RewardClickListener listener) {
        this.listener = listener;
    }

    public void setMoreInfo(MoreInfo info) {
        this.moreInfo = info;
    }

    public RewardRecyclerViewAdapter(List<Reward> items, Cashback cashback, RewardListFragment.OnListFragmentInteractionListener listener) {
        mRewardsList = items;
        mListener = listener;
        mCashback = cashback;
        if(listener != null){
            System.out.println("Listener is : " + listener.getClass().getName());
        }else{
            System.out.println("Listener not assigned.");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click lambdas below read holder.mItem when the click happens, so a recycled holder
        // reports the reward it is currently bound to.
        holder.mItem = mRewardsList.get(position);
        holder.mTitle.setText(mRewardsList.get(position).getTitle());

        // Fallback image by reward type, used when the reward has no image of its own
        String imageUrl = "https://images.example/gamification/reward/" + mRewardsList.get(position).getRewardType() + ".jpg";
        // The price is shown only for a non-null, positive amount. For example, an amount printing
        // as 500 becomes "Worth Rs.500" for type "cashback" and "Worth Rs.500 (Free for you)" for
        // any other type.
        if (mRewardsList.get(position).getPayload().getAmount() != null && mRewardsList.get(position).getPayload().getAmount().intValue() > 0) {
            holder.mPrice.setText("Worth Rs." + mRewardsList.get(position).getPayload().getAmount() + (mRewardsList.get(position).getRewardType().equalsIgnoreCase("cashback") ? "" : " (Free for you)"));
            holder.mPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mPrice.setVisibility(View.GONE);
        }

        // A non-empty image from the reward replaces the fallback URL; TextUtils.isEmpty also
        // covers null.
        if (mRewardsList.get(position).getImage() != null && !TextUtils.isEmpty(mRewardsList.get(position).getImage())) {
            imageUrl = mRewardsList.get(position).getImage();
        }

        // Type matching ignores case. For example, quantity 5 with quantity type "classes" shows
        // "5 classes".
        if (mRewardsList.get(position).getRewardType().equalsIgnoreCase("sessions")) {
            holder.quantity.setText(mRewardsList.get(position).getQuantity() + " " + mRewardsList.get(position).getQuantityType());
            holder.quantity.setVisibility(View.VISIBLE);
        } else {
            holder.quantity.setVisibility(View.GONE);
        }

        // With an empty gallery, a single image is loaded, resized to fit the ImageView, and
        // replaced by the logo drawable if loading fails.
        if(mRewardsList.get(position).getGallery().size() == 0){
            Picasso.get().load(imageUrl).fit().error(R.drawable.logo).into(holder.mImage);
            holder.galleryRv.setVisibility(View.GONE);
            holder.mImage.setVisibility(View.VISIBLE);
            holder.indicator.setVisibility(View.GONE);
        } else {
            // A new pager adapter is created on each bind, so the pages always show the current
            // reward's gallery.
            CustomPagerAdapter adapter = new CustomPagerAdapter(holder.itemView.getContext());
            adapter.setUrls(mRewardsList.get(position).getGallery());
            // Tapping a gallery page has the same effect as tapping the row.
            adapter.setClickListener((view)->{
                if(listener != null){
                    listener.rewardSelected(holder.mItem, mCashback);
                } else {
                    Log.d(getClass().getSimpleName(), "onBindViewHolder: Needs a bookListener");
                }
            });
            holder.galleryRv.setVisibility(View.VISIBLE);
            holder.galleryRv.setAdapter(adapter);
            holder.mImage.setVisibility(View.GONE);
            holder.indicator.setViewPager(holder.galleryRv);
            holder.indicator.setVisibility(View.VISIBLE);
        }

        // The info tap is dropped silently when no listener is set.
        holder.mInfo.setOnClickListener((view) -> {
            if (listener != null) {
                listener.infoClicked(holder.mItem);
            }
        });

        holder.itemView.setOnClickListener(v -> {

            System.out.println("Clicked on the itemView in rewardList");
            if (listener != null) {
                listener.rewardSelected(holder.mItem, mCashback);
            } else {
                System.out.println("Listener is not assigned");
            }
        });
    }

    public Cashback getCashback() {
        return mCashback;
    }

    @Override
    public int getItemCount() {
        return mRewardsList.size();
    }

    public interface RewardClickListener {
        void infoClicked(Reward reward);

        void rewardSelected(Reward reward, Cashback cashback);
    }

    public interface MoreInfo {
        void onInfoClicked(Reward reward);
    }


    /**
     * Looks up each row's views once when the row is inflated; later binds reuse these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mImage;
        public final TextView mTitle;
        public final TextView mPrice;
        public final ImageView mInfo;
        public TextView quantity;
        CirclePageIndicator indicator;
        public Reward mItem;
        public ViewPager galleryRv;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImage = (ImageView) view.findViewById(R.id.image);
            mTitle = (TextView) view.findViewById(R.id.title);
            mPrice = (TextView) view.findViewById(R.id.content);
            mInfo = (ImageView) view.findViewById(R.id.info);
            quantity = (TextView) view.findViewById(R.id.quantity);
            galleryRv = view.findViewById(R.id.gallery);
            indicator = view.findViewById(R.id.pager_indicator);
        }
    }

    /**
     * Supplies one page per image URL, and every page shares the same click listener.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        List<String> urls = new ArrayList<>();
        View.OnClickListener clickListener;

        CustomPagerAdapter(Context context) {
            mContext = context;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        void setUrls(List<String> newU) {
            urls.clear();                   // without clear, the list gets duplicated on notifyDS..
            urls.addAll(newU);
            // Notifying the pager makes it query getCount again.
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // The page is inflated without attaching and then added by hand, because the pager
            // expects instantiateItem to add the view to the container and return a key.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.rewards_gallery_item, collection, false);
            collection.addView(layout);
            ImageView galImage = layout.findViewById(R.id.galImg);
            Picasso.get().load(urls.get(position)).fit().error(R.drawable.logo).into(galImage);
            layout.setOnClickListener(clickListener);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the view that instantiateItem returned as this page's key.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the page view itself, so a plain identity check matches them.
            return view == object;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }

    }

}
