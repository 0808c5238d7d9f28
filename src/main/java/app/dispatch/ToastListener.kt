package app.dispatch

import com.quavenor.core.data.model.InstrumentType

/** An asset that toasts are shown for: its [assetId] and the [instrumentType] it is traded as. */
interface ToastListener {
    val instrumentType: InstrumentType

    val assetId: Int
}
