/*
 * Renders a certificate form inside a lazy list: each input reads its value from the view model's
 * addOrUpdateCertificateRequest and its error text from addOrUpdateCertificateResponse. Every edit
 * is sent back as an EducationAndTrainingEvent through viewModel.onEvent, so the view model holds
 * all form state. This item keeps only the edit flag and submit callback passed to its
 * constructor, and uses the edit flag to choose between an add event and an update event.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyDatePicker
import common.ui.MyFileUpload
import common.ui.ProfileTextField

/**
 * Lazy list item holding the form for adding or editing a certificate.
 */
internal class AddOrUpdateCertificateItem(
    private val viewModel: EducationAndTrainingViewModel,
    private val isSelectCertificateForEdit: Boolean,
    private val onSubmitPressed: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope parameter is not used; the children are emitted straight into the caller's
     * item layout.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The field keeps no local text, so what it shows is whatever the view model stores after
        // handling CertificateNameChange; if that event is ignored, typing has no visible effect.
        ProfileTextField(
            label = "Certificate Name",
            value = viewModel.state.value.addOrUpdateCertificateRequest.certificateName,
            message = (viewModel.state.value.addOrUpdateCertificateResponse).certificateNameErrorMsg,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.CertificateNameChange(it)) },
            isMultiline = false
        )

        Height(9)

        // Provider is the last text input before the pickers, so it sets ImeAction.Done, while the
        // name field keeps ProfileTextField's default action.
        ProfileTextField(
            label = "Provider",
            value = viewModel.state.value.addOrUpdateCertificateRequest.provider,
            message = (viewModel.state.value.addOrUpdateCertificateResponse).providerErrorMsg,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.CertificateProviderChange(it)) },
            isMultiline = false,
            imeAction = ImeAction.Done
        )

        Height(9)

        // The date only reaches the view model through onValueChange.
        MyDatePicker(
            label = "Issue Date",
            value = viewModel.state.value.addOrUpdateCertificateRequest.issueDate,
            message = (viewModel.state.value.addOrUpdateCertificateResponse).issueDateErrorMsg,
            isRequired = false,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.CertificateIssueDateChange(it)) }
        )

        Height(9)

        // The expiry date has its own event and request field; no check between issue and expiry
        // dates happens here, and any error shows only through expiredAtErrorMsg.
        MyDatePicker(
            label = "Expired Date",
            value = viewModel.state.value.addOrUpdateCertificateRequest.expiredAt,
            message = (viewModel.state.value.addOrUpdateCertificateResponse).expiredAtErrorMsg,
            isRequired = false,
            onValueChange = { viewModel.onEvent(EducationAndTrainingEvent.CertificateExpireAtChange(it)) }
        )

        Height(9)

        // Uploads are limited to PNG, JPG/JPEG images and PDF; the stored certificateServerPath is
        // passed in so the picker can show a file the request already refers to.
        MyFileUpload(
            title = getString(Strings.certificate_file),
            serverFilePath = viewModel.state.value.addOrUpdateCertificateRequest.certificateServerPath,
            onFileSelect = { viewModel.onEvent(EducationAndTrainingEvent.CertificateFileChange(it)) },
            isRequired = false,
            message = (viewModel.state.value.addOrUpdateCertificateResponse).certificateFileErrorMsg,
            fileTypes = arrayOf("image/png", "image/jpg", "image/jpeg", "application/pdf")
        )

        Height(12)

        Box(modifier = Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart) {
            // The add and update paths share one button. The enable and loading flags both come
            // from isLoadingAddCertificate, so presses are blocked while that flag is true.
            MyButtons(
                text = if (isSelectCertificateForEdit) getString(Strings.save_changes) else getString(
                    Strings.save
                ),
                enable = !(viewModel.state.value.isLoadingAddCertificate),
                loading = viewModel.state.value.isLoadingAddCertificate,
                onClick = {
                    onSubmitPressed()
                    if (isSelectCertificateForEdit) {
                        // onSubmitPressed runs first, so the caller's callback always fires before
                        // the view model receives either the add event or the update event.
                        viewModel.onEvent(EducationAndTrainingEvent.CertificateUpdatePressed)
                    } else {
                        viewModel.onEvent(EducationAndTrainingEvent.CertificateAddPressed)
                    }

                }
            )
        }

        Height(10)
    }
}
