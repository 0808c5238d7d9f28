package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Strings of the app's resources, read through the context of the view that shows them. */
object FragmentStrings {
    /** The string [id], in the context of [holder]'s row. */
    @JvmStatic
    fun getString(holder: RecyclerView.ViewHolder, id: Int): String = holder.itemView.context.getString(id)
}
