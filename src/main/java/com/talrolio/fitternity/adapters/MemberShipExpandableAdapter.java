/*
 * Shows a list of services as expandable groups, each expanding into child rows. A group's
 * children are an optional non-validity card at position 0, then an optional schedule row when the
 * group has batches, then one row per rate card: either a PPS stripe or a priced row with a Buy or
 * Book button. getChildCount, getChildItemViewType, getChildId and getChildItem all assume this
 * same layout, and they map a child position to a rate-card index by subtracting the number of
 * header rows. setServices replaces the data and the coupon, then rebinds everything. Taps on the
 * views go to listeners set through setters; the Context is captured when the first group holder
 * is created.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.vendor.AttachedPassTemplete;
import com.talrolio.fitternity.models.vendor.Block;
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits;
import com.talrolio.fitternity.models.vendor.NonValidity;
import com.talrolio.fitternity.models.vendor.Offer;
import com.talrolio.fitternity.models.vendor.OrderSummary;
import com.talrolio.fitternity.models.vendor.PopupData;
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.Service;
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.talrolio.fitternity.view.widget.CustomImageControlListener;
import com.talrolio.fitternity.view.widget.ExpandableItemIndicator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Child holders are typed as the plain RecyclerView.ViewHolder because a group mixes four child
 * layouts. Each bind casts to the concrete holder class picked by the view type.
 */
public class MemberShipExpandableAdapter extends AbstractExpandableItemAdapter<MemberShipExpandableAdapter.GroupViewHolder, RecyclerView.ViewHolder> {

  /**
   * Child view-type codes. They must stay distinct from each other, because
   * onCreateChildViewHolder and onBindChildViewHolder choose the layout and holder class by
   * equality against them.
   */
  private static final int NON_VALIDITY = 22;
  private static final int SCHEDULE = 23;
  private static final int SERVICES = 32;
  private static final int PPS_STRIPE = 21;
  /**
   * Null until onCreateGroupViewHolder runs. The header click, the benefits link, Glide loading
   * and the analytics push all read it later.
   */
  private Context context;
  private InteractionListener interactionListener;
  private MembershipPurchaseListener buyListener;
  private UpcomingClassPurchaseListener bookListener;
  private ServiceInfoListener serviceInfoListener;
  private EmiInfoListener emiInfoListener;
  private CashbackListener cashbackListener;
  private CheckoutBenefitsListener checkoutBenefitsListener;
  private NonValidityUpsellListener nonValidityUpsellListener;
  /**
   * When false, the Buy/Book button is hidden on every rate-card row, whatever the trial or
   * membership status.
   */
  private boolean showBuy = true;
  private ExtraInfoListener infoListener;
  private PPSItemListener ppsItemListener;
  private NonValidityInfoListener nonValidityInfoListener;
  /**
   * An empty or null value means no coupon. Otherwise it is compared as a string against the
   * Integer keys of each rate card's coupon map.
   */
  private String couponId = "";
  private FrequentlyBoughtListener frequentlyBoughtListener;

  /**
   * Group data, indexed by group position. setServices refills it rather than replacing the list
   * object.
   */
  List<Service> services = new ArrayList<>();
  private final RecyclerViewExpandableItemManager mExpandableItemManager;
  /**
   * Only sent as the vendor slug in the analytics event when a group header is tapped.
   */
  private String slug = "";
  /**
   * While this is null, the frequently-bought tag stays hidden even on rate cards flagged as
   * frequently bought.
   */
  private String frequentlyBoughtImg;

  /**
   * The manager passed in here is the one used to expand and collapse groups and to read their
   * expanded state.
   */
  public MemberShipExpandableAdapter(RecyclerViewExpandableItemManager mExpandableItemManager) {
    this.mExpandableItemManager = mExpandableItemManager;

    // ExpandableItemAdapter requires stable ID, and also
    // have to implement the getGroupId()/getChildId() methods appropriately.
    setHasStableIds(true);
  }

  /**
   * No notify call is made here, so the new image only appears on rows bound after this call.
   */
  public void setFrequentlyBoughtImg(String frequentlyBoughtImg) {
        this.frequentlyBoughtImg = frequentlyBoughtImg;
  }

  public void setFrequentlyBoughtListener(FrequentlyBoughtListener frequentlyBoughtListener) {
    this.frequentlyBoughtListener = frequentlyBoughtListener;
  }

