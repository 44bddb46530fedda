/*
 * Renders an editable present and permanent address form as a composable object that reads
 * everything from viewModel.state.value and sends each user change back as a
 * PersonalInformationScreenEvent. Each address section is a cascade. The division dropdown is
 * always shown, districts appear once a division id is not -1, and thanas once a district id is
 * not -1. The post code, post office, care-of and address fields appear only when the selection is
 * complete. The permanent section repeats the cascade unless "same as present address" is checked.
 * Error texts come from personalInfoAddressUpdateResponse. Every save path first sets the
 * caller-owned isToastShowAddress flag to false and then sends UpdateAddressPressed.
 */
package presentation.profile.personal_information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyCheckBox
import common.ui.ProfileDropdown
import common.ui.MyLoading
import common.ui.ProfileTextField
import common.ui.theme.Mulish

import models.enums.MyButtonDecoration

internal class PersonalInformationAddressContent(
    private val viewModel: PersonalInformationScreenViewModel,
    private val isToastShowAddress: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * Builds the whole form top to bottom in one Column on each composition, so whatever the state
     * holds at that moment decides which dropdowns and fields exist.
     */
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Height(10)

            AddressHeading(getString(Strings.present_address))

            Height(10)

            // The form is drawn only when neither the division list nor the personal info is
            // loading. If either flag is true, the else branch shows a single MyLoading instead of
            // any field or button.
            if (viewModel.state.value.isLoadingDivision.not() && viewModel.state.value.isLoadingGetPersonalInfo.not()) {
                // ProfileDropdown takes a list of maps with "id" and "displayName" keys. A null
                // divCode becomes id 0 and a null name becomes an empty label, so two divisions
                // with null codes would both appear under id 0.
                val presentDivisions = viewModel.state.value.divisions.map { division ->
                    mapOf(
                        "id" to (division.divCode ?: 0),  // Safe handling of null
                        "displayName" to (division.divNameEn ?: "")  // Safe handling of null
                    )
                }

                // Show the dropdown
                ProfileDropdown(
                    items = presentDivisions,
                    selectedId = viewModel.state.value.presentDivisionId,
                    label = getString(Strings.division),
                    placeholder = if(viewModel.state.value.isLoadingDivision)
                        getString(Strings.loading)
                    else
                        getString(Strings.select_division),
                    onItemSelect = {
                        viewModel.onEvent(PersonalInformationScreenEvent.PresentDivisionChanged(it))
                    },
                    message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentDivisionErrorMsg,
                    required = true
                )

                // The spacer is emitted even when the district dropdown below is hidden.
                Height(9)

                // -1 is the "nothing selected" value for every address id. The district dropdown
                // therefore stays hidden until PresentDivisionChanged has set a real division, and
                // its placeholder shows the loading text while loadingPresentAddressDistrict is
                // true.
                if (viewModel.state.value.presentDivisionId != -1) {
                    // Built from presentDistricts, which is separate from permanentDistricts, so
                    // the two sections can hold different district lists at the same time.
                    val presentDistricts = viewModel.state.value.presentDistricts.map { district ->
                        mapOf(
                            "id" to (district.distCode ?: 0),  // Safe handling of null
                            "displayName" to (district.distNameEn ?: "")  // Safe handling of null
                        )
                    }

                    ProfileDropdown(
                        items = presentDistricts,
                        selectedId = viewModel.state.value.presentDistrictId,
                        label = getString(Strings.district),
                        placeholder = if(viewModel.state.value.loadingPresentAddressDistrict)
                            getString(Strings.loading)
                        else
                            getString(Strings.select_district),
                        onItemSelect = {
                            viewModel.onEvent(PersonalInformationScreenEvent.PresentDistrictChanged(it))
                        },
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentDistrictErrorMsg,
                        required = true
                    )
                }

                // Also unconditional. With no division chosen, the spacers here and above still
                // add 18 dp of empty space before the checkbox row.
                Height(9)

                // Visibility depends only on presentDistrictId. The division id is not re-checked
                // here, so a stale district id alone would keep the thana dropdown on screen.
                if (viewModel.state.value.presentDistrictId != -1) {
                    // Same null handling as the other lists: a null thanaCode becomes id 0 and a
                    // null thanaNameEn becomes an empty label.
                    val presentThanas = viewModel.state.value.presentThanas.map { thana ->
                        mapOf(
                            "id" to (thana.thanaCode ?: 0),  // Safe handling of null
                            "displayName" to (thana.thanaNameEn ?: "")  // Safe handling of null
                        )
                    }

                    ProfileDropdown(
                        items = presentThanas,
                        selectedId = viewModel.state.value.presentThanaId,
                        label = getString(Strings.thana),
                        placeholder = if(viewModel.state.value.loadingPresentAddressThana)
                            getString(Strings.loading)
                        else
                            getString(Strings.select_thana),
                        onItemSelect = {
                            viewModel.onEvent(PersonalInformationScreenEvent.PresentThanaChanged(it))
                        },
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentThanaErrorMsg,
                        required = true
                    )
                }

                // The four text fields below are composed only when a district and a thana are
                // both selected. Until then their values stay in state but are neither shown nor
                // editable.
                if (viewModel.state.value.presentDistrictId != -1 && viewModel.state.value.presentDistrictId != -1 && viewModel.state.value.presentThanaId != -1) {
                    Height(9)

                    // Each text field forwards the raw typed text through its own event. Its
                    // message comes from the last update response, so an error stays visible until
                    // that response changes.
                    ProfileTextField(
                        label = getString(Strings.post_code),
                        value = viewModel.state.value.presentPostCode,
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentPostCodeErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(
                                PersonalInformationScreenEvent.PresentPostCodeChanged(it)
                            )
                        },
                        isRequired = true
                    )

                    // The present post office, care-of and address fields below follow the same
                    // pattern, each bound to its own state value, event and error message.
                    Height(9)

                    ProfileTextField(
                        label = getString(Strings.post_office),
                        value = viewModel.state.value.presentPostOffice,
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentPostOfficeErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(
                                PersonalInformationScreenEvent.PresentPostOfficeChanged(it)
                            )
                        },
                        isRequired = true
                    )

                    Height(9)

                    ProfileTextField(
                        label = getString(Strings.care_of),
                        value = viewModel.state.value.presentCareOf,
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentCareOfErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(
                                PersonalInformationScreenEvent.PresentCareOfChanged(it)
                            )
                        },
                        isRequired = true
                    )

                    Height(9)

                    // Present Address
                    ProfileTextField(
                        label = getString(Strings.address),
                        value = viewModel.state.value.presentAddress,
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.presentAddressErrorMsg,
                        onValueChange = {
                            viewModel.onEvent(
                                PersonalInformationScreenEvent.PresentAddressChanged(it)
                            )
                        },
                        onDone = {
                            if (viewModel.state.value.sameAsPresentAddress) {
                                // This onDone only submits when the permanent section is hidden,
                                // because the present address is then the last field of the form
                                // and the key is ImeAction.Go. When the box is unchecked, the key
                                // is Done and onDone does nothing. The toast flag is cleared
                                // before the update event, in the same order as the Save button.
                                isToastShowAddress.value = false
                                viewModel.onEvent(PersonalInformationScreenEvent.UpdateAddressPressed)
                            }
                        },
                        imeAction = if (viewModel.state.value.sameAsPresentAddress.not()) ImeAction.Done else ImeAction.Go,
                        isRequired = true
                    )

                    // The 10 dp gap after the address field exists only when the text fields are
                    // shown.
                    Height(10)
                }

                Height(18)

                // The heading and the checkbox share one row in a 6 to 4 ratio of the width, so
                // the checkbox text gets 40% of the row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(6f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AddressHeadingText(getString(Strings.permanent_address))
                    }

                    Box(
                        modifier = Modifier
                            .weight(4f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Sends SameAsPresentAddress with the new checked value. When the state
                        // flag becomes true, the permanent section below is no longer composed and
                        // the present address field switches its IME action to Go.
                        MyCheckBox(
                            text = getString(Strings.same_as_present_address),
                            style = Mulish.Bold.s12(),
                            checked = viewModel.state.value.sameAsPresentAddress,
                            onCheckedChange = {
                                viewModel.onEvent(
                                    PersonalInformationScreenEvent.SameAsPresentAddress(
                                        it
                                    )
                                )
                            }
                        )
                    }
                }

                Height(18)

                // The divider separates the checkbox row from the permanent address fields, and it
                // is drawn whether or not those fields are shown.
                Divider()

                Height(10)

                // The permanent section exists only while the checkbox is unchecked. Its
                // selections live in separate permanent* state fields, so unchecking shows
                // whatever values those fields already hold.
                if (viewModel.state.value.sameAsPresentAddress.not()) {
                    Height(10)

                    // Uses the same divisions list as the present section, mapped again with the
                    // same null defaults, so both dropdowns offer identical division choices.
                    val permanentDivisions = viewModel.state.value.divisions.map { division ->
                        mapOf(
                            "id" to (division.divCode ?: 0),  // Safe handling of null
                            "displayName" to (division.divNameEn ?: "")  // Safe handling of null
                        )
                    }

                    ProfileDropdown(
                        items = permanentDivisions,
                        selectedId = viewModel.state.value.permanentDivisionId,
                        label = getString(Strings.division),
                        placeholder = if(viewModel.state.value.isLoadingDivision)
                            getString(Strings.loading)
                        else
                            getString(Strings.select_division),
                        onItemSelect = {
                            viewModel.onEvent(PersonalInformationScreenEvent.PermanentDivisionChanged(it))
                        },
                        message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentDivisionErrorMsg,
                        required = true
                    )

                    // Unlike the present section, the spacer sits inside this condition, so no gap
                    // is left while the permanent district dropdown is hidden.
                    if (viewModel.state.value.permanentDivisionId != -1) {
                        Height(9)

                        // Reads permanentDistricts, filled for the permanent division, and shows
                        // the loading placeholder while loadingPermanentAddressDistrict is true.
                        val permanentDistricts = viewModel.state.value.permanentDistricts.map { district ->
                            mapOf(
                                "id" to (district.distCode ?: 0),  // Safe handling of null
                                "displayName" to (district.distNameEn ?: "")  // Safe handling of null
                            )
                        }

                        ProfileDropdown(
                            items = permanentDistricts,
                            selectedId = viewModel.state.value.permanentDistrictId,
                            label = getString(Strings.district),
                            placeholder = if(viewModel.state.value.loadingPermanentAddressDistrict)
                                getString(Strings.loading)
                            else
                                getString(Strings.select_district),
                            onItemSelect = {
                                viewModel.onEvent(PersonalInformationScreenEvent.PermanentDistrictChanged(it))
                            },
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentDistrictErrorMsg,
                            required = true
                        )
                    }

                    // As in the present section, the thana dropdown depends only on the district
                    // id being set, not on the division id.
                    if (viewModel.state.value.permanentDistrictId != -1) {
                        Height(9)

                        val permanentThanas = viewModel.state.value.permanentThanas.map { thana ->
                            mapOf(
                                "id" to (thana.thanaCode ?: 0),  // Safe handling of null
                                "displayName" to (thana.thanaNameEn ?: "")  // Safe handling of null
                            )
                        }

                        ProfileDropdown(
                            items = permanentThanas,
                            selectedId = viewModel.state.value.permanentThanaId,
                            label = getString(Strings.thana),
                            placeholder = if(viewModel.state.value.loadingPermanentAddressThana)
                                getString(Strings.loading)
                            else
                                getString(Strings.select_thana),
                            onItemSelect = {
                                viewModel.onEvent(PersonalInformationScreenEvent.PermanentThanaChanged(it))
                            },
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentThanaErrorMsg,
                            required = true
                        )
                    }

                    // All three permanent ids must be set before the permanent post code, post
                    // office, care-of and address fields are shown.
                    if (viewModel.state.value.permanentDivisionId != -1 && viewModel.state.value.permanentDistrictId != -1 && viewModel.state.value.permanentThanaId != -1) {
                        Height(9)

                        // Binds permanentPostCode and shows permanentPostCodeErrorMsg. The next
                        // three fields follow the same pattern with their own permanent* value,
                        // event and error key.
                        ProfileTextField(
                            label = getString(Strings.post_code),
                            value = viewModel.state.value.permanentPostCode,
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentPostCodeErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(
                                    PersonalInformationScreenEvent.PermanentPostCodeChanged(it)
                                )
                            },
                            isRequired = true
                        )

                        Height(9)

                        ProfileTextField(
                            label = getString(Strings.post_office),
                            value = viewModel.state.value.permanentPostOffice,
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentPostOfficeErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(
                                    PersonalInformationScreenEvent.PermanentPostOfficeChanged(it)
                                )
                            },
                            isRequired = true
                        )

                        Height(9)

                        ProfileTextField(
                            label = getString(Strings.care_of),
                            value = viewModel.state.value.permanentCareOf,
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentCareOfErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(
                                    PersonalInformationScreenEvent.PermanentCareOfChanged(it)
                                )
                            },
                            isRequired = true
                        )

                        Height(9)

                        // Whenever this section is visible, this is the last field of the form, so
                        // its IME action is always Go and onDone always clears the toast flag and
                        // sends UpdateAddressPressed.
                        ProfileTextField(
                            label = getString(Strings.address),
                            value = viewModel.state.value.permanentAddress,
                            message = viewModel.state.value.personalInfoAddressUpdateResponse?.permanentAddressErrorMsg,
                            onValueChange = {
                                viewModel.onEvent(
                                    PersonalInformationScreenEvent.PermanentAddressChanged(it)
                                )
                            },
                            onDone = {
                                isToastShowAddress.value = false
                                viewModel.onEvent(PersonalInformationScreenEvent.UpdateAddressPressed)
                            },
                            imeAction = ImeAction.Go,
                            isRequired = true
                        )

                    }
                }

                // Everything from here to the buttons is drawn whether or not the permanent
                // section is shown.
                Height(10)

                // The buttons sit inside 15 dp of horizontal padding, and each Box has weight 1f,
                // so cancel and save split the remaining width equally around the 7 dp gap.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp),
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
                            // Cancel only sends CancelEditingAddressPressed. It does not touch
                            // isToastShowAddress and is never disabled, even while an update is
                            // loading.
                            MyButtons(
                                text = getString(Strings.cancel_editing).uppercase(),
                                onClick = {
                                    viewModel.onEvent(PersonalInformationScreenEvent.CancelEditingAddressPressed)
                                },
                                decoration = MyButtonDecoration.OUTLINE
                            )
                        }

                        Width(7)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Save clears isToastShowAddress first and then sends
                            // UpdateAddressPressed. While isLoadingUpdateAddress is true, the
                            // button shows its loading state and is disabled, so taps during an
                            // update in progress are not sent again.
                            MyButtons(
                                text = getString(Strings.save_changes),
                                onClick = {
                                    isToastShowAddress.value = false
                                    viewModel.onEvent(PersonalInformationScreenEvent.UpdateAddressPressed)
                                },
                                loading = viewModel.state.value.isLoadingUpdateAddress,
                                enable = viewModel.state.value.isLoadingUpdateAddress.not(),
                            )
                        }
                    }
                }

                Height(10)
            } else {
                // Shown in place of the whole form, buttons included, until both the divisions and
                // the personal info have finished loading.
                MyLoading()
            }
        }
    }
}
