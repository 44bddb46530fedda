/*
 * Builds the body of the education and training screen: a tab row stacked above a horizontal pager
 * that fills the remaining height. The caller creates all state holders, lookup maps and the view
 * model and passes them in through the constructor. The tab row reads and hands on
 * selectedTabIndex, while the pager is driven by pagerState. This class does not link the two
 * itself. Every pager page receives the same shared MutableState objects, so a flag written on one
 * page is seen by the caller and by the other pages.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

import common.ui.theme.White

import domain.model.TabItem

/**
 * The MutableState and MutableIntState fields are references to the caller's holders, so writes
 * made inside page content change the caller's state.
 */
internal class EducationAndTrainingTabsContent(
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableIntState,
    private val tabItems: List<TabItem>,
    private val sscOrHscResultType: Map<Int, String>,
    private val graOrMasResultType: Map<Int, String>,
    private val graDuration: Map<Int, String>,
    private val masDuration: Map<Int, String>,
    private val viewModel: EducationAndTrainingViewModel,
    private val selectedLevel: MutableState<String>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>,
    private val isSelectTrainingForEdit: MutableState<Boolean>,
    private val showConfirmationDialog: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isSelectCertificateForEdit: MutableState<Boolean>,
) {
    // Scaffold content: tab row above the pager holding the education and training pages
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Applying paddingValues once on this outer Box insets both the tab row and the pager
        // together.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The Column's fillMaxSize gives the pager's weight(1f) a bounded height to share, so
            // the pager takes all space left below the tab row.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // TabItemsContent is built and invoked at once with the same MutableIntState this
                // row reads. Writes to that state therefore move the indicator on the next
                // recomposition.
                TabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    backgroundColor = White,
                    tabs = {
                        TabItemsContent(
                            tabItems,
                            selectedTabIndex
                        )()
                    }
                )

                // Pager content
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    pageContent = { page -> EducationAndTrainingPagerContent(
                        sscOrHscResultType,
                        graOrMasResultType,
                        graDuration,
                        masDuration,
                        viewModel,
                        selectedLevel,
                        isSheetOpen,
                        isToastShow,
                        isSelectTrainingForEdit,
                        showConfirmationDialog,
                        keyboardController,
                        isSelectCertificateForEdit
                    )(this, page) }
                )
            }
        }
    }
}
