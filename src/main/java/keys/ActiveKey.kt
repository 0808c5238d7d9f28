package keys

/** The key of the markups of one active (asset), by its [activeId]. */
data class ActiveKey(val activeId: Int)
