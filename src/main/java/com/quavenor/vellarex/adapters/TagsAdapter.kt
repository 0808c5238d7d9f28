package com.quavenor.vellarex.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The adapter of a row of tags: each tag is shown as its text. */
class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagHolder>() {

    private var items: List<Any?> = emptyList()

    /** Shows [newItems] in place of the tags shown; [onCommitted] runs once they are set. */
    fun submitItems(newItems: List<Any?>, onCommitted: Runnable?) {
        items = newItems
        notifyDataSetChanged()
        onCommitted?.run()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder = TagHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.text.text = items[position]?.toString().orEmpty()
    }

    class TagHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
