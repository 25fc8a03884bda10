/*
 * Stand-in for the radio app's web services, for runs and tests on this machine only:
 * the radios API (RadiosApi.API_BASE_URL), the video-analytics API
 * (APIService.VIDEO_ANALYTICS_API_BASE_URL), the geoblocking API (GEOBLOCKING_BASE_URL), the
 * dacast JSON and token hosts (dacast/Model.kt), plus the files the radios' links point at (a
 * short audio tone as MP3, WAV, HLS and fragmented-MP4 segments, the home page, images, the cast
 * artwork). It answers from the files under its data folder and stores what it is sent, one line
 * a request, under DATA_DIR/received/ (or the folder named by -Dstandin.received). JSON, HTML and
 * VTT data files may write {base} for this server's own address.
 *
 * Data: applications/{appId}.json (the body of GET applications/{appId}), geoblocking.txt (the
 * blocked stream ids), dacast/{b path with '/' as '_'}.json, dacast/tokens.properties, and the
 * served files under audio/, pages/ and images/.
 * Paths may carry the base URLs' prefixes ("/v1/", "/api/v1/") or not: both resolve the same.
 * With STANDIN_FAIL=1 (system property or environment) every request answers HTTP 500.
 *
 * Run: java stubs/server/StandInServer.java PORT [DATA_DIR]   (DATA_DIR: stubs/server/data)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final Pattern APPLICATION = Pattern.compile("/applications/(\\d+)");
    private static final Pattern RADIO_POST = Pattern.compile("/radios/(\\d+)/(sendEmail|suggestions)");
    private static final Pattern ANALYTICS_POST = Pattern.compile("/apps/(\\d+)/analytics/(currently_watching|watched)");
    private static final Pattern ANALYTICS_DELETE = Pattern.compile("/apps/(\\d+)/analytics/currently_watching/([^/]+)");
    private static final Pattern DACAST_JSON = Pattern.compile("/b/([\\w-]+(?:/[\\w-]+)*)");
    private static final Pattern DACAST_TOKEN = Pattern.compile("/token/i/b/([\\w-]+(?:/[\\w-]+)*)");
    private static final Pattern FILE = Pattern.compile("/(audio|pages|images)/([\\w-]+\\.\\w+)");
    private static final Pattern ARTWORK = Pattern.compile("/radios/(\\d+)/(portrait|thumbnail)");

    private final Path dataDir;
    private final Path receivedDir;
    private final boolean fail;
    private final String base;

    private StandInServer(Path dataDir, Path receivedDir, boolean fail, String base) {
        this.dataDir = dataDir;
        this.receivedDir = receivedDir;
        this.fail = fail;
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(port, dataDir);
        System.out.println("StandInServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ data " + dataDir);
    }

    /**
     * Port 0 picks a free port (read it from getAddress()). The received folder and the failure
     * switch come from -Dstandin.received and STANDIN_FAIL, read now.
     */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        String received = System.getProperty("standin.received");
        String failFlag = System.getProperty("STANDIN_FAIL", System.getenv("STANDIN_FAIL"));
        return start(port, dataDir, received != null ? Path.of(received) : dataDir.resolve("received"), "1".equals(failFlag));
    }

    public static HttpServer start(int port, Path dataDir, Path receivedDir, boolean fail) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        StandInServer standIn = new StandInServer(dataDir, receivedDir, fail, base);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^(/api)?/v1/", "/");
        int code;
        try {
            code = fail ? send(exchange, 500, "application/json", "{\"code\":500,\"message\":\"stand-in failure\"}")
                    : route(exchange, method, path);
        } catch (RuntimeException e) {
            code = send(exchange, 500, "text/plain", e.toString());
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + code);
        exchange.close();
    }

    private int route(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if (method.equals("GET") && (m = APPLICATION.matcher(path)).matches()) {
            return sendFile(exchange, dataDir.resolve("applications/" + m.group(1) + ".json"), "application/json");
        }
        if (method.equals("POST") && (m = RADIO_POST.matcher(path)).matches()) {
            append(m.group(2) + ".log", m.group(1) + "\t" + readForm(exchange));
            return send(exchange, 200, "application/json", "{\"code\":200}");
        }
        if (method.equals("POST") && (m = ANALYTICS_POST.matcher(path)).matches()) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            append(m.group(2) + ".log", m.group(1) + "\t" + body.replaceAll("\\s*\\n\\s*", ""));
            return send(exchange, 201, null, (byte[]) null);
        }
        if (method.equals("DELETE") && (m = ANALYTICS_DELETE.matcher(path)).matches()) {
            append("currently_watching_deleted.log", m.group(1) + "\t" + m.group(2));
            return send(exchange, 204, null, (byte[]) null);
        }
        // Blocking here depends only on whether the stream id is listed in geoblocking.txt,
        // whatever the caller's location, while a geoblocking service decides by where the client
        // is.
        if (method.equals("GET") && path.equals("/geoblocking")) {
            String streamId = query(exchange, "streamId");
            if (streamId == null) {
                return send(exchange, 400, "application/json", "{\"message\":\"streamId missing\"}");
            }
            boolean blocked = Files.readAllLines(dataDir.resolve("geoblocking.txt")).stream()
                    .map(String::trim).anyMatch(streamId::equals);
            return send(exchange, 200, "application/json", "{\"block\":\"" + blocked + "\",\"streamId\":\"" + streamId + "\"}");
        }
        if (method.equals("GET") && (m = DACAST_TOKEN.matcher(path)).matches()) {
            Properties tokens = new Properties();
            try (var in = Files.newInputStream(dataDir.resolve("dacast/tokens.properties"))) {
                tokens.load(in);
            }
            String token = tokens.getProperty(m.group(1));
            return token == null ? send(exchange, 404, "text/plain", "no token")
                    : send(exchange, 200, "application/json", "{\"token\":\"" + token + "\"}");
        }
        if (method.equals("GET") && (m = DACAST_JSON.matcher(path)).matches()) {
            return sendFile(exchange, dataDir.resolve("dacast/" + m.group(1).replace('/', '_') + ".json"), "application/json");
        }
        if (method.equals("GET") && (m = FILE.matcher(path)).matches()) {
            return sendFile(exchange, dataDir.resolve(m.group(1) + "/" + m.group(2)), contentType(m.group(2)));
        }
        // Every radio id and both artwork kinds get the same images/radio.png here, while the live
        // service answers each radio with that radio's own portrait or thumbnail.
        if (method.equals("GET") && (m = ARTWORK.matcher(path)).matches()) {
            return sendFile(exchange, dataDir.resolve("images/radio.png"), "image/png");
        }
        return send(exchange, 404, "text/plain", "not found");
    }

    private static String contentType(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "html": return "text/html; charset=utf-8";
            case "vtt": return "text/vtt; charset=utf-8";
            case "png": return "image/png";
            default: return "application/octet-stream";
        }
    }

    /**
     * JSON and HTML files may write {base} for this server's own address.
     */
    private int sendFile(HttpExchange exchange, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            return send(exchange, 404, "text/plain", "not found");
        }
        byte[] bytes = Files.readAllBytes(file);
        if (type.startsWith("application/json") || type.startsWith("text/")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        return send(exchange, 200, type, bytes);
    }

    private int send(HttpExchange exchange, int code, String type, String body) throws IOException {
        return send(exchange, code, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    private int send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        return code;
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(key) && kv.length == 2) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private synchronized void append(String file, String line) throws IOException {
        Files.createDirectories(receivedDir);
        Files.writeString(receivedDir.resolve(file), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /**
     * Reads a form-urlencoded or multipart body into one form-encoded line. Uploaded files are
     * saved beside the logs and named in the line by their saved file name.
     */
    private String readForm(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        StringBuilder line = new StringBuilder();
        if (!type.startsWith("multipart/")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    addField(line, URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            return line.toString();
        }
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps bytes 1:1 to chars, so file bytes survive the round trip.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                Files.createDirectories(receivedDir);
                Path saved = Files.createTempFile(receivedDir, "upload-", "-" + fileName.group(1).replaceAll("[^\\w.-]", "_"));
                Files.write(saved, content.getBytes(StandardCharsets.ISO_8859_1));
                addField(line, name.group(1), saved.getFileName().toString());
            } else {
                addField(line, name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return line.toString();
    }

    private static void addField(StringBuilder line, String key, String value) {
        if (line.length() > 0) {
            line.append('&');
        }
        line.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }
}
