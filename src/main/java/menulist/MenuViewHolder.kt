package menulist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quavenor.menu.MenuAdapter

/**
 * A holder of one menu row, with its view binding made by [inflater] under [parent]. [adapter] is
 * the adapter that holds the rows, when the holder needs it.
 */
abstract class MenuViewHolder<B : ViewBinding> private constructor(
    val binding: B,
    val adapter: MenuAdapter?
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
        parent: ViewGroup,
        adapter: MenuAdapter?
    ) : this(inflater(LayoutInflater.from(parent.context), parent, false), adapter)

    /** Shows [item] in [binding]. */
    abstract fun bind(binding: B, item: Any)

    fun bind(item: Any) = bind(binding, item)
}
