/*
 * Backend stand-in (test code, not part of the app): the live-location socket that the app reaches
 * through ServerConfig.getWebSocketUrl ("base_websocket_url"). A WebSocket server on localhost
 * (RFC 6455 over a plain ServerSocket) speaking the Action Cable framing the app's socket clients
 * use: "welcome" on connect, {"command":"subscribe","identifier":"{...}"} answered with
 * "confirm_subscription", then {"identifier":...,"message":{"action":"current_coordinate",
 * "payload":{...}}} for each position a vehicle reports. An identifier naming a vehicle_id gets
 * only that vehicle's positions; one without (AllVehiclesChannel) gets every vehicle's.
 * A vehicle reports a position through BackendServer.moveVehicle.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LiveSocket {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    private static final class Client {
        final Socket socket;
        final OutputStream out;
        /** Subscription identifier -> vehicle id it asks for (null = every vehicle). */
        final Map<String, Long> subscriptions = new ConcurrentHashMap<>();

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }
    }

    LiveSocket() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "backend-live-socket");
        t.setDaemon(true);
        t.start();
    }

    String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/cable";
    }

    void stop() {
        try {
            server.close();
            for (Client c : clients) c.socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    /** Sends one "current_coordinate" message to every subscription that covers the vehicle. */
    void broadcast(long vehicleId, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("action", "current_coordinate");
        message.add("payload", payload);
        for (Client c : clients) {
            for (Map.Entry<String, Long> s : c.subscriptions.entrySet()) {
                if (s.getValue() != -1 && s.getValue() != vehicleId) continue;
                JsonObject frame = new JsonObject();
                frame.addProperty("identifier", s.getKey());
                frame.add("message", message);
                send(c, frame.toString());
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "backend-live-socket-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try {
            InputStream in = socket.getInputStream();
            String key = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            OutputStream out = socket.getOutputStream();
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            client = new Client(socket);
            clients.add(client);
            send(client, "{\"type\":\"welcome\"}");
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    writeFrame(client, 0x88, new byte[0]);
                    break;
                } else if (opcode == 9) {
                    writeFrame(client, 0x8A, data);
                } else if (opcode == 1) {
                    command(client, new String(data, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (client != null) clients.remove(client);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void command(Client client, String text) {
        JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
        if (!cmd.has("identifier")) return;
        String identifier = cmd.get("identifier").getAsString();
        String name = cmd.has("command") ? cmd.get("command").getAsString() : "";
        if (name.equals("subscribe")) {
            JsonObject id = JsonParser.parseString(identifier).getAsJsonObject();
            long vehicle = id.has("vehicle_id") ? id.get("vehicle_id").getAsLong() : -1;
            client.subscriptions.put(identifier, vehicle);
            send(client, "{\"identifier\":" + new com.google.gson.JsonPrimitive(identifier) + ",\"type\":\"confirm_subscription\"}");
        } else if (name.equals("unsubscribe")) {
            client.subscriptions.remove(identifier);
        }
    }

    private static void send(Client c, String text) {
        writeFrame(c, 0x81, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void writeFrame(Client c, int first, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(first);
        if (data.length < 126) {
            f.write(data.length);
        } else if (data.length < 65536) {
            f.write(126);
            f.write(data.length >> 8);
            f.write(data.length & 0xff);
        } else {
            f.write(127);
            for (int i = 7; i >= 0; i--) f.write((int) ((long) data.length >> (8 * i)) & 0xff);
        }
        f.write(data, 0, data.length);
        synchronized (c) {
            try {
                c.out.write(f.toByteArray());
                c.out.flush();
            } catch (IOException ignored) {
                // the reader loop drops the client
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int ch = in.read(); ch >= 0; ch = in.read()) {
            if (ch == '\n') return sb.toString().replace("\r", "");
            sb.append((char) ch);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
