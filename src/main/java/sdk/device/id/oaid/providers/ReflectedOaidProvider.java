/*
 * Implements IdFetcher over AltReflector: it checks and logs support, then returns
 * AltReflector.getOaid, or null when unsupported or the context is null.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;

import sdk.device.id.oaid.api.IdFetcher;
import sdk.device.id.oaid.log.OaidLog;
import sdk.device.id.oaid.reflectalt.AltReflector;

public class ReflectedOaidProvider implements IdFetcher {
    @Override
    public String fetchId(Context context) {
        if (context == null) return null;

        boolean supported;
        // Support is checked and logged again on every call, with nothing cached.
        supported = AltReflector.isSupported();
        OaidLog.logResult("getOAID", "isSupported", supported);
        if (!supported) return null;

        return AltReflector.getOaid(context);
    }
}
