/*
 * Implements IdFetcher over Ouid: each instance calls Ouid.init once, then every call checks
 * support, logs it and returns Ouid.fetchOuid, or null.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;

import sdk.device.id.oaid.api.IdFetcher;
import sdk.device.id.oaid.log.OaidLog;
import sdk.device.id.oaid.ouid.Ouid;

public class CachingOaidProvider implements IdFetcher {

    public boolean initialized = false;

    @Override
    public String fetchId(Context context) {
        if (context == null) return null;

        // The flag is set only after init returns, so an init that throws runs again on the next
        // call.
        if (!initialized) {
            Ouid.init(context);
            initialized = true;
        }

        boolean supported;
        supported = Ouid.isSupported();
        OaidLog.logResult("getOAID", "isSupported", supported);
        if (!supported) return null;

        return Ouid.fetchOuid(context);
    }
}
