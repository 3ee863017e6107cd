/*
 * Shows one banner built from a SubHeaderView parcel passed in the fragment arguments. onCreate
 * reads the parcel into headerView, and onViewCreated binds its image, title and text, hiding each
 * view whose value is null. When the header's url is non-blank, the whole banner layout becomes
 * tappable. A tap routes the link through handleFliveBrandingItemClick to openPps,
 * FLiveLandingPageActivity or openCustomLink, then pushes a CleverTap click event.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.SubHeaderView
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.facebook.drawee.view.SimpleDraweeView
import com.koushikdutta.ion.Ion

class OnePassBannerSectionFragment : BaseFragment() {

    private var headerView: SubHeaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, headerView stays null, so every view keeps its layout default
            // and no click listener is set.
            if (it.getParcelable<SubHeaderView>("onePassLiveStream") != null) {
                headerView = it.getParcelable("onePassLiveStream")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView?.apply {
            // Only null hides the banner image; an empty string is not filtered out here, unlike
            // the url check below.
            image?.let {
                requireView().findViewById<SimpleDraweeView>(R.id.opLiveStreamBannerIV).setImageURI(Uri.parse(it))
                Ion.with(requireView().findViewById<SimpleDraweeView>(R.id.opLiveStreamBannerIV)).load(it)
                requireView().findViewById<SimpleDraweeView>(R.id.opLiveStreamBannerIV).visible()
            } ?: requireView().findViewById<SimpleDraweeView>(R.id.opLiveStreamBannerIV).gone()

            title?.let {
                requireView().findViewById<RalewayMediumNew>(R.id.opLiveStreamHeaderTV).text = it
                requireView().findViewById<RalewayMediumNew>(R.id.opLiveStreamHeaderTV).visible()
            } ?: requireView().findViewById<RalewayMediumNew>(R.id.opLiveStreamHeaderTV).gone()

            text?.let {
                requireView().findViewById<RalewayRegularNew>(R.id.opLiveStreamSkuTV).text = it
                requireView().findViewById<RalewayRegularNew>(R.id.opLiveStreamSkuTV).visible()
            } ?: requireView().findViewById<RalewayRegularNew>(R.id.opLiveStreamSkuTV).gone()
        }

        // A null or blank url leaves the layout with no click listener, so the banner cannot be
        // tapped.
        headerView?.url?.takeIf { it.isNotBlank() }?.let { linkUrl ->

            requireView().findViewById<RelativeLayout>(R.id.onePassBannerMainLayout).setOnClickListener {
                handleFliveBrandingItemClick(linkUrl)

                // Built only after navigation has started, and it carries the same linkUrl that
                // was routed.
                CleverTapObjectModel.cleverTap().apply {
                    setEventSource("Onepass")
                    setEventType("Click")
                    setEventInit("banner")
                    setUrl(linkUrl)
                }.also {
                    pushCleverTap("Onepass", it, requireActivity())
                }
            }
        }

    }

    private fun handleFliveBrandingItemClick(link: String) {
        // Matching ignores case but needs the whole string, so "/PPS" goes to openPps while
        // "/pps/x" falls through to openCustomLink.
        if (link.equals("/pps", true)) {
            openPps(link)
        } else if (link.equals("/vod", true)) {
            startActivity(Intent(requireContext(), FLiveLandingPageActivity::class.java))
        } else {
            openCustomLink(link)
        }
    }

    private fun openCustomLink(link: String) {
        // Web links are opened through the in-app campaign deep link
        val uriString =
            if (link.startsWith("http") || link.startsWith("https")) {
                ("appscheme://deeplink.example/campaign?url=${Uri.encode(link)}")
            } else {
                link
            }
        val openUriIntent = Intent(Intent.ACTION_VIEW)
        openUriIntent.data = Uri.parse(uriString)
        startActivity(openUriIntent)
    }

    private fun openPps(link: String) {
        val intent = Intent()
        intent.putExtra("isLiveStream", true)
        // The link is appended directly after the deep link host, so "/pps" becomes the path; the
        // isLiveStream extra travels with the intent.
        intent.data = Uri.parse("appscheme://deeplink.example$link")
        requireActivity().startActivity(intent)
    }

    /**
     * Inflated with attachToRoot false; the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_one_pass_banner_section, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnePassBannerSectionFragment {
            return OnePassBannerSectionFragment()
        }
    }
}
