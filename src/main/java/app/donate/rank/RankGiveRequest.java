/*
 * Sends a request to pay_rank/give for a String result; the key and source setters write into the
 * inherited RequestParams, not into fields of this instance.
 */
package app.donate.rank;

import lib.net.request.ValueRequest;

public class RankGiveRequest extends ValueRequest<String> {

    public void setKey(String key) {
        RequestParams.key = key;
    }

    public void setSource(String source) {
        RequestParams.source = source;
    }

    @Override
    public String getUrl() {
        return "pay_rank/give";
    }
}
