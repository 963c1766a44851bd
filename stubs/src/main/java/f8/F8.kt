// Stand-in for FirebaseApp (minified f8.d_2): there is no Firebase project here, so initialising
// it has nothing to set up.
package f8

import android.content.Context

object d_2 {
    @JvmStatic fun f(context: Context) = Unit
}
