package app.navigation

/** The flow-hosting fragment of navigation, under the name these callers import. */
typealias BaseNavigatorFragment = navigation.BaseNavigatorFragment
