// Stand-in for koin-android's ComponentCallbacks.getKoin() (minified ga.n).
package ga

import android.content.ComponentCallbacks

object n {
    @JvmStatic fun e(callbacks: ComponentCallbacks): u3.a_2 =
        if (callbacks is ce.e) callbacks.b() else (b6.tp0.x ?: error("No Koin Context configured")).b()
}
