/*
 * Builds the asset-setting stream for the active account. One initialization request comes first,
 * then batched commission changes for binary, turbo and blitz instruments. Each result is folded
 * into a running setting with scan, filtered and passed through brand-image lookup. Repeated
 * settings are dropped before the stream is returned.
 */
package com.quavenor.core.data.repository.binary

import app.account.AssetBrandImagesRepository
import activesettings.ActiveSettingsSeed
import binaryrequests.BinaryOptionsRequests
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.rx.toStreamSafe
import commissions.CommissionRequests
import app.functions5.BinaryOptionsMapper
import handlers.ChangeFilter
import handlers.SettingFilter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.util.concurrent.TimeUnit
import predicates.CommissionChangePredicate
import rxhelpers.DistinctArgument
import io.reactivex.Flowable

/**
 * As a function of (account, pair), it can be handed to anything expecting such a lambda and
 * invoked once per account.
 */
class ActiveSettingStreamFactory(
    val commissionRequests: CommissionRequests,
    val repository: BinaryOptionsRepositoryImpl,
    val binaryOptionsRequests: BinaryOptionsRequests,
    val assetBrandImagesRepository: AssetBrandImagesRepository
) : (Pair<IQAccount, Pair<*, *>>) -> Flowable<AssetSettingResult.AssetSetting> {

    override fun invoke(pair: Pair<IQAccount, Pair<*, *>>): Flowable<AssetSettingResult.AssetSetting> {
        // Only the account matters here; its id keys every commission subscription, and the second
        // pair element is ignored.
        val (activeAccount, _) = pair

        val initialData: Flowable<AssetSettingResult.AssetSetting> = binaryOptionsRequests.fetchInitializationData().toFlowable()
        val source1 = initialData.toStreamSafe()

        // Commission changes of binary, turbo and blitz instruments
        val source2 = Flowable.merge(
            commissionRequests.getCommissionsChanges(activeAccount.id, InstrumentType.BINARY_INSTRUMENT),
            commissionRequests.getCommissionsChanges(activeAccount.id, InstrumentType.TURBO_INSTRUMENT),
            commissionRequests.getCommissionsChanges(activeAccount.id, InstrumentType.BLITZ_INSTRUMENT)
        )
            .filter(CommissionChangePredicate(19))
            .buffer(250L, TimeUnit.MILLISECONDS)
            .filter(ChangeFilter(16))
            .map(BinaryOptionsMapper(repository, 4))

        // Concat subscribes to the commission source only after the initialization source
        // completes. The scan then emits AssetSettingResult.EMPTY before any fold, and switchMap
        // cancels a pending image lookup once a newer setting arrives.
        val settings = Flowable.concat(source1, source2)
            .scan(AssetSettingResult.EMPTY, ActiveSettingsSeed())
            .filter(SettingFilter(14))
            .switchMap(assetBrandImagesRepository::setAssetBrandImages)

        // Final settings stream, built with Functions.identity() and DistinctArgument.INSTANCE.
        return FlowableDistinctUntilChanged(settings, Functions.identity(), DistinctArgument.INSTANCE)
    }
}
