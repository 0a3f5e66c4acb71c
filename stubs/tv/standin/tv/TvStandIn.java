/*
 * STAND-IN: plays the TVs on loopback for runs and tests; it is not a TV. Each TV kind listens on
 * its own address and prints every command it receives (also kept in received()).
 *
 * The engine's TV: TCP 13511 answers a client info (10000) with its device info (10100); TCP 13510
 * logs in the same way (connKey > 0, ver > 0), echoes heartbeats (10200), sends an input start
 * (10600) or end (10700) on request and prints the key (10500), mouse (10400) and input text
 * (10800) packets it gets, and announces or closes modules (20000, 20300) on request. An SSDP
 * responder (UDP, loopback port 1900 unless told otherwise) and an HTTP description let UPnP
 * searches find it as a MediaRenderer of model YunTVPlayer (or the model set).
 *
 * The TV app's WebSocket (port 11231, /ws, RCMessage JSON), an ADB device (port 5555), plain TVs found by their port (each
 * line they receive is printed) and one TV a vendor device type (startTv) play the other device kinds.
 *
 * Start: java standin.tv.TvStandIn [engine TV address, default 127.0.0.2]
 */
package standin.tv;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

public class TvStandIn {
    static final int MAGIC = 130311;
    static final int CONN_KEY = 5821;
    /** The code the MIBOX TV shows for the phone to enter; its session checks answer 408 to others. */
    public static final String MIBOX_CODE = "2046";
    /** The model name its UPnP description gives. */
    public String model = "YunTVPlayer";

    private final List<String> received = new CopyOnWriteArrayList<String>();
    private final List<AutoCloseable> closeables = new CopyOnWriteArrayList<AutoCloseable>();
    private volatile OutputStream idcOut;
    private final String name;

