package app.functions3

/**
 * The name the quantity streams build the amount label under; the same function as [TextFunction]
 * (kind 0 appends the text after the amount formatted in its currency).
 */
typealias LabelFunction = TextFunction
