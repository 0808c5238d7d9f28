package marginpanel

import java.lang.ref.WeakReference

/** Holds the margin panel weakly, for callbacks that may outlive its views. */
class MarginViewRef(@JvmField val ref: WeakReference<MarginPanel>)
