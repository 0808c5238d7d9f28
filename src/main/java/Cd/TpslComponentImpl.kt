package Cd

import b3.TpslConfig
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TrailingRequestsImpl
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslComponent
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslViewModelProvider
import okhttp3.OkHttpClient
import xd.TpslStore

/**
 * The TP/SL component of one block, as [TpslComponent.create] builds it. Its store, view-model
 * provider and delegate are made once, with the component, and handed out on every call.
 */
class TpslComponentImpl(
    dependencies: TpslDependencies,
    trailingRequests: TrailingRequestsImpl,
    httpClient: OkHttpClient,
    orderSide: OrderSide,
    isTakeProfit: Boolean,
    instrumentType: InstrumentType,
    config: TpslConfig,
    orderId: String,
    positionId: String,
    assetId: Int,
) : TpslComponent {

    private val store = TpslStore(config, orderSide, isTakeProfit, instrumentType, assetId, orderId, positionId)

    private val viewModelProvider = TpslViewModelProvider(store, trailingRequests, httpClient)

    private val delegate = dependencies.tpslDelegate(isTakeProfit)

    override fun getViewModelProvider(): TpslViewModelProvider = viewModelProvider

    override fun getTpslStore(): TpslStore = store

    override fun getTpslDelegate(): TpslDelegate = delegate
}
