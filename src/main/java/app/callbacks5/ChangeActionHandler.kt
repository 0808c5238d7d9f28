/*
 * Routes one incoming value to one of ten behaviours chosen by kind, so a single Function1 class
 * can act as the callback for many unrelated screens and services. Each branch casts both the
 * argument and target to the types it expects. A caller must therefore pair kind with a matching
 * target and value, or the cast throws ClassCastException. Branches either update state held by
 * the target and fall through to return Unit, or return a derived value such as a filtered list, a
 * boolean or a Single.
 */
package app.callbacks5

import app.functions.ForwardingCallback
import androidx.compose.ui.graphics.F0_2
import chatfilters.HiddenRoomFilters
import chatfilters.RoomFilters
import com.quavenor.zenmerio.constructor.InputHost
import com.quavenor.zenmerio.constructor.InputHostBottomSheet
import com.quavenor.chat.viewmodel.HideChatRoomFeatureParams
import com.quavenor.chat.viewmodel.RoomsViewModel
import com.quavenor.config.Config
import com.quavenor.core.Core
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.GovernanceStatus
import com.quavenor.core.microservices.transaction.TransactionRequests
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.questionnaire.governance.KycGovernanceViewModel
import com.quavenor.portfolio.TradeErrorResourcesImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.push.PushManagerImpl
import flags.ChatFlags
import funds.HistoryRequest
import inputs.HostOption
import app.util.GsonHolder
import lambdas.IntLambdas
import lambdas.StatelessLambdas
import portfoliodetails.PortfolioDetailsFooter
import promo.PromoActionProvider
import results.TextResult
import trading.TradeErrorCallback

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class ChangeActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kinds 0, 6, 7, 8 and the else branch fall through to the final Unit, while kinds 1 to 5
     * return from inside their branch. Any kind other than 0 to 8 lands in the else branch, which
     * expects a Boolean result.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val actionsResult = result as PortfolioDetailsFooter
                target as PortfolioDetailsViewModel
                target.footerLiveData.value = actionsResult
            }
            1 -> {
                target as PushManagerImpl
                val push = target.tokenProvider
                val firebase = push.observeToken()
                // The same observed token source is passed as both arguments.
                return F0_2.a(firebase, firebase)
            }
            2 -> {
                result as List<*>
                target as OptionOpenListState
                // The list's contents play no part in the answer, which depends only on whether
                // the state has an opened item. An empty list still yields true when an item is
                // open.
                return target.openedItem != null
            }
            3 -> {
                val roomsList = result as List<*>

                target as RoomsViewModel

                // Rooms pass through up to three filters in order: a base filter, a restriction
                // filter added only when ChatFlags.isRestricted() is true, and finally the
                // hidden-room filter. The sequence is lazy, so no filter runs until toList at the
                // end.
                var sequence = roomsList.asSequence().filter(StatelessLambdas(6) as (Any?) -> Boolean)

                Config.getInstance()
                if (ChatFlags.isRestricted()) {
                    sequence = sequence.filter(RoomFilters(6) as (Any?) -> Boolean)
                }

                val feature = target.features.getFeature("hide-chat-room")

                // Rooms listed in the feature's params are filtered out
                val hiddenRooms: Set<*>
                // Hidden rooms come from the JSON params of the enabled feature. A missing or
                // disabled feature means nothing is hidden.
                if (feature != null && feature.isEnabled) {
                    var parsed: Any? = null
                    try {
                        val params = feature.params
                        Core.getInstance() as IQHorApplication

                        val gson = GsonHolder.gson()

                        val type = HideChatRoomFeatureParams().type

                        parsed = gson.fromJson<Any>(params, type)
                    } catch (e: Throwable) {
                        val builder = StringBuilder()
                        builder.append("Can't parse feature params. [name = ")
                        builder.append(feature.name)
                        builder.append(", params=")
                        builder.append(feature.params)
                        builder.append("]")
                        val msg = builder.toString()
                        Assert.fail(msg)
                    }
                    // A null parse result, which Gson gives for null params, also becomes an empty
                    // set.
                    hiddenRooms = parsed as Set<*>? ?: emptySet<Any?>()
                } else {
                    hiddenRooms = emptySet<Any?>()
                }

                return sequence.filter(HiddenRoomFilters(hiddenRooms, 3) as (Any?) -> Boolean).toList()
            }
            4 -> {
                val count = result as Int

                target as HistoryRequest
                val api = target.balanceId
                val root = target.statuses
                val token = target.startTime
                val locale = target.endTime
                val fetchedCount = count

                // Builds the history call from the request's balance id, statuses and time window,
                // with count as the last argument. The Single's value is then mapped through a
                // ForwardingCallback that wraps an IntLambdas also holding count.
                val call = TransactionRequests.getHistory(api, root, token, locale, fetchedCount)
                val function = IntLambdas(count, 7)
                val sequencesHandler = ForwardingCallback(function, 5)
                return io.reactivex.internal.operators.single.SingleMap(call, sequencesHandler)
            }
            5 -> {
                val status = result as GovernanceStatus

                target as KycGovernanceViewModel
                val actionHandler = StatelessLambdas(9)
                target.onStatusChanged(status, actionHandler)
                return Unit
            }
            6 -> {
                val transaction = result as TextResult
                val value = transaction.text

                (target as io.reactivex.SingleEmitter<String>).onSuccess(value)
            }
            7 -> {
                val option = result as HostOption

                val sheet = target as InputHostBottomSheet
                val viewModel = sheet.viewModel
                val settingsViewModel = viewModel.settingsViewModel
                val item = viewModel.inputHost
                // Rebuilds the host with the chosen option selected
                if (settingsViewModel != null && item != null) {
                    val options = item.hosts
                    // The selected index is looked up by the option's id within the existing hosts
                    // list. The new InputHost copies every other field unchanged.
                    val selectedIndex = InputHost.findSelected(options, option.id)
                    val host = InputHost(
                        item.id,
                        item.position,
                        item.input,
                        item.name,
                        item.isEditable,
                        options,
                        selectedIndex
                    )
                    settingsViewModel.updateInputHost(host)
                }

                // Closing happens whether or not the host was updated.
                sheet.close()
            }
            8 -> {
                val fragment = result as IQFragment

                target as TradeErrorCallback

                val errorHandler = target.presenter
                val errorProvider = TradeErrorResourcesImpl()
                // The error is built from fixed arguments, so every fragment passed in is shown
                // the same trade error.
                val tradeError = errorProvider.create(true, null)

                errorHandler.navigator.showError(fragment, tradeError)
            }
            else -> {
                val enabled = result as Boolean
                target as PromoCentreInfoViewModel
                val promoInfoViewModel = target.infoState
                // A true value posts a newly created promo action for the promo id from the view
                // model's arguments, and false posts the provider's show action. postValue lets
                // this run off the main thread.
                if (enabled) {
                    val provider = promoInfoViewModel.provider as PromoActionProvider
                    val data = provider.createPromoAction(target.args.promoId)
                    promoInfoViewModel.liveData.postValue(data)
                } else {
                    val provider2 = promoInfoViewModel.provider as PromoActionProvider
                    val data2 = provider2.getShowAction()
                    promoInfoViewModel.liveData.postValue(data2)
                }
            }
        }

        return Unit
    }
}
