package newbaks

import com.quavenor.core.ui.fragment.IQFragment

/** A server popup about a new feature; the response comes under ARG_DIALOG_TYPE. */
class NewBaksPopupFragment : IQFragment()
