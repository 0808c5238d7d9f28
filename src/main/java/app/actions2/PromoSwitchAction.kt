/*
 * Groups unrelated one-argument computations behind one function object, with the branch chosen by
 * kind and the context taken from objRef and argRef. Each branch casts p1 to its expected type and
 * runs at once, so a mismatched kind or argument fails with a ClassCastException.
 */
package app.actions2

import app.callbacks9.AssetPricingProvider
import app.dispatch.QuotesSource
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightDay
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import org.threeten.bp.Duration

/**
 * Набор лямбд, выбираемых по типу вычислений
 */
class PromoSwitchAction(

    /**
     * Тип вычислений
     */
    @JvmField val kind: Int,

    /**
     * Экземпляр объекта, контекст которого используется для вычислений
     */
    @JvmField val objRef: Any?,

    /**
     * Аргументы для вычислений
     */
    @JvmField val argRef: Any?
) : (Any?) -> Any? {

    /**
     * Собственно лямба
     */
    override fun invoke(p1: Any?): Any? {
        // The last branch reads today's overnight fee for the InstrumentAsset's id paired with 0.
        // It returns buyFee when the view model's args mark a buy and sellFee otherwise, or 0.0 if
        // the entry, today's fees or the chosen fee is missing. A buy whose buy fee is null also
        // yields 0.0, because the sell side is skipped for buys.
        return when (kind) {
            // Kind 1: subtracts argRef multiplied by p1 from objRef. With objRef 60 s, argRef 1 s
            // and p1 10, the result is 50 s, and it becomes negative once the product exceeds
            // objRef.
            1 -> ({ currentTime: Long ->
                val timeLeft = (argRef as Duration).multipliedBy(currentTime)
                (objRef as Duration).minus(timeLeft)
            })(p1 as Long)
            // Kind 2: objRef supplies the quotes manager and argRef the asset whose id and
            // instrument type are passed. The expiration type is derived from the instrument's
            // expiration value.
            2 -> ({ instrument: MarginInstrumentData ->
                val quotesSource = (objRef as AssetPricingProvider).quotesManager
                val asset = argRef as Asset
                QuotesSource.Defaults.observeMarkupQuoteDefault(
                    quotesSource,
                    asset.assetId,
                    asset.instrumentType,
                    0,
                    ExpirationType.fromValue(instrument.expirationValue),
                    10
                )
            })(p1 as MarginInstrumentData)
            // Kind 3: loads a page upward with offset p1, passing argRef, which may be null, as
            // the first argument.
            3 -> ({ offset: Int ->
                (objRef as ForexCalendarViewModel).loadPage(
                    argRef as Int?,
                    LoadingDirection.UP,
                    offset
                )
            })(p1 as Int)
            // Kind 0: opens the dialog entry that the router's factory resolves for the argRef
            // string, passing null as the third argument.
            0 -> ({ f: IQFragment ->
                (objRef as PromoRouter).dialogRouter.open(
                    f,
                    (objRef as PromoRouter).depositNavEntryFactory.resolveEntry(argRef as String),
                    null
                )
                Unit
            })(p1 as IQFragment)
            else -> ({ fee: Map<Pair<Int, Int>, OvernightFeeData?> ->
                (fee[(objRef as InstrumentAsset).assetId to 0]
                    ?.fees()
                    ?.get(OvernightDay.today())
                    ?.takeIf { (argRef as ForexConfirmationViewModel).args.isBuy }
                    ?.buyFee()
                    ?: fee[(objRef as InstrumentAsset).assetId to 0]
                        ?.fees()
                        ?.get(OvernightDay.today())
                        ?.takeUnless { (argRef as ForexConfirmationViewModel).args.isBuy }
                        ?.sellFee()
                    ) ?: 0.0
            })(p1 as Map<Pair<Int, Int>, OvernightFeeData?>)
        }
    }
}
