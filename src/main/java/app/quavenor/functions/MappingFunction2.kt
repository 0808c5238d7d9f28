/*
 * Maps one argument to a result, with the branch chosen by `kind` and no captured state. The
 * branches log errors, test or read fields, create per-user sorting prefs, run input validation,
 * parse a feature's params into ids, and build a cached loader for overnight fees.
 * DispatchFunction kind 1 uses kind 1 here as its account filter.
 */
package app.quavenor.functions

import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.InputValidation
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.portfolio.position.Order
import common.CacheDefaults
import common.CacheMode
import common.CachedValue
import ext.JsonUtils
import loaders.InstrumentFunction
import logging.Logger
import okhttp3.ResponseBody

/**
 * Single-argument function without captured state that picks its behaviour by [kind].
 */
class MappingFunction2(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the argument to its own type, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The throwable is logged and Unit is returned, so the error ends here.
                Logger.error(BinaryOptionManager.TAG, "Error during observing server sync", p1 as Throwable)
                Unit
            }
            1 -> {
                // True for any account that is not anonymous.
                !(p1 as IQAccount).isAnonymous
            }
            2 -> {
                p1 as BinaryOption
            }
            3 -> {
                (p1 as TabInfo).asset
            }
            4 -> {
                val order = p1 as Order
                val status = order.status
                val positionId = order.positionId()
                // Pairs the order status with its position id.
                Pair(status, positionId)
            }
            5 -> {
                val userId = p1 as Long
                // Each user gets a separate prefs name, for example user 42 gets
                // "AssetSorting[42]", so users' sortings never share storage.
                AssetSortingRepository.UserPrefs(userId, SharedPrefs("AssetSorting[$userId]"))
            }
            6 -> {
                // Ignores the argument.
                Unit
            }
            7 -> {
                InputValidation.validate(p1 as TextInputLayout, InputValidation.checkRule)
            }
            8 -> {
                (p1 as DepositRouter).openCashbackWelcome()
            }
            9 -> {
                (p1 as ResponseBody).string()
            }
            10 -> {
                (p1 as Feature).status()
            }
            11 -> {
                // This is the same validation as kind 7 but with the listen rule instead of the
                // check rule.
                InputValidation.validate(p1 as TextInputLayout, InputValidation.listenRule)
            }
            12 -> {
                Logger.warning(FxConfirmationViewModel.TAG, "Error get expire time", p1 as Throwable)
                Unit
            }
            13 -> {
                val feature = (p1 as Optional<*>).value as Feature?
                val params = feature?.params() ?: JsonUtils.emptyJson
                // A missing feature or missing params falls back to JsonUtils.emptyJson before the
                // value is parsed as a LongArray.
                JsonUtils.fromJson(params, LongArray::class.java) as LongArray
            }
            else -> {
                val type = p1 as InstrumentType
                val loader = InstrumentFunction(type, 15)
                // The instrument type becomes part of the cache name, so each type gets its own
                // cached value, loaded through InstrumentFunction kind 15.
                CachedValue.create(
                    CacheMode.DEFAULT,
                    "Overnight fee: $type",
                    loader,
                    CacheDefaults.instance.scheduler(),
                    CacheDefaults.lifetime,
                    48,
                )
            }
        }
    }
}
