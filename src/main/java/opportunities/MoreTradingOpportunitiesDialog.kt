package opportunities

import com.quavenor.core.ui.fragment.IQFragment

/** Offers more trading opportunities. */
class MoreTradingOpportunitiesDialog : IQFragment()
