/*
 * Maps one argument to a result, with the branch chosen by `kind` and the captured `target` cast
 * to whatever type that branch needs. The largest branch handles a time tick for binary options in
 * two passes. First it scans the options under the storage's read lock and collects the ones whose
 * past-deadline expirations are gone or were selected. Then, under the write lock, it rebuilds
 * those options. The other branches each do one thing: chain an auth result onto the first
 * non-anonymous account, open a KYC step, post a toast or an expire text, save an asset sorting,
 * update a portfolio, pick balance ids, or feed a pending price. Each caller must pair `kind` with
 * a matching `target` and argument.
 */
package app.quavenor.functions

import adapters.FunctionAdapter
import adapters.SingleFunctionAdapter
import android.os.Bundle
import auth.AuthResult
import auth.AuthSuccess
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.kyc.document.dvs.failed_verification.FailedVerificationFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.list.OpenListState
import ext.ClassNames
import handlers.ResultFunction
import app.navigation.kyc.DvsKycFlowNavigation
import rx.Single
import toast.ToastMessage
import kotlin.collections.sorted
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Single-argument function that picks its behaviour by [kind] and works on the captured [target].
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The result type depends on the branch: Unit for side-effect branches, or a Boolean, String,
     * sorted id list or Single. A target or argument of the wrong type fails at its cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is the current time, and each expiration's deadline is compared
                // against it.
                val now = p1 as Long
                val storage = target as BinaryOptionManager.OptionStorage
                val expired = ArrayList<BinaryOption>()
                val reselected = ArrayList<BinaryOption>()
                val lock = storage.optionsLock
                val manager = storage.manager
                // This pass only collects options and changes nothing, because a
                // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock.
                lock.read {
                    for (option in storage.options.values) {
                        for (expiration in option.expirations) {
                            // Only deadlines strictly before `now` count. For example, a deadline
                            // of 1000 qualifies at now 1001 but not at now 1000.
                            if (expiration.deadlineTime() < now) {
                                // The `continue` skips only the reselection check for this
                                // expiration. An option with several such expirations can
                                // therefore be added more than once, or to both lists.
                                if (!manager.expirationChecker.isAvailable(
                                        option.instrumentType,
                                        expiration.time(),
                                        expiration.period(),
                                    )
                                ) {
                                    expired.add(option)
                                    continue
                                }
                                if (option.selectedExpiration == expiration) {
                                    reselected.add(option)
                                }
                            }
                        }
                    }
                }
                // The write lock is taken only when something expired or needs a new selection,
                // so ordinary ticks never block readers.
                if (expired.isNotEmpty() || reselected.isNotEmpty()) {
                    // Other threads can change the map between releasing the read lock and taking
                    // the write lock, which is why each collected option is fetched again by id.
                    lock.write {
                        for (stale in reselected) {
                            // Options removed in the meantime are skipped.
                            val option = storage.options[stale.id] ?: continue
                            // Moves the selection to the first expiration that is still open
                            val expirations = option.expirations
                            val timeManager = CoreServices.timeManager()
                            // If `expirations` is null or has no deadline after the time manager's
                            // current time, `nextTime` is null.
                            val nextTime = expirations
                                ?.firstOrNull { it.deadlineTime() > timeManager.currentTime() }
                                ?.time()
                            storage.updateOption(
                                option.id,
                                BinaryOption.copyOf(
                                    option, null, null, null, null, null, null, null,
                                    false, nextTime, 511,
                                ),
                                true,
                            )
                        }
                        if (expired.isNotEmpty()) {
                            for (stale in expired) {
                                val option = storage.options[stale.id] ?: continue
                                // Each asset's expiration list is loaded fresh from storage. The
                                // list is null when the option has no asset of that kind.
                                val turboExpirations = option.turboAsset?.let { storage.expirationsOf(it) }
                                val binaryExpirations = option.binaryAsset?.let { storage.expirationsOf(it) }
                                val available = storage.mergeExpirations(
                                    turboExpirations,
                                    binaryExpirations,
                                    option.instrumentType,
                                )
                                // The current selection is kept if the merged list still contains
                                // it. Otherwise the first available expiration is used, or null
                                // when the merged list is empty.
                                var selected = option.selectedExpiration
                                if (available.isEmpty()) {
                                    selected = null
                                } else if (selected == null || !available.contains(selected)) {
                                    selected = available.first() as TradingExpiration
                                }
                                val updated = BinaryOption.copyOf(
                                    option, null, turboExpirations, null, binaryExpirations,
                                    null, null, selected, false,
                                    manager.findEarliestExpiration(turboExpirations, binaryExpirations),
                                    363,
                                )
                                storage.updateOption(updated.id, updated, true)
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                // On AuthSuccess, the chain waits for the first account that passes
                // MappingFunction2 kind 1 (non-anonymous) and maps it through ResultFunction. Any
                // other result is emitted unchanged.
                val result = p1 as AuthResult
                if (result is AuthSuccess) {
                    val accounts = CoreServices.accountProvider().observeAccount()
                    val filtered = accounts.filter(FunctionAdapter(MappingFunction2(1), 3))
                    // This takes the element at index 0 of the filtered accounts, which is the
                    // first non-anonymous one.
                    val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(filtered, 0, null)
                    val resultFunction = ResultFunction(result, 1)
                    val adapter = SingleFunctionAdapter(resultFunction, 1)
                    io.reactivex.internal.operators.single.SingleMap(first, adapter)
                } else {
                    Single.just(result)
                }
            }
            2 -> {
                val fragment = p1 as IQFragment
                val navigation = target as DvsKycFlowNavigation
                // The navigation's params are passed under "PARAMS", and the fragment class name
                // is used as the entry tag.
                val params = navigation.params
                val tag = ClassNames.nameOf(FailedVerificationFragment::class)
                val bundle = Bundle()
                bundle.putParcelable("PARAMS", params)
                val entry = NavigatorEntry.from(FailedVerificationFragment::class.java, bundle, tag)
                KycNavigatorFragment.showStepFragment(fragment, entry)
                Unit
            }
            3 -> {
                val model = target as AssetsViewModel
                // The message is posted rather than returned, so the branch yields Unit.
                val data = model.toastMessage
                // 2132086392 is a string resource id
                data.postValue(ToastMessage(2132086392, 0))
                Unit
            }
            4 -> {
                (target as OpenListState).openedItem != null
            }
            5 -> {
                val sorting = p1 as AssetSorting
                val prefs = target as AssetSortingRepository.UserPrefs
                // Each category gets its own key, so a category named X is stored under
                // "X:sorting", and a new sorting for it replaces the old one.
                val key = "${sorting.category().name}:sorting"
                val sharedPrefs = prefs.prefs
                val gson = CoreServices.gson()
                // The sorting is serialized with the shared Gson instance before it is stored as a
                // string.
                val json = gson.toJson(sorting)
                sharedPrefs.putString(key, json)
                Unit
            }
            6 -> {
                // Returns the captured string and ignores the argument.
                target as String
            }
            7 -> {
                // A null list leaves the portfolio untouched and notifies no listener.
                val groups = p1 as List<*>?
                if (groups != null) {
                    val controller = target as PortfolioController
                    val portfolio = controller.portfolio
                    portfolio.groups = groups
                    // The cache is cleared before the current filter is applied again to the new
                    // groups.
                    portfolio.cache = null
                    portfolio.applyFilter(portfolio.filter)
                    // Listeners are called only after the groups, cache and filter have been
                    // updated.
                    for (listener in controller.listeners) {
                        listener.onPortfolioChanged()
                    }
                }
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val balances = p1 as List<Balance>
                // A null target turns off the type check, so only availability filters the
                // balances.
                val balanceType = target as Int?
                val ids = balances
                    .filter { (balanceType == null || it.typeId() == balanceType) && it.isAvailable() }
                    .map { it.id }
                // For example, available balances with ids 7 and 3 of type 1 and an id 5 of type
                // 2, with target 1, give [3, 7].
                ids.sorted()
            }
            9 -> {
                (target as FxConfirmationViewModel).expireText.postValue(p1 as String)
                Unit
            }
            else -> {
                val optional = p1 as Optional<*>
                val price = (target as PendingPriceViewModel).pendingPrice
                // An empty optional or a null value pushes an empty string.
                val value = optional.value as String?
                price.onNext(value ?: "")
                Unit
            }
        }
    }
}
