package featureflags

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Whether a feature behind a switch can be used ([featurestate.FeatureState]): while its switch
 * ([settings]) is on it is enabled; otherwise [repository] loads whether the server allows it.
 */
class FeatureStateUseCase(
    val settings: Settings,
    val repository: Repository,
) {
    /** The app's feature switches, by name. */
    interface Settings {
        /** Whether the switch [name] is on, again on each change. */
        fun featureFlag(name: String): Flowable<Boolean>
    }

    /** Where the feature's state is loaded from. */
    interface Repository {
        /** Whether the feature is allowed; [force] loads it anew instead of taking the kept answer. */
        fun load(force: Boolean): Single<Boolean>
    }
}
