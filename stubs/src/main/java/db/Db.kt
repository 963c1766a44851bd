// Stand-in for Kotlin's runtime under minified names (db): i_2 is the lambdas' base class, v_2
// hands a Java class on to Kotlin's reflection.
package db

import kotlin.reflect.KClass

open class i_2(@JvmField val arity: Int)

object v_2 {
    @JvmStatic fun a(type: Class<*>): KClass<*> = type.kotlin
}
