package com.quavenor.instrument.expirations.blitz

import androidx.lifecycle.MutableLiveData
import app.di.ResourceProvider
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import viewmodel.BaseViewModel

/** The model of the blitz duration chooser: the durations offered and the chosen one. */
class BlitzExpirationViewModel : BaseViewModel() {

    /** The texts the durations' titles are written with: the app's own. */
    val timeFormat: ResourceProvider = object : ResourceProvider {
        override fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)
    }

    /** The chosen duration; null when none is chosen. */
    @JvmField
    val expirationData = MutableLiveData<TradingExpiration?>()

    /** The duration offered when the instrument gives none: [DEFAULT_PERIOD_MILLIS]. */
    fun defaultExpiration(): TradingExpiration = TradingExpiration(time = 0L, period = DEFAULT_PERIOD_MILLIS)

    /** The item of [defaultExpiration], chosen. */
    fun defaultItem(): ExpirationItem = ExpirationItem(defaultExpiration(), "", true)

    /** One duration of the list, with its [title]. */
    data class ExpirationItem(val expiration: TradingExpiration, val title: String, val isSelected: Boolean)

    companion object {
        /** Thirty seconds. */
        const val DEFAULT_PERIOD_MILLIS = 30_000L
    }
}
