/*
 * Composable screen that lists government jobs for one organization, drawing all of its content
 * from viewModel.state. On composition it gives the org id to the view model if the state has none
 * yet. A Scaffold with a back-enabled top bar then shows exactly one of these: a shimmer loader,
 * an error dialog, an empty-list message, or the job list. Tapping a job passes its id, the
 * filtered screen title and the org id to the navigation callback.
 */
package presentation.govt_jobs.org_jobs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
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
import common.ui.GovtJobItem
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.dialog.MyDialog

import models.enums.ShimmerEffectType

@Composable
fun OrgJobs(
      orgId:Int,
      title: String,
      viewModel: OrgJobsViewModel,
      onBackPressed: () -> Unit,
      navigateToGovtJobDetails: (jobId:Int,title:String, orgId:Int) -> Unit,
){

      // This runs on every recomposition, so the null check limits the setOrgId call to the time
      // before the state holds an org id.
      if(viewModel.state.value.orgId == null){
            viewModel.setOrgId(orgId)
      }

      Scaffold(
            topBar = {
                  MyTopBar(title = title, onBackPressed = onBackPressed)
            }
      ) { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                  // The branches are checked in order, so loading wins over an error and an error
                  // wins over the list. For example, if isLoading is true and responseError is
                  // set, only the shimmer is shown.
                  when {
                        viewModel.state.value.isLoading -> {
                              LoaderShimmerEffect(ShimmerEffectType.Tender)
                        }
                        viewModel.state.value.responseError != null -> {
                              // The non-null assertion depends on the check just above, which
                              // reads the same state value.
                              MyDialog(viewModel.state.value.responseError!!)
                        }
                        // This branch is reached only when nothing is loading and there is no
                        // error, so an empty list before any data has arrived also shows this
                        // message.
                        viewModel.state.value.jobList.isEmpty() -> {
                              EmptyMsg(
                                    title = getString(Strings.no_job_found),
                                    message =  getString(Strings.job_not_available_at_this_moment),
                                    1
                              )
                        }
                        viewModel.state.value.jobList.isNotEmpty() -> {

                                 LazyColumn( contentPadding = PaddingValues(15.dp)) {
                                       // Items are built by index, and the click lambda reads
                                       // jobList[index] when it is clicked. A null job id or org
                                       // id is sent on as 0.
                                       items(viewModel.state.value.jobList.size){ index ->

                                             GovtJobItem(
                                                   jobItem = viewModel.state.value.jobList[index],
                                                   onItemClick = {
                                                         navigateToGovtJobDetails(
                                                               viewModel.state.value.jobList[index].id ?: 0,
                                                               title.filterNavArgument("Job Details"),
                                                               viewModel.state.value.orgId ?: 0
                                                         )
                                                   },

                                                   )

                                             // Adds 10 units of vertical space after every item,
                                             // including the last one.
                                             Height(10)

                                       }
                                 }
                        }
                        else -> {
                              MyUnexpectedError()
                        }

                  }
            }

      }



}
