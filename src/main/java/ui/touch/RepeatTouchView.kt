package ui.touch

import android.view.MotionEvent
import android.view.View

/**
 * Clicks call the callback once; a long click starts repeating it every 150 ms until the finger
 * lifts.
 */
class RepeatTouchView(val view: View) {
    var isPressing = false

    var callback: RepeatCallback? = null

    init {
        val touchHandler = TouchHandler()
        view.setOnClickListener(touchHandler)
        view.setOnLongClickListener(touchHandler)
        view.setOnTouchListener(touchHandler)
    }

    // Repeats the callback every 150 ms while the view is held after a long click
    inner class TouchHandler : View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, Runnable {
        override fun onClick(v: View) {
            callback?.onRepeat(view)
        }

        override fun onLongClick(v: View): Boolean {
            isPressing = true
            MainHandler.mainHandler.postDelayed(this, 150)
            return true
        }

        override fun run() {
            // The runnable reposts itself only while isPressing is true, so clearing the flag ends
            // the loop.
            if (isPressing) {
                callback?.onRepeat(view)
                MainHandler.mainHandler.postDelayed(this, 150)
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Lifting the finger or a cancelled gesture clears the flag and drops any pending
                // run, so no further callback fires.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isPressing) {
                    isPressing = false
                    MainHandler.mainHandler.removeCallbacks(this)
                }
            }
            // Returning false lets the view's own touch handling run, which is what detects the
            // click and long click.
            return false
        }
    }

    fun interface RepeatCallback {
        fun onRepeat(view: View)
    }
}
