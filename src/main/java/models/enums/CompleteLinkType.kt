/*
 * Names the two kinds of complete link: tender and media.
 */
package models.enums

enum class CompleteLinkType {
    TENDER,
    MEDIA
}
