/*
 * Callback taking a result triple and a throwable that sets the view model's isAmountEditable
 * state to false, whatever the arguments.
 */
package welmetia.transfer.ui;

import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearLoadingFlagHandler implements Function2 {
    public final WelmeTiaTransferMoneyViewModel viewModel;

    public ClearLoadingFlagHandler(WelmeTiaTransferMoneyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result, Object e) {
        Triple triple = (Triple) result;
        Throwable throwable = (Throwable) e;
        // Runs the same way when a throwable is passed, so amount editing is switched off after a
        // failure too.
        viewModel.isAmountEditable.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
