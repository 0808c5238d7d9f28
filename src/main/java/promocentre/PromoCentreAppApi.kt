package promocentre

/** What the promo centre's app component hands out to the promo centre screens. */
interface PromoCentreAppApi {
    /** The promo centre's repository: one for the app. */
    fun promoCentreRepository(): PromoCentreRepository
}
