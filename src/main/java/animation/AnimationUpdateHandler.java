/*
 * Routes each ValueAnimator frame to one of two static handlers, passing along the stored target
 * and the animator. The handler is chosen by the kind fixed at construction.
 */
package animation;

import android.animation.ValueAnimator;

import com.iproov.sdk.final_.for_;
import com.jumio.core.extraction.nfc.view.NfcHelpAnimation;

import java.util.ArrayList;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdateHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an ArrayList target. Any other kind casts the target to for_, so a
                // mismatched pair throws ClassCastException on the first frame.
                NfcHelpAnimation.a((ArrayList) this.target, valueAnimator);
                return;
            default:
                for_.a((for_) this.target, valueAnimator);
                return;
        }
    }
}
