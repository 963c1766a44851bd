/*
 * Starts the app at launch: it sets up Firebase, gives Remote Config a zero minimum fetch
 * interval, loads default values from a bundled XML file into the defaults cache, and chains a
 * fetch using the stored fetch settings. It then shows the splash layout. The view model is made
 * lazily by ViewModelSupplier on first use and gets two observers before its logo value is set. A
 * consent request is then handed to an executor. All of these steps run in this order inside
 * onCreate.
 */
package com.callatra.documentscanner.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.documentscanner.R;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import consent.ConsentManager;
import consent.ConsentUpdateListener;

import databinding.ActivitySplashBinding;

import g6.a1_2;
import g6.o0_2;
import g6.u0_2;
import g6.z0_2;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import o9.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q4.m_2;

import viewmodel.EventObserver;
import viewmodel.LogoObserver;
import viewmodel.SplashViewModel;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    /**
     * Built lazily without locking (LazyThreadSafetyMode.NONE), so the first read must not race
     * across threads; here it is first read on the main thread in onCreate, and every later read
     * returns the same instance.
     */
    public final Lazy<SplashViewModel> viewModelLazy;

    /**
     * Assigned in onCreate from the manually inflated layout; null before then.
     */
    public ActivitySplashBinding binding;
    public static final int DEFAULT_VALUE = 0;

    public SplashActivity() {
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the Firebase getInstance calls below, which rely on the default app set
        // up here.
        FirebaseApp.initializeApp(this);

        // Called only for its effect of creating the analytics instance; the returned object is
        // dropped.
        FirebaseAnalytics
                .getInstance(this);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Zero means no minimum wait is enforced between fetches.
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder);

        // The settings are applied by a task on Remote Config's own executor, so this call returns
        // before they take effect.
        Tasks.call(remoteConfig.executor,
                new n9.a_2(remoteConfig, settings));
        Context context = remoteConfig.context;
        HashMap map = new HashMap();
        // Read the remote config defaults from the bundled XML resource.
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                // key and value persist across parser events until the closing entry tag; tagName
                // names the element whose text is being read.
                String key = null;
                String value = null;
                String tagName = null;
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT;
                     eventType = xml.next()) {
                    // Example: for <entry><key>k</key><value>v</value></entry>, the key start tag
                    // sets tagName, its text sets key, and its end tag clears tagName. The same
                    // happens for value, and the entry end tag then puts k to v into the map.
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType != XmlPullParser.END_TAG) {
                        // Text with no open tag (tagName null) is ignored; text under any tag
                        // other than key or value only logs a warning.
                        if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("key")) {
                                key = xml.getText();
                            } else if (tagName.equals("value")) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    } else {
                        // Only the closing entry tag commits a pair; a later entry with the same
                        // key overwrites the earlier one in the map.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are cleared after every entry, so a key or value never carries
                            // into the next entry, and an incomplete entry is dropped.
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            // Entries read before the error stay in the map and are still stored as defaults
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }
        try {
            Date date = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray array = new JSONArray();
            JSONObject extraObject = new JSONObject();
            JSONObject defaultsObject = new JSONObject(map);

            // The defaults carry the fixed defaults fetch time, an empty array and an empty extra
            // object; the write to the defaults cache is not awaited.
            ConfigContainer defaultsContainer = new ConfigContainer(defaultsObject, date, array, extraObject);
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(m_2.x);
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            // No defaults are stored when the map cannot become JSON; the completed task created
            // here is not used.
            Tasks.forResult(null);

        }
        ConfigMetadataClient metadata = remoteConfig.frcMetadata;
        long minimumFetchInterval;
        // The metadata values are read while holding frcInfoLock; the last fetch time and status
        // are read but not kept.
        synchronized (metadata.frcInfoLock) {
            metadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
            metadata.frcMetadata.getInt("last_fetch_status", 0);
            long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
            // The timeout defaults to 60 seconds when unset; a negative stored value throws
            // IllegalArgumentException out of onCreate.
            long fetchTimeout = metadata.frcMetadata.getLong("fetch_timeout_in_seconds", 60L);
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(
                        String.format(
                                "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                                fetchTimeout));
            }
            // Falls back to the fetch handler's default interval when unset; this stored value is
            // the one the fetch chain below receives.
            minimumFetchInterval = metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            if (minimumFetchInterval < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " +
                                minimumFetchInterval +
                                " is an invalid argument");
            }
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Reads the fetched-config cache, then continues on the fetch handler's executor with the
        // interval read above; the value from getResult() is discarded.
        fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new f_2(fetchHandler, minimumFetchInterval))
                .onSuccessTask(t8.b_2.w)
                .getResult();

        // Inflated without a parent so the view can be passed straight to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView splashImageView = ViewBindings.findChildViewById(view, R.id.splashImageView);
        // A layout that lacks splashImageView fails at once, with the resource name in the
        // message.
        if (splashImageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.splashImageView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ActivitySplashBinding(root, splashImageView);
        setContentView(root);

        // Both observers are attached before the logo id is set, and LogoObserver receives the
        // drawable id once the activity is at least started.
        getViewModel().logoResource.observe(this, new LogoObserver(this));
        getViewModel().event.observe(this, new EventObserver(this));
        getViewModel().logoResource.setValue(R.drawable.logo);
        {
            // The consent parameters use the builder's defaults. consentInformation is stored on
            // consentManager before the request, and ConsentUpdateListener wraps that same
            // manager.
            ConsentManager consentManager = new ConsentManager(this);
            ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
            ConsentRequestParameters parameters = new ConsentRequestParameters(parametersBuilder);
            u0_2 consentInformation = o0_2.T(consentManager.activity).U();
            // Throws with the label getConsentInformation(activity) if no consent information came
            // back.
            Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(activity)");
            consentManager.consentInformation = consentInformation;
            Activity activity = consentManager.activity;
            ConsentUpdateListener listener = new ConsentUpdateListener(consentManager);
            a1_2 requester = consentInformation.b;
            // The request is queued on an executor, so onCreate returns without waiting for the
            // consent result.
            requester.c.execute(new z0_2(requester, activity, parameters, listener));

        }
    }
    /**
     * Each call returns the same view model; the first call builds it through ViewModelSupplier.
     */
    public final SplashViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

}
