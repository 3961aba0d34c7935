/*
 * Declares an empty singleton object with no members.
 */
package app.qrcode

object SharedInstance
