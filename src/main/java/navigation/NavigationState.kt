package navigation

/** The navigation state the parent component hands out. */
class NavigationState
