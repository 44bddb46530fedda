/*
 * Holds the skills, languages and references screen data as one immutable value: loading flags,
 * fetched lists, the pending add-or-update request and its response for languages and references,
 * plus password-dialog and error fields. Every field has a default, so the no-argument constructor
 * gives an empty state with every non-nullable flag false, and copy() returns a new state with
 * chosen fields changed and the rest kept.
 */
package presentation.profile.other_details

import common.utils.UiText

import data.source.remote.dto.job_seeker_language.Language
import data.source.remote.dto.job_seeker_references.Reference
import data.source.remote.dto.skills.JobUtilitiesSkill

import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_language.AddOrUpdateLanguageResponse
import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_references.AddOrUpdateReferencesResponse

/**
 * The nullable Boolean fields default to null rather than false, so each can hold three distinct
 * values. Equality compares every field, so two states with the same contents are equal.
 */
data class OtherDetailsState(
    val isLoadingGetAllSkills: Boolean = false,
    val isLoadingGetJobSeekerSkills: Boolean = false,
    val isLoadingUpdateSkill: Boolean = false,
    val allSkills: List<JobUtilitiesSkill> = listOf(),
    val jobSeekerSkillIds: List<Int> = listOf(),
    val isLanguageFetching: Boolean = false,
    val isLanguageLoading: Boolean = false,
    val jobSeekerLanguage: List<Language> = listOf(),
    val addOrUpdateLanguageRequest: AddOrUpdateLanguageRequest = AddOrUpdateLanguageRequest(),
    val addOrUpdateLanguageResponse: AddOrUpdateLanguageResponse = AddOrUpdateLanguageResponse(),
    val isReferencesFetching: Boolean = false,
    val isReferencesLoading: Boolean = false,
    val jobSeekerReferences: List<Reference> = listOf(),
    val addOrUpdateReferencesRequest: AddOrUpdateReferencesRequest = AddOrUpdateReferencesRequest(),
    val addOrUpdateReferencesResponse: AddOrUpdateReferencesResponse = AddOrUpdateReferencesResponse(),
    val isReferencesAdding: Boolean? = null,
    val isReferencesUpdating: Boolean? = null,
    val isUpdating: Boolean? = null,
    val isLanguageAdding: Boolean? = null,
    val skillAddUpdatePressed: Boolean? = null,
    val isPasswordDialog: Boolean = false,
    val password: String? = null,
    val error: UiText? = null
)
