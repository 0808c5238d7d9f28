package navigation

/** Switches the main screen's tabs; handed out by the parent component. */
class TabNavigator
