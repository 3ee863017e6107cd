/*
 * Hosts a schedule-details fragment under a collapsing toolbar and fills the header views from
 * session data. onCreate sets up the toolbar and registers the fragment as the app bar's offset
 * listener. It then passes the intent's "data" bundle to the fragment and routes the fragment's
 * scroll callback into showHideToolbar. setData stores the video url and title and styles the
 * header. playVideo later opens the player with that stored url. The collapsing title shows the
 * stored title only while the app bar is fully collapsed.
 */
package com.talrolio.fitternity.ui.fitternitylive.landingpage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.VideoPlayerActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.fitternitylive.FLiveScheduleDetailsData
import com.talrolio.fitternity.ui.fitternitylive.FLiveScheduleDetailsFragment
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.activity_flive_schedule_details.*

class FLiveScheduleDetailsActivity : BaseActivity() {
    private val fragment by lazy {
        FLiveScheduleDetailsFragment()
    }
    private var url: String = ""
    private var isShow = true
    private var scrollRange = -1
    private var videoTitle : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flive_schedule_details)
        setTitle()
        // The fragment's arguments are the intent's "data" bundle, or null if the extra is absent.
        fragment.arguments = intent.getBundleExtra("data")
        fragment.scrollListener = {
                      showHideToolbar(it)
        }
        supportFragmentManager.beginTransaction().replace(R.id.schedulesDetailContainer, fragment).commit()
    }

     fun setTitle() {
        toolbar.setTitle("Video Player")
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reading `fragment` here first creates the lazy fragment, so the listener and the later
        // transaction use the same instance.
        mainAppbar.addOnOffsetChangedListener(fragment)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The activity is finished before the default back handling runs.
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }


    // A null sessionData changes nothing. A null url, title or image keeps the previous value,
    // while a null time or difficulty hides its view.
    fun setData(data: FLiveScheduleDetailsData) {
        data.sessionData?.let {
            it.sessionVideoUrl?.let {
                this.url = it
            }

            it.sessionTitle?.let {
                videoTitle=  it
            }

            it.sessionImage?.let {
                Ion.with(fLiveScheduleDetailsIV).load(it)
                fLiveSchDetailPlayButton.bringToFront()
            }



            it.sessionTime?.let {
                fLiveSchDetailTimeTv.visible()
                fLiveSchDetailTimeTv.text = "$it mins"
            } ?: run {
                fLiveSchDetailTimeTv.gone()
            }

            it.sessionDifficultyLevel?.let {
                // The label text comes from sessionDifficultyLevelStr, while the numeric level
                // picks the colour. A level outside 1–3 keeps the current styling but is still
                // shown.
                difficultyLevelTv.text = data.sessionData.sessionDifficultyLevelStr
                when (it) {
                    1 -> {
                        difficultyLevelTv.setTextColor(ContextCompat.getColor(difficultyLevelTv.context, R.color.mat_green))
                        difficultyLevelTv.background = ContextCompat.getDrawable(difficultyLevelTv.context, R.drawable.bg_beginner)
                    }
                    2 -> {
                        difficultyLevelTv.setTextColor(ContextCompat.getColor(difficultyLevelTv.context, R.color.mat_orange))
                        difficultyLevelTv.background = ContextCompat.getDrawable(difficultyLevelTv.context, R.drawable.bg_intermediate)
                    }
                    3 -> {
                        difficultyLevelTv.setTextColor(ContextCompat.getColor(difficultyLevelTv.context, R.color.mat_red))
                        difficultyLevelTv.background = ContextCompat.getDrawable(difficultyLevelTv.context, R.drawable.bg_expert)
                    }
                }
                difficultyLevelTv.visible()
            } ?: run {
                difficultyLevelTv.gone()
            }

        }

        // Tapping the image hands the url to the fragment's loadRatecardDialog instead of playing
        // it here. It does nothing when there is no url.
        fLiveScheduleDetailsIV.setOnClickListener {
             data.sessionData?.sessionVideoUrl?.let {
                   fragment.loadRatecardDialog(it)
             }
        }

    }

    // Sends the url saved by setData, or the initial empty value if setData never set one, with
    // request code 1.
    fun playVideo() {
        fragment.onVideoOlayed()
        val intent = Intent(this, VideoPlayerActivity::class.java)
        intent.putExtra("videoUrl", url)
        startActivityForResult(intent, 1)
    }


    // The total scroll range is read once and cached. For example, with a range of 300, an offset
    // of -300 gives 0, so the title is shown. An offset of -120 blanks the title once, and isShow
    // then prevents repeated writes until it collapses again.
    fun showHideToolbar(offset: Int){
        if (scrollRange == -1) {
            scrollRange = mainAppbar.getTotalScrollRange()

        }
        if (scrollRange + offset == 0) {
           toolbar_layout.title = videoTitle
           isShow = true
        } else if (isShow) {
            toolbar_layout.title = " "
            isShow = false

        }
    }

}
