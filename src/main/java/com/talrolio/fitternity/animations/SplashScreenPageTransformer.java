/*
 * Animates ViewPager pages so each page stays in place while its image, title and hint fade, and
 * its text slides with the scroll offset. For positions in [-1,1], the page is shifted by
 * -position*pageWidth, cancelling the pager's own scroll. The text views are shifted by
 * position*pageWidth, and alpha falls linearly from 1 at the centre to 0 at either edge. Pages
 * beyond -1 or 1 are left untouched. Both helpers skip every change below Honeycomb and whenever
 * isSliderAnimation is true; that flag starts false.
 */
package com.talrolio.fitternity.animations;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.R;

public class SplashScreenPageTransformer implements ViewPager.PageTransformer {

    private boolean isSliderAnimation = false;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        View landingImg = view.findViewById(R.id.landing_img_slide);
        View landingText = view.findViewById(R.id.landing_txt_hint);
        View landingTitle = view.findViewById(R.id.landing_txt_title);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
        } else if (position <= 0) { // [-1,0]
            // Counteract the default slide and fade the page content in
            setTranslationX(view, -position * pageWidth);
            // The title is used without its own null check, so layouts that contain the hint text
            // must also contain the title.
            if (landingText != null) {
                setTranslationX(landingText, position * pageWidth);
                setTranslationX(landingTitle, position * pageWidth);
                // Example: at position -0.25 the text gets alpha 0.75 and is shifted a quarter
                // page width to the left.
                setAlpha(landingText, 1 + position);
                setAlpha(landingTitle, 1 + position);
            }

            if (landingImg != null) {
                setAlpha(landingImg, 1 + position);
            }
        } else if (position <= 1) { // (0,1]
            // Counteract the default slide and fade the page content out
            setTranslationX(view, -position * pageWidth);
            if (landingText != null) {
                setTranslationX(landingText, position * pageWidth);
                setTranslationX(landingTitle, position * pageWidth);
                setAlpha(landingText, 1 - position);
                setAlpha(landingTitle, 1 - position);
            }

            if (landingImg != null) {
                setAlpha(landingImg, 1 - position);
            }
        }
    }

    private void setAlpha(View landingImg, float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        } else {
            if (!isSliderAnimation) {
                landingImg.setAlpha(alpha);
            }
        }
    }

    private void setTranslationX(View view, float translationX) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        } else {
            if (!isSliderAnimation) {
                view.setTranslationX(translationX);
            }
        }
    }
}
