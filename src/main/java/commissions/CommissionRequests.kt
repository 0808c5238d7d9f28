package commissions

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable
import io.reactivex.Single

/** The server's commissions of a user group on one kind of instrument. */
interface CommissionRequests {

    /** The commissions as they are now. */
    fun getCommissions(userGroupId: Long, instrumentType: InstrumentType): Single<*>

    /** Each change of the commissions. */
    fun getCommissionsChanges(userGroupId: Long, instrumentType: InstrumentType): Flowable<*>
}
