package app.callbacks9

import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.hor.HorMarginTpslViewModel

class MultiCaseAction(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val a = receiver
        val b = argument

        when (kind) {
            0 -> {
                p1 as IQAccount
                a as ContextLifecycleHandler
                b as Asset
                // The balance id comes from the emitted account. The asset id and instrument type
                // come from the captured asset.
                return a.conditionsService.getConditionsFinInfoGraphq(
                    assetId = b.assetId,
                    instrumentType = b.instrumentType,
                    balanceId = p1.balanceId
                )
            }
            1 -> {
                p1 as Throwable
                a as ForexCalendarViewModel
                b as LoadingDirection
                // On a load failure, subtracts one page of 100 from this direction's offset. This
                // matches the 100-event page size checked in MultiCaseMapper.
                a.pagingState(b).offset.getAndAdd(-100)
                return Unit
            }
            2 -> {
                p1 as Optional<*>
                a as NewAuthProvider
                b as TrialAuthInfo
                // The optional's value, which may be null, is sent as the password. Id and email
                // come from the trial info.
                return a.authRequests.build(
                    arrayOf("terms", "privacy policy"),
                    id = b.id,
                    email = b.email,
                    password = p1.value as String?
                )
            }
            3 -> {
                p1 as MarginInstrumentData
                // The expiration type is derived from the instrument data's period. The instrument
                // type comes from the captured asset data.
                return (a as HorMarginTpslViewModel).quotesManager.observeMarkupQuote(
                    assetId = p1.assetId,
                    instrumentType = (b as HorMarginTpslViewModel.AssetData).asset.instrumentType,
                    expirationType = ExpirationType.fromValue(p1.expirationPeriod)
                )
            }
            else -> {
                p1 as MarginAsset
                val positionFormat = (a as TradeDetailUseCaseImpl).positionFormat
                val detailUnits = (b as Position).count
                val precise = true
                // Formats the position count with its currency at full precision.
                return positionFormat.formatWithCurrency(
                    amount = detailUnits,
                    asset = p1,
                    precise = precise
                )
            }
        }
    }
}
