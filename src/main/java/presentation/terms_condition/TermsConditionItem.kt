/*
 * Holds one titled section: a name plus its list of item strings, kept in order.
 */
package presentation.terms_condition

data class TermsConditionItem(
    val sectionName: String,
    val sectionItems: List<String>
)
