package expiration

import com.quavenor.core.data.model.ExpirationType

/** The expiration types of deals, as the instrument streams look them up. */
object ExpirationTypes {
    /** The expiration type of deals that expire [period] after they open ([ExpirationType.fromValue]). */
    @JvmStatic
    fun fromPeriod(period: Long): ExpirationType = ExpirationType.fromValue(period)
}
