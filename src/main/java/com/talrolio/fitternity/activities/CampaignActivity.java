/*
 * Shows the CAMPAIGN_URL extra in one of two ways, chosen by the URL's file extension: as an image
 * in a Fresco drawee, or as a page in a web view with JavaScript on. onCreate binds the views
 * through ButterKnife. In web mode, a WebViewClient shows the progress bar while each page loads.
 * Back first steps through the web view's history before it closes the activity.
 */
package com.talrolio.fitternity.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows a campaign or "know more" page: CAMPAIGN_URL in a web view, or as a picture when it names
 * an image, under the CAMPAIGN_TITLE (default "Know More").
 */
public class CampaignActivity extends BaseActivity {

    @BindView(R.id.campaignwebview)
    WebView campaignView;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.pbar)
    ProgressBar pbar;
    @BindView(R.id.campaignImageView)
    SimpleDraweeView campaignImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // Must come after setContentView, because ButterKnife looks up the views in the inflated
        // layout; the bound fields stay null until this runs.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String title = getIntent().getStringExtra("CAMPAIGN_TITLE");
        titleV.setText(title != null ? title : "Know More");
        String url = getIntent().getStringExtra("CAMPAIGN_URL");
        // With no URL there is nothing to show, so the activity closes, and the return keeps the
        // view setup below from running.
        if (url == null) {
            finish();
            return;
        }
        // The test is case-insensitive and allows a query string: "banner.JPG?w=2" lowercases to
        // "banner.jpg?w=2" and matches, so it shows as an image, while "page.html" goes to the web
        // view.
        if (url.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)(\\?.*)?$")) {
            campaignView.setVisibility(View.GONE);
            pbar.setVisibility(View.GONE);
            campaignImageView.setVisibility(View.VISIBLE);
            campaignImageView.setImageURI(Uri.parse(url));
        } else {
            campaignImageView.setVisibility(View.GONE);
            campaignView.getSettings().setJavaScriptEnabled(true);
            campaignView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    pbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    pbar.setVisibility(View.GONE);
                }
            });
            campaignView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Image mode leaves the web view GONE, so back goes straight to super; in web mode it pops
        // the page history first.
        if (campaignView.getVisibility() == View.VISIBLE && campaignView.canGoBack()) {
            campaignView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
