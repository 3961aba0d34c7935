/*
 * Holds one news entry. One constructor fills a real entry, and the other builds a placeholder
 * that sets only isFake and type. equals is not overridden, so two News objects are equal only
 * when they are the same instance.
 */
package kg.nambaway.client.data.model.shop

@Suppress("EqualsOrHashCode")
class News {
    var id: Long = 0

    var newsId = ""
    var timestamp = ""
    var title = ""
    var logo = ""
    var text = ""
    /**
     * Defaults to "fake_news" unless a constructor or caller assigns another type.
     */
    var type = "fake_news"
    var sort = 0
    var isFake = false

    constructor()

    /**
     * The date argument is stored in timestamp. type and isFake keep their defaults.
     */
    constructor(newsId: String, date: String, title: String, text: String, logo: String, sort: Int) {
        this.newsId = newsId
        this.timestamp = date
        this.title = title
        this.text = text
        this.logo = logo
        this.sort = sort

    }

    /**
     * Leaves newsId, title, text, logo and timestamp empty and sort at 0.
     */
    constructor(isFake: Boolean, type: String) {
        this.type = type
        this.isFake = isFake
    }

    /**
     * Prints every field except the Long id.
     */
    override fun toString(): String =
        StringBuilder("News(newsId='").append(newsId).append("', timestamp='")
            .append(timestamp).append("', title='").append(title).append("', logo='")
            .append(logo).append("', text='").append(text).append("', type='")
            .append(type).append("', isFake=").append(isFake).append(", sort=")
            .append(sort).append(')').toString()

}
