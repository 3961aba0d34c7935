/*
 * Holds three scan ids; only the front one is checked, for being non-empty.
 */
package app.identify.scan

data class IdentifyScansPayload(
  val frontScanId: String,
  val backScanId: String,
  val selfieScanId: String
) {
  fun hasFrontScan(): Boolean {
    return frontScanId.isNotEmpty()
  }
}
