package app.ui.tabs

/**
 * Read-only sizes and positions as Int. Implementers define the units.
 */
interface ExpandLayoutMetrics {
    val viewHeight: Int
    val buttonHeightDelta: Int
    val titleHeightDelta: Int
    val buttonTop: Int
    val titleBottom: Int
}
