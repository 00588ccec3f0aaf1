/*
 * Stand-in for the app's API server, the Qiniu upload and picture hosts and the web pages (test scope; also runnable
 * on its own: `java apiserver.ApiServer`). It serves every path the app calls on this machine: plain HTTP on port 80
 * and TLS on port 443 (a self-signed certificate made with keytool into target/). The JVM's hosts file
 * (stubs/hosts) maps the app's fixed host names to 127.0.0.1. Answers are wrapped in Proto.ResponseString.
 */
package apiserver;

import com.drarinix.mobile.etee.proto.Proto;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each exchange is parsed into a Call (query parameters, url-encoded form fields and body), then
 * routed by its Host header: the upload host stores a multipart file under its key once Users
 * accepts the token, the image host returns stored uploads, img/ paths get a generated PNG and
 * download/ paths a placeholder APK. Other paths look up a Route keyed "METHOD path", falling back
 * to "api/product/" for product ids; api/oauth1/ calls are verified by Users first. A returned
 * String goes out as text, a message inside ResponseString, and a Fail as its fail field, all with
 * status 200; other exceptions give 500. The ports are bound by start, so it must run before any
 * request is served.
 */
public class ApiServer {

    public static final String KEYSTORE_PASSWORD = "changeit";

    /** A refused call: the app toasts its content. */
    public static class Fail extends Exception {
        final String name;

        public Fail(String name, String content) {
            super(content);
            this.name = name;
        }
    }

    /** One call: its method, path, parameters (query and form) and, for api/oauth1, the signing client. */
    public static class Call {
        public String method, path, host, scheme;
        public Map<String, String> params = new LinkedHashMap<>();
        public byte[] body;
        public Users.Client client;

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    /** A route answers a payload message, or raw bytes through Call-specific routes. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();
    private HttpServer mHttp;
    private HttpsServer mHttps;

    public final Users users = new Users(this);
    public final Catalogue catalogue = new Catalogue(this);
    public final Orders orders = new Orders(this);

    /** The version the server offers; a test may raise it to offer an update. */
    public volatile String version = "1.0.0";

    public ApiServer() {
        route("GET", "api/version", c -> com.drarinix.mobile.etee.proto.Data.MessageVersion.newBuilder()
                .setNumber(version).setDownloadUrl(url("download/etee-" + version + ".apk")).build());
        route("GET", "api/qiniu_token", c -> users.newUploadToken());
        users.register();
        catalogue.register();
        orders.register();
    }

    /** An address on the app's API host. */
    public static String url(String path) {
        return "http://api.appservice.example/" + path;
    }

    /** A generated picture of that name. */
    public static String picture(String name) {
        return url("img/" + name + ".png");
    }

    /** Sets a path's route; returns the one it replaces, so a test can put it back. */
    public Route route(String method, String path, Route route) {
        return mRoutes.put(method + " " + path, route);
    }

    public ApiServer start() throws Exception {
        return start(Integer.getInteger("etee.httpPort", 80), Integer.getInteger("etee.httpsPort", 443));
    }

    public ApiServer start(int httpPort, int httpsPort) throws Exception {
        InetAddress local = InetAddress.getByName(System.getProperty("etee.host", "127.0.0.1"));
        mHttp = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
        mHttp.createContext("/", this::serve);
        mHttp.start();
        mHttps = HttpsServer.create(new InetSocketAddress(local, httpsPort), 50);
        mHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        mHttps.createContext("/", this::serve);
        mHttps.start();
        return this;
    }

    public void stop() {
        if (mHttp != null) {
            mHttp.stop(0);
            mHttps.stop(0);
        }
    }

    /** The keystore (also the app's trust store): made once with keytool, for every host the app reaches by TLS. */
    public static File keystore() throws Exception {
        File file = new File(System.getProperty("etee.keystore", "target/etee-server.jks"));
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "etee", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=api.store.example",
                    "-ext", "SAN=dns:api.store.example,dns:api.appservice.example", "-keystore", file.getPath(),
                    "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD).inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        return file;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore())) {
            store.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, KEYSTORE_PASSWORD.toCharArray());
        // The JDK's own TLS, set up at once: in Robolectric's sandbox Conscrypt later comes first among the
        // providers, and the JDK's TLS classes can no longer start up then.
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        context.createSSLEngine();
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.scheme = exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http";
            call.host = exchange.getRequestHeaders().getFirst("Host");
            call.path = exchange.getRequestURI().getPath().substring(1);
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            call.body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(call.body, StandardCharsets.UTF_8), call.params);
            }
            System.out.println("[api] " + call.method + " " + call.host + "/" + call.path + " " + call.params.keySet());
            serve(exchange, call);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange exchange, Call call) throws Exception {
        String host = call.host == null ? "" : call.host.replaceAll(":\\d+$", "");
        if (host.equals("upload.qiniu.example")) {
            Map<String, byte[]> parts = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), call.body);
            String token = new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
            String key = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
            if (!users.isUploadToken(token) || key.isEmpty() || !parts.containsKey("file")) {
                send(exchange, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            mUploads.put(key, parts.get("file"));
            send(exchange, 200, "application/json", ("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (host.equals("img.qiniu.example")) {
            byte[] file = mUploads.get(call.path);
            if (file == null) {
                send(exchange, 404, "application/json", "{\"error\":\"Document not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "image/png", file);
        } else if (call.path.startsWith("img/")) {
            send(exchange, 200, "image/png", png(call.path));
        } else if (call.path.startsWith("download/")) {
            send(exchange, 200, "application/vnd.android.package-archive",
                    ("APK " + call.path).getBytes(StandardCharsets.UTF_8));
        } else if (call.path.equals("api/page")) {
            String html = "<html><head><title>" + call.get("code") + "</title></head><body><h1>" + call.get("code")
                    + "</h1><p>" + host + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            Route route = mRoutes.get(call.method + " " + call.path);
            if (route == null && call.path.startsWith("api/product/")) {
                route = mRoutes.get(call.method + " api/product/");
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + call.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Proto.ResponseString.Builder answer = Proto.ResponseString.newBuilder();
            try {
                if (call.path.startsWith("api/oauth1/")) {
                    call.client = users.verify(exchange.getRequestHeaders().getFirst("Authorization"), call);
                }
                Object result = route.handle(call);
                if (result instanceof String) {
                    send(exchange, 200, "text/plain; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (result != null) {
                    answer.setContentString(((MessageLite) result).toByteString());
                }
            } catch (Fail fail) {
                answer.setFail(Proto.ResponseString.Fail.newBuilder().setValue("1").setName(fail.name)
                        .setContent(fail.getMessage()));
            }
            send(exchange, 200, "application/octet-stream", answer.build().toByteArray());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A plain picture whose colour follows its name; a shape's mask is an oval, clear outside. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_ARGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        boolean mask = name.contains("shape-mask-");
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                double dx = (x + 0.5) / 60 - 1, dy = (y + 0.5) / 80 - 1;
                image.setRGB(x, y, !mask || dx * dx + dy * dy <= 1 ? color.getRGB() : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** HMAC-SHA1 in Base64, as OAuth 1.0a signs. */
    static String hmacSha1(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A file the app uploaded, by its key; null when there is none. */
    public byte[] upload(String key) {
        return mUploads.get(key);
    }

    public static void main(String[] args) throws Exception {
        new ApiServer().start();
        System.out.println("API server stand-in listening on 127.0.0.1:80 and :443");
    }
}
