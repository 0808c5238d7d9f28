/*
 * Loads the current tab's instrument, turns each of its expirations into a labelled row and draws
 * one text view per row in a vertical list. A tap hands the row's position to ExpirationSelector,
 * which reads the row from the adapter. The lookup lives only as long as the view.
 */
package com.quavenor.fragment.rightpanel.binary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks2.ExpirationSelector
import app.expirations.ExpirationItem
import app.expiry.ExpiryFormatter
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import expirations.ExpirationChooser
import io.reactivex.disposables.Disposable

/**
 * The dialog in which the expiration of a binary option deal is chosen: one row per expiration
 * that the current tab's instrument offers; a row picked goes to [ExpirationSelector], which sets
 * it on the tab's instrument and closes the dialog.
 */
class BinaryExpirationDialog : Fragment(), ExpirationChooser {

    override val adapter = Rows()

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current tab or no asset, nothing is loaded and the list stays empty.
        val tab = TabHelper.getInstance().getCurrentTab() ?: return
        val asset = tab.asset ?: return
        // The rows are drawn on the main thread; a failed lookup closes the dialog.
        loading = InstrumentManager.instance.findInstrument(tab.instrumentId, tab.instrumentType)
            .observeOn(RxSchedulers.main)
            .subscribe({ instrument ->
                adapter.items = instrument.expirations.orEmpty().map {
                    // The label is the expiration's time formatted for the asset; a row is
                    // selected when its expiration equals the one the instrument trades now.
                    ExpirationItem(ExpiryFormatter.instance().format(asset, it.time), it == instrument.expiration, it)
                }
                // The cast holds because onCreateView always returns a LinearLayout.
                showRows(view as LinearLayout)
            }, { dismiss() })
    }

    private fun showRows(list: LinearLayout) {
        // Old rows are cleared first so that a later result does not add a second set.
        list.removeAllViews()
        val listener = ExpirationSelector(this, 0)
        adapter.items.forEachIndexed { position, item ->
            list.addView(TextView(list.context).apply {
                text = item.label
                isSelected = item.isSelected
                // The position indexes adapter.items, which the rows follow in the same order.
                setOnClickListener { listener.selectExpiration(position) }
            })
        }
    }

    override fun dismiss() {
        // Guarded because parentFragmentManager throws once the fragment is no longer added.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // Stops a lookup still running so its result never reaches a destroyed view.
        loading?.dispose()
        super.onDestroyView()
    }

    /** The rows shown, in the instrument's order. */
    class Rows : ExpirationChooser.Items {
        override var items: List<ExpirationItem> = emptyList()
    }

    companion object {
        const val TAG = "BinaryExpirationDialog"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(BinaryExpirationDialog::class.java, null, TAG)
    }
}
