/*
 * Wires a search-filter screen's layout into a SearchFilterFragment and later releases it. The
 * constructor looks up every required view in the inflated source tree and stores it in the
 * fragment's fields, some singly and some in ordered lists. It then routes row clicks, the apply
 * button and the budget checkboxes to the fragment's handler methods and resolves colours and a
 * drawable once. It also keeps the views that carry listeners, so that unbind() can detach them.
 * unbind() then clears the fragment's view fields and works only once per binding instance.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

/**
 * One instance serves one bind of one fragment: it is created with the fragment and its root view,
 * and is discarded after unbind(). The private fields are not used for lookups; they exist only so
 * unbind() can find each view whose listener it must remove.
 */
public class SearchFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() tests and then clears it, so it
   * doubles as the "still bound" flag.
   */
  private SearchFilterFragment target;

  /**
   * The four sort rows, the three search rows and the apply button each get a click listener; each
   * reference is kept so unbind() can set that listener back to null.
   */
  private View topRatedClickView;
  private View averageRatedClickView;
  private View lowToHighClickView;
  private View highToLowClickView;
  private View searchCategoryClickView;
  private View searchSubCategoryClickView;
  private View searchLocationClickView;
  private View applyButtonClickView;
  /**
   * The six budget checkboxes, held as plain View and cast to CompoundButton when the
   * checked-change listener is set and removed.
   */
  private View cbBudOneView;
  private View cbBudTwoView;
  private View cbBudThreeView;
  private View cbBudFourView;
  private View cbBudFiveView;
  private View cbBudSixView;
  /**
   * The six budget row containers, whose click listeners are separate from their checkboxes'
   * listeners.
   */
  private View budOneLayoutView;
  private View budTwoLayoutView;
  private View budThreeLayoutView;
  private View budFourLayoutView;
  private View budFiveLayoutView;
  private View budSixLayoutView;

  /**
   * Precondition: source must contain every id looked up below with the expected widget type, or
   * construction stops with an IllegalStateException and the fragment is left partly bound.
   */
  public SearchFilterFragment_ViewBinding(final SearchFilterFragment target, View source) {
    this.target = target;

    // One scratch variable reused for each view that needs both a field and a listener; it is
    // reassigned before each use.
    View view;
    // findRequiredViewAsType fails rather than returning null, so after this constructor no
    // single-view field it sets is null.
    target.sortLabel = Utils.findRequiredViewAsType(source, R.id.sort_label, "field 'sortLabel'", TextView.class);
    target.topRatedIcon = Utils.findRequiredViewAsType(source, R.id.top_rated_icon, "field 'topRatedIcon'", ImageView.class);
    // The quoted description names the field and handler, and it appears in the exception message
    // if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.top_rated, "field 'topRated' and method 'sortOptions'");
    // castView checks that the found view is a RelativeLayout; a different widget type in the
    // layout makes this throw with the same kind of message.
    target.topRated = Utils.castView(view, R.id.top_rated, "field 'topRated'", RelativeLayout.class);
    // Kept separately from target.topRated because unbind() nulls the fragment field first and
    // then still needs the view to detach the listener.
    topRatedClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so
    // after one click any other debounced click is dropped until the main thread posts the flag
    // back, for example when two sort rows are tapped at nearly the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four sort rows call the same sortOptions method and pass the row that was tapped, so
        // the fragment must tell rows apart from that view.
        target.sortOptions(clickedView);
      }
    });
    target.averageRatedIcon = Utils.findRequiredViewAsType(source, R.id.average_rated_icon, "field 'averageRatedIcon'", ImageView.class);
    // Second sort row, wired the same way as top-rated; in the sortingLayouts list it comes last,
    // not second.
    view = Utils.findRequiredView(source, R.id.average_rated_layout, "field 'averageRatedLayout' and method 'sortOptions'");
    target.averageRatedLayout = Utils.castView(view, R.id.average_rated_layout, "field 'averageRatedLayout'", RelativeLayout.class);
    averageRatedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortOptions(clickedView);
      }
    });
    target.lowToHighIcon = Utils.findRequiredViewAsType(source, R.id.low_to_high_icon, "field 'lowToHighIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.low_to_high_layout, "field 'lowToHighLayout' and method 'sortOptions'");
    target.lowToHighLayout = Utils.castView(view, R.id.low_to_high_layout, "field 'lowToHighLayout'", RelativeLayout.class);
    lowToHighClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortOptions(clickedView);
      }
    });
    target.highToLowIcon = Utils.findRequiredViewAsType(source, R.id.high_to_low_icon, "field 'highToLowIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.high_to_low_layout, "field 'highToLowLayout' and method 'sortOptions'");
    target.highToLowLayout = Utils.castView(view, R.id.high_to_low_layout, "field 'highToLowLayout'", RelativeLayout.class);
    highToLowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortOptions(clickedView);
      }
    });
    // The sort container and the next few views are looked up only for fields; they get no
    // listener here.
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", RelativeLayout.class);
    // The field named view receives a TextView with id view and is distinct from the local scratch
    // variable of the same name.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.searchCategoryValues = Utils.findRequiredViewAsType(source, R.id.search_category_values, "field 'searchCategoryValues'", TextView.class);
    target.nextArrow = Utils.findRequiredViewAsType(source, R.id.nextArrow, "field 'nextArrow'", ImageView.class);
    // The category, sub-category and location rows all call onClick with the tapped row, so
    // onClick must branch on that view.
    view = Utils.findRequiredView(source, R.id.search_category_layout, "field 'searchCategoryLayout' and method 'onClick'");
    target.searchCategoryLayout = Utils.castView(view, R.id.search_category_layout, "field 'searchCategoryLayout'", RelativeLayout.class);
    searchCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchViewSubCategory = Utils.findRequiredViewAsType(source, R.id.search_view_sub_category, "field 'searchViewSubCategory'", TextView.class);
    target.searchSubCategoryValues = Utils.findRequiredViewAsType(source, R.id.search_sub_category_values, "field 'searchSubCategoryValues'", TextView.class);
    target.nextArrowSub = Utils.findRequiredViewAsType(source, R.id.nextArrowSub, "field 'nextArrowSub'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_sub_category_layout, "field 'searchSubCategoryLayout' and method 'onClick'");
    target.searchSubCategoryLayout = Utils.castView(view, R.id.search_sub_category_layout, "field 'searchSubCategoryLayout'", RelativeLayout.class);
    searchSubCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchViewLocation = Utils.findRequiredViewAsType(source, R.id.search_view_location, "field 'searchViewLocation'", TextView.class);
    target.searchLocationValues = Utils.findRequiredViewAsType(source, R.id.search_location_values, "field 'searchLocationValues'", TextView.class);
    target.nextArrowLocation = Utils.findRequiredViewAsType(source, R.id.nextArrowLocation, "field 'nextArrowLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_location_layout, "field 'searchLocationLayout' and method 'onClick'");
    target.searchLocationLayout = Utils.castView(view, R.id.search_location_layout, "field 'searchLocationLayout'", RelativeLayout.class);
    searchLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The apply button's field is named button; taps go to applyFilters with the button as
    // argument.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'button' and method 'applyFilters'");
    target.button = Utils.castView(view, R.id.apply_button, "field 'button'", Button.class);
    applyButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyFilters(clickedView);
      }
    });
    target.topRatedText = Utils.findRequiredViewAsType(source, R.id.top_rated_text, "field 'topRatedText'", TextView.class);
    target.averageRatedText = Utils.findRequiredViewAsType(source, R.id.average_rated_text, "field 'averageRatedText'", TextView.class);
    target.lowToHighText = Utils.findRequiredViewAsType(source, R.id.low_to_high_text, "field 'lowToHighText'", TextView.class);
    target.highToLowText = Utils.findRequiredViewAsType(source, R.id.high_to_low_text, "field 'highToLowText'", TextView.class);
    // These three containers are bound as untyped View, so no cast check is done and any widget
    // type with these ids passes.
    target.membershipBudgetLayout = Utils.findRequiredView(source, R.id.membershipBudgetLayout, "field 'membershipBudgetLayout'");
    target.budgetLayout = Utils.findRequiredView(source, R.id.budgetLayout, "field 'budgetLayout'");
    // The same checkbox is also the first element of specialClassesCheckBoxes, so the field and
    // list index 0 are one object.
    target.freeTrialCB = Utils.findRequiredViewAsType(source, R.id.special_classes_free_trial, "field 'freeTrialCB'", CheckBox.class);
    target.otherFiltersRecycler = Utils.findRequiredViewAsType(source, R.id.other_filters_recycler, "field 'otherFiltersRecycler'", RecyclerView.class);
    target.offerFilterLayout = Utils.findRequiredView(source, R.id.offerFilterLayout, "field 'offerFilterLayout'");
    target.offerFilterTitle = Utils.findRequiredViewAsType(source, R.id.offerFilterTitle, "field 'offerFilterTitle'", TextView.class);
    target.offerRecycler = Utils.findRequiredViewAsType(source, R.id.offerRecycler, "field 'offerRecycler'", RecyclerView.class);
    target.ppsBudgetLayout = Utils.findRequiredView(source, R.id.ppsBudgetLayout, "field 'ppsBudgetLayout'");
    target.ppsBudgetRecycler = Utils.findRequiredViewAsType(source, R.id.ppsBudgetRecycler, "field 'ppsBudgetRecycler'", RecyclerView.class);
    target.budgetRecycler = Utils.findRequiredViewAsType(source, R.id.budgetRecycler, "field 'budgetRecycler'", RecyclerView.class);
    target.searchSessionTypeFilterLayout = Utils.findRequiredViewAsType(source, R.id.searchSessionTypeFilterLayout, "field 'searchSessionTypeFilterLayout'", LinearLayout.class);
    target.sessionTypeRecycler = Utils.findRequiredViewAsType(source, R.id.sessionTypeRecycler, "field 'sessionTypeRecycler'", RecyclerView.class);
    target.searchSessionTypeHeaderTV = Utils.findRequiredViewAsType(source, R.id.searchSessionTypeHeaderTV, "field 'searchSessionTypeHeaderTV'", TextView.class);
    // The checkboxes are bound for listeners only; their fragment references come from
    // budgetCheckboxes further down.
    view = Utils.findRequiredView(source, R.id.cb_bud_one, "method 'budgetSelection'");
    cbBudOneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam turns the CompoundButton argument into a CheckBox and throws if the widget is
        // another kind. The isChecked flag is not forwarded, so budgetSelection has to read the
        // state from the box. Android fires this listener for programmatic setChecked changes as
        // well as taps.
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bud_two, "method 'budgetSelection'");
    cbBudTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bud_three, "method 'budgetSelection'");
    cbBudThreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bud_four, "method 'budgetSelection'");
    cbBudFourView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bud_five, "method 'budgetSelection'");
    cbBudFiveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bud_six, "method 'budgetSelection'");
    cbBudSixView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.budgetSelection(Utils.castParam(buttonView, "onCheckedChanged", 0, "budgetSelection", 0, CheckBox.class));
      }
    });
    // Tapping a budget row's container calls budgetSelect with that container, a different method
    // from budgetSelection, which the checkbox inside the row drives.
    view = Utils.findRequiredView(source, R.id.bud_one_layout, "method 'budgetSelect'");
    budOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bud_two_layout, "method 'budgetSelect'");
    budTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bud_three_layout, "method 'budgetSelect'");
    budThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bud_four_layout, "method 'budgetSelect'");
    budFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bud_five_layout, "method 'budgetSelect'");
    budFiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    // The sixth row uses the id bud_six__layout exactly as spelled, and budgetLayoutList below
    // looks it up by the same id.
    view = Utils.findRequiredView(source, R.id.bud_six__layout, "method 'budgetSelect'");
    budSixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.budgetSelect(clickedView);
      }
    });
    // listFilteringNull drops null entries, but each lookup here either returns a view or throws,
    // so the list always holds all four. The order is top-rated, low-to-high, high-to-low,
    // average-rated, which differs from the order the rows are bound above.
    target.sortingLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.top_rated, "field 'sortingLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.low_to_high_layout, "field 'sortingLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.high_to_low_layout, "field 'sortingLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.average_rated_layout, "field 'sortingLayouts'", RelativeLayout.class));
    // Same four-entry order as sortingLayouts, so index i of both lists refers to the same sort
    // option, for example index 3 to average-rated in each.
    target.sortingTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.top_rated_text, "field 'sortingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.low_to_high_text, "field 'sortingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.high_to_low_text, "field 'sortingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.average_rated_text, "field 'sortingTexts'", TextView.class));
    // Four checkboxes in the order free trial, group classes, Sunday open, personal training;
    // index 0 is the same object as freeTrialCB.
    target.specialClassesCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.special_classes_free_trial, "field 'specialClassesCheckBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.special_classes_group_classes, "field 'specialClassesCheckBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.special_classes_sunday_open, "field 'specialClassesCheckBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.special_classes_personal_training, "field 'specialClassesCheckBoxes'", CheckBox.class));
    // Six text views in the order listed; their ids do not follow the one-to-six naming of the
    // budget layouts and checkboxes, so any pairing by index relies on this order alone.
    target.budgetTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bud_one_text, "field 'budgetTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bud_five_text, "field 'budgetTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bud_ten_text, "field 'budgetTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bud_fifteen_text, "field 'budgetTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bud_seven_five_fifteen_text, "field 'budgetTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.bud_fifteen_plus_text, "field 'budgetTextViews'", TextView.class));
    // The same six containers that received click listeners above, ordered one through six, so
    // index 0 is bud_one_layout and index 5 is bud_six__layout.
    target.budgetLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bud_one_layout, "field 'budgetLayoutList'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bud_two_layout, "field 'budgetLayoutList'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bud_three_layout, "field 'budgetLayoutList'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bud_four_layout, "field 'budgetLayoutList'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bud_five_layout, "field 'budgetLayoutList'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.bud_six__layout, "field 'budgetLayoutList'", RelativeLayout.class));
    // The same six checkboxes that received checked-change listeners, also ordered one through
    // six, matching budgetLayoutList index for index.
    target.budgetCheckboxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb_bud_one, "field 'budgetCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_bud_two, "field 'budgetCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_bud_three, "field 'budgetCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_bud_four, "field 'budgetCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_bud_five, "field 'budgetCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_bud_six, "field 'budgetCheckboxes'", CheckBox.class));
    // Icons ordered like sortingLayouts and sortingTexts, so all three sort lists can be walked
    // with one index.
    target.sortingImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.top_rated_icon, "field 'sortingImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.low_to_high_icon, "field 'sortingImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.high_to_low_icon, "field 'sortingImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.average_rated_icon, "field 'sortingImageViews'", ImageView.class));

    // Resources are resolved through the root view's context, so they follow that context's theme
    // and configuration at bind time.
    Context context = source.getContext();
    // Resolved once here into plain colour ints; a later configuration change does not update them
    // unless a new binding is made.
    target.selectedColor = ContextCompat.getColor(context, R.color.bottom_menu_indicator);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.blackColor = ContextCompat.getColor(context, R.color.item_text_color);
    // The border drawable is a single instance, and it becomes shared state if the fragment
    // assigns it as background to more than one view.
    target.selectedBackground = ContextCompat.getDrawable(context, R.drawable.rectangle_border_orange);
  }

  /**
   * Must run at most once per instance, after the fragment no longer needs its views; it clears
   * the view fields first and then detaches every listener this class added, so the views no
   * longer reach the fragment through the anonymous listeners.
   */
  @Override
  public void unbind() {
    SearchFilterFragment target = this.target;
    // A second call finds the target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this instance counts as
    // unbound.
    this.target = null;

    // Each view field set in the constructor is reset to null, and fragment code that runs after
    // this point must expect null views.
    target.sortLabel = null;
    target.topRatedIcon = null;
    target.topRated = null;
    target.averageRatedIcon = null;
    target.averageRatedLayout = null;
    target.lowToHighIcon = null;
    target.lowToHighLayout = null;
    target.highToLowIcon = null;
    target.highToLowLayout = null;
    target.sortLayout = null;
    target.view = null;
    target.searchCategoryValues = null;
    target.nextArrow = null;
    target.searchCategoryLayout = null;
    target.searchViewSubCategory = null;
    target.searchSubCategoryValues = null;
    target.nextArrowSub = null;
    target.searchSubCategoryLayout = null;
    target.searchViewLocation = null;
    target.searchLocationValues = null;
    target.nextArrowLocation = null;
    target.searchLocationLayout = null;
    target.button = null;
    target.topRatedText = null;
    target.averageRatedText = null;
    target.lowToHighText = null;
    target.highToLowText = null;
    target.membershipBudgetLayout = null;
    target.budgetLayout = null;
    target.freeTrialCB = null;
    target.otherFiltersRecycler = null;
    target.offerFilterLayout = null;
    target.offerFilterTitle = null;
    target.offerRecycler = null;
    target.ppsBudgetLayout = null;
    target.ppsBudgetRecycler = null;
    target.budgetRecycler = null;
    target.searchSessionTypeFilterLayout = null;
    target.sessionTypeRecycler = null;
    target.searchSessionTypeHeaderTV = null;
    // The lists are dropped as whole objects; their elements are the same views already nulled
    // above and are not cleared one by one. The colour and drawable fields are not views and stay
    // set.
    target.sortingLayouts = null;
    target.sortingTexts = null;
    target.specialClassesCheckBoxes = null;
    target.budgetTextViews = null;
    target.budgetLayoutList = null;
    target.budgetCheckboxes = null;
    target.sortingImageViews = null;

    // Listeners are removed through the saved references, because the fragment fields that pointed
    // at the same views were just nulled.
    topRatedClickView.setOnClickListener(null);
    topRatedClickView = null;
    averageRatedClickView.setOnClickListener(null);
    averageRatedClickView = null;
    lowToHighClickView.setOnClickListener(null);
    lowToHighClickView = null;
    highToLowClickView.setOnClickListener(null);
    highToLowClickView = null;
    searchCategoryClickView.setOnClickListener(null);
    searchCategoryClickView = null;
    searchSubCategoryClickView.setOnClickListener(null);
    searchSubCategoryClickView = null;
    searchLocationClickView.setOnClickListener(null);
    searchLocationClickView = null;
    applyButtonClickView.setOnClickListener(null);
    applyButtonClickView = null;
    ((CompoundButton) cbBudOneView).setOnCheckedChangeListener(null);
    cbBudOneView = null;
    ((CompoundButton) cbBudTwoView).setOnCheckedChangeListener(null);
    cbBudTwoView = null;
    ((CompoundButton) cbBudThreeView).setOnCheckedChangeListener(null);
    cbBudThreeView = null;
    ((CompoundButton) cbBudFourView).setOnCheckedChangeListener(null);
    cbBudFourView = null;
    ((CompoundButton) cbBudFiveView).setOnCheckedChangeListener(null);
    cbBudFiveView = null;
    ((CompoundButton) cbBudSixView).setOnCheckedChangeListener(null);
    cbBudSixView = null;
    // Last come the six budget row containers, whose click listeners are removed independently of
    // their checkboxes' checked-change listeners just above.
    budOneLayoutView.setOnClickListener(null);
    budOneLayoutView = null;
    budTwoLayoutView.setOnClickListener(null);
    budTwoLayoutView = null;
    budThreeLayoutView.setOnClickListener(null);
    budThreeLayoutView = null;
    budFourLayoutView.setOnClickListener(null);
    budFourLayoutView = null;
    budFiveLayoutView.setOnClickListener(null);
    budFiveLayoutView = null;
    budSixLayoutView.setOnClickListener(null);
    budSixLayoutView = null;
  }
}
