/*
 * Builds the report call to the "download/report" path through chained setters that fill the
 * request's params; send fires it through execute without waiting for a result.
 */
package app.download.request;

import android.content.Context;

import lib.net.request.ValueRequest;

/**
 * Reports a finished download: the resource, its game and version, and when it started and ended.
 */
public class DownloadReportRequest extends ValueRequest<Object> {

    @Override
    public String getUrl() {
        return "download/report";
    }

    public DownloadReportRequest setId(String id) {
        params.id = id;
        return this;
    }

    public DownloadReportRequest setType(int type) {
        // The type goes out as its decimal string, for example 2 becomes "2".
        params.type = String.valueOf(type);
        return this;
    }

    public DownloadReportRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }

    public DownloadReportRequest setVersionName(String versionName) {
        params.versionName = versionName;
        return this;
    }

    public DownloadReportRequest setStartTime(long startTime) {
        params.startTime = startTime;
        return this;
    }

    public DownloadReportRequest setCompleteTime(long completeTime) {
        params.completeTime = completeTime;
        return this;
    }

    /**
     * The override only narrows the return type, so setContext can sit inside the setter chain.
     */
    @Override
    public DownloadReportRequest setContext(Context context) {
        super.setContext(context);
        return this;
    }

    /**
     * Sends the report; nobody waits for the answer.
     */
    public void send() {
        execute();
    }
}
