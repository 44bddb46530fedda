/*
 * Holds the result of adding or updating a GraOrMas education entry: an optional Message for each
 * validated field, plus overall success and error messages, all null unless set.
 */
package domain.model.education.gra_mas

import models.Message

data class AddOrUpdateEducationGraOrMasResponse(
    val examLevelErrorMsg: Message? = null,
    val resultTypeErrorMsg: Message? = null,
    val resultErrorMsg: Message? = null,
    val passingYearErrorMsg: Message? = null,
    val examIdErrorMsg: Message? = null,
    val subjectIdErrorMsg: Message? = null,
    val instituteIdErrorMsg: Message? = null,
    val durationErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
