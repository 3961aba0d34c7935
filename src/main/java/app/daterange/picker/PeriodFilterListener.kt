/*
 * Marker interface with no members; the period dialog requires its parent fragment to implement
 * it.
 */
package app.daterange.picker

interface PeriodFilterListener
