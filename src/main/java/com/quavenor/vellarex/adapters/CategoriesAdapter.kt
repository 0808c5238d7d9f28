package com.quavenor.vellarex.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.videocategories.CategoryItem
import com.quavenor.vellarex.fragment.`VideoCategoriesFragment$CategoryListener`

/** The video catalog's category rows ([items]); a tap on a row goes to [listener]. */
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
        holder.itemView.setOnClickListener { holder.boundItem()?.let(listener::onCategoryClicked) }
        return holder
    }

    override fun onBindViewHolder(holder: VideoCategoriesAdapter, position: Int) {
        val item = items[position]
        holder.bind(item)
        (holder.itemView as TextView).text = item.section.category.title
    }

    override fun getItemCount(): Int = items.size
}
