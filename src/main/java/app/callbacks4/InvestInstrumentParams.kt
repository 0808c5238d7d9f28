package app.callbacks4

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.instruments.InvestInstrument
import com.quavenor.instruments.InvestInstrumentManager
import java.util.concurrent.Callable
import kotlin.concurrent.write
import logging.Logger2

// The steps that load the trading terms of a new invest instrument ([InvestInstrumentCreator]).

/**
 * [instrument] with the trading terms it is given (the terms of its asset's instruments, a list of
 * [InvestInstrumentData]): the first one offered to the user, and tradable from then on. [kind]
 * only named the class.
 */
class ParamsUpdater(
    @JvmField val kind: Int,
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val instrument: InvestInstrument,
) : (Any?) -> Any? {
    override fun invoke(terms: Any?): Any? {
        val all = (terms as List<*>).filterIsInstance<InvestInstrumentData>()
        val data = all.firstOrNull { !it.isHidden } ?: all.firstOrNull()
        return instrument.copy(investData = data, tradable = data != null)
    }
}

/** [instrument] as it is: a closed instrument has no trading terms to load. */
class InstrumentParamsCallable(
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val instrument: InvestInstrument,
) : Callable<Any?> {
    override fun call(): Any? = instrument
}

/**
 * Keeps the instrument with its trading terms in [manager] and tells its observers it is
 * initialized, while the manager still keeps that instrument (a reset one stays forgotten). Nothing
 * is kept when the terms failed to load. [asset] is the instrument's asset.
 */
class ParamsApplier(
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val asset: Asset,
) : (Any?, Throwable?) -> Any? {
    override fun invoke(result: Any?, error: Throwable?): Any? {
        val instrument = result as? InvestInstrument ?: return Unit
        manager.lock.write {
            if (manager.instruments.containsKey(instrument.id)) {
                manager.instruments[instrument.id] = instrument
                manager.updates.onNext(InstrumentInitialized(instrument))
            }
        }
        return Unit
    }
}

/** Notes in the log that a new invest instrument's terms were applied; [kind] only named the class. */
class ResultCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(instrument: Any?) {
        Logger2.debug(InvestInstrumentManager.TAG, "Invest instrument params applied: $instrument", null)
    }
}

/** This instrument with the trading terms [data], tradable once it has them. */
fun InvestInstrument.copy(data: InvestInstrumentData?): InvestInstrument = copy(investData = data, tradable = data != null)
