package promocentre

/** What the promo centre's app component hands out to the promo centre screens; its users read none of it yet. */
interface PromoCentreAppApi
