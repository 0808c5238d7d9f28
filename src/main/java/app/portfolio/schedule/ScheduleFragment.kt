package app.portfolio.schedule

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The trading schedule screen of an asset. Its close button goes back through the activity when
 * the arguments ask for it (EXTRA_ACTIVITY_BACK_PRESSED), else through its own back stack.
 */
open class ScheduleFragment : IQFragment() {

    companion object {
        /** The request code under which the schedule screen is opened for a result. */
        const val REQUEST_CODE = 1301
    }
}
