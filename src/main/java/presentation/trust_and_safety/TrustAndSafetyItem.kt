/*
 * Holds one titled section: a name plus its list of item strings, kept in order.
 */
package presentation.trust_and_safety

data class TrustAndSafetyItem(
    val sectionName: String,
    val sectionItems: List<String>
)
