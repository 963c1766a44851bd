// Stand-in for Google Play services' Tasks (minified s6): i_2 is a task, done when made; a_2 a
// continuation; l_2 runs callables into tasks.
package s6

import java.util.concurrent.Callable
import java.util.concurrent.Executor

fun interface a_2 {
    fun a(task: i_2): Any?
}

class i_2(private val result: Any?) {
    fun q(continuation: a_2) = i_2(continuation.a(this))
    fun i(executor: Executor, continuation: a_2) = l_2.c(executor) { continuation.a(this) }
    fun b(): Any? = result
}

object l_2 {
    @JvmStatic fun c(executor: Executor, callable: Callable<*>): i_2 {
        var result: Any? = null
        executor.execute { result = callable.call() }
        return i_2(result)
    }

    @JvmStatic fun e(result: Any?) = i_2(result)
}
