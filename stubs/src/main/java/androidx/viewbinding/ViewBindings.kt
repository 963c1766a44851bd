// Stand-in for view binding's ViewBindings (the viewbinding library is not served here).
package androidx.viewbinding

import android.view.View

object ViewBindings {
    /**
     * Unlike the library, which searches only the children of a ViewGroup, this also matches the
     * given view itself.
     */
    @JvmStatic fun <T : View> findChildViewById(view: View, id: Int): T? = view.findViewById(id)
}
