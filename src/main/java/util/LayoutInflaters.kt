package util

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of this group's context, for views to be laid out in it. */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
