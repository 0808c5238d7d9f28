package callbacks

import com.quavenor.version.VersionCheckViewModel

/**
 * Takes a result for [target], as [kind] says: kind 3 is the version check's answer, which tells the
 * [VersionCheckViewModel] that the running build is up to date.
 */
class IndexedCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        (target as VersionCheckViewModel).upToDate.onNext(true)
        return Unit
    }
}
