package zipping

import com.quavenor.promocode.data.requests.models.Promocode

/** Joins the promocodes and the offers (kind 1): the codes first, then each offer not among them. */
class PromocodesZipper(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(promocodes: Any?, offers: Any?): Any? {
        require(kind == 1) { "Unknown kind $kind" }
        val codes = (promocodes as List<*>).filterIsInstance<Promocode>()
        val extra = (offers as List<*>).filterIsInstance<Promocode>()
        return (codes + extra).distinct()
    }
}
