package com.quavenor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.trade.ui.TabTask
import com.squareup.picasso.Callback

/**
 * One asset tab of the trade room's tab row: the asset's icon and name. Its id is the tab's
 * spinner id; [TabTask] (type 0) refreshes it from that TabHelper tab. A refresh that could not be
 * done (view detached, tab or asset missing, icon failed) leaves [pendingUpdate] set, and it is
 * run again when the view is next attached.
 */
class TabAssetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The tab's views: the [icon] and [title] inside the [content]. */
    class Binding(@JvmField val content: LinearLayout, @JvmField val icon: ImageView, @JvmField val title: TextView)

    /** How the tab is shown: the chosen tab of the row is [SELECTED]. */
    enum class State { DEFAULT, SELECTED }

    @JvmField
    val binding: Binding

    /** Whether the view is attached to a window. */
    @JvmField
    var attached = false

    /** A refresh is still to be done. */
    @JvmField
    var pendingUpdate = false

    /** The tab's asset is still being loaded; the content is dimmed meanwhile. */
    @JvmField
    var loading = false

    @JvmField
    var state = State.DEFAULT

    /** Told when the icon has loaded; a failed icon leaves the refresh pending. */
    @JvmField
    val imageCallback: Callback = object : Callback {
        override fun onSuccess() {}

        override fun onError(e: Exception) {
            pendingUpdate = true
        }
    }

    init {
        val icon = ImageView(context)
        val title = TextView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(icon)
            addView(title)
        }
        addView(content)
        binding = Binding(content, icon, title)
    }

    /** Shows the tab as [state]: marks it selected or not, and dims the content while [loading]. */
    fun applyState(state: State) {
        this.state = state
        isSelected = state == State.SELECTED
        binding.content.alpha = if (loading) 0.5f else 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        if (pendingUpdate) {
            pendingUpdate = false
            post(TabTask(this, 0))
        }
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }
}
