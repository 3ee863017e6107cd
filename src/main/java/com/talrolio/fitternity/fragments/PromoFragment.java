/*
 * Lets a signed-in user enter a promo code, or receive one from the launching intent, and posts it
 * to the server. The result is shown as a plain alert or as a custom popup with a header image and
 * an optional deep link. onCreateView binds the views, prefills the code and wires the apply
 * button. validatePromoCode sends the request, and its callback picks showAlert or
 * showCustomPopup, then logs an analytics event. The host activity must implement
 * OnFragmentInteractionListener, which onAttach enforces and onResume uses for the toolbar title.
 */
package com.talrolio.fitternity.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.adapters.CustomerRewardsListAdapter;
import com.talrolio.fitternity.models.promo.PromoResultModel;
import com.talrolio.fitternity.models.rest.Popup;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.google.gson.JsonObject;

import kotlin.Unit;

public class PromoFragment extends BaseFragment  {
    private static final int CLAIM_REWARD = 12345;
    private static final String TAG = "PromoFragment";
    CustomerRewardsListAdapter customerRewardsListAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Set in onAttach from the host context and used by onResume to set the toolbar title.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.apply_button_promo)
    Button mApplyButton;
    @BindView(R.id.promo_edittext)
    EditText mPromoEdittext;
    @BindView(R.id.message)
    TextView mMessage;
    private final boolean mIsLoading = false;
    private final boolean doneLoading = false;
    private final int offset=0,limit=20;
    /**
     * Created in onCreateView for the current activity and used only for the promo request.
     */
    private NetHelper netHelper;
    @BindView(R.id.loader)
    RelativeLayout loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater
                .inflate(R.layout.fragment_promo, container, false);
        // Binding has to come before the prefill and listener below, or mPromoEdittext and
        // mApplyButton would still be null.
        ButterKnife.bind(this, rootView);
        netHelper = new NetHelper(getActivity());
        // The code is prefilled only when the intent has is_deep_link_flag set to true and its
        // extras carry a non-null "pc" string; otherwise the field is left as the layout defines
        // it.
        if(getActivity().getIntent().getBooleanExtra("is_deep_link_flag",false)){
            Bundle bundle = getActivity().getIntent().getExtras();
            if(bundle!=null && bundle.getString("pc")!=null){
                String promoCode = bundle.getString("pc");
                mPromoEdittext.setText(promoCode);
           }
        }
        mApplyButton.setOnClickListener(view -> {
            // A stored user id of zero or less counts as signed out, so a login prompt is shown
            // and no request is sent.
            if(SharedPreferenceUtils.getInstance(getActivity()).getUserId()<=0){

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Login Required");
                builder.setMessage("Please Login to publish a Review.");
                // Login reopens the landing screen with new-task and clear-top flags and extras
                // asking it to open the login page mid-operation, after setting the from-account
                // preference to false.
                builder.setPositiveButton("Login", (dialog, which) -> {

                    Intent i = new Intent(getActivity(), LandingScreenActivity.class);
                    //noinspection WrongConstant
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("OPEN_LOGIN_PAGE", true);
                    i.putExtra(Constants.MID_OPERATION_LOGIN, true);
                    SharedPreferenceUtils.getInstance(getActivity()).setFromAccount(false);
                    getActivity().startActivity(i);
                    dialog.dismiss();

                });
                builder.setNegativeButton("Later",  (dialog, which) -> {
                    dialog.dismiss();
                });

                AlertDialog alertDialog = builder.create();
                // Any exception from show() is only printed, and the click still returns without
                // sending the request.
                try {
                    alertDialog.show();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
            // Any earlier message is hidden first. A blank or whitespace-only entry only sets an
            // error on the field, and a real code is sent trimmed, so "  SAVE10 " is posted as
            // "SAVE10".
            mMessage.setVisibility(View.GONE);
            if (mPromoEdittext.getText().toString().trim().isEmpty()) {
                mPromoEdittext.setError(getString(R.string.enter_promo_error));

            } else {
                validatePromoCode(mPromoEdittext.getText().toString().trim());
            }
        });
        return rootView;
    }

    /**
     * Shows the loader and posts {"code": code}. The callback always hides the loader and, while
     * the screen is still attached, logs an "ApplyPromo" event, with status "fail" or "success".
     */
    private void validatePromoCode(final String code) {
        // The keyboard is hidden so the loader and the result dialog are not covered.
        Utilities.hideKeyboard(getActivity());
     loader.setVisibility(View.VISIBLE);
        // Device type and app version travel as fixed query parameters on the endpoint URL.
        String url = Constants.ROOT + "/apply/promotioncode?device_type=android&app_version=6.00";
        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        final JsonObject requestBody = new JsonObject();
        requestBody.addProperty("code",code);

        // The response is parsed into PromoResultModel, and the callback gets either a model or a
        // throwable. It returns Kotlin's Unit because NetHelper takes a Kotlin function.
        netHelper.post(url,requestBody,PromoResultModel.class,(model, throwable) -> {
            loader.setVisibility(View.GONE);
            // The loader is hidden before this check, but if the fragment is detached,
            // getActivity() is null and no dialog or event is built.
            if(getActivity()==null) return Unit.INSTANCE;
            final CleverTapObjectModel cleverTapModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapModel.setEventSource("promocode");
            cleverTapModel.setEventType("Click");
            cleverTapModel.setEventInit("apply");
            cleverTapModel.setPromoCode(code);

            // Every throwable, whatever its cause, gets the same retry alert. On success, a
            // missing popup falls back to the server's plain message.
            if(throwable!=null){
                cleverTapModel.setStatus("fail");
                showAlert("Try Again");
            }else{
                cleverTapModel.setStatus("success");
                if(model.getPopup()==null){
                    showAlert(model.getMessage());
                }else {
                    showCustomPopup(model.getPopup());
                }


            }

            // Pushed once per response, after the dialog, whichever branch ran.
            pushCleverTap("ApplyPromo",cleverTapModel,getActivity());

            return Unit.INSTANCE;
        });

    }

    /**
     * Builds a dialog from the wallet info layout and fills its message, caption, header image and
     * button text from the popup. The layout must contain all four looked-up ids, or the setText
     * calls hit a null view.
     */
    private void showCustomPopup(Popup popup){

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.wallet_info_dialog);
        dialog.setTitle("Get Excited");

        TextView messageText = (TextView) dialog.findViewById(R.id.messageText);
        SimpleDraweeView headerImage = (SimpleDraweeView) dialog.findViewById(R.id.header_image);
        TextView messageCaption = (TextView) dialog.findViewById(R.id.message_catpion);
        messageText.setText(popup.getMessage());
        TextView dialogButton = (TextView) dialog.findViewById(R.id.wallet_ok);
        messageCaption.setText(popup.getHeaderText());



        headerImage.setController(getHeaderImageController(headerImage, Uri.parse(popup.getHeaderImage()),getActivity()));

        dialogButton.setText(popup.getButtonText());
        dialogButton.setOnClickListener(v -> {

            // A null or empty deep link only closes the dialog; any other value closes it and
            // opens the link.
            if( popup.getDeepLinkUrl()==null || TextUtils.isEmpty(popup.getDeepLinkUrl())){
                dialog.dismiss();
            }else{
                dismissDialogAndFireDeepLink(dialog,popup.getDeepLinkUrl());
            }
        });

        dialog.show();
    }

    /**
     * The dialog is dismissed first, then an ACTION_VIEW intent lets the system choose a handler
     * for the link's scheme.
     */
    private void dismissDialogAndFireDeepLink(Dialog dialog, String deepLinkUrl) {
        dialog.dismiss();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
        getActivity().startActivity(browserIntent);
    }

    @SuppressWarnings("deprecation")
    private int setMessageColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(getActivity(), color);
        } else {
            return getActivity().getResources().getColor(color);
        }
    }

    /**
     * Throws a ClassCastException naming the host when it lacks OnFragmentInteractionListener, so
     * after a normal attach mListener is non-null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        // Runs each time the fragment becomes visible again, so the title is restored after
        // returning from another screen.
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText("Promotions");
        }
    }

    /**
     * Shows a cancelable alert with one OK button; it relies on getActivity(), so it must only run
     * while attached.
     */
    private void showAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", ( dialog,  which) -> dialog.dismiss());
        alertDialog.setCancelable(true);
        alertDialog.create().show();
    }

    /**
     * Contract for the host activity, which sets its toolbar title from the given text.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String title);
    }

    /**
     * Returns a Fresco controller for the header URI that replaces the view's current controller.
     * Its listener resizes the view once the final image is decoded.
     */
    private static DraweeController getHeaderImageController(SimpleDraweeView headerImage, Uri parse,  Context context) {
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Without image info the size is unknown, so the view keeps its layout size and
                // visibility.
                if (imageInfo == null) {
                    return;
                }

                // Stretch the header to the screen width, keeping the image's aspect ratio
                headerImage.getLayoutParams().width = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay()
                        .getWidth();

                // Height is the screen width times the image height divided by the image width, in
                // integer math with the multiply first. A 1080-pixel screen and an 800 by 400
                // image give 1080 * 400 / 800 = 540.
                headerImage.getLayoutParams().height = ((WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay()
                        .getWidth() * imageInfo.getHeight()/imageInfo.getWidth();

                // Changing layout params in place does not by itself start a new layout pass, so
                // requestLayout is needed before the view is shown.
                headerImage.requestLayout();
                headerImage.setVisibility(View.VISIBLE);

                System.out.println("Height "+headerImage.getLayoutParams().height);
                System.out.println("Width "+headerImage.getLayoutParams().width);
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                FLog.d("Final image received! " +
                                "Size %d x %d",
                        "Quality level %d, good enough: %s, full quality: %s",
                        imageInfo.getWidth(),
                        imageInfo.getHeight(),
                        qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Load failures are only logged; the header keeps its previous size and
                // visibility.
                FLog.e(getClass(), throwable, "Error loading %s", id);
            }
        };
        PipelineDraweeControllerBuilder newDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();

        // Passing the old controller lets Fresco reuse it when the view already has one.
        return newDraweeControllerBuilder
                .setOldController(headerImage.getController())
                .setControllerListener(listener)
                .setUri(parse)
                .build();
    }
}
