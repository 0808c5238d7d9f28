package uikit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layout] for a child of this group, not yet attached to it. */
fun ViewGroup.inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)
