package holders

/** The app's component holder, under the name the binary option update uses. */
typealias ComponentHolder = components.ComponentHolder
