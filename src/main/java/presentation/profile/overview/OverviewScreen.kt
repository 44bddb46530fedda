/*
 * Renders the profile overview editor as a Compose screen that reads everything from the
 * OverviewScreenViewModel state and sends each user action back as an OverviewScreenEvent. A save
 * starts from the button, goes through a confirmation dialog, and then sends SaveChangePressed;
 * the state-driven password dialog can also send it once a password is verified. When the state
 * sets showOtpField, the profile fields are replaced by an OTP entry and the same button submits
 * VerifyOtpSubmit instead. Remembered local flags decide whether a toast or dialog triggered by a
 * state value still needs to run, so it happens once instead of on every recomposition. After a
 * successful update, the shared ProfileScreenViewModel is asked to reload the job seeker details.
 */
package presentation.profile.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.MyFileUpload
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.ProfileDropdown
import common.ui.ProfileTextField
import common.ui.dialog.MyDialog
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.Mulish
import common.ui.theme.menu7
import common.ui.theme.white
import common.utils.UiText
import models.Message
import models.enums.PreferredEmploymentType
import models.enums.PreferredJobType
import presentation.profile.ProfileScreenViewModel
import shared.getContext
import shared.showToast

/**
 * Every read of viewModel.state.value and viewModel.jobSeekerDetails.value happens directly in
 * this body, so each field, dialog and the button label are recomputed from the current state on
 * each recomposition. No local copy of the form data is kept; typed text goes to the view model
 * through events and comes back as state.
 */
