package menuitems

/** The heading (a string resource) above a group of the settings menu's rows. */
data class MenuSectionHeader(val title: Int)
