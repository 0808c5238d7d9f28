package tabs

import com.quavenor.hor.managers.tab.TabHelper

/**
 * The trading room's tabs ([tabHelper]) as the tab observers reach them: [refresh] tells the
 * tabs' readers to read them again.
 */
class TabsManager(val tabHelper: TabHelper) {

    /** Tells the readers of the tabs to read them again. */
    fun refresh() = tabHelper.refresh()

    /** Told of each change of a tab; [this$0] is the manager it belongs to. */
    class Observer(@JvmField val `this$0`: TabsManager)
}
