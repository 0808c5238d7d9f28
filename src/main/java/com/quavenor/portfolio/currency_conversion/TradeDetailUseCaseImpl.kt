/*
 * Builds three lines of text for a trade detail view from the observed position: the position
 * amount, the open amount, and the latest quote with its profit. Each line has its own chain over
 * observePositions and its own error log. Only the detail line also follows ticks, and it restarts
 * its tick subscription whenever a new position arrives.
 */
package com.quavenor.portfolio.currency_conversion

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavenor.core.rx.toLiveData
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import domain.PositionRepository
import domain.TradeDetailUseCase
import io.reactivex.Flowable
import util.tagName

class TradeDetailUseCaseImpl(
        val positionRepository: PositionRepository,
        val positionFormat: PositionFormat
) : TradeDetailUseCase {
    private val titleText = positionRepository.observePositions()
            .map { position: Position -> positionFormat.getAmount(position.amount, position.currency) }
            .doOnError { Log.w(TAG, "titleText_error", it) }.toLiveData()

    private val subtitleText = positionRepository.observePositions()
            .switchMap { position: Position ->
                Flowable.just(positionFormat.getAmount(position.openAmount, position.openAmountCurrency))
            }
            .doOnError { Log.w(TAG, "subtitleText_error", it) }.toLiveData()

    private val detailText = positionRepository.observePositions()
            .switchMap { position: Position ->
                positionRepository.observeTick()
                        .map {
                            val lastQuote = it.formattedValue
                            "$lastQuote ${positionFormat.getProfit(it.toDouble(), position.openAmountCurrency)}"
                        }
            }
            .doOnError { Log.w(TAG, "detailText_error", it) }.toLiveData()

    override fun getTitleText(): LiveData<String> = titleText
    override fun getSubtitleText(): LiveData<String> = subtitleText
    override fun getDetailText(): LiveData<String> = detailText

    companion object {
        val TAG = TradeDetailUseCaseImpl::class.tagName()
    }
}
