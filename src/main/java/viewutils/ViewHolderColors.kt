package viewutils

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

/** The colour [res] in the context of this holder's row. */
fun RecyclerView.ViewHolder.getColor(@ColorRes res: Int): Int = itemView.context.getColor(res)
