package app.portfolio.deals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates view holders for the closed deals lists.
 */
interface ViewHolderFactory<T : RecyclerView.ViewHolder> {
    /**
     * parent may be null. Implementations inflate without attaching, because RecyclerView attaches
     * holders itself.
     */
    fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder
}
