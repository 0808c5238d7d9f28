/*
 * Builds kind 0 NavigationActions that capture the URL and this router, whose baseRouter
 * navigates.
 */
package video.player

import navigation.AppConfig

class VideoPlayerRouterImpl(val baseRouter: AppConfig) : VideoPlayerRouter {
    override fun createVideoPlayerAction(videoUrl: String) = NavigationAction(0, videoUrl, this)
}
