/*
 * Names the eight shimmer effect variants that can be chosen as constants.
 */
package models.enums

enum class ShimmerEffectType {
    Normal,
    GovtJob,
    Category,
    Tender,
    Text,
    Custom,
    JobDetails,
    Notification
}
