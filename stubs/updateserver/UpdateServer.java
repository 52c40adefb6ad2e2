package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the launcher's update server, which cannot be had here: answers every request
 * with the version code it was started with.
 * Run: java stubs/updateserver/UpdateServer.java VERSION_CODE [PORT]   (port 8642 by default)
 */
public class UpdateServer {

    public static HttpServer start(int port, final int versionCode) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = (versionCode + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8642;
        HttpServer server = start(port, Integer.parseInt(args[0]));
        System.out.println("Update server answers " + args[0] + " on port " + server.getAddress().getPort());
    }
}
