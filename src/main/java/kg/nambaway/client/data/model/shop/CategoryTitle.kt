/*
 * Wraps a category heading string. Its uniqueId, equality and hash all come from text, so two
 * titles with the same text are interchangeable.
 */
package kg.nambaway.client.data.model.shop

import kg.nambaway.client.data.model.base.IHasId

@Suppress("EqualsOrHashCode")
class CategoryTitle(var text: String) : IHasId {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CategoryTitle
        if (text != other.text) return false
        return true
    }

    /**
     * Returns text itself, so renaming a title changes its identity.
     */
    override val uniqueId get() = text

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String =
        StringBuilder("CategoryTitle(text='").append(text).append("')").toString()
}
