/*
 * Stand-in for the news server that DtGlobal names, which cannot be had. Not part of the app: it
 * serves the data file news.txt beside it (or another given) over HTTP, in the JSON that the
 * app's converters read, and the pictures that the data names.
 */
package newsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {
    public static final String DEFAULT_DATA = "stubs/server/news.txt";

    private final HttpServer mServer;
    private final File mFolder;
    private final List<String[]> mClasses = new ArrayList<>();
    private final List<String[]> mNews = new ArrayList<>();
    private String[] mUpdate;

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public NewsServer(int port, File data) throws IOException {
        mFolder = data.getAbsoluteFile().getParentFile();
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            if (f[0].equals("class")) {
                mClasses.add(f);
            } else if (f[0].equals("news")) {
                mNews.add(f);
            } else if (f[0].equals("update")) {
                mUpdate = f;
            }
        }
        mNews.sort((a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The prefix that the app appends its request text to. */
    public String getUrl() {
        return getBaseUrl() + "index.php?act=";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/pic/")) {
                File file = new File(mFolder, path.substring(5));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", "no picture".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String json = answer(query.getOrDefault("act", ""), query);
            if (json == null) {
                send(exchange, 404, "text/plain", "unknown act or id".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", ("bad number: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String act, Map<String, String> query) {
        switch (act) {
            case "getNewsClass":
                return classes();
            case "getNewsList":
                return newsList(query);
            case "getNewsContent":
                for (String[] n : mNews) {
                    if (n[1].equals(query.get("newsId"))) {
                        return "{\"newstext\":" + quote(n[10]) + ",\"title\":" + quote(n[3]) + ",\"contentpic\":"
                                + quote(url(n[4])) + ",\"befrom\":" + quote(n[9]) + "}";
                    }
                }
                return null;
            case "getNewsClassAndList":
                return "{\"newsClass\":" + classes() + ",\"newsList\":" + newsList(query) + "}";
            case "AppUpdate":
                return mUpdate == null ? null : "{\"version\":" + quote(mUpdate[1]) + ",\"url\":" + quote(mUpdate[2])
                        + ",\"context\":" + quote(mUpdate[3]) + ",\"type\":" + mUpdate[4] + "}";
            default:
                return null;
        }
    }

    private String classes() {
        StringBuilder sb = new StringBuilder("[");
        for (String[] c : mClasses) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(c[1]).append(",\"title\":")
                    .append(quote(c[2])).append(",\"image\":").append(quote(url(c[3]))).append('}');
        }
        return sb.append(']').toString();
    }

    /** Newest first; only ids below beginNewsId and above endNewsId; page currentPage of perPage. */
    private String newsList(Map<String, String> query) {
        long classId = Long.parseLong(query.getOrDefault("classId", "0"));
        long begin = Long.parseLong(query.getOrDefault("beginNewsId", String.valueOf(Long.MAX_VALUE)));
        long end = Long.parseLong(query.getOrDefault("endNewsId", "0"));
        int perPage = Integer.parseInt(query.getOrDefault("perPage", String.valueOf(Integer.MAX_VALUE)));
        int page = Integer.parseInt(query.getOrDefault("currentPage", "1"));
        long skip = (long) (page - 1) * perPage;
        StringBuilder sb = new StringBuilder("[");
        int count = 0;
        for (String[] n : mNews) {
            long id = Long.parseLong(n[1]);
            if ((classId != 0 && classId != Long.parseLong(n[2])) || id >= begin || id <= end) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            if (count++ == perPage) {
                break;
            }
            sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(quote(n[1])).append(",\"title\":")
                    .append(quote(n[3])).append(",\"titlepic\":").append(quote(url(n[4]))).append(",\"newstime\":")
                    .append(quote(n[5])).append(",\"record\":").append(quote(url(n[6]))).append(",\"mp3_time\":")
                    .append(quote(n[7])).append(",\"filesize\":").append(quote(n[8])).append('}');
        }
        return sb.append(']').toString();
    }

    private String url(String relative) {
        return relative.isEmpty() ? "" : getBaseUrl() + relative;
    }

    private static String quote(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs alone: java newsstub.NewsServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        NewsServer server = new NewsServer(port, new File(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("News-server stand-in at " + server.getUrl());
    }
}
