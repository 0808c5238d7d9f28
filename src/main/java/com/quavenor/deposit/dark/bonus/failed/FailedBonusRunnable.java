/*
 * Runnable action whose variant picks the target. Variant 0 posts false to a
 * FailedBonusViewModel's in-progress value, and any other variant posts a new plain object to a
 * TpslViewModel's completedEvent.
 */
package com.quavenor.deposit.dark.bonus.failed;

import base.BaseViewModel;

import com.quavenor.tpsl.TpslViewModel;

public final class FailedBonusRunnable implements callbacks.RunnableAction {
    public final int variant;
    public final BaseViewModel viewModel;

    /**
     * The view model must be the type its variant expects, or run throws ClassCastException.
     */
    public FailedBonusRunnable(BaseViewModel baseViewModel, int i) {
        this.variant = i;
        this.viewModel = baseViewModel;
    }

    @Override // callbacks.RunnableAction
    public final void run() {
        switch (this.variant) {
            case 0:
                ((FailedBonusViewModel) (Object) this.viewModel).getInProgress().postValue(Boolean.FALSE);
                return;
            default:
                ((TpslViewModel) this.viewModel).completedEvent.postValue(new Object());
                return;
        }
    }
}
