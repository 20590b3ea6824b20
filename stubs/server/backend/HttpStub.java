/*
 * Part of the backend stand-in (see Backend): a small HTTP/1.1 server on a loopback socket, one
 * request per connection. It is written by hand because the OSS SDK, given an IP endpoint, puts
 * objects at "//<objectKey>", a request target the JDK's HttpServer refuses.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Executors;

/**
 * Accepts connections on a loopback socket and hands each to a daemon pool thread, where serve
 * reads the request line and headers (names lowercased), answers an Expect: 100-continue, and
 * reads a chunked or Content-Length body. It passes the resulting Exchange to the Handler and
 * turns a thrown exception into a 500 reply. The reply is written with Content-Length, an ETag
 * hashed from the body, and Connection: close. stop closes the socket, which ends the accept loop.
 */
class HttpStub {

    static class Exchange {
        String method;
        String path;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Exchange exchange) throws Exception;
    }

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    HttpStub(int port, Handler handler) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client, handler));
                } catch (IOException | RejectedExecutionException closed) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() throws IOException {
        socket.close();
        pool.shutdownNow();
    }

    private static void serve(Socket client, Handler handler) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Exchange ex = new Exchange();
            String[] request = line(in).split(" ");
            ex.method = request[0];
            ex.path = request[1];
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                ex.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(ex.headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            ex.body = body(in, ex.headers);
            Reply reply;
            try {
                reply = handler.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            String head = "HTTP/1.1 " + reply.status + (reply.status < 400 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + reply.type + "\r\n"
                    + "Content-Length: " + reply.body.length + "\r\n"
                    + "ETag: \"" + Integer.toHexString(java.util.Arrays.hashCode(reply.body)) + "\"\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(ex.method)) {
                out.write(reply.body);
            }
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the peer went away; nothing to answer
        }
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                copy(in, body, size);
                line(in);
            }
            while (!line(in).isEmpty()) {
                // trailers
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int size) throws IOException {
        byte[] buffer = new byte[8192];
        while (size > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, size));
            if (n < 0) {
                throw new IOException("body ended early");
            }
            to.write(buffer, 0, n);
            size -= n;
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
