/*
 * Binds the order-details activity's views to its fields by id from a root view, and clears those
 * fields on unbind. The constructor must run before the activity touches any of these fields, and
 * after unbind each of them reads null. Every lookup here is required, so a missing id or a view
 * of the wrong type ends binding with an exception instead of leaving a null field.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Looks the ids up in the window's decor view, so the activity's content must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Header group: backdrop image, toolbar, collapsing toolbar layout and app bar. The
        // toolbar is the androidx.appcompat Toolbar class, so the layout must declare that class
        // or a subclass at this id.
        target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // Start-date row: icon, label, date text, change button and info icon. The button is bound
        // as AppCompatButton.
        target.startDateIcon = Utils.findRequiredViewAsType(source, R.id.start_date_icon, "field 'startDateIcon'", ImageView.class);
        target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.start_date_label, "field 'startDateLabel'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.changeDateBtn = Utils.findRequiredViewAsType(source, R.id.change_date_btn, "field 'changeDateBtn'", AppCompatButton.class);
        target.changeDateInfo = Utils.findRequiredViewAsType(source, R.id.change_date_info, "field 'changeDateInfo'", ImageView.class);
        // The renewal row mirrors the start-date row: icon, label, expiry date, renew button and
        // info icon.
        target.renewIcon = Utils.findRequiredViewAsType(source, R.id.renew_icon, "field 'renewIcon'", ImageView.class);
        target.renewLabel = Utils.findRequiredViewAsType(source, R.id.renew_label, "field 'renewLabel'", TextView.class);
        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
        target.renewBtn = Utils.findRequiredViewAsType(source, R.id.renew_btn, "field 'renewBtn'", AppCompatButton.class);
        target.renewInfo = Utils.findRequiredViewAsType(source, R.id.renew_info, "field 'renewInfo'", ImageView.class);
        // Address block: two text views and an icon inside a RelativeLayout container.
        target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
        target.textviewAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'textviewAddress'", TextView.class);
        target.openLocIcon = Utils.findRequiredViewAsType(source, R.id.open_loc_icon, "field 'openLocIcon'", ImageView.class);
        target.relativeLayoutContactAddress = Utils.findRequiredViewAsType(source, R.id.relative_layout_contact_address, "field 'relativeLayoutContactAddress'", RelativeLayout.class);
        target.bookingDetails = Utils.findRequiredViewAsType(source, R.id.booking_details, "field 'bookingDetails'", TextView.class);
        // findRequiredView without a type returns a plain View. It is used for fields such as this
        // separator, which need no particular class.
        target.bookingSeperator = Utils.findRequiredView(source, R.id.booking_seperator, "field 'bookingSeperator'");
        // Contact block: the name and the number each have a title, a value and a RelativeLayout
        // row, all inside a LinearLayout card and an outer RelativeLayout.
        target.textviewPersonNameTitle = Utils.findRequiredViewAsType(source, R.id.textview_person_name_title, "field 'textviewPersonNameTitle'", TextView.class);
        target.textviewPersonName = Utils.findRequiredViewAsType(source, R.id.textview_person_name, "field 'textviewPersonName'", TextView.class);
        target.rlContactName = Utils.findRequiredViewAsType(source, R.id.rl_contactName, "field 'rlContactName'", RelativeLayout.class);
        target.textviewPersonNumberTitle = Utils.findRequiredViewAsType(source, R.id.textview_person_number_title, "field 'textviewPersonNumberTitle'", TextView.class);
        target.textviewPersonNumber = Utils.findRequiredViewAsType(source, R.id.textview_person_number, "field 'textviewPersonNumber'", TextView.class);
        target.rlContactNumber = Utils.findRequiredViewAsType(source, R.id.rl_contactNumber, "field 'rlContactNumber'", RelativeLayout.class);
        target.contactDetailsCard = Utils.findRequiredViewAsType(source, R.id.contact_details_card, "field 'contactDetailsCard'", LinearLayout.class);
        target.relativeLayoutContactDetails = Utils.findRequiredViewAsType(source, R.id.relative_layout_contact_details, "field 'relativeLayoutContactDetails'", RelativeLayout.class);
        // Another untyped separator lookup, like booking_seperator.
        target.seperator3 = Utils.findRequiredView(source, R.id.seperator3, "field 'seperator3'");
        target.textviewWhatToCarryTitle = Utils.findRequiredViewAsType(source, R.id.textview_what_to_carry_title, "field 'textviewWhatToCarryTitle'", TextView.class);
        target.textviewWhatToCarry = Utils.findRequiredViewAsType(source, R.id.textview_what_to_carry, "field 'textviewWhatToCarry'", TextView.class);
        // The fields named linearLayoutWhatToCarry and linearLayoutWhatToExpect are bound as
        // RelativeLayout. The class declared at those ids, not the field name, decides whether the
        // type check passes.
        target.linearLayoutWhatToCarry = Utils.findRequiredViewAsType(source, R.id.linearLayout_what_to_carry, "field 'linearLayoutWhatToCarry'", RelativeLayout.class);
        target.textviewWhatToExpectTitle = Utils.findRequiredViewAsType(source, R.id.textview_what_to_expect_title, "field 'textviewWhatToExpectTitle'", TextView.class);
        target.textviewWhatToExpect = Utils.findRequiredViewAsType(source, R.id.textview_what_to_expect, "field 'textviewWhatToExpect'", TextView.class);
        target.linearLayoutWhatToExpect = Utils.findRequiredViewAsType(source, R.id.linearLayout_what_to_expect, "field 'linearLayoutWhatToExpect'", RelativeLayout.class);
        // Container for the carry and expect sections.
        target.relativeLayoutCarryDetails = Utils.findRequiredViewAsType(source, R.id.relative_layout_carry_details, "field 'relativeLayoutCarryDetails'", RelativeLayout.class);
        // Loader overlay, the untyped main content view and the CoordinatorLayout root;
        // toolbarShadow is an ImageView.
        target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
        target.toolbarShadow = Utils.findRequiredViewAsType(source, R.id.toolbar_shadow, "field 'toolbarShadow'", ImageView.class);
        // Service summary: location, duration and amount texts and their info container.
        target.serviceLocation = Utils.findRequiredViewAsType(source, R.id.service_location, "field 'serviceLocation'", TextView.class);
        // serviceDuration is looked up at R.id.services_duration. The id and the field name
        // differ, so a rename must change both ends.
        target.serviceDuration = Utils.findRequiredViewAsType(source, R.id.services_duration, "field 'serviceDuration'", TextView.class);
        target.serviceAmount = Utils.findRequiredViewAsType(source, R.id.service_amount, "field 'serviceAmount'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", RelativeLayout.class);
        // The chat action is a FloatingActionButton; subscription_code is a text view.
        target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", FloatingActionButton.class);
        target.subscriptionCode = Utils.findRequiredViewAsType(source, R.id.subscription_code, "field 'subscriptionCode'", TextView.class);
        // Session-pack area: an untyped layout, the sessions-left count and a Button to book from
        // the pack.
        target.sessionBookLayout = Utils.findRequiredView(source, R.id.book_session_layout, "field 'sessionBookLayout'");
        target.sessionsLeftCount = Utils.findRequiredViewAsType(source, R.id.sessions_left_count, "field 'sessionsLeftCount'", TextView.class);
        target.sessionsPackBook = Utils.findRequiredViewAsType(source, R.id.sessions_pack_book, "field 'sessionsPackBook'", Button.class);
        // Membership actions: a RecyclerView and its RelativeLayout container.
        target.memActionRV = Utils.findRequiredViewAsType(source, R.id.memActionRV, "field 'memActionRV'", RecyclerView.class);
        target.memActionRL = Utils.findRequiredViewAsType(source, R.id.memActionRL, "field 'memActionRL'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is set back to null, in the same order, dropping the
        // activity's references into the view tree. Any later use of these fields from the
        // activity sees null.
        target.backdrop = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.startDateIcon = null;
        target.startDateLabel = null;
        target.startDate = null;
        target.changeDateBtn = null;
        target.changeDateInfo = null;
        target.renewIcon = null;
        target.renewLabel = null;
        target.expiryDate = null;
        target.renewBtn = null;
        target.renewInfo = null;
        target.addressDetails = null;
        target.textviewAddress = null;
        target.openLocIcon = null;
        target.relativeLayoutContactAddress = null;
        target.bookingDetails = null;
        // Untyped views such as the separators are cleared along with the typed ones.
        target.bookingSeperator = null;
        target.textviewPersonNameTitle = null;
        target.textviewPersonName = null;
        target.rlContactName = null;
        target.textviewPersonNumberTitle = null;
        target.textviewPersonNumber = null;
        target.rlContactNumber = null;
        target.contactDetailsCard = null;
        target.relativeLayoutContactDetails = null;
        target.seperator3 = null;
        target.textviewWhatToCarryTitle = null;
        target.textviewWhatToCarry = null;
        target.linearLayoutWhatToCarry = null;
        target.textviewWhatToExpectTitle = null;
        target.textviewWhatToExpect = null;
        target.linearLayoutWhatToExpect = null;
        target.relativeLayoutCarryDetails = null;
        // The loader, root and service fields are cleared too, so code that runs after unbind must
        // check them for null.
        target.rlLoader = null;
        target.mainLayout = null;
        target.rootLayout = null;
        target.toolbarShadow = null;
        target.serviceLocation = null;
        target.serviceDuration = null;
        target.serviceAmount = null;
        target.infoLayout = null;
        target.chatButton = null;
        target.subscriptionCode = null;
        target.sessionBookLayout = null;
        target.sessionsLeftCount = null;
        target.sessionsPackBook = null;
        target.memActionRV = null;
        // Last field cleared. A binding added to the constructor needs a matching line here, or
        // that field keeps its view after unbind.
        target.memActionRL = null;
    }
}
