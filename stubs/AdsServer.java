// Stand-in for the ads server, which can't be had here: answers POST /getAds over HTTPS on 127.0.0.1:1337
// with the ads in stubs/ads.json, and refuses a request without userId. Start: java stubs/AdsServer.java
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdsServer {
    public static void main(String[] args) throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream("stubs/ads.p12"), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 1337), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/getAds", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes());
            boolean ok = form.matches("(.*&)?userId=[^&]+(&.*)?");
            byte[] answer = ok ? Files.readAllBytes(Path.of("stubs/ads.json")) : "userId is missing".getBytes();
            exchange.sendResponseHeaders(ok ? 200 : 400, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("ads stand-in listening on 127.0.0.1:1337");
    }
}
