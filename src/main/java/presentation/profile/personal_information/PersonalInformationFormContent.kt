/*
 * Renders the editable personal-information form of the profile screen from a view model's state,
 * and turns every user edit into a PersonalInformationScreenEvent sent through viewModel.onEvent.
 * Data flows one way: each field reads its value and any server error message from state, and
 * changes go back only as events, never by writing state here. Until both the quota list and the
 * saved personal info have finished loading, a loading indicator replaces the form; a failed
 * profile fetch replaces it with a message. Some fields appear only when another field allows it
 * (spouse name, the passport and licence expiry dates), and verified SSC/HSC results mark the
 * parents' names as valid and lock the date of birth.
 */
package presentation.profile.personal_information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyDatePicker
import common.ui.MyLoading
import common.ui.ProfileDropdown
import common.ui.ProfileTextField
import common.ui.theme.Mulish

import models.enums.BloodGroup
import models.enums.Gender
import models.enums.MaritalStatus
import models.enums.MyButtonDecoration
import models.enums.Nationality
import models.enums.Religion

/**
 * Created with the screen's view model and a Boolean MutableState shared with the caller; the only
 * write to that flag here is the save button setting it to false just before it requests an
 * update.
 */
internal class PersonalInformationFormContent(
    private val viewModel: PersonalInformationScreenViewModel,
    private val isToastShowPersonalInfo: MutableState<Boolean>
)
{
    /**
     * Builds the whole form on each call; every value comes from the view model, so calling it
     * again with changed state redraws the fields with the new values.
     */
    @Composable
    operator fun invoke() {
        // The three holders are read through .value at each use below rather than copied once, so
        // each field shows what the holder contains at the time of composition.
        val state = viewModel.state
        val personalInfo = viewModel.personalInfo
        val allQuotas = viewModel.allQuotas

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The heading and the spacing after it sit outside the loading check, so they stay
            // visible in the loading, failure and form states alike.
            AddressHeading(getString(Strings.personal_information))
            Height(10)


            // Both loads must be finished before anything else is drawn. For example, if the
            // quotas have loaded but isLoadingGetPersonalInfo is still true, the condition is
            // false and the else branch shows MyLoading instead of a half-filled form.
            if (!state.value.isLoadingQuotas && !state.value.isLoadingGetPersonalInfo){

                // The failure flag is checked only after loading ends, and when it is set the
                // message replaces every field and both buttons, so nothing can be edited or saved
                // in this state.
                if (state.value.failedToGetProfileInfo){

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(17.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Failed to fetch profile info. Please try again",
                            textAlign = TextAlign.Center,
                            style = Mulish.Regular.s12()
                        )
                    }

                }else{
                    // The error message comes from the last update response; before any response
                    // exists the safe call gives null, so no message is passed. isValid is true
                    // when at least one of the two results is verified, so one verified SSC is
                    // enough even if HSC is not.
                    ProfileTextField(
                        label = getString(Strings.mother_s_name),
                        value = state.value.motherName,
                        message = state.value.personalInfoUpdateResponse?.motherNameErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.MotherNameChanged(it))
                        },
                        isRequired = true,
                        isValid = personalInfo.value.sscIsVerified || personalInfo.value.hscIsVerified,
                        hasClear = true,
                        validTooltip = "Verified form SSC & HSC result",
                        invalidTooltip = "Verify SSC & HSC result",
                    )

                    Height(9)
                    // Unlike the English name, the Bangla field is not tied to SSC/HSC
                    // verification: it gets no isValid, clear button or tooltips, only the
                    // required mark.
                    ProfileTextField(
                        label = getString(Strings.mother_s_name_bangla),
                        value = state.value.motherNameBangla ,
                        message = state.value.personalInfoUpdateResponse?.motherNameBanglaErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.MotherNameBanglaChanged(it))
                        },
                        isRequired = true
                    )
                    Height(9)

                    ProfileTextField(
                        label = getString(Strings.father_s_name),
                        value = state.value.fatherName ,
                        message = state.value.personalInfoUpdateResponse?.fatherNameErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.FatherNameChanged(it))
                        },
                        isRequired = true,
                        isValid = personalInfo.value.sscIsVerified || personalInfo.value.hscIsVerified,
                        hasClear = true,
                        validTooltip = "Verified form SSC & HSC result",
                        invalidTooltip = "Verify SSC & HSC result",
                    )

                    Height(9)
                    ProfileTextField(
                        label = getString(Strings.father_s_name_bangla),
                        value = state.value.fatherNameBangla ,
                        message = state.value.personalInfoUpdateResponse?.fatherNameBanglaErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.FatherNameBanglaChanged(it))
                        },
                        isRequired = true
                    )


                    Height(9)
                    // Date of birth uses the same verification rule as the parents' names: locked
                    // once SSC or HSC is verified.
                    MyDatePicker(
                        label = getString(Strings.date_of_birth),
                        value = state.value.dob,
                        message = state.value.personalInfoUpdateResponse?.dobErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.DobChanged(it))
                        },
                        isRequired = true,
                        isReadOnly = personalInfo.value.sscIsVerified || personalInfo.value.hscIsVerified,
                    )

                    Height(9)

                    // Each enum entry becomes a map with the keys "id" and "displayName", the item
                    // shape that ProfileDropdown receives here. The list keeps the enum's
                    // declaration order and is rebuilt on every composition; the same pattern is
                    // used for gender, marital status, nationality and blood group.
                    val religionList = Religion.values().map{
                        mapOf(
                            "id" to it.id,
                            "displayName" to it.displayName
                        )
                    }
                    // selectedId is the stored religion id, and choosing an item sends only that
                    // id back; the display name is never part of the event.
                    ProfileDropdown(
                        items =  religionList,
                        selectedId = state.value.religionId,
                        label = getString(Strings.religion),
                        placeholder = getString(Strings.select_religion),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.ReligionChanged(id))
                        },
                        required = true
                        )

                    Height(9)

                    val genderList = Gender.values().map{
                        mapOf(
                            "id" to it.id,
                            "displayName" to it.displayName
                        )
                    }
                    // Gender uses the same id-only round trip as religion: the chosen item's id
                    // goes into GenderChanged.
                    ProfileDropdown(
                        items =  genderList,
                        selectedId = state.value.genderId,
                        label = getString(Strings.gender),
                        placeholder = getString(Strings.select_gender),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.GenderChanged(id))
                        },
                        required = true
                    )

                    Height(9)
                    val maritalStatusList = MaritalStatus.values().map{
                        mapOf(
                            "id" to it.id,
                            "displayName" to it.displayName
                        )
                    }
                    // The id chosen here also decides on the next composition whether the spouse
                    // field below is drawn.
                    ProfileDropdown(
                        items =  maritalStatusList,
                        selectedId = state.value.maritalStatusId,
                        label = getString(Strings.marital_status),
                        placeholder = getString(Strings.select_marital_status),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.MaritalStatusChanged(id))
                        },
                        required = true,
                    )

                    // The spouse field exists only while the stored marital status id equals
                    // MARRIED.id. Choosing another status hides it, but nothing in this block
                    // sends an event for spouseName, so whatever was typed stays in state.
                    if (state.value.maritalStatusId == MaritalStatus.MARRIED.id) {
                        Height(9)
                        ProfileTextField(
                            label = getString(Strings.spouse_name),
                            value = state.value.spouseName ,
                            message = state.value.personalInfoUpdateResponse?.spouseErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(PersonalInformationScreenEvent.SpouseNameChanged(it))
                            },
                            isRequired = true
                        )
                    }


                    Height(9)
                    // Birth certificate, national ID and passport numbers are passed without
                    // isRequired, unlike the names and dropdowns above.
                    ProfileTextField(
                        label = getString(Strings.birth_certificate_no),
                        value = state.value.birthCertificateNo ,
                        message = state.value.personalInfoUpdateResponse?.birthCertificateErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.BirthCertificateNoChanged(it))
                        }
                    )

                    Height(9)
                    ProfileTextField(
                        label = getString(Strings.national_id_no),
                        value = state.value.nationalIdNo ,
                        message = state.value.personalInfoUpdateResponse?.nidErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.NationalIdNoChanged(it))
                        }
                    )
                    Height(9)
                    ProfileTextField(
                        label = getString(Strings.passport_no),
                        value = state.value.passportNo ,
                        message = state.value.personalInfoUpdateResponse?.passportErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.PassportNoChanged(it))
                        }
                    )

                    // Any non-empty passport number, even one character, shows the expiry date
                    // picker; clearing the number hides it again. Unlike the licence date below,
                    // this picker is not marked required.
                    if (state.value.passportNo.length > 0) {
                        Height(9)
                        MyDatePicker(
                            label = getString(Strings.passport_expired_date),
                            value = state.value.passportExpireDate,
                            message = state.value.personalInfoUpdateResponse?.passportExpireErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(PersonalInformationScreenEvent.PassportExpireDateChanged(it))
                            }
                        )
                    }

                    Height(9)
                    ProfileTextField(
                        label = getString(Strings.driving_license_no),
                        value = state.value.drivingLicenseNo ,
                        message = state.value.personalInfoUpdateResponse?.drivingLicenseErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(PersonalInformationScreenEvent.DrivingLicenseNoChanged(it))
                        }
                    )

                    // The licence validity date appears as soon as the licence number has at least
                    // one character, and then it is marked required, so a licence number makes its
                    // date required in this form.
                    if (state.value.drivingLicenseNo.length > 0) {
                        Height(9)

                        MyDatePicker(
                            label = getString(Strings.driving_license_validity),
                            value = state.value.drivingLicenseExpireDate,
                            message = state.value.personalInfoUpdateResponse?.drivingLicenseExpireErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(PersonalInformationScreenEvent.DrivingLicenseExpireDateChanged(it))
                            },
                            isRequired = true
                        )
                    }

                    Height(9)
                    // Nationality follows the same id/displayName mapping as the other enums, with
                    // declaration order kept.
                    val nationalityList = Nationality.values().map{
                        mapOf(
                            "id" to it.id,
                            "displayName" to it.displayName
                        )
                    }
                    
                    ProfileDropdown(
                        items =  nationalityList,
                        selectedId = state.value.nationalityId,
                        label = getString(Strings.nationality),
                        placeholder = getString(Strings.select_nationality),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.NationalityChanged(id))
                        },
                        required = true
                    )

                    Height(9)

                    // Quotas come from the view model rather than from an enum, and their id and
                    // displayName may be null. Nulls are replaced with 0 and an empty string, so
                    // every map value is non-null; two quotas that both lack an id would both
                    // appear with id 0. An empty quota list gives a dropdown with no items.
                    val quotaList = allQuotas.value.quotas.map { mapOf(
                        "id" to (it.id ?: 0),
                        "displayName" to (it.displayName ?: "")
                    ) }
                    // The selected quota is matched by quotaId, and a choice is sent as
                    // QuotasChanged with the chosen item's id.
                    ProfileDropdown(
                        items =  quotaList,
                        selectedId = state.value.quotaId,
                        label = getString(Strings.quota),
                        placeholder = getString(Strings.select_quotas),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.QuotasChanged(id))
                        },
                        required = true
                    )

                    Height(9)
                    val bloodGroupList = BloodGroup.values().map{
                        mapOf(
                            "id" to it.id,
                            "displayName" to it.displayName
                        )
                    }
                    // Blood group is the last required dropdown; its value, like every other
                    // dropdown's, reaches the view model only through its own changed event.
                    ProfileDropdown(
                        items =  bloodGroupList,
                        selectedId = state.value.bloodGroupId,
                        label = getString(Strings.blood_group),
                        placeholder = getString(Strings.select_blood_group),
                        onItemSelect = {id ->
                            viewModel.onEvent(PersonalInformationScreenEvent.BloodGroupChanged(id))
                        },
                        required = true
                    )


                    Height(20)
                    // Both Boxes in the row below have weight(1f), so after the 7-unit gap they
                    // share the row's width equally, whatever the length of each button's text.
                    Box(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Cancel only sends CancelEditingPersonalInformationPressed; it
                                // clears no local state, and what happens to the edited values is
                                // left to the view model.
                                MyButtons(
                                    text = getString(Strings.cancel_editing).uppercase(),
                                    decoration = MyButtonDecoration.OUTLINE,
                                    onClick = {
                                        viewModel.onEvent(PersonalInformationScreenEvent.CancelEditingPersonalInformationPressed)
                                    }
                                )
                            }

                            Width(7)
                            Box(
                                modifier = Modifier
                                    .weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The shared flag is set to false before the update event is sent.
                                // The same isLoadingUpdatePersonalInfo value drives both loading
                                // and enable, so while an update is running the button is shown
                                // loading and is given enable = false at once.
                                MyButtons(
                                    text = getString(Strings.save_changes),
                                    onClick = {
                                        isToastShowPersonalInfo.value = false
                                        viewModel.onEvent(PersonalInformationScreenEvent.UpdatePersonalInformationPressed)
                                    },
                                    loading = state.value.isLoadingUpdatePersonalInfo,
                                    enable = !state.value.isLoadingUpdatePersonalInfo
                                )
                            }
                        }
                    }

                    // The bottom spacing belongs to the form branch only, so it is absent in the
                    // loading and failure states.
                    Height(10)
                }

            }else{
                // Shown while either the quotas or the personal info is still loading; it replaces
                // both the form and the failure message.
                MyLoading()
            }

        }
    }
}
