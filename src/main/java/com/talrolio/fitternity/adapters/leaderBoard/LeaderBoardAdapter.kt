/*
 * Shows a leaderboard list: one header row with the top three users, checkout rewards and the
 * viewer's own rank, then one row per user, then an optional footer about earning steps. Assigning
 * leaderBoardResponse is the only way data enters. It copies users, earnSteps and checkout into
 * private state and redraws the whole list. getItemCount and getItemViewType both use that state
 * to lay out positions, and onBindViewHolder sends each position to one of the bind methods.
 * Binding code reaches views through the synthetic layout properties on itemView.
 */
package com.talrolio.fitternity.adapters.leaderBoard

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.leaderBoard.Checkout
import com.talrolio.fitternity.models.leaderBoard.EarnSteps
import com.talrolio.fitternity.models.leaderBoard.LeaderBoardResponse
import com.talrolio.fitternity.models.leaderBoard.Users
import com.talrolio.fitternity.ui.fitsquad.FitSquadActivity
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.leader_board_data_item.view.*
import kotlinx.android.synthetic.main.leader_board_footer_item.view.*
import kotlinx.android.synthetic.main.leader_board_header_item.view.*

class LeaderBoardAdapter: RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    // View types returned by getItemViewType and used to pick the layout to inflate.
    companion object {

        private const val HEADER = 1
        private const val DATA = 2
        private const val FOOTER = 3
    }
    // Owned copy of the users. Data rows and the podium both read from it, so users 0 to 2 appear
    // in the header and also in the first data rows.
    private var data: ArrayList<Users> = ArrayList()
    // A non-null value adds the footer row at the last position.
    private var earnSteps: EarnSteps? = null
    private var checkout: Checkout? = null


    private fun setData(value: ArrayList<Users>) {
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
    }
    // Setting this replaces everything at once. A null response, null users, or a users list that
    // is not an ArrayList leaves the board empty.
    var leaderBoardResponse: LeaderBoardResponse? = null
    set(value) {
        field = value
        earnSteps = value?.data?.earnSteps
        checkout = value?.data?.checkout
        setData((value?.data?.users as? ArrayList<Users>) ?: ArrayList())
    }



    // Plain holder; binding reaches the child views through the synthetic properties on itemView.
    inner class ViewHolder: RecyclerView.ViewHolder{
        constructor(itemView: View): super(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than HEADER or FOOTER inflates the data row layout.
        var resource = when(viewType) {
            HEADER ->  R.layout.leader_board_header_item
            FOOTER -> R.layout.leader_board_footer_item
            else ->  R.layout.leader_board_data_item
        }

        val view = LayoutInflater.from(parent.context).inflate(resource,parent,false)
        return ViewHolder(view)
    }

    // Header counts only when there are users, footer only when earnSteps is set. Example: 5 users
    // with earnSteps gives 1 + 1 + 5 = 7 rows. With no users but earnSteps set it gives 1, and
    // that single row is the footer.
    override fun getItemCount() = (if (data.isEmpty()) 0 else 1 ) + ( if (earnSteps == null) 0 else 1) +  data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)){
            HEADER -> {
                bindHeader(holder)
            }

            FOOTER -> {
                bindFooter(holder)
            }

            else -> {
                bindData(holder,position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header only when there are users. Pair equality compares both parts,
        // so any other combination falls through to the footer or data check.
        return when(Pair(data==null || data.isEmpty(),position)) {
            Pair(false, 0) -> {
                HEADER
            }
            else -> {
                // Footer is the last position. With 5 users and earnSteps, position 6 is the
                // footer, and positions 1 to 5 are data.
                if(earnSteps!=null && position == (itemCount - 1))
                    FOOTER
                else
                    DATA
            }
        }
    }

    // Shifts by one to skip the header, so position 1 shows data[0]. This only holds when the
    // header exists, which is whenever data rows exist.
    private fun getData(position: Int) = data[position - 1]

    private fun bindData(holder: ViewHolder, position: Int) {
        holder.itemView.rank.text = getData(position).rank
        holder.itemView.name.text = getData(position).name
        // Both branches set visibility because recycled rows may still carry the state of an
        // earlier user.
        if(getData(position).position.isNullOrEmpty())
            holder.itemView.dept.visibility = View.GONE
        else{
            holder.itemView.dept.text = getData(position).position
            holder.itemView.dept.visibility = View.VISIBLE
        }
            holder.itemView.steps.text = getData(position).steps

        if(getData(position).showDots)
            holder.itemView.dots.visibility = View.VISIBLE
        else
            holder.itemView.dots.visibility = View.GONE

        // A non-null selfColor marks a highlighted row: white text, steps badge tinted with the
        // parsed colour, and a highlight background. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        getData(position).selfColor?.let {color->
            val parsed = Color.parseColor(color)
            holder.itemView.rank.setTextColor(Color.WHITE)
            holder.itemView.name.setTextColor(Color.WHITE)
            holder.itemView.dept.setTextColor(Color.WHITE)
            holder.itemView.steps.setTextColor(Color.WHITE)
            holder.itemView.steps.backgroundTintList = ColorStateList.valueOf(parsed)
            holder.itemView.baseLayout.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.bottom_menu_indicator))
        } ?: kotlin.run{
            // Every colour set in the highlighted branch is set back here, so a recycled
            // highlighted row does not leak its styling onto other users.
            val color = holder.itemView.context.resources.getColor(R.color.navigationBarColor)
            holder.itemView.rank.setTextColor(color)
            holder.itemView.name.setTextColor(color)
            holder.itemView.dept.setTextColor(color)
            holder.itemView.steps.setTextColor(color)
            holder.itemView.steps.backgroundTintList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.divider_color))
            holder.itemView.baseLayout.setBackgroundColor(Color.WHITE)
        }
        }

    private fun bindFooter(holder: ViewHolder) {
        // Only bound when earnSteps is non-null, since the footer row exists only then.
        earnSteps?.let {
            holder.itemView.footerTitle.text = it.title
            holder.itemView.footerSubtitle.text = it.description
        }
    }

    private fun bindHeader(holder: ViewHolder) {
        /**  --header Image-- */
            leaderBoardResponse?.data?.let {
                it.background?.let {
                    Ion.with(holder.itemView.headerBackground).load(it)
                }
            }

        /**  --first second and third ranks-- */
        when {
            // The header is only bound when data is non-empty, so at least the first place is
            // always filled. Missing places use INVISIBLE rather than GONE, so the podium keeps
            // its spacing.
            data.size >= 3 -> {
                setFirstRanker(holder)
                setSecondRanker(holder)
                setThirdRanker(holder)
            }
            data.size == 2 -> {
                setFirstRanker(holder)
                setSecondRanker(holder)
                holder.itemView.thirdLayout.visibility = View.INVISIBLE
            }
            data.size == 1 -> {
                setFirstRanker(holder)
                holder.itemView.secondLayout.visibility = View.INVISIBLE
                holder.itemView.thirdLayout.visibility = View.INVISIBLE
            }
        }

        /**  --checkout rewards--  */
        leaderBoardResponse?.data?.checkout?.let {
            // Description text is rendered as HTML through toHtml. The button opens
            // FitSquadActivity with IS_REWARD set to true.
            holder.itemView.checkoutRewardsDescription.text = it.checkoutText.toHtml()
            holder.itemView.checkoutRewardsAction.text = it.checkoutButtonTitle
            holder.itemView.checkoutRewardsAction.setOnClickListener {
                val intent = Intent(holder.itemView.context,FitSquadActivity::class.java)
                intent.putExtra("IS_REWARD",true)
                holder.itemView.context.startActivity(intent)
            }
            holder.itemView.checkoutRewardsLayout.visibility = View.VISIBLE
        } ?: run {
            // Hidden when the response carries no checkout block.
            holder.itemView.checkoutRewardsLayout.visibility = View.GONE
        }

        /**  --Self rank   */
        leaderBoardResponse?.data?.let {
            // The own-rank line is hidden when either the response data or myRankText is null.
            it.myRankText?.let {
                holder.itemView.selfRank.text = it
                holder.itemView.selfRank.visibility = View.VISIBLE
            }?: run {
                holder.itemView.selfRank.visibility = View.GONE

            }
        } ?: run {
            holder.itemView.selfRank.visibility = View.GONE
        }
    }

    // Reads index 2, so callers must ensure at least three users. Text colour and badge tint
    // change only when the user has a colour. Ion loads the profile image into the view, and the
    // final line makes the slot visible again after an earlier bind may have hidden it.
    private fun setThirdRanker(holder: ViewHolder) {
        data.get(2).color?.let {
            val color = Color.parseColor(it)
            holder.itemView.thirdRankName.setTextColor(color)
            holder.itemView.thirdRank.setTextColor(color)
            holder.itemView.thirdRankSteps.backgroundTintList = ColorStateList.valueOf(color)
        }

        Ion.with(holder.itemView.thirdRankImage).load(data.get(2).profile)
        holder.itemView.thirdRankName.setText(data.get(2).name)
        holder.itemView.thirdRankSteps.setText(data.get(2).steps)
        holder.itemView.thirdRankDept.setText(data.get(2).position)
        holder.itemView.thirdLayout.visibility = View.VISIBLE

    }

    // Same as setThirdRanker for index 1, so at least two users are required.
    private fun setSecondRanker(holder: ViewHolder) {

        data.get(1).color?.let {
            val color = Color.parseColor(it)
            holder.itemView.secondRankName.setTextColor(color)
            holder.itemView.secondRank.setTextColor(color)
            holder.itemView.secondRankSteps.backgroundTintList = ColorStateList.valueOf(color)
        }


        Ion.with(holder.itemView.secondRankImage).load(data.get(1).profile)
        holder.itemView.secondRankName.setText(data.get(1).name)
        holder.itemView.secondRankSteps.setText(data.get(1).steps)
        holder.itemView.secondRankDept.setText(data.get(1).position)
        holder.itemView.secondLayout.visibility = View.VISIBLE
    }

    // Same pattern for index 0, so at least one user is required.
    private fun setFirstRanker(holder: ViewHolder) {
        data.get(0).color?.let {
            val color = Color.parseColor(it)
            holder.itemView.firstRankName.setTextColor(color)
            holder.itemView.firstRank.setTextColor(color)
            holder.itemView.firstRankSteps.backgroundTintList = ColorStateList.valueOf(color)
        }

        Ion.with(holder.itemView.firstRankImage).load(data.get(0).profile)
        holder.itemView.firstRankName.setText(data.get(0).name)
        holder.itemView.firstRankSteps.setText(data.get(0).steps)
        holder.itemView.firstRankDept.setText(data.get(0).position)
        holder.itemView.firstLayout.visibility = View.VISIBLE
    }



}
