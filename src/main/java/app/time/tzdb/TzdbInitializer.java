package app.time.tzdb;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.zone.ZoneRulesInitializer;

/**
 * Installs the time-zone rules loaded from a TZDB asset. Only the first call takes effect.
 */
public final class TzdbInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void init(Application application) {
        init((Context) application);
    }

    public static void init(Context context) {
        load(context, "org/threeten/bp/TZDB.dat");
    }

    /**
     * The second argument is used as the asset path. Only the first call through any overload
     * installs rules, and later paths are ignored.
     */
    public static void load(Context context, String version) {
        // Thread safety: AtomicBoolean returns old value then sets true
        if (!initialized.getAndSet(true)) {
            // The flag is already true here, so if install throws, later calls will not retry.
            ZoneRulesInitializer.setInitializer(new TzdbAssetLoader(context, version));
        }
    }
}
