// Stand-in for the NGN SIP stack (not served): a small SIP user agent over UDP that talks to one
// peer, the P-CSCF (RFC 3261 basics, SUBSCRIBE/NOTIFY of RFC 3265, MESSAGE of RFC 3428).
// A request is sent once (no retransmission, no authentication) and waits for its final
// response. Incoming NOTIFY and MESSAGE requests are answered 200 OK and broadcast as the stack's
// events; other requests get 501.
package org.doubango.ngn.sip;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.doubango.ngn.NgnApplication;
import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnMessagingEventArgs;
import org.doubango.ngn.events.NgnMessagingEventTypes;
import org.doubango.ngn.events.NgnSubscriptionEventArgs;
import org.doubango.ngn.events.NgnSubscriptionEventTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NgnSipStack {
    private static final String TAG = NgnSipStack.class.getSimpleName();
    /** Timer F of RFC 3261: a request with no final response by then has failed. */
    private static final long TIMEOUT_MS = 32000;
    private static final Message NO_RESPONSE = new Message("", 0, new HashMap<String, String>(), new byte[0]);

    private final DatagramSocket mSocket;
    private final String mImpu;
    private final String mTag = UUID.randomUUID().toString().substring(0, 8);
    private final AtomicInteger mCSeq = new AtomicInteger();
    private final Map<String, BlockingQueue<Message>> mPending = new ConcurrentHashMap<>();
    private final List<ScheduledFuture<?>> mRefreshes = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService mWorker = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ngn-sip-worker");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Opens a UDP socket bound to the P-CSCF at host:port, as the user impu.
     */
    public NgnSipStack(String host, int port, String impu) throws IOException {
        mImpu = impu;
        mSocket = new DatagramSocket();
        try {
            mSocket.connect(new InetSocketAddress(InetAddress.getByName(host), port));
        } catch (IOException e) {
            close();
            throw e;
        }
        Thread receiver = new Thread(this::receive, "ngn-sip-receiver");
        receiver.setDaemon(true);
        receiver.start();
    }

    public static String newCallId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Sends a request out of dialog and waits for its final response; null if none came (timeout,
     * nothing listening at the P-CSCF, stack closed). A REGISTER goes to the domain of uri.
     */
    public Message request(String method, String uri, String callId, String headers, String contentType, byte[] body) {
        String branch = "z9hG4bK" + UUID.randomUUID().toString().replace("-", "");
        String local = mSocket.getLocalAddress().getHostAddress() + ":" + mSocket.getLocalPort();
        String requestUri = "REGISTER".equals(method) ? "sip:" + uri.substring(uri.indexOf('@') + 1) : uri;
        String head = method + " " + requestUri + " SIP/2.0\r\n"
                + "Via: SIP/2.0/UDP " + local + ";branch=" + branch + ";rport\r\n"
                + "Max-Forwards: 70\r\n"
                + "From: <" + mImpu + ">;tag=" + mTag + "\r\n"
                + "To: <" + uri + ">\r\n"
                + "Call-ID: " + callId + "\r\n"
                + "CSeq: " + mCSeq.incrementAndGet() + " " + method + "\r\n"
                + "Contact: <sip:" + mImpu.substring(mImpu.indexOf(':') + 1, mImpu.indexOf('@')) + "@" + local + ">\r\n"
                + headers
                + (contentType != null ? "Content-Type: " + contentType + "\r\n" : "")
                + "Content-Length: " + body.length + "\r\n\r\n";
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        byte[] headBytes = head.getBytes(StandardCharsets.UTF_8);
        packet.write(headBytes, 0, headBytes.length);
        packet.write(body, 0, body.length);
        BlockingQueue<Message> answer = new ArrayBlockingQueue<>(1);
        mPending.put(branch, answer);
        try {
            send(packet.toByteArray());
            Message response = answer.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return response == NO_RESPONSE ? null : response;
        } catch (IOException | InterruptedException e) {
            Log.d(TAG, method + " failed: " + e);
            return null;
        } finally {
            mPending.remove(branch);
        }
    }

    /**
     * Runs the task every given number of seconds on the stack's worker thread, until
     * stopRefreshing or close.
     */
    public void refreshEvery(int seconds, Runnable task) {
        mRefreshes.add(mWorker.scheduleWithFixedDelay(task, seconds, seconds, TimeUnit.SECONDS));
    }

    public void stopRefreshing() {
        for (ScheduledFuture<?> refresh : mRefreshes) {
            refresh.cancel(false);
        }
        mRefreshes.clear();
    }

    /**
     * Runs the task on the stack's worker thread, off the caller's.
     */
    public void post(Runnable task) {
        mWorker.execute(task);
    }

    /**
     * Closes the socket once the tasks already posted have run.
     */
    public void close() {
        stopRefreshing();
        mWorker.execute(mSocket::close);
        mWorker.shutdown();
    }

    /**
     * Sends the intent to the app's own receivers.
     */
    public static void broadcast(Intent intent) {
        Context context = NgnApplication.getContext();
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private void send(byte[] data) throws IOException {
        mSocket.send(new DatagramPacket(data, data.length));
    }

    private void receive() {
        byte[] buffer = new byte[65535];
        while (!mSocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                mSocket.receive(packet);
            } catch (PortUnreachableException e) {
                // Nothing listens at the P-CSCF: the requests waiting fail now.
                failPending();
                continue;
            } catch (IOException e) {
                break;
            }
            Message message = Message.parse(Arrays.copyOf(packet.getData(), packet.getLength()));
            if (message == null) {
                continue;
            }
            if (message.isResponse()) {
                BlockingQueue<Message> answer = mPending.get(message.branch());
                if (answer != null && message.mCode >= 200) {
                    answer.offer(message);
                }
            } else {
                onRequest(message);
            }
        }
        failPending();
    }

    private void failPending() {
        for (BlockingQueue<Message> answer : mPending.values()) {
            answer.offer(NO_RESPONSE);
        }
    }

    private void onRequest(Message request) {
        String method = request.mStartLine.split(" ")[0];
        if ("NOTIFY".equals(method)) {
            reply(request, "200 OK");
            broadcast(new Intent(NgnSubscriptionEventArgs.ACTION_SUBSCRIBTION_EVENT)
                    .putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnSubscriptionEventArgs(NgnSubscriptionEventTypes.INCOMING_NOTIFY, request.mBody)));
        } else if ("MESSAGE".equals(method)) {
            reply(request, "200 OK");
            String contentType = String.valueOf(request.header("content-type")).split(";")[0].trim();
            String from = String.valueOf(request.header("from"));
            String remoteParty = from.substring(from.indexOf('<') + 1, from.contains(">") ? from.indexOf('>') : from.length());
            SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            date.setTimeZone(TimeZone.getTimeZone("GMT"));
            broadcast(new Intent(NgnMessagingEventArgs.ACTION_MESSAGING_EVENT)
                    .putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnMessagingEventArgs(NgnMessagingEventTypes.INCOMING, contentType, request.mBody))
                    .putExtra(NgnMessagingEventArgs.EXTRA_REMOTE_PARTY, remoteParty)
                    .putExtra(NgnMessagingEventArgs.EXTRA_DATE, date.format(new Date())));
        } else {
            reply(request, "501 Not Implemented");
        }
    }

    private void reply(Message request, String status) {
        String to = request.header("to");
        if (to != null && !to.contains(";tag=")) {
            to += ";tag=" + mTag;
        }
        String response = "SIP/2.0 " + status + "\r\n"
                + "Via: " + request.header("via") + "\r\n"
                + "From: " + request.header("from") + "\r\n"
                + "To: " + to + "\r\n"
                + "Call-ID: " + request.header("call-id") + "\r\n"
                + "CSeq: " + request.header("cseq") + "\r\n"
                + "Content-Length: 0\r\n\r\n";
        try {
            send(response.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.d(TAG, "Response not sent: " + e);
        }
    }

    /**
     * A SIP request or response: start line, headers (first of each name, names in lower case)
     * and body.
     */
    public static class Message {
        private final String mStartLine;
        private final int mCode;
        private final Map<String, String> mHeaders;
        private final byte[] mBody;

        Message(String startLine, int code, Map<String, String> headers, byte[] body) {
            mStartLine = startLine;
            mCode = code;
            mHeaders = headers;
            mBody = body;
        }

        /**
         * Null for a datagram that is not SIP.
         */
        static Message parse(byte[] data) {
            try {
                int end = 0;
                while (!(data[end] == '\r' && data[end + 1] == '\n' && data[end + 2] == '\r' && data[end + 3] == '\n')) {
                    end++;
                }
                String[] lines = new String(data, 0, end, StandardCharsets.UTF_8).split("\r\n");
                Map<String, String> headers = new HashMap<>();
                for (int i = 1; i < lines.length; i++) {
                    int colon = lines[i].indexOf(':');
                    if (colon > 0 && !headers.containsKey(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT))) {
                        headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                    }
                }
                int length = data.length - end - 4;
                if (headers.containsKey("content-length")) {
                    length = Math.min(length, Integer.parseInt(headers.get("content-length")));
                }
                int code = lines[0].startsWith("SIP/2.0 ") ? Integer.parseInt(lines[0].split(" ")[1]) : 0;
                return new Message(lines[0], code, headers, Arrays.copyOfRange(data, end + 4, end + 4 + length));
            } catch (RuntimeException e) {
                return null;
            }
        }

        boolean isResponse() {
            return mCode > 0;
        }

        public boolean isSuccess() {
            return mCode >= 200 && mCode < 300;
        }

        public String getPhrase() {
            return mStartLine.substring(mStartLine.indexOf(' ', "SIP/2.0 ".length()) + 1);
        }

        String header(String name) {
            return mHeaders.get(name);
        }

        String branch() {
            String via = String.valueOf(header("via"));
            int start = via.indexOf("branch=") + "branch=".length();
            int end = via.indexOf(';', start);
            return via.substring(start, end < 0 ? via.length() : end);
        }
    }
}
