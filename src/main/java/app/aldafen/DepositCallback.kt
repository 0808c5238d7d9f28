/*
 * One class stands in for many unrelated lambdas. The kind chosen at construction picks which
 * handler invoke runs, and data is the object that handler casts and acts on, such as a
 * repository, view model, listener, adapter, filter or alert trigger. Handlers that compute
 * something return it. The rest act only through side effects, and invoke returns Unit for them.
 * If data or the argument does not match the kind, the cast fails with ClassCastException.
 */
package app.aldafen

import android.view.View
import app.adapter.ItemsAdapter
import app.analytics.AnalyticsParams
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.VerifyRequiredResult
import app.callbacks2.RefreshCallback
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.callbacks4.Provider
import auth.AuthRepository
import app.common.SharedStreams
import app.compose.ActionLambda
import app.dispatch.ToastListener
import app.filters.EventFilter
import app.panel.PanelClickListener
import app.router.AppRouter
import app.lanterel.TopPanelViewModel
import app.withdrawal.PayoutMethodHeader
import app.withdrawal.PayoutMethodItem
import app.withdrawal.WithdrawalMethodsViewModel
import app.withdrawal.mapper.CashboxMethodListStateMapper
import app.withdrawal.restriction.WithdrawalRestriction
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.common.base.Optional
import com.quavenor.R
import com.quavenor.zenmerio.CandleMapper
import com.quavenor.zenmerio.ChartIndicator
import com.quavenor.zenmerio.KeyboardUtils
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyStringResolver
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositRequisites
import com.quavenor.core.microservices.techinstruments.response.Template
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodTag
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.deposit_bonus.data.models.AldaFenPresetChangedResponse
import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.welcome.register.social.SocialRegistrationViewModel
import com.quavenor.welcome.social.google.GoogleAuthViewModel
import com.quavenor.withdrawal.methodlist.state.MethodListState
import com.quavenor.withdrawal.methodlist.usecases.ZeroBalanceRestrictionUseCase
import io.reactivex.internal.operators.single.SingleMap
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The data and argument types must match the kind. For example, kind 0 needs an AldaFenRepository
 * and a String, and kind 14 needs a TopPanelViewModel and a Boolean.
 */
