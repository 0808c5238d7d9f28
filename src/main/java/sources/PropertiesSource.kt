package sources

/** The graph that the deposit form's field factory is taken from, under the name its users give it. */
typealias PropertiesSource = properties.PropertiesSource
