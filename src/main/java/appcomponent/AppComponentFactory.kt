package appcomponent

/** The app's component factory under this package's name: [v3.AppComponentFactory]. */
typealias AppComponentFactory = v3.AppComponentFactory
