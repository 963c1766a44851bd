// Stand-in for Google Play services' Tasks: a Task is done when made; Tasks runs callables into
// tasks.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

fun interface Continuation {
    fun then(task: Task): Any?
}

class Task(private val result: Any?) {
    fun onSuccessTask(continuation: Continuation) = Task(continuation.then(this))
    fun continueWithTask(executor: Executor, continuation: Continuation) = Tasks.call(executor) { continuation.then(this) }
    fun getResult(): Any? = result
}

object Tasks {
    /**
     * Unlike the SDK, the result is kept only if the executor runs the callable before execute
     * returns.
     */
    @JvmStatic fun call(executor: Executor, callable: Callable<*>): Task {
        var result: Any? = null
        executor.execute { result = callable.call() }
        return Task(result)
    }

    @JvmStatic fun forResult(result: Any?) = Task(result)
}