  public void setCheckoutBenefitsListener(CheckoutBenefitsListener checkoutBenefitsListener) {
    this.checkoutBenefitsListener = checkoutBenefitsListener;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  /**
   * Binds a group header: what tapping the name does, what tapping the container does, the title
   * text and the expand indicator. Because holders are recycled, every branch sets or clears the
   * name's click state.
   */
  @Override
  public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {

    // A non-empty extra-info URL takes priority over the extra-info list. A group that has both
    // only opens the web page.
    if (getGroupItem(groupPosition).getExtraInfoUrl() != null && !getGroupItem(groupPosition).getExtraInfoUrl().isEmpty()){
      holder.serviceName.setOnClickListener(view -> {
        // Opens CampaignActivity on the URL. It uses the group title when present and otherwise
        // the fixed title "Know More".
        Intent intent = new Intent(context, CampaignActivity.class);
        if (getGroupItem(groupPosition).getTitle() != null) {
          intent.putExtra("CAMPAIGN_TITLE", getGroupItem(groupPosition).getTitle());
        } else {
          intent.putExtra("CAMPAIGN_TITLE", "Know More");
        }
        intent.putExtra("CAMPAIGN_URL", getGroupItem(groupPosition).getExtraInfoUrl());
        context.startActivity(intent);
      });
    }else if (getGroupItem(groupPosition).getExtraInfo() != null && getGroupItem(groupPosition).getExtraInfo().size() != 0){
      holder.serviceName.setOnClickListener(view -> {
        // Nothing happens on tap if no ExtraInfoListener has been set.
        if (infoListener != null) {
          infoListener.showExtraInfo(getGroupItem(groupPosition), getGroupItem(groupPosition).getId());
        }
      });
    }else {
      // Clears the listener, the clickability and the compound drawables that a recycled holder
      // might still carry from a group that had extra info.
      holder.serviceName.setOnClickListener(null);
      holder.serviceName.setClickable(false);
      holder.serviceName.setCompoundDrawables(null, null, null, null);
    }
    // Taps on the container toggle the group through the manager. This is the only toggle path,
    // since onCheckCanExpandOrCollapseGroup returns false. Each tap also builds and pushes a fresh
    // analytics event.
    holder.container.setOnClickListener(view -> {
      if (isGroupExpanded(groupPosition)) {
        mExpandableItemManager.collapseGroup(groupPosition);
      } else {
        mExpandableItemManager.expandGroup(groupPosition);
      }
      CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
      cleverTapObjectModel.setEventSource("VendorPage");
      cleverTapObjectModel.setEventType("Click");
      cleverTapObjectModel.setEventInit("service");
      cleverTapObjectModel.setVendor_slug(slug);
      cleverTapObjectModel.setId(String.valueOf(getGroupItem(groupPosition).getId()));
      cleverTapObjectModel.setName(getGroupItem(groupPosition).getServiceName());
      cleverTapObjectModel.setService_name(getGroupItem(groupPosition).getServiceName());
      Utils.pushCleverTap("VendorPage", cleverTapObjectModel,context);
    });

    // The flags come from the expandable library and record whether this holder's expand state was
    // updated or changed.
    final int expandState = holder.getExpandStateFlags();
    String serviceNameText = getGroupItem(groupPosition).getServiceName();
    // Starts from a hard-coded orange. On API 23 and above it is replaced by the
    // bottom_menu_indicator colour resource.
    int intitalColor = Color.parseColor("#f8a81b");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      intitalColor = holder.itemView.getResources().getColor(R.color.bottom_menu_indicator, null);
    }
    // The check on the type "extended validity" ignores case. For it the colour becomes teal, and
    // any post name is appended inside a font tag, so the title is rendered as HTML through
    // toHtml.
    if (getGroupItem(groupPosition).getType() != null &&
        getGroupItem(groupPosition).getType().equalsIgnoreCase("extended validity")){
      intitalColor = Color.parseColor("#53b7b7");
      if (getGroupItem(groupPosition).getPostName() != null){
        serviceNameText += ("<font color='" + "#53b7b7" + "'>" +
            getGroupItem(groupPosition).getPostName() + "</font>");
      }
    }
    holder.serviceName.setText(ExtensionsKt.toHtml(serviceNameText));
    TextDrawable.IShapeBuilder builder = TextDrawable.builder();
    // Needs a non-null, non-empty service name, since substring(0, 1) takes its first character.
    TextDrawable textDrawable = builder.buildRound(getGroupItem(groupPosition).getServiceName().substring(0, 1), intitalColor);

    // The indicator is only updated when the library marks the state as updated. It animates only
    // when the expanded state has actually changed, not on a plain rebind.
    if ((expandState & Expandable.STATE_FLAG_IS_UPDATED) != 0) {
      boolean isExpanded;
      boolean animateIndicator = ((expandState & Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
      isExpanded = (expandState & Expandable.STATE_FLAG_IS_EXPANDED) != 0;
      holder.mIndicator.setExpandedState(isExpanded, animateIndicator);
    } else {
      Log.d("TAG", "teste");
    }
  }
  /**
   * Routes by view type. Schedule, PPS stripe and non-validity rows return early. Rate-card rows
   * fall through to the shared price, colour, remarks, tag and benefits code below.
   */
  @Override
  public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int groupPosition, int childPosition, int viewType) {
    if (viewType == SCHEDULE) {
      ScheduleViewHolder holder = (ScheduleViewHolder) childViewHolder;
      // For example, four batches gives "4 Batches". This row only exists when the batch list is
      // non-empty.
      holder.numberOfBatches.setText(getGroupItem(groupPosition).getBatches().size() + " Batches");

      holder.showSchedules.setOnClickListener(view -> {
        if (interactionListener != null) {
          interactionListener.showSchedule(getGroupItem(groupPosition).getBatches(), getGroupItem(groupPosition).getServiceName(),
              getGroupItem(groupPosition).getId());
        }
      });
      return;
    } else if (viewType == PPS_STRIPE) {
      PPSStripeViewHolder holder = (PPSStripeViewHolder) childViewHolder;
      // getChildItem subtracts the header rows, so the stripe text comes from the matching rate
      // card.
      holder.ppsTitle.setText(getChildItem(groupPosition, childPosition).getPpsTitle());
      holder.ppsDescription.setText(getChildItem(groupPosition, childPosition).getPpsDescription());
      holder.ppsSubDescription.setText(getChildItem(groupPosition, childPosition).getPpsSubDescription());
      holder.itemView.setOnClickListener(view -> {
        if (ppsItemListener != null) {
          ppsItemListener.showPPSDescription(getChildItem(groupPosition, childPosition));
        }
      });
      return;
    } else if (viewType == NON_VALIDITY) {
      NonValidityViewHolder holder = (NonValidityViewHolder) childViewHolder;
      // The non-validity object is non-null here, because this view type is only returned when it
      // exists.
      holder.image.setImageURI(getGroupItem(groupPosition).getNonValidity().getImage());
      holder.title.setText(getGroupItem(groupPosition).getNonValidity().getTitle());
      // The title colour must be a string Color.parseColor accepts; otherwise it throws
      // IllegalArgumentException.
      holder.title.setTextColor(Color.parseColor(getGroupItem(groupPosition).getNonValidity().getTitleColor()));
      // The description is HTML loaded into a WebView with no base URL and UTF-8 encoding.
      holder.description.loadDataWithBaseURL(null, getGroupItem(groupPosition).getNonValidity().getDescription()
          , "text/html", "utf-8", null);
      // The "how it works" link is shown only when that data exists, and it is hidden again for
      // recycled holders when it does not.
      if (getGroupItem(groupPosition).getNonValidity().getHowItWorks() != null){
        holder.howItWorks.setVisibility(View.VISIBLE);
        holder.howItWorks.setOnClickListener(view -> {
          if (nonValidityInfoListener != null){
            nonValidityInfoListener.showMore(getGroupItem(groupPosition).getNonValidity().getHowItWorks());
          }
        });
      }else {
        holder.howItWorks.setVisibility(View.GONE);
      }
      return;
    }

    // Builds the row label. The validity gives e.g. "3 months" and the duration e.g. "12
    // sessions". When both are non-zero they are joined as large and small HTML parts. With
    // validity 0 only the duration text is used, which is empty if the duration is also 0. A
    // non-null title overrides all of these.
    ServiceViewHolder holder = (ServiceViewHolder) childViewHolder;
    String name = "";
    String extraInfo = "";

    if (getChildItem(groupPosition, childPosition).getValidity() != 0) {
      name = getChildItem(groupPosition, childPosition).getValidity() + " "
          + getChildItem(groupPosition, childPosition).getValidityType();
    }
    if (getChildItem(groupPosition, childPosition).getDuration() != 0) {
      extraInfo = getChildItem(groupPosition, childPosition).getDuration() + " "
          + getChildItem(groupPosition, childPosition).getDurationType();
    }
    if (getChildItem(groupPosition, childPosition).getValidity() != 0 &&
        getChildItem(groupPosition, childPosition).getDuration() != 0) {
      // With validity 3 "months" and duration 12 "sessions", name becomes "<font><large>3
      // months</large></font> <font><small> 12 sessions</small></font>".
      name = "<font><large>" + name + "</large></font> <font><small> " + extraInfo + "</small></font>";
    } else if (getChildItem(groupPosition, childPosition).getValidity() == 0) {
      name = extraInfo;
    }
    if (getChildItem(groupPosition, childPosition).getTitle() != null) {
      name = getChildItem(groupPosition, childPosition).getTitle();
    }

    // Trial and workout-session rate cards get a Book button; every other type gets Buy. The rate
    // card's type must be non-null because equalsIgnoreCase is called on it.
    if (getChildItem(groupPosition, childPosition).getType().equalsIgnoreCase("trial")
        || getChildItem(groupPosition, childPosition).getType().equalsIgnoreCase("workout session")
    ) {
      // The button shows only when buying is allowed and the group's trial status is not "disable"
      // (ignoring case). That status must be non-null.
      if (showBuy && !getGroupItem(groupPosition).getTrialStatus().equalsIgnoreCase("disable")) {
        holder.buyMembership.setVisibility(View.VISIBLE);
      } else {
        holder.buyMembership.setVisibility(View.GONE);
      }
      // These rows show the rate card's type in name case instead of the label built above.
      holder.serviceName.setText(Utilities.getNameCase(getChildItem(groupPosition, childPosition).getType()));

      String cashbackText = getChildItem(groupPosition, childPosition).getCashbackOnTrial();
      // All three offer views are hidden first so a recycled holder starts clean. A workout
      // session then shows non-empty cashback text in its session-specific view. A trial shows
      // offerExpiryRemarks whenever the text is non-null, even if it is empty.
      holder.offerExpiryRemarksSession.setVisibility(View.GONE);
      holder.offerImage.setVisibility(View.GONE);
      holder.offerExpiryRemarks.setVisibility(View.GONE);
      if (getChildItem(groupPosition, childPosition).getType().equalsIgnoreCase("workout session")){
        if(cashbackText != null && !cashbackText.isEmpty()){
          holder.offerExpiryRemarksSession.setText(cashbackText);
          holder.offerExpiryRemarksSession.setVisibility(View.VISIBLE);
        }
      }else {
        holder.offerExpiryRemarks.setText(cashbackText != null ? cashbackText : "");
        holder.offerExpiryRemarks.setVisibility(cashbackText != null ? View.VISIBLE : View.GONE);
      }
      holder.buyMembership.setText("Book");
      holder.buyMembership.setOnClickListener(view -> {
        // The order is: an attached block with an upsell listener set opens the upsell; else, with
        // no custom link, booking goes to onBook; otherwise the custom link is opened.
        String customLink = getChildItem(groupPosition, childPosition).getCustomLink();
        Block block = getChildItem(groupPosition, childPosition).getBlock();
        if (block != null && nonValidityUpsellListener != null) {
          nonValidityUpsellListener.showUpsell(block);
        } else if (customLink == null || customLink.isEmpty()) {
          // bookListener is dereferenced without a check, so it must be set before a tap. A null
          // service id is sent as 0. Manual trial is true only when the rate card's value equals
          // "1", and that value must be non-null.
          bookListener.onBook(getChildItem(groupPosition, childPosition).getServiceId() != null ?
                  getChildItem(groupPosition, childPosition).getServiceId() : 0,
              getChildItem(groupPosition, childPosition).getType().equalsIgnoreCase("workout session"),
              getChildItem(groupPosition, childPosition).getManualTrialEnabled().equals("1"),
              getChildItem(groupPosition, childPosition).getOrderSummary(), getChildItem(groupPosition, childPosition).getId()
              , getGroupItem(groupPosition).getServiceName());
        }else {
          bookListener.openCustomLink(customLink);
        }
      });
    } else {
      // Same visibility rule as booking, but against the group's membership status.
      if (showBuy && !getGroupItem(groupPosition).getMembershipStatus().equalsIgnoreCase("disable"))
        holder.buyMembership.setVisibility(View.VISIBLE);
      else
        holder.buyMembership.setVisibility(View.GONE);

      holder.buyMembership.setText("Buy");
      holder.offerExpiryRemarksSession.setVisibility(View.GONE);
      // Renders the label built above, which may hold HTML font tags.
      holder.serviceName.setText(Html.fromHtml(name));
      if (getChildItem(groupPosition, childPosition).getOffers() != null && getChildItem(groupPosition, childPosition).getOffers().size() > 0) {
        // Only the first offer is shown. Its icon URL is loaded through a custom image controller,
        // and its text appears only when non-empty.
        Offer offer = getChildItem(groupPosition, childPosition).getOffers().get(0);
        holder.offerImage.setController(new CustomImageControlListener().getController(holder.offerImage,
            Uri.parse(offer.getOfferIcon())));
        holder.offerImage.setVisibility(View.VISIBLE);
        if (offer.getOfferText() != null && !TextUtils.isEmpty(offer.getOfferText())) {
          holder.offerExpiryRemarks.setText(offer.getOfferText());
          holder.offerExpiryRemarks.setVisibility(View.VISIBLE);
        } else {
          holder.offerExpiryRemarks.setVisibility(View.GONE);
        }
      } else {
        holder.offerImage.setVisibility(View.GONE);
        holder.offerExpiryRemarks.setVisibility(View.GONE);
      }
      // The label is copied into an effectively final local so the click lambda can capture it.
      String finalName = name;
      holder.buyMembership.setOnClickListener(view -> {
        String customLink = getChildItem(groupPosition, childPosition).getCustomLink();
        Block block = getChildItem(groupPosition, childPosition).getBlock();
        if ((block != null) && (nonValidityUpsellListener != null)) {
          nonValidityUpsellListener.showUpsell(block);
        } else if (customLink == null || customLink.isEmpty()) {
          // The price sent is the special price unless that is 0. For example, price 5000 with
          // special price 0 sends 5000, and special price 4200 sends 4200. The call also passes
          // the group and rate-card date ranges, batches, benefits and the rate card itself.
          // buyListener must be set.
          buyListener.onBuy(getGroupItem(groupPosition).getId(), getGroupItem(groupPosition).getServiceName(),
              getChildItem(groupPosition, childPosition).getId(), getChildItem(groupPosition, childPosition).getSpecialPrice() == 0 ?
                  getChildItem(groupPosition, childPosition).getPrice() : getChildItem(groupPosition, childPosition).getSpecialPrice(),
              getGroupItem(groupPosition).getBatches(), getChildItem(groupPosition, childPosition).getDirectPaymentEnable(),
              finalName, getChildItem(groupPosition, childPosition).getType(),
              getChildItem(groupPosition, childPosition).getOrderSummary(), getChildItem(groupPosition, childPosition).getRateCardMembershipPlus(),
              getGroupItem(groupPosition).getMinDate(), getGroupItem(groupPosition).getMaxDate(),
              getChildItem(groupPosition, childPosition).getMinDate(), getChildItem(groupPosition, childPosition).getMaxDate(),
              getChildItem(groupPosition, childPosition).getMembershipRegularBenefits(), getChildItem(groupPosition, childPosition).getMembershipProUpgrade(),
              getChildItem(groupPosition, childPosition));
        } else {
          buyListener.openCustomLink(customLink);
        }
      });
    }
    // Button tint and text colour come from the rate card when present, otherwise orange and
    // white. Both strings go through Color.parseColor and must be valid colours.
    if (getChildItem(groupPosition, childPosition).getButtonColor() != null) {
      holder.buyMembership.setBackgroundTintList(ColorStateList.valueOf(
          Color.parseColor(getChildItem(groupPosition, childPosition).getButtonColor())));
    } else {
      holder.buyMembership.setBackgroundTintList(ColorStateList.valueOf(
          Color.parseColor("#f8a81b")));
    }
    if (getChildItem(groupPosition, childPosition).getButtonTextColor() != null) {
      holder.buyMembership.setTextColor(Color.parseColor(getChildItem(groupPosition, childPosition).getButtonTextColor()));
    } else {
      holder.buyMembership.setTextColor(Color.WHITE);
    }

    // The effective price uses the same rule as the Buy click. A price of 0 hides the cost view
    // entirely.
    int price =  getChildItem(groupPosition, childPosition).getSpecialPrice() != 0 ?
        getChildItem(groupPosition, childPosition).getSpecialPrice() :
        getChildItem(groupPosition, childPosition).getPrice();

    if (price == 0) {
      holder.serviceCost.setVisibility(View.GONE);
    } else {
      // The plain price is set first. Then each coupon entry whose key, as a string, equals
      // couponId replaces the text with that entry's value. For example, couponId "12" and coupons
      // {12: 3999} show the R.string.Rs prefix followed by 3999.
      if (couponId != null && !couponId.isEmpty()) {
        holder.serviceCost.setText(holder.itemView.getContext().getString(R.string.Rs) + " " + price);
        if (getChildItem(groupPosition, childPosition).getCoupons() != null && getChildItem(groupPosition, childPosition).getCoupons().size() > 0) {
          for (Map.Entry<Integer, Integer> entry : getChildItem(groupPosition, childPosition).getCoupons().entrySet()) {
            if (couponId.equals(entry.getKey() + "")) {
              holder.serviceCost.setText(holder.itemView.getContext().getString(R.string.Rs) + " " + entry.getValue());
            }
          }
        }
      } else {
        holder.serviceCost.setText(holder.itemView.getContext().getString(R.string.Rs) + " " + price);
      }
      holder.serviceCost.setVisibility(View.VISIBLE);
    }

    // The original price is struck through only when a special price is set, so the row shows both
    // figures.
    if (getChildItem(groupPosition, childPosition).getSpecialPrice() != 0) {
      holder.serviceCostOriginal.setText(holder.itemView.getContext().getString(R.string.Rs) + " " +
          getChildItem(groupPosition, childPosition).getPrice());
      holder.serviceCostOriginal.setPaintFlags(holder.serviceCostOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      holder.serviceCostOriginal.setVisibility(View.VISIBLE);
    } else {
      holder.serviceCostOriginal.setVisibility(View.GONE);
    }
    if (getChildItem(groupPosition, childPosition).getRemarks() != null &&
            !TextUtils.isEmpty(getChildItem(groupPosition, childPosition).getRemarks())) {
      // For example, remarks "Limited slots" are displayed as "(Limited slots)".
      holder.serviceRemark.setText("(" + getChildItem(groupPosition, childPosition).getRemarks() + ")");
      holder.serviceRemark.setVisibility(View.VISIBLE);
    } else {
       holder.serviceRemark.setVisibility(View.GONE);
    }

    // The divider ends up hidden on every rate-card row.
    holder.ratecard_divider.setVisibility(View.GONE);
    if(childPosition == getChildCount(groupPosition) -1)
      holder.ratecard_divider.setVisibility(View.GONE);

    // The tag is hidden first for recycled rows. It is shown only when the flag object exists, its
    // Boolean is true, and an image URL has been set; the null check comes before the Boolean is
    // unboxed.
    holder.ratecardFrequentlyBoughtLayout.setVisibility(View.GONE);
    if(getChildItem(groupPosition, childPosition).getFlags() != null
        && getChildItem(groupPosition, childPosition).getFlags().getFrequently_bought() != null
        && getChildItem(groupPosition, childPosition).getFlags().getFrequently_bought()
        && frequentlyBoughtImg != null) {

      Glide.with(context).load(frequentlyBoughtImg).into(holder.ratecardFrequentlyBoughtTagIV);

      holder.ratecardFrequentlyBoughtLayout.setVisibility(View.VISIBLE);
    }

    // The benefits link is shown only when its icon text is present. setPaintFlags replaces the
    // existing flags with underline only. The colour is optional. The click opens CampaignActivity
    // with just the URL, and it is cleared when there is no URL so a recycled row does not keep an
    // old link.
    if (getChildItem(groupPosition, childPosition).getRatecards_benifits() != null){
      if (getChildItem(groupPosition, childPosition).getRatecards_benifits().getPopup_icon_text() != null) {
        holder.ratecardBenefitsTV.setText(getChildItem(groupPosition, childPosition).getRatecards_benifits().getPopup_icon_text());
        holder.ratecardBenefitsTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (getChildItem(groupPosition, childPosition).getRatecards_benifits().getPopup_icon_color() != null) {
          holder.ratecardBenefitsTV.setTextColor(Color.parseColor(getChildItem(groupPosition, childPosition).getRatecards_benifits()
                  .getPopup_icon_color()));
        }
        if (getChildItem(groupPosition, childPosition).getRatecards_benifits().getPopup_url() != null) {
          holder.ratecardBenefitsTV.setOnClickListener(view -> {
            Intent intent = new Intent(context, CampaignActivity.class);
            intent.putExtra("CAMPAIGN_URL", getChildItem(groupPosition, childPosition).getRatecards_benifits().getPopup_url());
            context.startActivity(intent);
          });
        } else {
          holder.ratecardBenefitsTV.setOnClickListener(null);
        }
        holder.ratecardBenefitsTV.setVisibility(View.VISIBLE);
      }else {
        holder.ratecardBenefitsTV.setVisibility(View.GONE);
      }
    } else {
      holder.ratecardBenefitsTV.setVisibility(View.GONE);
    }

    // Hidden by default. When bullet points exist, a new vertical layout manager and a new adapter
    // are created on every bind, with an optional bullet image.
    holder.ratecardBenefitBulletsRV.setVisibility(View.GONE);
    if (getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets() != null &&
    getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets().getHotoffers_points() != null
    && getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets().getHotoffers_points().size() > 0){

      holder.ratecardBenefitBulletsRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      OrderSummaryBenefitsIncludeAdapter orderSummaryBenefitsIncludeAdapter = new OrderSummaryBenefitsIncludeAdapter();
      if(getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets().getRatecards_bullet_img() != null){
        orderSummaryBenefitsIncludeAdapter.setImgUrl(getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets().getRatecards_bullet_img());
      }
      orderSummaryBenefitsIncludeAdapter.submitList(getChildItem(groupPosition, childPosition).getRatecards_benifits_bullets().getHotoffers_points());
      holder.ratecardBenefitBulletsRV.setAdapter(orderSummaryBenefitsIncludeAdapter);
      holder.ratecardBenefitBulletsRV.setVisibility(View.VISIBLE);
    }
  }

  public void setNonValidityUpsellListener(NonValidityUpsellListener nonValidityUpsellListener) {
    this.nonValidityUpsellListener = nonValidityUpsellListener;
  }

  public void setPPSItemListener(PPSItemListener ppsItemListener) {
    this.ppsItemListener = ppsItemListener;
  }

  public void setInfoListener(ExtraInfoListener infoListener) {
    this.infoListener = infoListener;
  }

  public void setNonValidityInfoListener(NonValidityInfoListener nonValidityInfoListener) {
    this.nonValidityInfoListener = nonValidityInfoListener;
  }


  public void setInteractionListener(InteractionListener interactionListener) {
    this.interactionListener = interactionListener;
  }

  public void setBuyListener(MembershipPurchaseListener buyListener) {
    this.buyListener = buyListener;
  }

  public void setBookListener(UpcomingClassPurchaseListener bookListener) {
    this.bookListener = bookListener;
  }

  public void setServiceInfoListener(ServiceInfoListener serviceInfoListener) {
    this.serviceInfoListener = serviceInfoListener;
  }

  public void setEmitInfoListener(EmiInfoListener emitInfoListener) {
    this.emiInfoListener = emitInfoListener;
  }

  public void setCashbackListener(CashbackListener cashbackListener) {
    this.cashbackListener = cashbackListener;
  }

  @Override
  public int getGroupCount() {
    return services.size();
  }

  public void setShowBuy(boolean showBuy) {
    this.showBuy = showBuy;
  }

  /**
   * This is the number of rate cards plus one row each for non-validity and a non-empty batch
   * list. For example, non-validity present, 4 batches and 3 rate cards gives 5 children.
   * getRatecard must be non-null.
   */
  @Override
  public int getChildCount(int groupPosition) {
    int offset = 0;
    if (getGroupItem(groupPosition).getNonValidity() != null)
      offset += 1;
    if (getGroupItem(groupPosition).getBatches() != null && getGroupItem(groupPosition).getBatches().size() != 0)
      offset += 1;

    return services.get(groupPosition).getRatecard().size() + offset;
  }

  /**
   * For example, finder id 100 at position 2 gives 102. Adding the position keeps two groups with
   * the same finder id apart.
   */
  @Override
  public long getGroupId(int groupPosition) {
    // This method need to return a unique long value within all service items (both groups and children).
    // If not, the RecyclerView may behave strangely.
    return services.get(groupPosition).getFinderId() + groupPosition;
  }

  /**
   * The schedule row uses g*150+c. Any other child of a group with non-validity, including its
   * rate-card rows, uses g*170+c. Otherwise the result is g*100+c plus the rate card id, or
   * (g+c)*60 if that id is 0. For example, group 1 with batches and no non-validity, child 2 maps
   * to rate card 1: id 57 gives 159, and id 0 gives 282.
   */
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // This method need to return a unique long value within the service item's children.
    // If not, the RecyclerView may behave strangely.
    if (getGroupItem(groupPosition).getBatches() != null
        && getGroupItem(groupPosition).getBatches().size() != 0
        && ((getGroupItem(groupPosition).getNonValidity() != null && childPosition == 1)
        || (getGroupItem(groupPosition).getNonValidity() == null && childPosition == 0))
    )
      return groupPosition * 150 + childPosition;
    else if (getGroupItem(groupPosition).getNonValidity() != null)
      return groupPosition * 170 + childPosition;

    int id  = getChildItem(groupPosition, childPosition).getId();
    if (id == 0){
      id = (groupPosition + childPosition) * 60;
    }

    return groupPosition * 100 + childPosition + id;
  }

  @Override
  public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {

    // Group holders are created before any tap, so context is set before click handlers or bind
    // code use it.
    context = parent.getContext();   // Required for cross launching
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View v = inflater.inflate(R.layout.membership_item, parent, false);
    return new GroupViewHolder(v);
  }

  @Override
  public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    // The view types are the ones returned by getChildItemViewType. SERVICES, or any unmatched
    // value, inflates the rate-card row.
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View v;
    if (viewType == SCHEDULE) {
      v = inflater.inflate(R.layout.membership_schedule_layout, parent, false);
      return new ScheduleViewHolder(v);
    } else if (viewType == PPS_STRIPE) {
      v = inflater.inflate(R.layout.membership_pps_item, parent, false);
      return new PPSStripeViewHolder(v);
    } else if (viewType == NON_VALIDITY) {
      v = inflater.inflate(R.layout.non_validity_layout, parent, false);
      return new NonValidityViewHolder(v);
    }
    v = inflater.inflate(R.layout.membership_services_item, parent, false);
    return new ServiceViewHolder(v);
  }

