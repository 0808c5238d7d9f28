package app.rx

/** The Rx type under the name its users cast to: what their flat-mapping functions give, a SingleSource. */
typealias Observable2<T> = io.reactivex.SingleSource<T>
