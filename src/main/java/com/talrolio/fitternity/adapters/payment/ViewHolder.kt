/*
 * Plain holder wrapping a row view, used by UPIAdapter for its items.
 */
package com.talrolio.fitternity.adapters.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
