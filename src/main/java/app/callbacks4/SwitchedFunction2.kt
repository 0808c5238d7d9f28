/*
 * Dispatches on a fixed selector to callbacks that need one captured object, the target, alongside
 * the value each stream delivers. Every branch casts the target to the owner it serves, such as a
 * view model, repository, position or tab. Some branches only check the target's type and ignore
 * it afterwards. Branches act in four ways: they test a value as a predicate, map it to a model or
 * command, build a follow-up Flowable, or react to an error by posting UI state. Branch 10 also
 * opens a new subscription and registers it with the target, so the target keeps owning the work
 * it started.
 */
package app.callbacks4

import app.account.AssetBrandImagesRepository
import app.assets.AssetFormatter
import app.callbacks6.SwitchCallback
import app.chartlambdas.MetaIndicatorTransform
import app.chartmeta.MetaIndicatorMapper
import app.details.ResultModel2
import app.disposables.Disposable
import app.errors.TradeErrorHandler
import app.flowables.Flowable
import app.functions.ForwardingAdapter
import app.functions4.CloudBridgeFeatureListener
import app.functions8.MappingFunction
import app.functions8.ResultMapper
import app.logging.Logger2
import app.mappers.ToOptionalFunction
import app.models.ModelData
import app.observable.ValueChangeEvent
import app.routing.RoutedConsumer
import app.rxhelpers.Comparer
import auth.BalanceSource
import auth.SocketConnectionState
import app.streams.StreamDefaults
import app.tpsl.TpslResultHandler
import com.google.common.base.Optional
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceViewModel
import com.quavenor.zenmerio.ZenmeRioCommands
import com.quavenor.zenmerio.constructor.ConstructorUtils
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.model.indicator.constructor.Constructor
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreStrings
import com.quavenor.core.LazyString
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.config.ApiConfigImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.MarginUnderlyingsStreamFactory
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.rx.RxFunctionWrapper
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.MoneyFormat
import com.quavenor.core.util.Optional as CoreOptional
import com.quavenor.depositchathint.data.requests.DepositChatHintResponse
import com.quavenor.depositchathint.ui.delegate.DepositChatHintDelegateViewModel
import com.quavenor.dto.ToastEntity
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.low_balance.ui.notice.LowBalanceNoticeViewModel
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Position
import com.quavenor.staking.common.data.models.StakingBalance
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.tournaments.impl.details.screen.root.layout.RootLayoutLambda
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.util.UUID

