/*
 * Runs one of five deferred actions, chosen by the integer type given at construction, and casts
 * target and currentId to whatever that branch needs. The actions are a camera-manager call,
 * lowering a per-user typing counter, sliding a dialog panel into view, and two that copy a
 * boolean event value onto a view's selected state. In those last two, the view is reached through
 * a reference that may yield null.
 */
package tasks.dispatch

import app.lambda.FragmentUtils
import app.lambda.ViewUtils
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.event.ChatTypingUser
import com.quavenor.tpsl.hor.HorMarginTpslDialog
import com.jumio.commons.camera.Camera1Manager
import logging.Logger2
import animation.Interpolators
import dialogs.DialogBinding
import events.ValueEvent
import marginpanel.MarginViewRef
import reporting.ErrorReporter2
import kotlin.jvm.internal.Ref

class RunnableTask(
    private val type : Int,
    private val target: Any,
    private val currentId: Any,
    ) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                Camera1Manager.a(
                    target as Camera1Manager,
                    currentId as Ref.ObjectRef<*>
                )
            }
            1 -> {
                target as RoomViewModel
                currentId as ChatTypingUser
                // A missing entry counts as 1, so it drops to 0 and is removed, while a stored 3
                // becomes 2 and stays. This means the map never keeps a zero.
                val count = (target.typingCounts[currentId] ?: 1) - 1
                if (count == 0) {
                    target.typingCounts.remove(currentId)
                } else {
                    target.typingCounts[currentId] = count
                }
                Logger2.debug(RoomViewModel.TAG, "Reduce: $currentId, newCount: $count", null)
                // The typing list is refreshed after the map change so it reflects the new count.
                target.updateTypingUsers()
            }
            2 -> {
                currentId as HorMarginTpslDialog
                val binding = target as DialogBinding

                ViewUtils.show(binding.overlay.root)

                // The panel starts offset left by a dimension resource and animates translationX
                // back to 0 over 200 ms, so it slides in from the left after the overlay is shown.
                val toX = -FragmentUtils.getDimension(currentId, 2131165578)
                val animate = binding.panel.apply {
                    translationX = toX
                }.animate()
                animate.translationX(0f)

                animate.duration = 200L
                animate.interpolator = Interpolators.DEFAULT
                animate.start()
            }
            3 -> {
                val reference = (target as ErrorReporter2.ViewRef).ref

                currentId as ValueEvent<*>
                val errorReporter = reference.get()
                // When the reference yields null the event is dropped and no view is touched.
                if (errorReporter != null) {
                    errorReporter.binding.header.selectorView.isSelected = currentId.value as Boolean
                }
            }
            else -> {
                // Every type other than 0 to 3 lands here.
                val reference = (target as MarginViewRef).ref
                currentId as ValueEvent<*>
                val panel = reference.get()
                if (panel != null) {
                    panel.requireBinding().content.toggleView.isSelected = currentId.value as Boolean
                }
            }
        }
    }
}
