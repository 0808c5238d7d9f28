package com.quavenor.fragment.rightpanel.margin.expirations

import com.quavenor.core.ui.fragment.IQFragment

/** The list of expirations of a margin forex deal, opened over the right panel; it closes as any screen does. */
class MarginForexExpirationsFragment : IQFragment()
