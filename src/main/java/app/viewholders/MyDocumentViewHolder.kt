package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.menuitems.MenuItemList
import com.quavenor.islamic.data.IslamicAccountRepository
import io.reactivex.disposables.Disposable
import items.MenuItem

/**
 * A row of the left menu: it shows one [MenuItem] and hands a click on it to [viewModel]. The
 * islamic account hint row also closes itself through [viewModel].
 */
class MyDocumentViewHolder(view: View, val viewModel: Model) : RecyclerView.ViewHolder(view) {

    /** The item shown in the row; null until one is bound. */
    var item: MenuItem? = null

    /** The item shown in the row (not the row's view); null until one is bound. */
    fun itemView(): MenuItem? = item

    /** What the menu's rows work with. */
    interface Model {
        /** Keeps which islamic account prompts the user has closed. */
        val islamicAccountRepository: IslamicAccountRepository

        /** The rows the menu shows. */
        val menuItems: MenuItemList

        /** Keeps [disposable] until the model is cleared. */
        fun add(disposable: Disposable)

        fun onItemClick(item: MenuItem)
    }
}