  /**
   * Position 0 is the non-validity card when present. The next position is the schedule row when
   * batches are non-empty. Remaining rows are PPS_STRIPE when the rate card's type is "pps_stripe"
   * (ignoring case), else SERVICES. For example, with both headers, child 2 is the first rate
   * card.
   */
  @Override
  public int getChildItemViewType(int groupPosition, int childPosition) {
    if (getGroupItem(groupPosition).getNonValidity() != null
        && childPosition == 0) {
      return NON_VALIDITY;
    }
    if (getGroupItem(groupPosition).getBatches() != null
            && getGroupItem(groupPosition).getBatches().size() != 0
            && ((getGroupItem(groupPosition).getNonValidity() != null && childPosition == 1)
            || (getGroupItem(groupPosition).getNonValidity() == null && childPosition == 0))
    ) {
      return SCHEDULE;
    }
    if (getChildItem(groupPosition, childPosition).getType().equalsIgnoreCase("pps_stripe"))
      return PPS_STRIPE;
    return SERVICES;
  }

  private boolean isGroupExpanded(int groupPosition) {
    return (mExpandableItemManager.isGroupExpanded(groupPosition));
  }

  private Service getGroupItem(int groupPosition) {
    return services.get(groupPosition);
  }

  /**
   * Valid only for rate-card rows. For example, with both headers present, child 2 maps to index
   * 0. A header position would give a negative index and throw. Callers reach this only after the
   * header cases have been handled.
   */
  private Ratecard getChildItem(int groupPosition, int childPosition) {
    int offset = 0;
    if (getGroupItem(groupPosition).getNonValidity() != null)
      offset += 1;
    if (getGroupItem(groupPosition).getBatches() != null && getGroupItem(groupPosition).getBatches().size() != 0)
      offset += 1;
    return getGroupItem(groupPosition).getRatecard().get(childPosition - offset);
  }

