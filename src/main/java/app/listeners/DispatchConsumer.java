/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that routes each item by a fixed
 * kind. Kind 0 casts the target to a notifications mapper, and kinds 1, 3 and every unlisted kind
 * cast it to a shared mapper type. Kind 2 hands the target and the item to a static chart callback
 * instead of calling invoke.
 */
package app.listeners;

import com.quavenor.core.gl.ProChartCallback;
import com.quavenor.core.gl.ProChartHandler;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.notifications.pushemail.NotificationsViewModel;
import com.quavenor.welcome.recover.PasswordRecoveryViewModel;

import kotlin.jvm.functions.Function1;

import app.callbacks2.Mapper;

public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public DispatchConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 0:
                NotificationsViewModel.Companion notificationsCompanion = NotificationsViewModel.companion;
                ((NotificationsMapper) target).invoke(item);
                break;
            case 3:
                ((Mapper) target).invoke(item);
                break;
            case 2:
                // Kind 2 needs a target that is a chart handler; any other function fails the cast
                // before handle is reached.
                ProChartCallback.handle((ProChartHandler) target, item);
                break;
            case 1:
                PasswordRecoveryViewModel.Companion companion = PasswordRecoveryViewModel.companion;
                ((Mapper) target).invoke(item);
                break;
            default:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((Mapper) target).invoke(item);
                break;
        }
    }

}
