/*
 * Runs one of several unrelated callbacks behind a single Function1 entry point, choosing the
 * branch by the integer case fixed at construction. Each branch casts the captured receiver and
 * the per-call value to the types it expects, so a mismatch between case and argument fails with
 * ClassCastException. Some branches only post to LiveData, log or fill fragment views and return
 * Unit. Others build and return a value, such as an Rx stream, a menu list, a pair, a boolean or
 * another function object. No state is kept between calls beyond the two constructor fields.
 */
package app.callbacks2

import accountdeletion.DeletionViewModel
import androidx.lifecycle.MutableLiveData
import app.binding.MultiCaseFunction
import com.google.common.base.Optional
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatus
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.powered_by_badge.PoweredByBadge
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.formatAmount
import com.quavenor.deposit.crypto.status.CryptoPaymentStatusDarkFragment
import com.quavenor.dialog.deals.ClosedDealsDialog
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.gl.NativeHandler
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.menu.CombinedMenuUseCase
import com.quavenor.menu.MenuItemType
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.squareup.picasso.Picasso
import cryptodeposit.DepositWithCurrency
import cryptostatus.DepositStatusFormatter
import disposables.Disposable
import app.dispatch.SwitchAdapter
import events.TextEvent
import expirationitems.ExpirationItem
import features.FeatureToggles
import functions.ConsumerAdapter
import app.quavenor.functions.DispatchFunction
import io.reactivex.internal.functions.Functions
import app.functions11.SwitchFunction1
import logging.Logger2
import menuitems.MenuBadgeItem
import menuitems.MenuItem
import menuitems.MenuSectionHeader
import menuitems.MenuVersionItem
import app.functions8.ResultMapper
import app.handlers.TpslResultRouter
import text.Texts
import tournament.flow.TournamentStreamsImpl
import utils.ContextResources
import app.lambda.FragmentUtils
import app.lambda.PicassoExtensions
import app.lambda.ViewUtils

/**
 * A single [Function1] that runs one of several callbacks, chosen by [case], on [receiver].
 */
