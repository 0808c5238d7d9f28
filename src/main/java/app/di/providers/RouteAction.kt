/*
 * Bundles seventeen callbacks, indexes 0 to 15 plus a fallback, into one Function1; each branch
 * casts the captured target and the incoming value to the types it works on. Branches that close a
 * fragment host, open a welcome screen, set input filters, fill a code, report errors or post
 * flags return Unit. The others return reactive sources or results: a card check Maybe, a crypto
 * requisites Single, margin position and top panel streams, withdraw field data, a signals result
 * and a positions stream. The fallback derives a fee-adjusted transfer rate and writes it, its
 * text and the title into the transfer view model.
 */
package app.di.providers

import app.flow.FunctionAdapter
import amount.AmountInputBinding
import android.text.InputFilter
import cardpayment.CardPaymentAction
import cardpayment.CardPaymentConsumer
import cards.CardInput
import checks.CardCheckHandler
import com.google.gson.reflect.TypeToken
import com.quavenor.core.Core
import com.quavenor.core.CoreProviders
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.billing.response.CardCheckResponse
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositRequisites
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.rx.shareLatest
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.multi_balance.common.data.feature.WelmeTiaFeatureParams
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmFragment
import com.quavenor.share_deal.usecase.ShareDealSharingUseCaseImpl
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.register.email.RegistrationFragment
import com.quavenor.welcome.register.social.SocialRegistrationViewModel
import com.quavenor.withdraw.fields.WithdrawFieldsData
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import common.MapFunction
import common.PositionConsumers
import common.PositionMappers
import confirm.ConfirmationViewModel
import consumers.ConsumerAdapter
import crypto.CryptoMappers
import depositflow.DepositFunction
import filters.AmountInputFilter
import io.reactivex.internal.functions.Functions
import json.GsonProvider
import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.functions.Function1
import logging.Logger
import marginstate.MarginState
import math.MarginPositionItem
import orders.OrderTags
import panel.PanelMapper
import payments.CardPaymentCallbacks
import requests.RequestFactory
import requisites.RequisitesMapper
import runnables.FragmentRunnable
import rxconsumers.SuccessConsumer
import rxfunctions.RxFunction
import app.lambda.FragmentUtils
import utils.NumberUtils
import viewmodels.ErrorAwareViewModel

/**
 * Callback whose behaviour is picked by [index]; [target] is the object that behaviour works on.
 */
