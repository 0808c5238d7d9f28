package app.market

import app.account.InstrumentRepository2
import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication

/** The assets of the running app, by their id, as its [InstrumentRepository2] lists them. */
object Assets {
    val instance: InstrumentRepository2
        get() = (Core.getInstance() as IQHorApplication).getMarginInstrumentsRepository()
}
