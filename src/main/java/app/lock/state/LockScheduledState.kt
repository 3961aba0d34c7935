/*
 * Holds a pending lock deadline in epoch milliseconds, defaulting to ten seconds after creation.
 */
package app.lock.state

data class LockScheduledState(
    val lockTime: Long? = System.currentTimeMillis() + 10_000,
) : AppLockState() {

    /**
     * A null deadline counts as expired, and a deadline equal to the current time is not yet
     * expired.
     */
    fun isExpired(): Boolean = lockTime == null || lockTime < System.currentTimeMillis()

    override fun toString(): String = "LockScheduled(lockTime=$lockTime)"
}
