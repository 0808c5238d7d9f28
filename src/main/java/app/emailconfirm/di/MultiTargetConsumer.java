/*
 * RxJava Consumer that routes each item by variant to an untyped target. Variants 0 and 1 invoke a
 * Function1Dispatcher, 2, 4 and any other value invoke a SwitchedMapper, and 3 treats the target
 * as a TradePresenter and stores the VIP manager from a ManagerContactInfoResponse.
 */
package app.emailconfirm.di;

import app.quavenor.functions.Function1Dispatcher;

import app.callbacks4.SwitchedMapper;

import app.trade.TradePresenter;

import vip.VipManagerHolder;

import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse;
import com.quavenor.dialog.tpsl.TpslViewModel;
import com.quavenor.fragment.trade.TradeFragment;
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;

public final class MultiTargetConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Object target;

    public MultiTargetConsumer(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                ((Function1Dispatcher) obj2).invoke(obj);
                break;
            case 1:
                ((Function1Dispatcher) obj2).invoke(obj);
                break;
            case 2:
                TpslViewModel.Companion companion = TpslViewModel.companion;
                ((SwitchedMapper) obj2).invoke(obj);
                break;
            case 3:
                // For variant 3 the item must be a ManagerContactInfoResponse, or the cast throws.
                ManagerContactInfoResponse managerContactInfoResponse = (ManagerContactInfoResponse) obj;
                TradeFragment tradeFragment = (TradeFragment) ((TradePresenter) obj2).fragmentRef.get();
                // The manager is stored only while the presenter's TradeFragment exists and is
                // added. Otherwise the response is dropped.
                if (tradeFragment != null && tradeFragment.isAdded()) {
                    // Written to the shared VipManagerHolder instance, so any later reader sees
                    // the newest manager.
                    VipManagerHolder.getInstance().manager = managerContactInfoResponse.getManager();
                    break;
                }
                break;
            case 4:
                ((SwitchedMapper) obj2).invoke(obj);
                break;
            // Variants 5 and above, and negative values, reach SwitchedMapper here.
            default:
                BinaryConfirmationViewModel.Companion companion2 = BinaryConfirmationViewModel.Companion;
                ((SwitchedMapper) obj2).invoke(obj);
                break;
        }
    }
}
