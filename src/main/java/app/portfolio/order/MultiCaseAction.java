/*
 * Runs one of five unrelated no-argument actions on a single receiver, chosen by caseIndex, so one
 * Function0 type serves several callers. The receiver is cast to the type that each case expects,
 * so a receiver that doesn't match its index fails with ClassCastException at invoke time. Cases 0
 * and the default case post values and return Unit. Cases 1 to 3 return an object they read or
 * build.
 */
package app.portfolio.order;

import androidx.lifecycle.MutableLiveData;

import app.commands.CodeCommand;
import app.lambda.FragmentUtils;
import app.navigation.NavigationEmitter;
import app.tpslinput.TpslFormatter;
import app.tpslinput.TpslInputHelper;
import com.quavenor.core.microservices.kyc.response.step.KycStepState;
import com.quavenor.kyc.navigator.KycNavigatorFragment;
import com.quavenor.portfolio.details.SavingResult;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl;
import com.quavenor.profile.account.delete.requested.DeleteAccountViewModel;
import com.quavenor.tpsl.MarginTpslViewModel;
import com.quavenor.vellarex.adapters.CategoriesAdapter;
import com.quavenor.vellarex.fragment.VideoCategoriesFragment;
import com.quavenor.vellarex.fragment.VideoCategoriesFragment$CategoryListener;

import io.reactivex.processors.BehaviorProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiCaseAction implements Function0 {
    public final int caseIndex;
    public final Object receiver;

    public MultiCaseAction(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0:
                {
                    UpdateOrderUseCaseImpl impl = (UpdateOrderUseCaseImpl) receiver;
                    impl.savingResult.postValue(SavingResult.SUCCESS);
                    // re-emit the latest state, falling back to the stored one
                    BehaviorProcessor<OrderEditState> stateProcessor = impl.stateProcessor;
                    OrderEditState state = stateProcessor.getValue();
                    if (state == null) {
                        // While the processor has not emitted anything its value is null, so the
                        // stored currentState is used instead.
                        state = impl.currentState;
                    }
                    impl.currentState = state;
                    // Emitting the same state again pushes it to the subscribers once more, after
                    // the success result has been posted.
                    stateProcessor.onNext(state);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    KycNavigatorFragment.Companion companion = KycNavigatorFragment.Companion;
                    // Reads the step state from the fragment's arguments. A missing ARG_STEP_STATE
                    // entry gives null, and the cast lets that null through.
                    return (KycStepState) FragmentUtils.requireArguments((KycNavigatorFragment) receiver).getSerializable("ARG_STEP_STATE");
                }
            case 2:
                {
                    VideoCategoriesFragment.Companion companion = VideoCategoriesFragment.Companion;
                    // Each call builds a new adapter whose listener wraps the fragment.
                    return new CategoriesAdapter(new VideoCategoriesFragment$CategoryListener((VideoCategoriesFragment) receiver));
                }
            case 3:
                {
                    MarginTpslViewModel.Companion companion = MarginTpslViewModel.Companion;
                    MarginTpslViewModel model;
                    // Reading the formatter's Lazy value creates it on first use. The take profit
                    // and stop loss are read from the model at the time of the call.
                    return new TpslInputHelper((model = (MarginTpslViewModel) receiver).getTakeProfit(), model.getStopLoss(),
                            (TpslFormatter) ((kotlin.Lazy) model.formatter).getValue());
                }
            default:
                {
                    // Any caseIndex other than 0 to 3 ends up here, so an out-of-range index is
                    // handled as the delete-account case.
                    NavigationEmitter navigation = ((DeleteAccountViewModel) receiver).navigation;
                    MutableLiveData liveData = navigation.liveData;
                    // postValue hands the command to the main thread, so this case can run from
                    // any thread.
                    liveData.postValue(new CodeCommand(12));
                    return Unit.INSTANCE;
                }
        }
    }
}
