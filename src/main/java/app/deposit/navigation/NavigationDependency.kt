package app.deposit.navigation

/** The navigation that a feature opens the app's other screens through. */
interface NavigationDependency
