/*
 * RecyclerView adapter that lists InfoData key/value rows. Every row is inflated from one layout,
 * and a settable minimum width on the key column lines up the values.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R

class InfoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<InfoData>()
    /**
     * 0 means no minimum. It is applied at bind time, so a change reaches only rows bound
     * afterwards unless updateData runs again.
     */
    private var keyMinWidth = 0

    fun setKeyMinWidth(px: Int) {
        keyMinWidth = px
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter, then asks
     * for a full rebind.
     */
    fun updateData(list: List<InfoData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * An anonymous holder with no cached views, so each bind looks up both TextViews again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.debug_info_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The key view must exist in the row layout or !! throws, while a missing value view is
        // skipped.
        val key = holder.itemView.findViewById<TextView>(R.id.debug_info_key)!!
        key.minWidth = keyMinWidth
        key.text = data[position].key
        holder.itemView.findViewById<TextView>(R.id.debug_info_value)?.text = data[position].value
    }

    override fun getItemCount() = data.size
}
