/*
 * Draws a list of private jobs for one category inside a scaffold whose top bar shows the given
 * title and handles back presses. The view model's state is read on each recomposition. While jobs
 * are loading, a shimmer placeholder is shown. Otherwise each job becomes a clickable item that
 * passes its id, a filtered company name and its recruiter id to the navigation callback.
 */
package presentation.private_job.jobs_by_category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.filterNavArgument
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.PrivateJobItem
import common.ui.theme.C_F7F7F7
import common.utils.UiText

import models.Message
import models.enums.ShimmerEffectType

@Composable
fun PrivateJobsByCategory(title: String, viewModel: PrivateJosByCategoryViewModel, onBackPressed: () -> Unit,
                          navigateToPrivateJobDetails: (jobId:Int,jobDetails:String,recruiterId:Int)->Unit) {

    Scaffold(
        topBar = {
            MyTopBar(title, onBackPressed, 1.dp)
        },
        backgroundColor = C_F7F7F7,
    ) { paddingValues ->

        Box(Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Loading takes priority: the shimmer replaces all list content until the flag clears.
            if(viewModel.state.value.isLoadingJobList){
                LoaderShimmerEffect(type = ShimmerEffectType.Category)
            }else {
                // The empty message is composed in addition to the LazyColumn below, which then
                // has zero items.
                if(viewModel.state.value.privateJobList.isEmpty()){
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyMsg(getString(Strings.no_jobs_found), getString(Strings.no_jobs_available_at_this_moment), 1)
                    }
                }


                LazyColumn(modifier = Modifier, contentPadding = PaddingValues(15.dp)) {
                    items(viewModel.state.value.privateJobList.size) { index ->
                        val companyNameBn =
                            viewModel.state.value.privateJobList[index].recruiterProfile?.companyNameBn
                                ?: viewModel.state.value.privateJobList[index].recruiterProfile?.companyName
                                ?: ""
                        // The Bengali name above falls back to companyName and then to an empty
                        // string, while this English name goes straight to empty when it is
                        // missing.
                        val companyNameEn =
                            viewModel.state.value.privateJobList[index].recruiterProfile?.companyName
                                ?: ""
                        // Both language variants go into one Message so that asString returns a
                        // single string for the navigation argument.
                        val message = UiText.DynamicString(
                            Message(
                                companyNameBn, companyNameEn
                            )
                        )
                        val companyName = message.asString()

                        PrivateJobItem(viewModel.state.value.privateJobList[index]) {
                            // A null job id or recruiter id is sent as 0, so the details screen
                            // never gets null.
                            navigateToPrivateJobDetails(
                               viewModel.state.value.privateJobList[index].id ?: 0,
                                companyName.filterNavArgument("Job Details"),
                                viewModel.state.value.privateJobList[index].recruiterId ?: 0)
                        }

                        // Adds 10 units of space between items, including after the last one.
                        Height(10)

                    }

                }
            }
        }

    }

}
