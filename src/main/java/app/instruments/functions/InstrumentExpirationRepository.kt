/*
 * Implements the expiration use case with one pipeline that both methods share. It takes the first
 * emission of the stored instrument and of the asset's loaded margin data, zips them into a pair,
 * and hands the pair to a lambda that returns a Completable. The two methods differ only in that
 * lambda: one picks the nearest expiration of a type, the other applies one given expiration. The
 * lambdas read storage, the clock and the features through this repository, passed in as their
 * owner.
 */
package app.instruments.functions

import adapters.FunctionAdapter
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.storage.InstrumentStorage
import features.FeaturesProvider
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import app.rx.PairJoiner
import app.account.InstrumentRepository2
import auth.ChartData
import trading.InstrumentExpirationUseCase
import trading.TradingFunctionAdapter
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

class InstrumentExpirationRepository(
    val instrumentRepository: InstrumentRepository2,
    val storage: InstrumentStorage<InstrumentMapper>,
    val timeManager: ChartData,
    val features: FeaturesProvider,
) : InstrumentExpirationUseCase {
    /**
     * Type 0 selects TradingRxLambda's expiration branch; the expiration type is its payload, this
     * repository its owner and id its extra.
     */
    override fun updateExpirationType(id: UUID, asset: AssetIdentifier, expirationType: ExpirationType): Completable =
        SingleFlatMapCompletable(
            Single.zip(
                FlowableElementAtSingle(storage.observe(id), 0, null),
                FlowableElementAtSingle(instrumentRepository.loadData(asset.getAssetId(), asset.getInstrumentType()), 0, null),
                PairJoiner,
            ),
            TradingFunctionAdapter(TradingRxLambda(expirationType, this, 0, id), 3),
        )

    override fun updateExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable =
        SingleFlatMapCompletable(
            Single.zip(
                FlowableElementAtSingle(storage.observe(id), 0, null),
                FlowableElementAtSingle(instrumentRepository.loadData(asset.getAssetId(), asset.getInstrumentType()), 0, null),
                PairJoiner,
            ),
            TradingFunctionAdapter(ExpirationMatchLambda(expiration, this, id), 2),
        )
}
