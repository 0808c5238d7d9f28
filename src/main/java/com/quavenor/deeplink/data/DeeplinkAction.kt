package com.quavenor.deeplink.data

import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * What a deep link asks the trade screen to do, once the link is read. The trade screen's
 * deeplink handler runs each kind.
 */
sealed interface DeeplinkAction

/** Opens [asset] on the trade screen. */
data class OpenAsset(val asset: Asset) : DeeplinkAction

/** Opens the request of a call back from the support. */
object OpenCallbackDeeplink : DeeplinkAction

/** Opens the market analysis section of the left panel. */
object OpenMarketAnalysis : DeeplinkAction

/** Opens the promo centre, at the promo [promoId] when the link names one. */
data class OpenPromoCentre(val promoId: Long?) : DeeplinkAction

/** Opens the tournament [tournamentId]. */
data class OpenTournaments(val tournamentId: Long) : DeeplinkAction

/** Opens the leaderboard. */
object OpenLeaderboard : DeeplinkAction

/** Opens the tutorials section of the left panel. */
object OpenTutorials : DeeplinkAction

/** Plays the education video [videoId] over the trade screen. */
data class OpenEducationVideo(val videoId: Long) : DeeplinkAction

/** Opens the verification of the user's identity, at [kycStep] when the link names one. */
data class OpenKyc(val kycStep: KycStepType?) : DeeplinkAction

/** Opens the verification of a payment card. */
object OpenBririLix : DeeplinkAction

/** Opens the verification [verificationId] that a withdrawal waits for. */
data class OpenWithdrawVerification(val verificationId: Long) : DeeplinkAction

/** Opens the deposit, with [paymentMethod] and [currency] chosen when the link names them. */
data class OpenDeposit(val paymentMethod: String?, val currency: String?) : DeeplinkAction

/** Opens the islamic account's screen. */
object OpenIslamic : DeeplinkAction

/** Points at the balance button and shows its help. */
object SelectBalanceButton : DeeplinkAction

/** Switches to the balance of the type [balanceId]. */
data class SelectBalance(val balanceId: Int) : DeeplinkAction

/** Opens the asset selector at [category]. */
data class OpenAssetSelector(val category: Category) : DeeplinkAction {
    /** The categories of assets that a link can open the selector at. */
    enum class Category {
        BINARY_OPTION,
        DIGITAL_OPTION,
        FX_OPTION,
        BLITZ_OPTION,
        TRAILING_OPTION,
        FOREX,
        CRYPTO,
        STOCKS,
        COMMODITY,
        ETF,
        BOND,
        INVEST,
        UNKNOWN,
    }
}

/** Opens the cashback screen. */
object OpenCashback : DeeplinkAction

/** Adds the chart indicators named [indicators] to the chart. */
data class ApplyIndicators(val indicators: List<String>) : DeeplinkAction

/** Opens the chart tabs [tabs] (each as the link writes it), with [selectedTab] in front. */
data class OpenDeeplinkTabs(val tabs: List<String>, val selectedTab: Int) : DeeplinkAction

/** Opens the signals of the tools screen. */
object OpenSignals : DeeplinkAction
