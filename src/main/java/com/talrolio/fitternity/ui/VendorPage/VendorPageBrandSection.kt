/*
 * A LinearLayout that inflates a brand section layout and fills it from the VendorPageBrand given
 * to setBrand: a title, a subtitle, a horizontal brand list, a view-all link to search, an
 * external-link button and a bulleted list of points. Each part is shown or hidden on every call
 * according to which model fields are present. width and height must be set before setBrand,
 * because they are copied into the brand adapter only then. The vendor slug, vendor name and
 * itemClickListener are read when a tap happens, so they can be set later.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Search
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.adapters.vendorpage.VendorPageBrandAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.onepasspre.VendorPageBrand
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.vendor_page_brand_section_layout.view.*

class VendorPageBrandSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Set only by a non-null setBrand argument, so getBrand returns the last non-null brand shown.
    private var brand: VendorPageBrand? = null
    // Copied into the brand adapter inside setBrand, so a later change has no effect until
    // setBrand runs again.
    var width: Int? = null
    var height: Int? = null
    // Created once and reused, so repeated setBrand calls submit new lists to the same adapter.
    private val vendorPageBrandAdapter: VendorPageBrandAdapter by lazy { VendorPageBrandAdapter() }
    private val pointsAdapter: PointToNoteListAdapter by lazy { PointToNoteListAdapter() }
    // Read inside the link click handlers when they fire, so values assigned after setBrand still
    // reach the tracking event.
    var openedVendorSlug: String? = null
    var openedVendorName: String? = null


    init {
        // Inflates into this view, so the synthetic view references used in setBrand resolve
        // against it.
        LayoutInflater.from(context).inflate(R.layout.vendor_page_brand_section_layout, this)


    }

    fun getBrand(): VendorPageBrand? {
        return this.brand
    }

    // Receives the slug of a tapped brand list item, and does nothing by default.
    var itemClickListener: (String) -> Unit = {

    }

    // A null brand returns at once and leaves the previous contents and visibility as they were.
    fun setBrand(brand: VendorPageBrand?) {
        if (brand == null) return
        this.brand = brand

        // The HTML-rendered what_cultpass title wins over the plain title when both exist, and
        // with neither the title view is hidden.
        if (brand.what_cultpass?.titlw != null) {
            vpBrandSectionTitleTV.text = brand.what_cultpass?.titlw!!.toHtml()
            vpBrandSectionTitleTV.visible()
        } else if (brand.title != null) {
            vpBrandSectionTitleTV.text = brand.title
            vpBrandSectionTitleTV.visible()
        } else {
            vpBrandSectionTitleTV.gone()
        }

        if (brand.subTitle != null) {
            vpBrandSectionSubTitleTV.text = brand.subTitle
            vpBrandSectionSubTitleTV.visible()
        } else {
            vpBrandSectionSubTitleTV.gone()
        }

        if (brand.brandFinder != null) {
            // A null list and an empty list both hide the recycler.
            if (brand.brandFinder!!.isNotEmpty()) {
                vpBrandFindRV.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                vendorPageBrandAdapter.width = width
                vendorPageBrandAdapter.height = height
                // This wrapper reads itemClickListener at tap time, so a listener replaced after
                // setBrand is still the one called.
                vendorPageBrandAdapter.itemClickListener = { vpBrandSlug ->
                    itemClickListener.invoke(vpBrandSlug)
                }
                vpBrandFindRV.adapter = vendorPageBrandAdapter
                vendorPageBrandAdapter.submitList(brand.brandFinder)
                vpBrandFindRV.visible()
            } else {
                vpBrandFindRV.gone()

            }
        } else {
            vpBrandFindRV.gone()
        }

        val brandDetail = brand.brandDetail
        if (brandDetail != null) {
            vpBrandSectionViewAllTV.setOnClickListener {
                val intent = Intent(context, Search::class.java)
                // The search screen gets brandDetail as a Parcelable extra and its objectType as
                // the search type.
                intent.putExtra("AUTO_SUGGEST_DATA", brandDetail as Parcelable)
                intent.setAction(Intent.ACTION_SEARCH)
                intent.putExtra("SEARCH_TYPE", brandDetail.objectType)
                context.startActivity(intent)
            }
            vpBrandSectionViewAllTV.visible()
        } else {
            vpBrandSectionViewAllTV.gone()
        }

        //for cult
        knowMoreBtn.gone()
        // With a non-empty url, the view-all link is hidden even when brandDetail exists, and its
        // click handler is replaced. knowMoreBtn then opens the url with ACTION_VIEW and logs the
        // same click event.
        brand.url?.let { url ->
            if (url.isNotEmpty()) {
                vpBrandSectionViewAllTV.gone()
                vpBrandSectionViewAllTV.setOnClickListener {
                    val i = Intent()
                    val u = Uri.parse(url)
                    i.action = Intent.ACTION_VIEW
                    i.data = u
                    context.startActivity(i)
                    // The event carries vendor_slug and name only when those fields are non-null
                    // at click time.
                    val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventSource = "VendorPage"
                    cleverTapObjectModel.eventInit = "cult_buy_now"
                    openedVendorSlug?.let {
                        cleverTapObjectModel.vendor_slug = it
                    }
                    openedVendorName?.let {
                        cleverTapObjectModel.name = it
                    }
                    Utils.pushCleverTap(
                        "VendorPage",
                        cleverTapObjectModel,
                        context
                    )
                }
                knowMoreBtn.visible()
                knowMoreBtn.setOnClickListener {
                    val i = Intent()
                    val u = Uri.parse(url)
                    i.action = Intent.ACTION_VIEW
                    i.data = u
                    context.startActivity(i)
                    val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventSource = "VendorPage"
                    cleverTapObjectModel.eventInit = "cult_buy_now"
                    openedVendorSlug?.let {
                        cleverTapObjectModel.vendor_slug = it
                    }
                    openedVendorName?.let {
                        cleverTapObjectModel.name = it
                    }
                    Utils.pushCleverTap(
                        "VendorPage",
                        cleverTapObjectModel,
                        context
                    )
                }
            }
        }

        // Both views are hidden first, so a brand without bullets, or without either bullet part,
        // clears what an earlier call showed.
        whatIsCultpassSubTextTV.gone()
        whatIsCultPassPointsRV.gone()
        brand.what_cultpass_bullets?.let { bullets ->
            bullets.info?.let { whatIsCultpassSubTextTV.text = it.toHtml();whatIsCultpassSubTextTV.visible() }
            bullets.subInfo?.let{
                whatIsCultPassPointsRV.layoutManager = LinearLayoutManager(context)
                // Styling is set on the adapter before the list is submitted, so the items use
                // these sizes and colours.
                pointsAdapter.pointerSize = 18
                pointsAdapter.textColorString = "#4d4d4d"

                pointsAdapter.pointerColorString = "#707070"
                whatIsCultPassPointsRV.adapter = pointsAdapter
                pointsAdapter.submitList(it)
                whatIsCultPassPointsRV.visible()

            }
        }
    }
}
