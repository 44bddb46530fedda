/*
 * Builds the personal-information screen: a top bar, then a scrolling list with an error dialog, a
 * card holding the personal-info form and, once divisions are loaded, a card holding the address
 * form. Two remembered flags make each update's success message show as a toast only once, even
 * though every recomposition runs the checks again. Both flags are also passed to the form
 * builders. The password dialog closes itself, stores the entered password, and then sends the
 * update event that matches isUpdateAddressPressed.
 */
package presentation.profile.personal_information

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.Mulish
import common.ui.theme.c_F7F7F7
import common.ui.theme.white
import common.utils.UiText

import shared.getContext
import shared.showToast

@Composable
fun PersonalInformationScreen(onBackPressed: () -> Unit, viewModel: PersonalInformationScreenViewModel) {
    val context = getContext()
    // Set to true when the personal-info success toast fires. Without it, every recomposition
    // would toast again while successMsg stays non-null. It is reset to false just before a new
    // personal-info update is sent.
    val isToastShown = remember { mutableStateOf(false) }
    // Plays the same role as isToastShown, but for the address update response.
    val isAddressToastShown = remember { mutableStateOf(false) }

    // Runs during composition. The flag is set before showToast, so a recomposition that the state
    // write triggers finds it already true.
    if(viewModel.state.value.personalInfoUpdateResponse?.successMsg != null && !isToastShown.value){
        isToastShown.value = true
        showToast(context= context, text = UiText.DynamicString(viewModel.state.value.personalInfoUpdateResponse?.successMsg).asString())
    }

    if(viewModel.state.value.personalInfoAddressUpdateResponse?.successMsg != null && !isAddressToastShown.value){
        isAddressToastShown.value = true
        showToast(context= context, text = UiText.DynamicString(viewModel.state.value.personalInfoAddressUpdateResponse?.successMsg).asString())
    }

    if(viewModel.state.value.isPasswordDialogShow){
        // The dialog is hidden and the password is stored before any update is sent. This applies
        // even when input is null, in which case no update event follows.
        PasswordConfirmDialog { input ->
            viewModel.onEvent(PersonalInformationScreenEvent.PasswordDialogChanged(false))
            viewModel.onEvent(PersonalInformationScreenEvent.SetPassword(input))
            input?.let {
                // isUpdateAddressPressed is nullable. True sends the address update and false
                // sends the personal-info update. Null sends nothing. Each branch first clears its
                // own toast flag so the new response can be announced.
                if(viewModel.state.value.isUpdateAddressPressed == true){
                    isAddressToastShown.value = false
                    viewModel.onEvent(PersonalInformationScreenEvent.UpdateAddressPressed)
                }else if(viewModel.state.value.isUpdateAddressPressed == false){
                    isToastShown.value = false
                    viewModel.onEvent(PersonalInformationScreenEvent.UpdatePersonalInformationPressed)
                }
            }
        }
    }
    Scaffold(topBar = {
        MyTopBar(title = getString(Strings.personal_info), onBackPressed = onBackPressed)
    },
            backgroundColor = c_F7F7F7,
            content = {
                Box(modifier = Modifier.padding(it),
                        contentAlignment = Alignment.TopStart){
                    LazyColumn {
                        item {
                            // The error dialog shows whenever errorMessage is non-null, above
                            // both cards.
                            viewModel.state.value.errorMessage?.let{
                                // Shown inside the same list item, so it is placed before the
                                // cards.
                                MyDialog(message = it)
                            }
                            Card(
                                    modifier = Modifier.padding(15.dp),
                                    backgroundColor = white,
                                    elevation = 4.dp
                            ) {
                                // The builder returns a composable lambda, and the trailing ()
                                // calls it in this scope.
                                PersonalInformationFormContent(viewModel = viewModel, isToastShowPersonalInfo = isToastShown)()
                            }

                            // An empty division list replaces the whole address card with a
                            // failure message, so the address form cannot be filled in.
                            if(viewModel.state.value.divisions.isEmpty()){
                                Text(text = getString(Strings.division_fetch_failed))
                            }else{
                                Card(
                                        modifier = Modifier.padding(15.dp),
                                        backgroundColor = white,
                                        elevation = 4.dp
                                ) {
                                    PersonalInformationAddressContent(viewModel = viewModel, isToastShowAddress = isAddressToastShown)()
                                }
                            }
                        }
                    }
                }
            })
}

/**
 * Shows a title between two Height(18) spacers, followed by a full-width divider.
 */
@Composable
fun AddressHeading(title: String) {
    Column {
        Height(18)
        AddressHeadingText(title)
        Height(18)
        Divider()
    }
}

@Composable
fun AddressHeadingText(title: String) {
    // Horizontal padding of 20.dp lines the title up inside the card. It uses the bold Mulish
    // style at size 16.
    Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            style = Mulish.Bold.s16()
    )
}
