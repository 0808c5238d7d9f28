/*
 * A ViewModelProvider factory that keeps one screen's parameters and, when create is called,
 * passes them along with kind to the ScreenViewModelFactory held in the FactoryHolder. The result
 * is cast to the requested class.
 */
package app.functions11

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.model.InstrumentType

class ViewModelFactory(
    val dependencies: FactoryHolder,
    val kind: Int,
    val currentInstrumentType: InstrumentType,
    val averagePrice: Double,
    val maxSize: Double,
    val currentPrice: Long,
    val confirmText: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This local name shadows the holder field, and it refers to the factory inside the
        // holder.
        val dependencies = dependencies.factory
        val instance = dependencies.create(
            kind,
            currentInstrumentType,
            averagePrice,
            maxSize,
            currentPrice,
            confirmText,
        )
        return instance as T
    }
}
