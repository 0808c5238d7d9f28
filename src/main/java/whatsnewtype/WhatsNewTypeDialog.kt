package whatsnewtype

import com.quavenor.core.ui.fragment.IQFragment

/** Describes what is new in the app; the kind comes under ARG_DIALOG_TYPE. */
class WhatsNewTypeDialog : IQFragment()
