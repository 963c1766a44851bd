// Stand-in for Firebase Remote Config's fetch step under a minified name (o9.f_2).
package o9

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

/** The fetch: no server answers, so it keeps what the fetched-config cache holds. */
class f_2(handler: ConfigFetchHandler, minimumFetchInterval: Long) : Continuation {
    override fun then(task: Task): Any? = task.getResult()
}
