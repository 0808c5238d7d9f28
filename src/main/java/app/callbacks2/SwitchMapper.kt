/*
 * Bundles many unrelated single-argument callbacks into one Function1, with the kind fixed at
 * construction choosing which branch runs on every call. Each branch casts its argument to the
 * type it expects, so passing the wrong argument for a kind fails with ClassCastException. Some
 * branches return a derived value, and several log an error or message and return Unit. Kind 6
 * builds two bus requests and zips them. Any kind outside 0 to 17 takes the else branch, which
 * logs a subscriptions error.
 */
package app.callbacks2

import app.connect.BusRequestManager
import app.education.EducationFunctionAdapter
import app.education.EducationMappers
import app.instruments.AvailableInstruments
import app.listeners.EmptyNotificationItem
import app.listeners.NotificationItem
import app.listeners.TitleNotificationItem
import app.locale.LocaleSettings
import app.log.Logger
import app.ranking.PositionItem
import app.trading.AssetExpiration
import app.trading.ChangeFlags
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.microservices.notifications.Subscriptions
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.vellarex.`VellaRexRequests$getVideoCategories$$inlined$create$1`
import com.quavenor.core.microservices.vellarex.`VellaRexRequests$getVideos$$inlined$create$1`
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.core.util.SignFormatter
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.notifications.NotificationSettingsViewModel
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.signals.SignalsViewModel
import java.math.BigDecimal

/**
 * Callback whose behaviour is selected by [kind].
 */
class SwitchMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Unwraps the optional instrument data and rewraps only its stop levels; when the
                // data is missing, null is passed to Optional.of.
                val optional = p1 as Optional<*>
                val data = optional.value as MarginInstrumentData?
                Optional.of(data?.stopLevels)
            }
            1 -> {
                Logger.info(CfdInstrumentManager.TAG, "Success adding cfd instrument", null)
                Unit
            }
            2 -> {
                val subscriptions = p1 as Subscriptions
                // Produces the flat list for the notification settings screen: optional category
                // titles, one item per group, and then a trailing empty item that is added even
                // when categories is null.
                val items = ArrayList<Any>()
                val categories = subscriptions.categories
                if (categories != null) {
                    for (category: Subscriptions.Category in categories) {
                        // Category titles are only shown when there is more than one category
                        if (subscriptions.categories!!.size > 1) {
                            val name = category.name ?: ""
                            items.add(TitleNotificationItem(name))
                        }
                        val groups = category.groups
                        if (groups != null) {
                            items.addAll(groups.map { group: Subscriptions.Group ->
                                val id = group.id ?: -1L
                                val title = group.title ?: ""
                                val description = group.description ?: ""
                                // A group is checked only when both the global enabled flag and
                                // the group's own flag are true, with null counting as false; for
                                // example, enabled true with a null group flag gives unchecked.
                                val checked = (subscriptions.enabled ?: false) && (group.enabled ?: false)
                                NotificationItem(title, checked, id, description)
                            })
                        }
                    }
                }
                items.add(EmptyNotificationItem())
                items
            }
            3 -> {
                val data = p1 as MarginalBalanceData
                // The absolute PnL is formatted first and the sign is applied separately, so -12.5
                // is formatted as 12.5 and then passed to SignFormatter.negative. Zero and
                // positive values get no sign, and a missing balance or pnl returns an empty
                // string.
                var text = ""
                val balance: MarginalBalance? = data.marginalBalance
                if (balance != null) {
                    val pnl: BigDecimal? = balance.pnl
                    if (pnl != null) {
                        val absPnl = pnl.abs()
                        text = AmountFormatter.formatAmount(absPnl, data.currency, false, true, false, 8)
                        if (pnl.signum() == -1) {
                            text = SignFormatter.negative(text)
                        }
                    }
                }
                text
            }
            4 -> {
                Logger.warn("unable to read chat message")
                Unit
            }
            5 -> {
                val error = p1 as Throwable
                Logger.error(MarginPositionsUseCase.TAG, "Error during observing position math store", error)
                Unit
            }
            6 -> {
                val instruments = p1 as AvailableInstruments
                val names = ArrayList<String>()
                // Maps each available instrument type to the name sent in the instruments
                // parameter; turbo and binary share one name, and types without a mapping are
                // skipped.
                for (type: InstrumentType in instruments.types) {
                    val name = when (type) {
                        InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> "binary-instrument"
                        InstrumentType.DIGITAL_INSTRUMENT -> "digital-instrument"
                        InstrumentType.FX_INSTRUMENT -> "fx-options-instrument"
                        InstrumentType.MULTI_INSTRUMENT -> "multi-instrument"
                        InstrumentType.FOREX_INSTRUMENT -> "forex-instrument"
                        InstrumentType.CFD_INSTRUMENT -> "cfd-instrument"
                        InstrumentType.CRYPTO_INSTRUMENT -> "crypto-instrument"
                        InstrumentType.MARGIN_FOREX_INSTRUMENT -> "margin-forex-instrument"
                        InstrumentType.MARGIN_CFD_INSTRUMENT -> "margin-cfd-instrument"
                        InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> "margin-crypto-instrument"
                        InstrumentType.INVEST_INSTRUMENT -> "invest-instrument"
                        else -> null
                    }
                    if (name != null) {
                        names.add(name)
                    }
                }
                // The categories request carries locale, instruments and platform, while the
                // videos request carries only locale and platform; both bypass the cache and use
                // version 2.0.
                val categoriesManager = CoreServices.requests()
                val categoriesType = `VellaRexRequests$getVideoCategories$$inlined$create$1`().type
                val categoriesBuilder: IQBusRequestBuilder =
                    (categoriesManager as BusRequestManager).builder("get-video-categories", categoriesType)
                categoriesBuilder.useCache = false
                categoriesBuilder.version = "2.0"
                val localeSettings = LocaleSettings.Current
                categoriesBuilder.addParam(localeSettings.localeName(), "locale")
                categoriesBuilder.addParam(names, "instruments")
                categoriesBuilder.addParam("mobile", "platform")
                val categoriesRequest = categoriesBuilder.build()
                val videosManager = CoreServices.requests()
                val videosType = `VellaRexRequests$getVideos$$inlined$create$1`().type
                val videosBuilder: IQBusRequestBuilder =
                    (videosManager as BusRequestManager).builder("get-videos", videosType)
                videosBuilder.useCache = false
                videosBuilder.version = "2.0"
                videosBuilder.addParam(localeSettings.localeName(), "locale")
                videosBuilder.addParam("mobile", "platform")
                val videosRequest = videosBuilder.build()
                // The zipped Single emits only after both requests succeed, combining their
                // results through EducationMappers(1); if either request fails, the zip fails.
                val combiner = EducationMappers(1)
                io.reactivex.Single.zip(categoriesRequest, videosRequest, EducationFunctionAdapter(combiner, 2))
            }
            7 -> {
                val layout = p1 as TextInputLayout
                ViewUtils.checkInput(layout, ViewUtils.DEFAULT_CHECK)
            }
            8 -> {
                val list = p1 as List<*>
                // first() throws NoSuchElementException on an empty list, so this branch needs at
                // least one element.
                list.first()
            }
            9 -> {
                // Discards the error and substitutes an empty list, so a failure is mapped to an
                // empty result.
                p1 as Throwable
                emptyList<Any>()
            }
            10 -> {
                val item = p1 as AssetExpiration
                val expiration: TradingExpiration? = item.expiration
                // A missing expiration maps to Long.MIN_VALUE, which compares below any real
                // expiration time.
                expiration?.time ?: Long.MIN_VALUE
            }
            11 -> {
                val error = p1 as Throwable
                Logger.logError(SignalsViewModel.TAG, "ViewState's stream has been failed", error)
                Unit
            }
            12 -> {
                // Returns the argument itself once it is confirmed to be a Completable, so this
                // kind acts as an identity mapper.
                p1 as io.reactivex.Completable
            }
            13 -> {
                val flags = p1 as ChangeFlags
                // True when either flag 64 or flag 32 is set on the change flags.
                flags.has(64) || flags.has(32)
            }
            14 -> {
                val counting = p1 as CashboxCounting
                // A null paymentMethods list becomes an empty list, so the result is never null.
                counting.paymentMethods ?: emptyList<Any>()
            }
            15 -> {
                val error = p1 as Throwable
                Logger.logError(FxConfirmationViewModel.TAG, "Error get active", error)
                Unit
            }
            16 -> {
                val positionText = p1 as LazyString
                // Wraps the position text in a PositionItem whose type string, resource id and
                // final value are fixed for this kind.
                PositionItem(positionText, "type_tournament", 2131101655, 8)
            }
            17 -> {
                val state = p1 as MarginForexConfirmationViewModel.State
                // A hidden state yields an empty Optional whatever its value; otherwise the
                // state's value is wrapped.
                if (state.hidden) Optional.empty<Double>() else Optional.of(state.value)
            }
            else -> {
                // Kind 18 and any other unlisted kind land here, log the subscriptions error and
                // return Unit.
                val error = p1 as Throwable
                Logger.logError(NotificationSettingsViewModel.TAG, "Error getSubscriptions", error)
                Unit
            }
        }
    }
}
