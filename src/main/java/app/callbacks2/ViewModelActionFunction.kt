/*
 * Runs one callback chosen by caseIndex, casting target and value to the types that case expects.
 * Several cases return a stream for the caller to subscribe to: instrument updates, a pay-now
 * enable flag, a restarted list stream and forex quotes. Case 9 returns a TPSL state copy with a
 * recalculated result. The other cases update LiveData or fire triggers and return Unit.
 */
package app.callbacks2

import androidx.appcompat.content.res.AppCompatResources
import com.quavenor.R
import com.quavenor.core.CoreStrings
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.TradingInstrument
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.ui.welcome.IslamicWelcomeViewModel
import com.quavenor.ixvelin.dialog.IxveLinBenefitsDialog
import com.quavenor.swap.changed.SwapChangedViewModel
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tpsl.TpslCalculator
import com.quavenor.tpsl.TpslViewModel
import com.squareup.picasso.Picasso
import expiration.ExpirationMapper
import extensions.ContextUtils
import forex.ForexQuoteFunction
import app.dispatch.QuotesSource
import state.ItemState
import streams.StreamFunctionAdapter
import java.util.concurrent.TimeUnit
import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ViewModelActionFunction(@JvmField val target: Any?, case: Int) : Function1<Any?, Any?> {
    @JvmField
    val caseIndex = case

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val v = value
        return when (caseIndex) {
            0 -> {
                // InstrumentData destructures into asset, instrument and a flow. The asset's id
                // and type select the observed instrument stream, and each emission is mapped with
                // the other two parts.
                val (asset, instrument, flowObs) = (v as MarginTpslDialogViewModel.InstrumentData)
                val flowable = (target as MarginTpslDialogViewModel).instrumentRepository
                    .observeInstrument(asset.assetId, asset.instrumentType)
                val instrumentFunction = TpslInstrumentFunction(0, instrument, flowObs)
                flowable.map(TpslInstrumentMapper(instrumentFunction, 0))
            }
            1 -> {
                (target as SwapChangedViewModel).items.postValue(v as List<Any?>)
            }
            2 -> {
                val (isOtpValid, hasOtpRequest, pressedPayNow) = (v as Triple<Boolean, Boolean, Boolean>)
                (target as CardPaymentViewModel).run {
                    // No pay-now press gives false. An OTP request that is not yet valid defers to
                    // otpValidFlow, and a valid one gives true. With no OTP request the result is
                    // false, e.g. (valid=true, request=false, pressed=true) gives false.
                    if (!pressedPayNow) {
                        io.reactivex.Flowable.just(false)
                    } else if (hasOtpRequest && !isOtpValid) {
                        otpValidFlow
                    } else if (hasOtpRequest && isOtpValid) {
                        io.reactivex.Flowable.just(true)
                    } else {
                        io.reactivex.Flowable.just(false)
                    }
                }
            }
            3 -> {
                v as Avatar
                val dialog = target as IxveLinBenefitsDialog
                val imageView = dialog.topRow.proBenefitsAvatar
                // The thumbnail is requested for the view's measured size, which is 0 by 0 if the
                // view has not been measured yet. When no thumbnail comes back, the crown drawable
                // is set directly.
                val thumbnail = v.getThumbnail(imageView.measuredWidth, imageView.measuredHeight)
                if (thumbnail != null) {
                    val request = Picasso.get().load(thumbnail.url)
                    val placeholder = AppCompatResources.getDrawable(
                        ContextUtils.requireContext(dialog),
                        R.drawable.placing_crown_avatar
                    )
                    // The placeholder is set only if the drawable resolves; the load goes ahead
                    // without it otherwise.
                    if (placeholder != null) {
                        request.placeholder(placeholder)
                    }
                    request.transform(dialog.avatarTransformation)
                    request.noFade()
                    request.into(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.placing_crown_avatar)
                }
                Unit
            }
            4 -> {
                val elapsedTimeMs = (v as Long)
                (target as DepositCryptoRequisitesViewModel).run {
                    // Splits the milliseconds into whole minutes and leftover seconds. For
                    // example, 125000 ms gives 2 and 5, shown as 02:05.
                    timerText.postValue(
                        String.format(
                            "%02d:%02d",
                            *(TimeUnit.MILLISECONDS.let { tu ->
                                val min = tu.toMinutes(elapsedTimeMs)
                                arrayOf<Any>(min, tu.toSeconds(elapsedTimeMs - TimeUnit.MINUTES.toMillis(min)))
                            })
                        )
                    )
                    // The warning color is used at or below WARNING_THRESHOLD and the default
                    // color above it.
                    val toSkip =
                        if (elapsedTimeMs <= DepositCryptoRequisitesViewModel.WARNING_THRESHOLD) {
                            warningColor.value as Number
                        } else {
                            defaultColor.value as Number
                        }
                    val timeToSkip = toSkip.toInt()
                    timerColor.let { mutableLiveData ->
                        mutableLiveData.value.let { iv ->
                            if (iv == null || timeToSkip != iv) {
                                mutableLiveData.postValue(timeToSkip)
                            }
                        }
                    }
                }
            }
            5 -> {
                // Restart the stream with its initial item on every balance change
                (target as io.reactivex.Flowable<Any?>).startWith(listOf<Any?>(ItemState.INITIAL))
            }
            6 -> {
                (target as TrailingRightPanelDelegate).refresh()
                Unit
            }
            7 -> {
                (target as TournamentDetailsRootViewModel).reloadTrigger
                    .fire()
                Unit
            }
            8 -> {
                (target as TournamentDetailsButtonUseCaseImpl).loadingSubject
                    .onNext(true)
                Unit
            }
            9 -> {
                val state = v as TpslViewModel.State
                val model = target as TpslViewModel
                val sign = state.sign
                val leverageValue = model.getLeverageValue(state.leverage)
                val args = model.args
                val currency = state.currency
                val asset = state.asset
                // validate runs on the incoming state, not the copy. The calculation gets the
                // fixed 0.0, empty string and false arguments along with values from state and
                // args. Both fields are replaced in one copy, so observers never see one updated
                // without the other.
                state.copy(
                    calculation = TpslCalculator.calculate(
                        sign, 0.0, "", state.price, false, state.amount, currency, leverageValue, asset,
                        args.instrumentType, model.args.expiration
                    ),
                    validation = model.validate(state)
                )
            }
            10 -> {
                (target as IslamicWelcomeViewModel).run {
                    // The converted-balance message is set before the dialog switches to visible
                    // content.
                    message.value =
                        CoreStrings.getString(R.string.your_balance_is_converted_to_format, v as String)
                    dialogState.value = IslamicDialogState.CONTENT_VISIBLE
                }
            }
            else -> {
                v as TradingInstrument
                val expirationType = ExpirationMapper.toExpirationType(v.expiration)
                // Observes markup quotes from the default source for this instrument's asset,
                // type, expiration time and mapped expiration type. Each quote is mapped through a
                // function bound to the confirmation view model and the instrument.
                val quotes = QuotesSource.Defaults.observeMarkupQuoteDefault(
                    QuotesSource.DEFAULT,
                    v.assetId,
                    v.type,
                    v.expirationTime,
                    expirationType,
                    2
                )
                val quoteFunction = ForexQuoteFunction(6, target as ForexConfirmationViewModel, v)
                quotes.map(StreamFunctionAdapter(quoteFunction, 22))
            }
        }
    }
}
