package dealinfo

/** What the deal info row shows; [DealInfoContent] when the deal's details are known. */
interface DealInfoState
