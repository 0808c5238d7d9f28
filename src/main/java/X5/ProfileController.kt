package X5

/** Controls the profile screen's data; reload fetches it again. */
interface ProfileController {
    fun reload()
}
