/*
 * Routes one argument to one of nineteen behaviours chosen by the integer type fixed at
 * construction, casting target and argument to whatever that branch expects. Some branches change
 * state held by target, such as Compose state, view models, views or a constraint snapshot map,
 * and return Unit. Others return a value: a Boolean predicate, a menu user-info object, an
 * Optional, or an Rx Flowable built from streams that target exposes. The casts are unchecked, so
 * a wrong pairing of type, target and argument shows up only as a ClassCastException when invoked.
 * Type values outside 0..17 all fall into the quantity-field branch.
 */
package app.mapping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.w0_2
import androidx.compose.runtime.MutableState
import app.assets.AssetListItem
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.callbacks2.MultiCaseFunction
import app.callbacks2.SwitchingFunction
import app.callbacks4.InstrumentEvent
import app.callbacks4.InstrumentInitialized
import app.callbacks4.SelectorAdapter
import app.callbacks4.getInstrumentStream
import app.callbacks7.CallbackAdapter
import app.zenmerio.lambdas.DelegatingFunction
import app.aldafen.DepositCallback
import app.dispatch.FunctionAdapter
import app.dispatch.MappingFunction2
import app.dispatch.TabCloseAdapter
import app.functional.SwitchAction
import app.functional.SwitchMapper
import app.functions7.MultiActionFunction
import app.handlers.TpslResultRouter
import app.lambda.FragmentUtils
import app.lambda.NumberUtils
import app.lambda.ViewUtils2
import app.popups.CloseableResult
import app.strings.joinThree
import app.viewutils.ConstraintStateSet
import com.quavenor.PendingPrice
import com.quavenor.R
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.rx.RxFunction
import com.quavenor.core.rx.toOptional
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.hor.managers.tab.TabInfoProviderImpl
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instrument.quantitytools.panel.QuantityFieldHolder
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.islamic.data.IslamicAccountResponse
import com.quavenor.islamic.data.IslamicAccountStatus
import com.quavenor.islamic.ui.activation_result.SolnoLioResultViewModel
import com.quavenor.menu.MenuViewModel
import com.quavenor.popups_api.IslamicActivatePopup
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.hor.PortfolioAction
import com.quavenor.portfolio.hor.PortfolioActionHandler
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.ITpslRouter
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.tpsl.hor.HorMarginTpslDialog
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.view.MultiAssetSpinner
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import java.util.UUID

