package phoneconfirmation

import appcore.CoreComponentImpl

/** The app's component as the chart callbacks read it: its [coreComponent]. */
class AppComponentImpl(val coreComponent: CoreComponentImpl)
