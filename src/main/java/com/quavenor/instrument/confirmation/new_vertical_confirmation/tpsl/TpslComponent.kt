/*
 * Declares the tpsl component's three accessors and builds its implementation from a fragment and
 * a TPSL config. create resolves the app component from the fragment's context and passes on its
 * trailing requests and HTTP client. It pulls the position id or the order id out of the config
 * according to the config's type.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Cd.TpslComponentImpl
import Cd.TpslDelegate
import Cd.TpslDependencies
import F6.appContext
import b3.TpslConfig
import b3.TpslOrderConfig
import b3.TpslPositionConfig
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.ui.fragment.IQFragment
import v3.AppComponentFactory
import xd.TpslStore

interface TpslComponent {
    fun getViewModelProvider(): TpslViewModelProvider
    fun getTpslStore(): TpslStore
    fun getTpslDelegate(): TpslDelegate

    companion object {
        fun create(
            fragment: IQFragment,
            assetId: Int,
            instrumentType: InstrumentType,
            isTakeProfit: Boolean,
            orderSide: OrderSide,
            tpslSource: TpslConfig
        ): TpslComponent {
            val appComponent = AppComponentFactory.create(fragment.appContext)
            // Whichever id the config does not carry is passed as an empty string.
            val positionId = if (tpslSource is TpslPositionConfig) {
                tpslSource.positionId
            } else ""
            val orderId = if (tpslSource is TpslOrderConfig) {
                tpslSource.orderId
            } else ""
            return TpslComponentImpl(
                TpslDependencies(),
                appComponent.trailingRequests,
                appComponent.httpClient,
                orderSide, isTakeProfit,
                instrumentType, tpslSource, orderId, positionId, assetId,
            )
        }
    }

}
