package layoutpanel

import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** A right panel that is only its layout [layoutRes], told its own instrument type ([kind]). */
class LayoutRightPanelDelegate(kind: Int, fragment: InstrumentFragment, layoutRes: Int) :
    BaseRightPanelDelegate(kind, fragment, layoutRes)
