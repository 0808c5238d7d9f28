package push

import app.push.CardVerificationPushAction
import app.push.ClosedDealsPushAction
import app.push.DeepLinkPushAction
import app.push.DeferredPushAction
import app.push.DispatchPushAction
import app.push.IxveLinInvitationPushAction
import app.push.OpenAssetPushAction
import app.push.PriceAlertPushAction
import app.push.PushAction
import app.push.WithdrawalVerificationPushAction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.regulators.IxveLinInvitationType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.push.data.PushMessage
import io.reactivex.Maybe
import pushdata.PushPayload

/**
 * Parses a push into its payload and the follow-up action that the trade room runs
 * (app.callbacks8.PushActionHandler). The push's data names the action by "type"; its "text" is
 * the message shown with it. A push reaches this mapper while the app runs, so its action is
 * in-app. An unknown type with a text is a message only; a push naming nothing has no action.
 */
class PushActionMapper : PushMessageMapper {

    override fun parse(pushMessage: PushMessage): Maybe<out PushPayload> =
        Maybe.fromCallable { PushPayload(pushMessage, actionOf(pushMessage.data)) }

    private fun actionOf(data: Map<String, String>): PushAction? {
        val text = data["text"]
        return when (data["type"]) {
            "deeplink" -> DeepLinkPushAction(data["link"], text, true)
            "kyc" -> DispatchPushAction(data["step"]?.let { step -> KycStepType.entries.firstOrNull { it.name == step } }, text, true)
            "deposit" -> DeferredPushAction(null, text, true)
            "withdrawal-verification" -> data["withdrawal_id"]?.toLongOrNull()?.let { WithdrawalVerificationPushAction(it, text, true) }
            "card-verification" -> CardVerificationPushAction(
                data["status"],
                data["card_id"]?.toLongOrNull(),
                data["daily_limit"]?.toDoubleOrNull(),
                data["monthly_limit"]?.toDoubleOrNull(),
                text,
                true,
            )
            "pro-trader-invitation" -> IxveLinInvitationPushAction(
                IxveLinInvitationType.entries.firstOrNull { it.name == data["invitation_type"] } ?: IxveLinInvitationType.UNKNOWN,
                text,
                true,
            )
            "open-asset" -> assetOf(data)?.let { OpenAssetPushAction(it, text, true) }
            "price-alert" -> assetOf(data)?.let { asset ->
                val price = data["price"]?.toDoubleOrNull() ?: return null
                PriceAlertPushAction(asset, price, data["time"]?.toLongOrNull() ?: System.currentTimeMillis(), text, true)
            }
            "closed-deal" -> closedPositionOf(data)?.let { ClosedDealsPushAction(it, text, true) }
            else -> text?.let { MessagePushAction(it) }
        }
    }

    /** The known asset that the push names by "instrument_type" (its server value) and "asset_id"; null when unknown. */
    private fun assetOf(data: Map<String, String>): Asset? {
        val assetId = data["asset_id"]?.toIntOrNull() ?: return null
        return AssetSettingHelper.getInstance().getAsset(InstrumentType.fromServerValue(data["instrument_type"]), assetId)
    }

    /**
     * The closed position that the push names by "position_id", on "asset_id" of "instrument_type"
     * (its server value); null without an id or a known instrument type.
     */
    private fun closedPositionOf(data: Map<String, String>): Position? {
        val id = data["position_id"] ?: return null
        val type = InstrumentType.fromServerValue(data["instrument_type"]).takeIf { it != InstrumentType.UNKNOWN } ?: return null
        val assetId = data["asset_id"]?.toLongOrNull() ?: 0L
        return PortfolioPositionAdapter(PortfolioPosition(id, 0L, assetId, type, PortfolioPosition.Status.CLOSED))
    }

    /** A push that only carries its [text]. */
    private class MessagePushAction(override val text: String?) : PushAction {
        override val inApp: Boolean get() = true
    }
}
