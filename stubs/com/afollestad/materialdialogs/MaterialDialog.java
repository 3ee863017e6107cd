// Stand-in for material-dialogs 0.9's MaterialDialog (served only on the old support library).
// Builds a platform AlertDialog with the title, content, single-choice items and buttons given,
// and passes clicks on to the callbacks.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        // The dialog is a plain platform AlertDialog, so none of material-dialogs' own layout,
        // styling or theming applies, unlike the library, which builds its own dialog view.
        AlertDialog.Builder platform = new AlertDialog.Builder(builder.context)
                .setCancelable(builder.cancelable);
        if (builder.title != null) {
            platform.setTitle(builder.title);
        }
        if (builder.content != null) {
            platform.setMessage(builder.content);
        }
        if (builder.items != null) {
            // In this stub the choice callback runs on every row click, and a true result closes
            // the dialog even when a positive button is set; material-dialogs with a positive
            // button reports the choice when that button is pressed.
            platform.setSingleChoiceItems(builder.items, builder.selectedIndex, (d, which) -> {
                ListView list = ((AlertDialog) d).getListView();
                View row = list.getChildAt(which - list.getFirstVisiblePosition());
                if (builder.singleChoiceCallback == null
                        || builder.singleChoiceCallback.onSelection(this, row, which, builder.items[which])) {
                    d.dismiss();
                }
            });
        }
        if (builder.positiveText != null) {
            platform.setPositiveButton(builder.positiveText, (d, which) -> onButton(builder, DialogAction.POSITIVE));
        }
        if (builder.negativeText != null) {
            platform.setNegativeButton(builder.negativeText, (d, which) -> onButton(builder, DialogAction.NEGATIVE));
        }
        dialog = platform.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private void onButton(Builder builder, DialogAction action) {
        if (builder.buttonCallback != null) {
            if (action == DialogAction.POSITIVE) {
                builder.buttonCallback.onPositive(this);
            } else {
                builder.buttonCallback.onNegative(this);
            }
        }
        if (action == DialogAction.POSITIVE && builder.onPositive != null) {
            builder.onPositive.onClick(this, action);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ListCallbackSingleChoice {

        /** @return true to accept the choice and close the dialog */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface SingleButtonCallback {

        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence[] items;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonCallback buttonCallback;
        private SingleButtonCallback onPositive;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(int arrayRes) {
            items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            buttonCallback = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
