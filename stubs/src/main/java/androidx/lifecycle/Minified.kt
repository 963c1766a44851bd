// Stand-in for AndroidX Lifecycle under minified names: m_2 is LifecycleObserver, v_2 its
// OnLifecycleEvent annotation with i_2.b_2 the event, w_2 ProcessLifecycleOwner and o_2 its
// lifecycle, t_2 MutableLiveData; each hands on to AndroidX. m0_2 holds Koin's measureDuration
// and the app's bitmap saver.
package androidx.lifecycle

import android.content.Context
import android.graphics.Bitmap
import java.io.File

interface m_2 : LifecycleObserver

class i_2 {
    enum class b_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class v_2(val value: i_2.b_2)

class w_2 private constructor() {
    @JvmField val A = o_2()

    companion object {
        @JvmField val D = w_2()
    }
}

class o_2 {
    /** Calls the observer's methods marked @v_2 with the event that ProcessLifecycleOwner sends. */
    fun a(observer: m_2) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            for (method in observer.javaClass.methods) {
                if (method.getAnnotation(v_2::class.java)?.value?.name == event.name) method.invoke(observer)
            }
        })
    }
}

class t_2<T> : MutableLiveData<T>() {
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    fun j(value: T) = setValue(value)
}

object m0_2 {
    /** Runs the function and returns its time in ms. */
    @JvmStatic fun j(function: cb.a_2): Double {
        val start = System.nanoTime()
        function.c()
        return (System.nanoTime() - start) / 1_000_000.0
    }

    /** Saves the bitmap as a JPEG in the app's image folder and returns its path. */
    @JvmStatic fun m(bitmap: Bitmap, context: Context, name: String): String {
        val file = File(common.imageFolder(context), name + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }
}
