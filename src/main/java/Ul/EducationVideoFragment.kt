package Ul

import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Plays an education video over the trade screen, opened from the bounds of the view it covers. */
class EducationVideoFragment : Fragment() {

    /** The video to play. */
    val videoId: Long
        get() = requireArguments().getLong(ARG_VIDEO_ID)

    /** The bounds, on the screen, of the view the video opens over. */
    val sourceRect: Rect?
        get() = arguments?.getParcelable(ARG_SOURCE_RECT)

    companion object {
        private const val ARG_VIDEO_ID = "video_id"
        private const val ARG_SOURCE_RECT = "source_rect"

        @JvmStatic
        fun newInstance(videoId: Long, sourceRect: Rect): EducationVideoFragment =
            EducationVideoFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_VIDEO_ID, videoId)
                    putParcelable(ARG_SOURCE_RECT, sourceRect)
                }
            }
    }
}
