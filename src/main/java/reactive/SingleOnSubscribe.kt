package reactive

/** The Rx job that makes a Single's value, under the name its users give it. */
typealias SingleOnSubscribe<T> = io.reactivex.SingleOnSubscribe<T>
