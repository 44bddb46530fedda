/*
 * Renders a contact screen as a scrolling list of two cards: one with fixed contact text plus a
 * phone number and an email address that copy to the clipboard when tapped, and one with a
 * feedback form. The form keeps no input of its own. Every field reads its value from
 * viewModel.state and reports each edit back as a ContactUsScreenEvent. Pressing submit raises a
 * local flag and sends SubmitPressed. The result dialog appears only once the state holds a submit
 * response, and that response also supplies the per-field error texts.
 */
package presentation.contact_us

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Height
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.ProfileDropdown
import common.ui.MyTopBar
import common.ui.ProfileTextField
import common.ui.dialog.MyDialog
import common.ui.theme.menu7
import common.ui.theme.white
import common.ui.theme.Mulish
import common.utils.UiText

import models.Message

import shared.copyToClipboard
import shared.getContext

@Composable
fun ContactUsScreen(viewModel: ContactUsScreenViewModel, onBackPressed: () -> Unit) {
	// Fetched once per composition and passed to both ContactDetails rows, which hand it to
	// copyToClipboard when their text is tapped.
	val context = getContext()
	// Remembered across recompositions. The submit button sets it true, and the result dialog's
	// confirm or dismiss sets it false.
	var showConfirmationDialog by remember {
		mutableStateOf(false)
	}
	if (showConfirmationDialog) {
		// Success takes precedence: a response carrying both successMsg and errorMsg shows the
		// success text. If the response is null or has neither message, message stays null and
		// nothing is drawn. The flag stays true, though, so the dialog appears as soon as a later
		// state brings a message.
		val message = if (viewModel.state.value.contactUsSubmitResponse != null) {
			when {
				viewModel.state.value.contactUsSubmitResponse?.successMsg != null -> {
					// Both language slots hold the same English text, so the dialog reads the same
					// whatever language is picked.
					Message(
						bn = "Your feedback is submitted successfully. we will contact you very soon.",
						en = "Your feedback is submitted successfully. we will contact you very soon."
					)
				}

				viewModel.state.value.contactUsSubmitResponse?.errorMsg != null -> {
					Message(
						bn = "Something wrong! Check your input and try again",
						en = "Something wrong! Check your input and try again"
					)
				}

				else -> null
			}
		} else null
		if (message != null)
			MyDialog(
				message = UiText.DynamicString(message),
				onConfirm = {
					showConfirmationDialog = false
				},
				onDismiss = { showConfirmationDialog = false }
			)
	}
	// Drawn whenever responseError is non-null, independently of showConfirmationDialog. This call
	// passes no callbacks, so its presence here depends only on that state field.
	viewModel.state.value.responseError?.let {
		MyDialog(message = it)
	}
	Scaffold(
		topBar = {
			MyTopBar(
				title = getString(Strings.contact_us),
				onBackPressed = onBackPressed,
				elevation = 2.dp,
			)
		}
	) {


		// Applies the Scaffold's inner padding so the list starts below the top bar instead of
		// underneath it.
		Box(modifier = Modifier.padding(it)) {
			LazyColumn {
				item {

					Height(10)

					Card(
						backgroundColor = white,
						modifier = Modifier
							.padding(15.dp),
						elevation = 4.dp
					) {
						Column {
							AddressHeading(
								title = "Contact Us"
							)

							Height(15)

							Text(
								text = "Thank you for visiting!",
								modifier = Modifier
									.padding(horizontal = 25.dp),
								style = Mulish.Bold.s16()
							)
							Height(15)

							Text(
								text = "Got questions? Want to connect with us? We are here to help.",
								modifier = Modifier
									.padding(horizontal = 25.dp),
								style = Mulish.Regular.s14()
							)
							Height(15)

							Text(
								text = "Choose the method that works best for you. We look forward to hearing from you.",
								modifier = Modifier
									.padding(horizontal = 25.dp),
								style = Mulish.Regular.s14()
							)
							Height(25)

							// The number is shown and copied exactly as written. Tapping copies it
							// rather than dialing.
							ContactDetails(
								context = context,
								icon = Icons.Filled.Phone,
								text = "+10000000000"
							)

							Height(20)

							ContactDetails(
								context = context,
								icon = Icons.Filled.Email,
								text = "contact@support.example"
							)

							Height(20)
						}
					}

				}
				// Second card: each input's error text comes from the matching field of
				// contactUsSubmitResponse, so errors show only after a submit has returned.
				item {
					Card(
						backgroundColor = white,
						modifier = Modifier
							.padding(15.dp),
						elevation = 4.dp
					) {
						Column {
							AddressHeading(
								title = "Feedback"
							)

							Height(10)

							// The required marker for name, phone and email follows
							// AppStateManager.isLogin at composition time, so it changes with the
							// login state.
							ProfileTextField(
								label = getString(Strings.name),
								value = viewModel.state.value.name,
								isRequired = AppStateManager.isLogin.value,
								isReadOnly = false,
								message = viewModel.state.value.contactUsSubmitResponse?.nameErrorMsg,
								onValueChange = {
									viewModel.onEvent(ContactUsScreenEvent.NameChanged(it))
								}
							)

							Height(10)

							ProfileTextField(
								label = getString(Strings.phone),
								value = viewModel.state.value.phone,
								isRequired = AppStateManager.isLogin.value,
								isReadOnly = false,
								message = viewModel.state.value.contactUsSubmitResponse?.phoneErrorMsg,
								onValueChange = {
									viewModel.onEvent(ContactUsScreenEvent.PhoneChanged(it))
								}
							)

							Height(10)

							ProfileTextField(
								label = getString(Strings.email),
								value = viewModel.state.value.email,
								isRequired = AppStateManager.isLogin.value,
								isReadOnly = false,
								message = viewModel.state.value.contactUsSubmitResponse?.emailErrorMsg,
								onValueChange = {
									viewModel.onEvent(ContactUsScreenEvent.EmailChanged(it))
								}
							)

							Height(10)

							// issueTypes is rebuilt on each composition into maps keyed "id" (the
							// map key) and "displayName" (the map value). The selected key is sent
							// as IssueTypeChanged. Unlike the text fields, this one is marked
							// required whatever the login state.
							ProfileDropdown(
								items = viewModel.issueTypes.map {
									mapOf("id" to it.key, "displayName" to it.value)
								}.toList(),
								selectedId = viewModel.state.value.issue,
								label = getString(Strings.issue),
								placeholder = "Select issue type",
								onItemSelect = { key ->
									viewModel.onEvent(ContactUsScreenEvent.IssueTypeChanged(key))
								},
								message = viewModel.state.value.contactUsSubmitResponse?.issueErrorMsg,
								required = true
							)

							Height(10)

							// No isRequired is passed here. It is multi-line with ImeAction.None,
							// so the keyboard offers no submit-style action key for this field.
							ProfileTextField(
								label = "Issue Description",
								value = viewModel.state.value.desc,
								isReadOnly = false,
								isMultiline = true,
								imeAction = ImeAction.None,
								message = viewModel.state.value.contactUsSubmitResponse?.descErrorMsg,
								onValueChange = {
									viewModel.onEvent(ContactUsScreenEvent.DescriptionChanged(it))
								}
							)

							Height(20)

							Box(
								modifier = Modifier
									.padding(horizontal = 15.dp)
							) {
								Box {
									// The flag is set before the event so the dialog is armed for
									// whatever response arrives. While isLoading is true the
									// button shows loading and is disabled, which blocks repeat
									// submits.
									MyButtons(
										text = getString(Strings.submit),
										loading = viewModel.state.value.isLoading,
										enable = !viewModel.state.value.isLoading,
										onClick = {
											showConfirmationDialog = true
											viewModel.onEvent(ContactUsScreenEvent.SubmitPressed)
										}
									)
								}
							}

							Height(10)
						}
					}
				}
			}
		}
	}
}

/**
 * Section header shared by both cards: the title between two equal spacers, then a full-width
 * divider.
 */
@Composable
internal fun AddressHeading(
	title: String
) {
	Column {
		Height(18)
		AddressHeadingText(
			title = title
		)
		Height(18)

		Divider()
	}
}


@Composable
private fun AddressHeadingText(title: String) {
	Text(
		text = title,
		modifier = Modifier
			.padding(horizontal = 20.dp),
		style = Mulish.Bold.s16()
	)
}

/**
 * An icon and a text in one row. Tapping the text copies that exact string with the given context,
 * which is passed through untouched. The style starts from s14 but raises the size to 16.sp.
 */
@Composable
fun ContactDetails(
	context: Any?,
	icon: ImageVector,
	text: String
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 20.dp)
	) {
		Icon(
			imageVector = icon,
			contentDescription = null,
			modifier = Modifier.size(18.dp),
			tint = menu7
		)
		Text(
			text = text,
			modifier = Modifier
				.padding(horizontal = 15.dp)
				.clickable { copyToClipboard(context, text) },
			style = Mulish.Regular
				.s14()
				.copy(fontSize = 16.sp)
		)
	}
}
