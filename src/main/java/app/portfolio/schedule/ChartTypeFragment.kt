package app.portfolio.schedule

import com.quavenor.core.ui.fragment.IQFragment

/** The chart-type picker, opened over the trade room with its own back-stack entry. */
class ChartTypeFragment : IQFragment()
