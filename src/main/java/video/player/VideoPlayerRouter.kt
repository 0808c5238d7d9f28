/*
 * Declares a router that builds a NavigationAction opening a given video URL.
 */
package video.player

import routing.Marker

interface VideoPlayerRouter : Marker {
    fun createVideoPlayerAction(videoUrl: String): NavigationAction
}
