package routes

/** Where a position's details open: the details panel over the screen ([navigation.DetailsTarget]). */
object DetailsTarget {
    val navigator: navigation.DetailsTarget
        get() = navigation.DetailsTarget
}
