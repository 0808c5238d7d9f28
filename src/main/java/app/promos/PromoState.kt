package app.promos

/** The time state a promo's mapper makes of each tick: [promo.PromoTimeState] under this name. */
typealias PromoState = promo.PromoTimeState
