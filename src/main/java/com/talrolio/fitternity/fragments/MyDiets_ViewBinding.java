/*
 * Connects fourteen views of the diets layout to MyDiets fields: plan details, a text and a
 * WebView description, the chat button, the no-internet and shimmer loading states, and the dialog
 * content. unbind nulls the same fields once the view is torn down.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.button.MaterialButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MyDiets_ViewBinding implements Unbinder {
  private MyDiets target;

  public MyDiets_ViewBinding(MyDiets target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws while the screen
    // is being bound; layout ids and field types must change together.
    target.dietPlanName = Utils.findRequiredViewAsType(source, R.id.diet_plan_name, "field 'dietPlanName'", TextView.class);
    target.dietMessage = Utils.findRequiredViewAsType(source, R.id.diet_message, "field 'dietMessage'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.goal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goal'", TextView.class);
    target.dietDescription = Utils.findRequiredViewAsType(source, R.id.diet_description, "field 'dietDescription'", TextView.class);
    // chat is bound as a MaterialButton, so the chat_dietitian view must be that class or a
    // subclass of it.
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat_dietitian, "field 'chat'", MaterialButton.class);
    target.noInternet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternet'", RelativeLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    // The description has two views, a TextView and a WebView, and both ids must be present in the
    // layout for binding to succeed.
    target.dietDescriptionWeb = Utils.findRequiredViewAsType(source, R.id.diet_description_web, "field 'dietDescriptionWeb'", WebView.class);
    target.contentScroller = Utils.findRequiredViewAsType(source, R.id.content_scroller, "field 'contentScroller'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MyDiets target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dietPlanName = null;
    target.dietMessage = null;
    target.startDate = null;
    target.expiryDate = null;
    target.goal = null;
    target.dietDescription = null;
    target.chat = null;
    target.noInternet = null;
    target.shimmerLayout = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    target.dietDescriptionWeb = null;
    target.contentScroller = null;
  }
}
