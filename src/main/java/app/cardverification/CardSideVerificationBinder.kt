/*
 * Connects one card side's layout to its verification view model and to a recognition activity
 * launched for that side. The launcher is registered when the binder is constructed, because the
 * AndroidX result API needs launchers registered during the host's initialization. bind stores the
 * view model that onRecognitionResult updates. Upload requests from the model go through
 * DialogActionHandler into the launcher. The result comes back as model state, and observers push
 * title and uploaded state into the views.
 */
package app.cardverification

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import app.callbacks3.ActionLambda
import app.cardimage.CardImageResult
import app.cardimage.CardImageSource
import app.cardverification.databinding.CardSideBinding
import app.lambda.DebouncedClickListener
import app.lambda.ViewUtils
import app.recognition.CardSideRecognitionContract
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.bririlix.status.perform.PerformVerifyFragment
import com.jumio.sdk.result.JumioResult

class CardSideVerificationBinder(
    val host: PerformVerifyFragment
) {
    /**
     * Results reach onRecognitionResult, which drops them until bind has set viewModel.
     */
    val recognitionLauncher: ActivityResultLauncher<String> =
        host.registerForActivityResult(CardSideRecognitionContract(), ::onRecognitionResult)
    var viewModel: CardSideVerificationViewModel? = null

    /**
     * A null or unsuccessful result sets state back to DEFAULT and a successful one to DONE. The
     * raw result is kept on the model either way, and postValue allows this to run off the main
     * thread.
     */
    private fun onRecognitionResult(result: JumioResult?) {
        viewModel?.let { model ->
            model.jumioResult = result
            model.state.postValue(
                if (result != null && result.isSuccess) {
                    CardSideVerificationViewModel.State.DONE
                } else {
                    CardSideVerificationViewModel.State.DEFAULT
                }
            )
        }
    }

    fun bind(binding: CardSideBinding, viewModel: CardSideVerificationViewModel) {
        this.viewModel = viewModel
        // The uploaded marker starts hidden; the sideUploaded observer shows it once the side is
        // loaded.
        ViewUtils.hide(binding.verifySideUploaded)
        binding.verifySideButton.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                viewModel.startVerification()
            }
        })
        // The cast fails if the holder's source is not a CardImageSource.
        binding.verifySideHintContainer.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                val liveData = viewModel.holder.liveData
                val source = viewModel.holder.source as CardImageSource
                val cardSide = viewModel.side
                // FRONT gets one title resource id and any other side gets the other, but image
                // names exist only for FRONT and BACK, so any further side throws before anything
                // is posted.
                val titleRes = if (cardSide == CardSide.FRONT) 2132083834 else 2132082912
                val imageRes: String = when (cardSide) {
                    CardSide.FRONT -> "verify_card_front_side"
                    CardSide.BACK -> "verify_card_back_side"
                    else -> throw IllegalStateException("Unexpected case: $cardSide")
                }

                liveData.postValue(
                    CardImageResult(
                        source,
                        titleRes,
                        imageRes,
                        ActionLambda(viewModel, 2)
                    )
                )
            }
        })

        // Observers follow the host's view lifecycle, so they stop when the fragment's view is
        // destroyed.
        val titleHandler = CardVerificationResultMapper(binding.title, 0)
        viewModel.titleResId.observe(host.viewLifecycleOwner, Observer { titleHandler(it) })

        val uploadHandler = DialogActionHandler(recognitionLauncher, 0)
        viewModel.uploadRequests.observe(host.viewLifecycleOwner, Observer { uploadHandler(it) })

        val visibilityHandler = VerificationVisibilityHandler(binding, 0)
        viewModel.sideUploaded.observe(host.viewLifecycleOwner, Observer { visibilityHandler(it) })
    }
}
