package app.functions3

import app.account.ConversionRepository
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import io.reactivex.Flowable
import java.math.BigDecimal

/** The conversion of an asset's amounts into the balance's currency, as the quantity screen reads it. */
val QuantityViewModel.conversionRepository: QuantityConversionSource
    get() = QuantityConversionSource

/** The rate that converts an asset's currency into the balance's, as [ConversionRepository] keeps it. */
object QuantityConversionSource {
    fun observeConversion(asset: Asset, dir: DirConvertation): Flowable<Pair<BigDecimal, Currency>> =
        ConversionRepository.convertAssetAmount(asset, dir)
}
