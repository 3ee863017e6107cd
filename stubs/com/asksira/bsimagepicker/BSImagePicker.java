// Stand-in for BSImagePicker's BSImagePicker (BSImagePicker is not served).
// Instead of its own grid sheet it opens the system's image chooser, and hands the image picked
// there to the parent fragment (or activity) that implements OnSingleImageSelectedListener.
package com.asksira.bsimagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BSImagePicker extends DialogFragment {

    private static final int REQUEST_PICK = 2101;

    public interface OnSingleImageSelectedListener {

        void onSingleImageSelected(Uri uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            OnSingleImageSelectedListener listener = null;
            if (getParentFragment() instanceof OnSingleImageSelectedListener) {
                listener = (OnSingleImageSelectedListener) getParentFragment();
            } else if (getActivity() instanceof OnSingleImageSelectedListener) {
                listener = (OnSingleImageSelectedListener) getActivity();
            }
            if (listener != null) {
                listener.onSingleImageSelected(data.getData());
            }
        }
        dismiss();
    }

    /**
     * Each Builder setting, and the file provider authority, is ignored here; the library uses
     * them to lay out that grid.
     */
    public static class Builder {

        public Builder(String fileProviderAuthority) {
        }

        public Builder setMaximumDisplayingImages(int count) {
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            return this;
        }

        public Builder setGridSpacing(int spacing) {
            return this;
        }

        public Builder setPeekHeight(int peekHeight) {
            return this;
        }

        public BSImagePicker build() {
            return new BSImagePicker();
        }
    }
}
