/*
 * Bundles one-argument transforms and error loggers into one Function1; type is fixed at
 * construction and selects the body that invoke runs. Each branch casts its argument first, so a
 * value of another type throws ClassCastException. Branches 0 to 12 return from inside the when.
 * Any other type falls through to the final line, which reads the country from a
 * MyCountryResponse. The logging branches return Unit, and so does branch 10, which closes a
 * fragment.
 */
package app.dispatch

import android.util.SparseArray
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.core.response.MyCountryResponse
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel
import com.quavenor.generalsettings.SettingsViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.menu.MenuViewModel
import com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter
import logging.Logger2
import education.Stream

//transform
class TransformFunction(val type: Int) : Function1<Any?, Any?> {
    override operator fun invoke(parameterValue: Any?): Any? {
        when(type) {
            0 -> {
                parameterValue as Map<*, *>
                val array = SparseArray<Asset>()
                for (subMap in parameterValue.values) {
                    // This cast is unchecked: the inner map's types are not verified here, only
                    // when an asset is read from it.
                    subMap as Map<Int, Asset>
                    for (asset in subMap.values) {
                        // Entries are keyed by assetId across all outer entries, so an id found
                        // under two outer keys keeps the asset put last. For example, id 7 in two
                        // sub-maps leaves a single entry.
                        array.put(asset.assetId, asset)
                    }
                }
                return array
            }
            1 -> {
                parameterValue as Optional<*>
                // An empty Optional and data with no range both reach Optional.of with null.
                val range = (parameterValue.value as MarginInstrumentData?)?.range
                return Optional.of(range)
            }
            2 -> {
                parameterValue as Throwable
                Logger2.error(AldaFenLanteRelViewModel.TAG, "Error observe n notice stream", parameterValue)
                return Unit

            }
            3 -> {
                parameterValue as Throwable?
                Logger2.warn(SettingsViewModel.TAG, "Error get data", parameterValue)
                return Unit

            }
            4 -> {
                parameterValue as Throwable?
                Logger2.error(MenuViewModel.TAG, "Error getSelectedBalance and verification data", parameterValue)
                return Unit

            }
            5 -> {
                parameterValue as Currency
                return parameterValue.symbol()
            }
            6 -> {
                parameterValue as Stream.ListHolder
                return parameterValue.items
            }
            7 -> {
                parameterValue as TextInputLayout
                return ViewUtils.validate(parameterValue, ViewUtils.DEFAULT_VALIDATION)
            }
            8 -> {
                parameterValue as AudEvent<*>
                // Keeps the event type and wraps only the payload; data must be a non-null
                // PortfolioOrder or the cast throws.
                return AudEvent(parameterValue.type, PortfolioOrderAdapter(parameterValue.data as PortfolioOrder))
            }
            9 -> {
                parameterValue as Country
                return Event(3, parameterValue)
            }
            10 -> {
                parameterValue as IQFragment
                parameterValue.close()
                return Unit
            }
            11 -> {
                parameterValue as BalanceData
                // Returns only the balance's id, dropping the rest of BalanceData.
                return parameterValue.balance.id
            }
            12 -> {
                parameterValue as Throwable?
                Logger2.warn(MarginForexConfirmationViewModel.TAG, "quantity stream died with exception: ", parameterValue)
                return Unit
            }
        }
        // Reached for type 13 and above, or for a negative type; an argument of another type
        // throws ClassCastException here.
        return (parameterValue as MyCountryResponse).country()
    }
}
