package com.quavenor.promocode.domain

import app.functions10.PromocodeInputStore
import app.lambda.ProtocolErrorParser
import com.quavenor.core.connect.ProtocolError
import com.quavenor.promocode.data.RemovePromocodeButtonState
import com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsImpl
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.repository.PromocodeState
import features.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * The promocode input of the deposit screen. The callbacks that build its state read the streams
 * here and merge them; the input's callbacks send to [events], [effects] and [removeButtonState].
 */
class PromocodeInputUseCaseImpl(
    /** The input itself: what was typed, checks and submits. */
    val store: PromocodeInputStore,
    repository: PromocodeRepositoryImpl,
    /** Tells whether promocodes may be entered ("cashier-promo-codes"). */
    val autoDetectionUseCase: FeaturesProvider,
    /** The promocodes the deposit offers. */
    val depositStateSource: DepositStateSource,
    val analytics: PromocodeDepositAnalyticsImpl,
) {
    /** The promocode state kept by the repository: an applied code. */
    val promocodeSource: PromocodeRepositoryImpl.Emitter<PromocodeState> = repository.state

    /** Whether the input's buttons can be used; the latest value is kept. */
    val inputProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    /** The remove button's state; the latest value is kept. */
    val removeButtonState: BehaviorProcessor<RemovePromocodeButtonState> = BehaviorProcessor.create()

    /** What happens in the input (changed, focus lost, done ...). */
    val events = PromocodeRepositoryImpl.Emitter<Any>(PublishProcessor.create())

    /** The events sent to [events]. */
    val promocodeEvents: Flowable<Any> = events.observe()

    /** One-off effects for the screen, such as an error to show. */
    val effects = PromocodeRepositoryImpl.Emitter<Any>(PublishProcessor.create())

    /** The results of the input's requests. */
    val resultEvents: PublishProcessor<Any> = PublishProcessor.create()

    /** The text shown for a failure. */
    val errorFormatter = ErrorFormatter

    /** The server's error answer in a failure. */
    val protocolErrorMapper = ProtocolErrorMapper

    val schedulers = Schedulers

    /** The promocodes the deposit offers, again on each change. */
    interface DepositStateSource {
        fun observeState(): Flowable<List<*>>
    }

    /** Finds the server's error answer in a failure, if there is one. */
    object ProtocolErrorMapper {
        fun map(error: Throwable?): ProtocolError? = error?.let { ProtocolErrorParser.parse(it) }
    }

    /** The server's text of a failure; the failure's own message when the server sent none. */
    object ErrorFormatter {
        fun format(error: Throwable): String =
            ProtocolErrorParser.parse(error)?.errorMessage ?: error.message ?: error.toString()
    }

    /** The schedulers the state is built on. */
    object Schedulers {
        fun computation(): Scheduler = io.reactivex.schedulers.Schedulers.computation()
    }

    companion object {
        const val TAG = "PromocodeInputUseCaseImpl"
    }
}
