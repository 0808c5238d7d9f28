/*
 * Routes each accepted value to one stored Function1, cast by the constructor's selector to
 * SendCallback, LoadCallback or SwitchFunction1. Whatever invoke returns is not kept.
 */
package app.callbacks5;

import functions.Consumer2;

import callbacks.LoadCallback;
import app.sybefen.verify.SwitchFunction1;
import com.quavenor.chat.service.SendFileMessageService;
import com.quavenor.vip.VipManagerViewModel;

import kotlin.jvm.functions.Function1;

public final class IndexedChatConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedChatConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Cases 0, 1, 3 and 4 share the SendCallback cast, 2 uses LoadCallback, and every other
        // selector, negatives included, reaches default.
        switch (this.selector) {
            case 0:
                ((SendCallback) function).invoke(value);
                return;
            case 1:
                SendFileMessageService.Companion serviceCompanion = SendFileMessageService.Companion;
                ((SendCallback) function).invoke(value);
                return;
            case 2:
                ((LoadCallback) function).invoke(value);
                return;
            case 3:
                ((SendCallback) function).invoke(value);
                return;
            case 4:
                ((SendCallback) function).invoke(value);
                return;
            default:
                // Reading the Companion field triggers VipManagerViewModel's static
                // initialization, if not yet done, before the target runs. Case 1 does the same
                // for SendFileMessageService.
                VipManagerViewModel.Companion vipCompanion = VipManagerViewModel.Companion;
                ((SwitchFunction1) function).invoke(value);
                return;
        }
    }
}
