/*
 * Supplies time-zone rules to the ThreeTen backport from an Android asset. When the library calls
 * initializeProviders, the file at assetPath is opened through the context's assets, parsed into a
 * TzdbZoneRulesProvider, closed, and the provider is registered.
 */
package app.time.tzdb;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;

public final class TzdbAssetLoader extends ZoneRulesInitializer {

        public final Context context;
        public final String assetPath;

        public TzdbAssetLoader(Context context, String assetPath) {
            this.context = context;
            this.assetPath = assetPath;
        }

        @Override
        public void initializeProviders() {
            InputStream is = null;
            TzdbZoneRulesProvider data;
            try {
                is = context.getAssets().open(assetPath);
                data = new TzdbZoneRulesProvider(is);
            } catch (IOException e) {
                // A missing or unreadable asset fails hard and keeps the IOException as the cause.
                throw new IllegalStateException(assetPath + " missing from assets", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }
            }

            // Runs only after the stream is closed, and is reached only if parsing succeeded.
            ZoneRulesProvider.registerProvider(data);
        }
    }
