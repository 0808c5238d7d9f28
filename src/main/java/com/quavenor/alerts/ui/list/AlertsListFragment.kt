package com.quavenor.alerts.ui.list

import com.quavenor.core.ui.fragment.IQFragment

/** The list of the user's price alerts. */
class AlertsListFragment : IQFragment()
