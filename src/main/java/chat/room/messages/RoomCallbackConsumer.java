/*
 * Forwards an accepted value to the stored callback after casting it by kind. Kind 0 expects an
 * ActionFunction, kinds 1 and 2 a CaseMapFunction, and any other kind a TpslConfig; the callback's
 * result is discarded.
 */
package chat.room.messages;

import app.dispatch.ActionFunction;
import app.keyboard.CaseMapFunction;
import app.marginal.trade.TpslConfig;

import com.quavenor.chat.viewmodel.RoomViewModel;

import kotlin.jvm.functions.Function1;

import functions.Consumer2;

public final class RoomCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public RoomCallbackConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = callback;
        // A callback whose runtime type differs from the one its kind expects throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((ActionFunction) fn).invoke(obj);
                return;
            }
            case 1: {
                ((CaseMapFunction) fn).invoke(obj);
                return;
            }
            case 2: {
                ((CaseMapFunction) fn).invoke(obj);
                return;
            }
            default: {
                ((TpslConfig) fn).invoke(obj);
            }
        }
    }
}
