/*
 * Exposes the chosen TPSL kind and loss limit type as observable values.
 */
package app.callbacks3

import androidx.lifecycle.LiveData
import com.quavenor.LossLimitType
import com.quavenor.core.microservices.trading.response.position.TPSLKind

public interface TpslSelectionSource {
    public fun getSelectedType(): LiveData<TPSLKind>

    public fun getLossLimitType(): LiveData<LossLimitType>
}
