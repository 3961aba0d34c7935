/*
 * Turns price offers made by workers into WorkerOffer objects, keeping input order in the list
 * form. Optional fields get defaults, while call sign, response uuid, car info and time to client
 * must be present.
 */
package kg.nambaway.client.data.storage.mappers.order

import kg.nambaway.client.data.model.order.WorkerOffer
import kg.nambaway.client.data.network.response.order.price_offering.OfferWorkerListResult
import kg.nambaway.client.data.storage.EntityMapper

class OfferWorkerListResultToWorkerOfferMapper : EntityMapper<OfferWorkerListResult, WorkerOffer> {
    override fun responseToCached(item: OfferWorkerListResult): WorkerOffer {
        // apply sets the fields on a new WorkerOffer and then returns it.
        return WorkerOffer().apply {
            // A missing offerSec becomes 0, a missing photo URL becomes empty and a missing rating
            // becomes 0.0.
            offerSec = item.offerSec ?: 0
            workerSecondName = item.workerSecondName
            distance = item.distance
            // A null call sign, response uuid, car info or time to client throws through !!, which
            // also stops mapping of the whole list.
            workerCallSign = item.workerCallSign!!
            workerPhotoUrl = item.workerPhotoUrl ?: ""
            workerName = item.workerName
            rating = item.rating ?: 0.00
            orderPrice = item.orderPrice
            workerResponseUuid = item.workerResponseUuid!!
            remainingTimeSec = item.remainingTimeSec
            workerId = item.workerId
            workerLastName = item.workerLastName
            carInfo = item.carInfo!!
            timeToClient = item.timeToClient!!
        }
    }
    override fun responseToCachedList(list: List<OfferWorkerListResult>): List<WorkerOffer> {
        val result = ArrayList<WorkerOffer>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}
