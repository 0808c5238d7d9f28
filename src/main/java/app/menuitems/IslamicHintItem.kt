package app.menuitems

import items.MenuItem

/** The left menu's row that suggests the islamic (swap-free) account; the user can close it. */
class IslamicHintItem(
    id: String,
    order: Int,
    tag: String,
    icon: Int,
    displayName: Int,
    viewType: Int
) : MenuItem(id, order, tag, icon, displayName, viewType)
