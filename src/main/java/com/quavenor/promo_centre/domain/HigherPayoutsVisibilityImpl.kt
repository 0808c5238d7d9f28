/*
 * Shows the higher-payouts block while the repository's latest promo-code list is non-empty and
 * hide has not been called. visibleProcessor starts at true, and hide pushes false, which nothing
 * here resets. switchMap applies the latest flag to each new promo list. visibilityStream builds
 * the same pipeline again on every read.
 */
package com.quavenor.promo_centre.domain

import androidx.lifecycle.LiveData
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.toLiveData
import features.FeaturesProvider
import io.reactivex.Flowable
import promo.PromoRepository

internal class HigherPayoutsVisibilityImpl(
    val features: FeaturesProvider,
    val repository: PromoRepository
) : HigherPayoutsVisibility {

    private val visibleProcessor: IQBehaviorProcessor<Boolean> = IQBehaviorProcessor.create(true)

    override val visible: LiveData<Boolean> = repository.promoCodes
        .switchMap { promos -> visibleProcessor.map { it && promos.isNotEmpty() } }
        .toLiveData()

    /** The same visibility as [visible], as a stream. */
    val visibilityStream: Flowable<Boolean>
        get() = repository.promoCodes.switchMap { promos -> visibleProcessor.map { it && promos.isNotEmpty() } }

    override fun hide() {
        visibleProcessor.onNext(false)
    }
}
