/*
 * Adapts a Kotlin Function1 callback to an RxJava Consumer, so each emitted item is passed
 * straight to the callback. The kind code given at construction picks which concrete type the
 * callback is cast to before it is invoked. A callback whose class does not match its kind fails
 * with ClassCastException on the first accept.
 */
package app.chat.passcode;

import app.chat.indicators.RoomByIdMapper;
import app.functions11.SwitchFunction1Handlers;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.security.passcode.PasscodeViewModel;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 callback;

    public Function1Consumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p0) {
        Function1 callback = this.callback;
        // Kinds 0, 3 and 4 expect a StateMapper, kind 2 a RoomByIdMapper, and kind 1 or any other
        // value a SwitchFunction1Handlers.
        switch (kind) {
            case 0:
                ((StateMapper) callback).invoke(p0);
                break;
            case 1:
                ((SwitchFunction1Handlers)callback).invoke(p0);
                break;
            case 2:
                RoomViewModel.Companion roomCompanion = RoomViewModel.Companion;
                ((RoomByIdMapper)callback).invoke(p0);
                break;
            case 3:
                com.quavenor.security.passcode.PasscodeViewModel.Companion passcodeCompanion = PasscodeViewModel.Companion;
                ((StateMapper)callback).invoke(p0);
                break;
            case 4:
                ((StateMapper)callback).invoke(p0);
                break;
            default:
                ((SwitchFunction1Handlers)callback).invoke(p0);
                break;
        }
    }
}
