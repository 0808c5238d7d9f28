/*
 * Runs one of two actions chosen by kind. Kind 0 resets a deposit chat hint's presenter, starts it
 * with the hint state, and then posts the source's current state to the hint's live data. Any
 * other kind clears a TPSL fragment's animation and hides its root view, but only while the
 * fragment is added.
 */
package garreria.callbacks;

import android.view.View;
import app.handlers.TpslFragment;

import com.quavenor.depositchathint.ui.hint.DepositChatHintFragment;

import hint.DepositHintPresenter;

import livedata.LiveDataHolder;

import state.HintStateSource;

public final class GarreRiaRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GarreRiaRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Object instance = target;
        switch (kind) {
            case 0: {
                DepositChatHintFragment.Companion companion = DepositChatHintFragment.Companion;

                DepositChatHintViewModel hint = (DepositChatHintViewModel) instance;
                DepositHintPresenter presenter = hint.presenter;
                // Reset comes before start so the presenter takes the hint state from a cleared
                // state.
                presenter.reset();
                presenter.start(hint.hintState);
                LiveDataHolder holder = hint.hintHolder;
                // postValue hands the value to the main thread, so this runs from any thread; the
                // state is read after the presenter restarts.
                holder.liveData.postValue(((HintStateSource) holder.source).currentState());
                return;
            }
            default: {
                int flags = TpslFragment.FLAGS;
                TpslFragment fragment = (TpslFragment) instance;
                // The binding is touched only while the fragment is added.
                if (fragment.isAdded()) {
                    fragment.binding.animationView.clearAnimation();
                    // GONE also frees the root's layout space, unlike INVISIBLE.
                    fragment.binding.getRoot().setVisibility(View.GONE);
                }
            }
        }
    }
}
