/*
 * Gives each payment event constant the event name string it carries; the companion object is
 * empty.
 */
package app.payment.event

enum class PaymentEvent(
  val eventName: String,
) {
  PAYMENT_AUTH("PspAcquiring.UserAuth"),
  PAYMENT_CONSENT("PaymentOrder.AskForConsent"),
  PAYMENT_COMPLETE("PaymentOrder.Completed"),
  PAYMENT_FAIL("PaymentOrder.Failed");

  companion object
}
