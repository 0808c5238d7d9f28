package app.actions2

/**
 * The action that opens a deep link from the promo screen: [MixedMappingFunction] case 0, with
 * the screen's [NavigationActions] and the link's Uri.
 */
typealias TargetFunction = MixedMappingFunction
