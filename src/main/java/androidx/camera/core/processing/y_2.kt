/*
 * Runs one of four actions chosen by kind, handing handler and extra to a static helper. 0 gives a
 * SurfaceOutput to a SurfaceProcessorWithExecutor, 1 applies a CameraSelector to a
 * CameraController, 2 delivers a SplitInfo list to a split listener wrapper, and any other kind
 * shakes an onboarding step's root view.
 */
package androidx.camera.core.processing

import androidx.camera.core.CameraSelector
import androidx.camera.core.SurfaceOutput
import androidx.camera.view.CameraController
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboarding
import app.lambda.FragmentUtils
import onboarding.OnboardingStep

/**
 * Задача, выполняющая действие по [kind]
 * [handler] - получатель действия
 * [extra] - дополнительные данные
 */
class y_2(val kind: Int, val handler: Any, val extra: Any?) : Runnable {

    /**
     * Встряхивает корневой вид шага онбординга
     */
    private fun routerTask(handler: Any) {
        // On this path handler must be an OnboardingStep and extra an InterfaceOnboarding. The
        // shake amplitude comes from that onboarding's context, and a mismatched type throws
        // ClassCastException.
        val root = (handler as OnboardingStep).binding.root
        val shakeAmplitude = AnimationUtils2.getShakeAmplitude(FragmentUtils.requireContext(extra as InterfaceOnboarding))
        AnimationUtils2.shakeHorizontally(shakeAmplitude, root)
    }

    override fun run() {
        when (kind) {
            0 -> SurfaceProcessorWithExecutor.a(handler as SurfaceProcessorWithExecutor, extra as SurfaceOutput)
            1 -> CameraController.d(handler as CameraController, extra as CameraSelector)
            2 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                    handler as ExtensionEmbeddingBackend.SplitListenerWrapper,
                    extra as ArrayList<SplitInfo>
            )
            else -> routerTask(handler)
        }
    }
}
