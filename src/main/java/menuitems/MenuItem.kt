package menuitems

import com.quavenor.menu.MenuItemType

/** A row of the settings menu: its icon and title (drawable and string resources) and what it opens. */
data class MenuItem(val icon: Int, val title: Int, val type: MenuItemType)
