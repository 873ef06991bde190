/*
 * Backend stand-in: a small local replacement for the app's own backend, for runs and tests only.
 * It is not the real service. It serves the paths the app's API interfaces call, on 127.0.0.1,
 * and computes every answer from the small data files in stubs/backend/data (stations, bus regions,
 * stops and lines, a timetable of services with calling points, fares, railcards) and from what
 * it is sent and keeps in memory (customers, sessions, baskets, bookings, tickets, refunds).
 * Plain Java 17, JDK http server, no dependencies, no outside calls.
 *
 *   java stubs/backend/Backend.java [port]      (port also from env BACKEND_PORT; default 8089)
 *
 * Paths are matched without a leading "api/v3/", "api/v4/" or "pico/" prefix and case-insensitively.
 * JSON keys follow the app's models (JSON:API style: data / id / type / attributes, kebab-case).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public class Backend {

    // ---------------------------------------------------------------- JSON (tiny, hand-written)

    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            if (text == null || text.isBlank()) return null;
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw new Bad(400, "trailing characters in JSON at " + p.i);
            return v;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            ws();
            if (i >= s.length()) throw new Bad(400, "unexpected end of JSON");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (s.charAt(i) == '}') { i++; return m; }
                    while (true) {
                        ws();
                        String k = string();
                        ws();
                        expect(':');
                        m.put(k, value());
                        ws();
                        if (s.charAt(i) == ',') { i++; continue; }
                        expect('}');
                        return m;
                    }
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (s.charAt(i) == ']') { i++; return l; }
                    while (true) {
                        l.add(value());
                        ws();
                        if (s.charAt(i) == ',') { i++; continue; }
                        expect(']');
                        return l;
                    }
                }
                case '"': return string();
                default:
                    if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
                    if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
                    if (s.startsWith("null", i)) { i += 4; return null; }
                    int st = i;
                    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
                    if (st == i) throw new Bad(400, "bad JSON at " + st);
                    String n = s.substring(st, i);
                    if (n.matches("-?\\d{1,18}")) return Long.parseLong(n);
                    return Double.parseDouble(n);
            }
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new Bad(400, "expected '" + c + "' in JSON at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) b.append("null");
            else if (v instanceof String str) quote(b, str);
            else if (v instanceof Double d) b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf(d.longValue()) + ".0" : d.toString());
            else if (v instanceof Number || v instanceof Boolean) b.append(v);
            else if (v instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof Collection<?> c) {
                b.append('[');
                boolean first = true;
                for (Object o : c) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else quote(b, v.toString());
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** An HTTP error answer with a status and a message. */
    static final class Bad extends RuntimeException {
        final int status;
        Bad(int status, String msg) { super(msg); this.status = status; }
    }

    // ---------------------------------------------------------------- data

    record Station(String crs, String nlc, String tiploc, String name, double lat, double lng, boolean tod, boolean interchange) {}
    record Call(String code, int offset, String platform) {}
    record Pattern(String id, String toc, String operator, int first, int last, int every, String days, List<Call> calls) {}
    record FareType(String code, String name, String kind, String cls, double base, double perKm, String flex, String restriction) {}
    record Railcard(String code, String name, int adultPct, int childPct, double minFare) {}
    record Region(String id, String name) {}
    record Stop(String atco, String name, String indicator, String region, double lat, double lng) {}
    record BusLine(String line, String operator, String direction, String region, int first, int last, int every, List<Call> calls) {}

    static final Map<String, Station> STATIONS = new LinkedHashMap<>();
    static final Map<String, Station> BY_NLC = new HashMap<>();
    static final List<Pattern> PATTERNS = new ArrayList<>();
    static final List<FareType> FARES = new ArrayList<>();
    static final Map<String, Railcard> RAILCARDS = new LinkedHashMap<>();
    static final List<Region> REGIONS = new ArrayList<>();
    static final Map<String, Stop> STOPS = new LinkedHashMap<>();
    static final List<BusLine> LINES = new ArrayList<>();

    static List<String[]> csv(Path dir, String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",", -1);
            for (int k = 0; k < f.length; k++) f[k] = f[k].trim();
            rows.add(f);
        }
        return rows;
    }

    static int hm(String s) { String[] p = s.split(":"); return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]); }

    static List<Call> calls(String s) {
        List<Call> l = new ArrayList<>();
        for (String c : s.split(";")) {
            String[] a = c.split("[+/]");
            l.add(new Call(a[0], Integer.parseInt(a[1]), a.length > 2 ? a[2] : null));
        }
        return l;
    }

    static void load(Path dir) throws IOException {
        for (String[] f : csv(dir, "stations.csv")) {
            Station s = new Station(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5]), f[6].equals("1"), f[7].equals("1"));
            STATIONS.put(s.crs(), s);
            BY_NLC.put(s.nlc(), s);
        }
        for (String[] f : csv(dir, "timetable.csv"))
            PATTERNS.add(new Pattern(f[0], f[1], f[2], hm(f[3]), hm(f[4]), Integer.parseInt(f[5]), f[6], calls(f[7])));
        for (String[] f : csv(dir, "fares.csv"))
            FARES.add(new FareType(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5]), f[6], f[7]));
        for (String[] f : csv(dir, "railcards.csv"))
            RAILCARDS.put(f[0], new Railcard(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), Double.parseDouble(f[4])));
        for (String[] f : csv(dir, "bus_regions.csv")) REGIONS.add(new Region(f[0], f[1]));
        for (String[] f : csv(dir, "bus_stops.csv"))
            STOPS.put(f[0], new Stop(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5])));
        for (String[] f : csv(dir, "bus_lines.csv"))
            LINES.add(new BusLine(f[0], f[1], f[2], f[3], hm(f[4]), hm(f[5]), Integer.parseInt(f[6]), calls(f[7])));
    }

    // ---------------------------------------------------------------- geography and time helpers

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static Map<String, Object> coords(double lat, double lng) { return obj("latitude", lat, "longitude", lng); }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

    static String iso(LocalDateTime t) { return t.format(ISO); }

    /** Reads the date-times the app sends: ISO with or without seconds, zone or offset; a date alone; or HH:mm (today). */
    static LocalDateTime when(String s, LocalDateTime dflt) {
        if (s == null || s.isBlank()) return dflt;
        s = URLDecoder.decode(s.trim(), StandardCharsets.UTF_8).replace(' ', 'T');
        if (s.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return LocalDate.now().atTime(LocalTime.parse(s.length() == 4 ? "0" + s : s));
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).atStartOfDay();
        if (s.matches("\\d{8}")) return LocalDate.parse(s, YMD).atStartOfDay();
        s = s.replaceAll("(Z|[+-]\\d{2}:?\\d{2})$", "");
        if (s.matches(".*T\\d{2}:\\d{2}$")) s += ":00";
        s = s.replaceAll("\\.\\d+$", "");
        try {
            return LocalDateTime.parse(s, ISO);
        } catch (RuntimeException e) {
            throw new Bad(400, "cannot read date-time '" + s + "'");
        }
    }

    static String duration(long minutes) { return "PT" + (minutes / 60 > 0 ? minutes / 60 + "H" : "") + minutes % 60 + "M"; }

    static final AtomicLong SEQ = new AtomicLong(1000);

    static String next(String prefix) { return prefix + SEQ.incrementAndGet(); }

    /** A map that forgets its oldest entries, so the memory the server keeps stays bounded. */
    static <K, V> Map<K, V> bounded(int max) {
        return Collections.synchronizedMap(new LinkedHashMap<K, V>() {
            @Override protected boolean removeEldestEntry(Map.Entry<K, V> e) { return size() > max; }
        });
    }

    static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    // ---------------------------------------------------------------- stations, places and stops

    /** Stations matching a text: a code match first, then names starting with it, then words starting with it, then names containing it. */
    static List<Station> searchStations(String q) {
        String t = q == null ? "" : q.trim().toLowerCase(Locale.UK);
        if (t.isEmpty()) return List.of();
        List<Station> hits = new ArrayList<>();
        for (Station s : STATIONS.values()) if (rank(s, t) < 4) hits.add(s);
        hits.sort(Comparator.comparingInt((Station s) -> rank(s, t)).thenComparing(Station::name));
        return hits.size() > 20 ? hits.subList(0, 20) : hits;
    }

    static int rank(Station s, String t) {
        String n = s.name().toLowerCase(Locale.UK);
        if (s.crs().equalsIgnoreCase(t) || s.nlc().equals(t) || s.tiploc().equalsIgnoreCase(t)) return 0;
        if (n.startsWith(t)) return 1;
        for (String w : n.split("[ ()\\-]+")) if (w.startsWith(t)) return 2;
        return n.contains(t) ? 3 : 4;
    }

    static Station station(String code) {
        if (code == null) return null;
        String c = code.trim();
        Station s = STATIONS.get(c.toUpperCase(Locale.UK));
        if (s == null) s = BY_NLC.get(c);
        if (s == null) for (Station x : STATIONS.values()) if (x.tiploc().equalsIgnoreCase(c) || x.name().equalsIgnoreCase(c)) s = x;
        return s;
    }

    static Station needStation(String code, String what) {
        Station s = station(code);
        if (s == null) throw new Bad(404, "unknown " + what + " station '" + code + "'");
        return s;
    }

    static Map<String, Object> stationAttrs(Station s) {
        return obj("name", s.name(), "crs", s.crs(), "nlc", s.nlc(), "tiploc", s.tiploc(), "tod", s.tod(),
                "coords", coords(s.lat(), s.lng()), "lat", s.lat(), "lng", s.lng());
    }

    static Map<String, Object> stationLocation(Station s) { return obj("id", s.crs(), "type", "train-station", "attributes", stationAttrs(s)); }

    static Map<String, Object> stopLocation(Stop s) {
        return obj("id", s.atco(), "type", "bus-stop", "attributes", obj("name", s.name(), "atco-code", s.atco(), "indicator", s.indicator(),
                "region-id", s.region(), "tod", false, "coords", coords(s.lat(), s.lng()), "lat", s.lat(), "lng", s.lng()));
    }

    static Map<String, Object> locationResult(List<Map<String, Object>> locations) {
        return obj("data", locations, "meta", obj("attributions", List.of(obj("id", "stand-in-data"))), "success", true, "status-code", 200);
    }

    /** The text a search request carries, whatever the request model names its field. */
    static String searchText(Map<String, Object> body) {
        if (body == null) return "";
        for (String k : List.of("search-term", "searchTerm", "search", "query", "term", "name", "text", "keyword", "station-name"))
            if (body.get(k) instanceof String v) return v;
        for (Object v : body.values()) if (v instanceof String str) return str;
        return "";
    }

    static Object stationSearch(Req r) {
        String q = r.path.containsKey("search") ? r.path.get("search") : searchText(r.json());
        List<Map<String, Object>> l = new ArrayList<>();
        for (Station s : searchStations(q)) l.add(stationLocation(s));
        return locationResult(l);
    }

    /** Stations and stops matching the text, nearest first when a position is given. */
    static Object placeSearch(Req r) {
        String q = r.path.get("search").toLowerCase(Locale.UK);
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        record Hit(Map<String, Object> loc, double lat, double lng, int rank) {}
        List<Hit> hits = new ArrayList<>();
        for (Station s : searchStations(q)) hits.add(new Hit(stationLocation(s), s.lat(), s.lng(), rank(s, q)));
        for (Stop s : STOPS.values()) {
            String n = s.name().toLowerCase(Locale.UK);
            if (n.contains(q) || s.atco().equalsIgnoreCase(q)) hits.add(new Hit(stopLocation(s), s.lat(), s.lng(), n.startsWith(q) ? 1 : 3));
        }
        Comparator<Hit> c = lat != null && lng != null
                ? Comparator.comparingDouble(h -> km(lat, lng, h.lat(), h.lng()))
                : Comparator.comparingInt(Hit::rank);
        hits.sort(c);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Hit h : hits) l.add(h.loc());
        return locationResult(l);
    }

    static Object placeDetails(Req r) {
        String id = r.path.get("placeId").replaceFirst("^place_id:", "");
        Station s = station(id);
        if (s != null) return obj("data", stationLocation(s));
        Stop b = STOPS.get(id);
        if (b != null) return obj("data", stopLocation(b));
        throw new Bad(404, "no place '" + id + "'");
    }

    static <T> List<T> nearest(Collection<T> all, Function<T, double[]> pos, double lat, double lng, double radiusKm, int max) {
        List<T> l = new ArrayList<>();
        for (T t : all) if (km(lat, lng, pos.apply(t)[0], pos.apply(t)[1]) <= radiusKm) l.add(t);
        l.sort(Comparator.comparingDouble(t -> km(lat, lng, pos.apply(t)[0], pos.apply(t)[1])));
        return l.size() > max ? l.subList(0, max) : l;
    }

    static Object nearbyStations(Req r) {
        double lat = r.needDbl("lat"), lng = r.needDbl("lng");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Station s : nearest(STATIONS.values(), s -> new double[]{s.lat(), s.lng()}, lat, lng, 25, 10)) {
            Map<String, Object> loc = stationLocation(s);
            ((Map<String, Object>) loc.get("attributes")).put("distance", money(km(lat, lng, s.lat(), s.lng())));
            l.add(loc);
        }
        return obj("data", l);
    }

    static Object nearbyStops(Req r) {
        double lat = r.needDbl("lat"), lng = r.needDbl("lng");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Stop s : nearest(STOPS.values(), s -> new double[]{s.lat(), s.lng()}, lat, lng, 2, 20)) l.add(stopLocation(s));
        return obj("data", l);
    }

    /** A station by name (or code); with a position, the nearest of several matches. */
    static Object findStation(Req r) {
        String name = r.q("name");
        List<Station> hits = searchStations(name);
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        if (hits.isEmpty() && lat != null && lng != null)
            hits = nearest(STATIONS.values(), s -> new double[]{s.lat(), s.lng()}, lat, lng, 5, 1);
        if (hits.isEmpty()) throw new Bad(404, "no station named '" + name + "'");
        Station s = hits.get(0);
        if (lat != null && lng != null) s = Collections.min(hits, Comparator.comparingDouble(x -> km(lat, lng, x.lat(), x.lng())));
        return obj("data", stationLocation(s));
    }

    /** A stop by name near a position, served by the given line when one is named. */
    static Object findStop(Req r) {
        String name = Optional.ofNullable(r.q("name")).orElse("").toLowerCase(Locale.UK), line = r.q("line");
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        List<Stop> hits = new ArrayList<>();
        for (Stop s : STOPS.values()) {
            if (!name.isEmpty() && !s.name().toLowerCase(Locale.UK).contains(name) && !s.atco().equalsIgnoreCase(name)) continue;
            if (line != null && !line.isBlank() && LINES.stream().noneMatch(b -> b.line().equalsIgnoreCase(line) && b.calls().stream().anyMatch(c -> c.code().equals(s.atco())))) continue;
            hits.add(s);
        }
        if (hits.isEmpty()) throw new Bad(404, "no stop named '" + name + "'");
        Stop s = lat == null || lng == null ? hits.get(0) : Collections.min(hits, Comparator.comparingDouble(x -> km(lat, lng, x.lat(), x.lng())));
        return obj("data", stopLocation(s));
    }

    static Object busRegions(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Region g : REGIONS) {
            long stops = STOPS.values().stream().filter(s -> s.region().equals(g.id())).count();
            l.add(obj("id", g.id(), "type", "region", "attributes", obj("name", g.name(), "stop-count", stops)));
        }
        return obj("data", l);
    }

    // ---------------------------------------------------------------- HTTP layer

    static final class Req {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, List<String>> headers;
        final String body;
        private Object parsed;
        private boolean didParse;

        Req(String method, String rawQuery, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.headers = headers;
            this.body = body;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
                // '+' stays '+' here: the app sends some date values unencoded
                query.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }

        String q(String k) { return query.get(k); }

        Double dbl(String k) {
            String v = q(k);
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw new Bad(400, "query '" + k + "' is not a number"); }
        }

        double needDbl(String k) {
            Double d = dbl(k);
            if (d == null) throw new Bad(400, "query '" + k + "' is required");
            return d;
        }

        String header(String k) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(k) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (!didParse) {
                didParse = true;
                String ct = Optional.ofNullable(header("Content-Type")).orElse("");
                parsed = ct.contains("x-www-form-urlencoded") ? form(body) : Json.parse(body);
            }
            if (parsed != null && !(parsed instanceof Map)) throw new Bad(400, "a JSON object is expected");
            return parsed == null ? new LinkedHashMap<>() : (Map<String, Object>) parsed;
        }

        static Map<String, Object> form(String b) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (b != null) for (String kv : b.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) m.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        /** The session token: user-context, oAuthToken or a bearer Authorization header. */
        String token() {
            for (String h : List.of("user-context", "oAuthToken", "Authorization")) {
                String v = header(h);
                if (v != null && !v.isBlank() && !v.equals("null")) return v.replaceFirst("(?i)^bearer\\s+", "").trim();
            }
            return null;
        }
    }

    /** A handler's answer that is not JSON, or JSON with a chosen status. */
    record Raw(int status, String contentType, String body, Map<String, String> headers) {}

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, String[] parts, Handler h) {}

    static final List<Route> ROUTES = new ArrayList<>();

    static void on(String method, String path, Handler h) { ROUTES.add(new Route(method, path.split("/"), h)); }

    static String normalise(String p) {
        p = p.replaceAll("^/+", "").replaceAll("/+$", "");
        String prev;
        do {
            prev = p;
            p = p.replaceFirst("(?i)^(api/v\\d+|pico|api)/", "");
        } while (!p.equals(prev));
        return p;
    }

    static Object dispatch(Req r, String rawPath) throws Exception {
        String[] parts = normalise(rawPath).split("/");
        boolean pathKnown = false;
        for (Route rt : ROUTES) {
            if (rt.parts().length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int k = 0; k < parts.length && ok; k++) {
                String p = rt.parts()[k];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[k].replace("+", "%2B"), StandardCharsets.UTF_8));
                else ok = p.equalsIgnoreCase(parts[k]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (!rt.method().equals(r.method)) continue;
            r.path.putAll(vars);
            return rt.h().handle(r);
        }
        throw new Bad(pathKnown ? 405 : 404, (pathKnown ? "method not allowed on " : "no such path ") + rawPath);
    }

    static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", out;
        Map<String, String> extra = Map.of();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = in.readNBytes(1 << 20);
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new String(b, StandardCharsets.UTF_8));
            Object res;
            synchronized (Backend.class) { res = dispatch(r, ex.getRequestURI().getRawPath()); }
            if (res instanceof Raw raw) {
                status = raw.status();
                type = raw.contentType();
                out = raw.body();
                extra = raw.headers();
            } else out = Json.write(res);
        } catch (Bad e) {
            status = e.status;
            out = Json.write(error(e.status, e.getMessage()));
        } catch (Exception e) {
            status = 500;
            out = Json.write(error(500, String.valueOf(e)));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        extra.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** The app's error body: "errors" items with error-code/title and description/detail, plus success/status-code. */
    static Map<String, Object> error(int status, String msg) {
        return obj("success", false, "status-code", status, "message", msg,
                "errors", List.of(obj("error-code", String.valueOf(status), "title", String.valueOf(status), "description", msg, "detail", msg, "status", status)));
    }

    public static void main(String[] args) throws Exception {
        String portText = args.length > 0 ? args[0] : Optional.ofNullable(System.getenv("BACKEND_PORT")).orElse("8089");
        int port = Integer.parseInt(portText);
        Path src = Path.of(System.getProperty("backend.data", ""));
        if (src.toString().isEmpty()) {
            Path here = Path.of("stubs/backend/data");
            src = Files.isDirectory(here) ? here : Path.of("data");
        }
        load(src);
        routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.createContext("/", ex -> {
            try { serve(ex); } finally { ex.close(); }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend listening on " + server.getAddress().getPort());
    }

    static void routes() {
        on("GET", "bus/regions", Backend::busRegions);
        on("POST", "Publishing/SearchStation", Backend::stationSearch);
        on("POST", "Publishing/LiveTrainSearchStation", Backend::stationSearch);
        on("GET", "train/station/live/search/{search}", Backend::stationSearch);
        on("GET", "train/station/search/{search}", Backend::stationSearch);
        on("GET", "place/search/{search}", Backend::placeSearch);
        on("GET", "place/details/{placeId}", Backend::placeDetails);
        on("GET", "train/station/nearby", Backend::nearbyStations);
        on("GET", "train/station/find", Backend::findStation);
        on("GET", "bus/stop/nearby", Backend::nearbyStops);
        on("GET", "bus/stop/find", Backend::findStop);
    }
}
