package com.quavenor.keyboard.calculator

import amountcalculator.AmountCalculatorExposureUseCase
import amountcalculator.AmountCalculatorRepository
import com.quavenor.core.microservices.risks.response.Exposure
import com.quavenor.instruments.InstrumentHelper
import com.quavenor.instruments.InstrumentRepository
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

/**
 * The exposure of the deal being set up: the amount of the next deal ([AmountCalculatorRepository])
 * times the leverage of the selected instrument, again when either changes.
 */
class AmountCalculatorExposureUseCaseImpl(
    private val amountCalculatorRepository: AmountCalculatorRepository,
    private val instrumentRepository: InstrumentRepository,
) : AmountCalculatorExposureUseCase {

    override fun observeExposure(): Flowable<Exposure> =
        Flowables.combineLatest(
            amountCalculatorRepository.observeAmount(),
            instrumentRepository.observeSelectedInstrument().map { InstrumentHelper.getLeverage(it).coerceAtLeast(1) }
        ) { amount, leverage -> Exposure(amount * leverage) }
            .distinctUntilChanged()
}
