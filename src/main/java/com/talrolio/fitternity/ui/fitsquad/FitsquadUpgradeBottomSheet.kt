/*
 * Bottom sheet fragment that shows an upgrade offer held in fu and sends the URL of a tapped
 * button to FitsquadUpgradePresenter. The caller assigns fu and listener before the view is
 * created. onViewCreated fills the title, the HTML description, an optional reward image and two
 * buttons. Either button passes its URL to the presenter, and its fitsquadUpgraded or
 * fitsquadUpgradeFailed callback closes the sheet and hands the message to listener.
 */
package com.talrolio.fitternity.ui.fitsquad

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.FitsquadUpgrade
import com.talrolio.fitternity.presenter.fitsquad.FitsquadUpgradeContract
import com.talrolio.fitternity.presenter.fitsquad.FitsquadUpgradePresenter
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.koushikdutta.ion.Ion

class FitsquadUpgradeBottomSheet : RoundedBottomSheetDialogFragment(),
    FitsquadUpgradeContract.View {

    lateinit var fu: FitsquadUpgrade
    var listener: (String) -> Unit = {}

    /**
     * Created on first access, which needs an attached context because of context!!.
     */
    val presenter by lazy {
        FitsquadUpgradePresenter(
            this,
            context!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the dialog appears, the sheet opens fully expanded with its collapsed state
        // skipped.
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->

            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        }
        val view = inflater.inflate(R.layout.fitsquad_upgrade_bottom_sheet, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If fu was never assigned, as happens when the fragment is recreated without it, the
        // sheet dismisses itself before touching any view.
        if (!this::fu.isInitialized) {
            dismiss()
            return
        }
        requireView().findViewById<RalewayRegularNew>(R.id.description).text = fu.text.toHtml()
        requireView().findViewById<RalewayRegularNew>(R.id.title).text = fu.title

        if (!fu.rewardGridImage.isNullOrEmpty()) {
            // Height is the width times rewardGridImageRatio, so a width of 600 with a ratio of
            // 0.5 gives 300.
            requireView().findViewById<ImageView>(R.id.rewardGrid).layoutParams.height =
                ((requireView().findViewById<ImageView>(R.id.rewardGrid).layoutParams.width) * fu.rewardGridImageRatio).toInt()
            Ion.with(requireView().findViewById<ImageView>(R.id.rewardGrid))
                .load(fu.rewardGridImage)
        }

        requireView().findViewById<RalewayMediumButtonNew>(R.id.upgrade).text = fu.upgradeButton?.title
        requireView().findViewById<RalewayRegularNew>(R.id.continueBtn).text = fu.continueButton?.title

        requireView().findViewById<RalewayMediumButtonNew>(R.id.upgrade).setOnClickListener {
            goHitIt(fu.upgradeButton?.url)
        }
        requireView().findViewById<RalewayRegularNew>(R.id.continueBtn).setOnClickListener {
            goHitIt(fu.continueButton?.url)
        }
    }

    private fun goHitIt(url: String?) {
        // A button with no URL does nothing and leaves the sheet open.
        if (url == null) return

        presenter.fitsquadUpgrade(url)

    }


    override fun onDismiss(dialog: DialogInterface) {
        // detach is called from onDismiss, onDetach and onDestroy, so one sheet can detach the
        // presenter several times.
        presenter.detach()
        super.onDismiss(dialog)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }


    override fun fitsquadUpgraded(message: String?) {
        // Both outcomes close the sheet before the message reaches listener.
        dismiss()
        listener(message!!)
    }

    override fun fitsquadUpgradeFailed(message: String?) {
        dismiss()
        listener(message!!)
    }

}
