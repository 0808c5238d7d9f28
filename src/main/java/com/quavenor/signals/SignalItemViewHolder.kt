package com.quavenor.signals

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import signals.SignalItem
import signals.SignalItemBinding

/**
 * A row of the signal list: the item it shows, the strength dots (their level is the signal's
 * level) and the colours of bull and bear signals.
 */
class SignalItemViewHolder internal constructor(
    internal val binding: SignalItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** The item bound last. */
    internal lateinit var item: SignalItem

    val bullColor: Int = ContextCompat.getColor(binding.root.context, R.color.green)

    val bearColor: Int = ContextCompat.getColor(binding.root.context, R.color.red)

    val dotsDrawable = ShapeDrawable(OvalShape())
}
