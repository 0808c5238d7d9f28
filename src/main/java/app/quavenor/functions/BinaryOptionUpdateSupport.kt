package app.quavenor.functions

import app.callbacks4.InstrumentEvent
import app.di.AppComponent2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.binary.BinaryOptionManager
import io.reactivex.processors.FlowableProcessor
import market.AssetsProvider

// The parts of the binary option manager and the app component in the form that
// BinaryOptionUpdateTrigger and BinaryOptionUpdateAction call them.

/** The binary and turbo option assets, as the app's asset repository keeps them. */
internal fun AppComponent2.assetsProvider(): AssetsProvider = AssetsProvider.instance

/** An option's type read as the kind of option it is: the type itself. */
internal val InstrumentType.instrumentType: InstrumentType get() = this

/** The expirations on offer to an option of [type]: the turbo list for a turbo option, else the binary one. */
internal fun BinaryOptionManager.OptionStorage.selectExpirations(
    binary: List<TradingExpiration>?,
    turbo: List<TradingExpiration>?,
    type: InstrumentType,
): List<TradingExpiration> = mergeExpirations(turbo, binary, type)

/** [BinaryOptionManager.findEarliestExpiration] of [manager]. */
internal fun BinaryOptionManager.Companion.findEarliestExpiration(
    manager: BinaryOptionManager,
    binary: List<TradingExpiration>?,
    turbo: List<TradingExpiration>?,
): Long? = manager.findEarliestExpiration(binary, turbo)

/** The manager's option events: its [changes][BinaryOptionManager.changes]. */
internal val BinaryOptionManager.optionEvents: FlowableProcessor<InstrumentEvent> get() = changes
