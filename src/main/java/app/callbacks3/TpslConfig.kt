package app.callbacks3

import androidx.lifecycle.LiveData
import com.quavenor.LossLimitType
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** How the TP/SL of a deal is set: as what kind of loss limit, and in which kind of value. */
interface TpslConfig {
    val lossLimitType: LiveData<LossLimitType>

    val selectedType: LiveData<TPSLKind>
}
