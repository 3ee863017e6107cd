/*
 * Renders the manage-pass screen from a ManagePass read out of the fragment arguments in onCreate,
 * so onCreate must run before onViewCreated fills the toolbar title, service grid and help footer.
 * Tapping a service is routed by its url: pause and transfer both add PauseYourMembershipFragment
 * over the container, told apart by an isTransfer flag. Personalise starts PersonalizeOnePass for
 * result 2299, and an OK result closes the hosting activity.
 */
package com.talrolio.fitternity.ui.passes.manage_your_onepass

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.manage_your_onepass.ManagePassServicesListAdapter
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePassFooter
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePassServiceDataItem
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.utils.Utilities

class ManageYourOnePassFragment : BaseFragment() {
    var managePass: ManagePass? = null
    private val mPassServiceAdapter by lazy { ManagePassServicesListAdapter() }
    /**
     * Matched by exact string equality against each tapped item's url.
     */
    private val pauseMemberShipDeepLink = "/pausemembership"
    private val transferMembersgupDeepLink = "/transfermembership"
    private val passPersonaliseDeepLink = "/passpersonalise"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_your_one_pass, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        // Left null when the key is missing, in which case onViewCreated fills no services, footer
        // or title.
        if (bundle != null && bundle.getParcelable<ManagePass>("manage_pass_bundle") != null) {
            managePass = bundle.getParcelable("manage_pass_bundle")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // Services and footer are set independently; a null list or footer leaves that part as the
        // layout inflated it.
        managePass?.data?.let { it ->
            it.services?.let { setUpServiceData(it) }
            it.footer?.let { setUpFooterData(it) }
        }
    }

    /*Method to setup Toolbar*/
    private fun setUpToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.managePassToolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(
            false
        )
        managePass?.data?.let { it ->
            it.header?.let { it ->
                requireView().findViewById<RalewayRegularNew>(R.id.titleTV).text = it
            }
        }
    }

    /*Method setup data for ManagePassServiceList in RecyclerView*/
    private fun setUpServiceData(serviceList: List<ManagePassServiceDataItem>) {
        mPassServiceAdapter.submitList(serviceList)
        // Listener is a function reference, so taps reach handleServiceItemClickListener with the
        // tapped item.
        mPassServiceAdapter.mServiceItemClickListener = ::handleServiceItemClickListener
        // Column count follows list size: 3 services give a 2-column grid, while 1 service, or an
        // empty list, gets a single full-width column.
        if (serviceList.size > 1) {
            requireView().findViewById<RecyclerView>(R.id.managePassServiceRV).layoutManager =
                GridLayoutManager(context, 2)
        } else {
            requireView().findViewById<RecyclerView>(R.id.managePassServiceRV).layoutManager =
                LinearLayoutManager(context)
        }
        requireView().findViewById<RecyclerView>(R.id.managePassServiceRV).adapter =
            mPassServiceAdapter

    }

    /*Opens the screen matching the tapped service's deep link*/
    private fun handleServiceItemClickListener(managePassServiceDataItem: ManagePassServiceDataItem) {
        // A url matching none of the three links does nothing.
        when {
            managePassServiceDataItem.url == (pauseMemberShipDeepLink) -> {
                val fragment = PauseYourMembershipFragment()
                val bundle = Bundle()
                // Pause and transfer reuse the same fragment; only this flag and the back-stack
                // name differ.
                bundle.putBoolean("isTransfer", false)
                fragment.arguments = bundle
                // Added rather than replaced, so this screen stays underneath and the back stack
                // entry lets the activity pop back to it.
                activity!!.supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack("Pause")
                    .commit()
            }
            managePassServiceDataItem.url == (passPersonaliseDeepLink) -> {
                // 2299 is the request code that onActivityResult checks below.
                startActivityForResult(
                    Intent(context, PersonalizeOnePass::class.java),
                    2299
                )

            }
            managePassServiceDataItem.url == (transferMembersgupDeepLink) -> {
                val fragment = PauseYourMembershipFragment()
                val bundle = Bundle()
                bundle.putBoolean("isTransfer", true)
                fragment.arguments = bundle
                activity!!.supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack("Transfer")
                    .commit()
            }
        }
    }

    /*Method setup data for Footer Details*/
    private fun setUpFooterData(managePassFooter: ManagePassFooter) {
        val ChatBtn = requireView().findViewById<RalewayMediumButtonNew>(R.id.chatWithUsBtn)
        // Elvis branch hides the chat button whenever chat_details is null.
        managePassFooter.chat_details?.let { chatBtn ->
            ChatBtn.text = chatBtn.text
            ChatBtn.setOnClickListener {
                Utilities.showChat(ChatBtn.context, "onepass_queries")
            }
            ChatBtn.visible()
        } ?: ChatBtn.gone()


        // set call us Button Details
        val CallBtn = requireView().findViewById<RalewayMediumButtonNew>(R.id.callUsBtn)
        managePassFooter.contact_us?.let { callBtn ->
            val selfNumber = callBtn.contactNumber ?: return@let null
            CallBtn.text = callBtn.text
            CallBtn.setOnClickListener() {
                val callIntent: Intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$selfNumber"))
                CallBtn.context?.startActivity(callIntent)
            }
            CallBtn.visible()
        } ?: CallBtn.gone()

        // set queries text

        val Haeder = requireView().findViewById<RalewayRegularNew>(R.id.needHelpTV)
        // Header text shown only when present, otherwise the view is removed from layout.
        managePassFooter.header?.let { haeder ->
            Haeder.text = haeder
            Haeder.visible()
        } ?: Haeder.gone()

        // set linear layout visibility

        val bottomLLView = requireView().findViewById<LinearLayout>(R.id.bottomHelpLL)
        // The help container is made visible whenever a footer object exists, even if all three of
        // its children were hidden.
        bottomLLView.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from personalisation closes the whole manage screen; cancelled or
        // other results leave it open.
        if (requestCode == 2299) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


}
