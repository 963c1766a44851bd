package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of activity_splash. */
class ActivitySplashBinding(@JvmField val root: ConstraintLayout, @JvmField val splashImageView: ImageView)
