/*
 * Starts the Koin container in onCreate, then may configure and start mobile ads. A global context
 * slot, tp0.x, is claimed under the lock tp0.y, and a new d_2 gets its root scope. The context
 * receives the d_2, and StartKoinAction then sets an Android logger, loads two context modules
 * plus AppModules.modules, and creates the context, timing each step when the logger is at INFO.
 * The a() call on the u3.a_2 runs next and is timed at DEBUG. When the remote flag enable_ads is
 * true, test device ids are set, the ads listener is queued and initialization begins, and a
 * CrashHandler is installed.
 */
package com.callatra.documentscanner;

import android.app.Application;
import android.os.RemoteException;

import androidx.lifecycle.m0_2;

import b5.l2_2;
import b5.m2_2;
import b5.o_2;
import b5.p2_2;
import b5.q2_2;

import b6.eq;
import b6.h80;
import b6.pz;
import b6.qr;
import b6.tp;
import b6.tp0;
import b6.z70;

import ce.d_2;

import com.callatra.documentscanner.utils.AdsInitializationListener;
import com.callatra.documentscanner.utils.CrashHandler;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import di.AppModules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.logger.AndroidLogger;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import u3.a_2;

public final class MiniDocScanApplication extends Application {
    /**
     * Also used by InMemoryPreferences as the reset value for its ad counter.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        final class StartKoinAction extends Lambda<Unit> implements Function1<d_2, Unit> {
            @Override
            public final Unit invoke(d_2 koinApplication) {
                // This throws if the receiver is null, and the error message carries the parameter
                // name given here.
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                a_2 koin = koinApplication.a;
                AndroidLogger logger = new AndroidLogger();
                // The logger must be stored before the isAt checks below read field c.
                Objects.requireNonNull(koin);
                koin.c = logger;

                MiniDocScanApplication androidContext = MiniDocScanApplication.this;
                Intrinsics.checkNotNullParameter(androidContext, "androidContext");
                Logger koinLogger = koinApplication.a.c;
                Level infoLevel = Level.INFO;
                // INFO is checked again before each timed step, so the level decides which branch
                // runs.
                if (koinLogger.isAt(infoLevel)) {
                    koinApplication.a.c.info("[init] declare Android Context");
                }

                a_2 contextKoin = koinApplication.a;
                zd.b_2 contextDeclaration = new zd.b_2(androidContext);
                // This is summed only in the timed branch and stays 0 otherwise.
                int definitionCount = 0;
                Module contextModule = new Module(false, false);
                // Each declaration fills a fresh Module through j, and c then loads a one-element
                // list, the same call that b_2 makes for AppModules.
                contextDeclaration.j(contextModule);
                contextKoin.c(CollectionsKt.listOf(contextModule));

                a_2 applicationKoin = koinApplication.a;
                zd.d_2 applicationDeclaration = new zd.d_2(androidContext);
                Module applicationModule = new Module(false, false);
                applicationDeclaration.j(applicationModule);
                applicationKoin.c(CollectionsKt.listOf(applicationModule));

                List<Module> modules = AppModules.modules;
                // A null module list throws here, before any of its modules load.
                Intrinsics.checkNotNullParameter(modules, "modules");

                // Load the modules, timing it when info logging is on
                if (koinApplication.a.c.isAt(infoLevel)) {
                    double duration = m0_2.j(new ce.b_2(koinApplication, modules));
                    Iterable<me.b_2> scopes = koinApplication.a.a.a.values();
                    // collectionSizeOrDefault returns the size of a Collection and 10 for any
                    // other Iterable.
                    ArrayList definitionSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));
                    for (me.b_2 scope : scopes) {
                        definitionSizes.add(Integer.valueOf(scope.c.size()));
                    }
                    for (Number size : (ArrayList<Number>) definitionSizes) {
                        // For example, two scopes whose c sizes are 3 and 5 give a definitionCount
                        // of 8.
                        definitionCount += size.intValue();
                    }
                    koinApplication.a.c.info("loaded " + definitionCount + " definitions - " + duration + " ms");
                } else {
                    // This does the same loading as b_2, without timing.
                    koinApplication.a.c(modules);
                }

                if (koinApplication.a.c.isAt(infoLevel)) {
                    double duration = m0_2.j(new ce.c_2(koinApplication));
                    koinApplication.a.c.info("create context - " + duration + " ms");
                } else {
                    // This is the call c_2 makes, untimed.
                    koinApplication.a.a.a();
                }
                return Unit.INSTANCE;
            }

            public StartKoinAction() {
                super(1);
            }
        }

        // The action is built here but runs only once the context holds the application.
        StartKoinAction action = new StartKoinAction();
        de.a_2 koinContext = new de.a_2();
        synchronized (tp0.y) {
            // If tp0.x is already non-null, this throws before any new state is created.
            if (tp0.x != null) {
                throw new IllegalStateException("A KoinContext is already started");
            }
            tp0.x = koinContext;
        }

        d_2 koinApplication = new d_2();
        // The root scope is registered under the root qualifier's value before the action loads
        // any modules.
        le.a_2 scopeRegistry = koinApplication.a.a;
        Objects.requireNonNull(scopeRegistry);
        StringQualifier rootQualifier = me.b_2.d;
        me.b_2 rootScope = new me.b_2(rootQualifier);
        // The scope map is keyed by the qualifier's string value.
        scopeRegistry.a.put(rootQualifier.getValue(), rootScope);

        de.b_2 startedContext = tp0.x;
        if (startedContext == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        // The context receives the application before any module loads.
        startedContext.a(koinApplication);
        action.invoke(koinApplication);

        if (koinApplication.a.c.isAt(Level.DEBUG)) {
            double duration = m0_2.j(new ce.a_2(koinApplication));
            koinApplication.a.c.debug("instances started in " + duration + " ms");
        } else {
            // This is the call ce.a_2 makes, run untimed when DEBUG is off.
            koinApplication.a.a();
        }

        // Ads setup and the uncaught-exception handler both run only when "enable_ads" is on.
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
            ArrayList testDeviceIds = new ArrayList<>();
            // The two fixed ids are copied into a fresh mutable list, so the clear() before addAll
            // empties nothing.
            List deviceIds = CollectionsKt.listOf(new String[]{"CC881CA84E20AD4916899F70F6A93475", "B3EEABB8EE11C2BE770B684D95219ECB"});
            testDeviceIds.clear();
            testDeviceIds.addAll(deviceIds);
            RequestConfiguration configuration = new RequestConfiguration(testDeviceIds);
            q2_2 settingsManager = q2_2.b();
            Objects.requireNonNull(settingsManager);
            synchronized (settingsManager.e) {
                RequestConfiguration previousConfiguration = settingsManager.g;
                settingsManager.g = configuration;
                // The old configuration is null-checked only when f is set, and a null one then
                // throws a NullPointerException.
                if (settingsManager.f != null) {
                    Objects.requireNonNull(previousConfiguration);
                }
            }

            AdsInitializationListener listener = AdsInitializationListener.INSTANCE;
            q2_2 manager = q2_2.b();
            Object lock = manager.a;
            done: {
                // Queue the listener; only the first call goes on to start initialization
                start: {
                    synchronized (lock) {
                        if (manager.c) {
                            manager.b.add(listener);
                        } else {
                            // When c is false but d is true, a() runs and the method leaves
                            // without adding the listener.
                            if (!manager.d) {
                                manager.c = true;
                                manager.b.add(listener);
                                break start;
                            }
                            manager.a();
                        }
                        break done;
                    }
                }
                // This uses lock e, the same lock the configuration swap above holds on the
                // instance q2_2.b() returns.
                synchronized (manager.e) {
                    try {
                        // If any of these remote calls throws a RemoteException, it is logged and
                        // setup still goes on to eq.c.
                        manager.e(this);
                        manager.f.P2(new p2_2(manager));
                        manager.f.S2(new pz());
                        Objects.requireNonNull(manager.g);
                    } catch (RemoteException e) {
                        h80.h("MobileAdsSettingManager initialization failed", e);
                    }
                    eq.c(this);
                    initialize: {
                        // Example: if qr.a is false, qr.b is true and H7 is on, m2_2 runs on z70.b
                        // without a log line.
                        if ((Boolean) qr.a.e()) {
                            tp backgroundFlag = eq.H7;
                            if ((Boolean) o_2.d.c.a(backgroundFlag)) {
                                h80.b("Initializing on bg thread");
                                z70.a.execute(new l2_2(manager, this));
                                break initialize;
                            }
                        }
                        if ((Boolean) qr.b.e()) {
                            tp backgroundFlag = eq.H7;
                            if ((Boolean) o_2.d.c.a(backgroundFlag)) {
                                z70.b.execute(new m2_2(manager, this));
                            } else {
                                h80.b("Initializing on calling thread");
                                // If H7 is off, both branches finish initialization on the current
                                // thread.
                                manager.d(this);
                            }
                        } else {
                            h80.b("Initializing on calling thread");
                            manager.d(this);
                        }
                    }
                }
            }
            // The handler is set only in this branch, after ads are queued or started.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
    }
}
