/*
 * Holds two PlaceholderLazyString values, header and footer, each built from its own string
 * resource.
 */
package app.lambdas

class PlaceholderTexts {
    val headerText: PlaceholderLazyString = PlaceholderLazyString(2132085269)
    val footerText: PlaceholderLazyString = PlaceholderLazyString(2132083622)
}
