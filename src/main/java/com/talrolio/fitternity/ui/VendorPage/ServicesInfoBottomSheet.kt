/*
 * Shows the details of one attached pass template in a bottom sheet: a header, a subheader, an
 * image loaded with Glide, and two vertical lists for data entries and remarks. onCreate reads the
 * template from the "attached_pass_info" argument, onCreateView inflates the layout and binds the
 * view fields, and onViewCreated fills them in. Because onViewCreated reads the template, that
 * argument must be set before the fragment is created. newInstance takes no arguments, so callers
 * attach the bundle themselves.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.DataInfoRecyclerViewAdapter
import com.talrolio.fitternity.adapters.vendorpage.RemarksRecyclerViewAdapter
import com.talrolio.fitternity.models.vendor.AttachedPassTemplete
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment

class ServicesInfoBottomSheet : RoundedBottomSheetDialogFragment() {

    private val dataInfoRecyclerViewAdapter by lazy { DataInfoRecyclerViewAdapter() }
    private val remarksRecyclerViewAdapter by lazy { RemarksRecyclerViewAdapter() }
    /**
     * Assigned only in onCreate, and only when the argument is present; without it, the first read
     * in onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var attachedPassTemplate: AttachedPassTemplete
    private lateinit var headerTextView : TextView
    private lateinit var subHeaderTextView : TextView
    private lateinit var infoImageView : ImageView
    private lateinit var dataInfoRecyclerView : RecyclerView
    private lateinit var remarksoRecyclerView : RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (arguments?.get("attached_pass_info") != null)
                attachedPassTemplate = arguments?.getParcelable("attached_pass_info")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setExpandedDialog()

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_services_info_bottom_sheet, container, false)

        // These lateinit views are first used in onViewCreated, which runs after this method
        // returns the root view.
        headerTextView = rootView.findViewById(R.id.headerTextView)
        subHeaderTextView = rootView.findViewById(R.id.subHeaderTextView)
        infoImageView = rootView.findViewById(R.id.infoImageView)
        dataInfoRecyclerView = rootView.findViewById(R.id.dataInfoRecyclerView)
        remarksoRecyclerView = rootView.findViewById(R.id.remarksInfoRecyclerView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerTextView.text = attachedPassTemplate.header
        subHeaderTextView.text = attachedPassTemplate.subheader
        // Glide ties the load to the view's lifecycle, and fitCenter scales the image to fit
        // inside the ImageView while keeping its aspect ratio.
        Glide.with(view).load(attachedPassTemplate.image).fitCenter().into(infoImageView)
        setDataInfoRecyclerViewAdapter()
        setRemarksRecyclerViewAdapter()
    }

    /**
     * The view fields must already be bound, so this is called only from onViewCreated.
     */
    fun setDataInfoRecyclerViewAdapter(){
        dataInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        dataInfoRecyclerView.adapter = dataInfoRecyclerViewAdapter
        // The cast requires the runtime list to be an ArrayList; any other List implementation
        // throws ClassCastException.
        dataInfoRecyclerViewAdapter.data = attachedPassTemplate.data as ArrayList<AttachedPassTemplete.DataBean>
    }

    fun setRemarksRecyclerViewAdapter() {
        remarksoRecyclerView.layoutManager = LinearLayoutManager(context)
        remarksoRecyclerView.adapter = remarksRecyclerViewAdapter
        // The same ArrayList requirement applies to remarks.
        remarksRecyclerViewAdapter.data = attachedPassTemplate.remarks as ArrayList<String>
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ServicesInfoBottomSheet()
    }
}
