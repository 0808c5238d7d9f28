package trading.amount

/** Where the amount field leads: back, or to the limits of the amount. */
internal interface AmountNavigation : GoBackNavigation, OpenLimitsNavigation
