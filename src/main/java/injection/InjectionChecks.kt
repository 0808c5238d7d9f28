package injection

/** Checks on what a hand-wired component hands out. */
object InjectionChecks {
    /** Fails when the component provided nothing (null) for a required dependency. */
    fun <T> checkProvided(instance: T?): T =
        checkNotNull(instance) { "Cannot return null from a non-@Nullable component method" }
}
