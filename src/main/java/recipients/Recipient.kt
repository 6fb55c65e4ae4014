package recipients

/** A reminder's recipient as the recipients step hands it on (a user id or address). */
typealias Recipient = String?
