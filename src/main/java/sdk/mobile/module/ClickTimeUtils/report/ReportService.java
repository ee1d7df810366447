/*
 * Declares the two reporting operations: sending plain text to log collection, and submitting a
 * payload that comes back as a ReportResult.
 */
package sdk.mobile.module.ClickTimeUtils.report;

import sdk.mobile.module.ClickTimeUtils.model.ReportPayload;
import sdk.mobile.module.ClickTimeUtils.model.ReportResult;

import org.json.JSONException;

public interface ReportService {
    boolean logCollect(String plainText) throws JSONException;
    ReportResult report(ReportPayload payload) throws InterruptedException;
}
