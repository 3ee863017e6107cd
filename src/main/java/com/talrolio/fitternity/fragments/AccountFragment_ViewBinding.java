/*
 * Wires the account screen's layout into an AccountFragment. The constructor looks up each
 * required view under the given root and stores it in the fragment's fields. It attaches debounced
 * click listeners that forward to the fragment's onLoginClicked, onAboutUsClicked or selectOptions
 * handlers. It also gathers views into the loggedInUserItems and loggedOutItems lists and loads
 * the placeholder drawable. Each clickable view is also kept in a field of this object, so unbind
 * can later detach its listener and null the view fields it filled on the fragment; unbind may run
 * only once.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.custom.OnePassBought;
import com.talrolio.fitternity.view.RoundedImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the fragment and every view that got a listener, from the constructor until unbind.
 */
public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private AccountFragment target;

    /**
     * Each View field below holds one view that received a click listener in the constructor, so
     * unbind can remove that listener later; views bound without a listener, such as
     * inviteFriends, get no field here.
     */
    private View view7f0a0838;

    private View view7f0a0c67;

    private View view7f0a0071;

    private View view7f0a0973;

    private View view7f0a0400;

    private View view7f0a0dac;

    private View view7f0a09a2;

    private View view7f0a00c6;

    private View view7f0a0570;

    private View view7f0a0ed4;

    private View view7f0a0516;

    private View view7f0a099f;

    private View view7f0a0913;

    private View view7f0a0c32;

    private View view7f0a0d1f;

    private View view7f0a0d35;

    private View view7f0a125e;

    private View view7f0a0cb0;

    private View view7f0a1014;

    private View view7f0a0a54;

    private View view7f0a0a1d;

    private View view7f0a0e50;

    private View view7f0a085a;

    private View view7f0a009c;

    private View view7f0a0c1a;

    private View view7f0a0271;

    private View view7f0a0e33;

    /**
     * source is the root view searched for every id; every lookup is required, so a layout that
     * lacks any of these ids, or holds a view of another type under one, makes the constructor
     * throw partway through.
     */
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // view is reused as a scratch variable: each found view is cast into the fragment's field,
        // saved in its own field here, then given a listener.
        View view;
        // inviteFriends is only looked up and cast; this class attaches no listener to it.
        target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.invite_friends_item, "field 'inviteFriends'", LinearLayout.class);
        // The description string is used only to build the exception message when the id is not
        // found under source.
        view = Utils.findRequiredView(source, R.id.login_item, "field 'login' and method 'onLoginClicked'");
        // castView checks the view against LinearLayout and throws with the same kind of
        // description if the type differs.
        target.login = Utils.castView(view, R.id.login_item, "field 'login'", LinearLayout.class);
        view7f0a0838 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Login has its own handler instead of the shared selectOptions used by most
                // items.
                target.onLoginClicked(v);
            }
        });
        // rate_app_item shares selectOptions with many other views, so that handler has to tell
        // the clicked view apart by its id.
        view = Utils.findRequiredView(source, R.id.rate_app_item, "field 'rateApp' and method 'selectOptions'");
        target.rateApp = Utils.castView(view, R.id.rate_app_item, "field 'rateApp'", LinearLayout.class);
        view7f0a0c67 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_item, "field 'aboutUs' and method 'onAboutUsClicked'");
        target.aboutUs = Utils.castView(view, R.id.about_us_item, "field 'aboutUs'", LinearLayout.class);
        view7f0a0071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // About-us also has a dedicated handler, like login.
                target.onAboutUsClicked(v);
            }
        });
        // Plain display views from here to profile_pic are found and cast in one call, with no
        // listener.
        target.userName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'userName'", TextView.class);
        target.userCity = Utils.findRequiredViewAsType(source, R.id.contact_city, "field 'userCity'", TextView.class);
        target.userPic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'userPic'", RoundedImageView.class);
        // more_item is bound both as a field and, further down, as one entry of loggedInUserItems.
        view = Utils.findRequiredView(source, R.id.more_item, "field 'moreItems' and method 'selectOptions'");
        target.moreItems = Utils.castView(view, R.id.more_item, "field 'moreItems'", LinearLayout.class);
        view7f0a0973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // diet_item is likewise a clickable field and also part of loggedInUserItems.
        view = Utils.findRequiredView(source, R.id.diet_item, "field 'dietItems' and method 'selectOptions'");
        target.dietItems = Utils.castView(view, R.id.diet_item, "field 'dietItems'", LinearLayout.class);
        view7f0a0400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // scan_qr_item follows the same pattern: field, listener, and membership in
        // loggedInUserItems.
        view = Utils.findRequiredView(source, R.id.scan_qr_item, "field 'scanQrCode' and method 'selectOptions'");
        target.scanQrCode = Utils.castView(view, R.id.scan_qr_item, "field 'scanQrCode'", LinearLayout.class);
        view7f0a0dac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // myPassesItem is a clickable field that is not in either visibility list.
        view = Utils.findRequiredView(source, R.id.myPassesItem, "field 'myPassesItem' and method 'selectOptions'");
        target.myPassesItem = Utils.castView(view, R.id.myPassesItem, "field 'myPassesItem'", LinearLayout.class);
        view7f0a09a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // passPreLayout and onePassTitle are display-only views.
        target.passPreLayout = Utils.findRequiredViewAsType(source, R.id.passPreLayout, "field 'passPreLayout'", LinearLayout.class);
        target.onePassTitle = Utils.findRequiredViewAsType(source, R.id.onePassTitle, "field 'onePassTitle'", TextView.class);
        // The field name must match the fragment's declaration exactly as written, since the
        // assignment is made by name.
        target.coroporateActivationSevtion = Utils.findRequiredViewAsType(source, R.id.coroporateActivationSevtion, "field 'coroporateActivationSevtion'", RelativeLayout.class);
        // activateCorporateLayout routes its clicks to selectOptions like the other menu rows.
        view = Utils.findRequiredView(source, R.id.activateCorporateLayout, "field 'activateCorporateLayout' and method 'selectOptions'");
        target.activateCorporateLayout = Utils.castView(view, R.id.activateCorporateLayout, "field 'activateCorporateLayout'", LinearLayout.class);
        view7f0a00c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // corporateNewTag is an ImageView with no listener.
        target.corporateNewTag = Utils.findRequiredViewAsType(source, R.id.corporateNewTag, "field 'corporateNewTag'", ImageView.class);
        // The layout id fitSquadLayout is stored in the fragment field fitSquadItem; the id and
        // field names differ.
        view = Utils.findRequiredView(source, R.id.fitSquadLayout, "field 'fitSquadItem' and method 'selectOptions'");
        target.fitSquadItem = Utils.castView(view, R.id.fitSquadLayout, "field 'fitSquadItem'", LinearLayout.class);
        view7f0a0570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // The three dialog views are found here and only read or changed by the fragment.
        target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
        target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
        target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
        target.noInternet = Utils.findRequiredViewAsType(source, R.id.mNoInternetLayout, "field 'noInternet'", RelativeLayout.class);
        // parentView needs no cast because the fragment field is a plain View.
        target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
        // streakImage is a SimpleDraweeView, so the layout must hold that exact type under this
        // id.
        target.streakImage = Utils.findRequiredViewAsType(source, R.id.streakImage, "field 'streakImage'", SimpleDraweeView.class);
        target.streakHeader = Utils.findRequiredViewAsType(source, R.id.streakHeader, "field 'streakHeader'", TextView.class);
        target.streakSubHeader = Utils.findRequiredViewAsType(source, R.id.streakSubHeader, "field 'streakSubHeader'", TextView.class);
        // streakLayout is a RelativeLayout, unlike the LinearLayout rows above, and also appears
        // in loggedInUserItems.
        view = Utils.findRequiredView(source, R.id.streakLayout, "field 'streakLayout' and method 'selectOptions'");
        target.streakLayout = Utils.castView(view, R.id.streakLayout, "field 'streakLayout'", RelativeLayout.class);
        view7f0a0ed4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // shimmerLayout must be a ShimmerLayout from the shimmer library or castView throws.
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerLayout'", ShimmerLayout.class);
        target.corporateActivatedLayout = Utils.findRequiredViewAsType(source, R.id.corporateActivatedLayout, "field 'corporateActivatedLayout'", RelativeLayout.class);
        target.corporateActivatedEmailTV = Utils.findRequiredViewAsType(source, R.id.corporateActivatedEmailTV, "field 'corporateActivatedEmailTV'", TextView.class);
        target.passNewTagIV = Utils.findRequiredViewAsType(source, R.id.passNewTagIV, "field 'passNewTagIV'", ImageView.class);
        // onePassBought is cast to the app's own OnePassBought view type.
        target.onePassBought = Utils.findRequiredViewAsType(source, R.id.onePassBought, "field 'onePassBought'", OnePassBought.class);
        // From here on the views only get a listener; the fragment keeps no field for them, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.favorites_item, "method 'selectOptions'");
        view7f0a0516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_bookings_item, "method 'selectOptions'");
        view7f0a099f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.membership_item, "method 'selectOptions'");
        view7f0a0913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.promo_item, "method 'selectOptions'");
        view7f0a0c32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reviews_item, "method 'selectOptions'");
        view7f0a0d1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rewards_item, "method 'selectOptions'");
        view7f0a0d35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // wallet_item, refer_item and logout_item reappear in loggedInUserItems below and are
        // found a second time there.
        view = Utils.findRequiredView(source, R.id.wallet_item, "method 'selectOptions'");
        view7f0a125e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refer_item, "method 'selectOptions'");
        view7f0a0cb0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transformation_diary_item, "method 'selectOptions'");
        view7f0a1014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.offers_item, "method 'selectOptions'");
        view7f0a0a54 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications_item, "method 'selectOptions'");
        view7f0a0a1d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_item, "method 'selectOptions'");
        view7f0a0e50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // Logout is handled by the shared selectOptions handler too, not by a dedicated method.
        view = Utils.findRequiredView(source, R.id.logout_item, "method 'selectOptions'");
        view7f0a085a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // account_header_layout is clickable and also belongs to loggedInUserItems.
        view = Utils.findRequiredView(source, R.id.account_header_layout, "method 'selectOptions'");
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // privacy_policy is clickable and also belongs to loggedOutItems.
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'selectOptions'");
        view7f0a0c1a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_item, "method 'selectOptions'");
        view7f0a0271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // session_packs_item is the last view given a listener; unbind removes listeners in the
        // same order they were set.
        view = Utils.findRequiredView(source, R.id.session_packs_item, "method 'selectOptions'");
        view7f0a0e33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectOptions(v);
            }
        });
        // listFilteringNull builds a list without null entries, but findRequiredView throws rather
        // than returning null, so the list holds all eight views in this order; these lookups
        // return the same view objects already bound above.
        target.loggedInUserItems = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.wallet_item, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.refer_item, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.logout_item, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.account_header_layout, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.more_item, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.diet_item, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.streakLayout, "field 'loggedInUserItems'"), 
                Utils.findRequiredView(source, R.id.scan_qr_item, "field 'loggedInUserItems'"));
        // loggedOutItems holds three views: rate app, about us and privacy policy, each also
        // clickable.
        target.loggedOutItems = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.rate_app_item, "field 'loggedOutItems'"), 
                Utils.findRequiredView(source, R.id.about_us_item, "field 'loggedOutItems'"), 
                Utils.findRequiredView(source, R.id.privacy_policy, "field 'loggedOutItems'"));

        // The placeholder drawable is loaded through the root view's context; unbind does not
        // clear this field.
        Context context = source.getContext();
        target.placeholder = ContextCompat.getDrawable(context, R.drawable.contact_default_icon);
    }

    /**
     * Releases the binding; it must be called at most once per constructed instance.
     */
    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the guard above still trips if a later line
        // throws.
        this.target = null;

        // Only the fragment's references are cleared here; the views themselves are not changed.
        target.inviteFriends = null;
        target.login = null;
        target.rateApp = null;
        target.aboutUs = null;
        target.userName = null;
        target.userCity = null;
        target.userPic = null;
        target.moreItems = null;
        target.dietItems = null;
        target.scanQrCode = null;
        target.myPassesItem = null;
        target.passPreLayout = null;
        target.onePassTitle = null;
        target.coroporateActivationSevtion = null;
        target.activateCorporateLayout = null;
        target.corporateNewTag = null;
        target.fitSquadItem = null;
        target.imageForDialog = null;
        target.textForDialog = null;
        target.messageForDialog = null;
        target.noInternet = null;
        target.parentView = null;
        target.streakImage = null;
        target.streakHeader = null;
        target.streakSubHeader = null;
        target.streakLayout = null;
        target.shimmerLayout = null;
        target.corporateActivatedLayout = null;
        target.corporateActivatedEmailTV = null;
        target.passNewTagIV = null;
        target.onePassBought = null;
        // The two visibility lists are dropped as whole objects rather than emptied.
        target.loggedInUserItems = null;
        target.loggedOutItems = null;

        // Each anonymous listener captured the fragment, so removing it keeps views that outlive
        // the binding from holding the fragment.
        view7f0a0838.setOnClickListener(null);
        view7f0a0838 = null;
        view7f0a0c67.setOnClickListener(null);
        view7f0a0c67 = null;
        view7f0a0071.setOnClickListener(null);
        view7f0a0071 = null;
        view7f0a0973.setOnClickListener(null);
        view7f0a0973 = null;
        view7f0a0400.setOnClickListener(null);
        view7f0a0400 = null;
        view7f0a0dac.setOnClickListener(null);
        view7f0a0dac = null;
        view7f0a09a2.setOnClickListener(null);
        view7f0a09a2 = null;
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
        view7f0a0570.setOnClickListener(null);
        view7f0a0570 = null;
        view7f0a0ed4.setOnClickListener(null);
        view7f0a0ed4 = null;
        view7f0a0516.setOnClickListener(null);
        view7f0a0516 = null;
        view7f0a099f.setOnClickListener(null);
        view7f0a099f = null;
        view7f0a0913.setOnClickListener(null);
        view7f0a0913 = null;
        view7f0a0c32.setOnClickListener(null);
        view7f0a0c32 = null;
        view7f0a0d1f.setOnClickListener(null);
        view7f0a0d1f = null;
        view7f0a0d35.setOnClickListener(null);
        view7f0a0d35 = null;
        view7f0a125e.setOnClickListener(null);
        view7f0a125e = null;
        view7f0a0cb0.setOnClickListener(null);
        view7f0a0cb0 = null;
        view7f0a1014.setOnClickListener(null);
        view7f0a1014 = null;
        view7f0a0a54.setOnClickListener(null);
        view7f0a0a54 = null;
        view7f0a0a1d.setOnClickListener(null);
        view7f0a0a1d = null;
        view7f0a0e50.setOnClickListener(null);
        view7f0a0e50 = null;
        view7f0a085a.setOnClickListener(null);
        view7f0a085a = null;
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a0c1a.setOnClickListener(null);
        view7f0a0c1a = null;
        view7f0a0271.setOnClickListener(null);
        view7f0a0271 = null;
        // session_packs_item is the last saved view; after this, every field of this object is
        // null.
        view7f0a0e33.setOnClickListener(null);
        view7f0a0e33 = null;
    }
}
