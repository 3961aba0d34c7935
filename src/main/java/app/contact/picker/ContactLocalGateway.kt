/*
 * Holds the content resolver that the contact lookups query through.
 */
package app.contact.picker

import android.content.ContentResolver

class ContactLocalGateway(
	val contentResolver: ContentResolver
)
