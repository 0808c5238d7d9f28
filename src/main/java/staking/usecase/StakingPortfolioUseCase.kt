package staking.usecase

import app.callbacks.StakingRouterScope
import com.quavenor.core.data.prefs.DevicePrefs
import com.quavenor.staking.common.data.analytics.StakingAnalyticsImpl
import com.quavenor.staking.common.domain.StakingSettingsImpl

/**
 * What the staking portfolio part reads: the device prefs, the staking settings, the router scope
 * and the staking analytics, each from its provider when asked.
 */
class StakingPortfolioUseCase(
    @JvmField val prefsProvider: javax.inject.Provider<*>,
    @JvmField val settingsProvider: javax.inject.Provider<*>,
    @JvmField val routerScopeProvider: javax.inject.Provider<*>,
    @JvmField val analyticsProvider: javax.inject.Provider<*>
) {
    fun devicePrefs(): DevicePrefs? = prefsProvider.get() as DevicePrefs?

    fun settings(): StakingSettingsImpl = settingsProvider.get() as StakingSettingsImpl

    fun routerScope(): StakingRouterScope = routerScopeProvider.get() as StakingRouterScope

    fun analytics(): StakingAnalyticsImpl = analyticsProvider.get() as StakingAnalyticsImpl
}
