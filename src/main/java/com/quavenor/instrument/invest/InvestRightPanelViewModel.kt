package com.quavenor.instrument.invest

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.CoreServices
import com.quavenor.core.Navigator
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.formatAmount
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementAction
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelStateHolder
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.popups_api.KycTradeRestrictionPopup
import invest.deal.InvestPositionChanges
import invest.deal.InvestQuantityValidator
import invest.deal.OrderErrorMapper
import invest.deal.OrderErrorScreens
import io.reactivex.Flowable
import navigation.InvestNavigations
import viewmodel.BaseViewModel

/**
 * The view model of the invest right panel: the selected asset, what the panel shows and the
 * balance it trades from. Its streams are combined and handled by the app's dispatch callbacks.
 */
class InvestRightPanelViewModel(
    /** Where the user's marginal balance comes from. */
    val balanceMediator: balance.BalanceMediator,
    /** The assets the panel is shown for. */
    val assetData: AssetData,
    /** The warnings of a quantity out of its bounds. */
    navigations: InvestNavigations,
    /** The screens that tell why placing an order failed. */
    errorScreens: OrderErrorScreens,
) : BaseViewModel() {

    /** The id of the asset picked in the panel. */
    val selectedAssetId = MutableLiveData<Int>()

    /** The latest panel info; the previous value decides whether the panel falls back to the overview. */
    val panelInfo = MutableLiveData<PanelInfo>()

    /** The panel's latest state, posted from the dispatch callbacks. */
    val panelState = MutableLiveData<PanelState>()

    /** Overview or buying form. */
    val stateHolder = InvestRightPanelStateHolder()

    /** The panel's trading state, which the panel's streams are combined with. */
    val investTradingState = invest.InvestTradingState()

    /** The stage of the deal animation, shared by both deal paths. */
    val dealStateUseCase = DealStateUseCase()

    /** Whether the panel places its deals as margin orders ([marginDealUseCase]) or through [dealUseCase]. */
    val featureFlags = MarginDealsFlag()

    /** Opens the screens the deals ask for: the panel's fragment follows [PanelNavigator.entries]. */
    val navigator = PanelNavigator()

    /** The invest deal: checks the quantity and closes the user's position in the asset. */
    val dealUseCase = InvestQuantityValidator(dealStateUseCase, navigations, stateHolder)

    /** The margin deal: places the panel's deal as a margin order. */
    val marginDealUseCase = OrderErrorMapper(dealStateUseCase, stateHolder, errorScreens, balanceMediator, dealUseCase)

    /** Turns a trade restriction into the popup that tells the user about it. */
    val kycRestrictionMapper = KycRestrictionMapper()

    /** The restriction popup to show, posted when a deal is refused because of a restriction. */
    val kycRestrictionLiveData = MutableLiveData<KycTradeRestrictionPopup>()

    /** The panel's profit line, as [investProfitInfoInPanelFormatter] writes it. */
    val profitInfo = MutableLiveData<String>()

    /** Writes the panel's profit line. */
    val investProfitInfoInPanelFormatter = ProfitInfoFormatter()

    /** Whether the panel's asset can be traded now, kept from [assetData]'s stream. */
    val bidAskInstrumentRepository = AssetAvailability()

    init {
        disposeOnClear(assetData.assetStream.subscribe({ bidAskInstrumentRepository.asset = it }, {}))
        // The deal's close path follows the user's position in the panel's latest asset.
        disposeOnClear(
            assetData.assetStream.map { it.activeId }.distinctUntilChanged()
                .subscribe({ InvestPositionChanges.shared.follow(it) }, {})
        )
    }

    /** The server switch of the margin deal path. */
    class MarginDealsFlag {
        fun isEnabled(): Boolean = CoreServices.features().isEnabled(MARGIN_DEALS_FEATURE)
    }

    /** A [Navigator] that posts each screen to open to [entries], for the panel's fragment to open. */
    class PanelNavigator : Navigator {
        val entries = MutableLiveData<NavigatorEntry>()

        override fun open(entry: NavigatorEntry) {
            entries.postValue(entry)
        }
    }

    /**
     * What a deal of the panel is made of: the [investAsset], the [amount] (quantity) the user
     * entered and its [quantityLimits], the margin instrument ([instrumentData], null while it
     * isn't known), the [price] and the [margin] as the user typed it.
     */
    data class PanelData(
        val investAsset: InvestAsset,
        val amount: Double,
        val quantityLimits: InvestQuantityRepository.Limits,
        val instrumentData: InstrumentMapper?,
        val price: Double,
        val margin: String,
    ) : InvestQuantityValidator.QuantityInput {
        override fun getQuantity(): Double = amount

        override fun getLimits(): InvestQuantityRepository.Limits = quantityLimits

        override fun getAsset(): InvestAsset = investAsset
    }

    /** Whether the latest [asset] is open for trading (enabled and not suspended); false before one is known. */
    class AssetAvailability {
        @Volatile
        var asset: InvestAsset? = null

        fun isAvailable(): Boolean = asset?.let { it.isEnabled && !it.isSuspended } ?: false
    }

    /**
     * Writes the profit of the user's holding in percent ([percent], kept as it is given): "—" while
     * the asset can't be traded, with a sign in front when [withSign] is asked for.
     */
    class ProfitInfoFormatter {
        @Volatile
        var percent: Double = 0.0

        fun formatProfitPercentForRightPanel(isAvailable: Boolean, withSign: Boolean): String {
            if (!isAvailable) return "\u2014"
            val body = percent.formatAmount(2) + "%"
            return if (withSign && percent > 0) "+$body" else body
        }
    }

    /**
     * Maps a [KycRestriction] to its [KycTradeRestrictionPopup]; a restriction without a
     * requirement action gets an empty one (the popup then shows its default texts).
     */
    class KycRestrictionMapper {
        fun map(restriction: KycRestriction): KycTradeRestrictionPopup =
            KycTradeRestrictionPopup(restriction.requirementAction ?: KycRequirementAction())
    }

    /** The stream of the panel's asset. */
    class AssetData(val assetStream: Flowable<InvestAsset>)

    /** Whether the user holds the asset, and whether the shown form is kept when this changes. */
    data class PanelInfo(val isInvested: Boolean, val keepState: Boolean)

    /** What the panel's views are bound to. */
    /**
     * What the panel shows of the user's position: whether there is one, whether it may be sold,
     * the amounts invested and current, and the profit with its [profitSign].
     */
    data class State(
        val hasPosition: Boolean,
        val canSell: Boolean = false,
        val invested: CharSequence = "",
        val current: CharSequence = "",
        val profit: CharSequence = "",
        val profitSign: com.quavenor.core.data.model.Sign = com.quavenor.core.data.model.Sign.NONE,
    )

    /**
     * The panel's inputs at one moment: the asset it was built for, whether the enabled source
     * fed it, the latest asset, the latest value of each other source in order, and the marginal
     * balance.
     */
    data class PanelState(
        val asset: InvestAsset,
        val enabled: Boolean,
        val latestAsset: InvestAsset,
        val values: List<Any>,
        val marginalBalance: MarginalBalanceData,
    )

    companion object {
        const val TAG = "InvestRightPanelViewModel"

        /** The server feature that turns the margin deal path on. */
        const val MARGIN_DEALS_FEATURE = "invest-margin-deals"
    }
}
