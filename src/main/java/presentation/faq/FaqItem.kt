package presentation.faq

/**
 * One FAQ entry: the question shown as the header and its answer below it.
 */
data class FaqItem(
    val question: String,
    val answer: String
)
