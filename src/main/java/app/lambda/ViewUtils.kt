package app.lambda

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Small helpers for views: visibility, inflating, measuring, colours and texts. */
object ViewUtils {
    private const val FADE_MS = 200L

    @JvmStatic fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view when [visible], otherwise takes it out of the layout. */
    @JvmStatic fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Fades the view in or out, ending visible or gone. */
    @JvmStatic fun animateVisibility(view: View, visible: Boolean) {
        view.animate().cancel()
        if (visible) {
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_MS).start()
        } else if (view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    /** True when the view is there and shown. */
    @JvmStatic fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

    /** True when the view is there and not shown yet. */
    @JvmStatic fun canShow(view: View?): Boolean = view != null && view.visibility != View.VISIBLE

    @JvmStatic fun layoutInflater(parent: View): LayoutInflater = LayoutInflater.from(parent.context)
    @JvmStatic fun getLayoutInflater(parent: View): LayoutInflater = LayoutInflater.from(parent.context)
    @JvmStatic fun inflater(parent: View): LayoutInflater = LayoutInflater.from(parent.context)

    /** Takes the view out of its parent, if it has one. */
    @JvmStatic fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Measures the view: a null size lets it take what it wants, a given size fixes it in that
     * dimension.
     */
    @JvmStatic fun measure(view: View, width: Int?, height: Int?) {
        fun spec(size: Int?) =
            if (size == null) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        view.measure(spec(width), spec(height))
    }

    /** Scrolls the view sideways to [position], the horizontal offset shared with its list. */
    @JvmStatic fun applyPosition(position: Int, view: View) {
        view.scrollTo(position, view.scrollY)
    }

    @JvmStatic fun setWidth(width: Int, view: View) {
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            params.width = width
            view.layoutParams = params
        }
    }

    @JvmStatic fun setPaddingEnd(paddingEnd: Int, view: View) {
        view.setPaddingRelative(view.paddingStart, view.paddingTop, paddingEnd, view.paddingBottom)
    }

    @JvmStatic fun getString(stringRes: Int, view: View): String = view.context.getString(stringRes)
    @JvmStatic fun getString(stringRes: Int, context: Context): String = context.getString(stringRes)
    @JvmStatic fun getColor(colorRes: Int, context: Context): Int = context.getColor(colorRes)
    @JvmStatic fun getColor(colorRes: Int, view: View): Int = view.context.getColor(colorRes)
    @JvmStatic fun color(colorRes: Int, view: View): Int = view.context.getColor(colorRes)

    @JvmStatic fun setTextColor(colorRes: Int, view: TextView) {
        view.setTextColor(view.context.getColor(colorRes))
    }

    @JvmStatic fun setTextColorRes(colorRes: Int, view: TextView) = setTextColor(colorRes, view)

    /** Shows the text, or hides the view when the text is null or empty. */
    @JvmStatic fun setTextOrGone(view: TextView, text: CharSequence?) {
        view.text = text
        setVisible(view, !text.isNullOrEmpty())
    }

    @JvmStatic fun setOnClickListener(views: Array<View>, listener: View.OnClickListener?) {
        for (view in views) view.setOnClickListener(listener)
    }

    /** Makes each view dim a little while pressed. */
    @JvmStatic fun applyPressEffect(view: View) {
        view.setOnTouchListener(PressDimmer)
    }

    /** The view's bounds in its window. */
    @JvmStatic fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** The view's bounds on the screen. */
    @JvmStatic fun boundsOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    private object PressDimmer : View.OnTouchListener {
        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            return false
        }
    }
}
