package app.contact.picker

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * 	Picker의 모델입니다.
 *
 * @param phones 번호 목록
 * @param contactDisplayName 연락처 이름
 */
class PickerContact(
	phones: List<PhoneNumber>,
	contactDisplayName: String
){
	/**
	 * Order is kept, so the primary phone is the first valid, distinct number.
	 */
	internal val phoneNumbers = phones.filter(PhoneNumber::isValid).distinctBy(PhoneNumber::value)
	internal val primaryPhone = phoneNumbers.firstOrNull() ?: PhoneNumber.EMPTY
	/**
	 * Blank names fall back to that number.
	 */
	internal val displayName = contactDisplayName.trim().ifEmpty { primaryPhone.value }
	internal val initial = displayName.firstOrNull()?.toString().orEmpty()
	internal val hasPhones = phoneNumbers.isNotEmpty()
	/** The valid numbers, as the picker screen reads them. */
	val phones get() = phoneNumbers
	/** The first valid number. */
	val phone get() = primaryPhone
}
