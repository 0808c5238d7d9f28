package styles

/** The margin amount styles (marginstyle) under the names their users here import. */
typealias MarginFormatStyle = marginstyle.MarginFormatStyle

typealias MarginForexStyle = marginstyle.MarginForexStyle

typealias MarginCfdStyle = marginstyle.MarginCfdStyle

typealias DefaultMarginStyle = marginstyle.DefaultMarginStyle
