/*
 * Creates the vertical TPSL view model and, as a side effect, configures and starts the margin
 * TPSL view model with streams built from the provider's dependencies. A data source is chosen for
 * margin or binary mode and passed to the view-model creator. The created model supplies the
 * quantity stream. Balances, assets, quotes, margin instrument data and order side come from
 * dependencies, and TPSL kind and price come from constructor arguments.
 */
package app.callbacks3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslViewModelProvider
import com.quavenor.tpsl.MarginTpslViewModel
import io.reactivex.Flowable

class TpslViewModelFactory(
    val useMargin: Boolean,
    val tpslProvider: TpslViewModelProvider,
    val marginViewModel: MarginTpslViewModel,
    val tpslKind: TPSLKind,
    val price: Double?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = tpslProvider
        // useMargin selects the margin creator, otherwise the binary one; both receive the same
        // margin view model.
        val dataSource = if (useMargin) {
            provider.marginViewModelCreator.create(marginViewModel)
        } else {
            provider.binaryViewModelCreator.create(marginViewModel)
        }
        val model = provider.viewModelCreator.create(dataSource)

        val dependencies = provider.dependencies
        val quantityStream = model.quantityStream
        val instrumentType = dependencies.instrumentType
        val balances = dependencies.balanceMediator.observeBalance()
            .map(BalanceSelector(0))
            .distinctUntilChanged()
        val marginAssets = dependencies.assetManager.getAssets(instrumentType)
            .flatMap(RxExt.FunctionAdapterEcho(AssetSelector(dependencies, 0)))
            .cast(MarginAsset::class.java)
        val quotes = dependencies.quotesManager.getQuotes(dependencies.index, dependencies.instrumentType)
        val marginInstrument = RxExt.toFlowable(
            dependencies.marginInstrumentRepository.getMarginInstrument(dependencies.index, instrumentType, null)
        )
        val isBuy = dependencies.orderSide == OrderSide.BUY
        // Kind and price are captured when the factory is built, so these streams each emit a
        // single item that never changes.
        val tpslKindStream = Flowable.just(tpslKind)
        val marginInstrumentData = marginInstrument.map(MarginInstrumentMapper(0))
        val prefillTPSLUseCase = dependencies.prefillTPSLUseCase
        val priceStream = Flowable.just(Optional.of(price))

        marginViewModel.setArgs(
            MarginTpslViewModel.Args(
                dependencies.sourceId,
                true,
                isBuy,
                dependencies.instrumentType,
                tpslKindStream,
                marginAssets,
                balances,
                quotes,
                priceStream,
                quantityStream,
                marginInstrumentData,
                prefillTPSLUseCase.fallbackAmount
            )
        )
        // start runs after setArgs, so the margin view model begins with all of its inputs in
        // place.
        marginViewModel.start()

        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
