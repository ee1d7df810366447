// Stand-in for Aliyun OSS, the object store the feedback images go to (OssUploader, through the
// served OSS SDK), which can't be had: an HTTP server on 127.0.0.1:80 that keeps each PUT body under
// its bucket (the first label of the Host name) and key (the path), and serves it back on GET (the
// presigned URL). The JVM finds it under the SDK's endpoint host through surefire's
// jdk.net.hosts.file (web-pages.hosts: circleimg.oss-cn-hangzhou.aliyuncs.com).
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {
    public static final int PORT = 80;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer http;

    public void start() throws Exception {
        // Another checkout's test run on this machine may hold the port for a moment: wait for it.
        for (int tries = 0; http == null; tries++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(100);
            }
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** What is stored under bucket and key, or null. */
    public byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String name = host.substring(0, host.indexOf('.')) + ex.getRequestURI().getPath();
        byte[] out = new byte[0];
        int status = 200;
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            objects.put(name, body);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        } else if (objects.containsKey(name)) {
            out = objects.get(name);
        } else {
            status = 404;
        }
        ex.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(name.hashCode()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
