package app.functions8

/**
 * The mapping chosen by its case under the name the asset pricing uses:
 * [app.actions2.MixedMappingFunction] (its case 2 gives, for a currency, the deal limit of the
 * asset in that currency with the currency).
 */
typealias ActionFunction = app.actions2.MixedMappingFunction
