package uikit

import android.widget.TextView
import app.lambda.ViewTextUtils

/** Puts the drawable [drawableRes] at the start of the text; 0 removes it. */
fun TextView.setDrawableStart(drawableRes: Int) = ViewTextUtils.setDrawableStart(this, drawableRes)
