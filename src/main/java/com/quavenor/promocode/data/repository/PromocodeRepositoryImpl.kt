package com.quavenor.promocode.data.repository

import com.quavenor.core.IQAccount
import com.quavenor.core.localization.Localization
import com.quavenor.promocode.data.requests.PromocodeRequests
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * The user's promocodes: asks the server through [api] in the language of [localeProvider] and
 * the currency of the selected balance ([currencyStream]), and tells what happens to them.
 */
class PromocodeRepositoryImpl(
    val api: PromocodeRequests,
    val localeProvider: Localization,
    val account: IQAccount,
    private val currencyStream: Flowable<String>,
) {
    /** The socket connection that the repository's live streams are made on. */
    val connectionState: auth.SocketConnectionState = auth.SocketConnectionState.DEFAULT

    /** The server's requests, as the list's loaders name them. */
    val requests: PromocodeRequests get() = api

    /** The requests that the repository's live requests are made through: [api]. */
    val requestManager: PromocodeRequests get() = api

    /** Applied promocodes. */
    val events: PublishProcessor<PromoCodeEvent> = PublishProcessor.create()

    /** A signal to load the promocodes again. */
    val refreshes: PublishProcessor<Unit> = PublishProcessor.create()

    /** The state of the promocode input; the latest is kept for new subscribers. */
    val state = Emitter<PromocodeState>(BehaviorProcessor.create())

    /** Reload signals, as the activation callbacks send them: each goes to [refreshes]. */
    val updates = Emitter(refreshes)

    /** Changes to the list shown: a code picked or codes found. */
    val promocodeUpdates: PublishProcessor<PromocodeUpdate> = PublishProcessor.create()

    /** Hands each value sent with [emit] to [processor]. */
    class Emitter<T : Any>(val processor: FlowableProcessor<T>) {
        fun emit(value: T) = processor.onNext(value)

        /** The values sent, from now on (and the latest one when [processor] keeps it). */
        fun observe(): Flowable<T> = processor
    }

    /** The reload signals. */
    fun observeUpdates(): Flowable<Unit> = refreshes

    /** The balance currency to load promocodes for: again on each reload signal. */
    fun promocodesStream(): Flowable<String> =
        Flowable.combineLatest(currencyStream, refreshes.startWith(Unit), BiFunction { currency: String, _: Unit -> currency })

    /** The promocode [code], for the currency of the selected balance now. */
    fun requestByCode(code: String): Single<Promocode> =
        currencyStream.firstOrError().flatMap { currency -> api.fetchPromocode(code, localeProvider.locale(), currency) }

    companion object {
        const val TAG = "PromocodeRepositoryImpl"
    }
}
