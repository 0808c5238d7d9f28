package app.holders

/** The app's component holder, under the name the instrument callbacks use. */
typealias ComponentHolder = components.ComponentHolder
