// Stand-in for view binding's findChildViewById (minified p6.y).
package p6

import android.view.View

object y {
    @JvmStatic fun <T : View> e(view: View, id: Int): T? = view.findViewById(id)
}
