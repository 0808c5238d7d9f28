package repos

import com.quavenor.deposit_bonus.data.models.AldaFen
import io.reactivex.Single
import requests.DepositBonusRequests

/** The user's bonuses; one per app component. */
class BonusRepository {

    /** The deposit bonus [bonusId], as the server has it now. */
    fun getBonus(bonusId: Long): Single<AldaFen> = DepositBonusRequests.Impl.getAldaFen(bonusId)
}
