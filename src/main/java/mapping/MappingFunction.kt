package mapping

import featureflags.FeatureStateUseCase
import featurestate.FeatureState

/**
 * Maps a loaded value; [kind] picks the body and [target] is what that body reads. Kind 2 turns
 * what a [FeatureStateUseCase]'s repository loaded (whether the feature is allowed) into the
 * feature's [FeatureState].
 */
class MappingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /** The kind-2 mapper of [useCase]'s loaded state. */
    constructor(useCase: FeatureStateUseCase) : this(useCase, 2)

    /** A mapper that reads nothing but its input. */
    constructor(kind: Int) : this(null, kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> if (p1 as Boolean) FeatureState.Enabled else FeatureState.Disabled
        else -> throw IllegalStateException("No mapping of kind $kind")
    }
}
