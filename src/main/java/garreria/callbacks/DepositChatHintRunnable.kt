/*
 * Shakes the hint's content root when run, using a shake amplitude computed from the fragment's
 * host.
 */
package garreria.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.depositchathint.ui.hint.DepositChatHintFragment
import hintbinding.IndicatorHintState
import app.lambda.FragmentUtils

public class DepositChatHintRunnable(
    public val fragment: DepositChatHintFragment,
    public val binding: IndicatorHintState
) : Runnable {
    override fun run() {
        // The root is read at run time, so the view bound at that moment is shaken.
        val root: ConstraintLayout = binding.content.root
        AnimationUtils2.applyShake(AnimationUtils2.getShakeAmplitude(FragmentUtils.getHost(fragment)), root)
    }
}
