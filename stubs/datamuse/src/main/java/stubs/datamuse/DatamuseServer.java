/*
 * Stand-in for the Datamuse web API (https://api.datamuse.com/words): a local HTTP server on
 * 127.0.0.1 that answers GET /words with the parameters the app sends (sp, ml, sl, rel_rhy,
 * rel_syn, rel_ant, rel_jja, rel_jjb, md=d, max; k is ignored), worked out over WordNet 3.1.
 */
package stubs.datamuse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Point the app at it with the system property {@code datamuse.base.url} set to {@link #baseUrl()}.
 * WordNet is loaded on the first request (once per JVM), not by {@link #start(int)}.
 */
public final class DatamuseServer {
    private static final int DEFAULT_MAX = 100;
    private static final int MAX_LIMIT = 1000;

    private final HttpServer server;

    private DatamuseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. */
    public static DatamuseServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DatamuseServer result = new DatamuseServer(server);
        server.createContext("/words", result::handle);
        server.start();
        return result;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for {@code datamuse.base.url}: "http://127.0.0.1:port/words?". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/words?";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DatamuseServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            int status = 200;
            String body;
            if (!exchange.getRequestURI().getPath().equals("/words")) {
                status = 404;
                body = "Not found";
            } else if (!exchange.getRequestMethod().equals("GET")) {
                status = 405;
                body = "Method not allowed";
            } else {
                try {
                    body = answer(parameters(exchange.getRequestURI().getRawQuery()));
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    body = "Error: " + e;
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parameters(String rawQuery) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (rawQuery == null) {
            return parameters;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            parameters.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return parameters;
    }

    /** The JSON array for one request; constraints given together must all hold. */
    private static String answer(Map<String, String> parameters) throws Exception {
        Lexicon lexicon = Lexicon.get();
        List<Map.Entry<Lexicon.Entry, Integer>> ranked = new ArrayList<>();
        synchronized (lexicon) {
            Map<Lexicon.Entry, Double> scores = null;
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                Map<Lexicon.Entry, Double> found = constraint(lexicon, parameter.getKey(), parameter.getValue());
                if (found != null) {
                    scores = scores == null ? found : intersect(scores, found);
                }
            }
            String spelling = parameters.get("sp");
            if (spelling != null) {
                Map<Lexicon.Entry, Double> spelled =
                        lexicon.spelledLike(spelling, scores == null ? lexicon.all() : scores.keySet());
                scores = scores == null ? spelled : intersect(scores, spelled);
            }
            if (scores != null) {
                for (Map.Entry<Lexicon.Entry, Double> score : scores.entrySet()) {
                    Lexicon.Entry entry = score.getKey();
                    int value = (int) Math.max(1, Math.round(score.getValue() * 1000 + entry.popularity()));
                    ranked.add(Map.entry(entry, value));
                }
            }
        }
        ranked.sort((a, b) -> a.getValue().equals(b.getValue())
                ? a.getKey().lemma.compareTo(b.getKey().lemma) : b.getValue() - a.getValue());
        int max = max(parameters.get("max"));
        String metadata = parameters.get("md");
        boolean withDefinitions = metadata != null && metadata.indexOf('d') >= 0;

        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < ranked.size() && i < max; i++) {
            Lexicon.Entry entry = ranked.get(i).getKey();
            if (i > 0) {
                json.append(',');
            }
            json.append("{\"word\":");
            appendString(json, entry.lemma);
            json.append(",\"score\":").append(ranked.get(i).getValue());
            if (withDefinitions) {
                List<String> definitions;
                synchronized (lexicon) {
                    definitions = lexicon.definitions(entry);
                }
                if (!definitions.isEmpty()) {
                    json.append(",\"defs\":[");
                    for (int d = 0; d < definitions.size(); d++) {
                        if (d > 0) {
                            json.append(',');
                        }
                        appendString(json, definitions.get(d));
                    }
                    json.append(']');
                }
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    /** Scores for one word-finding parameter, or null when the parameter finds no words itself. */
    private static Map<Lexicon.Entry, Double> constraint(Lexicon lexicon, String name, String value)
            throws Exception {
        switch (name) {
            case "ml":
                return lexicon.meansLike(value);
            case "sl":
                return lexicon.soundsLike(value);
            case "rel_rhy":
                return lexicon.rhymes(value);
            case "rel_syn":
                return lexicon.synonyms(value);
            case "rel_ant":
                return lexicon.antonyms(value);
            case "rel_jja":
                return lexicon.nounsDescribedBy(value);
            case "rel_jjb":
                return lexicon.adjectivesDescribing(value);
            // Parameters not listed here, such as topics, lc, rc or rel_trg, are ignored in this
            // stub, unlike the Datamuse API, which uses them to narrow or rank the words it
            // returns.
            default:
                return null;
        }
    }

    private static Map<Lexicon.Entry, Double> intersect(Map<Lexicon.Entry, Double> a, Map<Lexicon.Entry, Double> b) {
        Map<Lexicon.Entry, Double> both = new LinkedHashMap<>();
        for (Map.Entry<Lexicon.Entry, Double> score : a.entrySet()) {
            Double other = b.get(score.getKey());
            if (other != null) {
                both.put(score.getKey(), score.getValue() + other);
            }
        }
        return both;
    }

    private static int max(String value) {
        try {
            int max = Integer.parseInt(value.trim());
            return max < 1 ? DEFAULT_MAX : Math.min(max, MAX_LIMIT);
        } catch (RuntimeException e) {
            return DEFAULT_MAX;
        }
    }

    private static void appendString(StringBuilder json, String text) {
        json.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    json.append("\\\"");
                    break;
                case '\\':
                    json.append("\\\\");
                    break;
                case '\t':
                    json.append("\\t");
                    break;
                case '\n':
                    json.append("\\n");
                    break;
                case '\r':
                    json.append("\\r");
                    break;
                default:
                    if (c < 0x20) {
                        json.append(String.format("\\u%04x", (int) c));
                    } else {
                        json.append(c);
                    }
                    break;
            }
        }
        json.append('"');
    }
}
