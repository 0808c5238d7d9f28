package promovideo

import com.quavenor.core.ui.fragment.IQFragment

/**
 * Plays a promo video; its arguments are arg.videoPath, arg.revealRect, arg.allowMediaController
 * and arg.analyticsData.
 */
class PromoVideoFragment : IQFragment()
