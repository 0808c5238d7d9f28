package portfoliomodels

/** An update of the details screen's texts; the details binder takes it but shows nothing of it. */
class TextStateUpdate
