package com.quavenor.alerts.ui.optionspicker

import com.quavenor.core.ui.fragment.IQFragment

/** The picker of an alert's options, shown over the view that its arguments anchor it to. */
class AlertsOptionsPickerFragment : IQFragment()
