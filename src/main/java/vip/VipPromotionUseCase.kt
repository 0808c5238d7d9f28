package vip

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** The VIP promotion that the menu offers. */
interface VipPromotionUseCase {
    /** Whether the promotion is on, again on each change. */
    fun observeEnabled(): Flowable<Boolean>

    /** The promotion's promo code, empty while there is none; again on each change. */
    fun observePromotion(): Flowable<Optional<String>>
}
