package app.portfolio.schedule

/** A holder of an animated view: [binding] is the view's binding, whose root the animation moves. */
interface AnimationHolder {
    val binding: androidx.viewbinding.ViewBinding
}
