/*
 * Binds the six annotated views of MemberShipActivity by looking up each id in a source view,
 * which is the window's decor view by default, and sets them back to null on unbind.
 * findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberShipActivity_ViewBinding implements Unbinder {
    private MemberShipActivity target;

    /**
     * Searches the whole window, so setContentView must already have run.
     */
    public MemberShipActivity_ViewBinding(MemberShipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberShipActivity_ViewBinding(MemberShipActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imageViewBack'", ImageView.class);
        target.toolbarTile = Utils.findRequiredViewAsType(source, R.id.tvToolBarText, "field 'toolbarTile'", TextView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
        target.joiningDateButton = Utils.findRequiredViewAsType(source, R.id.joiningDate_button, "field 'joiningDateButton'", Button.class);
    }

    @Override
    public void unbind() {
        MemberShipActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
        target.imageViewBack = null;
        target.toolbarTile = null;
        target.submitButton = null;
        target.joiningDateButton = null;
    }
}
