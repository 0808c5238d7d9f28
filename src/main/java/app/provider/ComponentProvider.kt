package app.provider

/** What holds the app's component, under the name the trading callbacks cast to: [app.component.ComponentHolder]. */
typealias ComponentProvider = app.component.ComponentHolder
