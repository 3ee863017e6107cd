/*
 * When a page is selected, this listener clears the map and the fragment's markerMap. It then
 * marks every location of that page's result with its info window open and moves the camera there
 * at zoom 15. Results are read through the fragment's pager adapter, so position must be a valid
 * page.
 */
package com.talrolio.fitternity.ui.search

import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap

class NearbySearchResultFragmentPageListener(
    private val googleMap: GoogleMap,
    private val fragment: NearbySearchResultFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        googleMap.clear()
        fragment.markerMap!!.clear()
        val adapter = fragment.adapter

        // Mark every location of the selected result on the map
        for (geolocation in adapter.getPageResults()[position].mGeolocation.orEmpty()) {
            val markerOptions = fragment.getMarkerOptions(fragment.getLatLong(geolocation), adapter.getPageResults()[position].name!!)
            val marker = googleMap.addMarker(markerOptions)
            marker!!.showInfoWindow()
            // Each marker id maps back to the selected result's name.
            fragment.markerMap!!.put(marker.id, adapter.getPageResults()[position].name!!)
        }
        fragment.setCameraPosition(googleMap, position, 15.0f)
    }
}
