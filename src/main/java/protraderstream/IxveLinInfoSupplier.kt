package protraderstream

import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import io.reactivex.Flowable

/** Supplies the signed-in user's application to the professional-trader programme. */
fun interface IxveLinInfoSupplier {
    /** The application, again on each change. */
    fun stream(): Flowable<IxveLinApplicationStatus>
}

/** The app's supplier; set at start, before the menu is built. */
lateinit var ixveLinInfoSupplier: IxveLinInfoSupplier
