package com.quavenor.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.dialogs.DialogResultListener
import app.listeners.IntListener
import app.trade.ui.ToastHideTask
import app.toast.ToastCallback
import com.quavenor.dto.ToastEntity

/**
 * The trade room's own toasts: messages ([ToastEntity]) wait in [queue] and are shown one at a
 * time in this view, each for its duration. [model] holds the one showing. A toast's listener
 * (a [ToastEntity.Listener], [DialogResultListener], [ToastCallback] or [IntListener]) is told 1
 * when the toast ran its time and 0 when it was dismissed.
 */
class LocalToast(context: Context) : FrameLayout(context) {

    @JvmField
    val model = Model()

    /** The window the toast is shown in when it is shown over other windows; inline toasts leave it closed. */
    @JvmField
    val popup = PopupWindow(context)

    val queue = ArrayDeque<ToastEntity>()

    /** When a toast was last queued, in ms. */
    var lastShownMillis = 0L

    private val messageView = TextView(context)

    private val hideWhenDone = Runnable { hide(true) }

    /** The toast being hidden, until it is dismissed. */
    private var hiding: ToastEntity? = null

    init {
        addView(messageView)
        visibility = View.GONE
    }

    /** Queues a toast of [type] (a [ToastEntity] `*_TYPE`) with [text], shown for [duration] ms. */
    fun enqueue(type: Int, id: Long, text: String?, duration: Long, listener: Any?) {
        queue.add(ToastEntity(type, id, text, duration = duration, listener = listenerOf(listener)))
    }

    fun prepare(type: Int, id: Long, text: String?, duration: Long, listener: Any?) = enqueue(type, id, text, duration, listener)

    fun setup(type: Int, id: Long, text: String?, duration: Long, listener: Any?) = enqueue(type, id, text, duration, listener)

    /** Shows the next queued toast, unless one is showing already. */
    fun show() {
        if (model.entity == null) flush()
    }

    /** Shows the next queued toast now, in place of the one showing. */
    fun flush() {
        val next = queue.removeFirstOrNull() ?: return
        removeCallbacks(hideWhenDone)
        model.entity = next
        messageView.text = next.message
        visibility = View.VISIBLE
        postDelayed(hideWhenDone, next.duration)
    }

    /** Takes the toast showing off the screen before its time; the next one queued follows. */
    fun dismiss() = hide(false)

    /**
     * Hides the toast showing as [ToastHideTask] does (gone, its listener told), then [ToastDismissTask]
     * closes it on a later pass; once dismissed, the next one queued follows.
     */
    private fun hide(ranItsTime: Boolean) {
        removeCallbacks(hideWhenDone)
        val entity = model.entity ?: return
        if (entity === hiding) return
        hiding = entity
        ToastHideTask(this, ranItsTime, object : toast.ToastCallback {
            override fun onDismissed() {
                if (hiding === entity) hiding = null
                // A toast flushed in meanwhile stays.
                if (model.entity !== entity) return
                model.entity = null
                if (queue.isNotEmpty()) flush()
            }
        }).run()
    }

    /** What the toast shows now. */
    class Model {
        @JvmField
        var entity: ToastEntity? = null
    }

    /** A toast as the room's event handler knows it: by its [id]. */
    data class ToastItem(val id: Long)

    companion object {
        /** How long a toast stays when it names no time, in ms. */
        const val DURATION = 4000

        private fun listenerOf(listener: Any?): ToastEntity.Listener? = when (listener) {
            null -> null
            is ToastEntity.Listener -> listener
            is DialogResultListener -> ToastEntity.Listener { listener.onResult(it) }
            is ToastCallback -> ToastEntity.Listener { listener.onToastEvent(it) }
            is IntListener -> ToastEntity.Listener { listener.onValue(it) }
            else -> throw IllegalArgumentException("not a toast listener: ${listener.javaClass.name}")
        }
    }
}
