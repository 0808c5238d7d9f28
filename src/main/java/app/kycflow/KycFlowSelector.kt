package app.kycflow

import com.quavenor.core.CoreApp
import flags.FeatureFlagsStore
import io.reactivex.Single

/** Picks the KYC flow of the signed-in user from the feature [flags]; the flow's customer is the user. */
class KycFlowSelector(private val flags: FeatureFlagsStore) {

    /** The KYC customer id: the id of the user once signed in. */
    fun getCustomerId(): Single<Long> =
        CoreApp.accountStream()
            .map { it.userId }
            .filter { it != 0L }
            .firstOrError()
}
