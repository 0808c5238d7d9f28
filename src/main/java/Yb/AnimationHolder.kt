package Yb

import androidx.viewbinding.ViewBinding

/** A screen part whose root view an animation moves; the animation's callbacks reach its [binding]. */
interface AnimationHolder {
    val binding: ViewBinding
}
