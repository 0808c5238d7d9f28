package app.portfolio.schedule

import com.quavenor.core.ui.fragment.IQFragment

/** Tells that the commissions of an instrument type have changed. */
class CommissionsChangedDialog : IQFragment()
