package promocentre

/** What the promo centre's app component hands out to the promo centre screens. */
interface PromoCentreAppApi {
    /** The promo centre's repository: one for the app. */
    fun promoCentreRepository(): PromoCentreRepository

    /** The user's promocodes and offers as the promo centre's higher-payouts parts read them: one for the app. */
    fun promoRepository(): promo.PromoRepository
}
