/*
 * Shows a list of image strings in a ViewPager backed by SingleImageAdapter, opened at a given
 * position. The images, position and title travel in the arguments bundle and are read back in
 * onCreate. The per-image tag lists are set directly through setTagList and reach the adapter in
 * onCreateView. When the host implements OnFragmentInteractionListener, it titles the toolbar on
 * each resume.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.SingleImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through a vendor's photos one at a time, starting at the tapped one, with each photo's
 * tags when the host gives them.
 */
public class SingleImageFragment extends Fragment {

    private static final String ARG_IMAGES = "IMAGES";
    private static final String ARG_POSITION = "POSITION";
    private static final String ARG_TITLE = "TITLE";

    @BindView(R.id.singleImagePager)
    ViewPager mSingleImagePager;

    /**
     * Set in onCreateView and released in onDestroyView, so it follows the view's lifetime rather
     * than the fragment's.
     */
    Unbinder unbinder;
    private List<String> mImageList = new ArrayList<>();
    private int mPosition;
    private String mTitle;
    /**
     * This list is not part of the arguments, so setTagList must run before onCreateView to take
     * effect. A fragment rebuilt through the empty constructor starts with this empty list.
     */
    private List<List<String>> tagList = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    public static SingleImageFragment newInstance(List<String> imageList, int position, String title) {
        SingleImageFragment fragment = new SingleImageFragment();
        Bundle args = new Bundle();
        // The bundle needs an ArrayList, so the list is copied. A null list is stored as an empty
        // one, which gives the pager no pages.
        args.putStringArrayList(ARG_IMAGES, imageList == null ? new ArrayList<>() : new ArrayList<>(imageList));
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTagList(List<List<String>> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Optional: a host without the interface leaves the toolbar untouched.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: no images, position 0 and a null title.
        if (getArguments() != null) {
            mImageList = getArguments().getStringArrayList(ARG_IMAGES);
            mPosition = getArguments().getInt(ARG_POSITION);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        SingleImageAdapter adapter = new SingleImageAdapter(getActivity(), mImageList, mPosition);
        adapter.setTagList(tagList);
        mSingleImagePager.setAdapter(adapter);
        // The adapter receives the position too, but the pager itself is moved here so the tapped
        // image is the first one seen.
        mSingleImagePager.setCurrentItem(mPosition);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText(mTitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
