/*
 * Shows the notification settings as a RecyclerView list fed by the view model's settings
 * LiveData. The private adapter draws each NotificationSettingItem with NotificationItemBinding
 * and any other entry as a thin divider view. A tap on a row goes to open, which shows
 * NotificationsFragment through IDialogRouter for push and e-mail only. Every switch change goes
 * to the view model's onCallsSwitch. viewModel is set only in onViewCreated, so the list and its
 * callbacks exist only after the view is created.
 */
package com.quavenor.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.notifications.pushemail.NotificationsFragment
import databinding.NotificationItemBinding
import notificationitems.NotificationSettingItem

/**
 * The notification settings, opened from the menu: the rows of [viewModel] ([NotificationSettingItem], a line between
 * groups). Push and e-mail open their settings ([NotificationsFragment]), the calls row's switch sends the user's
 * choice; privacy has no screen in this build and stays plain.
 */
class NotificationSettingsFragment : IQFragment() {

    /**
     * Assigned in onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NotificationSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[NotificationSettingsViewModel::class.java]
        // Every row's switch reports to onCallsSwitch, whatever the row's type, so only rows meant
        // for calls should have hasSwitch set.
        val rows = Rows(::open, viewModel::onCallsSwitch)
        (view as RecyclerView).adapter = rows
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null list
        // is shown as an empty one.
        viewModel.settings.observe(viewLifecycleOwner) { rows.submit(it.orEmpty()) }
    }

    private fun open(item: NotificationSettingItem) {
        // CALLS and PRIVACY rows return here, so tapping them opens nothing.
        if (item.type != Type.PUSH && item.type != Type.EMAIL) return
        val room = activity as? LanteRelActivity
        // The container id is passed only when the host activity is a LanteRelActivity; otherwise
        // null goes to show.
        IDialogRouter.getInstance().show(this, NavigatorEntry.from(NotificationsFragment::class.java), room?.let { LanteRelActivity.CONTAINER_ID })
    }

    /** A setting's row (title, description, switch) or the divider line. */
    private class Rows(val onClick: (NotificationSettingItem) -> Unit, val onSwitch: (Boolean) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var shown: List<Any?> = emptyList()

        fun submit(list: List<Any?>) {
            shown = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = shown.size

        /**
         * Type 1 is a setting row and type 0 is the divider; onCreateViewHolder picks the view
         * from this value.
         */
        override fun getItemViewType(position: Int): Int = if (shown[position] is NotificationSettingItem) 1 else 0

        /**
         * A divider is a bare View with a minimum height of 1 pixel, with no binding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            if (viewType == 1) NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            else View(parent.context).apply { minimumHeight = 1 }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Divider positions bind nothing.
            val item = shown[position] as? NotificationSettingItem ?: return
            with(NotificationItemBinding.bind(holder.itemView)) {
                title.setText(item.title)
                // A description of 0 means there is no string resource, so the subtitle is hidden
                // and setText is skipped.
                subtitle.visibility = if (item.description != 0) View.VISIBLE else View.GONE
                if (item.description != 0) subtitle.setText(item.description)
                toggle.visibility = if (item.hasSwitch) View.VISIBLE else View.GONE
                // The listener is cleared before isChecked is set, so restoring the state of a
                // recycled row does not call onSwitch; it is attached again afterwards.
                toggle.setOnCheckedChangeListener(null)
                toggle.isChecked = item.isChecked
                toggle.setOnCheckedChangeListener { _, checked -> onSwitch(checked) }
                root.setOnClickListener { onClick(item) }
            }
        }
    }
}
