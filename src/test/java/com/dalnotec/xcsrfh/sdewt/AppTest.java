package com.dalnotec.xcsrfh.sdewt;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.module.base.common.util.UserSessionManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.backend.BackendServer;

/**
 * Runs each test with the backend stand-in up and the app's io work done at once on the test
 * thread, so that idling the main looper delivers every answer. The app's singletons outlive a
 * Robolectric application, so each test starts them empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserSessionManager.getInstance().currentUser = null;
    }

    @After
    public void stopBackend() {
        RxJavaPlugins.reset();
        server.stop();
    }
}
