package tutorialshint

import com.quavenor.core.ui.fragment.IQFragment

/** Points to the tutorials after the general onboarding. */
class TutorialsHintDialog : IQFragment()
