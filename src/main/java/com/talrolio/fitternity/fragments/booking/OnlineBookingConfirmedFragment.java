/*
 * Shows the confirmation screen after a booking. onCreate reads the booking details from the
 * fragment arguments. onCreateView binds the layout and requests the success steps for that
 * booking. The response fills the header, the subline, up to six step rows and an optional popup,
 * and it decides whether the invite-friends section is shown. It also stores the endpoint, id and
 * type that startInvitation later passes to InviteFriendActivity. The invite button first checks
 * the contacts permission, and when the grant only comes from the system prompt,
 * onRequestPermissionsResult starts the invitation instead.
 */
package com.talrolio.fitternity.fragments.booking;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.InviteFriendActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.trails.SuccessSteps;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.Unit;

public class OnlineBookingConfirmedFragment extends BaseFragment{

    @BindView(R.id.thanks_title)
    TextView thanksTitle;

    @BindView(R.id.confirm_message)
    TextView confirmMessage;

    @BindView(R.id.free_trial_steps)
    LinearLayout freeTrialStepsLayout;

    @BindView(R.id.tv_step_one)
    TextView tvStepone;

    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;

    @BindView(R.id.tv_step_three)
    TextView tvStepThree;

    @BindView(R.id.tv_step_four)
    TextView tvStepFour;

    @BindView(R.id.tv_step_five)
    TextView tvStepFive;

    @BindView(R.id.tv_step_six)
    TextView tvStepSix;

    @BindView(R.id.image_step_one)
    ImageView imageStepone;

    @BindView(R.id.image_step_two)
    ImageView imageStepTwo;

    @BindView(R.id.image_step_three)
    ImageView imageStepThree;

    @BindView(R.id.image_step_four)
    ImageView imageStepFour;

    @BindView(R.id.image_step_five)
    ImageView imageStepFive;

    @BindView(R.id.image_step_six)
    ImageView imageStepSix;

    @BindView(R.id.rl_step_one)
    RelativeLayout rlStepone;

    @BindView(R.id.rl_step_two)
    RelativeLayout rlStepTwo;

    @BindView(R.id.rl_step_three)
    RelativeLayout rlStepThree;

    @BindView(R.id.rl_step_four)
    RelativeLayout rlStepFour;

    @BindView(R.id.rl_step_five)
    RelativeLayout rlStepFive;

    @BindView(R.id.rl_step_six)
    RelativeLayout rlStepSix;

    @BindView(R.id.invite_friend_skip)
    TextView inviteSkip;

    @BindView(R.id.invite_friends_info_layout)
    LinearLayout inviteFriendsInfo;

    /**
     * Request code matched in onRequestPermissionsResult to tell the contacts prompt apart from
     * other permission results.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 32451;

    private Button inviteButton;

    RelativeLayout inviteFriendLayout;

    /**
     * Taken from the COMM_TYPE argument with 99 as the default, and replaced by the saved-state
     * value when the view is recreated.
     */
    private int mCommType;
    /**
     * String booking id from the "id" argument; it goes into the success-steps URL only when
     * bookTrialId is not positive.
     */
    private String bookId;
    private String successUrl;
    private String type;
    private Button callToAction;
    /**
     * The invite endpoint, id and type are copied from a 200 response with showInvite set; they
     * stay null until then, and startInvitation passes them on as they are.
     */
    private String endpoint;
    private Integer inviteId;
    private String inviteType;
    /**
     * When set, receives the title "Thank you" on every resume.
     */
    OnFragmentInteractionListener listener;
    public static final int REWARDS = 3;
    /**
     * Zero means there is no trial or order id. A positive value shows the steps layout early and
     * is used in the URL in place of bookId; a nonzero value is needed for the invite section to
     * show before the response arrives.
     */
    int bookTrialId = 0;
    private ModelToBook toBook;

    /**
     * Returns a fragment with no arguments bundle; without one, onCreate leaves type, successUrl
     * and both ids at their defaults.
     */
    public static OnlineBookingConfirmedFragment newInstance() {
        return new OnlineBookingConfirmedFragment();
    }

