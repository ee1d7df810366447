/*
 * Derives an int hash from a key built out of the version and component, using a separate key form
 * when desc is set.
 */
package app.core.storage.impl;

import app.core.storage.common.FormatHelper;
import app.core.storage.common.hash.CacheKeyFactory;

public class CacheKeyHasher implements CacheKeyFactory {

	@Override
	public int computeKeyHash(String version, String component, boolean desc) {
		// The "@dir" suffix keeps the two kinds of keys apart.
		if (desc)
			return FormatHelper.toKey(FormatHelper.format("%sp%s@dir", version, component)).hashCode();
		return FormatHelper.toKey(FormatHelper.format("%sp%s", version, component)).hashCode();
	}

	@Override
	public int computeKeyHashForId(int id, String version, String component, boolean desc) {
		// The id is ignored, so any id yields the same hash for the same version, component and
		// flag.
		return computeKeyHash(version, component, desc);
	}
}
