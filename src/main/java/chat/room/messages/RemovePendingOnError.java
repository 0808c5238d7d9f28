/*
 * Error callback that drops one message id from a view model's pending messages and returns Unit.
 */
package chat.room.messages;

import com.quavenor.chat.viewmodel.LastMessagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemovePendingOnError implements Function1 {
    public final String messageId;
    public final LastMessagesViewModel viewModel;

    public RemovePendingOnError(LastMessagesViewModel viewModel, String messageId) {
        this.viewModel = viewModel;
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object throwable) {
        Throwable error = (Throwable) throwable;
        // Only the id captured at construction is removed, so each pending message needs its own
        // callback instance.
        viewModel.pendingMessages.remove(messageId);
        return Unit.INSTANCE;
    }
}
