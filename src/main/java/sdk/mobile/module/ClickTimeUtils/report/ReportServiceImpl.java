/*
 * getInstance creates one shared service and one shared ReportClient the first time it is called
 * with a non-null context. Both operations are then delegated to that client. report converts the
 * payload to a DataReportRequest through ReportMapper and maps the client's response back to a
 * ReportResult. The client lives in a static field, so getInstance must succeed before report or
 * logCollect is used.
 */
package sdk.mobile.module.ClickTimeUtils.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import sdk.mobile.module.ClickTimeUtils.rpc.ReportClient;
import sdk.mobile.module.ClickTimeUtils.rpc.ReportClientFactory;
import sdk.mobile.module.ClickTimeUtils.model.ReportMapper;
import sdk.mobile.module.ClickTimeUtils.model.ReportPayload;
import sdk.mobile.module.ClickTimeUtils.model.ReportResult;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

    public static ReportService instance;
    public static ReportClient reportClient;

    public static ReportService getInstance(Context context, String appId) {
        if (context == null) {
            return null;
        }
        // Only the first call with a non-null context creates the client. Later calls return the
        // same instance and ignore the appId they pass.
        if (instance == null) {
            reportClient = ReportClientFactory.create(context, appId);
            instance = new ReportServiceImpl();
        }
        return instance;
    }

    @Override
    public ReportResult report(ReportPayload payload) throws InterruptedException {
        DataReportRequest dataReportRequest = ReportMapper.toRequest(payload);
        return ReportMapper.toResult(reportClient.reportData(dataReportRequest));
    }

    @Override
    public boolean logCollect(String plainText) throws JSONException {
        return reportClient.logCollect(plainText);
    }
}
