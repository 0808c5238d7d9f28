package com.quavenor.bloc.trading

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.EventBuilder
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.tradersmood.response.TradersMood
import io.reactivex.Flowable
import io.reactivex.Single

/** The traders' mood on an asset ([TradersMood]): asked of the server, and its changes as the server tells them. */
object TradingMoodBloc {

    /** The mood on the asset [activeId] of [type] now. */
    @JvmStatic
    fun getMood(activeId: Int, type: InstrumentType): Single<TradersMood> =
        RequestBuilder<TradersMood>(TradersMood::class.java, "get-traders-mood")
            .param(activeId, "asset_id")
            .param(type, "instrument_type")
            .exec()

    /** Each change of the mood on the asset [activeId] of [type]. */
    @JvmStatic
    fun getMoodUpdates(activeId: Int, type: InstrumentType): Flowable<TradersMood> =
        EventBuilder<TradersMood>(TradersMood::class.java, "traders-mood-changed")
            .param(activeId, "asset_id")
            .param(type, "instrument_type")
            .exec()
}