class CaseDispatchFunction(
    val receiver: Any?,
    val `case`: Int
) : Function1<Any?, Any?> {
    /**
     * The return type depends on the case, so a caller must know which case it built to use the
     * result; the else branch catches every case value outside 0 to 15.
     */
    override fun invoke(value: Any?): Any? {
        return when (`case`) {
            0 -> {
                val order = value as Order

                // Marginal orders get a Maybe of the first update from observeOrder, mapped
                // through SwitchAdapter around StateUpdateFunction. Non-marginal orders get a
                // Maybe that never signals.
                if (order.instrumentType.isMarginal) {
                    val updates = (receiver as MarginTpslDialogViewModel).observeOrder(order)
                    // Element index 0 emits the first mapped update as success, or completes empty
                    // if the flowable completes before emitting anything.
                    io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(
                        updates.map(
                            SwitchAdapter(
                                StateUpdateFunction(order, 0),
                                1
                            )
                        )
                    , 0)
                } else {
                    // MaybeNever emits no success, error or completion, so a subscriber waiting on
                    // it for a non-marginal order stays pending until it disposes.
                    io.reactivex.internal.operators.maybe.MaybeNever.INSTANCE
                }
            }

            1 -> {
                // The throwable is only cast and then ignored; the branch returns the receiver
                // itself, typed as VerifyCard.
                value as Throwable

                receiver as VerifyCard
            }

            2 -> {
                val error = value as Throwable

                // Logged first, then reported as a text event through postValue, which LiveData
                // accepts from any thread.
                Logger2.error(ToolsViewModel.TAG, "There were problems during export", error)

                (receiver as ToolsViewModel).exportError
                    .postValue(TextEvent(CoreServices.getString(2132083399)))
                Unit
            }

            3 -> {
                val fragment = value as TradeFragment

                // The dialog opens only if the fragment is added and its activity is present and
                // not destroyed. A null activity passes the nullable cast and is then skipped by
                // the check.
                val request = receiver as NativeHandler.ClosedDealsRequest
                val instrumentType = request.instrumentType
                if (fragment.isAdded) {
                    val activity = fragment.activity as LanteRelActivity?
                    if (activity != null && !activity.destroyed) {
                        ClosedDealsDialog.show(
                            FragmentUtils.hostFragment(fragment),
                            instrumentType,
                            request.assetId
                        )
                    }
                }
                Unit
            }

            4 -> {
                val item = value as ExpirationItem

                // The instrument type is fixed to binary here. The repository selection is updated
                // before changeExpiration is called with the same expiration.
                val type = InstrumentType.BINARY_INSTRUMENT
                val model = receiver as BinaryExpirationChooserViewModel
                model.selectionRepository.select(item.expiration)
                model.changeExpiration(item.expiration, type)
                Unit
            }

            5 -> {
                val result = value as Optional<*>

                // An absent Optional yields null, in which case the fragment is left untouched and
                // Unit is returned.
                val info = result.orNull() as DepositWithCurrency?
                if (info != null) {
                    val fragment = receiver as CryptoPaymentStatusDarkFragment
                    val deposit = info.deposit
                    val currency = info.currency
                    // The formatted amount falls back to the raw toString when the currency is
                    // null or formatting returns null. For example, "$10" with crypto amount 0.5
                    // in "XYZ" gives "$10 (0.5 XYZ)".
                    val formatted = if (currency != null) deposit.amount.formatAmount(currency) else null
                    val amount = formatted ?: deposit.amount.toString()
                    val amountText = amount + " (" + deposit.cryptoAmount + " " + deposit.cryptoCurrency + ")"
                    fragment.binding.cryptoStatusAmount.setText(amountText)

                    // The icon key is "squarelight-" plus the currency name. The same drawable
                    // serves as both placeholder and error image, so a failed load looks like a
                    // pending one.
                    val request = PicassoExtensions.load(Picasso.get(), "squarelight-" + deposit.currencyName)
                    request.placeholder(ContextResources.drawable(FragmentUtils.context(fragment), 2131231808))
                    request.error(ContextResources.drawable(FragmentUtils.context(fragment), 2131231808))
                    request.into(fragment.binding.cryptoStatusIcon, null)

                    fragment.binding.cryptoStatus.setTextColor(DepositStatusFormatter.color(deposit))
                    fragment.binding.cryptoStatus.setText(DepositStatusFormatter.text(deposit))

                    // createdAt is multiplied by 1000 before formatting, treating it as seconds.
                    // For example, 1700 becomes 1700000 milliseconds.
                    val date = fragment.dateFormat.format(deposit.createdAt * 1000)
                    fragment.binding.cryptoStatusDate.setText(date)

                    // Counter and progress bar are hidden once confirmations reach or exceed the
                    // required count. Otherwise, 2 of 6 shows "2/6" with progress max 6 and
                    // progress 2. FAILED swaps the progress drawable and text color.
                    if (deposit.confirmations >= deposit.requiredConfirmations) {
                        ViewUtils.hide(fragment.binding.cryptoStatusConfirmed)
                        ViewUtils.hide(fragment.binding.cryptoStatusConfirmedProgress)
                    } else {
                        ViewUtils.show(fragment.binding.cryptoStatusConfirmed)
                        ViewUtils.show(fragment.binding.cryptoStatusConfirmedProgress)
                        val counter = "" + deposit.confirmations + "/" + deposit.requiredConfirmations
                        fragment.binding.cryptoStatusConfirmed.setText(fragment.getString(2132084889, counter))

                        val progressDrawable =
                            if (deposit.status == CryptoDepositStatus.FAILED) 2131231020 else 2131230996
                        fragment.binding.cryptoStatusConfirmedProgress.progressDrawable =
                            ContextResources.drawable(FragmentUtils.context(fragment), progressDrawable)
                        fragment.binding.cryptoStatusConfirmedProgress.max = deposit.requiredConfirmations
                        fragment.binding.cryptoStatusConfirmedProgress.progress = deposit.confirmations

                        val textColor =
                            if (deposit.status == CryptoDepositStatus.FAILED) 2131101598 else 2131101610
                        fragment.binding.cryptoStatusConfirmed.setTextColor(
                            ContextResources.color(FragmentUtils.context(fragment), textColor)
                        )
                    }

                    // Recomputed here to pick the title and description below. The description
                    // starts as the same id as the unconfirmed title and changes only for EXPIRED
                    // deposits that are confirmed.
                    val confirmed = deposit.confirmations >= deposit.requiredConfirmations
                    var description = 2132086413
                    val title = if (confirmed) 2132086390 else 2132086413
                    when (deposit.status) {
                        // Pending shows no error title. Its description is filled with the pending
                        // amount, the required confirmation count as a string, and the crypto
                        // currency.
                        CryptoDepositStatus.PENDING -> {
                            ViewUtils.hide(fragment.binding.cryptoStatusErrorTitle)
                            val text = fragment.getString(
                                2132086598,
                                deposit.pendingAmount,
                                deposit.requiredConfirmations.toString(),
                                deposit.cryptoCurrency
                            )
                            fragment.binding.cryptoStatusDescription.setText(text)
                            ViewUtils.show(fragment.binding.cryptoStatusDescription)
                        }

                        CryptoDepositStatus.FAILED -> {
                            ViewUtils.show(fragment.binding.cryptoStatusErrorTitle)
                            fragment.binding.cryptoStatusErrorTitle.setText(title)
                            // A non-blank received amount shows received versus expected amounts,
                            // each joined with the currency by a space. A blank one falls back to
                            // a fixed message.
                            val text = if (!deposit.receivedAmount.isBlank()) {
                                fragment.getString(
                                    2132086574,
                                    Texts.join(deposit.receivedAmount, " ", deposit.cryptoCurrency),
                                    Texts.join(deposit.cryptoAmount, " ", deposit.cryptoCurrency)
                                )
                            } else {
                                fragment.getString(2132083777)
                            }
                            fragment.binding.cryptoStatusDescription.setText(text)
                            ViewUtils.show(fragment.binding.cryptoStatusDescription)
                        }

                        // Expired shows the error title. The description id switches only when
                        // confirmations have been reached.
                        CryptoDepositStatus.EXPIRED -> {
                            ViewUtils.show(fragment.binding.cryptoStatusErrorTitle)
                            fragment.binding.cryptoStatusErrorTitle.setText(title)
                            if (confirmed) {
                                description = 2132086387
                            }
                            fragment.binding.cryptoStatusDescription.setText(description)
                            ViewUtils.show(fragment.binding.cryptoStatusDescription)
                        }

                        else -> {
                            // Any other status hides both the error title and the description,
                            // including text left over from an earlier call.
                            ViewUtils.hide(fragment.binding.cryptoStatusErrorTitle)
                            ViewUtils.hide(fragment.binding.cryptoStatusDescription)
                        }
                    }
                }
                Unit
            }

            6 -> {
                val pair = value as Pair<*, *>

                // The first element is the phone-verification flag and the second is a nullable
                // badge state. Insertion order here is the display order of the menu.
                val userPhoneNumberVerified = pair.first as Boolean
                val poweredByViewState = pair.second as PoweredByBadge?
                val useCase = receiver as CombinedMenuUseCase
                buildList<Any> {
                    //Trading History
                    add(MenuItem(2131231667, 2132086182, MenuItemType.TRADING_HISTORY))

                    //General Settings
                    add(MenuItem(2131231884, 2132083317, MenuItemType.GENERAL_SETTINGS))

                    // Section headers split the list, so items added after this one fall under it
                    // until the next header.
                    add(MenuSectionHeader(2132082747))
                    val features = useCase.features

                    // Profile, security, cards and balance history entries are added only when the
                    // flag is false. The last three also need their feature toggle enabled.
                    if (!userPhoneNumberVerified) {
                        //Profile Settings
                        add(MenuItem(2131231407, 2132085399, MenuItemType.PROFILE_SETTINGS))

                        //Security Settings
                        if (FeatureToggles.isEnabled(features, "menu-security-settings")) {
                            add(MenuItem(2131231878, 2132085596, MenuItemType.SECURITY))
                        }

                        //Cards
                        if (FeatureToggles.isEnabled(features, "menu-cards-settings")) {
                            add(MenuItem(2131231575, 2132082926, MenuItemType.CARDS))
                        }

                        //Balance History (Transaction History)
                        if (FeatureToggles.isEnabled(features, "menu-transaction-history")) {
                            add(MenuItem(2131231797, 2132085134, MenuItemType.BALANCE_HISTORY))
                        }
                    }

                    // Notifications
                    add(MenuItem(2131231794, 2132085035, MenuItemType.NOTIFICATIONS))

                    // Everything from notifications onward is added regardless of the flag, except
                    // toggle- and badge-gated entries.
                    add(MenuSectionHeader(2132085172))

                    //Video education
                    if (FeatureToggles.isEnabled(features, "video-education")) {
                        add(MenuItem(2131231964, 2132086234, MenuItemType.VIDEO_EDUCATION))
                    }

                    //Terms and conditions
                    add(MenuItem(2131231928, 2132085967, MenuItemType.TERMS_CONDITIONS))

                    //Rate Us
                    add(MenuItem(2131231762, 2132085456, MenuItemType.RATE_US))

                    //Logout
                    add(MenuItem(2131231761, 2132084545, MenuItemType.LOGOUT))

                    //Powered-by badge
                    if (poweredByViewState is PoweredByBadge.Shown) {
                        // Only the Shown subtype adds a badge item; a null or any other badge
                        // state adds nothing.
                        add(MenuBadgeItem(poweredByViewState))
                    }

                    //Current app version
                    Config.getInstance()
                    // The version item is always added and always last, after the optional badge.
                    add(MenuVersionItem("App version 8.60.5"))
                }
            }

            7 -> {
                // setValue on LiveData must run on the main thread, unlike the postValue calls in
                // other branches.
                val state = value as PortfolioTabsViewModel.TabsState

                (receiver as PortfolioTabsViewModel).tabsState.setValue(state)
                Unit
            }

            8 -> {
                val params = value as TournamentParams

                // Nothing is run here; the branch returns a new SwitchFunction1 with case 3,
                // capturing the streams object and the params for later invocation.
                SwitchFunction1(3, receiver as TournamentStreamsImpl, params)
            }

            9 -> {
                val userPrefs = value as AssetSortingRepository.UserPrefs

                val categoryType = receiver as AssetCategoryType

                // The saved sorting is read from JSON under the key "<categoryName>:sorting". A
                // missing key, a null parse result or any parse exception falls back to the
                // category default.
                var prefsSorting: AssetSorting
                try {
                    prefsSorting = (CoreServices.jsonParser()
                        .parse(
                            AssetSorting::class.java,
                            userPrefs.prefs.getString(categoryType.name + ":sorting", null)
                        ) as AssetSorting?) ?: AssetSorting.from(categoryType)
                } catch (e: Exception) {
                    prefsSorting = AssetSorting.from(categoryType)
                }

                // An invalid stored or default sorting is replaced by its own fallback() before it
                // is emitted.
                val sorting = if (!prefsSorting.isValid()) prefsSorting.fallback() else prefsSorting

                // startWith sits after observeOn, filter and doOnNext. So the initial sorting is
                // emitted on the subscribing thread, skips the category filter and never reaches
                // the doOnNext callback; only later updates pass through all three.
                AssetSortingRepository.sortingUpdates
                    .observeOn(RxSchedulers.computationScheduler)
                    .filter(TaggedCallback(MultiCaseFunction(categoryType, 5), 9))
                    .doOnNext(ConsumerAdapter(DispatchFunction(userPrefs, 5), 5))
                    .startWith(sorting)
            }

            10 -> {
                val tabId = value as String

                // A true receiver gives 0.3, otherwise 0.2. For example, tab "a" with true yields
                // Pair("a", 0.3).
                val blurLevel = if (receiver as Boolean) 0.3 else 0.2
                Pair(tabId, blurLevel)
            }

            11 -> {
                // The given country is emitted first, ahead of whatever selectedCountry()
                // produces.
                val country = value as Country

                (receiver as BillingPhoneInputUseCase)
                    .selectedCountry().startWith(country)
            }

            12 -> {
                val error = value as Throwable

                val model = receiver as BalancesMenuViewModel

                // Both flags are posted before logging: margin turns off and the event flag is
                // raised.
                model.marginalEnabled.postValue(false)
                model.marginalEvent.postValue(true)

                Logger2.warning(
                    BalancesMenuViewModel.TAG,
                    "Error enabling margin trading",
                    error
                )
                Unit
            }

            13 -> {
                // The disposable is only cast and not kept; its arrival just marks processing as
                // true.
                value as Disposable

                (receiver as DeletionViewModel).processing.postValue(true)
                Unit
            }

            14 -> {
                // Only a closed order posts an action. The posted value is the invoke function of
                // ResultMapper(13), so observers receive a callable rather than a computed result.
                if ((value as Order).isClosed) {
                    val model = receiver as HorMarginTpslViewModel
                    val actions = model.fragmentActions
                    model.router as TpslResultRouter
                    actions.postValue(ResultMapper(13)::invoke)
                }
                Unit
            }

            15 -> {
                val pair = value as Pair<*, *>

                val model = receiver as DigitalConfirmationViewModel
                // Both fields must be MutableLiveData at runtime for these unchecked casts. The
                // pair's first element goes to amount and the second to profit.
                @Suppress("UNCHECKED_CAST")
                (model.amountData as MutableLiveData<Any?>).postValue(pair.first)
                @Suppress("UNCHECKED_CAST")
                (model.profitData as MutableLiveData<Any?>).postValue(pair.second)
                Unit
            }

            else -> {
                // The second element of the pair is compared with the receiver as nullable
                // instrument types, so two nulls compare equal and return true. The first element
                // is ignored.
                val pair = value as Pair<*, *>
                (pair.second as InstrumentType?) == (receiver as InstrumentType?)
            }
        }
    }

}
