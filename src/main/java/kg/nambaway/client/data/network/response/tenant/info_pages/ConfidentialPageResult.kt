package kg.nambaway.client.data.network.response.tenant.info_pages

import v.i.c.j0.b

/**
 * Same shape as AgreementPageResult; result defaults to null when not supplied.
 */
class ConfidentialPageResult(@b("result") val result: String? = null)
