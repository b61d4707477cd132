// Stand-in for the app's config server, which is not served here: a small HTTPS server on
// 127.0.0.1 that hands out the sample config (SampleConfig) and answers the connectivity check.
// Its key is the self-signed one the build makes (target/stub-server.p12, password "changeit").
//
// Run:   java server.ConfigServer [port [keystore [password]]]   (port 0 or none: any free port)
// Tests: ConfigServer s = ConfigServer.start(0);
//        ConnectionState.configUrl = s.configUrl(); ConnectionState.checkUrl = s.checkUrl();
//        HttpsURLConnection.setDefaultSSLSocketFactory(s.sslContext().getSocketFactory());
//        ... s.stop();
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ConfigServer {
    public static final String CONFIG_PATH = "/config";
    public static final String CHECK_PATH = "/check";
    // Overridable with -DstubServer.keystore=... and -DstubServer.password=...
    public static final String KEYSTORE = System.getProperty("stubServer.keystore", "target/stub-server.p12");
    public static final String PASSWORD = System.getProperty("stubServer.password", "changeit");

    private final HttpsServer server;
    private final SSLContext ssl;

    private ConfigServer(HttpsServer server, SSLContext ssl) {
        this.server = server;
        this.ssl = ssl;
    }

    public static ConfigServer start(int port) throws Exception {
        return start(port, KEYSTORE, PASSWORD);
    }

    public static ConfigServer start(int port, String keystore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        // The same store as trust, so that a client using sslContext() trusts this server.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        final byte[] config = SampleConfig.encoded().getBytes(StandardCharsets.UTF_8);
        server.createContext(CONFIG_PATH, exchange -> answer(exchange, config));
        server.createContext(CHECK_PATH, exchange -> answer(exchange, "ok".getBytes(StandardCharsets.UTF_8)));
        server.start();
        return new ConfigServer(server, ssl);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String configUrl() {
        return "https://127.0.0.1:" + port() + CONFIG_PATH;
    }

    public String checkUrl() {
        return "https://127.0.0.1:" + port() + CHECK_PATH;
    }

    /** Trusts this server's self-signed key: for the clients of a test. */
    public SSLContext sslContext() {
        return ssl;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ConfigServer s = start(port,
                args.length > 1 ? args[1] : KEYSTORE,
                args.length > 2 ? args[2] : PASSWORD);
        System.out.println("config: " + s.configUrl());
        System.out.println("check:  " + s.checkUrl());
    }
}
