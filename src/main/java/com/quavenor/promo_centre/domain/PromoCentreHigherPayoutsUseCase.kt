package com.quavenor.promo_centre.domain

import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import promo.PromoTimeState

/** The countdown of the current higher payouts promo; empty while there is none. */
interface PromoCentreHigherPayoutsUseCase {
    val state: Flowable<Optional<PromoTimeState>>
}
