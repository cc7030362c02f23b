package core.modules.lib.net.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

import app.config.manager.ConfigManager;
import app.json.JsonParser;
import app.util.UrlHelper;

/**
 * The server addresses the debug host switch offers: the address in use, the hosts of the server
 * config, the fixed test hosts and the ones added by hand (kept in their own preferences). All are
 * base addresses of the form http://host/app/.
 */
public final class HostConfig {

    /**
     * Test servers; the host list shows them in red.
     */
    public static final String[] TEST_HOSTS = {
            "http://testapi2.service-one.example/app/",
            "http://203.0.113.10:8794/app/",
            "http://203.0.113.11:8794/app/",
    };

    private static final String SP_NAME = "host_config";
    private static final String KEY_ADDED = "added_hosts";

    private HostConfig() {
    }

    /**
     * The base address in use (the app's server address setting).
     */
    public static String getBaseUrl() {
        return UrlHelper.getBaseUrl();
    }

    /**
     * A typed host as a base address: a bare host (with or without port) becomes http://host/app/,
     * an address with a scheme only gets a trailing slash.
     */
    public static String normalizeHost(String host) {
        String value = host.trim();
        if (!value.contains("://")) {
            while (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            return UrlHelper.realUrl(value);
        }
        return value.endsWith("/") ? value : value + "/";
    }

    /**
     * Hand-added hosts first (newest first), then the address in use, the config hosts and the
     * test hosts; each address once.
     */
    public static List<String> getHosts() {
        List<String> hosts = new ArrayList<>();
        addAll(hosts, getAddedHosts());
        add(hosts, getBaseUrl());
        addAll(hosts, ConfigManager.getInstance().getRealHttpList());
        for (String host : TEST_HOSTS) {
            add(hosts, host);
        }
        return hosts;
    }

    /**
     * Keeps a hand-added host at the head of the list.
     */
    public static void addHost(String host) {
        List<String> added = getAddedHosts();
        added.remove(host);
        added.add(0, host);
        preferences().edit().putString(KEY_ADDED, JsonParser.getInstance().toJson(added)).apply();
    }

    private static List<String> getAddedHosts() {
        String json = preferences().getString(KEY_ADDED, "");
        List<String> added = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            List<String> parsed = JsonParser.getInstance().parseList(json, String.class);
            if (parsed != null) {
                added.addAll(parsed);
            }
        }
        return added;
    }

    private static SharedPreferences preferences() {
        return LibApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void addAll(List<String> hosts, List<String> more) {
        if (more == null) {
            return;
        }
        for (String host : more) {
            add(hosts, host);
        }
    }

    private static void add(List<String> hosts, String host) {
        if (!TextUtils.isEmpty(host) && !hosts.contains(host)) {
            hosts.add(host);
        }
    }
}
