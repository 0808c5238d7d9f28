package com.quavenor.deposit_bonus.ui.trade_room

import io.reactivex.disposables.Disposable
import viewmodel.BaseViewModel

/** Keeps [disposable] until this view model is cleared: the same as [BaseViewModel.addDisposable]. */
internal fun BaseViewModel.disposeOnCleared(disposable: Disposable) = addDisposable(disposable)
