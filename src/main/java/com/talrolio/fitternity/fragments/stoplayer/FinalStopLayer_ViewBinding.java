/*
 * Binds the views of a FinalStopLayer screen and wires three click handlers back to methods on
 * that fragment. It also loads two thumb drawables from the source view's context. The three
 * clickable views are kept in fields of their own so that unbind can remove their listeners.
 * Unbind nulls the fragment's view fields, detaches each listener and drops the target, so it can
 * succeed only once.
 */
package com.talrolio.fitternity.fragments.stoplayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FinalStopLayer_ViewBinding implements Unbinder {
    private FinalStopLayer target;

    /**
     * Held only so unbind can detach the click listener. The fragment field may be of a narrower
     * type, or may already be null, by then.
     */
    private View bookMembershipView;
    private View rebookView;
    private View exploreMoreView;

    public FinalStopLayer_ViewBinding(final FinalStopLayer target, View source) {
        this.target = target;

        View view;
        // One lookup serves both a field and a click method, so the error text names both of them.
        view = Utils.findRequiredView(source, R.id.book_a_membership, "field 'bookMembership' and method 'bookAMembership'");
        // Checks that the view is a TextView and throws, naming the field, if it is not.
        target.bookMembership = Utils.castView(view, R.id.book_a_membership, "field 'bookMembership'", TextView.class);
        bookMembershipView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // bookAMembership twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookAMembership(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rebook, "field 'rebook' and method 'rebook'");
        target.rebook = Utils.castView(view, R.id.rebook, "field 'rebook'", TextView.class);
        rebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rebook(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.explore_more, "field 'exploreMore' and method 'explore'");
        target.exploreMore = Utils.castView(view, R.id.explore_more, "field 'exploreMore'", TextView.class);
        exploreMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to TextView before explore is called. If it is some
                // other type, the cast throws with a message naming explore and its first
                // parameter.
                target.explore(Utils.castParam(p0, "doClick", 0, "explore", 0, TextView.class));
            }
        });
        target.vendorName = Utils.findRequiredViewAsType(source, R.id.activity, "field 'vendorName'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_category, "field 'header'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);

        // Both drawables are resolved once, at bind time, from the source view's context and
        // resources.
        Context context = source.getContext();
        target.thumbsDown = ContextCompat.getDrawable(context, R.drawable.thumb_down_icon);
        target.thumbsUp = ContextCompat.getDrawable(context, R.drawable.thumb_up_icon);
    }

    @Override
    public void unbind() {
        FinalStopLayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookMembership = null;
        target.rebook = null;
        target.exploreMore = null;
        target.vendorName = null;
        target.header = null;
        target.imageView = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable.
        bookMembershipView.setOnClickListener(null);
        bookMembershipView = null;
        rebookView.setOnClickListener(null);
        rebookView = null;
        exploreMoreView.setOnClickListener(null);
        exploreMoreView = null;
    }
}