    public TvStandIn(String name) {
        this.name = name;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("cocaa")) {
            new TvStandIn("COCAA TV").startUdpTv(InetAddress.getByName("0.0.0.0"), 1980, "@str:response=accepted;");
            System.out.println("ready");
            Thread.currentThread().join();
        }
        TvStandIn tv = new TvStandIn("Living room TV");
        tv.startEngineTv(InetAddress.getByName(args.length > 0 ? args[0] : "127.0.0.2"));
        tv.startSsdp(InetAddress.getByName("127.0.0.1"), 1900, InetAddress.getByName(args.length > 0 ? args[0] : "127.0.0.2"));
        System.out.println("TV stand-in running; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** Every command received so far, in order. */
    public List<String> received() {
        return received;
    }

    /** Waits until a received command holds the text; false when none came in time. */
    public boolean awaitReceived(String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            for (String line : received) {
                if (line.contains(text)) {
                    return true;
                }
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    void record(String line) {
        received.add(line);
        System.out.println("[tv " + name + "] " + line);
    }

    public void stop() {
        for (AutoCloseable c : closeables) {
            try {
                c.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    // ---- the TV app's WebSocket side ----

    private volatile org.java_websocket.WebSocket tvAppSocket;

    /**
     * The TV app's WebSocket on address:11231/ws: prints each RCMessage it gets as
     * "ws <command> <action>", answers input_method with its keyboard active, and sends ping, ime
     * and text on request.
     */
    public void startWebSocketTv(InetAddress address) {
        final org.java_websocket.server.WebSocketServer server = new org.java_websocket.server.WebSocketServer(
                new InetSocketAddress(address, 11231)) {
            @Override
            public void onOpen(org.java_websocket.WebSocket conn, org.java_websocket.handshake.ClientHandshake handshake) {
                record("ws open " + handshake.getResourceDescriptor());
                tvAppSocket = conn;
            }

            @Override
            public void onClose(org.java_websocket.WebSocket conn, int code, String reason, boolean remote) {
                record("ws closed");
            }

            @Override
            public void onMessage(org.java_websocket.WebSocket conn, String message) {
                String command = jsonField(message, "command");
                record("ws " + command + " " + jsonField(message, "action"));
                if ("input_method".equals(command)) {
                    sendWebSocket("input_method", "com.meizu.flyme.remotecontroltv/.softkeyboard.SoftKeyboard");
                }
            }

            @Override
            public void onError(org.java_websocket.WebSocket conn, Exception ex) {
                record("ws error " + ex);
            }

            @Override
            public void onStart() {
            }
        };
        server.setReuseAddr(true);
        server.start();
        closeables.add(() -> server.stop(1000));
    }

    /** Sends an RCMessage to the phone over the TV app's WebSocket. */
    public void sendWebSocket(String command, String action) {
        tvAppSocket.send("{\"seq_id\":" + System.currentTimeMillis() + ",\"ver\":1,\"command\":\"" + command
                + "\",\"action\":" + (action == null ? "null" : "\"" + action.replace("\"", "\\\"") + "\"") + "}");
    }

    static String jsonField(String json, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}]+)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2).replace("\\\"", "\"") : m.group(1).trim();
    }

    // ---- an ADB device ----

    private volatile boolean tvAppInstalled;

    /**
     * An ADB device on address:5555 (no authentication): "shell:" with a ":/ $ " prompt answering
     * pm list packages, ime enable, ime set and input keyevent; "shell:<command>" for pm install;
     * "sync:" taking a pushed file (SEND, DATA, DONE). Prints "adb <command>" for each command.
     */
    public void startAdbTv(InetAddress address) throws IOException {
        accept(address, 5555, this::serveAdb);
    }

    private void serveAdb(Socket socket) {
        java.util.Map<Integer, int[]> peers = new java.util.HashMap<Integer, int[]>();
        java.util.Map<Integer, java.io.ByteArrayOutputStream> input = new java.util.HashMap<Integer, java.io.ByteArrayOutputStream>();
        java.util.Map<Integer, String> kinds = new java.util.HashMap<Integer, String>();
        int nextId = 1;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                // Only the command, the two arguments and the payload length of the 24-byte header
                // are used. The data checksum and the magic word are skipped, whereas adbd drops a
                // packet whose magic is not the command's bitwise complement.
                ByteBuffer header = ByteBuffer.allocate(24).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                in.readFully(header.array());
                int command = header.getInt();
                int arg0 = header.getInt();
                int arg1 = header.getInt();
                byte[] payload = new byte[header.getInt()];
                in.readFully(payload);
                if (command == com.tananaev.adblib.AdbProtocol.CMD_CNXN) {
                    adb(out, command, com.tananaev.adblib.AdbProtocol.CONNECT_VERSION,
                            com.tananaev.adblib.AdbProtocol.CONNECT_MAXDATA, "device::\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == com.tananaev.adblib.AdbProtocol.CMD_OPEN) {
                    int id = nextId++;
                    String destination = new String(payload, StandardCharsets.UTF_8).replace("\0", "");
                    peers.put(id, new int[]{arg0});
                    input.put(id, new java.io.ByteArrayOutputStream());
                    kinds.put(id, destination);
                    // answer as a device over a network would, not before the phone waits for it
                    Thread.sleep(100);
                    // Every destination is opened here, even one other than "shell:" or "sync:";
                    // adbd answers a service it cannot start with CLSE instead of OKAY.
                    adb(out, com.tananaev.adblib.AdbProtocol.CMD_OKAY, id, arg0, null);
                    if (destination.equals("shell:")) {
                        adb(out, com.tananaev.adblib.AdbProtocol.CMD_WRTE, id, arg0, ":/ $ ".getBytes(StandardCharsets.UTF_8));
                    } else if (destination.startsWith("shell:")) {
                        adb(out, com.tananaev.adblib.AdbProtocol.CMD_WRTE, id, arg0,
                                shellCommand(destination.substring(6)).getBytes(StandardCharsets.UTF_8));
                        adb(out, com.tananaev.adblib.AdbProtocol.CMD_CLSE, id, arg0, null);
                    }
                } else if (command == com.tananaev.adblib.AdbProtocol.CMD_WRTE && peers.containsKey(arg1)) {
                    adb(out, com.tananaev.adblib.AdbProtocol.CMD_OKAY, arg1, arg0, null);
                    java.io.ByteArrayOutputStream buffer = input.get(arg1);
                    buffer.write(payload);
                    if (kinds.get(arg1).equals("shell:")) {
                        String text = buffer.toString("UTF-8");
                        int end;
                        while ((end = text.indexOf('\n')) >= 0) {
                            String reply = shellCommand(text.substring(0, end).trim()) + ":/ $ ";
                            adb(out, com.tananaev.adblib.AdbProtocol.CMD_WRTE, arg1, arg0, reply.getBytes(StandardCharsets.UTF_8));
                            text = text.substring(end + 1);
                        }
                        buffer.reset();
                        buffer.write(text.getBytes(StandardCharsets.UTF_8));
                    } else if (kinds.get(arg1).equals("sync:") && syncDone(buffer.toByteArray())) {
                        adb(out, com.tananaev.adblib.AdbProtocol.CMD_WRTE, arg1, arg0, "OKAY\0\0\0\0".getBytes(StandardCharsets.UTF_8));
                    }
                } else if (command == com.tananaev.adblib.AdbProtocol.CMD_CLSE && peers.remove(arg1) != null) {
                    adb(out, com.tananaev.adblib.AdbProtocol.CMD_CLSE, arg1, arg0, null);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the phone went away
        }
    }

    /** True once the sync data holds SEND, DATA and DONE; records the pushed file. */
    private boolean syncDone(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        String path = null;
        int size = 0;
        while (buf.remaining() >= 8) {
            String id = new String(data, buf.position(), 4, StandardCharsets.UTF_8);
            buf.position(buf.position() + 4);
            int length = buf.getInt();
            if (id.equals("DONE")) {
                record("adb push " + path + " " + size + " bytes");
                return true;
            }
            if (buf.remaining() < length) {
                return false;
            }
            if (id.equals("SEND")) {
                path = new String(data, buf.position(), length, StandardCharsets.UTF_8).split(",")[0];
            } else {
                size += length;
            }
            buf.position(buf.position() + length);
        }
        return false;
    }

    private String shellCommand(String command) {
        record("adb " + command);
        if (command.startsWith("pm list packages")) {
            return tvAppInstalled ? "package:com.meizu.flyme.remotecontroltv\r\n" : "\r\n";
        } else if (command.startsWith("pm install")) {
            tvAppInstalled = true;
            return "Success\r\n";
        } else if (command.startsWith("ime enable ")) {
            return "Input method " + command.substring(11) + ": now enabled\r\n";
        } else if (command.startsWith("ime set ")) {
            return "Input method " + command.substring(8) + " selected\r\n";
        }
        return "\r\n";
    }

    private static synchronized void adb(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        out.write(com.tananaev.adblib.AdbProtocol.generateMessage(command, arg0, arg1, payload));
        out.flush();
    }

    // ---- TVs found by their open port ----

    /**
     * Accepts connections on address:port and records each line it receives as "port line", e.g.
     * a TV that the segment scan finds by its port.
     */
    public void startPortTv(InetAddress address, final int port) throws IOException {
        accept(address, port, socket -> {
            try {
                java.io.BufferedReader in = new java.io.BufferedReader(
                        new java.io.InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    record(port + " " + line);
                }
            } catch (IOException e) {
                // closed
            }
        });
    }

    // ---- the vendor TVs, one a device type ----

    /**
     * The TV of a device type on address, on the port and protocol its controller uses: HTTP TVs
     * answer 200 (MIBOX's session checks 408 unless they give MIBOX_CODE) and print "port METHOD uri
     * body"; TCP TVs print "port connected" and each chunk
     * they read as "port text" (TCL answers each with its XML response line); LESHI's UDP TV
     * prints each datagram. COCAA: see startUdpTvApart.
     */
    public void startTv(String type, InetAddress address) throws IOException {
        switch (type) {
            case "LOCAL": startHttpTv(address, 11211); break;
            case "MIBOX": startHttpTv(address, 6095, uri -> !uri.contains("session=") || uri.endsWith("session=" + MIBOX_CODE) ? 200 : 408); break;
            case "HAIMEIDI": startHttpTv(address, 8899); break;
            case "HAIER": startHttpTv(address, 49152); break;
            case "BAIDU": startHttpTv(address, 4004); break;
            case "HONOR": startHttpTv(address, 7766); break;
            case "KONKA": startRawTv(address, 8001, null); break;
            case "TCL": startRawTv(address, 4123, "<root><response>true</response></root>"); break;
            case "CHANGHONG": startRawTv(address, 7766, null); break;
            case "IQIYI": startRawTv(address, 39621, null); break;
            case "HISEN": startPortTv(address, com.hisense.hs_demo_control.Interface_transport.PORT); break;
            case "LESHI": startUdpTv(address, 9900, null); break;
            default: throw new IllegalArgumentException(type);
        }
    }

    void startHttpTv(InetAddress address, final int port) throws IOException {
        startHttpTv(address, port, uri -> 200);
    }

    /** An HTTP TV whose answer's status the request's uri decides. */
    void startHttpTv(InetAddress address, final int port, final java.util.function.ToIntFunction<String> status) throws IOException {
        final HttpServer http = HttpServer.create(new InetSocketAddress(address, port), 0);
        http.createContext("/", exchange -> {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            String text = body.toString("UTF-8").replaceAll("\\s*\n\\s*", "");
            record(port + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + (text.isEmpty() ? "" : " " + text));
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.applyAsInt(exchange.getRequestURI().toString()), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();
        closeables.add(() -> http.stop(0));
    }

    void startRawTv(InetAddress address, final int port, final String reply) throws IOException {
        accept(address, port, socket -> {
            record(port + " connected");
            try {
                byte[] buffer = new byte[4096];
                for (int n; (n = socket.getInputStream().read(buffer)) > 0; ) {
                    // a command may come a byte at a time: it ends when the phone pauses
                    java.io.ByteArrayOutputStream command = new java.io.ByteArrayOutputStream();
                    command.write(buffer, 0, n);
                    socket.setSoTimeout(50);
                    try {
                        while ((n = socket.getInputStream().read(buffer)) > 0) {
                            command.write(buffer, 0, n);
                        }
                    } catch (java.net.SocketTimeoutException pause) {
                        // the command is whole
                    }
                    socket.setSoTimeout(0);
                    record(port + " " + command.toString("UTF-8"));
                    if (reply != null) {
                        socket.getOutputStream().write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                // closed
            }
        });
    }

    /** Closes the connections the TVs took, as a TV that goes away does; they go on accepting. */
    public void dropConnections() throws IOException {
        for (AutoCloseable c : closeables) {
            if (c instanceof Socket) {
                ((Socket) c).close();
            }
        }
    }

    void startUdpTv(InetAddress address, int port, String reply) throws IOException {
        final DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, port));
        closeables.add(socket);
        daemon(() -> {
            byte[] buffer = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    record(port + " " + new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    if (reply != null) {
                        byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * COCAA's TV: its controller binds UDP 1980 on every address of the phone and sends to the
     * TV's 1980, so the TV can't share the phone's network. It runs as a child process in a network
     * namespace of its own (unshare, as the test JVM's own), joined to this one by a veth pair:
     * the TV is 10.78.0.2, this side 10.78.0.1. It answers the connection request with
     * "@str:response=accepted;" and prints "1980 command" for each datagram. Needs root and ip.
     */
    public InetAddress startUdpTvApart() throws Exception {
        final Process tv = new ProcessBuilder("unshare", "-n", "sh", "-c",
                "ip link set lo up; until ip link set tv1 up 2>/dev/null; do sleep 0.05; done;"
                        + " ip addr add 10.78.0.2/24 dev tv1; exec \"$0\" \"$@\"",
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), TvStandIn.class.getName(), "cocaa")
                .redirectErrorStream(true).start();
        closeables.add(tv::destroyForcibly);
        exec("ip", "link", "add", "tv0", "type", "veth", "peer", "name", "tv1", "netns", String.valueOf(tv.pid()));
        exec("ip", "addr", "add", "10.78.0.1/24", "dev", "tv0");
        exec("ip", "link", "set", "tv0", "up");
        final java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(tv.getInputStream(), StandardCharsets.UTF_8));
        for (String line; !(line = out.readLine()).equals("ready"); ) {
            System.out.println(line);
        }
        daemon(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("[tv ")) {
                        record(line.substring(line.indexOf("] ") + 2));
                    }
                }
            } catch (IOException e) {
                // the TV ended
            }
        });
        return InetAddress.getByName("10.78.0.2");
    }

    private static void exec(String... command) throws IOException, InterruptedException {
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " failed");
        }
    }

    // ---- the engine's TV ----

    /** Listens on 13511 (probe) and 13510 (IDC link) at the address. */
    public void startEngineTv(InetAddress address) throws IOException {
        accept(address, 13511, socket -> serveEngineClient(socket, false));
        accept(address, 13510, socket -> serveEngineClient(socket, true));
    }

    /** Accepts connections on address:port and serves each on a thread of its own. */
    private void accept(InetAddress address, int port, final java.util.function.Consumer<Socket> client) throws IOException {
        final ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        closeables.add(server);
        daemon(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket socket = server.accept();
                        closeables.add(socket);
                        daemon(new Runnable() {
                            @Override
                            public void run() {
                                client.accept(socket);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    private void serveEngineClient(Socket socket, boolean idc) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int magic = in.readInt();
                int key = in.readInt();
                int id = in.readInt();
                int size = in.readInt();
                byte[] body = new byte[size - 16];
                in.readFully(body);
                ByteBuffer buf = ByteBuffer.wrap(body);
                if (magic != MAGIC) {
                    record("bad magic " + magic);
                    break;
                }
                if (id == 10000) {
                    record((idc ? "idc" : "probe") + " hello " + readString(buf));
                    writePacket(out, 0, 10100, deviceInfo());
                    if (idc) {
                        idcOut = out;
                    }
                } else if (key != CONN_KEY) {
                    record("bad key " + key + " for packet " + id);
                    break;
                } else if (id == 10200) {
                    int seq = buf.getInt();
                    record("heartbeat " + seq);
                    writePacket(out, CONN_KEY, 10200, ByteBuffer.allocate(4).putInt(seq).array());
                } else if (id == 10500) {
                    record("key action=" + buf.getInt() + " code=" + buf.getInt());
                } else if (id == 10400) {
                    record("mouse action=" + buf.getInt() + " dx=" + buf.getInt() + " dy=" + buf.getInt());
                } else if (id == 10800) {
                    record("ime text " + readString(buf));
                } else if (id >= 20100 && id <= 20300) {
                    record("module packet " + id + " " + readString(buf));
                } else {
                    record("packet " + id + " " + body.length + " bytes");
                }
            }
        } catch (IOException e) {
            // the phone closed the link
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private byte[] deviceInfo() {
        byte[] json = ("{\"dev_name\":\"" + name + "\",\"dev_model\":\"YunTVPlayer\",\"dev_uuid\":\""
                + uuid() + "\",\"dev_ddhparamkeys\":[]}").getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(16 + json.length).putInt(1).putInt(CONN_KEY).putInt(0)
                .putInt(json.length).put(json).array();
    }

    private String uuid() {
        return String.format("%032x", name.hashCode() & 0xffffffffL);
    }

    /** Asks the phone for text input (10600) with the given hint and text. */
    public void sendImeStart(String hint, String text) throws IOException {
        byte[] label = new byte[0];
        byte[] h = hint.getBytes(StandardCharsets.UTF_8);
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer body = ByteBuffer.allocate(12 + 12 + label.length + h.length + t.length);
        body.putInt(1).putInt(6).putInt(0);
        body.putInt(label.length).put(label).putInt(h.length).put(h).putInt(t.length).put(t);
        writePacket(idcOut, CONN_KEY, 10600, body.array());
    }

    /** Ends the text input (10700). */
    public void sendImeEnd() throws IOException {
        writePacket(idcOut, CONN_KEY, 10700, new byte[0]);
    }

    /** Announces a module online or offline (20000). */
    public void sendModuleInfo(String moduleName, int moduleId, boolean online) throws IOException {
        writePacket(idcOut, CONN_KEY, 20000, string("{\"m_name\":\"" + moduleName + "\",\"m_ver\":1,\"m_id\":"
                + moduleId + ",\"isOnline\":" + online + "}"));
    }

    /** Closes a module from the TV side (20300). */
    public void sendModuleFin(int moduleId) throws IOException {
        writePacket(idcOut, CONN_KEY, 20300, string("{\"mid\":" + moduleId + "}"));
    }

    /** Sends any packet as it is given, e.g. with a wrong key or a wrong heartbeat sequence. */
    public void sendRaw(int key, int id, byte[] body) throws IOException {
        writePacket(idcOut, key, id, body);
    }

    static byte[] string(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + bytes.length).putInt(bytes.length).put(bytes).array();
    }

    static synchronized void writePacket(OutputStream out, int key, int id, byte[] body) throws IOException {
        ByteBuffer packet = ByteBuffer.allocate(16 + body.length);
        packet.putInt(MAGIC).putInt(key).putInt(id).putInt(16 + body.length).put(body);
        out.write(packet.array());
        out.flush();
    }

    static String readString(ByteBuffer buf) {
        int length = buf.getInt();
        String s = new String(buf.array(), buf.position(), length, StandardCharsets.UTF_8);
        buf.position(buf.position() + length);
        return s;
    }

    // ---- UPnP ----

    /**
     * Answers SSDP searches on ssdpAddress:ssdpPort with the description served over HTTP on
     * deviceAddress, for ssdp:all and for any search naming a device type.
     */
    public void startSsdp(InetAddress ssdpAddress, int ssdpPort, InetAddress deviceAddress) throws IOException {
        final String udn = "uuid:" + uuid();
        final HttpServer http = HttpServer.create(new InetSocketAddress(deviceAddress, 0), 0);
        final byte[] description = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><modelName>" + model + "</modelName>"
                + "<UDN>" + udn + "</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
        http.createContext("/description.xml", exchange -> {
            record("description requested");
            exchange.sendResponseHeaders(200, description.length);
            exchange.getResponseBody().write(description);
            exchange.close();
        });
        http.start();
        closeables.add(() -> http.stop(0));
        final String location = "http://" + deviceAddress.getHostAddress() + ":" + http.getAddress().getPort()
                + "/description.xml";
        final DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(ssdpAddress, ssdpPort));
        closeables.add(socket);
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                        socket.receive(request);
                        String text = new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8);
                        String target = null;
                        for (String line : text.split("\r\n")) {
                            if (line.toUpperCase().startsWith("ST:")) {
                                target = line.substring(3).trim();
                            }
                        }
                        // A UPnP device answers only searches for its own device type, for
                        // upnp:rootdevice and for its uuid. This one answers any type that
                        // contains ":device:" and ignores the other two, and it sends a single
                        // reply to ssdp:all where a device sends one per target it advertises.
                        if (!text.startsWith("M-SEARCH") || target == null
                                || !(target.equals("ssdp:all") || target.contains(":device:"))) {
                            continue;
                        }
                        record("ssdp search " + target);
                        byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + target
                                + "\r\nUSN: " + udn + "::urn:schemas-upnp-org:device:MediaRenderer:1"
                                + "\r\nLOCATION: " + location + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    static void daemon(Runnable task) {
        Thread thread = new Thread(task, "tv-stand-in");
        thread.setDaemon(true);
        thread.start();
    }
}
