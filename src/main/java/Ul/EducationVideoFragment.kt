package Ul

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import app.callbacks2.SwitchMapper
import app.logging.Logger2
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.vellarex.VideosHelper
import education.Stream
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Plays an education video over the trade screen, opened from the bounds of the view it covers:
 * its view is the player, which starts once the video catalog (loaded as the tutorials load it,
 * SwitchMapper kind 6) gives the video's address.
 */
class EducationVideoFragment : Fragment() {

    /** The video to play. */
    val videoId: Long
        get() = requireArguments().getLong(ARG_VIDEO_ID)

    /** The bounds, on the screen, of the view the video opens over. */
    val sourceRect: Rect?
        get() = arguments?.getParcelable(ARG_SOURCE_RECT)

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        loading = InstrumentFeatureHelper.getInstrumentsState().firstOrError()
            .flatMap { types -> SwitchMapper(6).invoke(VideosHelper.Instruments(types)) as Single<Any> }
            .observeOn(RxSchedulers.main)
            .subscribe({ catalog ->
                // A video that isn't in the catalog, or has no address, leaves the player empty.
                (catalog as Stream.ListHolder).sortedVideos.firstOrNull { it.id == videoId }?.link?.value?.let {
                    (view as VideoView).setVideoURI(Uri.parse(it))
                    view.start()
                }
            }, { Logger2.logError(TAG, "Unable to load the education video", it) })
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "EducationVideoFragment"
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
