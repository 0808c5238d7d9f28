/*
 * Bundles several small callbacks in one class, with arity choosing which branch apply takes.
 * apply maps an input to a value, test filters accounts and getInterpolation eases a float. A
 * thread-safe queue collects sign-ins in arrival order, as pairs of auth info and mode. The
 * companion adds a ViewModel lookup scoped to an activity and a reader for octet strings inside an
 * ASN.1 sequence.
 */
package app.misc

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reactive.Mapper
import app.reactive.Predicate
import auth.AuthMode
import com.quavenor.core.manager.model.AuthInfo
import com.quavenor.core.IQAccount
import com.quavenor.kyc.selection.SupportedDocProvider
import com.quavenor.portfolio.PortfolioPredicates
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence

class FunctionalAdapter(@JvmField val arity: Int) : Predicate<Any?>, Interpolator,
    Mapper<Any?, Any?> {

    override fun apply(p1: Any?): Any? {
        when (arity) {
            // Arity 3 returns the portfolio predicate's result, which must be a Boolean or the
            // cast throws.
            3 -> return PortfolioPredicates.predicate.invoke(p1) as Boolean;
        }
        // Every other arity needs a non-null Throwable or the cast throws; the throwable itself is
        // not used, and the default provider is returned.
        p1 as Throwable;
        return SupportedDocProvider.DEFAULT_PROVIDER;
    }

    /** The sign-ins queued with [queueExternal], oldest first: each one's auth info and how it was made. */
    val queuedSignIns: java.util.Queue<Pair<AuthInfo, AuthMode>> = java.util.concurrent.ConcurrentLinkedQueue()

    /** Queues [authInfo] of a sign-in made by [mode] into [queuedSignIns]. */
    fun queueExternal(authInfo: AuthInfo, mode: AuthMode) {
        // The queue is a ConcurrentLinkedQueue, so several threads may enqueue at once without
        // locking, and since it is unbounded add never refuses an entry.
        queuedSignIns.add(authInfo to mode)
    }

    override fun getInterpolation(f: Float): Float = Transition.h(f);

    override fun test(p1: Any?): Boolean {
        val account = p1 as IQAccount;
        // The comparison uses equals, so any account equal to EMPTY is rejected, not just that one
        // instance; a null or non-account argument throws at the cast above.
        return account != IQAccount.EMPTY;
    }

    companion object {
        @JvmStatic
        fun <T : ViewModel> provideViewModel(
            activity: FragmentActivity?,
            key: String,
            owner: FragmentActivity,
            modelClass: Class<T>
        ): T {
            // Only activity is null-checked, with key used as the parameter name in the thrown
            // message; the model itself is scoped to owner.
            Intrinsics.checkNotNullParameter(activity, key)
            // ViewModelProvider returns the instance owner already holds for this class and
            // creates one only the first time.
            return ViewModelProvider(owner).get(modelClass)
        }

        /**
         * getObjectAt throws for an index outside the sequence, and getInstance throws when the
         * element isn't an octet string.
         */
        @JvmStatic
        fun octetsAt(sequence: ASN1Sequence, index: Int): ByteArray = ASN1OctetString
            .getInstance(sequence.getObjectAt(index)).octets;
    }
}
