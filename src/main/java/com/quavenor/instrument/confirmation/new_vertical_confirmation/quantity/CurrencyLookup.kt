package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.hor.CurrencyRepository
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleSubscribeOn

/** Looks up the currencies the server has sent ([CurrencyRepository]) by name, when subscribed. */
class CurrencyLookup {

    /** The currency named [name], or an empty value when the server has sent none of that name. */
    fun getCurrency(name: String): Single<Optional<Currency>> =
        Single.fromCallable { Optional.of(CurrencyRepository.getCurrency(name)) }

    /** The same as [getCurrency]. */
    fun findCurrency(name: String): Single<Optional<Currency>> = getCurrency(name)

    /** [getCurrency], looked up on the background scheduler. */
    fun find(name: String): SingleSubscribeOn<Optional<Currency>> =
        SingleSubscribeOn(getCurrency(name), RxSchedulers.background)
}
