/*
 * Converts one AddOrUpdateEducationDto into one of three education response models, and the caller
 * picks the model by choosing which extension to call. Each converter takes the DTO's error list
 * and asks ResponseMessage.getErrorMessage for the error stored under each request key it cares
 * about. It then derives two messages from the same message and statusCode through getSuccessMsg:
 * one for codes 200 or 201, and one for 400. The three converters differ only in which keys they
 * query and how many results they pass to the response constructor. Each lookup builds its own
 * ResponseMessage instance.
 */
package data.source.remote.dto.education

import common.utils.ResponseMessage
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasResponse
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscResponse
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscResponse

/**
 * Smallest key set: five field errors plus the two status messages. The errors list is handed over
 * unchanged, even when the DTO left it null.
 */
fun AddOrUpdateEducationDto.toAddOrUpdateEducationPscOrJscResponse(): AddOrUpdateEducationPscOrJscResponse
{
    val inputFailureExamLevel = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("exam_level")
    )
    val inputFailureRollNo = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("registration")
    )
    val inputFailureRegiNo = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("roll")
    )
    val inputFailureExamYear = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("passing_year")
    )
    val inputFailureSchoolName = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("school_name")
    )
    // The same message and statusCode are matched against two code sets. For statusCode 201, only
    // this call's array {200, 201} contains it. The next call's array holds only 400.
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(200, 201)
    )
    val failureMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(400)
    )
    // Arguments are positional, so their order must follow the response constructor's parameter
    // order. Reordering the locals alone changes nothing.
    return AddOrUpdateEducationPscOrJscResponse(
        inputFailureExamLevel,
        inputFailureRollNo,
        inputFailureRegiNo,
        inputFailureExamYear,
        inputFailureSchoolName,
        successMsg,
        failureMsg
    )
}

/**
 * Queries the same five keys as the PscOrJsc converter and adds result_type, result, board_id,
 * exam_id and group_id, for ten field errors in all.
 */
fun AddOrUpdateEducationDto.toAddOrUpdateEducationSscOrHscResponse(): AddOrUpdateEducationSscOrHscResponse
{
    val inputFailureExamLevel = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("exam_level")
    )
    val inputFailureRollNo = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("registration")
    )
    val inputFailureRegiNo = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("roll")
    )
    val inputFailureExamYear = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("passing_year")
    )
    val inputFailureSchoolName = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("school_name")
    )
    val inputFailureResultType = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("result_type")
    )
    val inputFailureResult = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("result")
    )
    val inputFailureBoard = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("board_id")
    )
    val inputFailureExam = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("exam_id")
    )
    val inputFailureGroup = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("group_id")
    )
    // Same two-set derivation as in the first converter, so both messages are always built from
    // one status code.
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(200, 201)
    )
    val failureMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(400)
    )
    // Ten error values, then the success and failure messages. The order must match the
    // constructor exactly, because adjacent values share a type and a swap would not be caught.
    return AddOrUpdateEducationSscOrHscResponse(
        inputFailureExamLevel,
        inputFailureRollNo,
        inputFailureRegiNo,
        inputFailureExamYear,
        inputFailureSchoolName,
        inputFailureResultType,
        inputFailureResult,
        inputFailureBoard,
        inputFailureExam,
        inputFailureGroup,
        successMsg,
        failureMsg
    )
}

/**
 * Leaves out the roll, registration and school_name keys and adds subject_id, institute_id and
 * duration, for eight field errors.
 */
fun AddOrUpdateEducationDto.toAddOrUpdateEducationGraOrMasResponse(): AddOrUpdateEducationGraOrMasResponse
{
    val inputFailureExamLevel = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("exam_level")
    )
    val inputFailureExamYear = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("passing_year")
    )
    val inputFailureResultType = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("result_type")
    )
    val inputFailureResult = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("result")
    )
    val inputFailureBoard = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("exam_id")
    )
    val inputFailureGroup = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("subject_id")
    )
    val inputFailureExamPaper = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("institute_id")
    )
    val inputFailureDuration = ResponseMessage().getErrorMessage(
        errors, keys = arrayOf("duration")
    )
    val successMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(200, 201)
    )
    val failureMsg = ResponseMessage().getSuccessMsg(
        message, statusCode, arrayOf(400)
    )
    // Here ResultType and Result are passed before ExamYear, unlike the order in which the locals
    // are declared. The constructor's parameter order alone decides which slot each value fills.
    return AddOrUpdateEducationGraOrMasResponse(
        inputFailureExamLevel,
        inputFailureResultType,
        inputFailureResult,
        inputFailureExamYear,
        inputFailureBoard,
        inputFailureGroup,
        inputFailureExamPaper,
        inputFailureDuration,
        successMsg,
        failureMsg
    )
}
