/*
 * RxJava Action chosen by variant. Variant 0 marks the email OTP as SUCCESS, emits on the input
 * delay signal and tracks the email save. Any other value clears the loading flag of a
 * DeleteAccountViewModel. viewModel must be of the class that its variant casts to.
 */
package app.emailconfirm.di;

import base.BaseViewModel;

import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel;
import com.quavenor.emailconfirmation.confirm.OTPStatus;
import com.quavenor.profile.account.delete.requested.DeleteAccountViewModel;

import kotlin.Unit;

public final class OtpStatusRunnable implements io.reactivex.functions.Action {
    public final int variant;
    public final BaseViewModel viewModel;

    public OtpStatusRunnable(BaseViewModel baseViewModel, int variant) {
        this.variant = variant;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                EmailConfirmViewModel emailConfirmViewModel = (EmailConfirmViewModel) this.viewModel;
                // postValue hands the value to observers on the main thread, so this Action may
                // run on any thread.
                emailConfirmViewModel.getOtpStatus().postValue(OTPStatus.SUCCESS);
                // The delay signal fires only after the status is posted.
                emailConfirmViewModel.getInputDelaySignal().onNext(Unit.INSTANCE);
                emailConfirmViewModel.getAnalytics().trackSaveEmail(true);
                break;
            default:
                ((DeleteAccountViewModel) this.viewModel).loading.postValue(Boolean.FALSE);
                break;
        }
    }
}
