/*
 * Holds the outcome of adding or updating an SSC or HSC record: an optional Message for each field
 * that can fail, plus overall success and error messages, all null by default.
 */
package domain.model.education.ssc_hsc

import models.Message

data class AddOrUpdateEducationSscOrHscResponse(
    val examLevelErrorMsg: Message? = null,
    val registrationErrorMsg: Message? = null,
    val rollErrorMsg: Message? = null,
    val passingYearErrorMsg: Message? = null,
    val schoolNameErrorMsg: Message? = null,
    val resultTypeErrorMsg: Message? = null,
    val resultErrorMsg: Message? = null,
    val boardIdErrorMsg: Message? = null,
    val examIdErrorMsg: Message? = null,
    val groupIdErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null
)
