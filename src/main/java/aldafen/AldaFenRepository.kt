package aldafen

import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFen
import app.popup.PopupRepository
import io.reactivex.Flowable

/** The user's deposit bonus as the balances menu shows it. */
interface AldaFenRepository {
    /** The user's deposit bonus, again on each change; empty while they have none. */
    fun observeAldaFen(): Flowable<Optional<AldaFen>>

    /** The popups of the bonus screens (its details, its cancellation), shown over a fragment. */
    val popups: PopupRepository
}
