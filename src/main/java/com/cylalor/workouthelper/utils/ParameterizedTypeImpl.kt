/*
 * Describes the reflective type List<clz>: one type argument, the given class, a List raw type,
 * and no owner type.
 */
package com.cylalor.workouthelper.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val clz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clz)

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = List::class.java

}
