/*
 * Marker with no members; the search screen keeps its target fragment as a callback only when it
 * implements this.
 */
package app.ui.home.insets

interface SearchAddressCallback
