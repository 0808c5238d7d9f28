/*
 * Implements one `Function1` whose behaviour is picked by `kind`, with `target` and `extra`
 * holding the values the caller captured. Each branch casts `arg`, `target` and `extra` to the
 * types its case needs, so pairing a `kind` with the wrong captured values fails with a
 * `ClassCastException` at call time. Cases 0 and 2 return a computed value. The others act on the
 * argument and return `Unit`. Any `kind` outside 0 to 5 falls into the last branch.
 */
package ui.lambdas

import android.app.Application
import android.view.View
import androidx.appcompat.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.balances.BalancesViewModel
import app.balances.BalancesViewModelProvider
import app.config.AppConfig
import account.deletion.DeletionRouter
import app.events.UnitEvent
import app.formatting.StringFormatter
import app.holders.ItemHolder
import app.listitems.ListItem
import app.text.TextJoiner
import app.viewmodels.LanteRelViewModelProvider
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardViewModel
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import com.quavenor.multi_balance.trade_room.WelmeTiaLanteRelViewModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import com.quavenor.profile.account.delete.requested.DeletionRequestedFragment
import com.quavenor.withdrawal.method.components.PayoutInProgressItem
import java.util.Locale

/**
 * Shared one-argument callback for several call sites: [kind] selects which case runs,
 * [target] and [extra] are the values it captured.
 */
class ActionHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be an `Optional`, and its wrapped currency may be null.
                val optional = arg as Optional<*>
                val currency = optional.value as Currency?
                val multiplier = MarginCalculations.byInstrument.get((target as MarginAsset).instrumentType).multiplier()
                // Only shown when the multiplier is greater than one
                val number: Int? = if (multiplier > 1) multiplier else null
                // A null `number` means the multiplier was 1 or less, so the label is skipped; for
                // example, multiplier 1 returns "" and multiplier 5 continues with "5".
                if (number != null) {
                    // Without a currency the pattern falls back to "%s", so the number's string is
                    // used as is.
                    val format = currency?.amountFormat() ?: "%s"
                    // Formatting is pinned to US conventions, so the output does not change with
                    // the device locale.
                    val locale = Locale.US
                    val formatted = StringFormatter.format(arrayOf<Any?>(number.toString()), 1, locale, format, "format(...)")
                    // Builds the label from a string resource of the view model's application,
                    // then " = ", then the formatted multiplier, giving text such as "<label> =
                    // 5".
                    val text = TextJoiner.join(
                        (extra as QuantityKeyboardViewModel).getApplication<Application>().getString(2132085444),
                        " = ",
                        formatted
                    )
                    if (text != null) {
                        return text
                    }
                }
                // Reached when the multiplier is 1 or less, or when the joiner returns null.
                return ""
            }
            1 -> {
                val view = arg as View
                // An unbound holder yields a null item, and then the click is ignored.
                val item = (target as ItemHolder).boundItem() as ListItem?
                if (item != null) {
                    val id = view.id
                    val content = R.id.content
                    val listener = extra as ItemHolder.Listener
                    // The view id is matched against appcompat's content id and two other resource
                    // ids, each routed to its own listener method; any other id does nothing.
                    if (id == content) {
                        listener.onContentClick(item)
                    } else if (id == 2131427842) {
                        listener.onPrimaryClick(item)
                    } else if (id == 2131427836) {
                        listener.onSecondaryClick(item)
                    }
                }
                return Unit
            }
            2 -> {
                val oldValue = arg as String
                // Hands the captured event, the incoming text and the constant 1 to the validator,
                // and returns whatever it produces.
                return (target as EllaTorMinProfitViewModel).inputValidator.validate(extra as UnitEvent, oldValue, 1)
            }
            3 -> {
                val scope = arg as LazyListScope
                val list = target as List<Any?>
                val onClick = extra as () -> Unit
                // Adds one `PayoutInProgressItem` per list element, all sharing the same
                // `onClick`.
                scope.items(list) { item -> PayoutInProgressItem(item, onClick) }
                return Unit
            }
            4 -> {
                // The argument is typed nullable, but the next line throws `NullPointerException`
                // if it is null.
                val integer = arg as Int?
                val intValue = integer!!
                val s = (extra as MarginFormat).formatQuantity(intValue)
                val impl = target as CrossMarginQuantityModelImpl
                // Writing to `quantityText` lets anything observing that value see the newly
                // formatted quantity.
                impl.quantityText.value = s
                return Unit
            }
            5 -> {
                val fragment = arg as IQFragment
                // Navigates through the router's navigator from the given fragment to the entry
                // built from the captured deletion status; `false` and 28 are passed through
                // unchanged.
                AppConfig.Defaults.navigate(
                    (target as DeletionRouter).navigator,
                    fragment,
                    DeletionRequestedFragment.navEntry(extra as DeletionProcessingRepository.Companion.DeletionStatus),
                    false,
                    28
                )
                return Unit
            }
            else -> {
                // Registers the two providers under their view model classes; `put` replaces any
                // entries already stored under those keys.
                val map = arg as MutableMap<Class<*>, Any?>
                map.put(WelmeTiaLanteRelViewModel::class.java, target as LanteRelViewModelProvider)
                map.put(BalancesViewModel::class.java, extra as BalancesViewModelProvider)
                return Unit
            }
        }
    }
}
