/*
 * Builds a handler for java.lang.reflect.Proxy. It answers equals, hashCode and toString by
 * identity and class name, so a proxy can be used in maps and logs.
 */
package util

import java.lang.reflect.InvocationHandler

/** Answers every call a proxy receives with the return type's empty value (null, false, 0). */
object ProxyHandler {
    @JvmStatic
    fun create(): InvocationHandler = InvocationHandler { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.getOrNull(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> proxy.javaClass.name
            else -> when (method.returnType) {
                // Primitive return types get a boxed zero because a proxy method that returns a
                // primitive throws NullPointerException when given null. Every other return type
                // gets null.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Short.TYPE -> 0.toShort()
                java.lang.Byte.TYPE -> 0.toByte()
                Character.TYPE -> 0.toChar()
                else -> null
            }
        }
    }
}
