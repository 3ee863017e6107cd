/*
 * Feeds a RecyclerView of search results, with an optional extra row at position 0. That row shows
 * a brand page when a Brand is set, else a results header when headerData is set. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout into the shared ViewHolder,
 * and onBindViewHolder fills it. Binding subtracts one from the position whenever
 * firstPositionOccupied marks the first row as taken. originalData keeps every loaded result while
 * data holds what is shown, which the brand row's location dialog narrows and restores. Caller-set
 * flags change what each card shows and which extras its vendor-page intent carries.
 */
package com.talrolio.fitternity.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.fragments.search.SearchResultsFragment;
import com.talrolio.fitternity.models.search.Multiaddress;
import com.talrolio.fitternity.models.search.Result;
import com.talrolio.fitternity.models.search.brandsearch.Brand;
import com.talrolio.fitternity.models.vendor.OfferingTagImagesDataItem;
import com.talrolio.fitternity.ui.search.brandsearch.LocationSelectionDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Host hook that displays the location dialog. While it is null, tapping the brand row's
     * location button builds a dialog that is never shown.
     */
    ShowDialog showDialog;

    /**
     * Receives the shown list each time the location dialog filters it or restores it.
     */
    public interface FilterResultSetListener {
        void filteredResult(List<Result> results);
    }

    public interface ShowDialog {
        void show(DialogFragment dialog);
    }


    FilterResultSetListener filteredListener;
    /**
     * Rows currently displayed. Bind methods index into this list after removing the header/brand
     * offset.
     */
    List<Result> data = new ArrayList<>();
    /**
     * Unfiltered results, kept in step by setData, addData and clearData. Both branches of the
     * location filter rebuild data from this list.
     */
    List<Result> originalData = new ArrayList<>();
    /**
     * Read only when building the vendor intent. Together with isFromOnePass it decides whether
     * the isFromOnePass extra is put.
     */
    boolean exploringPass = false;
    /**
     * first goes into the header title, which is then hidden, and second goes into the search-text
     * view.
     */
    Pair<String, String> headerData;
    /**
     * Locations picked in the location dialog. The list is handed to the dialog each time it opens
     * and is replaced by the dialog's result.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * Puts result cards into OnePass mode: pass badges, the session message and the workouts line
     * can appear, while category tags and offering-image tags are hidden.
     */
    private boolean isFromOnePass = false;
    private boolean isFromOnePassLight = false;
    // When a header or brand item occupies position 0, data indices are shifted by one
    private boolean firstPositionOccupied = false;

    public void isFromOnePass(boolean isFromOnePass) {
        this.isFromOnePass = isFromOnePass;
    }

    public void isFromeOnePassLight(boolean isFromOnePassLight) {
        this.isFromOnePassLight = isFromOnePassLight;
    }

    public void setFilteredListener(FilterResultSetListener filteredListener) {
        this.filteredListener = filteredListener;
    }

    /**
     * When non-null, position 0 becomes the brand row and outranks headerData.
     */
    private Brand brand = null;

    public void setExploringPass(boolean exploringPass) {
        this.exploringPass = exploringPass;
    }

    public void setShowDialog(ShowDialog showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Captured from the parent in onCreateViewHolder and used by click handlers to launch
     * activities. It is null until the first holder is created.
     */
    private Activity context;

    /**
     * selected is cleared because earlier location picks belong to the previous brand.
     * notifyDataSetChanged re-renders position 0 as the brand row. data is not reset, so an
     * earlier filter remains until setData or the dialog changes it.
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
        selected.clear();
        firstPositionOccupied = brand != null || headerData != null;
        notifyDataSetChanged();
    }

    /**
     * Unlike setBrand, this does not notify, so the header appears only after the next refresh,
     * such as the one setData triggers. Calling it just before setData gives a single refresh with
     * the header in place.
     */
    public void setHeaderData(Pair<String, String> headerData) {
        this.headerData = headerData;
        firstPositionOccupied = headerData != null || brand != null;
    }

    /**
     * Copies the given elements into both lists and drops any location filter. The caller's list
     * object is not kept, so later changes to it do not reach the adapter.
     */
    public void setData(List<Result> data) {
        this.data.clear();
        this.data.addAll(data);
        originalData.clear();
        originalData.addAll(this.data);
        notifyDataSetChanged();
    }

    /**
     * Dropping headerData makes getItemCount stop counting the extra row. brand keeps its value,
     * and firstPositionOccupied then follows brand alone.
     */
    public void clearData() {
        data.clear();
        headerData = null;
        firstPositionOccupied = brand != null;
        originalData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to both lists without reapplying the current location selection, so the new results
     * show even when they fall outside it.
     */
    public void addData(List<Result> result) {
        data.addAll(result);
        originalData.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter what the adapter shows
     * without any notification.
     */
    public List<Result> getData() {
        return data;
    }

    /**
     * Only position 0 can differ from a card: a brand gives 3, otherwise headerData gives 0. Every
     * other position is 1. Brand is checked first, so with both set the header row never shows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && brand != null)
            return 3;
        else if (position == 0 && headerData != null) {
            return 0;
        }
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the RecyclerView to live in an Activity's context. Click handlers
        // later call startActivityForResult on this Activity.
        context = (Activity) parent.getContext();
        // Type 1 gets the card layout, 2 the trending layout and 3 the brand layout. Any other
        // value, including header type 0, gets the header layout.
        if (viewType == 1)
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_new, parent, false));
        else if (viewType == 2)
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_trending_vendors_item, parent, false));
        else if (viewType == 3) {
            ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_brand_page_item, parent, false));
            // Starting label for the brand row. The dialog listener below rewrites it after each
            // pick.
            vh.brandCount.setText("Showing All Outlets");
            // Set once per holder at creation, not on each bind. It reads the brand field at click
            // time, so it always uses the current brand's locations.
            vh.locationButton.setOnClickListener(v -> {
                LocationSelectionDialog dialog = new LocationSelectionDialog();
                dialog.setData(brand.getFinderLocations());
                // The cast succeeds because selected is created as an ArrayList.
                dialog.setSelected((ArrayList<String>) selected);
                dialog.setListener((list) -> {
                    selected.clear();
                    selected.addAll(list);
                    // Picking All Locations, or nothing at all, restores every result and resets
                    // both labels.
                    if (list.contains("All Locations")||list.isEmpty()) {
                        data.clear();
                        data.addAll(originalData);
                        vh.brandCount.setText("Showing All Outlets");
                        vh.locationButton.setText("Select Location");
                        notifyDataSetChanged();
                    } else {
                        data.clear();
                        // Keeps originalData order. A result is added once per list entry it
                        // matches, so [A, a] adds a location-A result twice. A result with a null
                        // location never matches, since equalsIgnoreCase returns false for null.
                        for (Result result : originalData) {
                            for (String s : list) {
                                if (s.equalsIgnoreCase(result.getLocation()))
                                    data.add(result);
                            }
                        }
                        // Label example: [A] gives A, and [A, B, C] gives A + 2 others, so the
                        // count reads Showing All Outlets in A + 2 others.
                        String s = "";
                        if (list.size() == 1)
                            s = list.get(0);
                        else if (list.size() > 1)
                            s = list.get(0) + " + " + (list.size() - 1) + " others";
                        vh.brandCount.setText("Showing All Outlets in " + s);
                        vh.locationButton.setText(s);

                        notifyDataSetChanged();
                    }
                    // Runs after either branch, so the listener always receives the final shown
                    // list.
                    if (filteredListener != null)
                        filteredListener.filteredResult(data);
                    dialog.dismiss();
                    // The dialog's listener is a Kotlin function type, which is why the lambda
                    // must return Unit.
                    return Unit.INSTANCE;
                });
                if (showDialog != null) {
                    showDialog.show(dialog);
                }
            });
            return vh;
        }

        else
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_header, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            setupResultsHeader(holder);
        } else if (getItemViewType(position) == 2) {
            setupRecommendation(holder, position);
        } else if (getItemViewType(position) == 3) {
            // Cover and logo are shown or hidden together, based on the cover alone. The else
            // branch hides images a recycled holder kept from a previous brand.
            if (brand.getCoverImage() != null && !brand.getCoverImage().isEmpty()) {
                holder.brandCover.setImageURI(brand.getCoverImage());
                holder.brandLogo.setImageURI(brand.getLogo());
                holder.brandCover.setVisibility(View.VISIBLE);
                holder.brandLogo.setVisibility(View.VISIBLE);
            } else {
                holder.brandCover.setVisibility(View.GONE);
                holder.brandLogo.setVisibility(View.GONE);
            }
            holder.brandName.setText(brand.getName());
            holder.totalOutlets.setText(brand.getStatsData());
            if(brand.getStripeData()!= null){
                // Html.fromHtml with a flags argument and FROM_HTML_OPTION_USE_CSS_COLORS exist
                // from API 24 (N). Older devices use the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                    holder.brandTitle.setText(Html.fromHtml(brand.getStripeData().getTitle(),Html.FROM_HTML_OPTION_USE_CSS_COLORS));
                    holder.brandHeader.setText(Html.fromHtml(brand.getStripeData().getHeader(),Html.FROM_HTML_OPTION_USE_CSS_COLORS));
                    holder.brandSubTitle.setText(Html.fromHtml(brand.getStripeData().getSubTitle(),Html.FROM_HTML_OPTION_USE_CSS_COLORS));
                }else {
                    holder.brandTitle.setText(Html.fromHtml(brand.getStripeData().getTitle()));
                    holder.brandHeader.setText(Html.fromHtml(brand.getStripeData().getHeader()));
                    holder.brandSubTitle.setText(Html.fromHtml(brand.getStripeData().getSubTitle()));
                }
                holder.stripeLayout.setVisibility(View.VISIBLE);
            }else {
                holder.stripeLayout.setVisibility(View.GONE);
            }
        } else {
            // Both containers are hidden before setupSearchCard shows exactly one, so a recycled
            // holder never shows banner and card together.
            holder.vendorSrpCardMainLayout.setVisibility(View.GONE);
            holder.vendorSrpBannerMainLayout.setVisibility(View.GONE);
            setupSearchCard(holder, position);
        }
    }

    /**
     * Maps the position to a data index by skipping the header/brand row, then gives the row a
     * fresh RecommendedVendorsAdapter over the result's nearby vendors. A non-empty background
     * must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it throws
     * IllegalArgumentException.
     */
    private void setupRecommendation(ViewHolder holder, int position) {
        int index = position;
        if (firstPositionOccupied) {
            index--;
        }
        RecommendedVendorsAdapter recommendedCategoriesAdapter = new RecommendedVendorsAdapter();
        recommendedCategoriesAdapter.setData((ArrayList) data.get(index).getNearByVendor());
        holder.trendingRecycler.setAdapter(recommendedCategoriesAdapter);
        holder.trendingTitle.setText(data.get(index).getHeaderRecommendation());
        if (data.get(index).getBackground() != null && !data.get(index).getBackground().isEmpty()) {
            holder.trendingLayout.setBackgroundColor(Color.parseColor(data.get(index).getBackground()));
            holder.trendingTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bottom_menu_indicator));
        } else {
            holder.trendingLayout.setBackgroundColor(Color.WHITE);
            holder.trendingTitle.setTextColor(Color.BLACK);
        }

    }

    /**
     * The title text is set but kept hidden while the search text stays visible. A tap asks a
     * Dashboard or Search host to pick a new location; any other host ignores the tap.
     */
    private void setupResultsHeader(ViewHolder holder) {
        holder.headerTitle.setText(headerData.first);
        holder.headerTitle.setVisibility(View.GONE);
        holder.searchTextHeader.setText(headerData.second);
        holder.headerLayout.setOnClickListener(view -> {
            if (view.getContext() != null && view.getContext() instanceof Dashboard) {
                ((Dashboard) view.getContext()).searchNewLocation(view);
            } else if (view.getContext() != null && view.getContext() instanceof Search) {
                ((Search) view.getContext()).searchNewLocation(view);
            }
        });
    }

    /**
     * Fills one result row. Example: position 5 with a header present reads data index 4, and
     * without one reads index 5. Most views here are set both ways, because holders are recycled
     * across different results.
     */
    private void setupSearchCard(ViewHolder holder, int position) {
        int index = position;
        if (firstPositionOccupied) {
            index--;
        }

        // Banner results show only the banner image. It is hidden first and revealed only when a
        // URL exists.
        if (data.get(index).isIs_banner()) {
            holder.vendorSrpBannerImageView.setVisibility(View.GONE);
            if (data.get(index).getBanner_image() != null) {
                holder.vendorSrpBannerImageView.setImageURI(data.get(index).getBanner_image());
                holder.vendorSrpBannerImageView.setVisibility(View.VISIBLE);
            }
            if (data.get(index).getLink() != null) {
                // finalIndex captures the index for the lambda. The click re-reads data at that
                // index when tapped, then opens the link and logs the event.
                int finalIndex = index;
                holder.vendorSrpBannerImageView.setOnClickListener(view -> {
                    Utils.openWebView(context, data.get(finalIndex).getLink());
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventInit("vendor_banner");
                    cleverTapObjectModel.setEventSource("VendorSRP");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setUrl(data.get(finalIndex).getLink());
                    Utils.pushCleverTap("VendorSRP", cleverTapObjectModel, context);
                });
            } else {
                // Clearing the listener stops a recycled holder from opening a previous banner's
                // link.
                holder.vendorSrpBannerImageView.setOnClickListener(null);
            }
            holder.vendorSrpBannerMainLayout.setVisibility(View.VISIBLE);

        } else {
            // Both offer views are hidden first so a card without an offer does not keep a
            // previous card's offer.
            holder.trialOffer.setVisibility(View.GONE);
            holder.trialOfferIcon.setVisibility(View.GONE);
            if (data.get(index).getTrialOfferIcon() != null) {
                Glide.with(context).load(data.get(index).getTrialOfferIcon()).into(holder.trialOfferIcon);
                holder.trialOfferIcon.setVisibility(View.VISIBLE);
            }
            String trialOffer = data.get(index).getTrialOffer();
            if (trialOffer != null && !TextUtils.isEmpty(trialOffer)) {
                // With a non-empty icon the text is shown as is. Without one, a check mark is
                // prefixed and the text is parsed as HTML.
                if ((data.get(index).getTrialOfferIcon() != null && !data.get(index).getTrialOfferIcon().isEmpty())) {
                    holder.trialOffer.setText(data.get(index).getTrialOffer());
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        holder.trialOffer.setText(Html.fromHtml("\u2713 " + trialOffer, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
                    } else
                        holder.trialOffer.setText(Html.fromHtml("\u2713 " + trialOffer));
                }
                holder.trialOffer.setVisibility(View.VISIBLE);
            }

            // In OnePass mode category tags give way to pass badges. Each badge card shows only
            // when its flag is set, and the badge row hides when neither flag is set. getFlags()
            // must be non-null here.
            if (isFromOnePass) {
                if (data.get(index).getFlags().isOnePassAvailable() || data.get(index).getFlags().isLiteClasspassAvailable()) {
                    holder.categoryTags.setVisibility(View.GONE);
                    if (data.get(index).getFlags().isOnePassAvailable()) {
                        holder.cvTagOnePass.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load("http://images.example/passes/onepass-app-checkout.png")
                                .placeholder(R.drawable.placeholder_loading)
                                .into(holder.ivTagOnePass);
                    } else {
                        holder.cvTagOnePass.setVisibility(View.GONE);
                    }

                    if (data.get(index).getFlags().isLiteClasspassAvailable()) {
                        holder.cvTagOnePassLight.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load("https://images.example/onepass/OnePass_lite_tiny.png")
                                .placeholder(R.drawable.placeholder_loading)
                                .into(holder.ivTagOnePassLight);
                    } else {
                        holder.cvTagOnePassLight.setVisibility(View.GONE);
                    }
                    holder.llTagsImagesLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.llTagsImagesLayout.setVisibility(View.GONE);
                }

                // The session message shows only when it is non-null and non-empty, and is hidden
                // otherwise.
                if (data.get(index).getOnePassSessionMessage() != null && data.get(index).getOnePassSessionMessage().getMsg() != null &&
                        !data.get(index).getOnePassSessionMessage().getMsg().equals("")) {
                    holder.tvOnePassSessionMessage.setText(data.get(index).getOnePassSessionMessage().getMsg());
                    holder.tvOnePassSessionMessage.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOnePassSessionMessage.setVisibility(View.GONE);
                }
            }
            // The divider shows when either the trial offer or the membership offer has text.
            if ((data.get(index).getTrialOffer() != null && !TextUtils.isEmpty(data.get(index).getTrialOffer())) || (data.get(index).getMembershipOffer() != null && !TextUtils.isEmpty(data.get(index).getMembershipOffer()))) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }

            holder.studioName.setText(data.get(index).getName());
            // Example with three addresses whose first location list starts with L: the text is
            // getNameCase(L), a space, then " + 2". With one address no count is added. With no
            // addresses, or an empty first location list, the result's own location is used.
            if (data.get(index).getMultiaddress() != null && data.get(index).getMultiaddress().size() > 0) {
                if (data.get(index).getMultiaddress().get(0).getLocation() != null && data.get(index).getMultiaddress().get(0).getLocation().size() > 0)
                    holder.tvArea.setText(Utilities.getNameCase(data.get(index).getMultiaddress().get(0).getLocation().get(0)) + " " + (data.get(index).getMultiaddress().size() > 1 ? " + " + (data.get(index).getMultiaddress().size() - 1) : ""));
                else {
                    holder.tvArea.setText(Utilities.getNameCase(data.get(index).getLocation()));
                }
            } else {
                holder.tvArea.setText(Utilities.getNameCase(data.get(index).getLocation()));
            }
            // A null or zero rating is passed on as null.
            if (data.get(index).getAverageRating() != null) {
                if (data.get(index).getAverageRating() != 0)
                    Utilities.setRating(holder.tvRating, data.get(index).getAverageRating());
                else
                    Utilities.setRating(holder.tvRating, null);
            } else {
                Utilities.setRating(holder.tvRating, null);
            }
            // String concatenation turns a null count into the text null before Reviews.
            holder.reviewsCount.setText(data.get(index).getTotalRatingCount() + " Reviews");
            // The review list opens only for a positive count. Otherwise the listener is cleared
            // so a recycled holder cannot open another vendor's reviews.
            if (data.get(index).getTotalRatingCount() != null && data.get(index).getTotalRatingCount() > 0) {
                int finalIndex = index;
                holder.reviewsCount.setOnClickListener(view -> {
                    Intent i = new Intent(context, AccountHolderActivity.class);
                    i.putExtra("FRAGMENT_NAME", 4);
                    i.putExtra("ENDPOINT", "/reviewlisting/" + data.get(finalIndex).getId());
                    i.putExtra("TITLE", data.get(finalIndex).getName());
                    context.startActivity(i);
                });
            } else {
                holder.reviewsCount.setOnClickListener(null);
            }
            // The membership header is HTML. Empty text also clears the view so no old header
            // remains.
            String text = data.get(index).getMembershipOfferHeader();
            if (text != null && !TextUtils.isEmpty(text)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.membershipHeader.setText(Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
                } else
                    holder.membershipHeader.setText(Html.fromHtml(text));
                holder.membershipHeader.setVisibility(View.VISIBLE);
            } else {
                holder.membershipHeader.setText("");
                holder.membershipHeader.setVisibility(View.GONE);
            }

            String vendorTagImage = data.get(index).getVendorTagImage();
            if (vendorTagImage != null && !vendorTagImage.isEmpty()) {
                holder.vendorTagImage.setVisibility(View.VISIBLE);
                Ion.with(holder.vendorTagImage).load(vendorTagImage);
            } else {
                holder.vendorTagImage.setVisibility(View.GONE);
            }

            if (data.get(index).getTractionText() != null && !data.get(index).getTractionText().isEmpty()) {
                holder.tractionText.setText(data.get(index).getTractionText());
                holder.tractionText.setVisibility(View.VISIBLE);
            } else {
                holder.tractionText.setVisibility(View.GONE);
            }

            // OnePass cards hide category tags. Other cards get them joined by
            // Utilities.getSymbolSeparatedString, or an empty string when there are none.
            if (isFromOnePass) {
                holder.categoryTags.setVisibility(View.GONE);
            } else if (data.get(index).getCategorytags() != null && !data.get(index).getCategorytags().isEmpty()) {
                holder.categoryTags.setText(Utilities.getSymbolSeparatedString(data.get(index).getCategorytags(), "|", 2, true));
            } else {
                holder.categoryTags.setText("");
            }

            // The PPS row needs both text and icon. An optional subtext is appended in a font tag
            // so it renders in its own color after HTML conversion.
            if (data.get(index).getPpsOffer() != null && data.get(index).getPpsOfferIcon() != null) {
                holder.ppsOfferIcon.setImageURI(data.get(index).getPpsOfferIcon());
                String offerText = data.get(index).getPpsOffer();
                String offerSubText = data.get(index).getPpsOfferSubtext();
                if (offerSubText != null)
                    offerText += " <font color='#53B7B7'>" + offerSubText + "</font>";
                holder.ppsOffer.setText(ExtensionsKt.toHtml(offerText));
                holder.ppsOfferLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ppsOfferLayout.setVisibility(View.GONE);
            }
            holder.otherOptionsIcon.setImageURI(data.get(index).getCoverimage());
            if (data.get(index).getOverlayImage() != null && !data.get(index).getOverlayImage().isEmpty()) {
                Picasso.get()
                        .load(data.get(index).getOverlayImage())
                        .placeholder(R.drawable.placeholder_loading)
                        .into(holder.overlayImage);

                holder.overlayImage.setVisibility(View.VISIBLE);
            } else {
                holder.overlayImage.setVisibility(View.GONE);
            }

            int finalIndex = index;
            // Opens the vendor page for this result after logging the click. The intent carries
            // its identity, rating, review count, first address and pass flags.
            holder.itemView.setOnClickListener(view -> {

                Intent intent = new Intent(view.getContext(), VendorPage.class);

                intent.putExtra("city", data.get(finalIndex).getCity());
                intent.putExtra("slug", data.get(finalIndex).getSlug());
                intent.putExtra("finder_name", data.get(finalIndex).getName());
                // Rounds the rating to one decimal through text, e.g. 4.26 becomes 4.3. Locale.US
                // keeps a decimal point so Double.valueOf can parse the string.
                if (data.get(finalIndex).getAverageRating() != null)
                    intent.putExtra("FINDER_RATING", Double.valueOf(String.format(Locale.US, "%.1f", data.get(finalIndex).getAverageRating())));
                intent.putExtra("REVIEW_COUNT", data.get(finalIndex).getTotalRatingCount());
                intent.putExtra("Bookingflag", false);
                intent.putExtra("CATEGORY_SEARCH_KEY", data.get(finalIndex).getCategory());
                if (data.get(finalIndex).getMultiaddress() != null && data.get(finalIndex).getMultiaddress().size() > 0) {
                    Multiaddress address = data.get(finalIndex).getMultiaddress().get(0);
                    address.getLine1();
                    address.getLine2();
                    address.getLine3();
                    intent.putExtra(Constants.VENDOR_ADDRESS, address);
                    if (address.getLocationId() != null && address.getLocationId().size() > 0)
                        intent.putExtra("LOCATION_ID", (Serializable) address.getLocationId().get(0));
                }
                intent.putExtra("BACKDROP", data.get(finalIndex).getCoverimage());
                // With exploringPass set and isFromOnePass false, the extra is still put, with
                // value false.
                if (exploringPass || isFromOnePass)
                    intent.putExtra("isFromOnePass", isFromOnePass);
                if (isFromOnePassLight)
                    intent.putExtra("isFromOnePassLight", isFromOnePassLight);
                intent.putExtra("EventSource", "VendorSRP");

                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorSRP");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("vendor");
                cleverTapObjectModel.setCategory_slug(data.get(finalIndex).getCategory());
                cleverTapObjectModel.setVendor_slug(data.get(finalIndex).getSlug());
                cleverTapObjectModel.setName(data.get(finalIndex).getName());
                cleverTapObjectModel.setId(data.get(finalIndex).getId() + "");
                Utils.pushCleverTap("VendorSRP", cleverTapObjectModel, context);

                // Request code 1110 for OnePass users and 1410 otherwise lets the Activity's
                // onActivityResult tell the two cases apart.
                if (SharedPreferenceUtils.getInstance(context).isOnePassUser()) {
                    context.startActivityForResult(intent, 1110);
                } else
                    context.startActivityForResult(intent, 1410);
            });
            if (data.get(index).getTotalPhotoCount() != null) {
                holder.photoCount.setText(data.get(index).getTotalPhotoCount());
                holder.photoCount.setVisibility(View.VISIBLE);
            } else {
                holder.photoCount.setVisibility(View.GONE);
            }

            if(data.get(index).getTempClosedImg() != null) {
                holder.tempClosedImg.setVisibility(View.VISIBLE);
                Ion.with(holder.tempClosedImg).load(data.get(index).getTempClosedImg());
            } else {
                holder.tempClosedImg.setVisibility(View.GONE);
            }

            if(isFromOnePass){
                if(data.get(index).getCategorytags()!= null) {
                    holder.availableWorkoutLayout.setVisibility(View.VISIBLE);
                    holder.availableWorkoutTitleTextView.setText("Workouts Available:");
                    holder.availableWorkoutTextView.setText(Utilities.getSymbolSeparatedString(data.get(index).getCategorytags(), "|", 2, true));
                }
                else {
                    holder.availableWorkoutLayout.setVisibility(View.GONE);
                }
            } else {
                holder.availableWorkoutLayout.setVisibility(View.GONE);
            }

            // Must run after the click listener above is set. OnePass cards lose their click when
            // the static showOnePassVPPage flag is off.
            if (isFromOnePass && !SearchResultsFragment.showOnePassVPPage)
                holder.itemView.setOnClickListener(null);

            // A background color string must parse with Color.parseColor, or binding throws.
            if(data.get(index).getStateMessage() != null) {
                holder.stateMsgCard.setVisibility(View.VISIBLE);
                if(data.get(index).getStateMessage().getMessage() != null)
                    holder.stateMsgTV.setText(data.get(index).getStateMessage().getMessage());
                if(data.get(index).getStateMessage().getBackgroundColor() != null)
                    holder.stateMsgCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(data.get(index).getStateMessage().getBackgroundColor())));
            } else {
                holder.stateMsgCard.setVisibility(View.GONE);
            }

            // Hidden first. Only non-OnePass cards with offering images get a fresh tag adapter,
            // on each bind.
            holder.vendorSrpTagsRV.setVisibility(View.GONE);

            if (!isFromOnePass) {
                List<OfferingTagImagesDataItem> tagImages = data.get(index).getOffering_images();
                if ((tagImages != null) && (!tagImages.isEmpty())) {
                    VendorSrpTagListAdapter vendorSrpTagListAdapter = new VendorSrpTagListAdapter();
                    vendorSrpTagListAdapter.submitList(tagImages);
                    holder.vendorSrpTagsRV.setAdapter(vendorSrpTagListAdapter);
                    holder.vendorSrpTagsRV.setVisibility(View.VISIBLE);
                }
            }
            // The card container is shown last, after all card content has been set.
            holder.vendorSrpCardMainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header or brand row counts only when there is data and headerData or brand is set. For
     * example, 10 results with a header give 11 rows, and no results give 0 rows.
     */
    @Override
    public int getItemCount() {
        if (data.size() == 0 || (headerData == null && brand == null))
            return data.size();
        return data.size() + 1;
    }

    /**
     * Counts results only, leaving out the header or brand row that getItemCount may add.
     */
    public int getDataSize() {
        return data.size();
    }

    /**
     * The id is simply the adapter position, so a result's id changes when rows shift or are
     * filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One holder class serves every row kind. Fields whose ids are missing from the inflated
     * layout stay null, so each bind path must touch only the fields its layout has.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_options_icon)
        SimpleDraweeView otherOptionsIcon;
        @BindView(R.id.studio_name)
        TextView studioName;
        @BindView(R.id.tvRating)
        TextView tvRating;
        @BindView(R.id.reviews_count)
        TextView reviewsCount;
        @BindView(R.id.rating_layout)
        LinearLayout ratingLayout;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvAreaLayout)
        LinearLayout tvAreaLayout;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.extra_info_layout)
        LinearLayout extraInfoLayout;
        @BindView(R.id.explore_more)
        Button exploreMore;
        @BindView(R.id.membership_header)
        TextView membershipHeader;
        @BindView(R.id.titleSearchHeader)
        TextView headerTitle;
        @BindView(R.id.searchTextHeader)
        TextView searchTextHeader;
        @BindView(R.id.tvTags)
        TextView categoryTags;
        @BindView(R.id.headerLayout)
        View headerLayout;
        @BindView(R.id.overlayImage)
        ImageView overlayImage;
        @BindView(R.id.trialOffer)
        TextView trialOffer;
        @BindView(R.id.trialOfferIcon)
        ImageView trialOfferIcon;
        @BindView(R.id.vendorTagImage)
        ImageView vendorTagImage;
        @BindView(R.id.tractionText)
        TextView tractionText;
        @BindView(R.id.availableWorkoutLayout)
        LinearLayout availableWorkoutLayout;

        @BindView(R.id.availableWorkoutTextView)
        TextView availableWorkoutTextView;

        @BindView(R.id.availableWorkoutTitleTextView)
        TextView availableWorkoutTitleTextView;

        @BindView(R.id.trending_title)
        TextView trendingTitle;

        @BindView(R.id.trending_recycler)
        RecyclerView trendingRecycler;

        @BindView(R.id.trending_layout)
        LinearLayout trendingLayout;

        @BindView(R.id.brandCover)
        SimpleDraweeView brandCover;

        @BindView(R.id.brandLogo)
        SimpleDraweeView brandLogo;

        @BindView(R.id.brandName)
        TextView brandName;

        @BindView(R.id.brandCount)
        TextView brandCount;

        @BindView(R.id.totalOutlets)
        TextView totalOutlets;

        @BindView(R.id.locationButton)
        Button locationButton;

        @BindView(R.id.brandHeader)
        TextView brandHeader;

        @BindView(R.id.title)
        TextView brandTitle;

        @BindView(R.id.subTitle)
        TextView brandSubTitle;

        @BindView(R.id.stripeLayout)
        View stripeLayout;

        @BindView(R.id.ppsOffer)
        TextView ppsOffer;
        @BindView(R.id.ppsOfferLayout)
        View ppsOfferLayout;
        @BindView(R.id.ppsOfferIcon)
        SimpleDraweeView ppsOfferIcon;

        @BindView(R.id.photoCount)
        TextView photoCount;

        @BindView(R.id.tempClosedImg)
        ImageView tempClosedImg;

        @BindView(R.id.llTagsImagesLayout)
        LinearLayout llTagsImagesLayout;
        @BindView(R.id.cvTagOnePassLight)
        MaterialCardView cvTagOnePassLight;
        @BindView(R.id.ivTagOnePassLight)
        ImageView ivTagOnePassLight;
        @BindView(R.id.cvTagOnePass)
        MaterialCardView cvTagOnePass;
        @BindView(R.id.ivTagOnePass)
        ImageView ivTagOnePass;
        @BindView(R.id.tvOnePassSessionMessage)
        TextView tvOnePassSessionMessage;

        @BindView(R.id.vendorSrpTagsRV)
        RecyclerView vendorSrpTagsRV;

        @BindView(R.id.stateMsgCard)
        MaterialCardView stateMsgCard;

        @BindView(R.id.stateMsgTV)
        TextView stateMsgTV;

        @BindView(R.id.vendor_srp_banner_image_view)
        SimpleDraweeView vendorSrpBannerImageView;

        @BindView(R.id.vendorSrpCardMainLayout)
        LinearLayout vendorSrpCardMainLayout;

        @BindView(R.id.venndorSrpBannerMainLayout)
        RelativeLayout vendorSrpBannerMainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the check below. The null check skips layouts that have
            // no trending recycler, and the one that exists scrolls horizontally.
            ButterKnife.bind(this, itemView);
            if (trendingRecycler != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                trendingRecycler.setLayoutManager(layoutManager);
            }
        }
    }

}
