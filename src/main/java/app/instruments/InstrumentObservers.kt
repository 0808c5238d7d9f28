package app.instruments

import app.callbacks4.InstrumentEvent
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Flowable

/**
 * The events of the instrument that the open tab [tabId] trades, from [manager]; empty when no open
 * tab has that id.
 */
fun observeInstruments(manager: InstrumentManager, tabId: String, instrumentType: InstrumentType): Flowable<InstrumentEvent> {
    val tab = TabHelper.getInstance().getTabs().firstOrNull { it.id.toString() == tabId }
        ?: return Flowable.empty()
    return manager.observeInstruments(tab.instrumentId, instrumentType)
}
