package data.repository

import data.source.remote.dto.district.DistrictsDto
import data.source.remote.dto.division.DivisionsDto
import data.source.remote.dto.industry_type.IndustryTypeDto
import data.source.remote.dto.profile.personal_info.address_update.PersonalInfoAddressUpdateDto
import data.source.remote.dto.quotas.QuotasDto
import data.source.remote.dto.thana.ThanaDto
import domain.model.profile.personal_information.PersonalInfoAddressUpdateRequest
import domain.model.profile.personal_information.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Each call decodes the response with body() into the declared DTO type, so a body that doesn't
 * match that type throws there.
 */
class AllJobsRepositoryImpl(private val ktorClient: KtorClient) : AllJobsRepository {
    override suspend fun getQuotas(): QuotasDto {
        // Unlike the location lookups below, this request sends no skipLimit parameter.
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("job-utilities-quotas")).body()
    }

    override suspend fun getDivisions(): DivisionsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("divisions")){
            url{
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    /**
     * divisionId is sent unchecked as its decimal text, so zero or negative ids still reach the
     * server.
     */
    override suspend fun getDistricts(divisionId: Int): DistrictsDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("districts")){
            url{
                parameters.append("divisionId", "$divisionId")
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    override suspend fun getThanas(districtId: Int): ThanaDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("thanas")){
            url{
                parameters.append("districtId", "$districtId")
                parameters.append("skipLimit", "YES")
            }
        }.body()
    }

    override suspend fun updatePersonalInfoAddress(
        infoAddressUpdateRequest: PersonalInfoAddressUpdateRequest
    ): PersonalInfoAddressUpdateDto {
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("job-seeker-informations/update-address-info")){
            // The body sent is the result of simplify(), not the request object itself, so the
            // wire shape follows whatever simplify() returns.
            setBody(infoAddressUpdateRequest.simplify())
        }.body()
    }

    override suspend fun getIndustryTypeDto(): IndustryTypeDto {
        return ktorClient.httpClient.get(HttpRoutes.allJobsApi("industry-types")).body()
    }


}
