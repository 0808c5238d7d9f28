package stakingsettings

import com.quavenor.R
import com.quavenor.core.CoreServices

/** Formats a staking term given in days, e.g. 30 becomes "30 days". */
object StakingPeriodFormatter {
    fun format(period: Int): String =
        CoreServices.appContext().resources.getQuantityString(R.plurals.duration_days, period, period)
}
