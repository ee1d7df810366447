/*
 * Wraps Checker as an IdFetcher: the first call with a context builds a Checker and runs check
 * once, storing whether it returned 1, and later calls reuse it.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;

import sdk.device.id.oaid.api.IdFetcher;
import sdk.device.id.oaid.checker.Checker;
import sdk.device.id.oaid.log.OaidLog;

public class OaidProviderAdapter implements IdFetcher {
    public Checker provider;
    public boolean checked = false;
    public boolean supported = false;

    @Override
    public String fetchId(Context context) {
        if (context == null) return null;

        // The checked flag makes this block run once per instance, so a failed check is never
        // repeated.
        if (!checked) {
            provider = new Checker();
            int result = provider.check(context, null);
            supported = result == 1;
            checked = true;
        }

        OaidLog.logResult("getOAID", "isSupported", supported);
        // Support alone is not enough: null is returned until the Checker also reports ready.
        if (supported && provider.isReady()) {
            return provider.getOaid();
        }
        return null;
    }
}
