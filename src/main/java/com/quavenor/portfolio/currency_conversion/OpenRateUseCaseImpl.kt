/*
 * Maps each emitted position to its formatted open quote and exposes the result as LiveData,
 * logging stream errors.
 */
package com.quavenor.portfolio.currency_conversion

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavenor.core.rx.toLiveData
import com.quavenor.portfolio.position.Position
import domain.OpenRateUseCase
import domain.PositionRepository
import util.tagName

class OpenRateUseCaseImpl(
        positionRepository: PositionRepository
) : OpenRateUseCase {
    /**
     * Built once in the constructor; every getOpenRate call returns this same LiveData instance.
     */
    private val openRate = positionRepository.observePositions()
            .map { position: Position -> position.formattedOpenQuote }
            .doOnError { Log.w(TAG, "openRate_error", it) }.toLiveData()

    override fun getOpenRate(): LiveData<String> = openRate

    companion object {
        private val TAG = OpenRateUseCaseImpl::class.tagName()
    }
}
