package kg.nambaway.client.data.network.response.tenant.info_pages

import v.i.c.j0.b

/**
 * The nested result defaults to null, so callers must handle its absence.
 */
class AgreementPageResult(@b("result") val result: String? = null)
