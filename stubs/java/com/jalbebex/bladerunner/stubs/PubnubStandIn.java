/*
 * STAND-IN, not part of the library: a small PubNub-compatible HTTPS server on loopback, for the
 * real PubNub client that PubnubHelper uses, since the PubNub cloud can't be had here. It serves
 * what that client asks for: subscribe (long-poll), publish, time, leave, and presence, the join
 * and leave of each subscriber announced on the channel's "-pnpres" twin. Its self-signed
 * certificate is made with the JDK's keytool and trusted by this JVM once the server starts.
 * Compiled for the tests only.
 */
package com.jalbebex.bladerunner.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PubnubStandIn {

    private static final String PRESENCE_SUFFIX = "-pnpres";
    /**
     * Subscribes are held at most five seconds before an empty answer, much shorter than the
     * PubNub service, which holds a subscribe for a few minutes.
     */
    private static final long LONG_POLL_MILLIS = 5000;
    private static final char[] PASSWORD = "stand-in".toCharArray();

    /**
     * A published message: its timetoken, channel and JSON text.
     */
    private static class Message {
        final long timetoken;
        final String channel;
        final String json;

        Message(long timetoken, String channel, String json) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.json = json;
        }
    }

    /**
     * Every published message is kept for the server's lifetime, and a subscriber with an old
     * timetoken gets all of them, whereas the PubNub service keeps only a bounded backlog per
     * channel.
     */
    private final List<Message> mMessages = new ArrayList<Message>();
    private final Map<String, Set<String>> mOccupants = new HashMap<String, Set<String>>();
    private long mTimetoken = System.currentTimeMillis() * 10000;
    private HttpsServer mServer;
    private ExecutorService mExecutor;

    public PubnubStandIn start() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        KeyStore keyStore = selfSignedKeyStore();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Replaces the JVM-wide default socket factory for HttpsURLConnection with one whose trust
        // store holds only this self-signed certificate, so afterwards default HTTPS connections
        // in this JVM to any other host fail the certificate check.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(context));
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        String uuid = query(exchange, "uuid");
        String answer;
        try {
            if ("subscribe".equals(path[1])) {
                // The key and signature segments of the path are never read, so any subscribe or
                // publish key is accepted, whereas the PubNub service rejects an invalid key.
                answer = subscribe(decode(path[3]).split(","), Long.parseLong(path[5]), uuid);
            } else if ("publish".equals(path[1])) {
                String json = String.join("/", Arrays.copyOfRange(path, 7, path.length));
                answer = "[1,\"Sent\",\"" + publish(decode(path[5]), decode(json)) + "\"]";
            } else if ("time".equals(path[1])) {
                answer = "[" + timetoken() + "]";
            } else if ("leave".equals(path[path.length - 1])) {
                for (String channel : decode(path[6]).split(",")) {
                    announce(channel, uuid, "leave");
                }
                answer = "{\"status\": 200, \"action\": \"leave\", \"message\": \"OK\", \"service\": \"Presence\"}";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
        } catch (InterruptedException e) {
            exchange.sendResponseHeaders(503, -1);
            return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/javascript; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Timetoken 0 joins the channels and answers the current timetoken; a later one waits for the
     * messages published after it.
     */
    private synchronized String subscribe(String[] channels, long since, String uuid) throws InterruptedException {
        if (since == 0) {
            for (String channel : channels) {
                announce(channel, uuid, "join");
            }
            return "[[],\"" + mTimetoken + "\"]";
        }
        long deadline = System.currentTimeMillis() + LONG_POLL_MILLIS;
        List<Message> found = messagesAfter(since, channels);
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            wait(Math.max(1, deadline - System.currentTimeMillis()));
            found = messagesAfter(since, channels);
        }
        if (found.isEmpty()) {
            return "[[],\"" + since + "\"]";
        }
        StringBuilder messages = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (Message message : found) {
            messages.append(messages.length() == 0 ? "" : ",").append(message.json);
            names.append(names.length() == 0 ? "" : ",").append(message.channel);
        }
        return "[[" + messages + "],\"" + found.get(found.size() - 1).timetoken + "\",\"" + names + "\"]";
    }

    private List<Message> messagesAfter(long since, String[] channels) {
        Set<String> wanted = new HashSet<String>(Arrays.asList(channels));
        List<Message> found = new ArrayList<Message>();
        for (Message message : mMessages) {
            if (message.timetoken > since && wanted.contains(message.channel)) {
                found.add(message);
            }
        }
        return found;
    }

    private synchronized long publish(String channel, String json) {
        Message message = new Message(++mTimetoken, channel, json);
        mMessages.add(message);
        notifyAll();
        return message.timetoken;
    }

    private synchronized long timetoken() {
        return mTimetoken;
    }

    /**
     * A subscriber's join or leave of a channel, announced on its presence twin.
     */
    private synchronized void announce(String channel, String uuid, String action) {
        if (channel.endsWith(PRESENCE_SUFFIX)) {
            return;
        }
        Set<String> occupants = mOccupants.computeIfAbsent(channel, c -> new HashSet<String>());
        boolean changed = "join".equals(action) ? occupants.add(uuid) : occupants.remove(uuid);
        if (changed) {
            publish(channel + PRESENCE_SUFFIX, "{\"action\":\"" + action + "\",\"timestamp\":" + System.currentTimeMillis() / 1000
                    + ",\"uuid\":\"" + uuid + "\",\"occupancy\":" + occupants.size() + "}");
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return decode(pair.substring(name.length() + 1));
                }
            }
        }
        return "";
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * A new key pair and a certificate for 127.0.0.1, made by the JDK's keytool.
     */
    private static KeyStore selfSignedKeyStore() throws Exception {
        File file = File.createTempFile("pubnub-stand-in", ".p12");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }
}
