/*
 * A provider shared by two bindings, each reading its five inner providers in order. With variant
 * 0, get gathers a socket connection state, an AldaFenApi, a cashout limit source, AldaFen
 * dependencies and a bundle reader into a new ContextLifecycleHandler. With any other variant, it
 * gathers amount-input, instrument-amount, disposable, place-order and disposable-wrapper inputs
 * into a new AmountInputViewModel. Every get builds a fresh object and asks all five providers
 * again.
 */
package com.quavenor.deposit.dark.cashout.domain;

import amount.AmountDisposable;
import trading.amount.AmountInputViewModelApi;
import trading.amount.InstrumentAmountViewModelApi;

import amountinput.AmountInputViewModel;

import app.aldafen.AldaFenApi;

import depositbonusdi.AldaFenDependencies;

import placeorder.DisposableWrapper;
import placeorder.PlaceOrderActions;

import auth.SocketConnectionState;

public final class CashoutDomainFactory implements phoneconfirmation.Provider {
    public final int variant;
    public final phoneconfirmation.Provider firstProvider;
    public final phoneconfirmation.Provider secondProvider;
    public final phoneconfirmation.Provider thirdProvider;
    public final phoneconfirmation.Provider fourthProvider;
    public final phoneconfirmation.Provider fifthProvider;

    /**
     * Providers are stored by position, so each must yield the type its slot expects under the
     * chosen variant. For example, the second must give an AldaFenApi for variant 0 but an
     * InstrumentAmountViewModelApi for variant 1. The variant argument comes last.
     */
    public CashoutDomainFactory(phoneconfirmation.Provider provider, phoneconfirmation.Provider provider2, phoneconfirmation.Provider provider3, phoneconfirmation.Provider provider4, phoneconfirmation.Provider provider5, int i) {
        this.variant = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    @Override
    public final Object get() {
        // The variant selects which object this shared factory builds.
        switch (this.variant) {
            case 0:
                SocketConnectionState socketConnectionState = (SocketConnectionState) this.firstProvider.get();
                AldaFenApi api = (AldaFenApi) this.secondProvider.get();
                CashoutLimitSource cashoutLimitSource = (CashoutLimitSource) this.thirdProvider.get();
                AldaFenDependencies aldaFenDependencies = (AldaFenDependencies) this.fourthProvider.get();
                ParcelableBundleReader parcelableBundleReader = (ParcelableBundleReader) this.fifthProvider.get();
                return new ContextLifecycleHandler(socketConnectionState, api, cashoutLimitSource, aldaFenDependencies, parcelableBundleReader);
            // Every value other than 0, not just 1, builds the AmountInputViewModel.
            default:
                AmountInputViewModelApi amountInputViewModelApi = (AmountInputViewModelApi) this.firstProvider.get();
                InstrumentAmountViewModelApi instrumentAmountViewModelApi = (InstrumentAmountViewModelApi) this.secondProvider.get();
                AmountDisposable amountDisposable = (AmountDisposable) this.thirdProvider.get();
                PlaceOrderActions placeOrderActions = (PlaceOrderActions) this.fourthProvider.get();
                DisposableWrapper disposable = (DisposableWrapper) this.fifthProvider.get();
                return new AmountInputViewModel(amountInputViewModelApi, instrumentAmountViewModelApi, amountDisposable, placeOrderActions, disposable);
        }
    }
}
