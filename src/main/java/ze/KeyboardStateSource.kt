package ze

import androidx.lifecycle.LiveData
import com.quavenor.instrument.quantitytools.panel.QuantityLevel

/** What the quantity keyboard shows: the quantity typed and where it stands against the limits. */
interface KeyboardStateSource {
    fun getQuantityValue(): LiveData<String>

    fun getQuantityState(): LiveData<QuantityLevel>
}
