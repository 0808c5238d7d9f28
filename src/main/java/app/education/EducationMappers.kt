package app.education

import portfolio.support.PortfolioMergeFunction

/**
 * Mappings of the education (video) catalog, chosen by [kind]. Kind 1 (the one made) joins the
 * catalog's categories and its videos as the first commit's merge of kind 1 does
 * ([PortfolioMergeFunction]): an [education.Stream.ListHolder] with each category's videos; every
 * other kind gives the first value as it is.
 */
class EducationMappers(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> PortfolioMergeFunction(1).invoke(first as Any, second as Any)
        else -> first
    }
}
