/*
 * A single Function1 whose behaviour is fixed by the type code given at construction. Some
 * branches log a Throwable and return Unit. Others map a value: a Long to a Boolean, a Boolean to
 * a trading mode, an order to its TP/SL, a country to its name, or a list to its available margin
 * instruments. Type 9 registers the history navigation graph. Each branch casts p1 to the type it
 * expects, so a mismatched argument throws ClassCastException. MultiFunctionAdapter wraps these
 * instances to expose them as Mapper or Predicate.
 */
package app.quavenor.functions

import logging.Logger
import com.quavenor.R
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Assert
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.invest.history.details.InvestHistoryDetailsViewModel
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.google.android.material.textfield.TextInputLayout
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.navigation2.Destinations
import app.compose.nav.NavGraphHelper
import positions.PositionTpslMapper
import reactive.SingleStream
import history.HistoryNavHost
import history.HistoryScreens

class Function1Dispatcher(
    val type: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // Returns true for any non-zero value. A null p1 throws.
                return (p1 as Long) != 0L
            }
            1 -> {
                // The logging branches (1, 2, 4, 5, 11) accept a null Throwable through the
                // nullable cast.
                Logger.logError("Unable to get expiration time", p1 as Throwable?)
                return Unit
            }
            2 -> {
                Logger.error(BinaryExpirationChooserViewModel.TAG, "Failed to load state", p1 as Throwable?)
                return Unit
            }
            3 -> {
                // true maps to SIMPLE and false maps to ADVANCED. A null p1 throws.
                return if (p1 as Boolean) VelroRex.SIMPLE else VelroRex.ADVANCED
            }
            4 -> {
                Logger.error(PortfolioTabsViewModel.TAG, "Error during observing portfolioStat", p1 as Throwable?)
                return Unit
            }
            5 -> {
                Logger.error(InvestHistoryDetailsViewModel.TAG, "Error getting InvestHistoryDetails", p1 as Throwable?)
                return Unit
            }
            6 -> {
                return (p1 as TabInfo).asset.instrumentType.isTrailing()
            }
            7 -> {
                Assert.fail("Can't switch to next expiration", p1 as Throwable?)
                return Unit
            }
            8 -> {
                WithdrawFieldsFragment.Companion
                // Returns the result of validating the field with ViewUtils.defaultValidator.
                return ViewUtils.validate(p1 as TextInputLayout, ViewUtils.defaultValidator)
            }
            9 -> {
                // Adds the history route, then the opened and closed orders destinations, then the
                // details route and destination, and finally the chart destination. Every
                // destination gets two empty lists and a composable lambda.
                NavGraphHelper.addRoute(p1 as NavGraphBuilder, Destinations.historyDestination, HistoryScreens.historyContent)
                NavGraphHelper.addDestination(p1, R.id.historyDashboardToOpenedOrders, emptyList(), emptyList(),
                    composableLambdaInstance(-880620014, true, HistoryNavHost.OpenedOrdersContent()))

                NavGraphHelper.addDestination(p1, R.id.historyDashboardToClosedOrders, emptyList(), emptyList(),
                    composableLambdaInstance(-880620014, true, HistoryNavHost.ClosedOrdersContent()))

                NavGraphHelper.addRoute(p1, Destinations.detailsDestination, HistoryScreens.detailsContent)
                NavGraphHelper.addDestination(p1, R.id.historyDashboardToDetails, emptyList(), emptyList(),
                    composableLambdaInstance(-880620014, true, HistoryNavHost.DetailsContent()))

                NavGraphHelper.addDestination(p1, R.id.detailsToChart, emptyList(), emptyList(),
                    composableLambdaInstance(-880620014, true, HistoryNavHost.ChartContent()))

                return Unit
            }
            10 -> {
                // Builds an ExistedTpsl from the order's take-profit and stop-loss.
                return ExistedTpsl(PositionTpslMapper.getTakeProfit(p1 as Order), PositionTpslMapper.getStopLoss(p1))
            }
            11 -> {
                Logger.warn(LanteRelViewModel.TAG, "Failed to change TPSL", p1 as Throwable?)
                return Unit
            }
            12 -> {
                return (p1 as Country).getDisplayName()
            }
            13 -> {
                TradingBloc.Companion
                // Reports the failure as an errored SingleStream carrying the localized
                // internal_error text, instead of throwing.
                return SingleStream.error<Any>(RuntimeException(CoreServices.getString(R.string.internal_error)))
            }
            else -> {
                // Any other code, negatives included, lands here. It keeps only the available
                // MarginInstrumentData entries. A null or differently typed element throws
                // ClassCastException.
                return (p1 as List<*>).filter {
                    (it as MarginInstrumentData).isAvailable
                }
            }
        }
    }
}
