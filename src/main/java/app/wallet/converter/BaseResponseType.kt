/*
 * Builds the runtime type BaseResponse<type> from a bare Type, with no owner type, so Gson can
 * parse a response wrapper around any payload type.
 */
package app.wallet.converter

import veldalin.wallet.nambaone.infrastructure.converter.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class BaseResponseType(
    private val type: Type
) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(type)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return BaseResponse::class.java
    }
}
