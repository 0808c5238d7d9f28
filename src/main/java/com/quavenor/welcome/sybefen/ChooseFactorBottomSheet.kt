package com.quavenor.welcome.sybefen

import com.quavenor.core.ui.fragment.IQFragment

/** The sheet where the user picks how to confirm the sign-in; its arguments carry the offered "methods". */
class ChooseFactorBottomSheet : IQFragment()