@Composable
fun OverviewScreen(
    onBackPressed: () -> Unit,
    viewModel: OverviewScreenViewModel,
    profileScreenViewModel: ProfileScreenViewModel
) {
    // The context is used only for the success toast below.
    val context = getContext()
    // Holds the success message shown under the OTP heading. It is set only while the OTP field is
    // visible, and it is kept after profileUpdateResponse.successMsg changes. It uses remember,
    // not rememberSaveable, so it starts empty again after the activity is recreated.
    var otpSuccessSendMsg = remember {
        mutableStateOf("")
    }
    // Records that the current success message has already produced a toast and a details reload.
    // Every path that sends SaveChangePressed or VerifyOtpSubmit sets it back to false, so the
    // next success message produces a new toast.
    var isToastShow = remember {
        mutableStateOf(false)
    }

    // A true value means the user has acknowledged the email verification dialog. The dialog is
    // composed only while this is false and a response is present. Tapping the send-link text
    // resets it to false.
    val isEmailVerifyDialogShow = remember {
        mutableStateOf(false)
    }

    // It uses rememberSaveable, so an open confirmation dialog is still open after a configuration
    // change.
    val isShowConfirmation = rememberSaveable {
        mutableStateOf(false)
    }

    // The toast and reload run directly during composition, not inside an effect. The isToastShow
    // flag is what stops them from repeating on every recomposition while successMsg stays
    // non-null. Example: a save returns a successMsg, this block runs once and sets the flag, and
    // later recompositions skip it until a new submit resets the flag.
    if (viewModel.state.value.profileUpdateResponse.successMsg != null && !isToastShow.value) {
        // Success Toast
        profileScreenViewModel.getJobSeekerDetails()
        // The flag is set before the toast call, so a recomposition caused by the reload request
        // cannot enter this block a second time.
        isToastShow.value = true
        showToast(
            context,
            UiText.DynamicString(viewModel.state.value.profileUpdateResponse.successMsg).asString()
        )
    }

    if (isShowConfirmation.value) {
        // Confirming closes the dialog, clears the toast flag so the coming success message is
        // reported, and then sends the save event. Dismissing only closes the dialog. The dismiss
        // lambda is remembered with the state holder as its key, so the same instance is passed on
        // each recomposition.
        MyDialog(
            message = UiText.StringResource(getString(Strings.are_you_sure_you_want_to_change_the_profile_information)),
            onDismiss = remember(isShowConfirmation) {
                { isShowConfirmation.value = false }
            },
            onConfirm = {
                isShowConfirmation.value = false
                isToastShow.value = false
                viewModel.onEvent(OverviewScreenEvent.SaveChangePressed)
            }
        )
    }

    if (viewModel.state.value.showPasswordDialog) {
        // The callback always closes the dialog through the view model and stores the result, even
        // when it is null. The save is sent only for a non-null result. Example: if it is null,
        // SetPassword(null) is sent and SaveChangePressed is not.
        PasswordConfirmDialog(
            onVerifiedPassword = {
                viewModel.onEvent(OverviewScreenEvent.PasswordDialogChanged(false))
                viewModel.onEvent(OverviewScreenEvent.SetPassword(it))
                if (it != null) {
                    // These steps repeat the confirm path of the confirmation dialog: clear any
                    // pending confirmation, re-arm the toast, then save.
                    isShowConfirmation.value = false
                    isToastShow.value = false
                    viewModel.onEvent(OverviewScreenEvent.SaveChangePressed)
                }
            }
        )
    }

    // This appears once a verification-link response is in the state, and stays until the user
    // presses dismiss or confirm. Back press and outside taps are disabled, so one of those
    // buttons is the only way out. Both buttons set the flag to true, which hides the dialog even
    // though the response stays in the state. A fixed message is used when the response carries
    // none.
    if (viewModel.state.value.emailVerifyUrlSendResponse != null && !isEmailVerifyDialogShow.value) {
        MyDialog(
            message = UiText.DynamicString(
                viewModel.state.value.emailVerifyUrlSendResponse?.message
                    ?: Message(
                        "A email verification url send to your email address.",
                        "A email verification url send to your email address."
                    )
            ),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            onDismiss = remember {
                { isEmailVerifyDialogShow.value = true }
            },
            onConfirm = remember {
                { isEmailVerifyDialogShow.value = true }
            }
        )
    }


    Scaffold(
        topBar = {
            MyTopBar(title = getString(Strings.overview), onBackPressed)
        }
    ) { innerPadding ->
        if (viewModel.state.value.isLoading) {
            // While loading, a centered spinner fills the whole content area in place of the form,
            // and the scaffold's innerPadding is not applied.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                MyLoading()
            }
        } else {
            // innerPadding keeps the card below the top bar.
            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                // The whole card is a single lazy item. The form scrolls as one block, and its
                // fields are not composed lazily one by one.
                LazyColumn {
                    item {
                        Card(
                            modifier = Modifier.padding(15.dp),
                            backgroundColor = white,
                            elevation = 4.dp
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // In OTP mode, the profile fields, file uploads and dropdowns are
                                // all left out of composition. Only the heading, the optional
                                // message and the OTP input remain above the button.
                                if (viewModel.state.value.showOtpField) {
                                    if (viewModel.state.value.profileUpdateResponse.successMsg != null) {
                                        // This state write happens during composition and copies
                                        // the current success message so it stays on screen.
                                        // Example: if successMsg is later replaced by null, the
                                        // previously copied text is still shown, because this
                                        // assignment only runs when the message is non-null.
                                        otpSuccessSendMsg.value =
                                            UiText.DynamicString(viewModel.state.value.profileUpdateResponse.successMsg)
                                                .asString()
                                    }
                                    Height(20)
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 15.dp),
                                        text = getString(Strings.verify_one_time_password_otp),
                                        textAlign = TextAlign.Center,
                                        style = Mulish.Bold.s16()
                                    )
                                    // The message line and its spacing are skipped while nothing
                                    // has been copied yet.
                                    if (otpSuccessSendMsg.value.isNotEmpty()) {
                                        Height(15)
                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 15.dp),
                                            text = otpSuccessSendMsg.value,
                                            textAlign = TextAlign.Center,
                                            style = Mulish.Regular.s14()
                                        )
                                    }
                                    Height(10)
                                    // With ImeAction.Go, the keyboard action submits the OTP in
                                    // the same way as the button, including re-arming the success
                                    // toast.
                                    MyAuthField(
                                        label = getString(Strings.enter_otp),
                                        value = viewModel.state.value.otp,
                                        message = viewModel.state.value.profileUpdateResponse.otpErrorMsg,
                                        onValueChange = { viewModel.onEvent(OverviewScreenEvent.OtpChanged(it)) },
                                        horizontalPadding = 15.dp,
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Go,
                                        onDone = {
                                            viewModel.onEvent(OverviewScreenEvent.VerifyOtpSubmit)
                                            isToastShow.value = false
                                        }
                                    )
                                } else {
                                    Height(10)
                                    // The verified badge comes from the saved job seeker details,
                                    // not from the edited name. It shows as valid when either the
                                    // SSC or the HSC result is verified.
                                    ProfileTextField(
                                        label = getString(Strings.name),
                                        value = viewModel.state.value.name,
                                        message = viewModel.state.value.profileUpdateResponse.nameErrorMsg,
                                        onValueChange = { viewModel.onEvent(OverviewScreenEvent.NameChanged(it)) },
                                        isRequired = true,
                                        isValid = viewModel.jobSeekerDetails.value.sscIsVerified || viewModel.jobSeekerDetails.value.hscIsVerified,
                                        hasClear = true,
                                        validTooltip = "Verified form SSC & HSC result",
                                        invalidTooltip = "Verify SSC & HSC result"
                                    )
                                    Height(9)
                                    ProfileTextField(
                                        label = getString(Strings.name_bangla),
                                        value = viewModel.state.value.nameBangla,
                                        message = viewModel.state.value.profileUpdateResponse.nameBanglaErrorMsg,
                                        onValueChange = {
                                            viewModel.onEvent(
                                                OverviewScreenEvent.NameBanglaChanged(it)
                                            )
                                        },
                                        isRequired = true
                                    )
                                    Height(9)
                                    // When the saved email is verified, no trailing content is
                                    // shown. Otherwise, a small spinner appears while the link
                                    // request is in progress, and the clickable send-link text
                                    // appears the rest of the time.
                                    ProfileTextField(
                                        label = getString(Strings.email),
                                        value = viewModel.state.value.email,
                                        message = viewModel.state.value.profileUpdateResponse.emailErrorMsg,
                                        onValueChange = { viewModel.onEvent(OverviewScreenEvent.EmailChanged(it)) },
                                        isRequired = true,
                                        isValid = viewModel.jobSeekerDetails.value.emailVerified,
                                        hasClear = true,
                                        trailingIcon = if (viewModel.jobSeekerDetails.value.emailVerified) null else {{
                                            if (viewModel.state.value.isLoadingEmailVerifyUrlSend) {
                                                MyLoading(modifier = Modifier.size(16.dp))
                                            } else {
                                                Text(
                                                    modifier = Modifier.clickable {
                                                        // Resetting the acknowledgement flag before the
                                                        // request lets the dialog for the new response
                                                        // appear, even if an earlier one was dismissed.
                                                        isEmailVerifyDialogShow.value = false
                                                        viewModel.onEvent(OverviewScreenEvent.VerifyEmailPressed)
                                                    },
                                                    text = "Send email verify link",
                                                    color = menu7,
                                                    style = Mulish.Bold.s12()
                                                )
                                            }
                                        }}
                                    )
                                    Height(9)
                                    ProfileTextField(
                                        label = getString(Strings.phone),
                                        value = viewModel.state.value.phone,
                                        message = viewModel.state.value.profileUpdateResponse.phoneErrorMsg,
                                        onValueChange = { viewModel.onEvent(OverviewScreenEvent.PhoneChanged(it)) },
                                        isRequired = true
                                    )
                                    Height(9)
                                    ProfileTextField(
                                        label = getString(Strings.profile_headline),
                                        value = viewModel.state.value.profileHeadline,
                                        message = viewModel.state.value.profileUpdateResponse.profileHeadlineErrorMsg,
                                        onValueChange = {
                                            viewModel.onEvent(OverviewScreenEvent.ProfileHeadlineChanged(it))
                                        },
                                        isRequired = true
                                    )
                                    Height(9)
                                    // completeLink turns the stored signature path into the value
                                    // given as serverFilePath. The download option depends on
                                    // whether the saved details already hold a signature, not on a
                                    // newly picked file.
                                    MyFileUpload(
                                        title = getString(Strings.signature),
                                        serverFilePath = completeLink(viewModel.state.value.signatureImagePath),
                                        message = viewModel.state.value.profileUpdateResponse.signatureErrorMsg,
                                        isRequired = true,
                                        showImage = true,
                                        showDownload = viewModel.jobSeekerDetails.value.signature.orEmpty().isNotEmpty(),
                                        resetFile = viewModel.state.value.deleteSelectedFile,
                                        onFileSelect = { viewModel.onEvent(OverviewScreenEvent.SignatureChanged(it)) },
                                        height = 80.dp,
                                        fileTypes = arrayOf("image/png", "image/jpg", "image/jpeg"),
                                        subTitle = "●  Accepted formats are JPG, JPEG and PNG\n" + "●  Maximum file size is 50 KB\n" + "●  Signature must be 300x80 px"
                                    )
                                    Height(9)
                                    // All three uploads take their resetFile value from the same
                                    // deleteSelectedFile flag, so when it is set, the reset
                                    // applies to the signature, image and video uploads alike.
                                    MyFileUpload(
                                        title = getString(Strings.profile_image),
                                        serverFilePath = completeLink(viewModel.state.value.profileImagePath),
                                        message = viewModel.state.value.profileUpdateResponse.imageErrorMsg,
                                        resetFile = viewModel.state.value.deleteSelectedFile,
                                        isRequired = true,
                                        showImage = true,
                                        showDownload = viewModel.jobSeekerDetails.value.image.orEmpty().isNotEmpty(),
                                        onFileSelect = { viewModel.onEvent(OverviewScreenEvent.ImageChanged(it)) },
                                        height = 120.dp,
                                        fileTypes = arrayOf("image/png", "image/jpg", "image/jpeg"),
                                        subTitle = "●  Accepted formats are JPG, JPEG and PNG\n" + "●  Maximum file size is 100 KB\n" + "●  Photo must be 300x300 px"
                                    )
                                    Height(9)
                                    // The video upload is the only optional upload and the only
                                    // one with a clear action. Clearing sends
                                    // RemovedVideoResume(true), and while removedVideoFile is set,
                                    // the server path is replaced by an empty string, so the
                                    // existing video no longer shows.
                                    MyFileUpload(
                                        title = "Video Resume",
                                        serverFilePath = if (viewModel.state.value.removedVideoFile) "" else completeLink(viewModel.state.value.videoResumeUrlFromServer),
                                        resetFile = viewModel.state.value.deleteSelectedFile,
                                        onFileSelect = { viewModel.onEvent(OverviewScreenEvent.VideoResumeChanged(it)) },
                                        message = viewModel.state.value.profileUpdateResponse.videoResumeErrorMsg,
                                        showDownload = viewModel.jobSeekerDetails.value.videoResume.orEmpty().isNotEmpty(),
                                        showClose = true,
                                        onClear = { viewModel.onEvent(OverviewScreenEvent.RemovedVideoResume(true)) },
                                        height = 50.dp,
                                        fileTypes = arrayOf("video/mp4", "video/mov", "video/mkv"),
                                        subTitle = "●  Accepted formats are MP4, MOV and MKV\n" + "●  Maximum file size is 5 MB"
                                    )
                                    Height(9)
                                    ProfileTextField(
                                        label = getString(Strings.career_objective),
                                        value = viewModel.state.value.careerObjective,
                                        message = viewModel.state.value.profileUpdateResponse.careerObjectiveErrorMsg,
                                        onValueChange = {
                                            viewModel.onEvent(
                                                OverviewScreenEvent.CareerObjectiveChanged(it)
                                            )
                                        },
                                        isRequired = true,
                                        isMultiline = true
                                    )
                                    Height(9)
                                    ProfileTextField(
                                        label = getString(Strings.career_summary),
                                        value = viewModel.state.value.careerSummary,
                                        message = viewModel.state.value.profileUpdateResponse.careerSummaryErrorMsg,
                                        onValueChange = {
                                            viewModel.onEvent(
                                                OverviewScreenEvent.CareerSummaryChanged(it)
                                            )
                                        },
                                        isRequired = true,
                                        imeAction = ImeAction.Done,
                                        isMultiline = true
                                    )
                                    Height(9)
                                    // Each PreferredJobType entry becomes a map with "id" and
                                    // "displayName" keys for the dropdown. Selection is matched
                                    // against state.jobType by id, and a picked item is sent back
                                    // as JobTypeChanged.
                                    ProfileDropdown(
                                        items = PreferredJobType.entries.map {
                                            mapOf(
                                                "id" to it.id, "displayName" to it.displayName
                                            )
                                        },
                                        selectedId = viewModel.state.value.jobType,
                                        label = getString(Strings.job_type),
                                        placeholder = getString(Strings.select_job_type),
                                        onItemSelect = { viewModel.onEvent(OverviewScreenEvent.JobTypeChanged(it)) },
                                        message = viewModel.state.value.profileUpdateResponse.jobTypeErrorMsg,
                                        required = true
                                    )
                                    Height(9)
                                    // This dropdown is built the same way as the job type
                                    // dropdown, but from PreferredEmploymentType entries. It reads
                                    // state.employmentType and sends EmploymentTypeChanged.
                                    ProfileDropdown(
                                        items = PreferredEmploymentType.entries.map {
                                            mapOf(
                                                "id" to it.id, "displayName" to it.displayName
                                            )
                                        },
                                        selectedId = viewModel.state.value.employmentType,
                                        label = getString(Strings.employment_type),
                                        placeholder = getString(Strings.select_employment_type),
                                        onItemSelect = {
                                            viewModel.onEvent(
                                                OverviewScreenEvent.EmploymentTypeChanged(
                                                    it
                                                )
                                            )
                                        },
                                        message = viewModel.state.value.profileUpdateResponse.employmentErrorMsg,
                                        required = true
                                    )
                                }
                                Height(10)
                                Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                                    // The label and the action both follow showOtpField. The
                                    // button is disabled and shows its loading state while either
                                    // the password check or the OTP check is in progress, so a
                                    // second submit cannot be sent during that time.
                                    MyButtons(
                                        text = if (viewModel.state.value.showOtpField) getString(Strings.verify_otp) else getString(
                                            Strings.save_changes
                                        ),
                                        onClick = {
                                            if (viewModel.state.value.showOtpField) {
                                                // Submitting the OTP re-arms the toast flag, so the
                                                // verification success message gets its own toast.
                                                viewModel.onEvent(OverviewScreenEvent.VerifyOtpSubmit)
                                                isToastShow.value = false
                                            } else {
                                                // In edit mode, the button only opens the
                                                // confirmation dialog. The save event itself is sent
                                                // from that dialog's confirm handler.
                                                isShowConfirmation.value = true
                                            }
                                        },
                                        enable = !viewModel.state.value.isPasswordDialogLoading && !viewModel.state.value.isOtpLoading,
                                        loading = viewModel.state.value.isPasswordDialogLoading || viewModel.state.value.isOtpLoading
                                    )
                                }
                                Height(10)
                            }
                        }
                    }
                }
            }
        }

        // error takes precedence. At most one error dialog shows at a time, and the update
        // error appears only when error is null. Each dialog stays as long as its error
        // remains in the state.
        if (viewModel.state.value.error != null) {
            // These error dialogs are given only a message. Whether they can be closed depends on
            // the view model clearing error or errorMsg, since this screen never changes those
            // values.
            MyDialog(message = viewModel.state.value.error!!)
        } else if (viewModel.state.value.profileUpdateResponse.errorMsg != null) {
            MyDialog(message = UiText.DynamicString(viewModel.state.value.profileUpdateResponse.errorMsg))
        }
    }
}
