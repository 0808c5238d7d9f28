package handlers

import io.reactivex.Flowable

/**
 * Turns the server's answer to a form's request into the stream the form goes on with: the answer
 * itself, once, whatever the [kind] (it only named the class); [target] is the form's model.
 */
class FormResponseHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = if (response == null) Flowable.empty<Any>() else Flowable.just(response)
}
