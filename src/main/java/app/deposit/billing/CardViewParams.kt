package app.deposit.billing

import deposit.constructor.property.PayPropertyBoolean

data class CardViewParams(
    val shouldShowFields: Boolean,
    val shouldHideCardHolder: Boolean,
    val booleanProperties: List<PayPropertyBoolean>,
)
