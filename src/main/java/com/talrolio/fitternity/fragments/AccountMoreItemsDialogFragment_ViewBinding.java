/*
 * Binds the account "more" menu's thirteen clickable rows to the fragment and releases them again.
 * The constructor looks each row up by id in the given root view and stores six of them in the
 * fragment's fields. It attaches a debouncing click listener to every row, and each listener
 * forwards the click to the same selectOptions method. It also keeps its own reference to each row
 * so that unbind, which must run at most once and after the constructor, can detach every listener
 * and clear the fragment's fields.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class AccountMoreItemsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs, then becomes null; unbind uses that null to tell whether
   * the bindings have already been cleared.
   */
  private AccountMoreItemsDialogFragment target;

  /**
   * The row views are kept here, and not only in the fragment, because seven rows have no fragment
   * field, and unbind still needs them to remove their listeners.
   */
  private View notificationsItemView;

  private View aboutUsItemView;

  private View privacyPolicyItemView;

  private View rateAppItemView;

  private View membershipItemView;

  private View fitnessItemView;

  private View offerPolicyItemView;

  private View favoritesItemView;

  private View myBookingsItemView;

  private View reviewsItemView;

  private View sessionPacksItemView;

  private View promoItemView;

  private View rewardsItemView;

  public AccountMoreItemsDialogFragment_ViewBinding(final AccountMoreItemsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the layout has no view with this id; the
    // description string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.notifications_item, "field 'notificationItem' and method 'selectOptions'");
    // castView also checks the type, so changing this row in the layout to anything other than a
    // LinearLayout makes binding fail at runtime instead of at the assignment.
    target.notificationItem = Utils.castView(view, R.id.notifications_item, "field 'notificationItem'", LinearLayout.class);
    notificationsItemView = view;
    // Each listener calls the shared selectOptions with the clicked view, so that method has to
    // tell the rows apart by the view it receives, for example by its id. ButterKnife's debouncing
    // listener drops repeat clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the fragment through the final constructor parameter, which is why
        // unbind has to remove it and not only null the field.
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_item, "field 'aboutUs' and method 'selectOptions'");
    target.aboutUs = Utils.castView(view, R.id.about_us_item, "field 'aboutUs'", LinearLayout.class);
    aboutUsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'selectOptions'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", LinearLayout.class);
    privacyPolicyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_app_item, "field 'rateApp' and method 'selectOptions'");
    target.rateApp = Utils.castView(view, R.id.rate_app_item, "field 'rateApp'", LinearLayout.class);
    rateAppItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.membership_item, "field 'membershipItem' and method 'selectOptions'");
    // No cast is done here, so membershipItem and fitnessItem are held as plain views and accept
    // whatever view type the layout uses for these ids.
    target.membershipItem = view;
    membershipItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fitness_item, "field 'fitnessItem' and method 'selectOptions'");
    target.fitnessItem = view;
    fitnessItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    // This row and the five after it have no fragment field; the lookup only attaches the click
    // handler, but it still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.offer_policy, "method 'selectOptions'");
    offerPolicyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites_item, "method 'selectOptions'");
    favoritesItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bookings_item, "method 'selectOptions'");
    myBookingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_item, "method 'selectOptions'");
    reviewsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_packs_item, "method 'selectOptions'");
    sessionPacksItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.promo_item, "method 'selectOptions'");
    promoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_item, "method 'selectOptions'");
    rewardsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectOptions(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local before nulling it lets the rest of unbind clear the
    // fragment's fields after the guard has already marked the binding as released.
    AccountMoreItemsDialogFragment target = this.target;
    // A second call to unbind throws here instead of failing later on the null row references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its view hierarchy is
    // gone; the seven rows without fields need no clearing on the fragment side.
    target.notificationItem = null;
    target.aboutUs = null;
    target.privacyPolicy = null;
    target.rateApp = null;
    target.membershipItem = null;
    target.fitnessItem = null;

    // Each listener is detached before its reference is dropped, because the anonymous listener
    // would otherwise keep the fragment reachable from the view and could still call
    // selectOptions.
    notificationsItemView.setOnClickListener(null);
    notificationsItemView = null;
    aboutUsItemView.setOnClickListener(null);
    aboutUsItemView = null;
    privacyPolicyItemView.setOnClickListener(null);
    privacyPolicyItemView = null;
    rateAppItemView.setOnClickListener(null);
    rateAppItemView = null;
    membershipItemView.setOnClickListener(null);
    membershipItemView = null;
    fitnessItemView.setOnClickListener(null);
    fitnessItemView = null;
    offerPolicyItemView.setOnClickListener(null);
    offerPolicyItemView = null;
    favoritesItemView.setOnClickListener(null);
    favoritesItemView = null;
    myBookingsItemView.setOnClickListener(null);
    myBookingsItemView = null;
    reviewsItemView.setOnClickListener(null);
    reviewsItemView = null;
    sessionPacksItemView.setOnClickListener(null);
    sessionPacksItemView = null;
    promoItemView.setOnClickListener(null);
    promoItemView = null;
    rewardsItemView.setOnClickListener(null);
    rewardsItemView = null;
  }
}
