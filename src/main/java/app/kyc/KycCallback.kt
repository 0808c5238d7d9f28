package app.kyc

import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.util.Optional
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel

/**
 * Takes a value for a step of the verification profile, what it does chosen by [kind]. Kind 2 (a
 * state picked by its name, [argument], on the [KycProfileStepViewModel] [target]): of the states
 * of the user's country it is given, the one of that name becomes the selected state; none when
 * the country has no such state.
 */
class KycCallback(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val states = p1 as List<*>
                val name = argument as String
                val picked = states.firstOrNull { (it as State).name == name } as State?
                (target as KycProfileStepViewModel).selectedState.postValue(Optional(picked))
            }
        }
    }
}
