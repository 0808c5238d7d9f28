package leftmenu

/** The left menu's routes, as its component hands them to the menu's view model. */
interface LeftMenuNavigations
