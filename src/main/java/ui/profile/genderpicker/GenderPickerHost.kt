/*
 * Marker interface: a parent fragment implementing it receives the gender picker's selection.
 */
package ui.profile.genderpicker

interface GenderPickerHost
