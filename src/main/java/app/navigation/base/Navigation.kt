package app.navigation.base

/** The app's navigation holder, as [navigation.LiveDataHolder]. */
typealias LiveDataHolder<T> = navigation.LiveDataHolder<T>

/** The app's navigation marker, as [navigation.Marker]. */
typealias Marker = navigation.Marker

/** A source of navigation actions, as [navigation.NavigationActionsSource]. */
typealias NavigationActionsSource = navigation.NavigationActionsSource
