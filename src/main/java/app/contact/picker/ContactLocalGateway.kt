package app.contact.picker

import android.content.ContentResolver

/**
 * Supplies the ContentResolver that FetchContactsCoroutine queries for phones and names.
 */
internal class ContactLocalGateway(
	val contentResolver: ContentResolver
)
