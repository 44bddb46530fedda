/*
 * Renders the form for adding a new reference or editing a selected one on the profile's
 * other-details screen. It holds no state of its own. Each of the six text fields reads its value
 * from the view model's addOrUpdateReferencesRequest and its error text from
 * addOrUpdateReferencesResponse. Every change goes back to the view model as an OtherDetailsEvent.
 * The selectedReferenceForEdit flag chooses between the update and add events and decides whether
 * a cancel button appears.
 */
package presentation.profile.other_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.ProfileTextField
import models.enums.MyButtonDecoration

@Composable
fun AddOrUpdateReferenceFields(
    viewModel: OtherDetailsScreenViewModel,
    selectedReferenceForEdit: Boolean,
    onCancelEditPressed: () -> Unit
) {
    // Each field's message comes from the response object rather than the request, so validation
    // errors the view model writes there show under the matching field.
    ProfileTextField(
        label = "Name",
        value = viewModel.state.value.addOrUpdateReferencesRequest.name,
        message = viewModel.state.value.addOrUpdateReferencesResponse.nameErrorMsg,
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesNameChange(it))
        },
        isMultiline = false,
    )

    Height(9)

    ProfileTextField(
        label = "Email",
        value = viewModel.state.value.addOrUpdateReferencesRequest.email,
        message = viewModel.state.value.addOrUpdateReferencesResponse.emailErrorMsg,
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesEmailChange(it))
        },
        isMultiline = false,
    )

    Height(9)

    ProfileTextField(
        label = "Phone Number",
        value = viewModel.state.value.addOrUpdateReferencesRequest.phoneNumber,
        message = viewModel.state.value.addOrUpdateReferencesResponse.phoneErrorMsg,
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesPhoneChange(it))
        },
        isMultiline = false
    )

    Height(9)

    ProfileTextField(
        label = "Organization",
        value = viewModel.state.value.addOrUpdateReferencesRequest.organization,
        message = viewModel.state.value.addOrUpdateReferencesResponse.orgErrorMsg,
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesOrgChange(it))
        },
        isMultiline = false
    )

    Height(9)

    ProfileTextField(
        label = "Designation",
        value = viewModel.state.value.addOrUpdateReferencesRequest.designation,
        message = viewModel.state.value.addOrUpdateReferencesResponse.designationErrorMsg,
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesDesignationChange(it))
        },
        isMultiline = false
    )

    Height(9)

    // Address is the last field, and its Go key runs onDone with the same add-or-update branch as
    // the save button below. Any change to how the form is submitted must be made in both places
    // to keep them the same.
    ProfileTextField(
        label = "Address",
        value = viewModel.state.value.addOrUpdateReferencesRequest.address,
        message = viewModel.state.value.addOrUpdateReferencesResponse.addressErrorMsg,
        isMultiline = false,
        imeAction = ImeAction.Go,
        onDone = {
            if (selectedReferenceForEdit) {
                // When the flag is true the form submits as an update of the selected reference.
                // Otherwise it is added as a new entry.
                viewModel.onEvent(OtherDetailsEvent.ReferencesUpdatePressed)
            } else {
                viewModel.onEvent(OtherDetailsEvent.ReferencesAddPressed)
            }
        },
        onValueChange = {
            viewModel.onEvent(OtherDetailsEvent.ReferencesAddressChange(it))
        }
    )

    Height(12)

    Box(
        modifier = Modifier.padding(horizontal = 15.dp)
    ) {
        Row {
            // In edit mode the row splits into two equal halves, cancel and save, with a 7 dp gap
            // between them. When adding, save alone takes the full width.
            if (selectedReferenceForEdit) {
                Box(modifier = Modifier.weight(1f)) {
                    MyButtons(
                        text = getString(Strings.cancel_editing).uppercase(),
                        onClick = {
                            onCancelEditPressed()
                        },
                        decoration = MyButtonDecoration.OUTLINE
                    )
                }
                Width(7)
            }
            Box(modifier = Modifier.weight(1f)) {
                // The label switches between save changes and save to match the event that onClick
                // sends.
                MyButtons(
                    text = if (selectedReferenceForEdit) getString(Strings.save_changes) else getString(
                        Strings.save
                    ),
                    onClick = {
                        if (selectedReferenceForEdit) {
                            viewModel.onEvent(OtherDetailsEvent.ReferencesUpdatePressed)
                        } else {
                            viewModel.onEvent(OtherDetailsEvent.ReferencesAddPressed)
                        }
                    },
                    enable = !viewModel.state.value.isReferencesLoading,
                    loading = viewModel.state.value.isReferencesLoading,
                )
            }
        }
    }

    Height(10)
}
