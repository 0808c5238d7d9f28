package com.quavenor.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A screen's title bar: an icon at the start (usually back) and the title. Clicks on the icon go
 * to the listener set with [setOnIconClickListener].
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val icon = ImageView(context)
    val title = TextView(context)

    init {
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnIconClickListener(listener: View.OnClickListener?) {
        icon.setOnClickListener(listener)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }
}
