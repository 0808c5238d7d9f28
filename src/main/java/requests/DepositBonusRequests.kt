package requests

import com.google.gson.reflect.TypeToken
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.deposit_bonus.data.models.ApplyAldaFenResponse
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The deposit bonus requests to the server: the user's bonus and what cancelling it means,
 * applying a bonus to a deposit, the bonus presets of a currency, and the bonus changes. [Impl]
 * sends them.
 */
interface DepositBonusRequests {

    /** What cancelling the user's running bonus means. */
    fun getCancellationInfo(): Single<AldaFenCancellationInfo> =
        RequestBuilder<AldaFenCancellationInfo>(AldaFenCancellationInfo::class.java, "get-deposit-bonus-cancellation-info")
            .exec()

    /** The bonus [bonusId]. */
    fun getAldaFen(bonusId: Long): Single<AldaFen> =
        RequestBuilder<AldaFen>(AldaFen::class.java, "get-deposit-bonus")
            .param(bonusId, "bonus_id")
            .exec()

    /** Applies the bonus [bonusId] to the deposit to the balance [balanceId] in [currency]. */
    fun applyAldaFen(bonusId: Long, balanceId: Long, currency: String): Single<ApplyAldaFenResponse> =
        RequestBuilder<ApplyAldaFenResponse>(ApplyAldaFenResponse::class.java, "apply-deposit-bonus")
            .apply { isCacheable = false }
            .param(bonusId, "bonus_id")
            .param(balanceId, "balance_id")
            .param(currency, "currency")
            .exec()

    /** The bonus presets offered for deposits in [currency]. */
    fun getPresets(currency: String): Single<List<AldaFenPreset>> =
        RequestBuilder<List<AldaFenPreset>>(
            TypeToken.getParameterized(List::class.java, AldaFenPreset::class.java).type,
            "get-deposit-bonus-presets"
        )
            .param(currency, "currency")
            .exec()

    /** The user's bonus each time the server tells it changed. */
    fun observeAldaFenUpdates(): Flowable<AldaFen> =
        CoreServices.events().event(AldaFen::class.java, "deposit-bonus-changed").build()

    /** The deposit bonus requests of the server. */
    object Impl : DepositBonusRequests
}
