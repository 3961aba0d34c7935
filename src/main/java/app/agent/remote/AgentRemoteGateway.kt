/*
 * Implements AgentRemoteSource by calling AgentApi once per method and mapping the reply into
 * domain models. Absent fields are replaced with defaults such as an empty string, zero,
 * Amount.ZERO or the current time, so callers get no nulls in those fields. Failures from the API
 * are not caught and reach the caller.
 */
package app.agent.remote

import agent.interactor.AgentRemoteSource
import veldalin.nambaone.wallet.data.agent.model.PatentAmountRequest
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.nambaone.wallet.domain.agent.model.Patent
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress
import veldalin.nambaone.wallet.domain.agent.model.PatentAddressActivity
import veldalin.nambaone.wallet.domain.agent.model.PatentAmount
import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime
import java.io.InputStream
import java.util.Date

class AgentRemoteGateway(val api: AgentApi) : AgentRemoteSource {
    /**
     * The returned stream reads straight from the HTTP body, so the caller should close it when
     * done.
     */
    override suspend fun getPatentPdf(agentPatentGuid: String): InputStream {
        val result = api.getPatentPdf(agentPatentGuid)
        // body() is null for a non-2xx reply, so such a reply ends here with a
        // NullPointerException.
        return result.body()!!.byteStream()
    }

    override suspend fun calculatePatentAmount(
        districtId: String,
        activityTypeCode: String,
        dateSize: Int,
        address: String,
        email: String,
    ): PatentAmount {
        // The object count is fixed at 1 and the start date is the device's current moment, so two
        // calls with equal arguments can send different dates.
        val result = api.calculateVoluntaryPatent(
            PatentAmountRequest(
                districtValue = districtId,
                activityTypeCode = activityTypeCode,
                daysCount = dateSize,
                fullAddress = address,
                email = email,
                countOfObjects = 1,
                dateFrom = Date(),
            )
        )

        // Each missing amount becomes Amount.ZERO, so a total of zero may mean the server left
        // that amount out.
        return PatentAmount(
            agentPatentId = result.agentPatentGuid,
            totalAmount = result.externalTotalAmount ?: Amount.ZERO,
            patentSum = result.externalPatentSum ?: Amount.ZERO,
            policySum = result.externalPolicySum ?: Amount.ZERO,
        )
    }

    /**
     * parentCode fills the district code in the path. Only the items of this one page are mapped,
     * and no further pages are fetched.
     */
    override suspend fun getAddressActivities(parentCode: String): List<PatentAddressActivity> {
        val result = api.getActivityCodesByDistrict(parentCode)

        return result.items.map {
            PatentAddressActivity(
                value = it.value,
                name = it.name,
                code = it.code,
                parentValue = it.parentValue,
                isFinalElement = it.isFinalElement,
            )
        }
    }

    override suspend fun getAgentStatus(): AgentStatus {
        val result = api.getAgentStatus()
        // A missing lastPatent stays null. Inside it, a reply with dateCount null gives daysCount
        // 0, and null dates become the current time. The patent's fullName is taken from
        // fullAddress.
        return AgentStatus(
            isAgentAgreementSigned = result.isAgentAgreementSigned,
            lastPatent = result.lastPatent?.let { response ->
                Patent(
                    activityTypeCode = response.activityTypeCode ?: "",
                    fullName = response.fullAddress ?: "",
                    daysCount = response.dateCount ?: 0,
                    dateFrom = response.dateFrom ?: ZonedDateTime.now(),
                    districtValue = response.districtValue ?: "",
                    email = response.email ?: "",
                    expirationDate = response.expirationDate ?: ZonedDateTime.now(),
                    agentPatentId = response.agentPatentGuid,
                    isExpired = response.isExpired,
                    status = response.status
                )
            },
        )
    }

    override suspend fun getPatentAddresses(): List<PatentAddress> {
        val result = api.getDistrictRegions()
        // Regions are mapped field for field and, unlike activities, keep region and type.
        return result.items.map {
            PatentAddress(
                value = it.value,
                name = it.name,
                code = it.code,
                parentValue = it.parentValue,
                region = it.region,
                isFinalElement = it.isFinalElement,
                type = it.type
            )
        }
    }
}
