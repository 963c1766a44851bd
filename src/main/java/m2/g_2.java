package m2;

import android.util.Log;

/**
 * Told when the Mobile Ads initialisation completes.
 */
public final class g_2 implements u4.n_2 {
    public static final g_2 a = new g_2();

    @Override
    public void a(Object status) {
        Log.i("MiniDocScanApplication", "Mobile Ads initialised: " + status);
    }
}
