package profile

/** Controls the data of the profile screen. */
interface ProfileController {
    /** Loads the profile again; [force] asks the server even when the data kept is fresh, [showProgress] shows that it loads. */
    fun refresh(force: Boolean, showProgress: Boolean)
}
