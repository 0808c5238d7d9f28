package app.scroll

/** A list that can be scrolled to show the item at [scrollTo]'s position. */
interface ScrollTarget {
    fun scrollTo(position: Int)
}
