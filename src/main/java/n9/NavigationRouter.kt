package n9

/** The link opener under the name these callers import. */
typealias NavigationRouter = app.links.NavigationRouter
