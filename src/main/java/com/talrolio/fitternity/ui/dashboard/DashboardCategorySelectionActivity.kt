/*
 * Shows the category tags passed in through the launching intent in a three-column grid and
 * returns the user's pick to the caller. onCreate reads the extras, sizes the adapter's cells from
 * the screen width, lets the adapter's view type set each item's span, and wires two adapter
 * callbacks. Tapping a category finishes with RESULT_OK and name, image and ppsAvailable extras.
 * Tapping a link logs a CleverTap event and opens a web view.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.dashboard.HomeCategoryAdapter
import com.talrolio.fitternity.models.rest.Categorytag
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils

class DashboardCategorySelectionActivity : BaseActivity() {
    private var title: String? = null
    /**
     * Set only when the launching intent carries a "categoryList" extra, so callers must always
     * supply it or the read in onCreate fails.
     */
    private lateinit var categoryList: ArrayList<Categorytag>
    private lateinit var categoryAdapter: HomeCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_category_selection)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.let {
            if (it.hasExtra("categoryList")) {
                categoryList = it.getParcelableArrayListExtra("categoryList")!!
            }
            if (it.hasExtra("categoryListTitle")) {
                title = it.getStringExtra("categoryListTitle")
            }
        }

        val categories: List<Categorytag> = categoryList

        val layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.fitnessCategoryRV).layoutManager = layoutManager
        categoryAdapter = HomeCategoryAdapter()

        // Cell width is the screen width divided by 3.5, e.g. 1080 px gives 308 px.
        val width = (Utils.getScreenWidth(this) / 3.5).toInt()
        val params = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        categoryAdapter.llp = params
        categoryAdapter.width = width

        var isLarge = false
        for (category in categories) {
            if (category.isLarge == true) {
                isLarge = true
                break
            }
        }

        // The wider size is screen width over 1.64, e.g. 1080 px gives 658 px.
        categoryAdapter.width2 = (Utils.getScreenWidth(this) / 1.64).toInt()
        layoutManager.spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter's view type doubles as the span count, so every view type must lie
                // between 1 and 3; a type of 3 fills a whole row.
                return categoryAdapter.getItemViewType(position)
            }
        }

        findViewById<RecyclerView>(R.id.fitnessCategoryRV).adapter = categoryAdapter
        categoryAdapter.categoryClickListener = { name, img, ppsAvailable ->
            onCategoryClicked(name, img, ppsAvailable)
        }
        // The CleverTap event is sent only when a category slug is present, but the URL opens in
        // either case.
        categoryAdapter.urlListIterator = { url, category_url ->
            category_url?.let {
                pushCleverTap("HomePage", CleverTapObjectModel.cleverTap().apply {
                    setEventSource("FitnessActivities")
                    setEventType("Click")
                    setEventInit("category")
                    setCategory_slug(it.lowercase())
                })
            }
            Utils.openWebView(this, url)
        }
        categoryAdapter.submitList(categories)
        categoryAdapter.notifyDataSetChanged()
    }

    private fun onCategoryClicked(name: String, image: String, ppsAvailable: Boolean) {
        val intent = Intent()
        intent.putExtra("name", name)
        intent.putExtra("image", image)
        intent.putExtra("ppsAvailable", ppsAvailable)
        // The result must be set before finish so the caller receives the chosen category.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.itemId

        // Routing the up button through onBackPressed makes it return RESULT_CANCELED just like
        // the back key.
        if (i == android.R.id.home) {
            Utilities.hideKeyboard(this)
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set before super so the cancelled result is in place when the activity finishes.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }
}
