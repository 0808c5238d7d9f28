package app.kyc

import com.quavenor.kyc.KycCaller

/**
 * Where the identity check goes once it is done, by the [params] it was opened with: started from
 * a deposit it just closes, from anywhere else it goes on to the deposit
 * (app.callbacks2.MultiCaseFunction case 11).
 */
interface KycRouting {
    val params: Params

    /** What the identity check was opened with: who asked for it ([caller]). */
    data class Params(val caller: KycCaller)
}
