/*
 * Names the four sides of a view as enum values.
 */
package kg.nambaway.client.util.ui

enum class Constraints {
    TOP,
    BOTTOM,
    START,
    END,
}
