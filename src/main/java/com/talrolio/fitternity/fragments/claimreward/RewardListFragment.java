/*
 * Lists rewards and passes the chosen one to the host. newInstance packs the rewards, cashback and
 * heading text into arguments, and onCreate unpacks them. onAttach requires the host to implement
 * OnListFragmentInteractionListener and throws otherwise. onCreateView gives the adapter the
 * rewards, the cashback and the host listener, and sets this fragment as the adapter's
 * RewardClickListener. Info taps then come back through infoClicked, and choices through
 * rewardSelected, which forwards to the host while the fragment is attached.
 */
package com.talrolio.fitternity.fragments.claimreward;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.RewardInfoDialogFragment;
import com.talrolio.fitternity.models.rewards.Cashback;
import com.talrolio.fitternity.models.rewards.Reward;
import com.talrolio.fitternity.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewards a purchase can come with, one card each. Tapping a card chooses it; its info button
 * shows RewardInfoDialogFragment, whose avail button chooses it too. The host hears the choice.
 */
public class RewardListFragment extends BaseFragment implements RewardRecyclerViewAdapter.RewardClickListener {

    @BindView(R.id.list)
    RecyclerView rewardList;
    @BindView(R.id.reward_text)
    TextView rewardText;

    /**
     * Stays empty when the arguments carry no rewards list.
     */
    private List<Reward> rewards = new ArrayList<>();
    private Cashback cashback;
    private String text;
    /**
     * Set in onAttach, cleared in onDetach.
     */
    private OnListFragmentInteractionListener mListener;

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Reward reward, Cashback cashback);
    }

    public static RewardListFragment newInstance(List<Reward> rewards, Cashback cashback, String text) {
        RewardListFragment fragment = new RewardListFragment();
        // Kept as arguments, so a fragment restored through the empty constructor has them too.
        Bundle args = new Bundle();
        // A null list is not stored, and onCreate then keeps the empty default.
        if (rewards != null) args.putParcelableArrayList("rewards", new ArrayList<>(rewards));
        args.putParcelable("cashback", cashback);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are assumed to exist, as newInstance always sets them.
        if (args.getParcelableArrayList("rewards") != null) rewards = args.getParcelableArrayList("rewards");
        cashback = args.getParcelable("cashback");
        text = args.getString("text");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // Fails at attach time instead of when a reward is first chosen.
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_list, container, false);
        ButterKnife.bind(this, view);
        rewardText.setText(text);
        // The adapter gets the host listener directly and also this fragment for info and
        // selection callbacks.
        RewardRecyclerViewAdapter adapter = new RewardRecyclerViewAdapter(rewards, cashback, mListener);
        adapter.setRewardClickListener(this);
        rewardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rewardList.setAdapter(adapter);
        return view;
    }

    @Override
    public void infoClicked(Reward reward) {
        ArrayList<String> items = new ArrayList<>();
        // The amount line appears only when the amount is present and positive after truncation,
        // so an amount below 1 becomes 0 and is left out.
        if (reward.getPayload().getAmount() != null && reward.getPayload().getAmount().intValue() > 0) {
            items.add("Worth Rs." + reward.getPayload().getAmount());
        }
        // Session rewards add a line made of the quantity and its type text, e.g. quantity 4
        // followed by the type.
        if (reward.getRewardType().equalsIgnoreCase("sessions")) {
            items.add(reward.getQuantity() + " " + reward.getQuantityType());
        }
        // The dialog shows the same heading text as this list, followed by the collected lines.
        RewardInfoDialogFragment dialog = RewardInfoDialogFragment.newInstance(reward.getImage(), reward.getTitle(), text, items);
        // Availing from the dialog takes the same path as tapping the card, with this fragment's
        // cashback.
        dialog.setListener(() -> rewardSelected(reward, cashback));
        dialog.show(getChildFragmentManager(), "RewardInfo");
    }

    @Override
    public void rewardSelected(Reward reward, Cashback cashback) {
        // After onDetach the listener is null and the choice is dropped.
        if (mListener != null) {
            mListener.onListFragmentInteraction(reward, cashback);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
