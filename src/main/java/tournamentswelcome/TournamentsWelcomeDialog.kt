package tournamentswelcome

import com.quavenor.core.ui.fragment.IQFragment

/** Introduces tournaments. */
class TournamentsWelcomeDialog : IQFragment()
