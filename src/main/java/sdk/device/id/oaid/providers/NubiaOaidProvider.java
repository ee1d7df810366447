/*
 * Reads an identifier from a content provider: it queries one URI and returns the
 * device_ids_grndid column of the first row, or null for a null context, cursor or empty result.
 */
package sdk.device.id.oaid.providers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import sdk.device.id.oaid.api.IdFetcher;

public class NubiaOaidProvider implements IdFetcher {
    @Override
    public String fetchId(Context context) {
        if (context == null) return null;
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        String oaid = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // The break stops after one row, so only the first row is read before the cursor is
            // closed.
            while (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
                break;
            }
            cursor.close();
        }
        return oaid;
    }
}
