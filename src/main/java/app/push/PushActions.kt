package app.push

import app.alerts.KycAlert
import app.alerts.WithdrawalAlert
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.regulators.IxveLinInvitationType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

// The follow-up actions of push notifications, as the trade room handles them (PushActionHandler).
// Each carries the push's [text] and whether it came while the app was open ([inApp]).

/** Deals of [position] were closed: shows them. */
class ClosedDealsPushAction(val position: Position, override val text: String? = null, override val inApp: Boolean = false) : PushAction

/** Opens the chart of [asset]. */
class OpenAssetPushAction(val asset: Asset, override val text: String? = null, override val inApp: Boolean = false) : PushAction

/**
 * The card [cardId] was checked: its [status] (as the server names it) and its new limits. Each
 * of them is null when the push left it out.
 */
class CardVerificationPushAction(
    val status: String?,
    val cardId: Long?,
    val dailyLimit: Double?,
    val monthlyLimit: Double?,
    override val text: String? = null,
    override val inApp: Boolean = false,
) : PushAction

/** Invites the user to the program [invitationType]. */
class IxveLinInvitationPushAction(
    val invitationType: IxveLinInvitationType,
    override val text: String? = null,
    override val inApp: Boolean = false,
) : PushAction

/** Opens the deposit ([OpenDepositPush.payload] is the option to select first), after the push's toast when in the app. */
class DeferredPushAction(payload: Any?, override val text: String? = null, override val inApp: Boolean = false) : OpenDepositPush(payload)

/** Opens the app's [link]. */
class DeepLinkPushAction(val link: String?, override val text: String? = null, override val inApp: Boolean = false) : PushAction

/** The price of [asset] reached [price] at [time] (ms): offers an alert on it. */
class PriceAlertPushAction(
    val asset: Asset,
    val price: Double,
    val time: Long,
    override val text: String? = null,
    override val inApp: Boolean = false,
) : PushAction

/** Asks the user to pass the identity check from [stepType] ([KycAlert]). */
class DispatchPushAction(stepType: KycStepType?, override val text: String? = null, override val inApp: Boolean = false) :
    KycAlert(stepType), PushAction

/** Asks the user to verify the withdrawal [withdrawalId] ([WithdrawalAlert]). */
class WithdrawalVerificationPushAction(withdrawalId: Long, override val text: String? = null, override val inApp: Boolean = false) :
    WithdrawalAlert(withdrawalId), PushAction
