/*
 * Plain width and height pair, compared and hashed by value.
 */
package app.camera.capture.frame

data class AspectRatio(val width: Int, val height: Int)
