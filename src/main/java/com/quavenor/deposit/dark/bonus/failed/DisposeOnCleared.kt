package com.quavenor.deposit.dark.bonus.failed

import io.reactivex.disposables.Disposable
import viewmodel.BaseViewModel

/** Keeps [disposable] until this view model is cleared: the same as [BaseViewModel.addDisposable]. */
fun BaseViewModel.disposeOnCleared(disposable: Disposable) = addDisposable(disposable)
