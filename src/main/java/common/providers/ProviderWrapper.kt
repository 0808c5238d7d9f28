package common.providers

import analytics.Analytics
import auth.ChartData
import com.quavenor.staking.common.data.analytics.StakingAnalyticsImpl
import com.quavenor.staking.common.domain.UnstakeTimeFormatterImpl
import config.StakingConfigProvider

/**
 * Builds, on each get(), the value selected by [kind] from what [delegate] gives: 2 the staking
 * config over the chart's server time, 3 the staking analytics over the app's analytics; any
 * other kind hands the value on as it is.
 */
class ProviderWrapper(@JvmField val delegate: javax.inject.Provider<*>, @JvmField val kind: Int) : StakingConfigProvider {
    override fun get(): Any? = when (kind) {
        2 -> UnstakeTimeFormatterImpl(delegate.get() as ChartData)
        3 -> StakingAnalyticsImpl(delegate.get() as Analytics)
        else -> delegate.get()
    }
}
