package links

/** The configuration of the app's links. */
object LinksConfig
