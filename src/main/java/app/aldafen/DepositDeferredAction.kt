/*
 * Holds one zero-argument action whose kind picks the work. Kind 0 builds a shared stream of bonus
 * updates from the repository's socket, and any other kind reads the required KycLimitArgs from a
 * fragment's arguments. Both helpers are local functions, and only the chosen one runs.
 */
package app.aldafen

import android.os.Build
import android.os.Parcelable
import app.common.SharedStreams
import app.lambda.FragmentUtils
import com.quavenor.deposit.block.DepositBlockFragment
import com.quavenor.deposit.block.KycLimitArgs
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged as FlowableG

/**
 * Kind 0 requires owner to be a AldaFenRepository. Every other kind requires a
 * DepositBlockFragment.
 */
class DepositDeferredAction(val owner: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {

        fun observeBonusUpdates(): Any? {
            val repository = owner as AldaFenRepository
            // Status changes are subscribed only after the single bonus change completes, so the
            // first item always comes from bonusChanges.
            val updates = repository.socket.bonusChanges()
                .toFlowable()
                .concatWith(repository.socket.bonusStatusChanges())
            // drops consecutive equal values
            val distinctUpdates = FlowableG(updates, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            // The de-duplicated stream is registered under the bonus log tag in the repository's
            // shared stream cache.
            return SharedStreams.Cache.share(repository.streams, AldaFenLogTag.TAG, distinctUpdates)
        }

        fun readArgs(): KycLimitArgs {
            val bundle = FragmentUtils.requireArguments(owner as DepositBlockFragment)
            val parcelable: Parcelable?
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = bundle.getParcelable("ARG_PARAMS", KycLimitArgs::class.java)
            } else {
                parcelable = bundle.getParcelable("ARG_PARAMS")
            }
            // A missing argument fails at once with a named key instead of a later null error.
            if (parcelable == null) {
                throw IllegalArgumentException("Required value 'ARG_PARAMS' was null")
            }
            return parcelable as KycLimitArgs
        }

        when (kind) {
            0 -> {
                return observeBonusUpdates()
            }
            else -> {
                return readArgs()
            }
        }
    }
}
