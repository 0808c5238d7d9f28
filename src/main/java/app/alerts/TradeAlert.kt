package app.alerts

import com.quavenor.core.microservices.kyc.response.step.KycStepType

/** An alert shown over the trade room whose action opens another screen. */
sealed class TradeAlert

/** Asks the user to pass the identity check, from [stepType] (its first open step when null). */
open class KycAlert(@JvmField val stepType: KycStepType?) : TradeAlert()

/** Asks the user to verify the withdrawal [withdrawalId]. */
open class WithdrawalAlert(@JvmField val withdrawalId: Long) : TradeAlert()