class DepositCallback(val data: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 14, negative values included, falls to the else branch and is
        // treated as a cashbox response.
        when (kind) {
            0 -> {
                return presetChanges(p1 as String)
            }
            1 -> {
                onClick(p1 as View)
            }
            2 -> {
                return formatCardNumber(p1 as String)
            }
            3 -> {
                onRegistrationResult(p1 as AuthResult?)
            }
            4 -> {
                return loginWithGoogle(p1 as GoogleIdTokenCredential)
            }
            5 -> {
                onRequisitesLoaded(p1 as CryptoDepositRequisites?)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                submitItems(p1 as List<Nothing>?)
            }
            7 -> {
                onLoadError(p1 as Throwable?)
            }
            8 -> {
                onAuthResult(p1 as AuthResult)
            }
            9 -> {
                return assetIdsOf(p1 as Set<*>)
            }
            10 -> {
                return fromTemplate(p1 as Template)
            }
            11 -> {
                return positionMath(p1 as com.quavenor.core.util.Optional<*>)
            }
            12 -> {
                return appendTrigger(p1 as List<*>)
            }
            13 -> {
                return isAcceptedInstrumentChange(p1 as InstrumentEvent)
            }
            14 -> {
                onDepositClick(p1 as Boolean)
            }
            else -> {
                onCashboxLoaded(p1 as GetPayoutCashboxV2Response)
            }
        }
        // Only reached by the side-effect branches; every returning branch has already left.
        return Unit
    }

    /**
     * Builds a cached, shared stream of preset-change events for one currency. The currency name
     * goes into both the log tag and the key provider, so each currency gets its own shared entry.
     */
    private fun presetChanges(currencyName: String): Any? {
        val tag = "${AldaFenLogTag.TAG}: deposit bonus presets for $currencyName"
        val repository = data as AldaFenRepository
        val keyProvider = Provider(1, repository, currencyName)
        val changes = repository.socket.presetChanges()
            .startWith(AldaFenPresetChangedResponse.EMPTY)
        return SharedStreams.Cache.shareByKey(repository.streams, tag, keyProvider, changes, null, 56)
    }

    /**
     * Any view id not listed here is ignored.
     */
    private fun onClick(btn: View) {
        val id = btn.id
        val listener = data as PanelClickListener
        when (id) {
            R.id.btn_accounts_change -> {
                listener.onAccountsChangeClick()
            }
            R.id.account_selector -> {
                listener.onAccountSelectorClick()
            }
            R.id.hidden_autocall_button -> {
                listener.onHiddenAutocallClick()
            }
            R.id.card_reverse_layout -> {
                listener.onCardReverseClick()
            }
        }
    }

    /**
     * Keeps at most the first 8 characters: "4111111111111111" becomes "41111111", and shorter
     * input comes back whole.
     */
    private fun formatCardNumber(it: String): Any? {
        val requests = (data as CardPaymentViewModel).cashBoxRequests
        return it.take(8)
    }

    /**
     * A null result is not AuthSuccess, so it goes to onAuthError.
     */
    private fun onRegistrationResult(result: AuthResult?) {
        val success = result is AuthSuccess
        val viewModel = data as SocialRegistrationViewModel
        if (success) {
            val event = viewModel.registrationEvent
            if (event != null) {
                event.setValue(1)
                event.send()
            }
            // Clearing the event after it fires means a later success cannot send it a second
            // time.
            viewModel.registrationEvent = null
        } else {
            viewModel.onAuthError()
        }
    }

    /**
     * Returns the login Single mapped through a RefreshCallback built around the credential.
     * Nothing runs until the returned Single is subscribed.
     */
    private fun loginWithGoogle(credential: GoogleIdTokenCredential): Any? {
        val model = data as GoogleAuthViewModel
        val login = model.googleLogin.login(model.authRequests, credential.idToken)
        val mapper = RefreshCallback(ActionLambda(credential, 3), 5)
        return SingleMap(login, mapper)
    }

    private fun onRequisitesLoaded(requisites: CryptoDepositRequisites?) {
        // A null requisites object or a null id both give Optional.absent(), so subscribers are
        // told "no id" rather than getting no emission.
        val optional = Optional.fromNullable(requisites?.requisitesId())
        (data as DepositCryptoRequisitesViewModel).requisitesIdUpdates.onNext(optional)
    }

    private fun submitItems(items: List<Nothing>?) {
        (data as ItemsAdapter).submitList(items)
    }

    /**
     * Any error, including null, simply turns the room's loading flag off.
     */
    private fun onLoadError(e: Throwable?) {
        (data as RoomViewModel).loading.set(false)
    }

    private fun onAuthResult(result: AuthResult) {
        val speedAnalytics = (data as AuthRepository).speedAnalytics
        // Success and verification-required results are not errors, so they are not logged.
        if (result !is AuthSuccess && result !is VerifyRequiredResult) {
            val message = result.errorText
            val text = message
                ?.let { LazyStringResolver.resolve(it, CoreServices.context()) }
                ?.toString()
                ?: ""
            speedAnalytics.logError(text)
        }
    }

    /**
     * Keeps only listeners whose instrument type equals the InstrumentType in data and collects
     * their asset ids. Listeners with asset ids 5, 5 and 7 give {5, 7}. An element that is not a
     * ToastListener throws.
     */
    private fun assetIdsOf(assets: Set<*>): Set<Int> {
        val toastListeners = ArrayList<ToastListener>()
        for (item in assets) {
            if ((item as ToastListener).instrumentType == data as InstrumentType) {
                toastListeners.add(item)
            }
        }
        val ids = ArrayList<Int>(toastListeners.size)
        for (t in toastListeners) {
            ids.add(t.assetId)
        }
        return ids.toSet()
    }

    private fun fromTemplate(template: Template): Any? {
        val indicator = data as ChartIndicator
        return KeyboardUtils(CandleMapper.fromTemplate(template, indicator))
    }

    /**
     * An absent Optional gives a Flowable with one empty Optional, so downstream still receives a
     * value.
     */
    private fun positionMath(optional: com.quavenor.core.util.Optional<*>): Any? {
        if (optional.isPresent()) {
            val position = optional.get() as Position
            val closed = position.isClosed
            val useCase = data as CurrentPositionMathUseCaseImpl
            // Closed and open positions each use their own math function from the use case.
            if (closed) {
                return useCase.closedPositionMath.invoke(position)
            } else {
                return useCase.openPositionMath.invoke(position)
            }
        } else {
            return io.reactivex.Flowable.just(com.quavenor.core.util.Optional.empty<Any>())
        }
    }

    private fun appendTrigger(list: List<*>): Any? {
        // Works on a copy, so the caller's list is never changed.
        val triggers = list.toMutableList()
        val trigger = data as AssetAlertTrigger
        triggers.add(trigger)
        // keep at most 50 triggers, dropping the oldest
        if (triggers.size > 50) {
            triggers.removeAt(0)
        }
        return triggers
    }

    private fun isAcceptedInstrumentChange(event: InstrumentEvent): Boolean {
        // Because && short-circuits, the filter is only asked about InstrumentChanged events.
        return event is InstrumentChanged && ((data as EventFilter).invoke(event) as Boolean)
    }

    /**
     * The analytics event name depends on trial mode, but either way the deposit screen is then
     * requested with TOP_PANEL as its source.
     */
    private fun onDepositClick(isTrial: Boolean) {
        val viewModel = data as TopPanelViewModel
        if (isTrial) {
            val analytics = viewModel.analytics
            val params = AnalyticsParams.build(analytics.eventData)
            analytics.tracker.trackEvent("lanterel_open-account", params)
        } else {
            val analytics = viewModel.analytics
            val params = AnalyticsParams.build(analytics.eventData)
            analytics.tracker.trackEvent("lanterel_deposit", params)
        }
        val navigation = viewModel.depositNavigation
        navigation.events.postValue((navigation.router as AppRouter).depositAction(DepositOpenedSource.TOP_PANEL))
    }

    /**
     * Stores the response, works out the zero-balance restriction, then builds the grouped method
     * list and publishes it as the new state.
     */
    private fun onCashboxLoaded(response: GetPayoutCashboxV2Response) {
        val viewModel = data as WithdrawalMethodsViewModel
        viewModel.cashbox = response
        val noCommissionLimits = response.limits().noCommission()

        // withdrawals need a deposit first while the balance is not positive
        val restrictionUseCase = viewModel.zeroBalanceRestriction
        val amount = response.balance().amount()
        // Only a strictly positive balance lifts the restriction: 0.01 gives none, while 0.0 or
        // -5.0 require a deposit.
        val zeroBalanceRestriction = if (amount > 0.0) {
            null
        } else {
            ZeroBalanceRestrictionUseCase.NeedDepositRestriction(restrictionUseCase.navigator)
        }
        val restriction: WithdrawalRestriction = zeroBalanceRestriction ?: WithdrawalRestriction.None

        val balance = response.balance()
        val formatter = viewModel.balanceFormatter
        val formattedBalance = formatter.format(balance)

        val mapper = viewModel.listMapper
        // The restricted flag is passed to the mapper for both the primary and the secondary
        // groups.
        val restricted = restriction != WithdrawalRestriction.None
        val groups = LinkedHashMap<PayoutCashboxMethodTag, List<PayoutMethodItem>>()
        // Both calls fill the same LinkedHashMap, and its insertion order keeps primary groups
        // ahead of secondary ones.
        val primaryAdded = mapper.groupMethods(groups, response.primaryMethods(), restricted)
        val secondaryAdded = mapper.groupMethods(groups, response.secondaryMethods(), restricted)
        // True only when primary methods added nothing and secondary methods added something.
        val onlySecondary = !primaryAdded && secondaryAdded

        val items = buildList<Any> {
            for ((key, methods) in groups) {
                if (methods.isNotEmpty()) {
                    // Groups with no methods get no header. Only the first method of a group
                    // decides whether the hint header is used.
                    if (onlySecondary && CashboxMethodListStateMapper.requiresHint(methods.first().method())) {
                        add(PayoutMethodHeader(key, R.string.offline_transfer_sepa, 4))
                    } else {
                        add(PayoutMethodHeader(key, null, 6))
                    }
                    addAll(methods)
                }
            }
        }

        val methodList = MethodListState(formattedBalance, items, restriction, formatter, noCommissionLimits)
        viewModel.state.setValue(methodList)
    }
}
