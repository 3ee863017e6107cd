/*
 * Looks up four required views under a root view, stores them in the activity's fields, and nulls
 * those fields again on unbind. Construction fills the fields and unbind clears them, and unbind
 * may be called only once per binding.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class CampaignActivity_ViewBinding implements Unbinder {
    private CampaignActivity target;

    public CampaignActivity_ViewBinding(CampaignActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CampaignActivity_ViewBinding(CampaignActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.campaignView = Utils.findRequiredViewAsType(source, R.id.campaignwebview, "field 'campaignView'", WebView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.pbar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'pbar'", ProgressBar.class);
        target.campaignImageView = Utils.findRequiredViewAsType(source, R.id.campaignImageView, "field 'campaignImageView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        CampaignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind call throw instead of nulling the
        // fields again.
        this.target = null;

        target.campaignView = null;
        target.titleV = null;
        target.pbar = null;
        target.campaignImageView = null;
    }
}
