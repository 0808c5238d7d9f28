package app.menuevents

/** Asks the left menu's list to scroll so that the row at [position] shows. */
data class ScrollToItem(val position: Int)
