package com.quavenor.videoplayer

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * Plays the video at the url of its arguments ([makeArgs]); it starts by itself when asked to
 * (autoPlay). [ARG_EXPAND_RECT] keeps where on the screen the player was opened from, when known.
 */
class VideoPlayerFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val player = VideoView(requireContext())
        args.getString(ARG_VIDEO_URL)?.let { player.setVideoURI(Uri.parse(it)) }
        if (args.getBoolean(ARG_AUTO_PLAY)) player.start()
        return player
    }

    companion object {
        const val TAG = "VideoPlayerFragment"
        const val ARG_VIDEO_URL = "ARG_VIDEO_URL"
        const val ARG_EXPAND_RECT = "ARG_EXPAND_RECT"
        const val ARG_AUTO_PLAY = "ARG_AUTO_PLAY"

        /** The player's screen, opened with [args]. */
        fun navEntry(args: Bundle): NavigatorEntry = NavigatorEntry.from(VideoPlayerFragment::class.java, args, TAG)

        /** The arguments of the player: the video's url, where it opens from (null when unknown) and whether it starts at once. */
        fun makeArgs(videoUrl: String, expandRoundRect: Rect?, autoPlay: Boolean): Bundle = Bundle().apply {
            putString(ARG_VIDEO_URL, videoUrl)
            putParcelable(ARG_EXPAND_RECT, expandRoundRect)
            putBoolean(ARG_AUTO_PLAY, autoPlay)
        }
    }
}
