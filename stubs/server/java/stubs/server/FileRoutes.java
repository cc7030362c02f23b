package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.storage.UploadManager;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;

/**
 * Files: each game version's package (game/download/<versionId>: an APK, XAPK or APKS of the
 * game's package, from resources/stubs/server/files, made by make-files.sh), the app's own newest
 * release (content/release/download), the saves' zips
 * (files/...) and what the upload stand-in stored under its key (images/..., files/...; the
 * tokens name these folders), sent whole or from a byte range ("Range: bytes=from-" or "from-to");
 * and the server's own HTML pages (privacy, service, disclaimer) from data.json's pages.
 */
final class FileRoutes {

    private FileRoutes() {
    }

    /**
     * The bytes at the path, or null when it names no file.
     */
    static byte[] file(Store db, String path) {
        if (path.startsWith("game/download/")) {
            String id = path.substring("game/download/".length());
            for (JSONObject game : db.all("games").toJavaList(JSONObject.class)) {
                for (JSONObject version : game.getJSONArray("versions").toJavaList(JSONObject.class)) {
                    if (Store.same(version.get("id"), id)) {
                        return resource("files/" + game.getString("packageName") + "." + version.getString("fileType"));
                    }
                }
            }
            return null;
        }
        if (path.equals("content/release/download")) {
            return resource("files/net.playmods.apk");
        }
        if (!path.startsWith("files/") && !path.startsWith("images/")) {
            return null;
        }
        byte[] bytes = resource(path);
        File upload = new File(UploadManager.BUCKET, path);
        try {
            return bytes != null || !upload.isFile() ? bytes : Files.readAllBytes(upload.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The server's own page at the path (privacy, service, disclaimer) in the asked language, or
     * in English when it has none in that language; null when the path names no page.
     */
    static byte[] page(Store db, String path, String language) {
        JSONObject page = db.stream("pages").filter(p -> path.equals(p.getString("path")))
                .min(Comparator.comparing(p -> !p.getString("language").equals(language) ? 1 : 0)).orElse(null);
        if (page == null) {
            return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString("title")
                + "</title></head><body><h1>" + page.getString("title") + "</h1><p>" + page.getString("body")
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] resource(String name) {
        try (InputStream in = FileRoutes.class.getResourceAsStream("/stubs/server/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 200 with the whole file, 206 with the asked range, 416 for a range past the end.
     */
    static void send(HttpExchange exchange, byte[] bytes, String contentType) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = bytes.length - 1;
        int status = 200;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            from = Integer.parseInt(ends[0].trim());
            if (ends.length > 1 && !ends[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(ends[1].trim()));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, to - from + 1);
        }
    }
}
