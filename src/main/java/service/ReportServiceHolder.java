/*
 * Obtains implementations of BugTrackMessageService and DataReportService by calling a on an h
 * built from the context, passing both calls the same ab object, which first receives the uid.
 */
package service;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * 设备指纹信息上报
 */

public final class ReportServiceHolder {

    public static ReportServiceHolder instance;
    public static DataReportResult lastResult;

    /**
     * Null until the constructor assigns both.
     */
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ReportServiceHolder(Context context, String uid) {
        ab params = new ab();
        params.a(uid);
        h factory = new h(context);
        bugTrackService = factory.a(BugTrackMessageService.class, params);
        dataReportService = factory.a(DataReportService.class, params);
    }
}
