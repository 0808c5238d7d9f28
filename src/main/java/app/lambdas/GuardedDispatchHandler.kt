/*
 * Dispatches one callback by `caseIndex` using two captured values, `target` and `extra`, whose
 * types depend on the branch. The branches forward phone input and log a country event, switch a
 * strike option's selection mode under the cache's lock, report a debug feature value, drop a
 * loading id after an error, open a screen, and pick a margin instrument by its open and close
 * times. Most branches return Unit, while the last one returns the chosen instrument or null.
 */
package app.lambdas

import androidx.lifecycle.LiveData
import app.localization.LocaleSource
import app.navigation.ScreenOpener
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.debugmenu.debugmenu.feature.FeatureItem
import com.quavenor.debugmenu.debugmenu.feature.FeatureItemListener
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import java.util.UUID
import kotlin.concurrent.read
import kotlin.concurrent.write

class GuardedDispatchHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val input = p1 as CharSequence
                (this.target as Function1<Any?, Any?>).invoke(input)
                val viewModel = (this.extra as IdentifierInputViewHelper).viewModel
                val registration = viewModel.isRegistration()
                // When registration mode is unknown (null), no event is logged.
                if (registration != null) {
                    val isRegistration = registration
                    val activeCountryValue = (viewModel.countryLiveData.value as LiveData<Optional<Country>?>).value
                    viewModel.analytics.javaClass
                    val eventName =
                        if (isRegistration) "registration_type-phone-number" else "login_type-phone-number"
                    // The event is sent only when a country is selected, and `countryId!!` throws
                    // if that country has no id.
                    if (activeCountryValue != null && activeCountryValue.isPresent()) {
                        val probeCountry = activeCountryValue.get() as Country
                        val tracker = CoreServices.analytics()
                        val probeId = probeCountry.countryId!!
                        // The event properties combine the country with the current locale.
                        val props = CountryLocaleJson.toRequestJson(probeCountry, LocaleSource.Holder.current())
                        tracker.logValueEvent(eventName, probeId, props)
                    }
                }
                Unit
            }
            1 -> {
                val cache = p1 as StrikeOptionManager.InstrumentCache
                cache.javaClass
                val uuid = this.target as UUID
                val selectionMode = this.extra as StrikeSelectionMode
                val readLock = cache.lock
                // Nothing to update when the option already uses the requested mode
                val unchanged = readLock.read {
                    val strikeOption = cache.instrumentsById[uuid] as StrikeOption?
                    strikeOption != null && selectionMode == strikeOption.selectionMode
                }
                if (!unchanged) {
                    // The read lock is released before the write lock is taken, so the option is
                    // looked up again, since another thread may have replaced or removed it in
                    // between.
                    readLock.write {
                        val strikeOption = cache.instrumentsById[uuid] as StrikeOption?
                        if (strikeOption != null) {
                            var currentSelectedStrikePrice = strikeOption.selectedStrikeIndex
                            val strikePrices = strikeOption.strikes
                            val currentMode = strikeOption.selectionMode
                            // For example, switching from SPOT to MANUALLY with 5 strikes and no
                            // selection (-1) selects index 4, the last strike.
                            if (selectionMode == StrikeSelectionMode.MANUALLY &&
                                currentMode == StrikeSelectionMode.SPOT &&
                                strikePrices.isNotEmpty() &&
                                currentSelectedStrikePrice == -1
                            ) {
                                currentSelectedStrikePrice = strikePrices.lastIndex
                            }
                            val newIndex =
                                if (selectionMode == StrikeSelectionMode.MANUALLY) currentSelectedStrikePrice else -1
                            val newStrikeSelectionMode =
                                if (selectionMode == StrikeSelectionMode.MANUALLY) currentMode else strikeOption.previousSelectionMode
                            // The option is copied rather than changed in place, and the copy
                            // replaces the cached entry while the write lock is still held.
                            val instrument = strikeOption.copy(
                                strikes = strikeOption.strikes,
                                selectedStrikeIndex = newIndex,
                                selectionMode = selectionMode,
                                previousSelectionMode = newStrikeSelectionMode
                            )
                            cache.replaceInstrument(uuid, instrument, 0)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val password = p1 as String
                val strategies = (this.extra as FeatureItem).feature
                (this.target as FeatureItemListener).onValueChanged(strategies, password)
                Unit
            }
            3 -> {
                val throwable = p1 as Throwable
                val subscriptionIds = (this.target as MicroPortfolioViewModel).loadingIds
                val currentSubscriptionIds = subscriptionIds.value
                // A fresh set is built so the LiveData gets a new instance, and a null current
                // value is treated as empty.
                val newSubscriptionIds = (currentSubscriptionIds ?: emptySet()).toMutableSet()
                newSubscriptionIds.remove(this.extra as String)
                subscriptionIds.setValue(newSubscriptionIds)
                Unit
            }
            4 -> {
                val fragment = p1 as IQFragment
                (this.target as ScreenOpener).navigator.open(this.extra as String)
                Unit
            }
            else -> {
                val instruments: List<*> = p1 as List<*>
                val it = instruments.iterator()
                while (it.hasNext()) {
                    val instrument = it.next() as MarginInstrumentData
                    val openedAtSecs = instrument.openTime
                    val closedAtSecs = instrument.closeTime
                    // Seconds are converted to milliseconds. A missing open time becomes 0, and a
                    // missing close time stays null.
                    val openedAt = if (openedAtSecs != null) openedAtSecs.toLong() * 1000L else 0L
                    val closedAt = if (closedAtSecs != null) closedAtSecs.toLong() * 1000L else null
                    val longs2 = this.target as Long?
                    if (longs2 != null && openedAt == longs2 &&
                        (closedAt == this.extra as Long? || closedAt == null)
                    ) {
                        return instrument
                    }
                }
                // When nothing matches, the first instrument is returned, or null for an empty
                // list.
                return instruments.firstOrNull() as MarginInstrumentData?
            }
        }
    }
}
