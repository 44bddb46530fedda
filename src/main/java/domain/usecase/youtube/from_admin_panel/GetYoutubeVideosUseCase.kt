/*
 * Wraps the repository's YouTube video fetch in a flow that emits Loading, then either Success
 * with the blog video posts or Error.
 */
package domain.usecase.youtube.from_admin_panel

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.youtube.form_admin_panel.BlogVideoPost
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetYoutubeVideosUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<BlogVideoPost>>> = flow {
        try {
            emit(Resource.Loading())
            val dto = allJobsRepository.getYoutubeVideos()
            emit(Resource.Success(dto.blogVideoPosts))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
