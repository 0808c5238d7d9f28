package instrumenttype2

import com.quavenor.R
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of instrument type 2 on the instrument screen [fragment]. */
class InstrumentType2Delegate(fragment: InstrumentFragment) :
    BaseRightPanelDelegate(2, fragment, R.layout.right_panel_layout)
