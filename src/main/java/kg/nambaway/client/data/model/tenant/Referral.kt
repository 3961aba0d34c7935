/*
 * Mutable referral-code record in which only id sits in the primary constructor, so the generated
 * equals, hashCode, copy and component functions see id alone.
 */
package kg.nambaway.client.data.model.tenant

/**
 * Information about a referral code.
 *
 * Only [id] takes part in equality and hashing.
 */
data class Referral(
    var id: Long = 0L
) {
    /**
     * Every property in the class body starts as an empty string or false, so unset values are
     * never null.
     */
    var cityId: String = ""
    var referralId: String = ""
    var content: String = ""
    var title: String = ""
    var text: String = ""
    var code: String = ""
    var isActive: Boolean = false

    /**
     * Leaves id at 0, so referrals built here compare equal to one another until id is assigned.
     */
    constructor(
        cityId: String,
        referralId: String,
        content: String,
        title: String,
        text: String,
        code: String,
        isActive: Boolean
    ) : this() {
        this.cityId = cityId
        this.referralId = referralId
        this.content = content
        this.title = title
        this.text = text
        this.code = code
        this.isActive = isActive
    }

    /**
     * Written out because the generated version would print only id.
     */
    override fun toString(): String {
        return "Referral(id=$id, cityId='$cityId', referralId='$referralId', content='$content', " +
                "title='$title', text='$text', code='$code', isActive=$isActive)"
    }
}
