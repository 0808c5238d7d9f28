/*
 * Sorts each entry of a mixed list into one of three row kinds by its class. Each row's holder is
 * built for its code with its tap listener attached once, then filled with the entry at its
 * position on each bind.
 */
package com.quavenor.signals

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ViewModelAction
import app.withdraw.methods.WithdrawButtonBinder
import signals.LoadingSignalItem
import signals.SignalItem
import signals.SignalItemBinding
import signals.SignalItemClickListener
import signals.SignalTitleBinding
import signals.SignalTitleItem
import signals.SignalTitleViewHolder
import signals.SignalViewHolder

/**
 * The rows of the signals list ([items]): a signal row, bound by the first commit's binder, whose
 * tap goes to [onClick]; a title row, whose tap goes to [onTitleClick]; the loading row.
 */
class SignalsAdapter(private val onClick: ViewModelAction, private val onTitleClick: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new list redraws every row at once with notifyDataSetChanged; there is no diffing, so
     * changes are not animated.
     */
    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Codes 0, 1 and 2 must match the branches of onCreateViewHolder. Any entry that is neither a
     * signal nor a title, such as the loading entry, gets the progress-bar row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SignalItem -> 0
        is SignalTitleItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> SignalItemViewHolder(SignalItemBinding(parent)).also {
            // The listener is given the holder rather than an item, because a holder is reused for
            // other positions.
            it.itemView.setOnClickListener(SignalItemClickListener(onClick, it))
        }
        1 -> SignalTitleViewHolder(SignalTitleBinding(parent)).also { it.itemView.setOnClickListener(onTitleClick) }
        else -> SignalViewHolder(ProgressBar(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while the codes above agree. An entry of no matched kind binds
        // nothing.
        when (val item = items[position]) {
            is SignalItem -> (holder as SignalItemViewHolder).let {
                // The item is stored on the holder before binding, so the holder keeps the item it
                // shows.
                it.item = item
                WithdrawButtonBinder(1, it.binding, it).invoke(item)
            }
            is SignalTitleItem -> (holder as SignalTitleViewHolder).bound = item
            LoadingSignalItem -> Unit
        }
    }

    override fun getItemCount(): Int = items.size
}
