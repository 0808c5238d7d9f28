/*
 * Lists the user's push and e-mail subscription groups from the view model's items LiveData, under
 * their category titles. The adapter picks a holder by each item's layout resource.
 * item_notification gets a NotificationItemViewHolder, which receives the adapter and the click
 * callback. Any other layout gets a plain TextView. Binding fills NotificationItem rows through
 * their holder and TitleNotificationItem rows with their title, and leaves everything else blank.
 */
package com.quavenor.notifications.pushemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.NotificationItem
import app.listeners.NotificationItemViewHolder
import app.listeners.NotificationsListItem
import app.listeners.TitleNotificationItem
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import databinding.NotificationItemBinding
import recycler.AdapterItem
import recycler.AdapterItemData

/**
 * The notification settings, opened from the menu: the rows of [viewModel], a switch per group of the user's
 * subscriptions ([NotificationItemViewHolder]), under their category titles.
 */
class NotificationsFragment : IQFragment() {

    /**
     * Assigned in onViewCreated, so it is unusable before the view exists.
     */
    lateinit var viewModel: NotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        // The callback receives the tapped group together with the switch's new state.
        val rows = Rows(viewModel::onItemClick)
        (view as RecyclerView).adapter = rows
        // A null list is shown as empty; each update redraws the whole list.
        viewModel.items.observe(viewLifecycleOwner) { rows.submit(it.orEmpty()) }
    }

    /** A group's row with its switch, a category's title, or the empty row that ends the list. */
    private class Rows(val onItemClick: (NotificationItem, Boolean) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemData {
        private var shown: List<NotificationsListItem> = emptyList()

        /** The rows read none of the list's items. */
        override val items: List<AdapterItem> = emptyList()

        fun submit(list: List<NotificationsListItem>) {
            shown = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = shown.size

        /**
         * The view type is the item's layout resource id, which onCreateViewHolder compares with
         * R.layout.item_notification.
         */
        override fun getItemViewType(position: Int): Int = shown[position].layoutRes

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == R.layout.item_notification) {
                // The holder is given this adapter, as its AdapterItemData, together with the
                // click callback.
                NotificationItemViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, this, onItemClick)
            } else {
                // Every layout other than item_notification gets an unstyled TextView, which title
                // rows fill and other rows leave empty.
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Items that are neither kind, such as the closing empty row, bind nothing.
            when (val item = shown[position]) {
                is NotificationItem -> (holder as NotificationItemViewHolder).bind(item)
                is TitleNotificationItem -> (holder.itemView as TextView).text = item.title
            }
        }
    }
}
