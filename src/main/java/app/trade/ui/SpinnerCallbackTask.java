/*
 * Runs one of two deferred actions chosen by type. Code 0 hands a spinner to a callback, and any
 * other code parses bank items from a popup response into a view model. The target and argument
 * must be the types that their branch casts to.
 */
package app.trade.ui;

import app.util.GsonHolder;

import androidx.lifecycle.MutableLiveData;

import com.quavenor.core.microservices.popupserver.response.PopupResponse;
import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem;
import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BanksViewModel;
import com.quavenor.view.MultiAssetSpinner;

import kotlin.jvm.functions.Function1;

public final class SpinnerCallbackTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public SpinnerCallbackTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MultiAssetSpinner multiAssetSpinner =
                    (MultiAssetSpinner) ((MultiAssetSpinner.WeakHolder) target).spinner.get();
                final Function1 callback = (Function1) argument;
                // The holder's reference can yield null, and a detached spinner is also skipped,
                // so the callback only ever receives a spinner attached to a window.
                if (multiAssetSpinner != null) {
                    MultiAssetSpinner attachedSpinner =
                        multiAssetSpinner.isAttachedToWindow() ? multiAssetSpinner : null;
                    if (attachedSpinner != null) {
                        callback.invoke(attachedSpinner);
                    }
                }
                break;
            // postValue delivers the parsed list on the main thread, so this branch can run on any
            // thread.
            default:
                ((MutableLiveData) ((BanksViewModel) target).banks).postValue(
                    GsonHolder.lazySerializer.get().fromJson((String) ((PopupResponse) argument).getParams().get("banks"), BankItem.List.class));
                break;
        }
    }
}
