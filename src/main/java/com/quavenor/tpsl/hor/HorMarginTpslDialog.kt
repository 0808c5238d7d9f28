package com.quavenor.tpsl.hor

import com.quavenor.core.ui.fragment.IQFragment

/** The take profit and stop loss dialog of a margin deal, on the horizontal trading screen. */
class HorMarginTpslDialog : IQFragment()
