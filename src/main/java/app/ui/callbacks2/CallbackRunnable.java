/*
 * RxJava completion action. Kind 0 resets CashoutRepository; any other kind logs under
 * LanteRelViewModel's tag that card statuses were updated.
 */
package app.ui.callbacks2;

import app.logging.Logger2;
import com.quavenor.lanterel.LanteRelViewModel;
import v4.CashoutRepository;

public final class CallbackRunnable implements io.reactivex.functions.Action {
    public final int kind;

    public CallbackRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CashoutRepository.INSTANCE.getClass();
                CashoutRepository.reset();
                break;
            default:
                Logger2.log(LanteRelViewModel.TAG, "card statuses updated");
        }
    }
}
