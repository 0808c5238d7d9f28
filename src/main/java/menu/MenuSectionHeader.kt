package menu

/** A menu section's header under this package's name: menuitems.MenuSectionHeader. */
typealias MenuSectionHeader = menuitems.MenuSectionHeader
