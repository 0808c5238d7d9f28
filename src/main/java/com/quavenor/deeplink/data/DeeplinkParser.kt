package com.quavenor.deeplink.data

import android.net.Uri
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.util.concurrent.TimeUnit

/**
 * Reads the action a link carries: a link to `/v1/multi-links/NAME` names one of the actions that
 * the trade room's deep-link handler takes, with its values as query parameters. The app writes
 * one of them itself, the shared link to a pending order ([pending.link.UrlPendingOrderLinkBuilder]);
 * it reads back as [OpenEllaTorOrder]. Any other link, or one missing a value its action needs,
 * carries no action (null).
 */
object DeeplinkParser {

    private const val LINKS_PATH = "/v1/multi-links/"

    fun parse(uri: Uri): DeeplinkAction? {
        val path = uri.path ?: return null
        if (!path.startsWith(LINKS_PATH)) return null
        fun param(name: String): String? = uri.getQueryParameter(name)
        return try {
            when (path.removePrefix(LINKS_PATH)) {
                "option-pending-order" -> OpenEllaTorOrder(
                    instrumentType = InstrumentType.fromServerValue(uri.getQueryParameter("instrument_type")),
                    assetId = uri.getQueryParameter("active_id")!!.toInt(),
                    isCall = uri.getQueryParameter("direction") == "call",
                    // The builder writes the minimum profit signed and grouped ("+1,250.5"); absent, any price.
                    price = uri.getQueryParameter("min_profit")?.replace(",", "")?.replace("+", "")?.toDouble(),
                    startTime = OpenEllaTorOrder.DATE_FORMAT.parse(uri.getQueryParameter("open_at")!!)!!.time,
                    expirationTime = OpenEllaTorOrder.DATE_FORMAT.parse(uri.getQueryParameter("expire_at")!!)!!.time,
                    duration = TimeUnit.SECONDS.toMillis(uri.getQueryParameter("expiration_size")!!.toLong()),
                )
                "asset" -> OpenAsset(Asset(param("active_id")!!.toInt(), InstrumentType.fromServerValue(param("instrument_type"))))
                "callback" -> OpenCallbackDeeplink
                "market-analysis" -> OpenMarketAnalysis
                "promo-centre" -> OpenPromoCentre(param("promo_id")?.toLong())
                "tournament" -> OpenTournaments(param("tournament_id")!!.toLong())
                "leaderboard" -> OpenLeaderboard
                "tutorials" -> OpenTutorials
                "education-video" -> OpenEducationVideo(param("video_id")!!.toLong())
                "kyc" -> OpenKyc(param("step")?.let { KycStepType.valueOf(it.uppercase()) })
                "card-verification" -> OpenBririLix
                "withdrawal-verification" -> OpenWithdrawVerification(param("verification_id")!!.toLong())
                "deposit" -> OpenDeposit(param("payment_method"), param("currency"))
                "islamic-account" -> OpenIslamic
                // With no balance type named, the balance button is pointed at.
                "balance" -> param("balance_type")?.let { SelectBalance(it.toInt()) } ?: SelectBalanceButton
                "asset-selector" -> OpenAssetSelector(
                    OpenAssetSelector.Category.entries.firstOrNull { it.name == param("category")?.uppercase() } ?: OpenAssetSelector.Category.UNKNOWN
                )
                "cashback" -> OpenCashback
                "indicators" -> ApplyIndicators(param("names")!!.split(","))
                "chart-tabs" -> OpenDeeplinkTabs(param("tabs")!!.split(","), param("selected")?.toInt() ?: 0)
                "signals" -> OpenSignals
                else -> null
            }
        } catch (e: Exception) {
            // A link with a missing or unreadable parameter opens nothing.
            null
        }
    }
}
