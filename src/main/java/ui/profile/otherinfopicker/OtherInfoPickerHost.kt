/*
 * Marker interface: a parent fragment implementing it receives the picked OtherInfo.
 */
package ui.profile.otherinfopicker

interface OtherInfoPickerHost