// Runs one of several callbacks, chosen by [selector], against the captured [target].
class SwitchedFunction2(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (selector) {
0 -> {
        val holder = value as AudEventHolder

        // The target is cast to a nullable UUID, so a null target matches only an instrument whose
        // id is also null.
        holder.instrument.id == target as UUID?
}
1 -> {
        val details = value as PendingDetailsStreams.OrderDetails
        val asset = details.asset
        // The cast only checks the target's type; the result is built from the order's asset
        // alone.
        target as PendingDetailsStreams

        ResultModel2(asset.image, AssetFormatter.title(asset), AssetFormatter.subtitle(asset))
}
2 -> {
        // The array arrives from a four-source combine in a fixed order: metas, other metas, chart
        // indicators, then the expanded state. Swapping that order breaks the casts.
        val data = value as Array<Any?>
        val metaIndicators = data[0] as List<MetaIndicator>
        val otherMetaIndicators = data[1] as List<MetaIndicator>
        val chartIndicators = data[2] as List<ChartIndicator>
        val expanded = data[3] as Optional<ToolsViewModel.ExpandedMeta>
        val sequence = metaIndicators.asSequence()
        val mapper = target as MetaIndicatorMapper

        // Only the first list is mapped through the transform; the other two lists are passed
        // through unchanged, and an absent expanded state becomes null.
        ToolsViewModel.mapToSortedList(
            sequence.map(MetaIndicatorTransform(mapper, 1)),
            expanded.orNull(),
            mapper,
            otherMetaIndicators,
            chartIndicators
        )
}
3 -> {
        val event = target as ValueChangeEvent<*>
        val fragment = value as TradeFragment

        // The fragment must be attached, because getString on a detached fragment throws. The
        // toast is also skipped while the security screen is visible or the event value is false.
        if (event.value as Boolean && !SecurityActivity.isShown() && fragment.isAdded) {
            val id = 2132086628L
            // If the fragment has no local toast view, the event is dropped silently.
            fragment.localToast?.let { toastView ->
                val toast = ToastEntity(ToastEntity.GREEN_TYPE, id, fragment.getString(2132086628), fragment.getString(2132085597), 30000L)

                toastView.queue.add(toast)
                toastView.show()
            }
        }
        Unit
}
4 -> {
        // The Disposable is only type-checked, which makes this a subscribe hook: the notice
        // becomes visible as soon as the subscription starts.
        value as Disposable
        (target as LowBalanceNoticeViewModel).noticeVisible.postValue(true)
}
5 -> {
        val error = value as Throwable
        (target as EmailConfirmViewModel).toastMessage.postValue(CoreStrings.string(2132086255))
        Logger2.error("Unable to resend code", error)
        Unit
}
6 -> {
        val (first, second) = value as Pair<Boolean, Boolean>
        val result: Flowable<*>

        // A hint is requested only when both flags are true; in every other case the branch emits
        // a single empty optional.
        if (first && second) {
            val hints: Flowable<DepositChatHintResponse> =
                (target as DepositChatHintDelegateViewModel).hintRepository.requestHint()
            val mapper = ToOptionalFunction()
            // Request errors turn into an empty optional, so the hint stream completes normally
            // instead of terminating with an error.
            result = hints.map(RxFunctionWrapper(mapper)).onErrorReturnItem(CoreOptional.empty<Any>())
        } else {
            result = Flowable.just(CoreOptional.empty<DepositChatHintResponse>())
        }
        result
}
7 -> {
        val data = value as BalanceData
        // These two values fill the placeholders of the second string: the balance name first,
        // then the staked amount formatted in that balance's currency.
        val args = arrayOf<Any?>(
            data.name,
            MoneyFormat.format((target as StakingBalance).amount, data.currency, false, false, true, 6)
        )

        ModelData(
            LazyString.from(2132083840),
            LazyString.from(2132084902, *args)
        )
}
8 -> {
        value as Throwable
        val viewModel = target as CustomDemoBalanceViewModel
        // When an error occurs, the UI state is rebuilt from the amount the user has already
        // entered, passing false as the second argument.
        viewModel.uiState.value = viewModel.createUiState(viewModel.amountInput.value.amount, false)
        Unit
}
9 -> {
        val hosts = value as ApiConfigHosts
        target as ApiConfigImpl
        // The target is only type-checked; the host comes from the static builder using the "s3"
        // key.
        ApiConfigImpl.buildHost("s3", hosts)
}
10 -> {
        val result = value as MarginTpslViewModel.Result?
        val qualifier = target as HorMarginTpslViewModel
        val tpslViewModel = qualifier.tpslViewModel

        // A null result throws here. The result is applied first and then committed, so the commit
        // sees the new value.
        tpslViewModel.updateResult(result!!)
        qualifier.tpslViewModel.commit()

        // Keep following the results until the view model is cleared
        val args = qualifier.args
        val results = qualifier.resultStream(args)
        val mapper = MappingFunction(15)
        val mapped = results.map(ForwardingAdapter(mapper, 18))
        // Repeated equal values are dropped using equals. Work is subscribed on the background
        // scheduler and results are delivered on the main scheduler.
        val distinct = FlowableDistinctUntilChanged(mapped, Functions.identity(), Comparer.EQUALS)
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.main)
        val handler = TpslResultHandler(4, args, qualifier)
        val onNext = SwitchCallback(handler, 6)
        val onError = ResultMapper(15)
        val disposable = distinct.subscribe(onNext::invoke, RoutedConsumer(onError, 3))

        // Registering the disposable ties the subscription's lifetime to the view model's own
        // cleanup.
        qualifier.addDisposable(disposable)
        Unit
}
11 -> {
        val error = value as Throwable
        Logger2.error(ForexConfirmationViewModel.TAG, "Error buy", error)
        // The error is logged first and then handed to the trade error handler, together with the
        // instrument from the view model's current arguments.
        TradeErrorHandler.handle(error, (target as ForexConfirmationViewModel).currentArgs().instrument)
        Unit
}
12 -> {
        val indicatorConstructor = value as Constructor
        val inputs = indicatorConstructor.inputs
        val values = indicatorConstructor.values()
        // The input items are built from the constructor's config and current values, with an
        // empty extra list and false as the remaining flag.
        val items = ConstructorUtils.buildInputs(inputs, indicatorConstructor.config, values, emptyList(), false, RootLayoutLambda(3))
        val tabInfo = target as TabInfo
        val json = ConstructorUtils.toJson(tabInfo.asset.assetId, inputs, items)

        // The JSON carries the tab's asset id, while the command is addressed to the tab id under
        // the constructor's name.
        ZenmeRioCommands.create(tabInfo.id, indicatorConstructor.name, json)
}
13 -> {
        val candle = value as Candle
        val position = target as Position

        // Used as a filter, this drops the candle stamped with the position's open time and keeps
        // every other candle.
        candle.time != position.openTime
}
14 -> {
        val brandImages = value as Map<String, String>
        (target as AssetSettingResult.AssetSetting).copyWithBrandImages(brandImages)
}
else -> {
            val type = value as InstrumentType
            val repo = target as AssetBrandImagesRepository
            val factory = MarginUnderlyingsStreamFactory(type, repo)

            // The stream label is the prefix "Margin Underlying: " with the instrument type
            // appended, and the factory pairs that type with the captured repository.
            SocketConnectionState.Builder.create(
                BalanceSource.default,
                CloudBridgeFeatureListener.appendType(type, "Margin Underlying: "),
                factory,
                StreamDefaults.shared.settings(),
                StreamDefaults.options,
                48
            )
        }
}
}
