package com.quavenor.asset_info.adapters.conditions

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conditions.ConditionsItem
import infoitems.AssetConditionItem
import infoitems.AssetInfoGroup
import infoitems.AssetInfoItem
import listmodel.ConditionsRenderer

/**
 * The rows of an asset's conditions: a group's title in bold, a condition as its title and value,
 * an overnight day as its label and its buy and sell fees. A tap on a row goes to [onClick] with
 * the row's position; a row that is a [ConditionsItem] also goes to [onItemChanged], which lays
 * the list out again.
 */
class ConditionsAssetAdapter(
    val onClick: (Int) -> Any?,
    val onItemChanged: kotlin.jvm.functions.Function1<in ConditionsItem, *>,
) : RecyclerView.Adapter<ConditionsAssetAdapter.RowHolder>() {

    private var items: List<ConditionsRenderer.Item> = emptyList()

    /** Shows [newItems] in place of the rows shown. */
    fun submit(newItems: List<ConditionsRenderer.Item>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is AssetInfoGroup) TYPE_GROUP else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val title = TextView(context)
        val value = TextView(context).apply { gravity = Gravity.END }
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(value, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (viewType == TYPE_GROUP) title.setTypeface(null, Typeface.BOLD)
        return RowHolder(row, title, value)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        when (item) {
            is AssetInfoGroup -> {
                holder.title.text = item.title
                holder.value.text = ""
            }
            is AssetConditionItem -> {
                holder.title.text = item.title
                holder.value.text = item.value
            }
            is AssetInfoItem -> {
                holder.title.text = item.label
                holder.value.text = listOfNotNull(item.buyValue, item.sellValue).joinToString(" / ")
            }
            else -> {
                holder.title.text = item.toString()
                holder.value.text = ""
            }
        }
        holder.itemView.setOnClickListener {
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onClick(at)
                val clicked = items[at]
                if (clicked is ConditionsItem) onItemChanged.invoke(clicked)
            }
        }
    }

    /** One row: its [title] and its [value]. */
    class RowHolder(view: LinearLayout, val title: TextView, val value: TextView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_GROUP = 0
        const val TYPE_ROW = 1
    }
}
