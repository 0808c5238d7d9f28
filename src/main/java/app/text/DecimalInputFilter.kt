package app.text

/** The decimal number input filter, under the name this package's users give it. */
typealias DecimalInputFilter = filter.DecimalInputFilter
