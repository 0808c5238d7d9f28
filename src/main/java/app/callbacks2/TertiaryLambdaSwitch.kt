/*
 * Runs one of five bodies chosen by role, and casts id, outer and p1 to what that body needs. Role
 * 0 picks a margin instrument matching an expiration. Role 1 registers two view-model providers in
 * a class-keyed map. Role 2 posts formatted bonus text. Role 3 creates a tab. Any other role adds
 * two routes and a dialog destination to a navigation graph. The role must agree with the captured
 * values, or the casts throw ClassCastException.
 */
package app.callbacks2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import balancedialog.MultiBalanceDialogContent
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.dto.entity.expiration.Expiration
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.hor.managers.tab.TabSource
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModelProvider
import com.quavenor.multi_balance.common.di.WelmeTiaComponent
import com.quavenor.multi_balance.common.ui.fragment.DetailsRouteContent
import com.quavenor.multi_balance.common.ui.fragment.MainRouteContent
import com.quavenor.multi_balance.common.ui.fragment.WelmeTiaFragment
import expirationchooser.ExpirationChooserViewModel
import welmetia.WelmeTiaRoutes
import navhost.NavGraphExtensions
import viewmodels.ExpirationChooserViewModelProvider
import java.math.BigDecimal
import java.util.UUID

// Lambda class whose role picks the body; id and outer are the captured values.
@Suppress("UNCHECKED_CAST")
class TertiaryLambdaSwitch(
    val role: Int,
    val id: Any?,
    val outer: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (role) {
            0 -> {
                val instruments = p1 as List<MarginInstrumentData>
                // Matches the first instrument whose expiration period equals id and whose time
                // equals outer, or whose time is -3 whatever outer is. A null id matches nothing.
                // For example, with id 60 and outer 1000, period 60 with time 2000 fails, but
                // period 60 with time -3 matches.
                val match = instruments.firstOrNull { data ->
                    val expiration = Expiration.createMarginExpiration(data.expirationPeriod, data.expirationKind, data.expirationTime)
                    val period = id as Long?
                    val time = outer as Long?
                    period != null && expiration.period == period &&
                        ((time != null && expiration.time == time) || expiration.time == -3L)
                }
                // With no match the first instrument is returned, and an empty list throws
                // NoSuchElementException.
                match ?: instruments.first()
            }
            1 -> {
                val map = p1 as MutableMap<Class<*>, Any?>
                // Both entries overwrite any provider already stored for those classes.
                map[ExpirationChooserViewModel::class.java] = id as ExpirationChooserViewModelProvider
                map[FxExpirationChooserViewModel::class.java] = outer as FxExpirationChooserViewModelProvider
                Unit
            }
            2 -> {
                val presets = p1 as List<AldaFenPreset>?
                val currency = (outer as CurrencyBilling?)!!
                val bonusPresets = presets!!
                val viewModel = id as ChooseBonusViewModel
                // The minimum amount comes from the first preset and the percent from the last, so
                // list order matters. With one preset, both come from it. An empty list throws.
                val minAmount: BigDecimal = bonusPresets.first().limits().minAmount()
                val percent = bonusPresets.last().percent()
                viewModel.bonusText.postValue(viewModel.bonusFormatter.format(percent, currency, minAmount))
                Unit
            }
            3 -> {
                val uuid = p1 as UUID
                // The uuid comes from p1, the factory from the tab source and the instrument type
                // from the tab. The created tab is returned.
                val factory = (id as TabSource).factory
                val instrumentType: InstrumentType = (outer as TabHelper.Tab).getInstrumentType()
                factory.createTab(uuid, instrumentType)
            }
            else -> {
                val builder = p1 as NavGraphBuilder
                val component = id as WelmeTiaComponent
                val fragment = outer as WelmeTiaFragment
                // Registration runs in this order: main route, dialog destination, details route.
                // Both routes capture the component and fragment, while the dialog captures only
                // the component.
                NavGraphExtensions.addRoute(
                    builder,
                    WelmeTiaRoutes.main,
                    composableLambdaInstance(1845229265, true, MainRouteContent(component, fragment))
                )
                NavGraphExtensions.addDestination(
                    builder,
                    2131429891,
                    emptyList(),
                    emptyList(),
                    composableLambdaInstance(-880620014, true, MultiBalanceDialogContent(component))
                )
                NavGraphExtensions.addRoute(
                    builder,
                    WelmeTiaRoutes.details,
                    composableLambdaInstance(-1874288695, true, DetailsRouteContent(component, fragment))
                )
                Unit
            }
        }
    }
}
