/*
 * Builds the alerts screen in code: onCreateView makes a RecyclerView with a vertical linear
 * layout over the adapter, and the view model comes lazily from a ViewModelProvider scoped to this
 * fragment, so it is made on first use.
 */
package com.quavenor.alerts.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.fragment.IQFragment

/** The list of the user's price alerts: [listView] shows [adapter]'s rows, [viewModel] keeps the list's state. */
class AlertsListFragment : IQFragment() {

    val viewModel: AlertsListViewModel by lazy { ViewModelProvider(this).get(AlertsListViewModel::class.java) }

    /**
     * Made once per fragment, so its items outlive each new view.
     */
    val adapter = AlertsAdapter(this)

    lateinit var listView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = RecyclerView(inflater.context)
        listView.layoutManager = LinearLayoutManager(inflater.context)
        listView.adapter = adapter
        return listView
    }
}
