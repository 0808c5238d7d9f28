/*
 * Adapts one Function1 callback into a Consumer2 whose integer kind, fixed at construction,
 * decides how each accepted value reaches the callback. Kinds 0, 4, 5 and 7 cast to
 * SwitchFunction3, and kinds 1 to 3, 8 and all others cast to ActionRouter, then call invoke with
 * the value. Kind 6 does not call invoke itself but hands the callback and value to
 * ProChartCallback.invokeCallback.
 */
package app.callbacks4;

import app.dispatch.SwitchFunction3;
import app.callbacks2.ActionRouter;
import reactive.Consumer2;

import com.quavenor.core.gl.ChartCallbackFunction;
import com.quavenor.core.gl.ProChartCallback;
import com.quavenor.notifications.pushemail.NotificationsViewModel;
import com.quavenor.tpsl.TpslViewModel;

import kotlin.jvm.functions.Function1;

public final class NotificationCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public NotificationCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((SwitchFunction3) function1).invoke(obj);
                return;
            case 1:
                NotificationsViewModel.Companion companion = NotificationsViewModel.Companion;
                ((ActionRouter) function1).invoke(obj);
                return;
            case 2:
                ((ActionRouter) function1).invoke(obj);
                return;
            case 3:
                ((ActionRouter) function1).invoke(obj);
                return;
            case 4:
                ((SwitchFunction3) function1).invoke(obj);
                return;
            case 5:
                ((SwitchFunction3) function1).invoke(obj);
                return;
            case 6:
                // The callback must be a ChartCallbackFunction for this kind, and how it is then
                // called is left to invokeCallback.
                ProChartCallback.invokeCallback((ChartCallbackFunction) function1, obj);
                return;
            case 7:
                ((SwitchFunction3) function1).invoke(obj);
                return;
            case 8:
                ((ActionRouter) function1).invoke(obj);
                return;
            // Kinds 9 and above, or negative kinds, route through the ActionRouter cast like kinds
            // 1 to 3 and 8.
            default:
                TpslViewModel.Companion companion2 = TpslViewModel.Companion;
                ((ActionRouter) function1).invoke(obj);
                return;
        }
    }
}
