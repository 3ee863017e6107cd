package com.talrolio.fitternity.adapters;

import java.util.List;

/**
 * Holds the callbacks of the filter search result rows. SearchActivity implements both: a photo
 * tap opens the single image or gallery view, and a row tap opens the vendor page.
 */
public class FilterSearchAdapter {

    public interface OnImagesInteractionCallback {
        void onGalleryView(List<String> photos, String title);

        void onSingleImageView(List<String> photos, int position, String title);
    }

    public interface onTouchVendorListner {
        void openVendorDetail(String city, Integer vendor_id, String vendor_slug, Boolean bookingflag);
    }
}
