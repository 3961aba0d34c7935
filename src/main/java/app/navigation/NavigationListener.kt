/*
 * Declares an empty marker type; implementers take on no members.
 */
package app.navigation

interface NavigationListener
