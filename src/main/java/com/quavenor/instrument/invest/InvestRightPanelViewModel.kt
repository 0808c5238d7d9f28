package com.quavenor.instrument.invest

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementAction
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instrument.invest.usecase.InvestRightPanelStateHolder
import com.quavenor.popups_api.KycTradeRestrictionPopup
import io.reactivex.Flowable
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
) : BaseViewModel() {

    /** The id of the asset picked in the panel. */
    val selectedAssetId = MutableLiveData<Int>()

    /** The latest panel info; the previous value decides whether the panel falls back to the overview. */
    val panelInfo = MutableLiveData<PanelInfo>()

    /** The panel's latest state, posted from the dispatch callbacks. */
    val panelState = MutableLiveData<PanelState>()

    /** Overview or buying form. */
    val stateHolder = InvestRightPanelStateHolder()

    /** Turns a trade restriction into the popup that tells the user about it. */
    val kycRestrictionMapper = KycRestrictionMapper()

    /** The restriction popup to show, posted when a deal is refused because of a restriction. */
    val kycRestrictionLiveData = MutableLiveData<KycTradeRestrictionPopup>()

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
    data class State(val hasPosition: Boolean)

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
    }
}
