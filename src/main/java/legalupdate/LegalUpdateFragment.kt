package legalupdate

/** The legal update popup ([legal.LegalUpdateFragment]) under the name the popup navigation imports. */
typealias LegalUpdateFragment = legal.LegalUpdateFragment
