/*
 * Lists categories as checkboxes and keeps checked ones in selected as Category objects keyed by
 * slug, each carrying its chosen subtypes. A checked category with sub-entries shows a "Select
 * Subtype" link. Tapping it builds a SubCategoryDialog seeded with the entries and current choices
 * and passes it to showDialogListener. The dialog's result is written back to both the item and
 * the matching selected entry.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.output.aggregations.CategoriesItem
import com.talrolio.fitternity.models.payPerSession.output.aggregations.DataItem
import com.talrolio.fitternity.ui.paypersession.SubCategoryDialog
import kotlinx.android.synthetic.main.pps_filter_category_item.view.*

class CategoryFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Does nothing until set, so tapping "Select Subtype" shows no dialog without a handler from
    // the caller.
    var showDialogListener: (SubCategoryDialog) -> Unit = {}
    var data = arrayListOf<CategoriesItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Each entry's name is a category slug; the isAlreadySelected guard in the check listener
    // keeps one entry per slug.
    var selected = arrayListOf<Category>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.pps_filter_category_item, parent, false)
        return ViewHolder(view)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.cbItem.text = data[position].name
        holder.itemView.cbItem.setOnCheckedChangeListener(null)
        // The comparison ignores case, so a Category named "Yoga" checks the row whose slug is
        // "yoga".
        holder.itemView.cbItem.isChecked = selected.any { it.name.equals(data[position].slug, ignoreCase = true) }

        if(isAlreadySelected(data[position]) && data[position].data.isNotEmpty()){
            holder.itemView.subCat.visibility = View.VISIBLE
            holder.itemView.subCat.text = "Select Subtype"
        } else {
            holder.itemView.subCat.visibility = View.GONE
        }

        holder.itemView.cbItem.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !isAlreadySelected(data[position])) {
                if(data[position].data.isNotEmpty()) {
                    holder.itemView.subCat.visibility = View.VISIBLE
                    holder.itemView.subCat.text = "Select Subtype"
                }
                // toCategory copies the item's stored subtypes, so a category that is unchecked
                // and checked again keeps its earlier choices.
                data[position].run {
                    selected.add(toCategory(this))
                }
            } else {
                holder.itemView.subCat.visibility = View.GONE
                // Holds the index of the last matching entry; only that entry is removed, and -1
                // means none matched.
                var remove = -1
                selected.forEachIndexed { index, category ->
                    if (category.name.equals(data[position].slug, ignoreCase = true)){
                        remove = index
                    }
                }
                if (remove >= 0)selected.removeAt(remove)
            }
        }

        holder.itemView.subCat.setOnClickListener {
            val dialog = SubCategoryDialog()
            dialog.title = data[position].name ?: ""
            dialog.data = data[position].data as ArrayList<DataItem>
            // Gathers the selected entries for this slug; the dialog is seeded with the first
            // one's subtypes, or with none.
            val x = arrayListOf<Category>()
            selected.forEach{c->
                if(c.name.equals(data[position].slug, ignoreCase = true)){
                    x.add(c)
                }
            }
            dialog.selected = if(x.isNotEmpty())x[0].subCategories else arrayListOf()
            // Choices are saved on the item too, so they survive unchecking via toCategory. Every
            // matching selected entry is updated before the dialog closes.
            dialog.listener = {subCat->
                data[position].selectedSubCat = subCat as ArrayList<String>
                selected.forEach{
                    if(it.name.equals(data[position].slug, ignoreCase = true)){
                        it.subCategories = subCat
                    }
                }
                dialog.dismiss()
            }
            showDialogListener(dialog)
        }
    }


    // Subtypes stored on the items are kept, so rechecking a category after reset brings them
    // back.
    fun reset() {
        selected.clear()
        notifyDataSetChanged()
    }


    private fun isAlreadySelected(item: CategoriesItem) = selected.any { it.name.equals(item.slug, ignoreCase = true) }

    // Selected categories are keyed by the item's slug
    private fun toCategory(categoriesItem: CategoriesItem): Category {
        // A null slug gives an empty name. map builds a new list, so later edits to the item's
        // list do not reach this Category.
        return Category(
            name = categoriesItem.slug ?: "",
            subCategories = categoriesItem.selectedSubCat.map { it } as ArrayList<String>
        )
    }
}