public class RouteAction public constructor(
  public val target: Any?,
  public val index: Int
) : Function1<Any?, Any?> {

  /**
   * A target or value of the wrong type for the index throws at the first cast in that branch.
   */
  public override fun invoke(value: Any?): Any? = when (index) {
    0 -> {
      val fragment = value as IQFragment
      (target as RouterImpl).navigator.close(FragmentUtils.findHost(fragment))
      Unit
    }
    1 -> {
      val screen = value as WelcomeScreen
      val parentFragment = (target as RegistrationFragment).parentFragment
      // Without a parent fragment the screen is not opened, yet Unit is still returned.
      if (parentFragment != null) {
        WelcomeViewModel.get(parentFragment).openScreen(screen)
      }
      Unit
    }
    2 -> {
      // A null length leaves the filters alone; otherwise the whole filter array is replaced, so
      // any earlier filters are dropped.
      val maxLength = value as Int?
      if (maxLength != null) {
        (target as AmountInputBinding).amountInput.filters =
          arrayOf<InputFilter>(AmountInputFilter(null, maxLength, 14, false))
      }
      Unit
    }
    3 -> {
      val (card, item, bin) = value as Triple<CardInput, CashboxItem, String>
      val model = target as CardPaymentViewModel
      // Only a BIN of exactly eight characters starts the check; a six-character BIN, for example,
      // gets an empty Maybe and no request is made.
      if (bin.length == 8) {
        // The card payment action becomes a Completable that runs on subscription, and andThen
        // subscribes to the check request only after it completes.
        val completable = io.reactivex.internal.operators.completable.CompletableFromCallable(CardPaymentAction(model))
        val methodId = item.longId
        if (bin.length > 8) {
          throw IllegalArgumentException("Bin number is ${bin.length} greater then 8")
        }
        val builder = (CoreProviders.requests() as RequestFactory)
          .create(CardCheckResponse::class.java, "preauthorized-card-check")
        builder.version = "2.0"
        builder.param(methodId, "method_id")
        builder.param(bin, "bin")
        // Errors go to the view model's payment callbacks and still reach the subscriber; on
        // success a handler built with the model and card input sees the response.
        val checked = io.reactivex.internal.operators.single.SingleDoOnError(
          completable.andThen(builder.exec()),
          CardPaymentConsumer(CardPaymentCallbacks(model, 1), 0)
        )
        val handled = checked.doOnSuccess(SuccessConsumer(CardCheckHandler(1, model, card), 1))
        // Single to Maybe conversion
        if (handled is io.reactivex.internal.fuseable.FuseToMaybe<*>) handled.fuseToMaybe() else io.reactivex.internal.operators.maybe.MaybeFromSingle(handled)
      } else {
        io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE
      }
    }
    4 -> {
      (target as SocialRegistrationViewModel).onRegistrationError()
      Unit
    }
    5 -> {
      val requisites = value as CryptoDepositRequisites
      // A non-blank preset address is wrapped as is; a null or blank one triggers an address
      // request for the requisites' currency.
      val preset = target as String?
      val source = if (!preset.isNullOrBlank()) {
        io.reactivex.Single.just(preset)
      } else {
        val request = (Core.instance as IQHorApplication).cryptoRequests
          .requestDepositAddress(requisites.currency)
        io.reactivex.internal.operators.single.SingleMap(request, RxFunction(CryptoMappers(2), 2))
      }
      // Both sources pass through the same requisites mapper, so subscribers get one result type
      // either way.
      io.reactivex.internal.operators.single.SingleMap(source, DepositFunction(RequisitesMapper(requisites, 3), 3))
    }
    6 -> {
      val error = value as Throwable
      (target as ErrorAwareViewModel).errorHandler.handle(error)
      Unit
    }
    7 -> {
      val code = value as String?
      if (code != null) {
        val fragment = target as TwoFactorConfirmFragment
        val input = fragment.binding.codeInput
        input.setText(code)
        // The runnable is posted to the input view's queue, so it runs after setText has returned
        // rather than inside this call.
        input.post(FragmentRunnable(fragment, 1))
      }
      Unit
    }
    8 -> {
      val position = value as Position
      val pnl = position.pnl
      val pnlNet = position.pnlNet
      // The seed item carries only the position's pnl and pnlNet, with every other figure zero,
      // and startWith emits it before the first calculated value.
      val initial = MarginPositionItem(
        position, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0L, 0.0, 0.0, pnl, pnlNet, 0.0, 0.0, 0L
      )
      val impl = target as CurrentPositionMathUseCaseImpl
      val stream = impl.mathCalculator.calculate(listOf(position))
        .map(MapFunction(PositionMappers(8), 11))
        .doOnNext(ConsumerAdapter(PositionConsumers(impl, 10), 7))
        .startWith(initial)
      shareLatest(stream)
    }
    9 -> {
      val model = target as ConfirmationViewModel
      model.interactor.onConfirmed()
      model.finished.postValue(true)
      Unit
    }
    10 -> {
      val maxAmount = value as Double
      val method = target as WithdrawSelectedMethod
      // Only the max amount comes from the value; method, payout settings and balance come from
      // the selected method.
      WithdrawFieldsData(method.method, method.payoutSettings, method.balance, maxAmount)
    }
    11 -> {
      val state = value as MarginState
      // The math stream is built once per state and stored on it, so a later call with the same
      // state reuses it instead of building another.
      var stream = state.cachedStream
      if (stream == null) {
        stream = RxExt.subscribeOnBackground(state.calculator.observeMath(state.positions))
        state.cachedStream = stream
      }
      val panel = target as TopPanelViewModel
      stream.map(FunctionAdapter(PanelMapper(5, panel, state), 12))
    }
    12 -> {
      (target as ShareDealSharingUseCaseImpl).progress.postValue(true)
      Unit
    }
    13 -> {
      val error = value as Throwable
      Logger.error(OrderTags.TAG, "${System.currentTimeMillis()} Error while placing order", error)
      (target as IsolatedMarginViewModel).onOrderError(error)
      Unit
    }
    14 -> {
      val signals = value as List<Any?>
      // A null filter throws NullPointerException at the non-null assertion.
      val filter = (target as SignalFilter?)!!
      SignalsViewModel.Companion.Result.Loaded(filter, signals)
    }
    15 -> {
      val positions = value as List<Position>
      // An empty list returns FlowableEmpty, which completes at once without observing any math.
      if (positions.isNotEmpty()) {
        (target as LanteRelViewModel).positionsMath.observePositions(positions)
      } else {
        io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
      }
    }
    else -> {
      val (optional, data, currencies) = value as Triple<Optional<Feature>, BalanceData, List<Currency>>
      val model = target as WelmeTiaTransferMoneyViewModel
      val feature = optional.value
      val fee: Double? = if (feature != null) {
        // On a parse failure the catch branch reports the feature name and raw params through
        // Assert.fail and evaluates to null, so the fee counts as absent.
        val params = try {
          val json = feature.params
          Core.instance as IQHorApplication
          val gson = GsonProvider.get()
          val type = object : TypeToken<WelmeTiaFeatureParams>() {}.type
          gson.fromJson<WelmeTiaFeatureParams>(json, type)
        } catch (e: Throwable) {
          Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
          null
        }
        params?.fee
      } else {
        null
      }
      val feePercent = NumberUtils.orZero(fee)
      model.balanceData = data
      val balanceCurrency = data.currency
      // If the requested currency's name is not in the list, Currency.EMPTY becomes the target.
      val targetCurrency = currencies.firstOrNull { it.name == model.requestedCurrency.name } ?: Currency.EMPTY
      model.targetCurrency = targetCurrency
      // Example: a balance rate of 1.0, a target rate of 0.5 and a 2 percent fee give a ratio of
      // 2.0 and a rate of (100 - 2) * 2.0 / 100 = 1.96.
      val ratio = balanceCurrency.rate / targetCurrency.rate
      val hundred = 100.0
      // Conversion rate reduced by the fee percentage
      val rate = (hundred - feePercent) * ratio / hundred
      model.rate = rate
      // The text prices one unit of the higher-rated currency. The example above reads 1 balance =
      // 1.96 target, while rates of 0.5 and 1.0 with the same fee give a rate of 0.49 and 1 target
      // = about 2.04 balance.
      val rateText = if (balanceCurrency.rate >= targetCurrency.rate) {
        "1 ${balanceCurrency.name} = ${AmountFormatter.format(rate)} ${targetCurrency.name}"
      } else {
        "1 ${targetCurrency.name} = ${AmountFormatter.format(1 / rate)} ${balanceCurrency.name}"
      }
      model.rateText.value = rateText
      val state = model.title
      // Only the title changes.
      state.value = LazyString.from(2132083449, data.currency.name)
      Unit
    }
  }
}
