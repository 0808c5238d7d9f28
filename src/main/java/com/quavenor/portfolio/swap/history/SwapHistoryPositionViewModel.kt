/*
 * Supplies the position summary in the swap history sheet, derived from one PositionModel
 * snapshot. It takes the first balance and the first asset data for the position's instrument
 * type, each as a Maybe. It zips them with PositionFormat and maps the results into LiveData text
 * fields. isMarginal and isOvernight are read once from the snapshot. A fragment-scoped factory in
 * the companion builds the instance from application singletons.
 */
package com.quavenor.portfolio.swap.history

import actions.AssetNameSelector
import adapters.MaybeMapAdapter
import adapters.ZipMapAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dispatch.AssetRepository
import balance.BalanceMediator
import bindings.AssetDataLoader
import com.quavenor.config.Config
import com.quavenor.core.Core
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.toLiveData
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PositionFormat
import com.quavenor.swap.ISwapModule
import app.deposit.DepositMultiMapper
import app.account.InstrumentRepository2
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe
import io.reactivex.internal.operators.maybe.MaybeMap
import livedata.MutableLiveData2
import mappers.AssetDescriptionSelector
import mappers.AssetSymbolSelector
import mappers.SwapTextFormatter
import app.callbacks4.LambdaAdapter
import app.callbacks4.SelectorFunction
import swaphistory.BalanceSelector
import swaphistory.PositionDataZipper
import swapinfo.SwapInfo
import swapinfo.SwapModuleImpl
import app.functions8.ResultAdapter
import viewmodel.BaseViewModel

class SwapHistoryPositionViewModel(
    balanceMediator: BalanceMediator.Companion,
    assetManager: AssetRepository.Companion,
    positionFormat: PositionFormat,
    appConfig: Config,
    val position: PositionModel,
    val instrumentRepository: InstrumentRepository2
) : BaseViewModel() {

    /**
     * FlowableElementAtMaybe with index 0 takes the first selected balance and then cancels
     * upstream. If the source completes without one, the Maybe completes empty.
     */
    private val balanceFirst = FlowableElementAtMaybe(
        balanceMediator.balances
            .Y()
            .flatMapMaybe(MaybeFunctionAdapter(BalanceSelector(this)))
    , 0)

    /**
     * Same first-element rule as balanceFirst, applied to the assets map for this instrument type
     * after AssetDataLoader.
     */
    val assetMap = FlowableElementAtMaybe(
        assetManager
            .getAssetsMap(position.instrumentType)
            .flatMapMaybe(MaybeFunctionAdapter(AssetDataLoader(this, 1)))
    , 0)

    /**
     * zip emits only when both Maybes succeed. If either completes empty, zipped is empty and
     * priceText and swapText never receive a value.
     */
    private val zipped = io.reactivex.Maybe.zip(
        assetMap,
        balanceFirst,
        PositionDataZipper(positionFormat)
    )

    val isEnabled = true

    val dialogLauncher = MutableLiveData2<(Fragment, Int, Int) -> Unit>()

    val isMarginal: Boolean = position.instrumentType.isMarginal()

    /**
     * The three asset fields each map assetMap separately, so an empty assetMap leaves all of them
     * without a value.
     */
    val assetName = MaybeMap(assetMap, ResultAdapter(AssetNameSelector(11), 11)).toLiveData()

    val assetSymbol = MaybeMap(assetMap, LambdaAdapter(AssetSymbolSelector(9), 16)).toLiveData()

    val assetDescription = MaybeMap(assetMap, MaybeMapAdapter(AssetDescriptionSelector(10), 15)).toLiveData()

    val priceText = MaybeMap(zipped, SelectorFunction(DepositMultiMapper(this, 10), 8)).toLiveData()

    val swapText = MaybeMap(zipped, ZipMapAdapter(SwapTextFormatter(this, 9), 11)).toLiveData()

    val isOvernight = position.isOvernight

    /** What the position's swap depends on, once its asset and instrument data are known. */
    val swapInfo = androidx.lifecycle.MutableLiveData<SwapInfo>()

    /**
     * Combines the asset and optional instrument data with the snapshot's leverage, count and
     * overnight flag. A null assetOvernight is passed through to SwapInfo unchanged.
     */
    fun createSwapInfo(asset: Asset, assetOvernight: MarginInstrumentData?): SwapInfo {
        ISwapModule.getInstance() as SwapModuleImpl
        return SwapInfo(asset, position.leverage, position.count, position.isOvernight, assetOvernight)
    }


    companion object {

        /**
         * ViewModelProvider calls the factory only when the fragment's store has no instance yet,
         * and otherwise returns the stored one. The unchecked cast holds because the requested
         * class is always SwapHistoryPositionViewModel.
         */
        fun get(f: Fragment, position: PositionModel): SwapHistoryPositionViewModel =
            ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SwapHistoryPositionViewModel(
                        BalanceMediator,
                        AssetRepository,
                        PositionFormat(),
                        Config.getInstance(),
                        position,
                        (Core.getInstance() as IQHorApplication).instrumentRepository()
                    ) as T
            }).get(SwapHistoryPositionViewModel::class.java)

    }
}
