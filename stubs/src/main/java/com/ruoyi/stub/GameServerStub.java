package com.ruoyi.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the servers the two programs call and that cannot be had here: the game servers,
 * the recharge service (rh-server / td-modules-server) and the auxiliary and sensitive-word
 * services. Every POST is answered with code 1, a message and data built from the request, and
 * every request is kept so that tests can read what arrived.
 *
 * Start: java -cp stubs/target/stubs-1.0.0.jar:FASTJSON_JAR com.ruoyi.stub.GameServerStub PORT
 * (the README gives the Maven command).
 */
public class GameServerStub {

    /** One received request: its path and its JSON body. */
    public static class Received {
        public final String path;
        public final JSONObject body;

        Received(String path, JSONObject body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private static final int DOWN = Integer.MIN_VALUE;

    public GameServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9700;
        new GameServerStub(port).start();
        System.out.println("game server stand-in listening on 127.0.0.1:" + port);
    }

    public GameServerStub start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Requests received on one path, oldest first. */
    public List<JSONObject> received(String path) {
        return received.stream().filter(r -> r.path.equals(path)).map(r -> r.body).collect(Collectors.toList());
    }

    /** Forgets the requests and the codes set with {@link #answer}. */
    public void reset() {
        received.clear();
        codes.clear();
    }

    /** Makes one path fail with HTTP 503 and no body, as a server that is down. */
    public void down(String path) {
        codes.put(path, DOWN);
    }

    /** Makes one path answer with the given code instead of 1, as a refusing server does. */
    public void answer(String path, int code) {
        codes.put(path, code);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        received.add(new Received(path, body));
        int code = codes.getOrDefault(path, 1);
        if (code == DOWN) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("message", code == 1 ? "success" : "refused");
        reply.put("data", data(path, body));
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object data(String path, JSONObject body) {
        if ("/queryPlayer".equals(path)) {
            String target = body.getString("target");
            JSONObject player = new JSONObject();
            player.put("playerId", "9" + Math.abs(String.valueOf(target).hashCode()));
            player.put("playerName", "player-" + target);
            player.put("playerLevel", 1);
            JSONObject currency = new JSONObject();
            currency.put("钻石", 0);
            player.put("currencyData", currency);
            return player;
        }
        if ("/leagueInfo".equals(path)) {
            Object leagueId = body.get("leagueId");
            JSONObject league = new JSONObject();
            league.put("leagueId", leagueId);
            league.put("leagueName", "league-" + leagueId);
            league.put("announcement", "announcement of " + leagueId);
            league.put("manifesto", "manifesto of " + leagueId);
            league.put("announcementEditable", true);
            return league;
        }
        return body;
    }
}
