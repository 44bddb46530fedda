/*
 * Names the profile-related destinations, from the profile overview and personal information to
 * employment, education, other details, package list and result verification. Each object holds
 * one fixed route string that is read through route.
 */
package navigation

sealed class ProfileNavGraph(val route: String) {
    object EducationAdnTraining : LanguageNavGraph(route = "education_and_training")
    object Employment : LanguageNavGraph(route = "employment")
    object OtherDetails : LanguageNavGraph(route = "other_details")
    object Overview : LanguageNavGraph(route = "profile_overview")
    object PackageList : LanguageNavGraph(route = "package_list")
    object PersonalInformation : LanguageNavGraph(route = "personal_information")
    object Profile : LanguageNavGraph(route = "profile")
    object VerifyResult : LanguageNavGraph(route = "verify_result")
}
