package disposables

/** The subscription handle of RxJava 2, under the name that these callbacks import. */
typealias Disposable = io.reactivex.disposables.Disposable
