/*
 * Shows a paged list of pay-per-session results for one day and reads its day, time tag and flags
 * lazily from the fragment arguments. onViewCreated binds the adapter, wires the listeners and
 * calls load, which builds a PPSInput and sends it through operate to the presenter. The View
 * callbacks showLoading, showData, addMoreData and showError receive the outcome, and success runs
 * the steps that both result paths share. The shared mIsLoading flag keeps swipe-refresh and
 * end-of-list paging from starting a request while one is in flight. The host screen supplies
 * behaviour through the lambda properties, which default to no-ops.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.adapters.PPSAdapter
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.models.home.Announcements
import com.talrolio.fitternity.models.home.PopupData
import com.talrolio.fitternity.models.payPerSession.PPSInput
import com.talrolio.fitternity.models.payPerSession.output.PPSResponse
import com.talrolio.fitternity.models.payPerSession.output.ResultsItem
import com.talrolio.fitternity.presenter.paypersession.PPSContract
import com.talrolio.fitternity.presenter.paypersession.PPSPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_ppsview.*
import java.net.SocketException
import java.net.SocketTimeoutException

class PPSViewFragment : BaseFragment(), PPSContract.View {

  /**
   * The lazy getters below read this bundle with arguments!!, so it must exist before any of them
   * is first touched.
   */
  init {
    // Callers fill this bundle before the fragment is shown
    arguments = Bundle()
  }

  var isShowing=false
  /**
   * Read once, on first access; if "date" is absent or not a String, the cast throws.
   */
  val date: String by lazy {
    arguments!!["date"] as String
  }



  /**
   * This safe cast yields null when "time_tag" is absent or of another type, so requests can go
   * out without a time tag.
   */
  val timeTag by lazy {
    arguments!!["time_tag"] as? String
  }

  val position: Int by lazy {
    arguments!!["position"] as Int
  }

  /**
   * Defaults to false when absent; load applies it only to the page at position 0.
   */
  private val skipTimings: Boolean by lazy {
    arguments!!["skipTimings"] as? Boolean?:false
  }

  private val fromOnePass: Boolean by lazy {
    arguments!!["fromOnePass"] as? Boolean ?: false
  }


  val adapter by lazy {
    PPSAdapter()
  }

  /**
   * Host-supplied hooks, all no-ops until the host replaces them.
   */
  var changeListener = {}
  var changePref = {}
  var showTutorial : (PPSAdapter.ViewHolder?) -> Unit = {}


  /**
   * Created on first use and tied to the current activity, so it must not be touched before the
   * fragment is attached.
   */
  private val popUpDialog: Dialog by lazy {
    Dialog(activity!!,R.style.Transparent)
  }

  /**
   * Receives metadata.nextPageIndex 500 ms after each successful response that carries one.
   */
  var checkForNextPpsPageListener:(Int)->Unit = {}

  var enableAnnouncementStatus:(Boolean,Announcements?)->Unit = {_,_ ->
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activity!!.intent.extras
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_ppsview, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.d("PPSFragment", "Date is " + date)
    // This first access creates the presenter, which needs a non-null context.
    presenter.position = position



    ppsRecycler.adapter = adapter
    ppsRecycler.layoutManager = layoutManager
    setupListeners()
    load()

    val model = CleverTapObjectModel.cleverTap()
    with(model){
      this.eventInit = "date"
      this.eventType = "Click"
      this.eventSource = "PPSSRP"
      this.workout_type = SharedPreferenceUtils.getInstance(context).liveClassFilter
    }
    (context as Dashboard).pushCleverTap("PPSSRP",model)
  }

  private fun load() {
    // For example, position 0 passes the skipTimings argument, while positions 1 and 2 always send
    // false.
    val skip = if(position==0){
      skipTimings
    }
    else{
      false
    }

    val onePassFilter: Boolean? = SharedPreferenceUtils.getInstance(activity!!).onePassFilter

    loadTheData(
        PPSInput(
            date = date,
          timeTag = timeTag,
            skipTimeings = skip,
            onePassAvailable = onePassFilter
        )
    )
  }

  val layoutManager: LinearLayoutManager by lazy {
    LinearLayoutManager(context)
  }

  override fun onDestroy() {
    presenter.onDetach()
    super.onDestroy()
  }


  private fun setupListeners() {
    swipeRefresh.setOnRefreshListener {
      // A pull made while a request is in flight is ignored, and the refresh spinner stays until
      // success or showError clears it.
      if (!mIsLoading)
        load()
    }

    // Opens the service page for the tapped item, passing slugs, date, time tag and position, then
    // logs a click event.
    adapter.listener = {
      val intent = Intent(context, ServicePage::class.java)
      intent.putExtra(ServicePageFragment.FINDERSLUG, it.vendorSlug)
      intent.putExtra(ServicePageFragment.SERVICESLUG, it.slug)
      intent.putExtra("TIMETAG", timeTag)
      intent.putExtra("DATE", date)
      it.name?.let { it1 -> intent.putExtra(ServicePageFragment.NAME, it1) }
      intent.putExtra("session_type",it.serviceType)
      intent.putExtra("POSITION", position)
      intent.putExtra("EventSource","PPSSRP")
      startActivity(intent)

      val data = HashMap<String,String>()
      data["vendor_slug"] = it.vendorSlug!!
      data["service_slug"] = it.slug!!
      data["day"] = when(position){
        // Positions 0 to 2 map to day labels, and any other position maps to "-".
        0 -> "Today"
        1 -> "Tomorrow"
        2 -> "Day After"
        else -> "-"
      }
      val model = CleverTapObjectModel.cleverTap()
      with(model){
        this.eventInit = "service"
        this.eventType = "Click"
        this.eventSource = "PPSSRP"
        this.workout_type = SharedPreferenceUtils.getInstance(context).liveClassFilter
        this.service_slug = it.slug
        this.vendor_slug = it.vendorSlug
        this.name = it.name
        this.date = this@PPSViewFragment.date
      }
      pushCleverTap("PPSSRP", model,activity!!)
    }
    adapter.changeListener = {
      changeListener()
    }

    changePreference.setOnClickListener {
      changePref()
    }


    // Load the next page once the end of the list becomes visible
    ppsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // For example, with 5 children, first visible index 15 and 20 items, 5 + 15 >= 20 marks the
      // end; if the adapter holds 20 of 45 totalRecords, the next page loads from offset 20.
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = ppsRecycler.layoutManager?.childCount ?: 0
        val total = ppsRecycler.layoutManager?.itemCount ?: 0
        val pastVisibleItems = (ppsRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (!mIsLoading) {
          if (visibleItemCount + pastVisibleItems >= total) {
            // findFirstVisibleItemPosition returns -1 when no row is laid out, which skips paging.
            if (pastVisibleItems >= 0) {
              if (adapter.data.size < adapter.metadata.totalRecords) {
                loadTheData(adapter.data.size)
              }
              else{
                mIsLoading = false
              }
            }
          }
        }

      }
    })
  }

  /**
   * Set by operate and the paging loadTheData, and cleared in success and showError.
   */
  private var mIsLoading = false
  var announcementStatus = false

  /**
   * Clears the list and reloads with only this fragment's date.
   */
  fun reset() {
    operate {
      presenter.loadData(
          date
      )
    }
  }


  /**
   * Clears the list and reloads using the presenter's argument-free loadData.
   */
  fun locationChanged() {
    operate { presenter.loadData() }
  }


  /**
   * Fills in this fragment's date when the input has none, then clears the list and requests.
   */
  fun loadTheData(input: PPSInput) {
    if (input.date == null)
    input.date = date
    operate { presenter.loadData(input) }
  }

  /**
   * The paging path keeps the current rows and passes the adapter's row count as the offset.
   */
  private fun loadTheData(input: Int) {
    mIsLoading = true
    presenter.loadData(input)
  }

  /**
   * Clears rows before the request so showData always starts from an empty list, then logs
   * presenter.input after the call.
   */
  private fun operate(moveMove: () -> Unit) {
    adapter.clear()
    mIsLoading = true
    moveMove()
    Log.d("PPS input", presenter.input.toString())
  }


  /**
   * Replaces the whole list, unlike addMoreData, which appends a page.
   */
  override fun showData(data: PPSResponse) {
    success(data) {
      adapter.setData(data.results as ArrayList<ResultsItem>)
      val empty = adapter.data.isEmpty()
      if (empty) {
        noResultsLayout.visibility = View.VISIBLE
        changePreference.setOnClickListener {
          changePref()
        }
        if (data.request?.sessionType.equals("online",true)) {
          noResultsText.text = "No Results Found"
          noResultsSubText.text = ""
        }else {
          noResultsText.text = "SORRY!\nNo sessions are available within your selection"
          noResultsSubText.text =
              "Try to change location, fitness form or distance to find options"
        }
      } else {
        noResultsLayout.visibility = View.GONE

        // Posting to the main looper defers the lookup until the RecyclerView has laid out rows,
        // so the row at index 1 can be found. The tutorial is shown only on the first day's page
        // while it is visible, with null when that row is absent or not a LinearLayout.
        val handler = Handler(Looper.getMainLooper());
        handler.post {
          val view = layoutManager.findViewByPosition(1)
          val layoutView = view as? LinearLayout
          if (position == 0 && userVisibleHint){
            if (layoutView != null) {
              val holder = ppsRecycler.getChildViewHolder(layoutView) as PPSAdapter.ViewHolder
              showTutorial(holder)
            }
            else
              showTutorial(null)
          }
        };


      }

      // The filter menu is offered only while this page is showing and the response carries
      // non-empty covid filters; otherwise it is invalidated.
      if (isShowing) {
        val covidFilters = data.aggregations?.covidFilters
        if (covidFilters != null && !covidFilters.data.isNullOrEmpty()) {
          (activity!! as Dashboard).setShowPpsFilterMenu(covidFilters)
        } else {
          (activity!! as Dashboard).inValidatePpsFilter()
        }
      } else {
        (activity!! as Dashboard).inValidatePpsFilter()
      }

    }
  }

  override fun addMoreData(data: PPSResponse) {
    success(data) {
      adapter.addMore(data.results)
    }
  }

  /**
   * Runs the shared bookkeeping before show, so the adapter's metadata, search text and
   * live-stream flag are set before rows are set or added.
   */
  private fun success(data: PPSResponse, show: () -> Unit) {
    mIsLoading = false
    if (swipeRefresh.isRefreshing) {
      swipeRefresh.isRefreshing = false
    }
    if(data.metadata?.nextPageIndex !=null){
      val nextPageIndex = data.metadata.nextPageIndex!!
      android.os.Handler().postDelayed({ checkForNextPpsPageListener(nextPageIndex) },500)
    }
    hideLoader()
    ppsRecycler.visibility = View.VISIBLE
    // The live-stream flag changes only when sessionType is non-empty, and "online" matches in any
    // case.
    if(data.request?.sessionType!=null && !data.request.sessionType!!.isEmpty()){
      adapter.setLiveStream(data.request.sessionType.equals("online",true))
    }
    // metadata is required here; a response without it throws.
    adapter.metadata = data.metadata!!
    adapter.searchText = data.metadata.searchText


    // The host gets the status only when both status and announcements are present, and (false,
    // null) otherwise.
    val status = data.metadata.announcementStatus
    if(status != null){
      if(data.metadata.announcements != null) {
        enableAnnouncementStatus(status,data.metadata.announcements)
      }
      else{
        enableAnnouncementStatus(false,null)
      }
    }
    else {
      enableAnnouncementStatus(false,null)
    }
    show()


  }

  /**
   * During a pull-to-refresh the swipe spinner already shows progress, so the loader is skipped.
   */
  override fun showLoading() {
    if (!swipeRefresh.isRefreshing) {
      noResultsLayout.visibility = View.GONE
      showLoader()
    }
  }

  /**
   * With no rows, the no-results panel shows, and on socket errors its button retries load. With
   * rows already shown, only a toast appears, so existing results stay.
   */
  override fun showError(error: Throwable?) {
    mIsLoading = false
    if (swipeRefresh.isRefreshing) {
      swipeRefresh.isRefreshing = false
    }
    hideLoader()
    if (adapter.data.isEmpty()) {
      noResultsLayout.visibility = View.VISIBLE
      if(error is SocketException || error is SocketTimeoutException){
        noResultsText.text = "Something went wrong!"
        noResultsSubText.text = "Please check your internet connection and try again"
        changePreference.setOnClickListener {
          load()
        }
      }
    }else{
      toast("Something Went Wrong.", Toast.LENGTH_SHORT, true)
    }
    Log.d("Error:", "Error occured")
  }

  /**
   * Returns the presenter's last stored result, not the request input.
   */
  fun getInput(): PPSResponse? {
    return presenter.result
  }

  /**
   * Created on first access with this fragment as its view, so it must first be touched after the
   * fragment is attached.
   */
  val presenter: PPSPresenter by lazy {
    PPSPresenter(this, context!!)
  }

  fun showLoader(){
    // Offset 0 means a first page, so the shimmer replaces the list; for later pages a bottom
    // loader shows under the existing rows.
    if(presenter.input.offset.from==0) {
      ppsRecycler.visibility = View.GONE
      shimmerCommon.visibility = View.VISIBLE
      shimmerCommon.startShimmerAnimation()
    }
    else{

      loader.visibility = View.VISIBLE
    }
  }

  /**
   * Hides every loading indicator whichever one showLoader chose.
   */
  fun hideLoader(){
    shimmerCommon.stopShimmerAnimation()
    shimmerCommon.visibility = View.GONE
    loader.visibility = View.GONE
  }




  /**
   * The dialog appears only when the data and its image are non-null. Because it cannot be
   * cancelled, it closes only through the close button or the image, and each of them sends
   * cancelUrl when it is present.
   */
  private fun setUpPopupDialog(popupData: PopupData?){
    if(popupData != null){
      if(popupData.image != null) {

        popUpDialog
        popUpDialog.setContentView(R.layout.popup_dialog_layout);
        val popupImage = popUpDialog.findViewById<View>(R.id.ivPopupImage) as ImageView
        val closeButton = popUpDialog.findViewById<View>(R.id.btnClosePopup) as LinearLayout
        closeButton.setOnClickListener{
          // Close dialog
          popUpDialog.dismiss();
          popupData.cancelUrl?.let { presenter.cancelPopup(it) }
        }

        popupImage.setOnClickListener{
          // Open the deep link when there is one, otherwise reload the list
          popupData.deepLink?.takeIf { it.trim() != "" }?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            startActivity(intent)
          } ?: load()

          popupData.cancelUrl?.let { presenter.cancelPopup(it) }
          popUpDialog.dismiss();
        }
        Picasso.get().load(popupData.image).into(popupImage)
        popUpDialog.setCancelable(false)
        popUpDialog.show();

      }
    }
  }


  /**
   * Sends the filter map straight to the presenter, without clearing rows or setting mIsLoading.
   */
  fun applyCovidFilter(map: HashMap<String, String>){
    presenter.loadData(map)
  }


}
