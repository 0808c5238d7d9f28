package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layout] with this group's context, sized for this group and not attached to it. */
fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/** The inflater of this view's context. */
fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
