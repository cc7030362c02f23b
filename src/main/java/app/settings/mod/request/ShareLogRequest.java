/*
 * Logs a share event with a title, channel and platform. Each setter stores its value as a string
 * in params and returns the request, so calls can be chained.
 */
package app.settings.mod.request;

import lib.net.request.ValueRequest;

public class ShareLogRequest extends ValueRequest<String> {
    /**
     * Channel codes for setChannel and platform codes for setPlatform; each is sent as its decimal
     * text.
     */
    public static final int CHANNEL_0 = 0;
    public static final int CHANNEL_1 = 1;
    public static final int PLATFORM_0 = 0;
    public static final int PLATFORM_1 = 1;
    public static final int PLATFORM_2 = 2;
    public static final int PLATFORM_3 = 3;

    @Override
    public String getUrl() {
        return "share/log";
    }

    public ShareLogRequest setTitle(String title) {
        // String.valueOf turns a null title into the text null.
        this.params.name = String.valueOf(title);
        return this;
    }

    public ShareLogRequest setChannel(int channel) {
        this.params.channel = String.valueOf(channel);
        return this;
    }

    public ShareLogRequest setPlatform(int platform) {
        this.params.platform = String.valueOf(platform);
        return this;
    }
}
