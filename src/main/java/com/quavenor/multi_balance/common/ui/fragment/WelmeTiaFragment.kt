package com.quavenor.multi_balance.common.ui.fragment

import com.quavenor.core.ui.fragment.IQFragment

/** The screen that hosts the multi-balance flow's compose routes. */
class WelmeTiaFragment : IQFragment()
