/*
 * A debounced click listener. Type 0 treats the delegate as a ChartToolDelegate and forwards to
 * its fragment's tool click handler. Any other type calls the preview view model's onPreviewClick,
 * which is skipped while that view model is null.
 */
package app.zenmerio.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.lambda.DebouncedClickListener
import com.quavenor.zenmerio.tools.delegate.ChartToolDelegate
import com.quavenor.kyc.document.upload.widget.ImagePreviewView

class ImagePreviewClickListener(val delegate: LifecycleOwner, val type: Int) :
    DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        if (type == 0) {
            (delegate as ChartToolDelegate).fragment.toolsHelper.onToolClick()
        } else {
            (delegate as ImagePreviewView).viewModel?.onPreviewClick()
        }
    }
}
