package app.portfolio

import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * The list view of a portfolio page: one text row per item of [rows], kept up to date while the
 * view is attached to a window.
 */
object PortfolioPageView {

    fun create(parent: FrameLayout, tag: String, rows: Flowable<List<String>>): View =
        create(parent, tag, rows, { it }, null)

    /**
     * The list of [items], one row each with its [label]; a click on a row hands its item to
     * [onClick] (rows are not clickable without it).
     */
    fun <T> create(parent: FrameLayout, tag: String, items: Flowable<List<T>>, label: (T) -> String, onClick: ((T) -> Unit)?): View =
        create(parent, tag, items, label, onClick, null)

    /** As above; a long press on a row hands its item to [onLongClick], which tells whether it took it. */
    fun <T> create(parent: FrameLayout, tag: String, items: Flowable<List<T>>, label: (T) -> String, onClick: ((T) -> Unit)?, onLongClick: ((T) -> Boolean)?): View {
        val list = ListView(parent.context)
        val adapter = ArrayAdapter<String>(parent.context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        var shown: List<T> = emptyList()
        if (onClick != null) list.setOnItemClickListener { _, _, index, _ -> shown.getOrNull(index)?.let(onClick) }
        if (onLongClick != null) list.setOnItemLongClickListener { _, _, index, _ -> shown.getOrNull(index)?.let(onLongClick) == true }
        list.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var subscription: Disposable? = null

            override fun onViewAttachedToWindow(v: View) {
                subscription = items.observeOn(AndroidSchedulers.mainThread()).subscribe({ current ->
                    shown = current
                    adapter.clear()
                    adapter.addAll(current.map(label))
                }, { Logger2.warn(tag, "Unable to show the portfolio page", it) })
            }

            override fun onViewDetachedFromWindow(v: View) {
                subscription?.dispose()
                subscription = null
            }
        })
        return list
    }
}
