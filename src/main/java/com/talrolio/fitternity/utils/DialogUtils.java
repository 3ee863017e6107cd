/*
 * Builds and shows the app's dialogs: MaterialDialog prompts that report button presses through a
 * DialogCallback, a plain OK notice, and a custom popup sized to the screen. Each method builds
 * its dialog, shows it at once and returns without waiting. Results arrive later through the
 * callback or listener.
 */
package com.talrolio.fitternity.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrolio.fitternity.R;

public class DialogUtils {

    /**
     * Yes dismisses and then calls onSubmit, while No calls onCancel and then dismisses. No cancel
     * listener is set, so a back press or outside touch allowed by isCancelable and cancelOnTouch
     * calls neither method.
     */
    public static void verificationDialog(final Context context, final DialogCallback dialogCallback, String content, Boolean isCancelable, boolean cancelOnTouch) {
        new MaterialDialog.Builder(context)
                .content(content)
                .cancelable(isCancelable)
                .positiveText("Yes")
                .negativeText("No")
                .canceledOnTouchOutside(cancelOnTouch)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        dialogCallback.onSubmit();

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialogCallback.onCancel();
                        dialog.dismiss();
                    }

                }).show();
    }


    public static void retryDialog(final Context context, final DialogCallback dialogCallback, String content,
                                   Boolean isCancelable) {

        // The context must be an Activity, or the cast throws. A finishing activity gets no dialog
        // and no callback.
        if (!((Activity)context).isFinishing()) {
            try {
                new MaterialDialog.Builder(context)
                        .content(content)
                        .cancelable(isCancelable)
                        .positiveText("Retry")
                        .negativeText("Cancel")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                dialog.dismiss();
                                dialogCallback.onSubmit();

                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                dialogCallback.onCancel();
                                dialog.dismiss();
                            }

                        }).show();
            }catch(Exception e){
                e.printStackTrace();
            }

        }

    }


    /**
     * Only a positive button is offered, so onCancel is never called from here. Whether the user
     * can leave without updating depends on isCancelable.
     */
    public static void updationDialog(Context context, final DialogCallback dialogCallback, String content, Boolean isCancelable) {

        new MaterialDialog.Builder(context)
                .content(content)
                .cancelable(isCancelable)
                .positiveText("Update")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        dialogCallback.onSubmit();

                    }

                }).show();
    }

    /**
     * The dialog only informs the user: OK just dismisses it and nothing is reported back.
     */
    public static void confirmationDialog(final Context context, String content) {

        new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * width and height are fractions of the default display size in pixels, e.g. 0.9 on a
     * 1080-pixel-wide screen gives 972.
     */
    public static void requestCallBackDialog(final Activity activity, String content, double width, double height,
                                             Boolean isCancelable, Boolean canceledOnTouchOutside) {

        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, so this call has to come first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.request_callback_popup);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int dwidth = (int)(size.x * width);
        int dheight = (int)(size.y * height);
        dialog.getWindow().setLayout(dwidth, dheight);
        dialog.show();
        // Any cancel, by back press or by an outside touch when allowed, forwards a back press to
        // the hosting activity.
        dialog.setOnCancelListener(dialogInterface -> {
            activity.onBackPressed();
        });

    }

}
