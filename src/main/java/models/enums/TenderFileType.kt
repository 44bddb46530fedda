package models.enums

/**
 * Two tender file formats, PDF and DOC, each with an id and label.
 */
enum class TenderFileType(val id: Int, val displayName: String) {
    PDF(1, "PDF"),
    DOC(2, "DOC")
}
