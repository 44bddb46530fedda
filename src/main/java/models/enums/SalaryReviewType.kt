/*
 * Salary review periods, yearly or half yearly, each with an id and label.
 */
package models.enums

enum class SalaryReviewType(val id: Int, val displayName: String) {
     YEARLY (1, "Yearly"),
     HALF_YEARLY(2, "Half Yearly");
}
