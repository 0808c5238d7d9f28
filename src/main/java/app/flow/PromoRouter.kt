package app.flow

import io.reactivex.Flowable

/** The user-side part that the marginal feature and the auth live streams are built on. */
interface PromoRouter {
    /** Whether the user's feature is on, again on each change. */
    fun isEnabled(): Flowable<Boolean>
}
