/*
 * Supplies one of three values as a no-argument function, chosen by kind. These are a room view
 * model's room data, the result of stopping analytics and chart drawing, or the computed content
 * of a chat message.
 */
package chat.room.messages;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.core.microservices.chat.response.ChatMessage;
import com.quavenor.gl.ChartController;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.Analytics;

public final class ChatSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ChatSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ((RoomViewModel) target).roomData;
            case 1: {
                ChartController controller = (ChartController) target;
                Analytics analytics = Analytics.getInstance();
                // Locking the analytics singleton makes deactivation and cancelling its pending
                // future one step for any other code that synchronizes on the same object.
                synchronized (analytics) {
                    analytics.setActive(false);
                    Future future = analytics.pendingFuture;
                    if (future != null) {
                        // Passing true allows the task to be interrupted if it is already running.
                        future.cancel(true);
                    }
                }
                // Drawing is disabled only after analytics has been stopped and its future
                // cancelled.
                controller.renderer.commonSetDrawEnabled(0);
                return Unit.INSTANCE;
            }
            default:
                return ChatMessage.computeContent((ChatMessage) target);
        }
    }
}
