/*
 * Declares the Retrofit endpoints of the agent flow: reading the agent status, the patent PDF and
 * the region and activity lookup lists, requesting and verifying an OTP, and calculating and
 * issuing a voluntary patent. Every method is a suspend function and must be called from a
 * coroutine. Methods with no return type wait for the call to finish and drop the response body.
 */
package app.agent.remote

import veldalin.nambaone.wallet.data.agent.model.AgentAgreementRequest
import veldalin.nambaone.wallet.data.agent.model.AgentStatusResponse
import veldalin.nambaone.wallet.data.agent.model.IssuePatentRequest
import veldalin.nambaone.wallet.data.agent.model.PatentAddressActivityResponse
import veldalin.nambaone.wallet.data.agent.model.PatentAmountRequest
import veldalin.nambaone.wallet.data.agent.model.PatentAmountResponse
import veldalin.nambaone.wallet.data.agent.model.PatentDistrictResponse
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path. A non-2xx
 * reply throws HttpException, except in getPatentPdf, whose Response wrapper returns such replies
 * instead.
 */
interface AgentApi {
    // Получение текущего статуса Агента
    @GET("agents/get-agent-status")
    suspend fun getAgentStatus(): AgentStatusResponse

    // Получение пдф добровольного патента по ID
    @GET("agents/patent/{agentPatentGuid}/patent-pdf")
    suspend fun getPatentPdf(@Path("agentPatentGuid") agentPatentGuid: String): Response<ResponseBody>

    // Получить список регионов
    @GET("agents/patent/district-regions")
    suspend fun getDistrictRegions(): PagedResponse<PatentDistrictResponse>

    // Получение списка кодов деятельности по коду района
    @GET("agents/patent/activity-code/district-code/{code}")
    suspend fun getActivityCodesByDistrict(@Path("code") code: String): PagedResponse<PatentAddressActivityResponse>

    // Подписать АПА
    @POST("agents/verify-otp")
    suspend fun verifyOtp(@Body otpInput: AgentAgreementRequest)

    // Выпустить добровольный патент
    @POST("agents/patent/issue-voluntary-patent")
    suspend fun issueVoluntaryPatent(@Body patentRequest: IssuePatentRequest)

    // Запрос одноразового пароля для подписания юзером АПА
    @GET("agents/request-otp")
    suspend fun requestOtp()

    // Расчёт суммы добровольного патента
    // Body: PatentAmountRequest
    @POST("agents/patent/calculate-voluntary-patent")
    suspend fun calculateVoluntaryPatent(@Body patentAmountRequest: PatentAmountRequest): PatentAmountResponse
}
