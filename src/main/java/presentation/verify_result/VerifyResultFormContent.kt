/*
 * Renders the verify-result form: an SSC section and an HSC section, each with a board dropdown
 * and numeric roll, registration and passing-year fields, then a verify button. Every input reads
 * its value from viewModel.state.value.verifyResultRequest. Edits go back only as a
 * VerifyResultEvent through viewModel.onEvent, so the view model owns all form state. Board
 * options come from educationUtils and are keyed by boardValue in the dropdown, but the request
 * stores boardName, so each render turns the name into an id and each pick turns the id back into
 * a name.
 */
package presentation.verify_result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.ProfileDropdown
import common.ui.ProfileTextField

/**
 * Holds only the view model and keeps no state of its own, so everything shown comes from the view
 * model's current state.
 */
internal class VerifyResultFormContent(
    private val viewModel: VerifyResultViewModel
) {

    /**
     * Takes no parameters and reads viewModel.state.value directly for every field, so what it
     * shows depends entirely on that state at composition time.
     */
    @Composable
    fun Content() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Heading(getString(Strings.ssc_equivalent_level))
            Height(9)
            //SSC Board
            val sscBoardList: List<Map<String, Any>> =
                viewModel.state.value.educationUtils?.sscBoards
                    ?.map { sscBoard ->
                        mapOf(
                            "id" to (sscBoard.boardValue ?: 0),
                            "displayName" to (sscBoard.boardName ?: "-"),
                        )
                    }
                    ?: emptyList()

            // sscBoardList turns each board into an id/displayName map. A null boardValue becomes
            // id 0 and a null boardName shows as "-". When educationUtils or sscBoards is null the
            // list is empty, so there is nothing to pick.
            ProfileDropdown(
                items = sscBoardList,
                selectedId = viewModel.state.value.educationUtils?.sscBoards?.find {
                    // The selection is found by stored name, not by id. If the request holds "A"
                    // and the board named "A" has boardValue 4, selectedId is 4. No match, or a
                    // match whose boardValue is null, gives -1. If several boards share a name or
                    // value, find takes the first in list order, both here and in onItemSelect
                    // below.
                    it.boardName == viewModel.state.value.verifyResultRequest.sscBoard
                }?.boardValue ?: -1,
                label = getString(Strings.board),
                placeholder = getString(Strings.select_board),
                onItemSelect = {
                    val sscBoard =
                        viewModel.state.value.educationUtils?.sscBoards?.find { sscBoard ->
                            sscBoard.boardValue == it
                        }?.boardName ?: ""
                    viewModel.onEvent(
                        VerifyResultEvent.SscBoardChange(
                            sscBoard
                        )
                    )
                },
            )
            // The roll, registration and passing-year fields pass whatever ProfileTextField
            // reports straight into their events without trimming or parsing. The stored request
            // fields are therefore plain strings.
            Height(9)
            //SSC Roll
            ProfileTextField(
                label = getString(Strings.roll),
                value = viewModel.state.value.verifyResultRequest.sscRoll,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.SscRollChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            Height(9)
            //SSC Registration
            ProfileTextField(
                label = getString(Strings.registration),
                value = viewModel.state.value.verifyResultRequest.sscRegistration,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.SscRegistrationChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            Height(9)
            //SSC Passing Year
            ProfileTextField(
                label = getString(Strings.passing_year),
                value = viewModel.state.value.verifyResultRequest.sscPassingYear,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.SscPassingYearChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            // The wider 20 gap separates the SSC section from the HSC section; fields inside a
            // section are spaced by 9.
            Height(20)

            ///////////////
            //HSC Board
            ///////////////
            Heading(getString(Strings.hsc_equivalent_level))
            Height(9)
            // Built exactly like sscBoardList: a null boardValue becomes id 0, a null boardName
            // shows "-", and a null hscBoards yields an empty list.
            val hscBoardList: List<Map<String, Any>> =
                viewModel.state.value.educationUtils?.hscBoards
                    ?.map { hscBoard ->
                        mapOf(
                            "id" to (hscBoard.boardValue ?: 0),
                            "displayName" to (hscBoard.boardName ?: "-"),
                        )
                    }
                    ?: emptyList()

            // onItemSelect maps the chosen id back to a board name. If the id matches no board, it
            // sends an empty string, which clears the stored HSC board. This mirrors the SSC
            // dropdown above.
            ProfileDropdown(
                items = hscBoardList,
                selectedId = viewModel.state.value.educationUtils?.hscBoards?.find {
                    // Same name-to-id lookup as the SSC dropdown, compared against
                    // verifyResultRequest.hscBoard. The result falls back to -1 when no board name
                    // matches.
                    it.boardName == viewModel.state.value.verifyResultRequest.hscBoard
                }?.boardValue ?: -1,
                label = getString(Strings.board),
                placeholder = getString(Strings.select_board),
                onItemSelect = {
                    val hscBoard =
                        viewModel.state.value.educationUtils?.hscBoards?.find { hscBoard ->
                            hscBoard.boardValue == it
                        }?.boardName ?: ""
                    viewModel.onEvent(
                        VerifyResultEvent.HscBoardChange(
                            hscBoard
                        )
                    )
                },
            )
            Height(9)
            //HSC Roll
            ProfileTextField(
                label = getString(Strings.roll),
                value = viewModel.state.value.verifyResultRequest.hscRoll,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.HscRollChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            Height(9)
            //HSC Registration
            ProfileTextField(
                label = getString(Strings.registration),
                value = viewModel.state.value.verifyResultRequest.hscRegistration,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.HscRegistrationChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            Height(9)
            //HSC Passing Year
            ProfileTextField(
                label = getString(Strings.passing_year),
                value = viewModel.state.value.verifyResultRequest.hscPassingYear,
                onValueChange = {
                    viewModel.onEvent(
                        VerifyResultEvent.HscPassingYearChange(
                            it
                        )
                    )
                },
                keyboardType = KeyboardType.Number,
            )
            // The 18 gap sets the button apart from the last HSC field. The Box below insets the
            // button by 70 on each side rather than letting it span the column.
            Height(18)

            //Verify Result Button Here
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(horizontal = 70.dp)
            ) {
                // onClick only dispatches VerifyResultPressed; any checking of the fields is left
                // to the view model. Because enable is false while isLoadingVerifyResult is true,
                // a request already in flight cannot be started again from this button.
                MyButtons(
                    text = getString(Strings.verify_result),
                    onClick = {
                        viewModel.onEvent(
                            VerifyResultEvent.VerifyResultPressed
                        )
                    },
                    enable = !viewModel.state.value.isLoadingVerifyResult,
                )
            }
            Height(20)
        }
    }
}
