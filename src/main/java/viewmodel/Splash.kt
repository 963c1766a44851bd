/*
 * Splash screen state and its observers. LogoObserver puts each posted logo resource on the splash
 * image, and EventObserver leaves for the main screen once event gets a value.
 */
package viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.callatra.documentscanner.main.MainActivity
import com.callatra.documentscanner.splash.SplashActivity

class SplashViewModel : ViewModel() {
    @JvmField val logoResource = MutableLiveData<Int>()
    /** Set when the splash may move on. */
    @JvmField val event = MutableLiveData<Boolean>()
}

class LogoObserver(private val activity: SplashActivity) : Observer<Int> {
    override fun onChanged(resource: Int) = activity.binding.splashImageView.setImageResource(resource)
}

class EventObserver(private val activity: SplashActivity) : Observer<Boolean> {
    /**
     * The value is ignored, so even false moves on.
     */
    override fun onChanged(done: Boolean) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
