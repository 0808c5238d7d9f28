package commissions

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/** Gives the commissions of a user group on one kind of instrument, as they are and on each change. */
interface CommissionsProvider {
    fun commissions(userGroupId: Long, instrumentType: InstrumentType): Flowable<*>
}
