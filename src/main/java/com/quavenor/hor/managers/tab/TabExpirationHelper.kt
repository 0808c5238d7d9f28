package com.quavenor.hor.managers.tab

import app.account.InstrumentRepository2
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Flowable

/** The expirations that the asset of a chart tab offers, read through [expirationRepository]. */
class TabExpirationHelper(val expirationRepository: ExpirationRepository) {

    /** The expirations of the instruments that the server lists for an asset ([instruments]). */
    class ExpirationRepository(private val instruments: InstrumentRepository2) {

        /**
         * The expirations of [expirationType] that the asset [assetId] offers, now and on each
         * change of its instruments, in the instruments' order and each once.
         */
        fun observeExpirations(assetId: Int, instrumentType: InstrumentType, expirationType: ExpirationType): Flowable<List<TradingExpiration>> =
            instruments.observeInstrumentsByExpiration(assetId, expirationType, instrumentType)
                .map { list -> list.mapNotNull { it.expiration }.distinct() }
    }
}
