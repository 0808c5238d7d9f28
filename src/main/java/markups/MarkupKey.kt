package markups

/** The key of one asset's markups in a markups map, under the name the markups cache uses: [app.markup.MarkupKey]. */
typealias MarkupKey = app.markup.MarkupKey
