package com.quavenor.vellarex.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ClickActionListener
import app.videocategories.CategoryItem
import com.quavenor.vellarex.fragment.`VideoCategoriesFragment$CategoryListener`

/** The video catalog's category rows ([items]); a tap on a row opens its category on [listener]'s screen. */
class CategoriesAdapter(
    private val listener: `VideoCategoriesFragment$CategoryListener`,
) : RecyclerView.Adapter<VideoCategoriesAdapter>() {

    var items: List<CategoryItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCategoriesAdapter {
        val holder = VideoCategoriesAdapter(TextView(parent.context), VideoCategoriesAdapter.ClickListener(listener.fragment))
        // A tap opens the bound category (the first commit's row click, ClickActionListener kind 1).
        holder.itemView.setOnClickListener(ClickActionListener(holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: VideoCategoriesAdapter, position: Int) {
        val item = items[position]
        holder.bind(item)
        (holder.itemView as TextView).text = item.section.category.title
    }

    override fun getItemCount(): Int = items.size
}
