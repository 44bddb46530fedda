package data.repository

import data.source.remote.dto.all_jobs_cv_download.AllJobsCvDownload
import data.source.remote.dto.job_seeker_total_list.JobSeekerTotalListDto
import data.source.remote.dto.notice.CountNewNoticeDto
import data.source.remote.dto.notice.UrgentNoticeDto
import data.source.remote.dto.notification.NotificationDto
import data.source.remote.dto.profile.personal_info.JobSeekerProfileInfoDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody

// Suspend calls that fetch and update job seeker, notification, notice and CV data from the jobs API.
internal class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
): AllJobsRepository {

    override suspend fun updateAppliedJJob(parametersMap: Map<String, String>?): WishlistUpdateResponse {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("private-job-applies/update")) {
            // The map is sent as the body as given; content type and serialization come from the
            // client's configuration.
            setBody(parametersMap)
        }.body<WishlistUpdateResponse>()
    }

    override suspend fun jobSeekerTotalList(): JobSeekerTotalListDto {
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-profiles/total-list")
        ).body<JobSeekerTotalListDto>()
    }

    override suspend fun downloadAllJobsCv(): AllJobsCvDownload {
        // The template is written into the path string instead of being appended as a parameter,
        // so every download requests template1.
        return ktorClient.httpClient.get(
            HttpRoutes.allJobsApi("job-seeker-profiles/cv-pdf?template=template1")
        ).body<AllJobsCvDownload>()
    }

    override suspend fun getNotification(page: Int): NotificationDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notifications/list")) {
            url {
                parameters.append("page", page.toString())
                // The limit is fixed at 20 items per request, so paging depends only on the page
                // number the caller passes.
                parameters.append("limit", "20")
            }
        }.body<NotificationDto>()
    }

    override suspend fun getNewNoticeCount(): CountNewNoticeDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/no-of-new-item")).body<CountNewNoticeDto>()
    }

    override suspend fun getUrgentNotice(): UrgentNoticeDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("notices/urgent-list")).body<UrgentNoticeDto>()
    }

    override suspend fun jobSeekerProfileInfo(): JobSeekerProfileInfoDto {
        // The body type is inferred from the declared return type, so changing that type changes
        // how the response is decoded.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/info")).body()
    }
}
