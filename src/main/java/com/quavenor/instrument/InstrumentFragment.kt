package com.quavenor.instrument

import androidx.fragment.app.Fragment

/** The trade room's panel of the current instrument; its deal panels open their dialogs over it. */
open class InstrumentFragment : Fragment()
