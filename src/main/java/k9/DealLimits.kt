package k9

/** The deal limits worked out from a balance's currency, under the name the fx confirmation uses. */
typealias DealLimits = deals.DealLimits
