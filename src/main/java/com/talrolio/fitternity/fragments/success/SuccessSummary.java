/*
 * Shows a booking success summary. It reads the booking model, feedback and conclusion from the
 * fragment arguments, fetches a SuccessResponse through NetHelper when resumed with no cached
 * data, and fills the header, booking-detail list, fitcash, squad, session pack, flexi membership
 * and banner sections from it. The response is kept in a field, so later resumes rebuild the views
 * from it without a new request. Swiping the button, or having both feedback and conclusion when
 * the view is created, replaces the dialog_content container with a follow-up fragment. After a
 * fetch, an address popup and a message dialog may be shown, and tracking events are pushed on
 * success and on clicks.
 */
package com.talrolio.fitternity.fragments.success;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.adapters.success.SessionPackAdapter;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.passes.success.Feedback;
import com.talrolio.fitternity.models.success.BookingDetail;
import com.talrolio.fitternity.models.success.Conclusion;
import com.talrolio.fitternity.models.success.SessionPack;
import com.talrolio.fitternity.models.success.SuccessResponse;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.SuccessPageGenericBannerSection;
import com.talrolio.fitternity.ui.ThankYouPageAddUserDetailsFragment;
import com.talrolio.fitternity.ui.VendorPage.FlexiMembershipInfoBottomSheet;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.TypefaceSpan;
import com.talrolio.fitternity.utils.Utils;
import com.ebanx.swipebtn.SwipeButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.koushikdutta.async.future.Future;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SuccessSummary extends BaseFragment {


    @BindView(R.id.details_recycler)
    RecyclerView detailsRecycler;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.no_internet)
    RelativeLayout noInternet;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.fitcash_amount)
    TextView fitcashAmount;
    @BindView(R.id.fitcash_message)
    TextView fitcashMessage;
    @BindView(R.id.swipe_btn)
    SwipeButton swipeBtn;
    @BindView(R.id.fitsquad_logo)
    SimpleDraweeView fitsquadLogo;
    @BindView(R.id.sub_header)
    TextView fitSquadSubHeader;
    @BindView(R.id.desctiption)
    TextView fitSquadDesctiption;
    @BindView(R.id.message_for_dialog)
    TextView messageForDialog;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.fitsquadHeaderLayout)
    View fitsquadHeaderLayout;
    @BindView(R.id.fitSquadTitle)
    TextView fitSquadTitle;
    @BindView(R.id.sessionPackLayout)
    View sessionPackLayout;
    @BindView(R.id.sessionPackHeader)
    TextView sessionPackHeader;
    @BindView(R.id.sessionPackSubText)
    TextView sessionPackSubText;
    @BindView(R.id.sessionPackRecycler)
    RecyclerView sessionPackRecycler;
    @BindView(R.id.flexiMembershipLayout)
    View flexiMembershipLayout;
    @BindView(R.id.flexiMembershipHeader)
    TextView flexiMembershipHeader;
    @BindView(R.id.flexiMembershipAction)
    Button flexiMembershipAction;
    @BindView(R.id.first_step_message)
    TextView firstStepMessage;
    @BindView(R.id.successBannerSection)
    SuccessPageGenericBannerSection successBannerSection;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    LinearLayoutManager layoutManager;
    LinearLayoutManager sessionPackLayoutManager;
    /**
     * The adapters live as long as the fragment, not the view, so a recreated view reattaches the
     * same instances in onViewCreated.
     */
    DetailsAdapter adapter = new DetailsAdapter();
    SessionPackAdapter sessionPackAdapter = new SessionPackAdapter();
    /**
     * fetchData dereferences this, so it must be non-null by the time onResume triggers a fetch.
     */
    ModelToBook toBook;

    private String url;

    private NetHelper netHelper;

    public static final String DATA = "DATA";
    private Future<SuccessResponse> future;
    /**
     * Handle to the request in flight; it is disposed in onDestroyView so that its callbacks stop
     * touching views that have been unbound.
     */
    private Disposable subscription;
    /**
     * Null until the first successful response. onResume uses its presence to choose between
     * rebuilding the views and fetching.
     */
    private SuccessResponse fetchedData;
    /**
     * HTML text rendered into firstStepMessage in onViewCreated; the font tag colours the second
     * line.
     */
    String proceedMesssage = "Make your decision to be fit<br/><font color=#f8a81b>With a few Simple Steps</font>";
    /**
     * Keeps the banner click event to the first click for this fragment instance; it is never
     * reset.
     */
    boolean isClicked = false;

    private Feedback feedback;
    private Conclusion conclusion;
    @BindView(R.id.main_content)
    NestedScrollView mainContent;
    /**
     * Address popup created after a fetch. While it is non-null, onResume does not fetch, and a
     * result for request 113 dismisses it.
     */
    private ThankYouPageAddUserDetailsFragment fragment;

    /**
     * Sets an empty Bundle so getArguments() is non-null by default. The intent fallback in
     * onCreate then runs only if the arguments are later replaced with null.
     */
    public SuccessSummary() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value is read only if its key is present; a missing key leaves the field null. With
        // arguments present, toBook stays null when TO_BOOK is absent, because the intent is not
        // consulted.
        if (getArguments() != null) {

            if (getArguments().containsKey("TO_BOOK")){
                toBook = getArguments().getParcelable("TO_BOOK");
            }

            if (getArguments().containsKey("feedback")){
                feedback = getArguments().getParcelable("feedback");
            }

            if (getArguments().containsKey("conclusion")){
                conclusion = getArguments().getParcelable("conclusion");
            }

        }else {
            toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
        }
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_summary, container, false);

        // A fresh helper is made for each view. fetchData needs it, and that is met because
        // fetchData is first reached from onResume.
        netHelper =  new NetHelper(getActivity());

        // The view is looked up directly because this listener is attached before
        // ButterKnife.bind, while the swipeBtn field is still null.
        final SwipeButton swipeBtn = view.findViewById(R.id.swipe_btn);
        swipeBtn.setOnStateChangeListener(active -> {
            if (active) {
                // Disabling the button right away stops a second swipe from pushing another
                // fragment.
                swipeBtn.setEnabled(false);

                Bundle bundle = new Bundle();

                Fragment base;

                // Each extra is added only when present, so the next screen may get a bundle with
                // none of them if the swipe comes before the fetch succeeds.
                if (fetchedData != null) {
                    bundle.putParcelable("SUCCESS_RESULT", fetchedData);
                }

                if (feedback != null) {
                    bundle.putParcelable("feedback", feedback);
                }

                if (conclusion != null) {
                    bundle.putParcelable("conclusion", conclusion);
                }

                // The invite screen is chosen only when data is fetched, carries an invite and
                // that invite says to show itself; every other case, including no data yet, goes
                // to OtherOptions.
                if (fetchedData != null && fetchedData.getInvite() != null && fetchedData.getInvite().getShowInvite()) {
                    base = new InviteFriendSelect();
                } else {
                    base = new OtherOptions();
                }

                base.setArguments(bundle);

                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, at the cost of possibly losing the transaction on restore. Both
                // targets use the same tag.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.dialog_content, base,
                        "SELECT_FRIENDS").addToBackStack(null).commitAllowingStateLoss();
            }
        });

        // With both feedback and conclusion supplied, the summary moves straight to OtherOptions.
        // This runs each time the view is created, without waiting for a swipe or a fetch.
        if (feedback != null && conclusion != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("feedback", feedback);
            bundle.putParcelable("conclusion", conclusion);
            Fragment base = new OtherOptions();
            base.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.dialog_content, base,
                    "SELECT_FRIENDS").addToBackStack(null).commitAllowingStateLoss();
        }

        // Binding happens after the listener setup above, so the bound fields are first usable in
        // onViewCreated.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure lets the list report its full content height inside the NestedScrollView,
        // and turning off nested scrolling leaves all scrolling to the outer view.
        layoutManager.setAutoMeasureEnabled(true);
        detailsRecycler.setLayoutManager(layoutManager);
        detailsRecycler.setNestedScrollingEnabled(false);
        detailsRecycler.setAdapter(adapter);

        sessionPackLayoutManager = new LinearLayoutManager(getContext());
        sessionPackRecycler.setLayoutManager(sessionPackLayoutManager);
        sessionPackRecycler.setNestedScrollingEnabled(false);
        sessionPackRecycler.setAdapter(sessionPackAdapter);

        // Html.fromHtml with a flags argument exists from API 24 (N) on; older devices use the
        // one-argument form. The same split is used in setupViews and onBindViewHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            firstStepMessage.setText(Html.fromHtml(proceedMesssage, Html.FROM_HTML_MODE_COMPACT));
        }else {
            firstStepMessage.setText(Html.fromHtml(proceedMesssage));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void fetchData() {

        SharedPreferenceUtils.getInstance(getContext()).getAccessToken();

        // For example, a success type of "abc" and an order id of 42 give success_steps_url +
        // "abc/42?device_type=android&app_version=6.00".
        url = Constants.success_steps_url + toBook.getSuccessType() + "/" + toBook.getOrderId() + "?device_type=android&app_version=6.00";

        // The loader stays up until either the success path (through setupViews) or the error path
        // hides it.
        loader.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);

        subscription = netHelper.get(url, SuccessResponse.class, response -> {
            // The response must be cached before setupViews runs, because setupViews reads the
            // field rather than taking a parameter.
            fetchedData = response;

            setupViews();

            // The popup is shown as a child dialog. Keeping it in the field lets onActivityResult
            // dismiss it and stops onResume from starting another fetch.
            if(response.getAddress_popup() != null){

                fragment = new ThankYouPageAddUserDetailsFragment();
                fragment.setThankyouPopupData(response.getAddress_popup());
                // The callbacks return Unit.INSTANCE because they implement Kotlin function types
                // that return Unit.
                fragment.setAvailableAddrListener(() -> {

                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("SuccessPage");
                    cleverTapObjectModel.setEventInit("existing_address");
                    cleverTapObjectModel.setPurchase_type("membership");
                    pushCleverTap("Purchase", cleverTapObjectModel, getActivity());

                    return Unit.INSTANCE;
                });
                // isAdd picks the event name (true means add_address, false means update_address).
                // The handler then opens AccountHolderActivity for request code 113, which
                // onActivityResult matches.
                fragment.setAddAddrlistener(isAdd -> {

                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("SuccessPage");
                    if(isAdd){
                        cleverTapObjectModel.setEventInit("add_address");
                    }else{
                        cleverTapObjectModel.setEventInit("update_address");
                    }
                    cleverTapObjectModel.setPurchase_type("membership");
                    pushCleverTap("Purchase", cleverTapObjectModel, getActivity());

                    Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
                    intent.putExtra("isFromThankyouPage", true);
                    intent.putExtra("FRAGMENT_NAME", 55);
                    startActivityForResult(intent, 113);
                    return Unit.INSTANCE;
                });
                fragment.show(getChildFragmentManager(), "");
            }

            // TextUtils.isEmpty is true for both null and "", so the dialog appears only when
            // there is real text.
            if(!TextUtils.isEmpty(response.getPopupMessage())){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(response.getPopupMessage());
                builder.setPositiveButton("OK", (dialog, id) -> {

                    dialog.dismiss();
                });
                builder.create().show();
            }

            // Runs on every successful fetch, including retries after an error.
            Utils.sendPurchaseEventToBranch(getContext(), response.getBranchObject());

            return Unit.INSTANCE;
        }, e -> {
            // On failure the content and loader are hidden and the retry panel is shown. A tap
            // calls fetchData again, which hides the panel and shows the loader.
            mainContent.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
            textForDialog.setText("OOPS!");
            messageForDialog.setText("Some Error Occurred. \n Tap to retry.");
            noInternet.setVisibility(View.VISIBLE);
            noInternet.setOnClickListener(view -> fetchData());
            return Unit.INSTANCE;
        });
    }

    private void setupViews(){
        // getMessage() is dereferenced without a check, so the response is expected to always
        // carry a message block.
        header.setText(fetchedData.getMessage().getHeader());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message.setText(Html.fromHtml(fetchedData.getMessage().getSubline(), Html.FROM_HTML_MODE_COMPACT));
        }else {
            message.setText(Html.fromHtml(fetchedData.getMessage().getSubline()));
        }

        adapter.setData(fetchedData.getBookingDetails());

        // A balance of 250 shows as "₹250". The note below it is shown only for a balance above
        // zero, so zero and negative values hide it.
        fitcashAmount.setText("\u20b9" + fetchedData.getCurrentBalance());

        if (fetchedData.getCurrentBalance() > 0){
            fitcashMessage.setVisibility(View.VISIBLE);
        }else {
            fitcashMessage.setVisibility(View.GONE);
        }

        // Each optional section sets GONE or VISIBLE on both branches. Because onResume calls this
        // again with cached data, this keeps the sections matching the data on every rebuild.
        if (fetchedData.getFitSquad() == null){
            fitsquadHeaderLayout.setVisibility(View.GONE);
        }else {
            fitsquadLogo.setImageURI(fetchedData.getFitSquad().getLogo());
            fitSquadTitle.setText(fetchedData.getFitSquad().getHeader1());
            fitSquadSubHeader.setText(fetchedData.getFitSquad().getHeader2());
            fitSquadDesctiption.setText(fetchedData.getFitSquad().getHeader3());
            fitsquadHeaderLayout.setVisibility(View.VISIBLE);
        }

        if (fetchedData.getSessionPack() == null){
            sessionPackLayout.setVisibility(View.GONE);
        }else {
            SessionPack sessionPack = fetchedData.getSessionPack();
            sessionPackHeader.setText(sessionPack.getHeader());
            sessionPackSubText.setText(sessionPack.getText());
            sessionPackAdapter.setData((ArrayList) sessionPack.getData());
            sessionPackLayout.setVisibility(View.VISIBLE);
        }

        if (fetchedData.getFlexiData() == null){
            flexiMembershipLayout.setVisibility(View.GONE);
        }else {
            flexiMembershipHeader.setText(ExtensionsKt.toHtml(fetchedData.getFlexiData().getHeader()));

            // The action button is hidden when its title is null or empty.
            if (fetchedData.getFlexiData().getButtonTitle() == null || fetchedData.getFlexiData().getButtonTitle().isEmpty()){
                flexiMembershipAction.setVisibility(View.GONE);
            }else {
                flexiMembershipAction.setText(fetchedData.getFlexiData().getButtonTitle());
                // The click handler reads fetchedData when tapped, not when attached. If there is
                // no popup data, the tap does nothing.
                flexiMembershipAction.setOnClickListener(view -> {
                    if(fetchedData.getFlexiData().getPopupData() == null) return;
                    FlexiMembershipInfoBottomSheet fragment = new FlexiMembershipInfoBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("POP_UP", fetchedData.getFlexiData().getPopupData());
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getSupportFragmentManager(), "Flexi_Membership");
                });
                flexiMembershipAction.setVisibility(View.VISIBLE);
            }

            flexiMembershipLayout.setVisibility(View.VISIBLE);
        }

        // Switches from the loader to the content once every section is filled.
        loader.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);

        // clever tap integrate
        if(getActivity().getIntent().hasExtra("cleverTapObjectModel")){
            // The tracking object comes from the launching intent and is pushed only when the
            // booking type is known. Its init is set for memberships and workout-session; any
            // other type keeps the init it came with. This runs on each call, so every resume with
            // cached data pushes the event again.
            CleverTapObjectModel cleverTapObjectModel = getActivity().getIntent().getParcelableExtra("cleverTapObjectModel");
            cleverTapObjectModel.setEventType("Success");
            if(toBook.getType() != null){
                if(toBook.getType().equalsIgnoreCase("memberships")){
                    cleverTapObjectModel.setEventInit("membership_success");
                }else if (toBook.getType().equalsIgnoreCase("workout-session")){
                    cleverTapObjectModel.setEventInit("booking_success");
                }
                cleverTapObjectModel.setBooking_via(toBook.getBookingVia());
                pushCleverTap("Purchase", cleverTapObjectModel, getActivity());
            }
        }

        // The banner is hidden first and shown only when campaign data exists, so a rebuild
        // without a campaign does not leave an old banner visible.
        successBannerSection.setVisibility(View.GONE);
        if(fetchedData.getBannerCampaign() != null){
            successBannerSection.setData(fetchedData.getBannerCampaign());
            successBannerSection.setListener(link -> {

                // The link is opened by any app that handles ACTION_VIEW for its URI.
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(link));
                startActivity(browserIntent);


                if(!isClicked){
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("SuccessPage");
                    cleverTapObjectModel.setEventInit("membership_success");
                    cleverTapObjectModel.setUrl(link);
                    pushCleverTap("BannerCampaign", cleverTapObjectModel, getActivity());
                }
                isClicked = true;
                return Unit.INSTANCE;
            });
            successBannerSection.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An inner, non-static holder whose two text views are filled by the generated
     * SuccessSummary$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.field_name)
        TextView fieldName;

        @BindView(R.id.value)
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists booking details as field/value rows. The value is rendered as HTML and the field as
     * plain text.
     */
    private class DetailsAdapter extends RecyclerView.Adapter<ViewHolder>{
        List<BookingDetail> data = new ArrayList<>();

        /**
         * Clears the current list and then uses the caller's list as the backing list instead of
         * copying it. The next bind reads whatever that list holds.
         */
        public void setData(List<BookingDetail> data){
            this.data.clear();

            this.data = data;

            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows are inflated against the parent without attaching, so RecyclerView can add them
            // itself.
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.success_summary_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.fieldName.setText(getItem(i).getField());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.value.setText(Html.fromHtml(getItem(i).getValue(), Html.FROM_HTML_MODE_COMPACT));
            }else {
                viewHolder.value.setText(Html.fromHtml(getItem(i).getValue()));
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the size of the list last given to setData.
            return data.size();
        }

        private BookingDetail getItem(int position){
            return data.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // subscription is null when no fetch was ever started; disposing it stops a late response
        // from reaching unbound views.
        if (subscription != null)
            subscription.dispose();

        // unbinder is always set by onCreateView, so it is non-null whenever the view existed.
        unbinder.unbind();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the title fails if the activity is not an AppCompatActivity or has no action
        // bar; any exception is caught and printed so resume carries on.
        try{
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(getContext(), "Booking Details"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Views are rebuilt from cached data when data exists.
        // Otherwise data is fetched again, unless the address popup was created.
        if (fetchedData != null){
            setupViews();
        }else {
            if(fragment == null){
                fetchData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 113 is the request code used by the add-address handler. Only a RESULT_OK return
        // dismisses the address popup; other results leave it open.
        if(requestCode == 113 && resultCode == Activity.RESULT_OK){
            if(fragment != null){
                fragment.dismiss();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
