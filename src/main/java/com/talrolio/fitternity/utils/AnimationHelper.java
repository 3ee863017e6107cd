/*
 * Plays a slide-in animation on a list item view only when its position is past the last animated
 * one, and returns the new high-water mark for the caller to keep.
 */
package com.talrolio.fitternity.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrolio.fitternity.R;

public class AnimationHelper {

    public static int setAnimation(View viewToAnimate, int position, int lastPosition, Context context) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context,
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
        // E.g. position 5 with lastPosition 3 animates and returns 5, while position 2 returns 3
        // unchanged.
        return lastPosition;
    }

}
