package com.quavenor.security.activesessions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.security.binding.ItemSessionCurrentBinding
import app.security.sessions.SessionCurrentItem
import app.security.sessions.SessionItem
import app.security.sessions.SessionViewHolder
import app.security.sessions.SessionsCallbackHolder
import app.security.sessions.TerminateSessionClickListener
import com.quavenor.R

/**
 * The adapter of the active sessions list; its rows call back through [callback]: this device's
 * session ([SessionViewHolder], row kind 4) and the others ([SessionRowHolder]).
 */
class ActiveSessionsAdapter(val callback: ActiveSessionsFragment.Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any?> = emptyList()

    /** Shows [items] in place of the rows shown before. */
    fun submit(items: List<Any?>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is SessionCurrentItem) 4 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 4) SessionViewHolder(callback, parent, this)
        else SessionRowHolder(callback, ItemSessionCurrentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SessionViewHolder) holder.bind(item as SessionCurrentItem) else (holder as SessionRowHolder).bind(item as SessionItem)
    }

    /** The row of a session other than this device's; its terminate control asks whether to end it. */
    class SessionRowHolder(override val callback: ActiveSessionsFragment.Callback, private val binding: ItemSessionCurrentBinding) :
        RecyclerView.ViewHolder(binding.root), SessionsCallbackHolder {

        fun bind(item: SessionItem) {
            binding.icon.setImageResource(item.icon)
            binding.platform.text = item.platform
            binding.device.text = item.device
            binding.ip.text = item.ip
            binding.terminateAll.setText(R.string.session_terminate)
            binding.terminateAll.tag = item.itemId
            binding.terminateAll.setOnClickListener(TerminateSessionClickListener(this, item))
        }
    }
}
