/*
 * Implements IdFetcher over Reflector: it checks and logs support, then returns Reflector.getOaid,
 * or null when unsupported or the context is null.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;

import sdk.device.id.oaid.api.IdFetcher;
import sdk.device.id.oaid.log.OaidLog;
import sdk.device.id.oaid.reflect.Reflector;

public class ReflectiveOaidProvider implements IdFetcher {
    @Override
    public String fetchId(Context context) {
        if (context == null) return null;

        boolean supported;
        // Unlike the other reflection providers, this support check takes the context.
        supported = Reflector.isSupported(context);
        OaidLog.logResult("getOAID", "isSupported", supported);
        if (!supported) return null;

        return Reflector.getOaid(context);
    }
}
