package com.quavenor.earningscalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions2.PromoUpdateAction
import app.deposit.EarningsAdapterData
import app.deposit.EarningsCalendarItem
import app.deposit.EarningsCalendarTitle
import app.deposit.EarningsItem
import app.deposit.LoadingViewState
import com.quavenor.core.microservices.earningscalendar.response.EarningCalendarEvent
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The earnings calendar screen. Its argument [ARG_BY_CURRENT_ACTIVE] is true when the calendar
 * opens on the asset that is active now.
 *
 * A plain list (no first-commit layout exists): the events [EarningsCalendarViewModel] publishes,
 * under their days' titles (PromoUpdateAction kind 1), a text row each with the event's asset.
 */
class EarningsCalendarFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this)[EarningsCalendarViewModel::class.java]
        val rows = Rows()
        (view as RecyclerView).adapter = rows
        model.listState.observe(viewLifecycleOwner, Observer { list ->
            val state = EarningsCalendarViewModel.EarningsState(list?.items.orEmpty().filterIsInstance<EarningCalendarEvent>())
            rows.items = ((PromoUpdateAction(model, state).invoke(list?.instruments ?: emptyList<Any>()) as Pair<*, *>).first as EarningsAdapterData).items
        })
    }

    /** The list's rows: a day's title, or an event's asset. */
    class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<EarningsItem> = listOf(LoadingViewState.LOADING)
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = when (val item = items[position]) {
                is EarningsCalendarTitle -> item.title
                is EarningsCalendarItem -> item.assetDisplayData?.asset?.name
                else -> null
            }
        }
    }

    companion object {
        const val TAG = "EarningsCalendarFragment"
        const val ARG_BY_CURRENT_ACTIVE = "ARG_BY_CURRENT_ACTIVE"
    }
}
