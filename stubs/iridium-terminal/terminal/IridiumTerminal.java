// Stand-in for the Iridium satellite terminal that the app reaches over its wifi (a device, not
// rebuilt): a SIP peer on UDP. It accepts REGISTER and SUBSCRIBE, NOTIFYs its state (SBD
// registration, network registration, signal, battery) as "name: value" lines, answers a MESSAGE
// to SBDMO with IMDN delivery reports ("processing", then "sent", or "failed" while not SBD
// registered), and sends the registered phone a MESSAGE for each "send" line of its input.
// No satellite is reached and nothing is authenticated.
//
// Run:   java stubs/iridium-terminal/terminal/IridiumTerminal.java [port]      (port 5060 if none)
// Input: set <name> <value>   e.g. "set signal-strength 2"
//        send <text>          a message from the satellite to the phone
package terminal;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IridiumTerminal implements Closeable {
    private static final String DOMAIN = "iridiumgo.lan";
    private static final List<String> EVENT_PACKAGES = Arrays.asList("sbd-registration", "network-registration", "signal-strength", "battery-status");
    /** Time the satellite takes to send a message, between "processing" and "sent". */
    private static final long SEND_MILLIS = 500;

    private final DatagramSocket socket;
    private final Thread receiver = new Thread(this::receive, "iridium-terminal");
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "iridium-terminal-timer");
        thread.setDaemon(true);
        return thread;
    });
    private final String tag = UUID.randomUUID().toString().substring(0, 8);
    private final AtomicInteger cseq = new AtomicInteger();
    private final Map<String, String> state = new LinkedHashMap<>();
    /** Subscriptions by phone address and event package. */
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final List<String> received = new ArrayList<>();
    private SocketAddress phone;
    private String phoneUri;

    public IridiumTerminal(int port) throws IOException {
        state.put("sbd-registration", "2");
        state.put("network-registration", "1");
        state.put("signal-strength", "5");
        state.put("battery-capacity", "100");
        state.put("battery-present", "1");
        state.put("battery-charging", "0");
        state.put("battery-temperature", "25");
        socket = new DatagramSocket(new InetSocketAddress(port));
        receiver.setDaemon(true);
        receiver.start();
    }

    public static void main(String[] args) throws Exception {
        IridiumTerminal terminal = new IridiumTerminal(args.length > 0 ? Integer.parseInt(args[0]) : 5060);
        System.out.println("Iridium terminal stand-in on UDP port " + terminal.port() + ". Input: set <name> <value> | send <text>");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].equals("set") && words.length == 3) {
                terminal.set(words[1], words[2]);
            } else if (words[0].equals("send") && words.length > 1) {
                System.out.println(terminal.deliver(line.trim().substring(5)) ? "sent" : "no phone registered");
            } else {
                System.out.println("state: " + terminal.state);
            }
        }
        // Input closed: serve until stopped.
        terminal.receiver.join();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public synchronized boolean isRegistered() {
        return phone != null;
    }

    /** The payloads of the messages the phone sent to SBDMO, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Changes one value of the state and NOTIFYs the subscribers of its event package. */
    public synchronized void set(String name, String value) {
        if (!state.containsKey(name)) {
            throw new IllegalArgumentException("No such state: " + name + "; one of " + state.keySet());
        }
        state.put(name, value);
        String eventPackage = name.startsWith("battery-") ? "battery-status" : name;
        for (Subscription subscription : subscriptions.values()) {
            if (subscription.eventPackage.equals(eventPackage)) {
                sendState(subscription);
            }
        }
    }

    /** Sends the text to the registered phone as a message from the satellite. */
    public synchronized boolean deliver(String text) {
        if (phone == null) {
            return false;
        }
        request(phone, "MESSAGE", phoneUri, "From: <sip:SBDMT@" + DOMAIN + ">;tag=" + tag + "\r\nTo: <" + phoneUri + ">\r\nCall-ID: " + UUID.randomUUID() + "\r\n",
                "", "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    @Override
    public void close() {
        timer.shutdownNow();
        socket.close();
    }

    private void receive() {
        byte[] buffer = new byte[65535];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
                continue;
            }
            Message message = Message.parse(Arrays.copyOf(packet.getData(), packet.getLength()));
            // Responses to its own requests need nothing more.
            try {
                if (message != null && !message.startLine.startsWith("SIP/2.0")) {
                    onRequest(message, packet.getSocketAddress());
                }
            } catch (RuntimeException e) {
                System.out.println("Request dropped: " + e);
            }
        }
    }

    private synchronized void onRequest(Message request, SocketAddress from) {
        String method = request.startLine.split(" ")[0];
        System.out.println(method + " " + request.startLine.split(" ")[1] + " from " + from);
        int expires = Integer.parseInt(request.header("expires", "3600"));
        if (method.equals("REGISTER")) {
            if (expires > 0) {
                phone = from;
                phoneUri = uriOf(request.header("from", ""));
            } else {
                phone = from.equals(phone) ? null : phone;
                subscriptions.keySet().removeIf(key -> key.startsWith(from + " "));
            }
            reply(request, from, "200 OK", "Expires: " + expires + "\r\n");
        } else if (method.equals("SUBSCRIBE")) {
            String eventPackage = request.header("event", "");
            if (!EVENT_PACKAGES.contains(eventPackage)) {
                reply(request, from, "489 Bad Event", "");
                return;
            }
            reply(request, from, "200 OK", "Expires: " + expires + "\r\n");
            if (expires > 0) {
                Subscription subscription = new Subscription(from, request, eventPackage, tag);
                // The Expires value is only echoed. The subscription is not ended when it runs
                // out, as SIP event notifiers do; it lasts until an unsubscribe or an unregister
                // from the same address.
                subscriptions.put(from + " " + eventPackage, subscription);
                sendState(subscription);
            } else {
                // An unsubscribe just drops the entry, with no final NOTIFY whose
                // Subscription-State is terminated, as SIP events require.
                subscriptions.remove(from + " " + eventPackage);
            }
        } else if (method.equals("MESSAGE")) {
            if (!uriOf(request.startLine.split(" ")[1]).startsWith("sip:SBDMO@")) {
                reply(request, from, "404 Not Found", "");
                return;
            }
            reply(request, from, "202 Accepted", "");
            String cpim = new String(request.body, StandardCharsets.UTF_8);
            String messageId = "";
            for (String line : cpim.split("\r\n")) {
                if (line.startsWith("imdn.Message-ID:")) {
                    messageId = line.substring("imdn.Message-ID:".length()).trim();
                }
            }
            received.add(cpim.substring(cpim.indexOf("\r\n\r\n") + 4));
            String reportTo = uriOf(request.header("from", ""));
            report(from, reportTo, messageId, "processing");
            String outcome = state.get("sbd-registration").equals("2") ? "sent" : "failed";
            final String id = messageId;
            timer.schedule(() -> report(from, reportTo, id, outcome), SEND_MILLIS, TimeUnit.MILLISECONDS);
        } else if (!method.equals("ACK")) {
            reply(request, from, "501 Not Implemented", "");
        }
    }

    private synchronized void sendState(Subscription subscription) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : state.entrySet()) {
            if (entry.getKey().equals(subscription.eventPackage)
                    || subscription.eventPackage.equals("battery-status") && entry.getKey().startsWith("battery-")) {
                body.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
            }
        }
        request(subscription.phone, "NOTIFY", subscription.contact, subscription.dialog,
                "Event: " + subscription.eventPackage + "\r\nSubscription-State: active\r\n", "text/plain", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void report(SocketAddress to, String uri, String messageId, String status) {
        String imdn = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
                + "<imdn xmlns=\"urn:ietf:params:xml:ns:imdn\">\r\n"
                + "<message-id>" + messageId + "</message-id>\r\n"
                + "<delivery-notification><status><" + status + "/></status></delivery-notification>\r\n"
                + "</imdn>\r\n";
        request(to, "MESSAGE", uri, "From: <sip:SBDMO@" + DOMAIN + ">;tag=" + tag + "\r\nTo: <" + uri + ">\r\nCall-ID: " + UUID.randomUUID() + "\r\n",
                "", "message/imdn+xml", imdn.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a request without waiting for its answer. */
    private void request(SocketAddress to, String method, String uri, String dialog, String headers, String contentType, byte[] body) {
        String head = method + " " + uri + " SIP/2.0\r\n"
                + "Via: SIP/2.0/UDP " + DOMAIN + ":" + port() + ";branch=z9hG4bK" + UUID.randomUUID().toString().replace("-", "") + "\r\n"
                + "Max-Forwards: 70\r\n"
                + dialog
                + "CSeq: " + cseq.incrementAndGet() + " " + method + "\r\n"
                + headers
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + body.length + "\r\n\r\n";
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        byte[] headBytes = head.getBytes(StandardCharsets.UTF_8);
        packet.write(headBytes, 0, headBytes.length);
        packet.write(body, 0, body.length);
        send(to, packet.toByteArray());
    }

    private void reply(Message request, SocketAddress to, String status, String headers) {
        String toHeader = request.header("to", "");
        String response = "SIP/2.0 " + status + "\r\n"
                + "Via: " + request.header("via", "") + "\r\n"
                + "From: " + request.header("from", "") + "\r\n"
                + "To: " + toHeader + (toHeader.contains(";tag=") ? "" : ";tag=" + tag) + "\r\n"
                + "Call-ID: " + request.header("call-id", "") + "\r\n"
                + "CSeq: " + request.header("cseq", "") + "\r\n"
                + headers
                + "Content-Length: 0\r\n\r\n";
        send(to, response.getBytes(StandardCharsets.UTF_8));
    }

    private void send(SocketAddress to, byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            System.out.println("Not sent to " + to + ": " + e);
        }
    }

    /** The URI in a From, To or Contact value, or the value itself. */
    private static String uriOf(String value) {
        int start = value.indexOf('<');
        return start < 0 ? value.split(";")[0].trim() : value.substring(start + 1, value.indexOf('>', start));
    }

    private static final class Subscription {
        final SocketAddress phone;
        final String eventPackage;
        final String contact;
        /** From, To and Call-ID of the NOTIFYs: the SUBSCRIBE's, turned round. */
        final String dialog;

        Subscription(SocketAddress phone, Message subscribe, String eventPackage, String tag) {
            this.phone = phone;
            this.eventPackage = eventPackage;
            this.contact = uriOf(subscribe.header("contact", subscribe.header("from", "")));
            this.dialog = "From: " + subscribe.header("to", "") + ";tag=" + tag + "\r\nTo: " + subscribe.header("from", "")
                    + "\r\nCall-ID: " + subscribe.header("call-id", "") + "\r\n";
        }
    }

    private static final class Message {
        final String startLine;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;

        private Message(String startLine, byte[] body) {
            this.startLine = startLine;
            this.body = body;
        }

        String header(String name, String otherwise) {
            return headers.getOrDefault(name, otherwise);
        }

        /** Null for a datagram that is not SIP. */
        static Message parse(byte[] data) {
            String text = new String(data, StandardCharsets.ISO_8859_1);
            int end = text.indexOf("\r\n\r\n");
            if (end < 0) {
                return null;
            }
            String[] lines = new String(data, 0, end, StandardCharsets.UTF_8).split("\r\n");
            Message message = new Message(lines[0], Arrays.copyOfRange(data, end + 4, data.length));
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    // SIP also lets header names come in compact form (f, t, i, v and others),
                    // which this parser does not map to the long names, so such headers fall back
                    // to the defaults given to header(). Only the first of repeated headers is
                    // kept.
                    message.headers.putIfAbsent(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
                }
            }
            return message.startLine.split(" ").length >= 3 ? message : null;
        }
    }
}