  /**
   * Returning false stops the library from toggling groups on its own tap handling. Expansion
   * changes only through the container click in onBindGroupViewHolder.
   */
  @Override
  public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
    return false;
  }

  /**
   * Copies the given items into the adapter's own list, so later changes to the caller's list are
   * not seen. The coupon is replaced along with the items, and every row is rebound.
   */
  public void setServices(List<Service> services, String couponId) {
    this.couponId = couponId;
    this.services.clear();
    this.services.addAll(services);
    this.notifyDataSetChanged();
  }

  /**
   * Extends the library holder so that getExpandStateFlags is available when binding the
   * indicator.
   */
  static class GroupViewHolder extends AbstractExpandableItemViewHolder {
    ExpandableItemIndicator mIndicator;
    public FrameLayout container;
    public TextView serviceName;
    RelativeLayout headerLayout;

    GroupViewHolder(View view) {
      super(view);
      mIndicator = view.findViewById(R.id.indicator);
      container = view.findViewById(R.id.container);
      serviceName = view.findViewById(R.id.membershipName);
      headerLayout = view.findViewById(R.id.head_layout);
    }
  }

  /**
   * Views of one rate-card row. offerExpiryRemarksSession carries workout-session cashback;
   * offerExpiryRemarks carries trial cashback or offer text.
   */
  static class ServiceViewHolder extends AbstractExpandableItemViewHolder {
    TextView serviceName;
    TextView serviceCost;
    TextView buyMembership;
    TextView serviceRemark;
    TextView serviceCostOriginal;
    SimpleDraweeView offerImage;
    TextView offerExpiryRemarks, offerExpiryRemarksSession;
    ImageView ppsImage;
    boolean showingPPSTitleForWorkoutSession = false;
    RelativeLayout rateCardMainLayout;

    TextView ratecardBenefitsTV;
    RecyclerView ratecardBenefitBulletsRV;

    public View ratecard_divider;
    public SimpleDraweeView ratecardFrequentlyBoughtTagIV;
    public RelativeLayout ratecardFrequentlyBoughtLayout;


    ServiceViewHolder(View v) {
      super(v);
      serviceName = v.findViewById(R.id.ratecardName);
      serviceCost = v.findViewById(R.id.ratecardCost);
      buyMembership = v.findViewById(R.id.buyServiceButton);
      serviceRemark = v.findViewById(R.id.membershipRemarks);
      serviceCostOriginal = v.findViewById(R.id.ratecardCostOriginal);
      offerImage = v.findViewById(R.id.cashbackImage);
      offerExpiryRemarks = v.findViewById(R.id.cashback_offeer);
      ppsImage = v.findViewById(R.id.ppsImage);
      rateCardMainLayout = v.findViewById(R.id.rateCardMainLayout);
      ratecardBenefitBulletsRV = v.findViewById(R.id.ratecardBenefitBulletsRV);
      ratecardBenefitsTV = v.findViewById(R.id.ratecardBenefitsTV);
      offerExpiryRemarksSession = v.findViewById(R.id.cashback_offeer_session);

      ratecard_divider = v.findViewById(R.id.ratecard_divider);
      ratecardFrequentlyBoughtLayout = v.findViewById(R.id.ratecardFrequentlyBoughtLayout);
      ratecardFrequentlyBoughtTagIV = v.findViewById(R.id.ratecardFrequentlyBoughtTagIV);
    }
  }

  /**
   * The schedule row shows the batch count and a button that hands the batches to
   * InteractionListener.
   */
  static class ScheduleViewHolder extends AbstractExpandableItemViewHolder {
    Button showSchedules;
    TextView numberOfBatches;

    ScheduleViewHolder(View v) {
      super(v);
      showSchedules = v.findViewById(R.id.showSchedule);
      numberOfBatches = v.findViewById(R.id.numberOfBatches);

    }
  }

  /**
   * The PPS stripe row shows three texts taken from its rate card.
   */
  static class PPSStripeViewHolder extends AbstractExpandableItemViewHolder {
    TextView ppsTitle;
    TextView ppsDescription;
    TextView ppsSubDescription;

    PPSStripeViewHolder(View v) {
      super(v);
      ppsTitle = v.findViewById(R.id.membershipPPSTitle);
      ppsDescription = v.findViewById(R.id.membershipPPSDescription);
      ppsSubDescription = v.findViewById(R.id.membershipPPSSubdescription);
    }
  }

  /**
   * The non-validity card has an icon, a coloured title, an HTML description in a WebView, and an
   * optional "how it works" link.
   */
  static class NonValidityViewHolder extends AbstractExpandableItemViewHolder {
    SimpleDraweeView image;
    TextView title;
    WebView description;
    TextView howItWorks;

    NonValidityViewHolder(View v) {
      super(v);
      image = v.findViewById(R.id.nonValidityIcon);
      title = v.findViewById(R.id.nonValidityTitle);
      description = v.findViewById(R.id.nonValidityDescription);
      howItWorks = v.findViewById(R.id.nonValidityExtraInfo);

    }
  }

  /**
   * A private alias that lets this class read the library's expand-state flag constants as
   * Expandable.STATE_FLAG_*.
   */
  private interface Expandable extends ExpandableItemConstants {
  }

  /**
   * Receives a group's batch list, service name and id when its schedule row is tapped.
   */
  public interface InteractionListener {
    void showSchedule(List<BatchList> list, String typeName, int typeId);
  }

  /**
   * Of these methods, only showPPSDescription is invoked by this adapter, on a tap on a PPS stripe
   * row.
   */
  public interface PPSItemListener {
    void showPPSDescription(Ratecard ratecards);

    void showFlexiMemInfo(PopupData popUpData);

    void showExtendedInfo(PopupData popUpData);

    void showPPSKnowMore();
  }

  /**
   * Receives the whole group and its id when the service name is tapped and the group has an
   * extra-info list but no URL.
   */
  public interface ExtraInfoListener {
    void showExtraInfo(Service service, int id);
  }

  /**
   * Receives the group's non-validity data when its "how it works" link is tapped.
   */
  public interface NonValidityInfoListener {
    void showMore(NonValidity nonValidity);
  }

  /**
   * onBuy receives the group id and name, the rate card id, the effective price, the built label
   * as validityTerm, and the rate card's type, summary, dates, benefits and upgrade data.
   */
  public interface MembershipPurchaseListener {
    void onBuy(int serviceId, String type, int ratecardId, int price,
        List<BatchList> batchList,
        String directPaymentEnabled, String validityTerm, String ratecardTYpe, OrderSummary orderSummary
        , RateCardMembershipPlus rateCardMembershipPlus, String membershipMinDate, String membershipMaxDate,
        String ratecardMinDate, String ratecardMaxDate, MembershipRegularBenefits membershipRegularBenefits,
                 VPMembershipProUpgrade proUpgrade, Ratecard ratecards);

    void openCustomLink(String customLink);
  }

  /**
   * onBook's serviceId is 0 when the rate card has none. Its finderId argument is filled with the
   * rate card's id.
   */
  public interface UpcomingClassPurchaseListener {
    void onBook(int serviceId, boolean isSession, boolean manualTrial, OrderSummary orderSummary,
        int finderId, String serviceName);

    void openCustomLink(String customLink);
  }

  public interface ServiceInfoListener {
    void showServiceInfo(AttachedPassTemplete attachedPassTemplete);
  }

  public interface EmiInfoListener {
    void onEmiClickedListener(String title, String plan, String noOfEmi,String plan_str,int finderSponserId);
  }

  public interface CashbackListener {
    void onCashbackClickedListener(String title, String body,int cashbackAmount);
  }

  public interface CheckoutBenefitsListener {
    void onCheckoutVenebitsClicked(String checkoutBenifits);
  }

  /**
   * When set, a rate card's block takes priority over both booking and buying on a button tap.
   */
  public interface NonValidityUpsellListener {
    void showUpsell(Block block);
  }

  public interface FrequentlyBoughtListener {
    void isFrequeentlyBought(Ratecard ratecards, String frequentlyBoughtImg);
  }
}
