package levels

import android.view.View
import android.view.ViewStub
import bindings.ConfirmationViewHolder
import com.quavenor.R

/**
 * When [stub] is inflated, keeps the inflated view in the stub's tag (under levelsViewStubRoot, so
 * that later updates find it) and hands its levels' views to [binder].
 */
class LevelsInflateListener(
    private val stub: ViewStub,
    private val binder: LevelsBinder,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        this.stub.setTag(R.id.levelsViewStubRoot, inflated)
        binder.binding = ConfirmationViewHolder.of(inflated)
    }
}
