/*
 * Connects thirteen views of an AfterTwoHours instance to their ids under source: a rating bar, a
 * review text box, two Buttons, a progress bar and three dialog views among them. unbind() nulls
 * them again. The constructor writes every field directly and fails with IllegalStateException on
 * the first missing or wrongly typed view, leaving the later fields unset. unbind() drops the
 * target reference before clearing fields, so it runs at most once.
 */
package com.talrolio.fitternity.fragments.notifications.twoHoursAfter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AfterTwoHours_ViewBinding implements Unbinder {
  private AfterTwoHours target;

  public AfterTwoHours_ViewBinding(AfterTwoHours target, View source) {
    this.target = target;

    // The icon is bound as Fresco's SimpleDraweeView rather than a plain ImageView, so the view
    // under this id must be that class or a subclass.
    target.notificationIconIv = Utils.findRequiredViewAsType(source, R.id.notification_icon_iv, "field 'notificationIconIv'", SimpleDraweeView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.ralewayRegular = Utils.findRequiredViewAsType(source, R.id.ralewayRegular, "field 'ralewayRegular'", TextView.class);
    target.rbOverAllRating = Utils.findRequiredViewAsType(source, R.id.rbOverAllRating, "field 'rbOverAllRating'", RatingBar.class);
    target.reviewEt = Utils.findRequiredViewAsType(source, R.id.review_et, "field 'reviewEt'", EditText.class);
    target.notificationPositiveBtn = Utils.findRequiredViewAsType(source, R.id.notification_positive_btn, "field 'notificationPositiveBtn'", Button.class);
    target.notificationNegativeBtn = Utils.findRequiredViewAsType(source, R.id.notification_negative_btn, "field 'notificationNegativeBtn'", Button.class);
    // mainContent is cast to LinearLayout here, while the sibling bindings cast it to
    // ConstraintLayout; each class checks the type its own layout uses.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AfterTwoHours target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIconIv = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.ralewayRegular = null;
    target.rbOverAllRating = null;
    target.reviewEt = null;
    target.notificationPositiveBtn = null;
    target.notificationNegativeBtn = null;
    target.mainContent = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    // Any field added to the constructor needs a matching null assignment in this list, or the
    // target keeps that view after unbind().
    target.progressBar = null;
  }
}
