/*
 * Custom LinearLayout that shows a grid of category tiles, driven entirely by assigning
 * categoryList. The setter fills the title, builds a three-column grid with a capped number of
 * items, sizes the RecyclerView to fit every row, and shows either the underlined "view all" link
 * or the explore button. It reads isVendorPage when it runs, so isVendorPage must be set before
 * categoryList. Taps inside the grid reach the host through the function-typed listener
 * properties, and category taps also push a CleverTap event.
 */
package com.talrolio.fitternity.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.HomeCategoryAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.NotoSansBold
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.home.Categories
import com.talrolio.fitternity.models.rest.Categorytag
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import com.google.android.material.button.MaterialButton

class DashboardDiscoverSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    init {
        // Inflating into this view makes the layout's children findable by the setter's
        // findViewById calls.
        LayoutInflater.from(context).inflate(R.layout.dashboard_discover_section_new_layout, this)
    }

    var maxCat: Int? = null

    /**
     * Receives only the URL forwarded from the adapter's own callback; the adapter's second
     * argument is dropped.
     */
    var urlListIterator: (String) -> Unit = {}

    private lateinit var categoriesLayoutManager: GridLayoutManager

    /**
     * The grid forwards the adapter's slug, image and large flag here, with "HomePage" always
     * passed as the event source.
     */
    var categoryClickListener: (slug: String, refType: String, bigCategory: Boolean, eventSource: String) -> Unit = { _, _, _, _ -> }

    /**
     * Both the link and the explore button pass the full categorytags list here, not the capped
     * grid list.
     */
    var viewAllCategoriesListener: (examList: List<Categorytag>, title: String) -> Unit = { _, _ -> }

    var campaignListener: (url: String) -> Unit = {}

    /**
     * Assigning null changes no views; assigning again replaces the adapter and layout manager.
     */
    var categoryList: Categories? = null
        set(value) {
            field = value

            value?.let {
                it.title?.let {
                    findViewById<NotoSansBold>(R.id.dashDiscoverTitleTV).text = it
                    if (isVendorPage) {
                        findViewById<NotoSansBold>(R.id.dashDiscoverTitleTV).textSize = 16f
                    }
                    findViewById<NotoSansBold>(R.id.dashDiscoverTitleTV).visible()
                } ?: kotlin.run {
                    findViewById<NotoSansBold>(R.id.dashDiscoverTitleTV).gone()
                }

                findViewById<RobotoRegular>(R.id.dashDiscoverViewAllTV).setOnClickListener {
                    value.categorytags?.let { it1 ->
                        viewAllCategoriesListener(
                            it1, "Select Fitness Activity"
                        )
                    }
                }
                // Assigning replaces any existing paint flags with only the underline flag.
                findViewById<RobotoRegular>(R.id.dashDiscoverViewAllTV).paintFlags = Paint.UNDERLINE_TEXT_FLAG

                it?.categorytags?.let { it ->
                    if (!it.isNullOrEmpty()) {
                        categoriesLayoutManager = GridLayoutManager(context, 3)
                        findViewById<RecyclerView>(R.id.dashDiscoverRV).layoutManager = categoriesLayoutManager

                        val adapter = HomeCategoryAdapter()
                        // Tile width is the screen width divided by 3.5, so 1080px gives 308px.
                        // The cast requires the view's context to be an Activity and throws
                        // otherwise.
                        val width = (Utils.getScreenWidth(context as Activity) / 3.5).toInt()
                        adapter.llp = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
                        adapter.width = width

                        val layoutParams = findViewById<RecyclerView>(R.id.dashDiscoverRV).layoutParams

                        val tempList = ArrayList<Categorytag>()
                        // A single large item anywhere in the full list lowers the cap from 9 to
                        // 8.
                        var isBiggerImages = false
                        for (i in it.indices) {
                            if (it[i].isLarge == true) {
                                isBiggerImages = true
                                break
                            }
                        }
                        // Vendor pages show up to 6 categories, large-image layouts up to 8, others up to 9
                        for (ctg in it.indices) {
                            if (isVendorPage) {
                                if (ctg < 6) tempList.add(it[ctg])
                                else break
                            } else {
                                if (isBiggerImages) {
                                    if (ctg < 8) tempList.add(it[ctg]) else break
                                } else {
                                    if (ctg < 9) tempList.add(it[ctg]) else break
                                }
                            }
                        }
                        // Ceiling division by three columns: 7 or 9 items give 3 rows, 4 items
                        // give 2.
                        val rows: Int = if (tempList.size % 3 == 0) tempList.size / 3 else tempList.size / 3 + 1

                        // Height treats each row as tall as a tile is wide, plus a 17dp gap
                        // between rows. With 3 rows, width 308 and a 47px gap, the height is 924 +
                        // 94 = 1018px.
                        layoutParams.height = ((rows * width) + (getDp(17) * (rows - 1)))
                        // A second width of screen / 1.64, so 1080px gives 658px.
                        adapter.width2 = (Utils.getScreenWidth(context as Activity) / 1.64).toInt()
                        adapter.categoryClickListener = { slug, image, isLarge ->
                            categoryClickListener(slug, image, isLarge, "HomePage")
                            CleverTapObjectModel.cleverTap().apply {
                                eventType = "Click"
                                eventSource = "HomePage"
                                eventInit = "category"
                                category_slug = slug
                                Utils.pushCleverTap("HomePage", this, context)
                            }
                        }
                        adapter.urlListIterator = { url, _ ->
                            urlListIterator(url)
                        }
                        categoriesLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // The adapter's view type is used directly as the number of the 3
                                // columns an item spans.
                                return adapter.getItemViewType(position);
                            }
                        }
                        adapter.submitList(tempList)
                        findViewById<RecyclerView>(R.id.dashDiscoverRV).adapter = adapter

                    }
                }

                // Without btnText, the explore button keeps whatever visibility the layout gives
                // it, unless the branch below hides it.
                it?.btnText?.let {
                    findViewById<MaterialButton>(R.id.vpExploreBtn).text = it

                    findViewById<MaterialButton>(R.id.vpExploreBtn).setOnClickListener { it1 ->
                        value.categorytags?.let { it2 ->
                            viewAllCategoriesListener(
                                it2, "Select Fitness Activity"
                            )
                        }
                    }

                    findViewById<MaterialButton>(R.id.vpExploreBtn).visible()
                }

                // This runs last, so on non-vendor pages the explore button is hidden even when
                // btnText just made it visible.
                if (isVendorPage) {
                    findViewById<RobotoRegular>(R.id.dashDiscoverViewAllTV).gone()
                } else {
                    findViewById<MaterialButton>(R.id.vpExploreBtn).gone()
                }
            }
        }
    /**
     * Read only inside the categoryList setter; changing it later does not update the views
     * already shown.
     */
    var isVendorPage: Boolean = false
    var eventSource: String = ""
    var sessionType: String = ""
}
