package app.lambda

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Helpers for texts and their drawables. */
object ViewTextUtils {
    @JvmStatic fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Puts the drawable of resource [drawableRes] at the start of the text, as [setCompoundDrawable] does. */
    @JvmStatic fun setCompoundDrawable(view: TextView, drawableRes: Int) {
        setCompoundDrawable(view, androidx.core.content.ContextCompat.getDrawable(view.context, drawableRes))
    }

    /** Puts [drawable] at the start of the text, keeping the other compound drawables. */
    @JvmStatic fun setCompoundDrawable(view: TextView, drawable: Drawable?) {
        val current = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
    }

    /** The same as [setDrawableStart]; 0 removes the drawable. */
    @JvmStatic fun setDrawable(view: TextView, drawableRes: Int) = setDrawableStart(view, drawableRes)

    /** Puts the drawable [drawableRes] at the start of the text (0 removes it). */
    @JvmStatic fun setDrawableStart(view: TextView, drawableRes: Int) {
        setCompoundDrawable(view, if (drawableRes == 0) null else view.context.getDrawable(drawableRes))
    }
}
