/*
 * Gives the pager and the grid the same URL list, then opens either on the grid or straight on the
 * first photo. showGrid records which way the screen opened and decides what back does: from a
 * photo opened out of the grid, back returns to the grid; otherwise it leaves. The toolbar's
 * navigation button also goes through onBackPressed.
 */
package com.talrolio.fitternity.ui.gallery

import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.GalleryAdapter
import com.talrolio.fitternity.adapters.gallery.GalleryPagerAdapter

/**
 * A service's photos (URLS) under HEAD: a grid when GRID is set, where a tap opens that photo in
 * the swipeable full view; back from the full view returns to the grid.
 */
class Gallery : BaseActivity() {

    /**
     * A missing extra gives an empty list, so the adapters never get null.
     */
    private val urls: ArrayList<String> by lazy { intent.getStringArrayListExtra("URLS") ?: ArrayList() }
    private val pagerAdapter: GalleryPagerAdapter by lazy { GalleryPagerAdapter(this) }
    /**
     * Set from GRID in onCreate; onBackPressed reads it.
     */
    private var showGrid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra("HEAD")

        pagerAdapter.data = urls
        findViewById<ViewPager>(R.id.gallery_pager).adapter = pagerAdapter
        showGrid = intent.getBooleanExtra("GRID", false)
        // A tap on the grid passes its position to showPhoto.
        findViewById<GridView>(R.id.gallery_grid).adapter = GalleryAdapter(this, urls) { position -> showPhoto(position) }
        // Without GRID, the pager opens at position 0, the first photo.
        if (showGrid) showGridView() else showPhoto(0)
    }

    private fun showGridView() {
        findViewById<View>(R.id.gallery_grid).visibility = View.VISIBLE
        findViewById<View>(R.id.gallery_pager).visibility = View.GONE
    }

    private fun showPhoto(position: Int) {
        findViewById<View>(R.id.gallery_grid).visibility = View.GONE
        findViewById<ViewPager>(R.id.gallery_pager).apply {
            visibility = View.VISIBLE
            // Position 3 opens the fourth URL in the list.
            currentItem = position
        }
    }

    override fun onBackPressed() {
        // Back returns to the grid only when the screen opened on the grid and a photo is showing;
        // when it opened without the grid, back always leaves.
        if (showGrid && findViewById<View>(R.id.gallery_pager).visibility == View.VISIBLE) {
            showGridView()
        } else {
            super.onBackPressed()
        }
    }
}
