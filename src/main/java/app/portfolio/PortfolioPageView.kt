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

    fun create(parent: FrameLayout, tag: String, rows: Flowable<List<String>>): View {
        val list = ListView(parent.context)
        val adapter = ArrayAdapter<String>(parent.context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var subscription: Disposable? = null

            override fun onViewAttachedToWindow(v: View) {
                subscription = rows.observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
                    adapter.clear()
                    adapter.addAll(items)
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
