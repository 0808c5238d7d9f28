package multibalancehint

import com.quavenor.core.ui.fragment.IQFragment

/** Explains the multi-balance option. */
class WelmeTiaHintDialog : IQFragment()
