package com.quavenor.menu

import adapter.AdapterItem
import adapter.AdapterItemData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthManager
import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.fragment.leftmenu.UnreadIndicatorViewModel
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.menu.horizont.LeftMenuViewModel
import com.quavenor.menu.horizont.LeftMenuViewModelFactory
import holder.BaseViewHolder
import io.reactivex.Flowable
import items.MenuItem
import menu.items.MenuItemViewHolder
import menu.items.VerifyNotificationViewHolder
import menu.items.VipPromotionViewHolder
import menulist.MenuUseCase

/**
 * The app's menu screen (the trade room's left menu): the rows of [LeftMenuViewModel], each in its
 * holder; a tap on a row runs the navigation the model posts, from this screen. [IMenuRouter.route]
 * sends it on.
 */
class MenuFragment : IQFragment() {

    lateinit var viewModel: LeftMenuViewModel

    /** The user's header ([MenuViewModel.header]): its name titles the header row ("profile"). */
    lateinit var headerModel: MenuViewModel

    /** The rows shown, as the model last gave them. */
    private val rows = Rows()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, LeftMenuViewModelFactory()).get(LeftMenuViewModel::class.java)
        headerModel = ViewModelProvider(this, HeaderModelFactory).get(MenuViewModel::class.java)
        // The unread chat messages ([UnreadIndicatorViewModel]) are the account's unread count, which the rows' badges
        // show (menu.items.MenuItemViewHolder); the account published again makes the model give its rows again.
        ViewModelProvider(this).get(UnreadIndicatorViewModel::class.java).unreadCount.observe(this) { count ->
            val account = CoreApp.account()
            if (count != null && count != account.unreadCount) CoreApp.setAccount(account.copy(unreadCount = count))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.itemsState.observe(viewLifecycleOwner, Observer { rows.submit(it) })
        headerModel.header.observe(viewLifecycleOwner, Observer { rows.notifyDataSetChanged() })
        handleNavigation(viewModel.navigation)
    }

    /** Makes each row's holder by its view type ([LeftMenuViewModelFactory.ROW], VERIFY, VIP). */
    private inner class Rows : RecyclerView.Adapter<BaseViewHolder<*>>(), AdapterItemData {
        private var shown: List<MenuItem> = emptyList()

        @Suppress("UNCHECKED_CAST")
        override val items: List<AdapterItem> get() = shown as List<AdapterItem>

        fun submit(list: List<MenuItem>) {
            shown = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = shown.size

        override fun getItemViewType(position: Int): Int = shown[position].itemViewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                LeftMenuViewModelFactory.VERIFY ->
                    VerifyNotificationViewHolder(inflater.inflate(R.layout.verify_notification, parent, false), this, viewModel)
                LeftMenuViewModelFactory.VIP ->
                    VipPromotionViewHolder(inflater.inflate(R.layout.vip_promotion, parent, false), this, viewModel)
                else -> MenuItemViewHolder(inflater.inflate(R.layout.menu_item, parent, false), this, viewModel)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            (holder as BaseViewHolder<MenuItem>).bind(shown[position])
            val header = headerModel.header.value
            if (shown[position].id == "profile" && header != null && header.name.isNotBlank()) {
                (holder as MenuItemViewHolder).binding.title.text = header.name
            }
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
            (holder as? AdapterItemData.Bindable)?.observe()
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
            (holder as? AdapterItemData.Bindable)?.unobserve()
        }
    }

    /**
     * Makes the [MenuViewModel] of the header: the signed-in account, with the avatar of the app's stream provider
     * (first-commit PositionsStreamProvider: the user's avatar from the server while signed in) and no
     * rows of its own (the rows are [LeftMenuViewModel]'s).
     */
    private object HeaderModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel(
            AuthManager,
            CoreServices.component().streamProvider(),
            object : MenuUseCase {
                override fun getMenuItems() = Flowable.empty<List<menulist.MenuItem>>()
            }
        ) as T
    }

    companion object {
        @JvmField
        val TAG: String = MenuFragment::class.java.name

        /** Opens the menu over the screen it is shown from. */
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(MenuFragment::class.java, null, TAG)
    }
}
