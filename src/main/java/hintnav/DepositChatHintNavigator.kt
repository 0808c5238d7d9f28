package hintnav

/** Builds the navigation commands of the deposit chat hint. */
interface DepositChatHintNavigator
