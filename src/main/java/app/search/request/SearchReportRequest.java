package app.search.request;

import lib.net.request.ValueRequest;

/**
 * Tells the server about a game the search did not find: its name, how to reach the user and a
 * message. The reply is the id of the stored report.
 */
public class SearchReportRequest extends ValueRequest<String> {

    public void setName(String name) {
        params.name = name;
    }

    public void setContact(String contact) {
        params.contact = contact;
    }

    public void setContent(String content) {
        params.content = content;
    }

    @Override
    public String getUrl() {
        return "game/info/searchReport";
    }
}
