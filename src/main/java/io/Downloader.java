package io;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import app.crypto.StreamUtil;

/**
 * Fetches a file on the calling thread.
 */
public final class Downloader {

    private Downloader() {
    }

    /** Saves what url serves into file; 0 when done, -1 when the fetch fails. userAgent may be empty. */
    public static int download(String url, File file, String userAgent) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null && !userAgent.isEmpty()) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            StreamUtil.copyStream(connection.getInputStream(), file, true);
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
