/*
 * Lists identification review states that Gson reads from matching names, and groups the states
 * that are not yet final.
 */
package veldalin.nambaone.wallet.domain.identify.model

import com.google.gson.annotations.SerializedName

enum class EnumIdentifyStatus {
	@SerializedName("IN_PROGRESS") IN_PROGRESS,
	@SerializedName("COMPLETED") COMPLETED,
	@SerializedName("PRESETTING") PRESETTING,
	@SerializedName("DECLINED") DECLINED,
	@SerializedName("SUSPENDED") SUSPENDED,
	@SerializedName("NEW") NEW;

	/**
	 * Only COMPLETED and DECLINED return false. Every other state counts as still in progress.
	 */
	fun inProgress(): Boolean = this == IN_PROGRESS || this == NEW || this == SUSPENDED || this == PRESETTING
}
