package app.functions11

import androidx.lifecycle.ViewModel
import com.quavenor.core.data.model.InstrumentType

/** Builds the screen's view model from the arguments that ViewModelFactory was given. */
fun interface ScreenViewModelFactory {
    fun create(
        kind: Int,
        instrumentType: InstrumentType,
        averagePrice: Double,
        maxSize: Double,
        currentPrice: Long,
        confirmText: String,
    ): ViewModel
}
