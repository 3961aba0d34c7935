package kg.nambaway.client.data.model.order

/**
 * in this model we're overriding [equals] and [hashCode] so that
 * two objects with same [workerCallSign] are seen as equal
 */
class WorkerOffer {
    var workerId: String? = null

    /**
     * workers name who made this offer. Might be null
     */
    var workerName: String? = null
    var workerSecondName: String? = null
    var workerLastName: String? = null

    var offerSec: Int = 0

    var remainingTimeSec: Int = 0

    /**
     * price of order. Might be null
     */
    var orderPrice: String? = null

    /**
     * workers link to his photo
     */
    var workerPhotoUrl: String = ""

    /**
     * worker's car info
     */
    var carInfo: String = ""

    /**
     * rating of worker
     */
    var rating: Double = 0.0

    /**
     * worker's call sign
     */
    var workerCallSign: Int = 0

    var timeToClient: Int = 0

    /**
     * identifier of worker's offer
     */
    var workerResponseUuid: String = ""

    var distance: Int? = null

    /**
     * Equality and hash use only workerCallSign, so a set keeps one offer per call sign and a map
     * key matches any offer with it. Changing workerCallSign while the offer sits in a hashed
     * collection makes it unfindable.
     */
    override fun hashCode(): Int {
        return workerCallSign
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WorkerOffer
        if (workerCallSign != other.workerCallSign) return false
        return true
    }
}
