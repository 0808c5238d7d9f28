package safety

/**
 * The crash guard under the names its Java callers use: a class whose work has thrown is disabled,
 * so its later calls are skipped ([crashguard.CrashGuard] keeps the classes).
 */
object CrashGuard {
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = crashguard.CrashGuard.isCrashing(owner)

    @JvmStatic
    fun handleThrowable(owner: Any, e: Throwable) = crashguard.CrashGuard.handle(owner, e)
}
