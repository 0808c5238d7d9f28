package app.callbacks5

import androidx.lifecycle.MutableLiveData
import balances.BalancesMenuState
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import io.reactivex.processors.BehaviorProcessor

// The forms in which the dispatch callbacks of this package read members of classes that name
// them otherwise.

/** The strike the instrument is traded at: [Instrument.currentStrike]. */
fun Instrument.getCurrentStrike(): Strike? = currentStrike

/** The instrument's nearest expiration: [Instrument.nearestExpiration]. */
fun Instrument.getNearestExpiration(): TradingExpiration? = nearestExpiration

/** How the instrument's strike is picked: [Instrument.strikeSelectionMode]. */
fun Instrument.getStrikeSelectionMode(): StrikeSelectionMode? = strikeSelectionMode

/** The step of the asset's quantities: [MarginAsset.qtyStep]. */
fun MarginAsset.getQtyStep(): Double = qtyStep

/** The state of the balances menu as the menu shows it: [BalancesMenuViewModel.menuState]. */
val BalancesMenuViewModel.balanceState: MutableLiveData<BalancesMenuState>
    get() = menuState

/**
 * Whether the model's document is asked to be uploaded, which the model keeps to itself: read
 * from its field.
 */
@Suppress("UNCHECKED_CAST")
val PoiDocumentViewModel.uploadRequested: BehaviorProcessor<Boolean>
    get() = PoiDocumentViewModel::class.java.getDeclaredField("uploadRequested")
        .also { it.isAccessible = true }.get(this) as BehaviorProcessor<Boolean>

/** The asset ids of the list: its ids, and those of the lists it holds. */
fun List<*>.flatten(): List<Int> = flatMap { item -> if (item is List<*>) item.flatten() else listOf(item as Int) }

/**
 * [deposit.constructor.property.FieldsParams] made from input values kept as a map of any kind
 * (as a saved state gives it back): each key and value as its text.
 */
fun FieldsParams(
    methodId: Long,
    properties: List<deposit.constructor.property.PayProperty>,
    restoredValues: Map<*, *>?,
): deposit.constructor.property.FieldsParams =
    deposit.constructor.property.FieldsParams(
        methodId,
        properties,
        restoredValues?.entries?.associate { (key, value) -> key.toString() to value.toString() },
    )
