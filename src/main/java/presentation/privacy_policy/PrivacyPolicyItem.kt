/*
 * Groups one named privacy policy section with its ordered entries.
 */
package presentation.privacy_policy

internal data class PrivacyPolicyItem(
    val sectionName: String,
    val sectionItems: List<SectionItem>
)
