/*
 * Acts as a one-argument function whose behavior is chosen by kind, with receiver and extra
 * supplying the objects each branch needs. The branches handle these cases: reporting an empty
 * preset list, binding a text state to views, logging in with Google, and closing an invest
 * position in full or in part. Others compute a margin, pair tournament info with a position, open
 * KYC from a notification, or switch a forex confirmation stream. Some branches return Unit, and
 * others return the result of the call they make.
 */
package app.aldafen

import binding.SendCallback
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.auth.response.AccessTokenResponse
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.portfolio.position.Position
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.welcome.social.google.GoogleAuthViewModel
import forex.ConfirmationStateMapper
import functions.FunctionAdapter
import kyc.KycNotificationAction
import app.marginal.trade.MarginCalculator
import invest.deal.InvestQuantityValidator
import state.TextStateUpdate
import tournament.flow.TournamentStreamsImpl
import io.reactivex.Flowable

// Runs one of several merged lambdas, selected by kind.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val presets = value as List<*>
                val receiver = receiver as AldaFenRepository
                // Reports only when the list is empty and the log-apply-bonus feature is enabled.
                // The string in extra is named in the message.
                if (presets.isEmpty() && receiver.featuresProvider.isEnabled("log-apply-bonus")) {
                    receiver.errorReporter.report("Deposit bonus presets is Empty for ${extra as String}")
                }
                Unit
            }

            1 -> {
                // A null update is ignored, so the views keep their current text.
                val state = value as TextStateUpdate?
                if (state != null) {
                    val binding = extra as SendCallback
                    binding.primaryTextView.text = state.primaryText
                    binding.secondaryTextView.text = state.secondaryText
                }
                Unit
            }

            2 -> {
                // value must be a pair holding the Google credential first and the access-token
                // response second.
                val (first, second) = value as Pair<*, *>
                val credential = first as GoogleIdTokenCredential
                // Null credential fields d and c are sent as empty strings, e is sent as text or
                // null, and extra is sent as a string.
                val response = second as AccessTokenResponse
                (receiver as GoogleAuthViewModel).loginWithGoogle(
                    credential.d ?: "",
                    credential.c ?: "",
                    credential.a,
                    extra as String,
                    response.accessToken(),
                    credential.e?.toString()
                )
                Unit
            }
            3 -> {
                val position = value as Position
                val quantityInput = receiver as InvestQuantityValidator.QuantityInput
                val quantity = quantityInput.getQuantity()
                val maximum = quantityInput.getLimits().maximum
                val validator = extra as InvestQuantityValidator
                // A quantity below the limit's maximum closes part of the position with the
                // formatted quantity, while a quantity at or above it closes the whole position.
                // For example, with a maximum of 10, a quantity of 4 closes partially and a
                // quantity of 10 closes fully.
                if (quantity < maximum) {
                    // Before it is sent, the quantity is read again and formatted with the asset's
                    // currency.
                    val localizedQuantity = AmountFormatter.formatAmount(
                        quantityInput.getQuantity(),
                        quantityInput.getAsset().currency(),
                        null,
                        true,
                        false,
                        false,
                        null,
                        null,
                        998
                    )
                    validator.tradingRequests.closePartially(position.positionId(), localizedQuantity)
                } else {
                    validator.tradingRequests.close(position.positionId())
                }
            }

            // Returns the margin calculated from the mapper in value and the asset in extra.
            4 -> {
                (receiver as MarginCalculator).calculateMargin(value as InstrumentMapper, extra as Asset)
            }

            5 -> {
                TournamentStreamsImpl.withPosition(
                    value as TournamentInfo,
                    extra as TournamentPosition
                )
            }

            // Opens KYC at the step type held in extra, tagged with the trade-room notification
            // source. The fragment is closed only after openKyc has received it as the host.
            6 -> {
                val fragment = value as IQFragment
                (receiver as KycNotificationAction).kycNavigator.openKyc(
                    fragment,
                    KycOpenedSource.TRADE_ROOM_NOTIFICATION,
                    extra as KycStepType
                )
                fragment.close()
                Unit
            }

            else -> {
                // Any kind other than 0 to 6 lands here. Each state emission is switched to the
                // stream that the adapter builds from the mapper, so the previous inner stream is
                // dropped when a newer state arrives.
                val instrument = value as CfdInstrument
                val model = receiver as ForexConfirmationViewModel
                val state = model.state()
                val mapper = ConfirmationStateMapper(extra as Flowable<*>, model, 2, instrument)
                state.stream.switchMap(FunctionAdapter(mapper, 14))
            }
        }
    }
}
