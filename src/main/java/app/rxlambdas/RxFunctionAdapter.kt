package app.rxlambdas

import io.reactivex.SingleSource

/**
 * Lets a Kotlin function serve as an Rx function, a switchMapSingle's among them (so it is typed
 * as giving a [SingleSource]); as a map's function it hands on whatever [function] gives.
 */
class RxFunctionAdapter(function: Any, kind: Int) : UncheckedFunctionAdapter<SingleSource<Any>>(function, kind)
