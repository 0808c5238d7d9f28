package app.portfolio.schedule

import com.quavenor.core.ui.fragment.IQFragment

/** Asks to confirm the multiplier, shown at an anchor point. */
class MultiplierConfirmDialog : IQFragment()
