package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Makes navigator entries as [NavigatorEntry.Companion.create] does, for callers that name the classes. */
object NavigatorEntries {

    /**
     * An entry that opens a [fragmentClass] with [args], tagged with [tagClass]'s name. [reflection]
     * is what the caller looked the classes up with; it is not needed here.
     */
    @JvmStatic
    fun create(
        reflection: Any?,
        fragmentClass: Class<out Fragment>,
        companion: NavigatorEntry.Companion,
        tagClass: Class<*>,
        args: Bundle?
    ): NavigatorEntry = companion.from(fragmentClass, args, tagClass.name)
}
