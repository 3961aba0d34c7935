/*
 * Lists four address keys in declared order: area, region, district, locality.
 */
package veldalin.nambaone.wallet.domain.agent.model

enum class EnumAddressRequestKey {
  AREA,
  REGION,
  DISTRICT,
  LOCALITY,
}
