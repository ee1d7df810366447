package app.sdk.core;

import app.sdk.core.internal.instance.InstanceLoader;

/**
 * Initializing this class also initializes InstanceLoader, through the static block below.
 */
public abstract class ServiceCallbacks {
    static {
        // Reading the field forces the loader class to be initialized.
        Object o = InstanceLoader.INSTANCE;
    }

    public interface OnFinishListener {
        /**
         * Done.
         */
        void onFinish();
    }
}
