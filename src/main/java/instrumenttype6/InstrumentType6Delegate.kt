package instrumenttype6

import com.quavenor.R
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of instrument type 6 on the instrument screen [fragment]. */
class InstrumentType6Delegate(fragment: InstrumentFragment) :
    BaseRightPanelDelegate(6, fragment, R.layout.right_panel_layout)
