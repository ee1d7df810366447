/*
 * Implements IdFetcher over ReflectorB: it checks and logs support, then returns
 * ReflectorB.getOaid, or null when unsupported or the context is null.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;

import sdk.device.id.oaid.api.IdFetcher;
import sdk.device.id.oaid.log.OaidLog;
import sdk.device.id.oaid.reflectb.ReflectorB;

public class ReflectedOaidProviderB implements IdFetcher {
    @Override
    public String fetchId(Context context) {
        if (context == null) return null;

        boolean supported;
        // Support is checked and logged again on every call, with nothing cached.
        supported = ReflectorB.isSupported();
        OaidLog.logResult("getOAID", "isSupported", supported);
        if (!supported) return null;

        return ReflectorB.getOaid(context);
    }
}
