/*
 * Shows a list of FAQ entries, writing each QuestionList's question and answer into a row's two
 * text views.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.passes.QuestionList
import kotlinx.android.synthetic.main.pass_faq_item.view.*

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    // Setting data copies the items into the adapter's own list and rebinds every row.
    var data: ArrayList<QuestionList> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pass_faq_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(h: ViewHolder, p: Int) {
        with(h.itemView) {
            // Both texts are replaced on every bind, so a recycled row never keeps an earlier
            // entry's text.
            question.text = data[p].question
            answer.text = data[p].answer
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