    /**
     * Built in onCreate from the host activity and used in onCreateView to fetch the success
     * steps.
     */
    private NetHelper netHelper;

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String title);
    }
    @Override
    public void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        Bundle args = getArguments();
        netHelper = new NetHelper(getActivity());
        if (args != null) {
            // Two argument shapes are accepted: a parcelled ModelToBook under "TO_BOOK", or a
            // plain "TRIAL_ID" int with a "booktrials" type string.
            if(args.containsKey("TO_BOOK"))
            {
                toBook = args.getParcelable("TO_BOOK");
                type = toBook.getType();
                successUrl = toBook.getSuccessType();

                // An explicit "id" string takes priority; otherwise the model's order id becomes
                // bookTrialId, with a null order id mapped to 0 so the checks in onCreateView see
                // no trial.
                if(args.containsKey("id")){
                    bookId = args.getString("id");
                }else{
                    bookTrialId = toBook.getOrderId() != null ? toBook.getOrderId() : 0;
                }
            }else{
                if(args.containsKey("TRIAL_ID")) {
                    // getInt returns 0 when the value is not an int, which the view code treats
                    // the same as no trial.
                    bookTrialId = args.getInt("TRIAL_ID",0);
                }
                type = args.getString("booktrials");
            }
            mCommType = args.getInt("COMM_TYPE", 99);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {

        // A saved COMM_TYPE overrides the argument value; getInt returns 0 if the key was never
        // saved.
        if (savedInstanceState != null) {
            mCommType = savedInstanceState.getInt("COMM_TYPE");
       }

        View view = inflater.inflate(R.layout.online_booking_confirmed, rootView,
                false);
        // Binding has to happen before the visibility code below, which uses the bound
        // inviteFriendsInfo field.
        ButterKnife.bind(this, view);

        callToAction = (Button) view.findViewById(R.id.success_call_to_action);

        inviteFriendLayout = (RelativeLayout) view.findViewById(R.id.invite_friend_layout);
        // Sets the invite visibility before the network answer. It shows only for a nonzero trial
        // id whose model is neither a "healthy" type nor a "manual" success type; with no model at
        // all it shows. The response handler later overrides this either way.
        if(bookTrialId != 0) {
            if (toBook != null && (toBook.getType() != null && toBook.getType().contains("healthy") || toBook.getSuccessType() != null && toBook.getSuccessType().contains("manual"))) {
                inviteFriendsInfo.setVisibility(View.GONE);
                inviteFriendLayout.setVisibility(View.GONE);
            } else {
                inviteFriendsInfo.setVisibility(View.VISIBLE);
                inviteFriendLayout.setVisibility(View.VISIBLE);
            }
        } else {
            inviteFriendsInfo.setVisibility(View.GONE);
            inviteFriendLayout.setVisibility(View.GONE);
        }

        inviteButton = (Button) view.findViewById(R.id.invite_friend_button);
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        confirmMessage = (TextView) view.findViewById(R.id.confirm_message);
        // For trials the steps layout appears at once; for other bookings it waits until the
        // response holds at least one step.
        if (bookTrialId > 0) {
            freeTrialStepsLayout.setVisibility(View.VISIBLE);
        }
        // For example, successUrl "abc" with bookTrialId 42 gives success_steps_url + "abc/42";
        // with bookTrialId 0 the string bookId takes the last segment.
        String url = Constants.success_steps_url+ successUrl+ "/"+ (bookTrialId > 0 ? bookTrialId : bookId);
        // Manual memberships are looked up by their capture id
        if(toBook != null && toBook.getSuccessType().equalsIgnoreCase("manualmembership")) {
            url= Constants.success_steps_url + successUrl + "/" + toBook.getCaptureId();
        }

        // The helper takes Kotlin function types, so both lambdas return Unit.INSTANCE. A network
        // error shows a generic message to the user.
        netHelper.get(url, SuccessSteps.class, successSteps -> {
            // A null result, a non-200 status and a network error each end in a toast and leave
            // the layout in its initial state.
            if (successSteps != null) {
                if (successSteps.getStatus() == 200) {
                    // showInvite overrides the visibility chosen from the arguments and saves the
                    // three values that startInvitation sends on.
                    if (successSteps.isShowInvite()) {
                        inviteFriendLayout.setVisibility(View.VISIBLE);
                        inviteFriendsInfo.setVisibility(View.VISIBLE);
                        inviteId = successSteps.getIdForInvite();
                        endpoint = successSteps.getEndpoint();
                        inviteType = successSteps.getType();
                    } else {
                        inviteFriendLayout.setVisibility(View.GONE);
                        inviteFriendsInfo.setVisibility(View.GONE);
                    }
                    thanksTitle.setText(successSteps.getMessage().getHeader());

                    // The subline is parsed as HTML, so markup in it is shown as styled text.
                    confirmMessage.setText(Html.fromHtml(successSteps.getMessage().getSubline()));
                    List<SuccessSteps.Step> steps = successSteps.getMessage().getSteps();
                    if (steps.size() > 0) {
                        freeTrialStepsLayout.setVisibility(View.VISIBLE);
                    }
                    // Each index fills one fixed row, from index 0 in the first row to index 5 in
                    // the sixth. Steps after the sixth are ignored, and rows with no step keep the
                    // visibility set in the layout.
                    for (int i = 0; i < steps.size(); i++) {
                        SuccessSteps.Step step = steps.get(i);
                        switch (i) {
                            case 0:
                                rlStepone.setVisibility(View.VISIBLE);
                                // Picasso fits and center-crops the icon into the view and falls
                                // back to the logo drawable if loading fails; each row repeats
                                // this call.
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepone);
                                tvStepone.setText(step.getText());
                                break;

                            case 1:
                                rlStepTwo.setVisibility(View.VISIBLE);
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepTwo);
                                tvStepTwo.setText(step.getText());
                                break;

                            case 2:
                                rlStepThree.setVisibility(View.VISIBLE);
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepThree);
                                tvStepThree.setText(step.getText());
                                break;

                            case 3:
                                rlStepFour.setVisibility(View.VISIBLE);
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepFour);
                                tvStepFour.setText(step.getText());
                                break;

                            case 4:
                                rlStepFive.setVisibility(View.VISIBLE);
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepFive);
                                tvStepFive.setText(step.getText());
                                break;

                            case 5:
                                rlStepSix.setVisibility(View.VISIBLE);
                                Picasso.get().load(step.getIcon()).fit().centerCrop().error(R.drawable.logo).into(imageStepSix);
                                tvStepSix.setText(step.getText());
                                break;
                        }
                    }

                    // A non-empty popupMessage is shown once, in a dialog whose OK button only
                    // dismisses it.
                    if (!TextUtils.isEmpty(successSteps.getPopupMessage())) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage(successSteps.getPopupMessage());
                        alertDialog.setPositiveButton("OK", ((dialog, which) -> dialog.dismiss()));
                        alertDialog.create().show();
                    }

                } else {
                    // On a non-200 status the message object's toString is shown, so the toast
                    // text depends on how that class formats itself.
                    if(successSteps.getMessage() != null) {
                        Toast.makeText(getActivity(), successSteps.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong!! Please Try again", Toast.LENGTH_SHORT).show();
                    }
                }

            }else {
                Toast.makeText(getActivity(), "Something went wrong!! Please Try again", Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }, volleyError -> {
            Toast.makeText(getActivity(), "Something went wrong!! Please Try again", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
        // Skipping opens InviteFriendActivity directly on its invited-friends screen with a
        // SKIPPED flag, then finishes the host activity so that back does not return here.
        inviteSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), InviteFriendActivity.class);
                i.putExtra("OPEN_FRIENDS_INVITED_FRAGMENT", true);
                i.putExtra("SKIPPED", true);
                startActivity(i);
                getActivity().finish();
            }
        });

        return view;
    }

    /**
     * READ_CONTACTS is checked on each tap. If it is already granted the invite starts at once;
     * otherwise the fragment's own requestPermissions sends the answer to
     * onRequestPermissionsResult below.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        } else {
            startInvitation();
        }

    }

    /**
     * Sends the invite values from the last successful response; any not yet received go as null
     * extras.
     */
    private void startInvitation() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putExtra("INVITE_URL", endpoint);
        intent.putExtra("INVITE_ID", inviteId);
        intent.putExtra("INVITE_TYPE", inviteType);
        getActivity().startActivity(intent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                // An empty grantResults array means the prompt was cancelled. The invite starts
                // only on a grant, and a denial does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startInvitation();
                }
                break;
        }


    }

    /**
     * Reports the title on every resume, not just the first, as long as a listener is attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(listener != null){
            listener.onFragmentInteraction("Thank you");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

}
