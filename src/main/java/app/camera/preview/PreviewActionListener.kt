/*
 * Callbacks for accepting or declining the item being previewed.
 */
package app.camera.preview

interface PreviewActionListener {
	fun onAccept()
	fun onDecline()
}
