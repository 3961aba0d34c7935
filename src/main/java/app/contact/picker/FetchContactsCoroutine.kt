/*
 * Builds the picker's contact list from the device contacts provider with two queries through the
 * gateway's resolver. The first query reads every phone row and groups its numbers by lookup key.
 * The second reads the name rows for those keys, optionally narrowed by a display-name substring,
 * and sorts them by name. Each name row whose key has numbers becomes a PickerContact. Duplicates
 * by name and first number are dropped, and so are contacts left with no valid number.
 */
package app.contact.picker

import android.provider.ContactsContract
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 *  Android ContentProvider를 사용하여 반환하는 클래스입니다.
 */
internal class FetchContactsCoroutine(
	private val gateway: ContactLocalGateway,
	private val nameFilter: String
) {

	/**
	 * 연락처 목록을 가져오며, nameFilter를 사용하여 필터링할 수 있습니다.
	 *
	 * @return PickerContact 객체의 컬렉션을 반환합니다. 표시 이름과 대표 번호 기준으로 중복이 제거되고, 번호가 없는 연락처는 제외됩니다.
	 */
	internal fun fetchContacts(): Collection<PickerContact> {
		val contentResolver = gateway.contentResolver

		// 1. Phone 데이터 조회
		val lookupKeyToPhones = mutableMapOf<String, MutableList<String>>()
		val numberProjection = arrayOf(
			ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
			ContactsContract.CommonDataKinds.Phone.NUMBER
		)
		val phoneCursor = contentResolver.query(
			ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
			numberProjection, null, null, null
		)
		val seenNumbers = HashSet<String>()
		// A null cursor skips this block, which leaves the map empty.
		phoneCursor?.use {
			val numIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
			val loIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
			while (it.moveToNext()) {
				val rawNum = it.getString(numIdx)
				// Numbers are matched as exact raw strings, and the first one seen wins. A number
				// stored under two contacts goes only to the first lookup key read, while
				// "010-1234" and "0101234" are both kept.
				if (seenNumbers.add(rawNum)) {
					val lookup = it.getString(loIdx)
					lookupKeyToPhones.getOrPut(lookup) { mutableListOf() }.add(rawNum)
				}
			}
		}

		val temp = ArrayList<PickerContact>()

		// 2. Name 데이터 조회
		val lookups = lookupKeyToPhones.keys
		// For keys a and b this gives "('a','b')", which is appended after "IN " below.
		val placeholders = lookups.joinToString(",", "(", ")") { "'$it'" }
		val contentProjection = arrayOf(
			ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY,
			ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
			ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
			ContactsContract.Data.DISPLAY_NAME
		)
		val contentBuilder = StringBuilder("${ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY} IN ")
			.append(placeholders)
		// 이름 필터는 SQL에 직접 넣지 않고 인자로 전달합니다.
		var contentArgs: Array<String>? = null
		// A blank filter adds no name condition and passes no arguments, so every name row for the
		// keys matches.
		if (!nameFilter.isBlank()) {
			contentBuilder.append(" AND ${ContactsContract.Data.DISPLAY_NAME} LIKE ")
			contentBuilder.append("?")
			// Wrapping the filter makes it a substring match, so "Kim" becomes "%Kim%".
			contentArgs = arrayOf("%${nameFilter}%")
		}
		// Only structured-name rows pass this condition, so each row read below describes one
		// contact's name.
		contentBuilder.append(" AND mimetype = '${ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}'")

		val contentCursor = contentResolver.query(
			ContactsContract.Data.CONTENT_URI,
			contentProjection,
			contentBuilder.toString(),
			contentArgs,
			"${ContactsContract.Data.DISPLAY_NAME} ASC"
		)

		contentCursor?.use {
			val lookupIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY)
			val givenIdx  = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
			val familyIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
			val dispIdx   = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)

			while (it.moveToNext()) {
				val lookup = it.getString(lookupIdx)
				val given = it.getString(givenIdx)
				val family = it.getString(familyIdx)
				// A missing name becomes empty, and PickerContact then shows its first number
				// instead.
				val display = it.getString(dispIdx).orEmpty()
				// Name rows whose key had no phone row give null here and are skipped.
				val nums = lookupKeyToPhones[lookup]?.map(::PhoneNumber)
				nums?.let { phoneNums -> temp.add(PickerContact(phoneNums, display)) }
			}
		}

		// Two name rows under one key with the same name and numbers collapse into one contact.
		// The first one is kept, so the name order from the query holds.
		return temp
			.distinctBy { "${it.displayName}" to it.primaryPhone.value }
			.filter { it.hasPhones }
	}
}
