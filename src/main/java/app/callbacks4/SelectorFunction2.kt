/*
 * Selects a single-argument callback by kind and casts the argument to the type that branch
 * expects. Some branches map the argument to a value, such as an instrument, a title, a Triple, an
 * Optional, a minimum amount, a flag or grouped instruments. Others log a Throwable and return
 * Unit, and the rest act on preferences, input validation or account info.
 */
package app.callbacks4

import app.auth.AuthResult
import app.logging.Logger2
import app.tabs.TabLogTags
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.rightpanel.binary.DepositStatus
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.tradinghistory.filter.instrument.InstrumentFilterItem

class SelectorFunction2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as AudEventHolder).instrument
        1 -> {
            o as InstrumentFilterItem
            CoreServices.getString(o.titleResId)
        }
        2 -> {
            Logger2.error(DocTypeUseCaseImpl.TAG, o as Throwable)
            Unit
        }
        3 -> {
            o as TabInfo
            // The third element is always true.
            Triple(o.assetId, o.asset.instrumentType, true)
        }
        4 -> {
            o as AuthResult
            // The auth result's content is ignored; its arrival only turns the KYC popup
            // preference off.
            TradingPrefs.setShouldShowKycPopup(false)
            Unit
        }
        5 -> {
            o as Throwable
            Logger2.info(TabLogTags.tag, "Failed to open tab", o)
            Unit
        }
        6 -> {
            val field = o as TextInputLayout
            ViewUtils.listenInputForError(field, ViewUtils.defaultValidator)
        }
        7 -> {
            val iqaccount = o as IQAccount
            iqaccount.getAccountInfo()
        }
        8 -> {
            Logger2.debug("TradeRestrictions", "Error show popup", o as Throwable?)
            Unit
        }
        9 -> {
            val (mapperValue, currencyValue) = o as kotlin.Pair<*, *>
            // Returns the larger of the instrument's minimum margin limit and the currency's
            // minimum deal amount; for example, 10.0 and 25.0 give 25.0. maxOrNull cannot return
            // null here because the array always holds two elements.
            val max: Double = run {
                val instrumentMapper = mapperValue as InstrumentMapper
                val currency = currencyValue as Currency
                doubleArrayOf(
                    MarginCalculations.getLimits(instrumentMapper.id).amount.min,
                    currency.getMinDealAmount()
                )
            }.maxOrNull()!!
            max
        }
        10 -> {
            Logger2.debug(PriceAlertViewModel.TAG, "Failed during observing triggers' updates", o as Throwable?)
            Unit
        }
        11 -> {
            val status = o as DepositStatus
            // True for every status other than HAD_DEPOSITS.
            status != DepositStatus.HAD_DEPOSITS
        }
        12 -> {
            val marginalBalance = o as MarginalBalance
            Optional(marginalBalance)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val instruments = o as List<MarginInstrumentData>
            // Unavailable instruments are dropped before grouping, so a group whose members are
            // all unavailable does not appear, and an empty list yields an empty map.
            instruments.filter { it.isAvailable }.groupBy { it.groupId }
        }
    }
}
