/*
 * Gives one callback entry point to nine numbered handlers plus a fallback for any other index,
 * each casting target and value to the types it expects. The branches cover deposit analytics,
 * LiveData updates for several view models, a toast, portfolio reloads and requests, and a
 * duration label. The value of the chosen branch is returned: Unit where a branch only posts or
 * logs, otherwise the loaded, calculated or requested object. A target or value that doesn't match
 * the index fails with ClassCastException at invoke time.
 */
package app.functions2

import app.dispatch3.PortfolioRequestsDelegate
import app.functions9.SwitchFunction3
import app.lambda.FragmentUtils
import assets.AssetFormatter
import com.appsflyer.AppsFlyerLib
import com.quavenor.appsflyer.AppsFlyerProviderImpl
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.billing.response.DepositCompleted
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.DurationFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.util.DepositAnalyticsHelperImpl
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelDelegate
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider
import com.quavenor.portfolio.provider.math.ServerMathProvider
import history.TransactionItem
import quavenor.operationhistory.history.OperationHistoryViewModel
import java.util.concurrent.TimeUnit
import logging.Logger
import app.account.PortfolioDataSourceImpl

// Several unrelated callbacks share this class; the index picks which one runs.
class ActionDispatcher(
    val target: Any?,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                // The amount is read in millionths: 25_000_000 becomes 25.0.
                val result = value as DepositCompleted
                val amountUsd = (result.amount / 1_000_000.0)
                val helper = target as DepositAnalyticsHelperImpl
                // AppsFlyer and analytics events are sent only when the configured platform equals
                // the deposit's platform.
                val userCurrency = (Config.getInstance().platform == result.platform)
                if (userCurrency) {
                    // The same converted amount is reported both as revenue and as the first
                    // custom parameter.
                    val values = mapOf(
                        "af_revenue" to amountUsd,
                        "af_currency" to result.currency,
                        "af_param_1" to amountUsd
                    )
                    AppsFlyerLib.getInstance().logEvent(CoreServices.appContext(), "deposit", values)
                    Logger.log(AppsFlyerProviderImpl.TAG, "AppsFlyer track: deposit, values: $values")
                    val params = AnalyticsParams.create()
                    params.addProperty("currency", result.currency)
                    AnalyticsParams.put(params, "amount", amountUsd)
                    helper.analytics.trackEvent("user_deposited", amountUsd, params, false)
                }
                // These steps run whether or not the platforms match: the deposit event is
                // emitted, the helper is notified and the currency code is set.
                helper.depositEvents.processor.onNext(Optional.of(Unit))
                helper.onDepositCompleted(amountUsd)
                AppsFlyerLib.getInstance().setCurrencyCode(result.currency)
            }
            1 -> {
                (target as AldaFenFaqViewModel).progress.postValue(true)
            }
            2 -> {
                val resource = value as Resource<*>
                val data = resource.data
                val viewModel = target as OperationHistoryViewModel
                // With no data the items and hasMore keep their old values; only the loading flag
                // is cleared.
                if (data == null) {
                    viewModel.isLoading.postValue(false)
                } else {
                    viewModel.items.postValue(
                        (data as OperationHistoryViewModel.Page).transactions.map { transaction ->
                            val assetId = transaction.params?.assetId
                            // An asset and an instrument are looked up by the transaction's asset
                            // id, which is null when params is null. The image and name come from
                            // the asset first and from the instrument otherwise, and may both end
                            // up null.
                            val asset = data.assets[assetId]
                            val instrument = data.assetInfos[assetId]
                            TransactionItem(
                                transaction,
                                data.currency,
                                asset?.getImage() ?: instrument?.getImageUrl(),
                                asset?.let { AssetFormatter.displayName(it) } ?: instrument?.getName()
                            )
                        }
                    )
                    // hasMore is posted after the items, and the loading flag is cleared last.
                    viewModel.hasMore.postValue((resource.data as OperationHistoryViewModel.Page).hasMore)
                    viewModel.isLoading.postValue(false)
                }
            }
            3 -> {
                (target as InvestRightPanelViewModel).panelState.postValue(value as InvestRightPanelViewModel.PanelState)
            }
            4 -> {
                val fragment = value as IQFragment
                // The toast shows the target text when it is not null, otherwise a string resource
                // taken from the fragment.
                CoreServices.showToast(
                    FragmentUtils.context(fragment),
                    1,
                    (target as String?) ?: fragment.getString(2132085748)
                )
                Unit
            }
            5 -> {
                // The Long value is only type-checked; each tick reloads the closed positions.
                value as Long
                (target as SizedClosedPositionProvider).loadPositions()
            }
            6 -> {
                (target as ServerMathProvider).calculate(value as AssetsState, SwitchFunction3(13))
            }
            7 -> {
                value as IQAccount
                // Returns the target itself, and throws NullPointerException if it is null.
                target!!
            }
            8 -> {
                value as Long
                // Requests data for the set of ids held in target, with a timeout in milliseconds
                // computed from 2000 by withBackoff, and up to 3 retries; the resulting chain is
                // returned.
                PortfolioRequestsDelegate.instance.request(target as Set<String>)
                    .timeout(PortfolioDataSourceImpl.withBackoff(2000L), TimeUnit.MILLISECONDS)
                    .retry(3L)
            }
            else -> {
                // The duration is given as an Int. The same formatted text goes into both the
                // expanded and the collapsed layout, so the two panel states agree.
                val minutes = DurationFormatter.format(value as Int)
                val panel = target as MarginRightPanelDelegate
                panel.binding()
                    .expandedLayout.durationText.setText(minutes)
                panel.binding()
                    .collapsedLayout.durationText.setText(minutes)
            }
        }
    }
}
