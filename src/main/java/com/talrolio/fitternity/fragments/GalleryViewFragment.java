/*
 * Shows the image list given in the arguments in a GridView through GalleryAdapter, and sets the
 * toolbar title to the given title on resume. The adapter reports taps to onImageClicked, which
 * hands each tap to the first handler it finds, in a fixed order. Unlike the other pages, the host
 * listener is optional here: without it the title is not set and the last fallback is missing.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of a vendor's photos. A tap goes to the click handler set with setImgClick, else to a
 * host that handles gallery clicks or opens single images.
 */
public class GalleryViewFragment extends Fragment {

    private static final String ARG_IMAGES = "IMAGES";
    private static final String ARG_TITLE = "TITLE";

    @BindView(R.id.gallery_grid)
    GridView mGalleryView;

    Unbinder unbinder;
    /**
     * Empty until onCreate replaces it with the list from the arguments.
     */
    private List<String> mImageList = new ArrayList<>();
    private String mTitle;
    private GalleryAdapter.OnImageClick imgClick;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);

        // Screens that open one picture full size from the gallery's list override this.
        default void onSingleImageView(List<String> imageList, int position, String title) {
        }
    }

    public static GalleryViewFragment newInstance(List<String> imageList, String title) {
        GalleryViewFragment fragment = new GalleryViewFragment();
        Bundle args = new Bundle();
        // The list is copied, so later changes to the caller's list do not reach the grid; null
        // becomes an empty list.
        args.putStringArrayList(ARG_IMAGES, imageList == null ? new ArrayList<>() : new ArrayList<>(imageList));
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes priority over every host handler. It is a plain field and not an argument, so a
     * fragment the system recreates starts without it.
     */
    public void setImgClick(GalleryAdapter.OnImageClick imgClick) {
        this.imgClick = imgClick;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance always stores a list, so this is non-null for fragments made through it.
            mImageList = getArguments().getStringArrayList(ARG_IMAGES);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        mGalleryView.setAdapter(new GalleryAdapter(getActivity(), mImageList, this::onImageClicked));
        return view;
    }

    /**
     * Order: the setImgClick handler, then the activity as OnImageClick, then the activity as
     * VendorDetailFragment.OnImagesInteractionCallback, then the listener. Only the first match
     * runs, and with none the tap is ignored.
     */
    private void onImageClicked(int position) {
        if (imgClick != null) {
            imgClick.onClick(position);
        } else if (getActivity() instanceof GalleryAdapter.OnImageClick) {
            ((GalleryAdapter.OnImageClick) getActivity()).onClick(position);
        } else if (getActivity() instanceof VendorDetailFragment.OnImagesInteractionCallback) {
            ((VendorDetailFragment.OnImagesInteractionCallback) getActivity()).onSingleImageView(mImageList, position, mTitle);
        } else if (mListener != null) {
            // The interface's default does nothing, so the tap has no effect unless the host
            // overrides it.
            mListener.onSingleImageView(mImageList, position, mTitle);
        }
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
        // Releases the views bound in onCreateView; the unbinder exists only after that has run.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
