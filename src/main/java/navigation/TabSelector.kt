package navigation

/** Selects a tab of the main screen; handed out by the parent component. */
class TabSelector