/**
 * Single-argument callback whose behaviour is selected by [type]; [target] is the object it acts on.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts p1 and target on its own terms, so one instance can serve as an Rx
     * function, a predicate or a listener depending on type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                (target as MutableState<String>).value = p1 as String
                Unit
            }
            1 -> {
                (p1 as InstrumentEvent).let {
                    // True only for an initialization event whose instrument id equals the UUID in
                    // target and which reports itself initialized; because && short-circuits, any
                    // other event type yields false before target is cast.
                    it is InstrumentInitialized && it.instrument.id == target as UUID && it.instrument.isInitialized
                }
            }
            2 -> {
                val viewModel = target as EmailRegistrationViewModel
                // On success the pending registration event, if present, gets value 1 and is sent,
                // then cleared so a later success cannot send it again; any other result goes to
                // the view model's failure handling.
                if (p1 as AuthResult is AuthSuccess) {
                    viewModel.registrationEvent?.apply {
                        setValue(1)
                        send()
                    }
                    viewModel.registrationEvent = null
                } else {
                    viewModel.handleAuthFailure()
                }
                Unit
            }
            3 -> {
                // The lazy text is resolved against the fragment's resources, so the fragment must
                // be attached when this runs, since requireContext throws otherwise; the toast is
                // shown as the green type for 10000 ms.
                TradeFragment.showToastInfo(
                    ToastEntity.GREEN_TYPE,
                    (p1 as LazyString).resolve((target as TradeFragment).requireContext().resources),
                    10000L
                )
                Unit
            }
            4 -> {
                val view = p1 as View
                // Views without an id are skipped, because the id is the key of the snapshot map.
                view.id.takeIf { it != View.NO_ID }?.let { id ->
                    val states = target as ConstraintStateSet
                    // Only the first snapshot per id is stored, and later calls for the same id
                    // keep it. Image and text views get their own snapshot types, while any other
                    // view records just its visibility.
                    if (!states.viewStates.containsKey(id)) {
                        states.viewStates[id] = when (view) {
                            is ImageView -> ConstraintStateSet.ImageViewState(view)
                            is TextView -> ConstraintStateSet.TextViewState(view)
                            else -> ConstraintStateSet.ViewState(view.visibility)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val item = p1 as AssetListItem
                val index = item.index
                // The item's own index is passed to the selection together with the item.
                InfoAssetMainViewModel.selectItem(target as InfoAssetMainViewModel, index, item)
                Unit
            }
            6 -> {
                val action = p1 as PortfolioAction
                val handler = target as PortfolioActionHandler
                val fragment = handler.fragment
                when (action) {
                    is PortfolioAction.OpenPositionDetails -> {
                        Core.getInstance()
                        PortfolioDetailsFragment.getPositionEntry(action.position).also {
                            // Details are added into the panel container under the entry's tag and
                            // pushed on the back stack, so Back removes them;
                            // commitAllowingStateLoss lets the transaction go ahead even after the
                            // host's state was saved.
                            FragmentUtils.fragmentManagerOf(fragment).beginTransaction()
                                .add(R.id.panelContainer, it.createFragment(fragment.requireContext()), it.tag)
                                .addToBackStack(it.tag)
                                .commitAllowingStateLoss()
                        }
                    }

                    is PortfolioAction.OpenOrderDetails -> {
                        Core.getInstance()
                        PortfolioDetailsFragment.getOrderEntry(action.order).also {
                            FragmentUtils.fragmentManagerOf(fragment).beginTransaction()
                                .add(R.id.panelContainer, it.createFragment(fragment.requireContext()), it.tag)
                                .addToBackStack(it.tag)
                                .commitAllowingStateLoss()
                        }
                    }

                    is PortfolioAction.OpenAsset -> {
                        CoreServices.navigation()
                        // The asset is loaded into the view model obtained for the host activity,
                        // with false as the third argument, and only then is the portfolio
                        // fragment closed.
                        LanteRelViewModel.get(FragmentUtils.activityOf(fragment))
                            .loadAssets(action.asset, action.instrumentType, false)
                        fragment.close()
                    }

                    is PortfolioAction.CancelOrder -> {
                        handler.confirmSellDialogHelper.show(
                            ConfirmSellDialog.Type.ORDER,
                            action.id,
                            action.instrumentType,
                            action.assetId
                        )
                    }

                    is PortfolioAction.ClosePosition -> {
                        // A position with a null id is passed on as an empty string, whereas
                        // cancel-order passes its id unchanged.
                        handler.confirmSellDialogHelper.show(
                            ConfirmSellDialog.Type.POSITION,
                            action.id ?: "",
                            action.instrumentType,
                            action.assetId
                        )
                    }

                    is PortfolioAction.EditOrderTpsl -> {
                        (ITpslRouter.getInstance() as TpslResultRouter).also {
                            // A feature flag picks the dialog: the flagged one is shown from the
                            // fragment, the other through the activity's support fragment manager;
                            // both get arguments built from the order.
                            if (CoreServices.features().isEnabled("cfd-forex-ux-ui-improv-tpsl")) {
                                HorMarginTpslDialog.show(fragment, ExistedDealTpslDialogArgs.fromOrder(action.order))
                            } else {
                                MarginTpslDialog.show(FragmentUtils.activityOf(fragment).supportFragmentManager, ExistedDealTpslDialogArgs.fromOrder(action.order))
                            }
                        }
                    }

                    is PortfolioAction.EditPositionTpsl -> {
                        (ITpslRouter.getInstance() as TpslResultRouter).also {
                            // Same flag choice as for orders, with the dialog arguments built from
                            // the position instead.
                            if (CoreServices.features().isEnabled("cfd-forex-ux-ui-improv-tpsl")) {
                                HorMarginTpslDialog.show(fragment, ExistedDealTpslDialogArgs.fromPosition(action.position))
                            } else {
                                MarginTpslDialog.show(FragmentUtils.activityOf(fragment).supportFragmentManager, ExistedDealTpslDialogArgs.fromPosition(action.position))
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                // The title is the practice-mode string when p1 is true; otherwise it is the first
                // and last name joined by a space, so "A" and "B" give "A B". The second field is
                // the client-id label followed directly by the user id, and the avatar in target
                // supplies the image url.
                MenuViewModel.MenuUserInfo(
                    when (p1 as Boolean) {
                        true -> CoreServices.getString(R.string.turn_on_practice_title_v2)
                        else -> joinThree(CoreServices.account().firstName, " ", CoreServices.account().lastName)
                    },
                    CoreServices.getString(R.string.fadp_app_menu_client_id) + CoreServices.account().userId,
                    (target as Avatar).url
                )
            }
            8 -> {
                // True maps the target stream through the adapter and prepends an empty Optional,
                // so subscribers get a value at once; false yields a stream that holds only that
                // empty Optional.
                when (p1 as Boolean) {
                    true -> {
                        (target as io.reactivex.Flowable<Any>).map(TabCloseAdapter(SwitchingFunction(10), 9))
                            .startWith(Optional.empty<Any>())
                    }
                    else -> {
                        io.reactivex.Flowable.just(Optional.empty<Any>())
                    }
                }
            }
            9 -> {
                // Comparing with true instead of casting means a null or non-Boolean argument
                // leaves the spinner alone.
                if (p1 == true) (target as MultiAssetSpinner).expand()
                Unit
            }
            10 -> {
                // The tab info becomes one matcher shared by the initial snapshot and the later
                // events, so both parts of the stream pick out the same position.
                val matcher = MultiCaseFunction(p1 as TabInfo, 9)
                val impl = target as CurrentPositionMathUseCaseImpl
                val positionsState: io.reactivex.Flowable<AudListState<Position>> = impl.positionsProvider.positionsState()
                val matchingStates = positionsState.filter(TabCloseAdapter(SwitchingFunction(14), 14))
                // first matching state, mapped to the current position; empty on error
                val firstState = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(matchingStates, 0, null)
                // If the filtered stream completes without any element, element-at with a null
                // default signals NoSuchElementException, which onErrorReturnItem turns into an
                // empty Optional.
                val currentPosition = io.reactivex.internal.operators.single.SingleMap(
                    firstState,
                    RxFunction(CurrentPositionMathUseCaseImpl.FirstMatchingPositionFinder(matcher))
                ).onErrorReturnItem(Optional.empty<Any>())
                val currentStream = currentPosition.toFlowable()
                val positionEvents: io.reactivex.Flowable<AudEvent<Position>> = impl.positionsProvider.positionEvents()
                // Later events are mapped first and then kept only when the same matcher accepts
                // them.
                val matchingEvents = positionEvents.map(FunctionAdapter(MappingFunction2(7), 7))
                    .filter(DelegatingFunction(matcher, 5))
                // concat subscribes to the event stream only after the single current value has
                // been emitted, so the snapshot always comes first; switchMap then drops the inner
                // stream of the previous value each time a new one arrives.
                io.reactivex.Flowable.concat(currentStream, toOptional(matchingEvents))
                    .switchMap(CallbackAdapter(DepositCallback(impl, 11), 10) as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<Any>>)
            }
            11 -> {
                val tab = p1 as TabHelper.Tab
                val provider = target as TabInfoProviderImpl
                val repository = provider.instrumentRepository
                // The one-shot lookup and the live observation both use the instrument id and type
                // taken from the tab.
                val found = repository.findInstrument(tab.instrumentId, tab.instrumentType)
                val mapped = io.reactivex.internal.operators.maybe.MaybeMap(found, w0_2())
                val instrumentStream = mapped.toFlowable()
                val events = repository.observeInstrument(tab.instrumentId, tab.instrumentType)
                    .filter(SwitchMapper(MultiActionFunction(7), 6))
                    .map(SelectorAdapter(SwitchAction(6), 7))
                // merge emits from both sources as items arrive, so the looked-up instrument and
                // the filtered updates can interleave in any order.
                io.reactivex.Flowable.merge(instrumentStream, events)
            }
            12 -> {
                (target as IsolatedMarginViewModel).pendingPrice = (p1 as PendingPrice).value
                Unit
            }
            13 -> {
                val status = (p1 as IslamicAccountResponse).status
                val viewModel = target as SolnoLioResultViewModel
                // Only the DISABLED status shows the activation popup; every other status posts a
                // close command. postValue allows this to run off the main thread, and the command
                // is delivered later on it.
                if (status == IslamicAccountStatus.DISABLED) {
                    val popup = IslamicActivatePopup(null)
                    val navigation = viewModel.popupNavigation
                    navigation.commands.postValue((navigation.commandFactory as CloseableResult).show(popup))
                } else {
                    val navigation = viewModel.popupNavigation
                    navigation.commands.postValue((navigation.commandFactory as CloseableResult).close())
                }
                Unit
            }
            // postValue lets the max-investment text be set from a background thread; a null
            // string is posted as is.
            14 -> {
                (target as FxConfirmationViewModel).maxInvestText.postValue(p1 as String?)
                Unit
            }
            15 -> {
                // Builds the instrument stream for the given mapper from the view model's
                // instrument store.
                getInstrumentStream((target as MarginForexConfirmationViewModel).instrumentStore, p1 as InstrumentMapper)
            }
            16 -> {
                // Only the first top asset is considered; an empty list gives a null asset, whose
                // value then goes through orZero.
                val asset = (p1 as List<TopAsset>).firstOrNull()
                val value = NumberUtils.orZero(asset?.value)
                // With a non-null limit the asset is kept only when its value lies strictly
                // between 0 and the limit: for limit 100, value 50 yields the asset, while 100,
                // 150 or 0 give an empty Optional. A null limit skips the check.
                val limit = target as Long?
                if (limit != null && (!(value < limit) || !(value > 0.0))) Optional.empty<TopAsset>()
                else Optional.of(asset)
            }
            17 -> {
                (target as TradingBloc.Companion).sell(p1 as Position)
            }
            else -> {
                val holder = target as QuantityFieldHolder
                // Sets the text and then moves the cursor to its end, so typing continues after
                // the inserted value.
                holder.value.setText(p1 as String?)
                ViewUtils2.moveCursorToEnd(holder.value)
                Unit
            }
        }
    }

}
