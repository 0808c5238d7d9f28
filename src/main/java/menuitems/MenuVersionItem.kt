package menuitems

/** The settings menu's last row: the app's version as text. */
data class MenuVersionItem(val version: String)
