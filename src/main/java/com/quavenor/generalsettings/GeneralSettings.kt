package com.quavenor.generalsettings

import accounts.AccountState
import app.flow.FlowProvider
import app.requests.ResponseParsers
import app.requests.bus.BusRequestFactory
import app.settings.SettingsStorage
import auth.ChartDisplayManager
import com.quavenor.core.CoreComponents
import com.quavenor.core.data.prefs.TradingPrefs
import io.reactivex.Single
import logging.Logger2

/**
 * The general settings as the app keeps them: margin trading is on while the user's balance is a
 * margin one ([AccountState]'s "BalanceMediator_IsMarginal" stream) and is switched by "set-marginal"
 * (the request the first commit sends to turn it on after a registration); buying in one click is the
 * stored "one_click_buying" ([TradingPrefs.isOneClickBuying]), which the app tells [ChartDisplayManager].
 */
object GeneralSettings : FlowProvider, SettingsStorage {

    override fun settings(): Single<List<SettingItem>> = AccountState.instance.marginAvailable.observe().firstOrError().map {
        listOf(
            SettingItem(SettingType.MARGIN_TRADING, it),
            SettingItem(SettingType.BUY_ONE_CLICK_OPTIONS, TradingPrefs.isOneClickBuying),
        )
    }

    override fun save(type: SettingType, enabled: Boolean) {
        when (type) {
            SettingType.MARGIN_TRADING -> {
                val builder = (CoreComponents.requestFactory() as BusRequestFactory).request("set-marginal", ResponseParsers.DEFAULT)
                builder.version = "1.0"
                builder.addParam(enabled, "is_marginal")
                builder.isRetryable = false
                builder.build().ignoreElement().subscribe({}, { Logger2.warn(SettingsViewModel.TAG, "Error saving margin trading", it) })
            }
            SettingType.BUY_ONE_CLICK_OPTIONS -> {
                TradingPrefs.prefs.putBoolean("one_click_buying", enabled)
                ChartDisplayManager.setBuyInOneClick(enabled)
            }
        }
    }
}
