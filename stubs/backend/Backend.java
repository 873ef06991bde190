/*
 * Backend stand-in: a small local replacement for the app's own backend, for runs and tests only.
 * It is not the real service. It serves the paths the app's API interfaces call, on 127.0.0.1,
 * and computes every answer from the small data files in stubs/backend/data (stations, bus regions,
 * stops and lines, a timetable of services with calling points, fares, railcards) and from what
 * it is sent and keeps in memory (customers, sessions, baskets, bookings, tickets, refunds).
 * Plain Java 17, JDK http server, no dependencies, no outside calls.
 *
 *   java stubs/backend/Backend.java [port]      (port also from env BACKEND_PORT; default 8089)
 *   data from ./stubs/backend/data or ./data, or -Dbackend.data=DIR / env BACKEND_DATA; env BACKEND_LOG=1 logs requests
 *
 * Paths are matched without a leading "api/v3/", "api/v4/" or "pico/" prefix and case-insensitively.
 * JSON keys follow the app's models (JSON:API style: data / id / type / attributes, kebab-case).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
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
            try {
                Object v = p.value();
                if (p.ws() != p.s.length()) throw new Bad(400, "trailing characters in JSON at " + p.i);
                return v;
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                throw new Bad(400, "bad JSON near " + p.i);
            }
        }

        private int ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return i; }

        private boolean eat(char c) { if (s.charAt(ws()) != c) return false; i++; return true; }

        private void expect(char c) { if (!eat(c)) throw new Bad(400, "expected '" + c + "' in JSON at " + i); }

        private Object value() {
            char c = s.charAt(ws());
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); String k = string(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (Object lit : new Object[]{true, false, null})
                if (s.startsWith(String.valueOf(lit), i)) { i += String.valueOf(lit).length(); return lit; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new Bad(400, "bad JSON at " + st);
            return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(switch (e) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> e; });
            }
            return b.toString();
        }

        static String write(Object v) {
            if (v == null || v instanceof Boolean || v instanceof Integer || v instanceof Long) return String.valueOf(v);
            if (v instanceof Double d) return d == Math.rint(d) && Math.abs(d) < 1e15 ? d.longValue() + ".0" : d.toString();
            if (v instanceof Number) return v.toString();
            StringJoiner j;
            if (v instanceof Map<?, ?> m) {
                j = new StringJoiner(",", "{", "}");
                for (Map.Entry<?, ?> e : m.entrySet()) j.add(quote(String.valueOf(e.getKey())) + ":" + write(e.getValue()));
            } else if (v instanceof Collection<?> c) {
                j = new StringJoiner(",", "[", "]");
                for (Object o : c) j.add(write(o));
            } else return quote(v.toString());
            return j.toString();
        }

        private static String quote(String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : s.toCharArray())
                switch (c) {
                    case '"' -> b.append("\\\"");
                    case '\\' -> b.append("\\\\");
                    case '\n' -> b.append("\\n");
                    case '\r' -> b.append("\\r");
                    case '\t' -> b.append("\\t");
                    default -> b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
            return b.append('"').toString();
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
    record Railcard(String code, String name, int adultPct, int childPct, double minFare, int maxAdults, int minAdults, int minChildren, int maxChildren) {}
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
            RAILCARDS.put(f[0], new Railcard(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), Double.parseDouble(f[4]),
                    Integer.parseInt(f[5]), Integer.parseInt(f[6]), Integer.parseInt(f[7]), Integer.parseInt(f[8])));
        for (String[] f : csv(dir, "bus_regions.csv")) REGIONS.add(new Region(f[0], f[1]));
        for (String[] f : csv(dir, "bus_stops.csv"))
            STOPS.put(f[0], new Stop(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5])));
        for (String[] f : csv(dir, "bus_lines.csv"))
            LINES.add(new BusLine(f[0], f[1], f[2], f[3], hm(f[4]), hm(f[5]), Integer.parseInt(f[6]), calls(f[7])));
        loadPlusBus(dir);
        for (String[] f : csv(dir, "travelcards.csv"))
            TRAVELCARD_ZONES.put(f[1], new TravelcardZones(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5]), Double.parseDouble(f[6]), Double.parseDouble(f[7])));
        loadRailcardProducts(dir);
        loadCarParks(dir);
        loadRemoteConfig(dir);
        for (String[] f : csv(dir, "vouchers.csv")) VOUCHERS.put(f[0], new Voucher(f[0], f[1], Double.parseDouble(f[2]), LocalDate.parse(f[3])));
        INBOX.addAll(csv(dir, "inbox_messages.csv"));
        for (String[] f : csv(dir, "card_challenges.csv")) CARD_CHALLENGES.put(f[0], f[1]);
        DELAYS.addAll(csv(dir, "delays.csv"));
    }

    // ---------------------------------------------------------------- geography and time helpers

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** A position the data does not cover (over 150 km from every station) is refused with 403, as the app expects. */
    static void served(Double lat, Double lng) {
        if (lat != null && lng != null && STATIONS.values().stream().allMatch(s -> km(lat, lng, s.lat(), s.lng()) > 150))
            throw new Bad(403, "service is not available in this location");
    }

    static Map<String, Object> coords(double lat, double lng) { return obj("latitude", lat, "longitude", lng); }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

    static String iso(LocalDateTime t) { return t.format(ISO); }

    /** A local time (or a stored local ISO text) as the app's wallet and basket models read it: UTC with a "Z". */
    static String utc(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(ISO) + "Z"; }
    static String utc(Object local) { return local == null ? null : utc(LocalDateTime.parse((String) local)); }

    /** The stand-in's clock: the real time, or the time that `POST clock` set, running on from there. */
    static volatile Duration shift = Duration.ZERO;

    static LocalDateTime now() { return LocalDateTime.now().plus(shift); }

    /** POST clock {"now": "yyyy-MM-ddTHH:mm"} sets the clock (as a test needs a train to have run); without "now" the real time again. */
    static Object setClock(Req r) {
        String at = str(r.json().get("now"));
        shift = at == null ? Duration.ZERO : Duration.between(LocalDateTime.now(), when(at, null));
        return obj("data", obj("now", iso(now())));
    }

    /** Reads the date-times the app sends: ISO with or without seconds, zone or offset; a date alone; or HH:mm (today). */
    static LocalDateTime when(String s, LocalDateTime dflt) {
        if (s == null || s.isBlank()) return dflt;
        s = s.trim().replaceFirst("^(\\d{4}-\\d{2}-\\d{2}) ", "$1T");
        if (s.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return now().toLocalDate().atTime(LocalTime.parse(s.length() == 4 ? "0" + s : s));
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
        served(lat, lng);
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
        if (s != null) return obj("data", flat(stationLocation(s)));
        Stop b = STOPS.get(id);
        if (b != null) return obj("data", flat(stopLocation(b)));
        throw new Bad(404, "no place '" + id + "'");
    }

    /** Place details carry id, name, lat and lng at the top, besides the attributes. */
    static Map<String, Object> flat(Map<String, Object> loc) {
        Map<String, Object> a = (Map<String, Object>) loc.get("attributes");
        loc.put("name", a.get("name"));
        loc.put("lat", a.get("lat"));
        loc.put("lng", a.get("lng"));
        return loc;
    }

    static <T> List<T> nearest(Collection<T> all, Function<T, double[]> pos, double lat, double lng, double radiusKm, int max) {
        List<T> l = new ArrayList<>();
        for (T t : all) if (km(lat, lng, pos.apply(t)[0], pos.apply(t)[1]) <= radiusKm) l.add(t);
        l.sort(Comparator.comparingDouble(t -> km(lat, lng, pos.apply(t)[0], pos.apply(t)[1])));
        return l.size() > max ? l.subList(0, max) : l;
    }

    static Object nearbyStations(Req r) {
        double lat = r.needDbl("lat"), lng = r.needDbl("lng");
        served(lat, lng);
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
        served(lat, lng);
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

    // ---------------------------------------------------------------- timetable

    /** One run of a timetable pattern on a date; its id is pattern-HHMM-yyyyMMdd. */
    record Run(Pattern p, LocalDate date, int start) {
        String uid() { return p.id() + String.format("%02d%02d", start / 60, start % 60); }
        String id() { return p.id() + "-" + String.format("%02d%02d", start / 60, start % 60) + "-" + date.format(YMD); }
        LocalDateTime at(int idx) { return date.atStartOfDay().plusMinutes(start + p.calls().get(idx).offset()); }
        /** When the run really calls at idx: its timetable time plus the minutes it ran late (see late). */
        LocalDateTime expected(int idx) { return at(idx).plusMinutes(late(this)); }
        int idx(String crs) {
            for (int k = 0; k < p.calls().size(); k++) if (p.calls().get(k).code().equals(crs)) return k;
            return -1;
        }
    }

    /** A ride on one run from one calling point to a later one. */
    record Leg(Run run, int from, int to) {
        LocalDateTime dep() { return run.at(from); }
        LocalDateTime arr() { return run.at(to); }
        Station origin() { return STATIONS.get(run.p().calls().get(from).code()); }
        Station dest() { return STATIONS.get(run.p().calls().get(to).code()); }
        double km() {
            double d = 0;
            for (int k = from; k < to; k++) {
                Station a = STATIONS.get(run.p().calls().get(k).code()), b = STATIONS.get(run.p().calls().get(k + 1).code());
                d += Backend.km(a.lat(), a.lng(), b.lat(), b.lng());
            }
            return d * 1.15; // track is longer than the straight line
        }
    }

    static final List<String[]> DELAYS = new ArrayList<>(); // delays.csv: run uid, weekdays (1=Mon..7=Sun), minutes late

    /** The minutes a run ran late on its day, as delays.csv names it; 0 for a run on time. */
    static int late(Run run) {
        for (String[] f : DELAYS)
            if (f[0].equalsIgnoreCase(run.uid()) && f[1].indexOf('0' + run.date().getDayOfWeek().getValue()) >= 0) return Integer.parseInt(f[2]);
        return 0;
    }

    static List<Run> runs(Pattern p, LocalDate d) {
        List<Run> l = new ArrayList<>();
        if (p.days().indexOf('0' + d.getDayOfWeek().getValue()) < 0) return l;
        if (d.getMonthValue() == 12 && d.getDayOfMonth() == 25) return l; // no trains on Christmas Day
        for (int t = p.first(); t <= p.last(); t += p.every()) l.add(new Run(p, d, t));
        return l;
    }

    static Run run(String id) {
        String[] a = id == null ? new String[0] : id.split("-");
        if (a.length == 3 && a[1].matches("\\d{4}")) {
            for (Pattern p : PATTERNS) if (p.id().equalsIgnoreCase(a[0])) {
                try {
                    for (Run r : runs(p, LocalDate.parse(a[2], YMD))) if (r.uid().equalsIgnoreCase(a[0] + a[1])) return r;
                } catch (RuntimeException ignored) { }
            }
        }
        throw new Bad(404, "no service '" + id + "'");
    }

    /** Every direct ride from o to d on a date. */
    static List<Leg> direct(String o, String d, LocalDate date) {
        List<Leg> l = new ArrayList<>();
        for (Pattern p : PATTERNS) for (Run r : runs(p, date)) {
            int a = r.idx(o), b = r.idx(d);
            if (a >= 0 && b > a) l.add(new Leg(r, a, b));
        }
        return l;
    }

    static final int MIN_CHANGE = 5;

    /**
     * Journeys from o to d around a time: direct rides and rides with one change at an interchange
     * (at least MIN_CHANGE minutes), without journeys that another leaves no earlier than and
     * arrives no later than. Departing after the time, or arriving before it when arriveBy.
     */
    static List<List<Leg>> journeys(Station o, Station d, LocalDateTime t, boolean arriveBy, int max) { return journeys(o, d, t, arriveBy, max, null, null); }

    /** The same, only journeys that call at [via] and not at [avoid] (where given). */
    static List<List<Leg>> journeys(Station o, Station d, LocalDateTime t, boolean arriveBy, int max, Station via, Station avoid) {
        if (o.crs().equals(d.crs())) throw new Bad(400, "origin and destination are the same station");
        List<List<Leg>> all = new ArrayList<>();
        // departing after a time, the next day's first trains follow that day's last
        for (LocalDate day : arriveBy ? List.of(t.toLocalDate()) : List.of(t.toLocalDate(), t.toLocalDate().plusDays(1))) {
            for (Leg l : direct(o.crs(), d.crs(), day)) all.add(List.of(l));
            for (Station x : STATIONS.values()) {
                if (!x.interchange() || x == o || x == d) continue;
                List<Leg> second = direct(x.crs(), d.crs(), day);
                for (Leg a : direct(o.crs(), x.crs(), day)) {
                    Leg best = null;
                    for (Leg b : second)
                        if (!b.dep().isBefore(a.arr().plusMinutes(MIN_CHANGE)) && b.run().p() != a.run().p() && (best == null || b.arr().isBefore(best.arr()))) best = b;
                    if (best != null) all.add(List.of(a, best));
                }
            }
        }
        all.removeIf(j -> via != null && !callsAt(j, via) || avoid != null && callsAt(j, avoid));
        List<List<Leg>> kept = new ArrayList<>();
        for (List<Leg> j : all) {
            boolean dominated = false;
            for (List<Leg> k : all) {
                if (k == j) continue;
                boolean noWorse = !first(k).dep().isBefore(first(j).dep()) && !last(k).arr().isAfter(last(j).arr());
                boolean better = first(k).dep().isAfter(first(j).dep()) || last(k).arr().isBefore(last(j).arr()) || k.size() < j.size();
                if (noWorse && better) { dominated = true; break; }
            }
            if (!dominated && kept.stream().noneMatch(k -> ids(k).equals(ids(j)))) kept.add(j);
        }
        List<List<Leg>> out = new ArrayList<>();
        if (arriveBy) {
            kept.sort(Comparator.comparing((List<Leg> j) -> last(j).arr()).reversed());
            for (List<Leg> j : kept) if (!last(j).arr().isAfter(t) && out.size() < max) out.add(0, j);
        } else {
            kept.sort(Comparator.comparing((List<Leg> j) -> first(j).dep()));
            for (List<Leg> j : kept) if (!first(j).dep().isBefore(t) && out.size() < max) out.add(j);
        }
        return out;
    }

    static boolean callsAt(List<Leg> j, Station s) {
        for (Leg l : j) for (int k = l.from(); k <= l.to(); k++) if (l.run().p().calls().get(k).code().equals(s.crs())) return true;
        return false;
    }

    static Leg first(List<Leg> j) { return j.get(0); }
    static Leg last(List<Leg> j) { return j.get(j.size() - 1); }
    static String ids(List<Leg> j) {
        StringBuilder b = new StringBuilder();
        for (Leg l : j) b.append(b.length() > 0 ? "+" : "").append(l.run().id()).append('.').append(l.origin().crs()).append('.').append(l.dest().crs());
        return b.toString();
    }

    /** Parses a journey id made by ids(): runId.FROM.TO[+runId.FROM.TO]. */
    static List<Leg> journey(String id) {
        if (id == null || id.isBlank()) throw new Bad(400, "journey id is required");
        List<Leg> j = new ArrayList<>();
        for (String part : id.split("\\+")) {
            String[] a = part.split("\\.");
            if (a.length != 3) throw new Bad(404, "no journey '" + id + "'");
            Run r = run(a[0]);
            int f = r.idx(a[1]), t = r.idx(a[2]);
            if (f < 0 || t <= f) throw new Bad(404, "no journey '" + id + "'");
            j.add(new Leg(r, f, t));
        }
        return j;
    }

    static double km(List<Leg> j) { return j.stream().mapToDouble(Leg::km).sum(); }

    // ---------------------------------------------------------------- fares

    /** Travellers of one search: groups of adults and children, each group with an optional railcard. */
    record Group(int adults, int children, Railcard card) {}

    static List<Group> groups(Map<String, Object> body) {
        List<Group> l = new ArrayList<>();
        Object pg = body.get("passenger-groups");
        if (pg instanceof List<?> list) for (Object o : list) {
            if (!(o instanceof Map<?, ?> m)) continue;
            String code = str(m.get("garvoria-code"));
            if (code == null) code = str(m.get("garvoriaCode"));
            int n = Math.max(num(m.get("number-of-braroza")), num(m.get("numberOfBraroza")));
            Railcard rc = code == null ? null : RAILCARDS.get(code.toUpperCase(Locale.UK));
            if (code != null && !code.isBlank() && rc == null) throw new Bad(400, "unknown railcard '" + code + "'");
            l.add(new Group(num(m.get("adults")), num(m.get("children")), n > 0 || code != null ? rc : null));
        }
        if (l.isEmpty()) l.add(new Group(Math.max(1, num(body.get("adults"))), num(body.get("children")), null));
        int people = l.stream().mapToInt(g -> g.adults() + g.children()).sum();
        if (people == 0) throw new Bad(400, "no passengers");
        if (people > 9) throw new Bad(400, "at most 9 passengers per booking");
        return l;
    }

    static String str(Object o) { return o == null ? null : String.valueOf(o); }

    static int num(Object o) {
        if (o instanceof Number n) return n.intValue();
        if (o instanceof String s && s.matches("-?\\d+")) return Integer.parseInt(s);
        return 0;
    }

    static double dbl(Object o) {
        if (o instanceof Number n) return n.doubleValue();
        if (o instanceof String s) try { return Double.parseDouble(s); } catch (NumberFormatException ignored) { }
        return 0;
    }

    static boolean peak(LocalDateTime dep) {
        return dep.getDayOfWeek().getValue() <= 5 && dep.toLocalTime().isBefore(LocalTime.of(9, 30));
    }

    static final int ADVANCE_QUOTA = 8;

    /** Advance fares: sold until the end of the day before travel, and only while the run's quota lasts. */
    static int advanceLeft(Run r) {
        long sold = TICKETS.values().stream().filter(t -> t.get("fare-code") instanceof String c && c.contains("AD") && ((String) t.get("journey-id")).contains(r.id())).mapToLong(t -> num(t.get("passengers"))).sum();
        return (int) Math.max(0, ADVANCE_QUOTA - sold);
    }

    static String why(FareType f, List<Leg> j, int people) {
        LocalDateTime dep = first(j).dep();
        if (f.flex().equals("OFFPEAK") && peak(dep)) return "Off-peak tickets are not valid before 09:30 on weekdays";
        if (f.flex().equals("ADVANCE")) {
            if (!dep.toLocalDate().isAfter(now().toLocalDate())) return "Advance tickets are sold until the day before travel";
            for (Leg l : j) if (advanceLeft(l.run()) < people) return "Advance tickets are sold out on this train";
        }
        return null;
    }

    static double round5p(double v) { return Math.round(v * 20) / 20.0; }

    /** One passenger's price for a fare type over a distance, with a railcard's discount and minimum fare. */
    static double price(FareType f, double km, boolean child, Railcard rc, LocalDateTime dep) {
        double adult = round5p(f.base() + f.perKm() * km);
        double full = child ? round5p(adult / 2) : adult;
        if (rc == null || f.kind().equals("season")) return full;
        int pct = child ? rc.childPct() : rc.adultPct();
        double d = round5p(full * (100 - pct) / 100.0);
        if (rc.minFare() > 0 && peak(dep)) d = Math.max(d, Math.min(full, rc.minFare()));
        return d;
    }

    /** A priced fare remembered by id, so a later basket or booking call can use it. */
    static final Map<String, Map<String, Object>> PRICES = bounded(20000);
    static final Map<String, Map<String, Object>> SEARCHES = bounded(2000);

    static Map<String, Object> fare(FareType f, List<Leg> j, List<Group> gs, String conversation, boolean ret) {
        double km = km(j), total = 0, base = 0;
        int people = 0;
        LocalDateTime dep = first(j).dep();
        double adultsTotal = 0;
        int adults = 0;
        for (Group g : gs) {
            people += g.adults() + g.children();
            adults += g.adults();
            adultsTotal += g.adults() * price(f, km, false, g.card(), dep);
            total += g.adults() * price(f, km, false, g.card(), dep) + g.children() * price(f, km, true, g.card(), dep);
            base += g.adults() * price(f, km, false, null, dep) + g.children() * price(f, km, true, null, dep);
        }
        Station o = first(j).origin(), d = last(j).dest();
        // a return is one product for the round trip: its id (and price) are the same on the outward and the inward journeys' return fares
        String id = ret ? "R" + sha(conversation + f.code() + gs + new TreeSet<>(List.of(o.crs(), d.crs())) + money(total)).substring(0, 16) : next("P");
        boolean cardUsed = gs.stream().anyMatch(g -> g.card() != null) && money(total) < money(base);
        List<Object> legsMap = new ArrayList<>();
        for (Leg l : j) legsMap.add(obj("leg-id", l.run().id(), "reservable", l.run().p().calls().size() > 4 ? "OPTIONAL" : "NOT_AVAILABLE",
                "is-first-class-available", true, "is-counted", false));
        List<Object> applied = new ArrayList<>();
        for (Group g : gs) if (g.card() != null) applied.add(obj("garvoria-code", g.card().code(), "name", g.card().name(), "adults", g.adults(), "children", g.children()));
        Map<String, Object> m = obj("id", id, "price", money(total), "base-price", money(base), "is-promo-fare", false,
                "is-garvoria-applied-on-fare", cardUsed, "nectar-points", (int) Math.floor(total), "fare-class", f.cls(),
                "fare-name", f.name(), "fare-display-name", f.name(), "fare-description", f.restriction(), "route-code", "00000",
                "route-description", "ANY PERMITTED", "fare-type", f.code(), "applied-braroza", applied,
                "fare-origin", o.name(), "fare-origin-nlc", o.nlc(), "fare-destination", d.name(), "fare-destination-nlc", d.nlc(),
                "fare-permitted-locations", List.of(), "is-promo-service", false, "is-smartcard-fare", false, "available-fare", true,
                "is-group-save-applied", false, "legs-mapping", legsMap, "ticket-restriction-info", f.restriction(), "is-total-to-pay", true);
        Map<String, Object> keep = new LinkedHashMap<>(m);
        m.put("price", (double) pence(total));   // the app's Fare reads pence; kept prices stay in GBP
        m.put("base-price", (double) pence(base));
        keep.put("journey-id", ids(j));
        keep.put("fare-code", f.code());
        keep.put("passengers", people);
        keep.put("adults", adults);
        keep.put("children", people - adults);
        keep.put("adult-total", money(adultsTotal));
        keep.put("child-total", money(total - adultsTotal));
        keep.put("conversation-token", conversation);
        keep.put("kind", ret ? "return" : f.kind());
        Map<String, Object> known = ret ? PRICES.get(id) : null;
        if (known != null) ((Set<String>) known.get("journeys")).add(ids(j));
        else {
            if (ret) keep.put("journeys", Collections.synchronizedSet(new LinkedHashSet<>(List.of(ids(j)))));
            PRICES.put(id, keep);
        }
        return m;
    }

    /** The fares of a journey by class, each only when its rules allow it. */
    static Map<String, Object> fares(String kind, List<Leg> j, List<Group> gs, String conversation) {
        List<Object> std = new ArrayList<>(), first = new ArrayList<>();
        int people = gs.stream().mapToInt(g -> g.adults() + g.children()).sum();
        for (FareType f : FARES) {
            if (!f.kind().equals(kind) || why(f, j, people) != null) continue;
            (f.cls().equals("FIRST") ? first : std).add(fare(f, j, gs, conversation, kind.equals("return")));
        }
        return obj("standard-class", std, "first-class", first, "standard-premium", List.of());
    }

    static Map<String, Object> ticketService(List<Leg> j, List<Group> gs, String conversation, boolean withReturn) {
        Station o = first(j).origin(), d = last(j).dest();
        Map<String, Object> single = fares("single", j, gs, conversation);
        Map<String, Object> ret = withReturn ? fares("return", j, gs, conversation) : null;
        double cheapest = Double.MAX_VALUE, cheapestBase = 0;
        for (Map<String, Object> fs : withReturn ? List.of(ret) : List.of(single))
            for (Object l : fs.values()) for (Object f : (List<Object>) l) {
                Map<String, Object> fare = (Map<String, Object>) f;
                if (dbl(fare.get("price")) < cheapest) { cheapest = dbl(fare.get("price")); cheapestBase = dbl(fare.get("base-price")); }
            }
        List<Object> legs = new ArrayList<>();
        Set<String> operators = new LinkedHashSet<>();
        for (Leg l : j) {
            operators.add(l.run().p().operator());
            legs.add(obj("leg-id", l.run().id(), "departure-location", l.origin().name(), "arrival-location", l.dest().name(),
                    "service-location", l.run().p().calls().get(l.run().p().calls().size() - 1).code(), "is-disrupted", false,
                    "has-bus-replacement", false, "mode", "TRAIN", "departure-time", utc(l.dep()), "arrival-time", utc(l.arr()),
                    "operator-name", l.run().p().operator(), "nre-notices", List.of(), "reservations", List.of(), "bike-spaces", bikesFree(l.run()),
                    "departure-station-crs", l.origin().crs(), "arrival-station-crs", l.dest().crs(), "uid", l.run().uid(),
                    "departure-platform", l.run().p().calls().get(l.from()).platform()));
        }
        boolean any = cheapest != Double.MAX_VALUE;
        return obj("id", ids(j), "excessStatus", "NONE", "departure-location", o.name(), "arrival-location", d.name(),
                "departure-time", utc(first(j).dep()), "arrival-time", utc(last(j).arr()),
                "duration", duration(Duration.between(first(j).dep(), last(j).arr()).toMinutes()), "uid", first(j).run().uid(),
                "enquiry-id", conversation, "is-sold-out", !any, "is-cancelled", false, "cheapest-price", any ? money(cheapest) : 0.0,
                "base-cheapest-price", any ? money(cheapestBase) : 0.0, "operators", new ArrayList<>(operators),
                "conversation-token", conversation, "can-purchase-online", any, "changes", j.size() - 1,
                "is-service-disrupted", false, "warning", false, "is-bus", false, "legs", legs, "single-fares", single,
                "return-fares", ret, "departure-crs", o.crs(), "departure-nlc", o.nlc(), "arrival-crs", d.crs(), "arrival-nlc", d.nlc(),
                "wallet-origin", o.name(), "wallet-origin-crs", o.crs(), "wallet-destination", d.name(), "wallet-destination-crs", d.crs());
    }

    /** Shopping/jalvitor: journeys from the timetable between the two stations on the date, priced. */
    static Object searchJourneys(Req r) {
        Map<String, Object> b = r.json();
        Station o = needStation(firstStr(b, "origin-nlc", "origin", "origin-crs"), "origin");
        Station d = needStation(firstStr(b, "destination-nlc", "destination", "destination-crs"), "destination");
        String type = Optional.ofNullable(str(b.get("journey-type"))).orElse("single").toLowerCase(Locale.UK);
        boolean isReturn = type.contains("return"), open = type.contains("open");
        Station via = station(str(b.get("via-nlc"))), avoid = station(str(b.get("avoid-nlc")));
        List<Group> gs = groups(b);
        LocalDateTime out = when(str(b.get("outward-time")), now().plusMinutes(5));
        if (Boolean.TRUE.equals(b.get("Is-Later-Search")) || Boolean.TRUE.equals(b.get("Is-Next-Outward"))) out = out.plusMinutes(1);
        boolean arrive = Optional.ofNullable(str(b.get("outward-time-type"))).orElse("").toLowerCase(Locale.UK).startsWith("arr");
        String conv = Optional.ofNullable(str(b.get("conversation-Token"))).filter(c -> SEARCHES.containsKey(c)).orElse(next("C"));
        SEARCHES.put(conv, obj("origin", o.crs(), "destination", d.crs(), "journey-type", type, "passenger-groups", b.get("passenger-groups")));
        List<Object> outward = new ArrayList<>(), back = new ArrayList<>();
        for (List<Leg> j : journeys(o, d, out, arrive, 5, via, avoid)) {
            Map<String, Object> s = ticketService(j, gs, conv, isReturn);
            if (open) s.put("single-fares", null);   // an open return is sold as a return fare on the outward journey
            outward.add(s);
        }
        if (isReturn && b.get("return-time") != null) {
            LocalDateTime rt = when(str(b.get("return-time")), out.plusHours(4));
            boolean rArrive = Optional.ofNullable(str(b.get("return-time-type"))).orElse("").toLowerCase(Locale.UK).startsWith("arr");
            for (List<Leg> j : journeys(d, o, rt, rArrive, 5, via, avoid)) back.add(ticketService(j, gs, conv, true));
        }
        Map<String, Object> data = obj("journey-type", open ? "openReturn" : isReturn ? "return" : "single", "is-group-search", gs.stream().mapToInt(g -> g.adults() + g.children()).sum() >= 3,
                "outward", outward, "return", isReturn ? back : null,
                "original-search", obj("journey-type", isReturn ? "return" : "single", "is-multiple-adults", gs.stream().mapToInt(Group::adults).sum() > 1,
                        "origin", obj("crs", o.crs(), "nlc", o.nlc(), "description", o.name(), "tod", o.tod(), "crs-is-valid", true),
                        "destination", obj("crs", d.crs(), "nlc", d.nlc(), "description", d.name(), "tod", d.tod(), "crs-is-valid", true),
                        "garvoria-passenger-groups", b.get("passenger-groups"), "outward-time", iso(out)),
                "show-earlier-outward", true, "show-later-outward", !outward.isEmpty(), "show-earlier-return", isReturn, "show-later-return", isReturn && !back.isEmpty(),
                "is-promo-applied-on-journey", false, "promotion-applied-status", Optional.ofNullable(str(b.get("promo-code"))).orElse("").isBlank() ? 0 : 2, "conversation-token", conv);
        return obj("data", data, "success", true, "status-code", 200);
    }

    static final Map<String, Boolean> TRAVELCARDS = bounded(5000);   // owner + journey id -> travelcard booked

    /**
     * Shopping/travelcard/{journeyId}: book/selected pick select (false,true), book (true,true), refresh
     * (true,false) or remove (false,false) of the journey's travelcard; answers the journey, priced, as a search result.
     */
    static Object travelcard(Req r) {
        String id = r.path.get("journeyId"), op = r.q("operator"), key = owner(r) + "/" + id;
        List<Leg> j = journey(id);
        boolean book = "true".equals(r.q("book")), selected = "true".equals(r.q("selected")), back = "true".equals(r.q("return"));
        Map<String, Object> service = ticketService(j, groups(Map.of()), next("C"), false);
        if (op != null && !op.isBlank() && !((List<?>) service.get("operators")).contains(op)) throw new Bad(400, "operator '" + op + "' runs no leg of journey " + id);
        if (selected) TRAVELCARDS.put(key, book || Boolean.TRUE.equals(TRAVELCARDS.get(key)));
        else if (!book) TRAVELCARDS.remove(key);
        service.put("travelcard-status", !TRAVELCARDS.containsKey(key) ? "NONE" : TRAVELCARDS.get(key) ? "BOOKED" : "SELECTED");
        Map<String, Object> data = obj("journey-type", back ? "return" : "single", "is-group-search", false,
                "outward", back ? List.of() : List.of(service), "return", back ? List.of(service) : null, "promotion-applied-status", 0);
        return obj("data", data, "success", true, "status-code", 200);
    }

    /** An e-voucher of the data: its pin (empty for a code-only coupon), value and last day valid. */
    record Voucher(String code, String pin, double value, LocalDate validTo) {}

    static final Map<String, Voucher> VOUCHERS = new LinkedHashMap<>();
    static final Map<String, Map<String, Double>> VOUCHERS_ADDED = bounded(5000);   // owner -> voucher codes added -> value left (GBP)

    /** Vouchers/voucher: adds a voucher (with its whole value left) to the sender's vouchers when its code and pin match one of the data, still valid and not added before. */
    static Object addVoucher(Req r) {
        Map<String, Object> b = r.json();
        String code = Optional.ofNullable(firstStr(b, "code")).orElse("").trim().toUpperCase(Locale.UK), pin = Optional.ofNullable(firstStr(b, "pin")).orElse("").trim();
        Voucher v = VOUCHERS.get(code);
        if (v == null || !v.pin().equals(pin)) throw new Bad(400, "the voucher code or pin is not valid");
        if (v.validTo().isBefore(now().toLocalDate())) throw new Bad(400, "voucher " + code + " expired on " + v.validTo());
        if (VOUCHERS_ADDED.computeIfAbsent(owner(r), k -> new LinkedHashMap<>()).putIfAbsent(code, v.value()) != null) throw new Bad(409, "voucher " + code + " has been added already");
        return obj("data", true, "message", String.format(Locale.UK, "voucher %s of %.2f GBP added", code, v.value()), "status-code", 200, "success", true);
    }

    /** Vouchers/vouchers: the sender's vouchers as the app's Evoucher reads them, each with its value left; one that is used up or past its last day is no longer ISSUED. */
    static Object listVouchers(Req r) {
        List<Object> l = new ArrayList<>();
        VOUCHERS_ADDED.getOrDefault(owner(r), Map.of()).forEach((code, left) -> {
            Voucher v = VOUCHERS.get(code);
            Map<String, Object> value = obj("amount", left, "currency", "GBP");
            l.add(obj("code", code, "pin", v.pin(), "price", value, "balance", value,
                    "status", v.validTo().isBefore(now().toLocalDate()) ? "EXPIRED" : left > 0.005 ? "ISSUED" : "REDEEMED", "expiry-date", v.validTo() + "T23:59:59Z"));
        });
        return obj("data", l, "success", true, "status-code", 200, "message", "");
    }

    /**
     * The vouchers a checkout pays with (each its barcode and the amount taken from it): each one the sender
     * added, still valid and with that much left. Takes the amounts off their values (all or none) and returns their sum.
     */
    static double payByVouchers(Req r, Object list) {
        Map<String, Double> mine = VOUCHERS_ADDED.computeIfAbsent(owner(r), k -> new LinkedHashMap<>()), left = new LinkedHashMap<>(mine);
        double used = 0;
        for (Map<String, Object> u : list instanceof List<?> l ? (List<Map<String, Object>>) l : List.<Map<String, Object>>of()) {
            String code = String.valueOf(u.get("barcode"));
            double part = dbl(u.get("price"));
            if (!left.containsKey(code) || VOUCHERS.get(code).validTo().isBefore(now().toLocalDate()) || part < 0 || part > left.get(code) + 0.005)
                throw new Bad(400, "voucher " + code + " cannot pay " + part + " GBP");
            left.put(code, left.get(code) - part);
            used += part;
        }
        mine.putAll(left);
        return used;
    }

    static String firstStr(Map<String, Object> b, String... keys) {
        for (String k : keys) if (b.get(k) != null && !String.valueOf(b.get(k)).isBlank()) return String.valueOf(b.get(k));
        return null;
    }

    // ---------------------------------------------------------------- customers and sessions

    static final Map<String, Map<String, Object>> CUSTOMERS = bounded(5000);   // by e-mail
    static final Map<String, String> SESSIONS = bounded(20000);                // access token -> e-mail
    static final Map<String, String> REFRESH = bounded(20000);                 // refresh token -> e-mail
    static final Map<String, Map<String, Object>> CODES = bounded(2000);       // OIDC code -> e-mail, client, redirect

    static Map<String, Object> customer(Req r) {
        String t = r.token();
        String email = t == null ? null : SESSIONS.get(t);
        return email == null ? null : CUSTOMERS.get(email);
    }

    static Map<String, Object> needCustomer(Req r) {
        Map<String, Object> c = customer(r);
        if (c == null) throw new Bad(401, "not signed in or the session has ended");
        return c;
    }

    /** The owner of baskets, bookings and tickets: the signed-in customer, else the token itself, else "guest". */
    static String owner(Req r) {
        Map<String, Object> c = customer(r);
        if (c != null) return (String) c.get("email");
        return Optional.ofNullable(r.token()).orElse("guest");
    }

    static Map<String, Object> session(String email) {
        String access = "AT" + sha(email + SEQ.incrementAndGet() + System.nanoTime()).substring(0, 32);
        String refresh = "RT" + sha(access).substring(0, 32);
        SESSIONS.put(access, email);
        REFRESH.put(refresh, email);
        return obj("access-token", access, "refresh-token", refresh, "customer-key", CUSTOMERS.get(email).get("customer-key"), "expires-in", 3600);
    }

    static Object register(Req r) {
        Map<String, Object> b = r.json();
        String email = Optional.ofNullable(str(b.get("email"))).orElse("").trim().toLowerCase(Locale.UK);
        String pw = Optional.ofNullable(str(b.get("password"))).orElse("");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Bad(400, "a valid e-mail address is required");
        if (pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*")) throw new Bad(400, "the password needs 8 or more characters with letters and digits");
        if (b.containsKey("password-repeated") && !pw.equals(b.get("password-repeated"))) throw new Bad(400, "the passwords differ");
        if (CUSTOMERS.containsKey(email)) throw new Bad(409, "an account with this e-mail exists");
        Map<String, Object> c = obj("customer-key", next("CK"), "email", email, "password-hash", sha(email + ":" + pw),
                "title", b.get("title"), "firstname", b.get("firstname"), "lastname", b.get("lastname"), "mobile", b.get("mobile"),
                "date-of-birth", b.get("date-of-birth"), "nectar-card-id", b.get("nectar-card-id"), "addresses", new ArrayList<Map<String, Object>>());
        CUSTOMERS.put(email, c);
        return obj("data", session(email), "success", true, "status-code", 201, "message", "registered");
    }

    static String checkPassword(String user, String pw) {
        String email = Optional.ofNullable(user).orElse("").trim().toLowerCase(Locale.UK);
        Map<String, Object> c = CUSTOMERS.get(email);
        if (c == null || !sha(email + ":" + Optional.ofNullable(pw).orElse("")).equals(c.get("password-hash")))
            throw new Bad(401, "the e-mail address or password is wrong");
        return email;
    }

    static Object login(Req r) {
        Map<String, Object> b = r.json();
        String email = checkPassword(firstStr(b, "username", "email", "user-name", "userName"), str(b.get("password")));
        return obj("data", session(email), "success", true, "status-code", 200);
    }

    static Object refresh(Req r) {
        Map<String, Object> b = r.json();
        String rt = firstStr(b, "refresh-token", "refreshToken", "refresh_token");
        String email = rt == null ? null : REFRESH.remove(rt);
        if (email == null) throw new Bad(401, "the refresh token is not known");
        Map<String, Object> s = session(email);
        return obj("data", s, "new-token", s.get("access-token"), "success", true, "status-code", 200);
    }

    static Object logout(Req r) {
        String t = r.token();
        boolean known = t != null && SESSIONS.remove(t) != null;
        return obj("success", known, "status-code", 200, "message", known ? "signed out" : "no session");
    }

    static Map<String, Object> publicCustomer(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.remove("password-hash");
        return m;
    }

    /** The signed-in customer under the names CustomerDetailRequestData reads (customer-id, first-name, last-name). */
    static Object customerDetails(Req r) {
        Map<String, Object> c = publicCustomer(needCustomer(r));
        c.put("customer-id", c.remove("customer-key")); c.put("first-name", c.remove("firstname")); c.put("last-name", c.remove("lastname"));
        c.values().removeIf(Objects::isNull); // what the customer never gave is left out, not sent as null
        return obj("data", c, "success", true, "status-code", 200);
    }

    /** account/details: the signed-in customer under the app's account-user keys and the account's saved addresses. */
    static Object accountDetails(Req r) {
        Map<String, Object> c = needCustomer(r);
        return obj("account-user", obj("customer-id", c.get("customer-key"), "title", c.get("title"), "first-name", c.get("firstname"),
                "last-name", c.get("lastname"), "email", c.get("email"), "login-email", c.get("email"), "customer-key", c.get("customer-key"),
                "auth-token", r.token()), "account", obj("addresses", c.get("addresses")));
    }

    static Object customerStatus(Req r) {
        Map<String, Object> c = customer(r);
        return obj("data", obj("is-user-logged-on", c != null, "email", c == null ? null : c.get("email")), "success", true, "status-code", 200);
    }

    /** The app's change of password sends both passwords gzip-compressed in Base64 (ChangePasswordPresenter.encryptPassword); other text is taken as it is. */
    static String unzipped(String s) {
        if (s == null) return null;
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(s)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) { return s; }
    }

    static Object changePassword(Req r) {
        Map<String, Object> b = r.json(), c = needCustomer(r);
        String email = checkPassword((String) c.get("email"), unzipped(firstStr(b, "old-password", "current-password", "oldPassword", "password")));
        String pw = Optional.ofNullable(unzipped(firstStr(b, "new-password", "newPassword"))).orElse("");
        if (pw.length() < 8) throw new Bad(400, "the new password needs 8 or more characters");
        c.put("password-hash", sha(email + ":" + pw));
        return obj("success", true, "status-code", 200, "message", "password changed");
    }

    static Object addAddress(Req r) {
        Map<String, Object> c = needCustomer(r), a = new LinkedHashMap<>(r.json());
        a.put("address-id", next("A"));
        ((List<Map<String, Object>>) c.get("addresses")).add(a);
        return obj("data", a, "success", true, "status-code", 200);
    }

    static Object deleteAddress(Req r) {
        Map<String, Object> c = needCustomer(r);
        String id = firstStr(r.json(), "address-id", "addressId", "id");
        boolean gone = ((List<Map<String, Object>>) c.get("addresses")).removeIf(a -> a.get("address-id").equals(id));
        if (!gone) throw new Bad(404, "no address '" + id + "'");
        return obj("success", true, "status-code", 200);
    }

    static Object updateAddress(Req r) {
        Map<String, Object> c = needCustomer(r), b = r.json();
        String id = firstStr(b, "address-id", "addressId", "id");
        for (Map<String, Object> a : (List<Map<String, Object>>) c.get("addresses"))
            if (a.get("address-id").equals(id)) { a.putAll(b); a.put("address-id", id); return obj("data", a, "success", true, "status-code", 200); }
        throw new Bad(404, "no address '" + id + "'");
    }

    /** OIDC token endpoint: password, authorization_code and refresh_token grants. */
    static Object oidcToken(Req r) {
        Map<String, Object> b = r.json();
        String grant = Optional.ofNullable(str(b.get("grant_type"))).orElse("");
        String email, nonce = null;
        switch (grant) {
            case "password" -> email = checkPassword(str(b.get("username")), str(b.get("password")));
            case "authorization_code" -> {
                Map<String, Object> code = CODES.remove(str(b.get("code")));
                if (code == null) return new Raw(400, "application/json", Json.write(obj("error", "invalid_grant")), Map.of());
                email = (String) code.get("email");
                nonce = (String) code.get("nonce");
            }
            case "refresh_token" -> {
                email = REFRESH.remove(str(b.get("refresh_token")));
                if (email == null) return new Raw(400, "application/json", Json.write(obj("error", "invalid_grant")), Map.of());
            }
            default -> { return new Raw(400, "application/json", Json.write(obj("error", "unsupported_grant_type")), Map.of()); }
        }
        Map<String, Object> s = session(email);
        String idToken = jwtLike(email, firstStr(b, "client_id"), nonce, "http://" + Optional.ofNullable(r.header("Host")).orElse("127.0.0.1") + "/auth");
        return obj("access_token", s.get("access-token"), "refresh_token", s.get("refresh-token"), "id_token", idToken,
                "token_type", "Bearer", "expires_in", 3600, "scope", "openid profile email");
    }

    /** An unsigned ID token for the client (aud) with the sign-in request's nonce, issued by this server's /auth realm. */
    static String jwtLike(String email, String aud, String nonce, String iss) {
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String head = e.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = e.encodeToString(Json.write(obj("sub", CUSTOMERS.get(email).get("customer-key"), "email", email, "iat", now, "exp", now + 3600, "iss", iss, "aud", aud, "nonce", nonce)).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + ".";
    }

    /** OIDC authorization endpoint: a sign-in form; a right e-mail and password redirect back with a code. */
    static Object oidcAuth(Req r) {
        Map<String, Object> p = new LinkedHashMap<>(r.query);
        if (r.method.equals("POST")) p.putAll(r.json());
        String redirect = str(p.get("redirect_uri")), state = str(p.get("state"));
        if (redirect == null) throw new Bad(400, "redirect_uri is required");
        if (r.method.equals("POST")) {
            try {
                String email = checkPassword(firstStr(p, "username", "email"), str(p.get("password")));
                String code = next("CODE");
                CODES.put(code, obj("email", email, "redirect", redirect, "nonce", str(p.get("nonce"))));
                String to = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8));
                return new Raw(302, "text/plain", "", Map.of("Location", to));
            } catch (Bad e) {
                p.put("error", e.getMessage());
            }
        }
        return oidcForm(p, "Sign in", "<input name=username placeholder=e-mail><input name=password type=password>");
    }

    /** The sign-in server's page: the flow's hidden fields, the last error and the given inputs. */
    static Raw oidcForm(Map<String, Object> p, String title, String inputs) {
        StringBuilder f = new StringBuilder("<!doctype html><title>" + title + " (backend stand-in)</title><form method=post>");
        for (String k : List.of("redirect_uri", "state", "client_id", "nonce"))
            if (p.get(k) != null) f.append("<input type=hidden name=").append(k).append(" value=\"").append(String.valueOf(p.get(k)).replace("\"", "&quot;")).append("\">");
        if (p.get("error") != null) f.append("<p>").append(String.valueOf(p.get("error")).replace("<", "&lt;")).append("</p>");
        f.append(inputs).append("<button>").append(title).append("</button></form>");
        return new Raw(200, "text/html; charset=utf-8", f.toString(), Map.of());
    }

    /** OIDC registration page: a new customer (train/customer/register's rules) is created and sent back with a code, as sign-in does. */
    static Object oidcRegistration(Req r) {
        Map<String, Object> p = new LinkedHashMap<>(r.query);
        if (r.method.equals("POST")) {
            try {
                register(r);
                return oidcAuth(r);
            } catch (Bad e) {
                p.putAll(r.json());
                p.put("error", e.getMessage());
            }
        }
        if (p.get("redirect_uri") == null) throw new Bad(400, "redirect_uri is required");
        return oidcForm(p, "Register", "<input name=firstname placeholder=\"first name\"><input name=lastname placeholder=\"last name\"><input name=email placeholder=e-mail><input name=password type=password>");
    }

    // ---------------------------------------------------------------- remote config

    static final Properties REMOTE_CONFIG = new Properties();

    static void loadRemoteConfig(Path dir) throws IOException {
        try (java.io.Reader in = Files.newBufferedReader(dir.resolve("remote_config.properties"), StandardCharsets.UTF_8)) { REMOTE_CONFIG.load(in); }
    }

    /** The app's remote config (the stand-in SDK's fetch): every value of the data file, "{origin}" being this server as the app reached it. */
    static Object remoteConfig(Req r) {
        String origin = "http://" + Optional.ofNullable(r.header("Host")).orElse("127.0.0.1");
        Map<String, Object> entries = new TreeMap<>();
        for (String k : REMOTE_CONFIG.stringPropertyNames()) entries.put(k, REMOTE_CONFIG.getProperty(k).replace("{origin}", origin));
        return obj("entries", entries, "state", "UPDATE");
    }

    // ---------------------------------------------------------------- bookings, basket, payment, wallet, refunds

    static final Map<String, Map<String, Object>> BOOKINGS = bounded(5000);   // by record locator
    static final Map<String, Map<String, Object>> TICKETS = bounded(20000);   // by ticket id
    static final Map<String, Map<String, Object>> REFUNDS = bounded(5000);    // by refund token
    static final Map<String, List<String>> CHANGES = bounded(2000);           // change-of-journey search's conversation -> the tickets it changes
    static final Map<String, List<String>> UPGRADES = bounded(2000);          // upgrade offer's conversation -> the tickets it upgrades
    static final AtomicLong TRIPS = new AtomicLong(100);

    static Map<String, Object> priced(String id) {
        Map<String, Object> p = id == null ? null : PRICES.get(id);
        if (p == null) throw new Bad(404, "price '" + id + "' is not known; search again");
        return p;
    }

    static String locator() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", h = sha("booking" + SEQ.incrementAndGet());
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < 8; k++) b.append(abc.charAt(Integer.parseInt(h.substring(2 * k, 2 * k + 2), 16) % abc.length()));
        return b.toString();
    }

    /** A trip of a booking: a priced journey in one direction. */
    static Map<String, Object> trip(Map<String, Object> price, String journeyId, String portion) {
        if (!covers(price, journeyId)) throw new Bad(400, "price " + price.get("id") + " is not for journey " + journeyId);
        List<Leg> j = journey(journeyId);
        if (!first(j).dep().isAfter(now())) throw new Bad(400, "the train has left");
        int pence = (int) Math.round(dbl(price.get("price")) * 100), base = (int) Math.round(dbl(price.get("base-price")) * 100);
        List<Object> legs = new ArrayList<>();
        for (Leg l : j) legs.add(obj("origin", l.origin().name(), "origin-crs", l.origin().crs(), "destination", l.dest().name(), "destination-crs", l.dest().crs(),
                "departure-time", iso(l.dep()), "arrival-time", iso(l.arr()), "operator", l.run().p().operator(), "service-id", l.run().id()));
        return obj("trip-id", (int) TRIPS.incrementAndGet(), "journey-id", journeyId, "price-id", price.get("id"), "trip-status", "RESERVED",
                "ticket-portion", portion, "fare-name", price.get("fare-name"), "fare-code", price.get("fare-code"), "ticket-type-code", price.get("fare-code"),
                "ticket-type-description", price.get("fare-name"), "fare-class", price.get("fare-class"), "price", price.get("price"),
                "total-journey-cost", pence, "ticket-cost", pence, "base-total-fare", base, "admin-fee", 0, "is-carnet-ticket", false,
                "passengers", price.get("passengers"), "no-of-adults", price.get("adults"), "no-of-children", price.get("children"),
                "adult-total", price.get("adult-total"), "child-total", price.get("child-total"),
                "origin", first(j).origin().name(), "origin-name", first(j).origin().name(), "origin-crs", first(j).origin().crs(),
                "destination", last(j).dest().name(), "destination-name", last(j).dest().name(), "destination-crs", last(j).dest().crs(),
                "departure-time", iso(first(j).dep()), "arrival-time", iso(last(j).arr()), "valid-from", iso(first(j).dep()), "valid-till", iso(last(j).arr()),
                "journey-type", portion.equals("SGL") ? "single" : "return", "journey-list", List.of(obj("departure-time", iso(first(j).dep()), "arrival-time", iso(last(j).arr()),
                        "origin", first(j).origin().name(), "destination", last(j).dest().name(), "legs", legs)),
                "is-outward-seatmap-available", "OPTIONAL".equals(reservation(j)), "is-inward-seatmap-available", false);
    }

    /** Whether a kept price is for a journey: its own, or one of those its return is valid on. */
    static boolean covers(Map<String, Object> price, String journeyId) {
        return Objects.equals(price.get("journey-id"), journeyId) || price.get("journeys") instanceof Set<?> s && s.contains(journeyId);
    }

    /** Booking/createbooking: a booking record from the priced outward (and return) journeys the search gave. */
    static Object createBooking(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> po = priced(firstStr(b, "price-id_o", "price-ID_O"));
        String conv = firstStr(b, "conversation-token", "conversation-Token");
        if (conv != null && po.get("conversation-token") != null && !conv.equals(po.get("conversation-token"))) throw new Bad(400, "price is from another search");
        List<Map<String, Object>> trips = new ArrayList<>();
        boolean ret = "return".equals(po.get("kind"));
        trips.add(trip(po, firstStr(b, "leg-solution-id_o", "leg-Solution-ID_O"), ret ? "OUT" : "SGL"));
        String retJourney = firstStr(b, "leg-solution-id_r", "leg-Solution-ID_R"), retPrice = firstStr(b, "price-id_r", "price-ID_R");
        if (ret && retJourney == null && !String.valueOf(SEARCHES.getOrDefault(po.get("conversation-token"), Map.of()).get("journey-type")).contains("open"))
            throw new Bad(400, "a return fare needs the return journey");
        if (ret && retJourney != null) {
            Map<String, Object> t = trip(obj("id", po.get("id"), "journey-id", po.get("journey-id"), "journeys", po.get("journeys"), "fare-name", po.get("fare-name"), "fare-code", po.get("fare-code"),
                    "fare-class", po.get("fare-class"), "price", 0.0, "base-price", 0.0, "passengers", po.get("passengers"), "adults", po.get("adults"),
                    "children", po.get("children"), "adult-total", 0.0, "child-total", 0.0), retJourney, "RTN");
            trips.add(t);
        } else if (retPrice != null && retJourney != null) trips.add(trip(priced(retPrice), retJourney, "SGL"));
        // bike spaces chosen from the journey extras ("O-BIKE-1", "R-BIKE-2", ...): held on the trip of their direction
        for (Object id : b.get("optional-price-id") instanceof List<?> l ? l : List.of()) {
            String dir = String.valueOf(id).matches("[OR]-BIKE-\\d+") ? String.valueOf(id).substring(0, 1) : null;
            Map<String, Object> t = dir == null ? null : dir.equals("O") ? trips.get(0) : trips.size() > 1 ? trips.get(1) : null;
            if (dir != null && t == null) throw new Bad(400, "bike space " + id + " is for a return journey this booking does not have");
            if (dir == null) bookPlusBus(trips, String.valueOf(id));
            if (t == null) continue;
            t.put("bikes", num(t.get("bikes")) + 1);
            if (num(t.get("bikes")) > bikesOffered(journey((String) t.get("journey-id")), num(t.get("passengers"))))
                throw new Bad(409, "not enough bike spaces are free on journey " + t.get("journey-id"));
        }
        Object delivery = b.get("delivery-option");
        double total = trips.stream().mapToDouble(t -> dbl(t.get("price"))).sum();
        String loc = locator();
        Map<String, Object> bk = obj("booking-record-locator", loc, "record-locator", loc, "owner", owner(r), "status", "PENDING", "trips", trips,
                "total-price", money(total), "currency", "GBP", "created", iso(now()), "conversation-token", conv,
                "delivery-option", delivery instanceof Map<?, ?> m ? m.get("code") : delivery, "seat-preferences", b.get("seat-preferences"));
        bk.put("total-price", money(total + addonCost(bk)));
        BOOKINGS.put(loc, bk);
        return obj("data", view(bk), "success", true, "status-code", 200);
    }

    /** A trip's legs as the app's ReservationData: seats held on every leg once reserved (the seats chosen on a leg's train as its seat places), else whether each leg's seats can be reserved. */
    static List<Object> reservedLegs(Map<String, Object> t) {
        List<Object> l = new ArrayList<>();
        boolean held = t != null && t.get("reservation") != null;
        if (t != null) for (Leg g : journey((String) t.get("journey-id"))) {
            List<String> seats = ((Map<String, List<String>>) t.getOrDefault("seats", Map.of())).getOrDefault(g.run().id(), List.of());
            l.add(obj("leg-id", g.run().id(), "departure-crs", g.origin().crs(), "departure-station", g.origin().name(), "arrival-crs", g.dest().crs(),
                    "arrival-station", g.dest().name(), "mode-type", "TRAIN", "reservable-status", held || "OPTIONAL".equals(reservation(List.of(g))) ? "OPTIONAL" : "NOT_POSSIBLE",
                    "is-seat-reserved", held || !seats.isEmpty(), "toc-name", g.run().p().operator(),
                    "seat-places", seats.stream().map(s -> obj("coach", s.substring(0, 1), "number", s.substring(1), "type", "S")).toList()));
        }
        return l;
    }

    /** A booking as the app's BasketResult: amounts in pence, trips, fare breakups. */
    static Map<String, Object> view(Map<String, Object> bk) {
        Map<String, Object> v = new LinkedHashMap<>(bk);
        v.remove("owner");
        List<Map<String, Object>> trips = (List<Map<String, Object>>) bk.get("trips");
        // what the customer pays: the price less what vouchers paid
        int total = (int) Math.round((dbl(bk.get("total-price")) - dbl(bk.get("voucher-amount"))) * 100), adults = 0, children = 0;
        List<Object> breakups = new ArrayList<>();
        // a return bought as two singles: the first trip, as the app reads it, holds both singles (as an outward portion holds its return)
        boolean singles = trips.size() == 2 && trips.stream().allMatch(x -> "SGL".equals(x.get("ticket-portion")));
        for (Map<String, Object> t : trips) {
            t.put("order-id", bk.get("record-locator"));
            t.put("real-time-refund-to-customer", realTimeRefund(bk, t));
            plusBusView(bk, t);
            // each journey of a trip as the app's Journey2: its outward detail, and for an outward
            // portion (or the outward single of two) the return portion's detail
            String other = "OUT".equals(t.get("ticket-portion")) ? "RTN" : "RTN".equals(t.get("ticket-portion")) ? "OUT" : null;
            Map<String, Object> pair = singles ? (t == trips.get(0) ? trips.get(1) : null)
                    : trips.stream().filter(x -> other != null && other.equals(x.get("ticket-portion"))).findFirst().orElse(null);
            Map<String, Object> price = PRICES.get(String.valueOf(t.get("price-id")));
            if (price != null) t.put("fare-breakdown", fareBreakdown(price, singles && pair != null ? PRICES.get(String.valueOf(pair.get("price-id"))) : null));
            if (price != null) t.put("rail-cards", ((List<Map<String, Object>>) price.getOrDefault("applied-braroza", List.of())).stream()
                    .map(c -> obj("code", c.get("garvoria-code"), "description", c.get("name"), "adults", c.get("adults"), "children", c.get("children"))).toList());
            for (Map<String, Object> jl : (List<Map<String, Object>>) t.get("journey-list")) {
                jl.put("outward-detail", journeyDetail(t, pair));
                jl.put("return-detail", pair == null || "RTN".equals(t.get("ticket-portion")) ? null : journeyDetail(pair, t));
            }
            t.put("outward-reservation", reservedLegs(t));
            t.put("return-reservation", reservedLegs("RTN".equals(t.get("ticket-portion")) ? null : pair));
            t.put("is-inward-seatmap-available", !"RTN".equals(t.get("ticket-portion")) && pair != null && "OPTIONAL".equals(reservation(journey((String) pair.get("journey-id")))));
            if (!"CANCELLED".equals(bk.get("status")) && !((List<?>) bk.get("trips")).isEmpty())
                t.put("delivery-options", obj("delivery-option-info", deliveryOptions(bk), "additional-passengers-isrns-required", false));
            if ("RTN".equals(t.get("ticket-portion"))) continue;
            int a = num(t.get("no-of-adults")), c = num(t.get("no-of-children"));
            adults = Math.max(adults, a);
            children = Math.max(children, c);
            int at = (int) Math.round(dbl(t.get("adult-total")) * 100), ct = (int) Math.round(dbl(t.get("child-total")) * 100);
            breakups.add(obj("adults", a, "children", c, "fare-breakup-id", "FB" + t.get("trip-id"), "per-adult-fare", a == 0 ? 0 : at / a, "per-child-fare", c == 0 ? 0 : ct / c,
                    "price-id", t.get("price-id"), "total-adult-fare", at, "total-childern-fare", ct, "total-fare", at + ct, "rail-cards", ""));
        }
        boolean paid = "PAID".equals(bk.get("status"));
        v.put("reference-number", bk.get("record-locator"));
        v.put("is-booking-confirmed", paid);
        v.put("is-booking-refundable", paid && trips.stream().noneMatch(t -> String.valueOf(t.get("fare-code")).contains("AD")));
        v.put("amount-to-be-paid", "PENDING".equals(bk.get("status")) ? total : 0);
        v.put("booking-date", utc(bk.get("created")));
        v.put("isDeliveryMethodSelected", bk.get("delivery-option") != null);
        // the fraud check's pre-authorisation (Ravelin/preauthcheckout's rule): a booking it allows may be paid by any payment type
        v.put("isRavelinAuthSuccess", !"REVIEW".equals(fraudAction(dbl(bk.get("total-price")))));
        List<Map<String, Object>> tripList = trips;
        if (singles) {
            Map<String, Object> both = new LinkedHashMap<>(trips.get(0));
            for (String k : List.of("total-journey-cost", "ticket-cost", "base-total-fare")) both.put(k, num(both.get(k)) + num(trips.get(1).get(k)));
            tripList = List.of(both, trips.get(1));
        }
        v.put("review-and-buy-basket-details", obj("trip-list", tripList, "total-cost", total, "total-no-of-adults", adults, "total-no-of-children", children,
                "no-of-orders", 1, "is-group-save-applied", false));
        v.put("journey-fare-breakups", breakups);
        return v;
    }

    /** The last day a trip's ticket can be used, as the issued tickets have it: the travel day (advance: the booked train's). */
    static String lastDay(Map<String, Object> t) {
        List<Leg> j = journey((String) t.get("journey-id"));
        return (String.valueOf(t.get("fare-code")).contains("AD") ? last(j).arr() : first(j).dep()).toLocalDate().toString();
    }

    /**
     * A trip's journey as the app's JourneyDetail: timetable, legs (times in UTC, as the basket's readers parse them), fare and costs; the outward and
     * return fare expiry dates are the dates the trip's and its paired trip's tickets run out.
     */
    static Map<String, Object> journeyDetail(Map<String, Object> t, Map<String, Object> pair) {
        List<Leg> j = journey((String) t.get("journey-id"));
        boolean inward = "RTN".equals(t.get("ticket-portion"));
        List<Object> legs = new ArrayList<>();
        for (Leg l : j)
            legs.add(obj("leg-id", l.run().id(), "departure-location", l.origin().name(), "arrival-location", l.dest().name(), "is-disrupted", false,
                    "has-bus-replacement", false, "departure-time", utc(l.dep()), "departure-station-crs", l.origin().crs(), "arrival-station-crs", l.dest().crs(),
                    "arrival-time", utc(l.arr()), "leg-cancelled", false, "has-nre-notices", false, "reservations", List.of(), "operator-name", l.run().p().operator()));
        String own = lastDay(t), paired = pair == null ? own : lastDay(pair);
        FareType f = FARES.stream().filter(x -> x.code().equals(t.get("fare-code"))).findFirst().orElse(null);
        int cost = num(t.get("ticket-cost")), base = num(t.get("base-total-fare"));
        return obj("journey-time-table-list", obj("journey-direction", inward ? "RETURN" : "OUTWARD", "departure-time", utc(first(j).dep()), "arrival-time", utc(last(j).arr()),
                        "no-of-changes", j.size() - 1, "duration", (int) Duration.between(first(j).dep(), last(j).arr()).toMinutes()),
                "legs", legs, "ticket-type", t.get("fare-name"), "base-ticket-cost", base, "discount-percent", base > 0 ? Math.max(0, 100 - cost * 100 / base) : 0,
                "is-promo-applied", false, "ticket-cost", cost, "journey-type", t.get("journey-type"), "class-type", t.get("fare-class"),
                "route-description", "ANY PERMITTED", "ticket-code", t.get("fare-code"), "ticketable-fare-id", t.get("price-id"), "fare-expiration-date", own,
                "ticket-restriction-info", f == null ? "" : f.restriction(),
                "outward-fare-expiration-date", inward ? paired : own, "return-fare-expiration-date", inward ? own : paired);
    }

    /**
     * What the confirmed refunds paid back at once for one trip of a booking, in pence: each refund's
     * amount shared over its tickets by their prices, the shares of this trip's tickets summed.
     */
    static int realTimeRefund(Map<String, Object> bk, Map<String, Object> trip) {
        double back = 0;
        for (Map<String, Object> rf : REFUNDS.values()) {
            if (!"CONFIRMED".equals(rf.get("status"))) continue;
            double all = 0, mine = 0;
            for (Object id : (List<Object>) rf.get("tickets")) {
                Map<String, Object> t = TICKETS.get((String) id);
                if (t == null) continue;
                all += num(t.get("price"));
                if (bk.get("record-locator").equals(t.get("booking-reference")) && num(trip.get("trip-id")) == num(t.get("trip-id"))) mine += num(t.get("price"));
            }
            if (all > 0) back += dbl(rf.get("refund-amount")) * mine / all;
        }
        return (int) Math.round(back * 100);
    }

    static Map<String, Object> booking(Req r, String loc) {
        Map<String, Object> bk = loc == null ? null : BOOKINGS.get(loc.toUpperCase(Locale.UK));
        if (bk == null || !bk.get("owner").equals(owner(r))) throw new Bad(404, "no booking '" + loc + "'");
        return bk;
    }

    static Object retrieveBooking(Req r) {
        Map<String, Object> b = r.json();
        return obj("data", obj("basket-result", view(booking(r, firstStr(b, "booking-record-locator", "record-locator", "order-locator")))), "success", true, "status-code", 200);
    }

    /** The basket: the owner's latest unpaid booking, the one being bought (one left unpaid before it is no part of it). */
    static List<Map<String, Object>> pending(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        String o = owner(r);
        for (Map<String, Object> bk : BOOKINGS.values()) if (bk.get("owner").equals(o) && bk.get("status").equals("PENDING")) l = List.of(bk);
        return l;
    }

    /**
     * GET train/basket as the app's BasketInfoResult: a basket detail per pending booking, its trip
     * numbered as its first trip (the number train/basket/{tripno} and the add-ons take) with one
     * journey: the outward (and return) timetable, a fare, route and ticket type per trip, the party,
     * the stations, the bike spaces held and the plus-bus options (chosen ones committed). Pence.
     */
    static Object basket(Req r) {
        List<Object> details = new ArrayList<>(), points = new ArrayList<>();
        Map<String, Object> delivery = null;
        int total = 0;
        StringBuilder watch = new StringBuilder();
        for (Map<String, Object> bk : pending(r)) {
            List<Map<String, Object>> ts = trips(bk);
            if (ts.isEmpty()) continue;
            Map<String, Object> t0 = ts.get(0), other = ts.size() > 1 ? ts.get(1) : null;
            List<Object> fares = new ArrayList<>(), routes = new ArrayList<>(), types = new ArrayList<>(), reservations = new ArrayList<>(), outward = new ArrayList<>(), back = new ArrayList<>();
            Map<String, Object> stations = new LinkedHashMap<>();
            int cost = 0, base = 0;
            for (Map<String, Object> t : ts) {
                String dir = t == t0 ? "O" : "R";
                List<Leg> j = journey((String) t.get("journey-id"));
                (t == t0 ? outward : back).add(timetableJourney(t, j));
                for (Leg l : j) {
                    stations.put(l.origin().nlc(), obj("description", l.origin().name(), "nlc", l.origin().nlc()));
                    stations.put(l.dest().nlc(), obj("description", l.dest().name(), "nlc", l.dest().nlc()));
                }
                for (int k = 0; k < j.size() && num(t.get("bikes")) > 0; k++)
                    reservations.add(obj("direction", dir, "type", "C", "places-reserved", num(t.get("bikes")), "timetable-journey-id", t.get("trip-id"), "timetable-leg-id", num(t.get("trip-id")) * 10 + k + 1));
                int c = num(t.get("ticket-cost")), b = num(t.get("base-total-fare"));
                cost += c;
                base += b;
                fares.add(obj("ticket-type", t.get("fare-name"), "route", "ANY PERMITTED", "season-pov", "7DS".equals(t.get("fare-code")) ? 7 : 0, "total-fare", c,
                        "discount-amount", (double) (b - c), "outward-date", first(j).dep().toLocalDate().toString(), "valid-to-date", lastDay(t)));
                routes.add(obj("code", "00000", "description", "ANY PERMITTED"));
                types.add(obj("code", t.get("fare-code"), "description", t.get("fare-name")));
            }
            Set<String> chosen = new HashSet<>();
            for (Map<String, Object> t : ts) for (Map<String, Object> c : plusBus(t)) chosen.add((String) c.get("id"));
            int adults = num(t0.get("no-of-adults")), children = num(t0.get("no-of-children"));
            List<Object> items = new ArrayList<>();
            for (String dir : other == null ? List.of("O") : List.of("O", "R"))
                for (Map<String, Object> o : plusBusOffers(directionJourney(bk, t0, dir), dir, adults, children, chosen)) {
                    int n = items.size() + 1;
                    items.add(obj("id", n, "name", o.get("name"), "direction-type", dir, "state", chosen.contains(o.get("id")) ? "SelectionCommitted" : "None",
                            "additional-option", obj("name", o.get("name"), "additional-option-id", n, "direction-type", dir, "zone-name", o.get("zone-name"), "code", o.get("id"),
                                    "total-cost-all-passengers-in-pence", (double) pence(dbl(o.get("total-cost-all-passengers"))),
                                    "zone-detail-item", List.of(obj("description", o.get("zone-name"), "zone-code", o.get("zone-id"))))));
                }
            List<Leg> j0 = journey((String) t0.get("journey-id")), j1 = other == null ? null : journey((String) other.get("journey-id"));
            Map<String, Object> travelcard = travelcardItem(items.size() + 1, t0, j0, adults, children);
            if (travelcard != null) items.add(travelcard);
            Object cards = PRICES.getOrDefault((String) t0.get("price-id"), Map.of()).get("applied-braroza");
            Map<String, Object> journey = obj("origin", first(j0).origin().nlc(), "destination", last(j0).dest().nlc(), "fares", fares, "locations", new ArrayList<>(stations.values()),
                    "outward-timetable-journeys", outward, "return-timetable-journeys", back, "passengers", List.of(obj("adults", adults, "children", children)),
                    "reservations", reservations, "routes", routes, "ticket-types", types, "discounted-fare-outward", (double) num(t0.get("ticket-cost")),
                    "discounted-fare-return", other == null ? null : (double) num(other.get("ticket-cost")), "discount-percentage", base > 0 ? Math.max(0, 100 - cost * 100L / base) : 0L,
                    "promo-applied-on-ticket-type", "");
            int due = pence(dbl(bk.get("total-price")));
            details.add(obj("cost", (double) due, "ticket-cost", cost, "promotion", "", "undiscounted-cost", base, "outward-cost", (double) num(t0.get("ticket-cost")),
                    "return-cost", other == null ? null : (double) num(other.get("ticket-cost")), "origin", first(j0).origin().name(), "destination", last(j0).dest().name(),
                    "basket-optional-items", items, "trip", obj("id", t0.get("trip-id"), "journeys", List.of(journey)),
                    "search-passenger-groups", List.of(obj("number-of-adults", adults, "number-of-children", children, "number-of-braroza", cards instanceof List<?> l ? l.size() : 0)),
                    "outward-seatmap-available", "OPTIONAL".equals(reservation(j0)), "inward-seatmap-available", j1 != null && "OPTIONAL".equals(reservation(j1))));
            total += due;
            watch.append(bk.get("record-locator")).append(bk.get("total-price")).append(chosen);
            points.add(obj("banked-points", String.valueOf((int) Math.floor(dbl(bk.get("total-price"))))));
            String code = (String) bk.get("delivery-option");
            if (delivery == null && code != null) for (Map<String, Object> o : deliveryOptions(bk)) if (code.equals(o.get("id")))
                delivery = obj("selected-delivery-option", obj("fulfilment-type", o.get("type"), "display-name", o.get("display-name"), "collection-location", o.get("station-name")));
        }
        return obj("data", obj("basket-details", details, "basket-delivery", delivery, "total-cost-pence", total, "total-to-pay-pence", total,
                "basket-watch-dog", sha(watch.toString()).substring(0, 16), "state", details.isEmpty() ? "EMPTY" : "OPEN", "nectar-points-earned", points),
                "success", true, "status-code", 200);
    }

    /** One trip's journey as a basket timetable journey (numbered as the trip, its legs after it): stations by NLC, times in UTC. */
    static Map<String, Object> timetableJourney(Map<String, Object> t, List<Leg> j) {
        List<Object> legs = new ArrayList<>();
        for (Leg l : j) legs.add(obj("id", num(t.get("trip-id")) * 10 + legs.size() + 1, "departure-station", l.origin().nlc(), "arrival-station", l.dest().nlc(),
                "departure-time", utc(l.dep()), "arrival-time", utc(l.arr()), "retail-train-id", l.run().uid(), "mode", "TRAIN",
                "seat-reservation", l.run().p().calls().size() > 4 ? "Optional" : "None"));
        return obj("id", t.get("trip-id"), "origin", first(j).origin().nlc(), "destination", last(j).dest().nlc(), "origin-departure", utc(first(j).dep()),
                "destination-arrival", utc(last(j).arr()), "timetable-legs", legs);
    }

    static Object deleteBasketTrip(Req r) {
        int no = r.intPath("tripno");
        for (Map<String, Object> bk : pending(r)) {
            List<Map<String, Object>> trips = (List<Map<String, Object>>) bk.get("trips");
            if (trips.removeIf(t -> num(t.get("trip-id")) == no)) {
                bk.put("total-price", money(trips.stream().mapToDouble(t -> dbl(t.get("price"))).sum() + addonCost(bk)));
                if (trips.isEmpty()) bk.put("status", "CANCELLED");
                return basket(r);
            }
        }
        throw new Bad(404, "no trip " + no + " in the basket");
    }

    static Object cancelBooking(Req r) {
        Map<String, Object> bk = booking(r, firstStr(r.json(), "record-locator", "order-locator", "booking-record-locator"));
        if (!bk.get("status").equals("PENDING")) throw new Bad(409, "booking " + bk.get("record-locator") + " is " + bk.get("status") + "; paid bookings are refunded instead");
        bk.put("status", "CANCELLED");
        return obj("data", view(bk), "success", true, "status-code", 200, "message", "cancelled");
    }

    static List<Map<String, Object>> deliveryOptions(Map<String, Object> bk) {
        boolean tod = true;
        for (Map<String, Object> t : (List<Map<String, Object>>) bk.get("trips")) tod &= STATIONS.get((String) t.get("origin-crs")).tod();
        String chosen = (String) bk.get("delivery-option");
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(obj("id", "ETK", "display-name", "eTicket", "description", "A ticket with a barcode in the app", "postage-fees-apply", false, "is-available-for-free", true, "price", 0.0, "is-refundable", true, "is-selected", chosen == null || chosen.equals("ETK")));
        if (tod) l.add(obj("id", "TOD", "display-name", "Collect at the station", "description", "Collect from a ticket machine at the departure station", "postage-fees-apply", false, "is-available-for-free", true, "price", 0.0, "is-refundable", true, "is-selected", "TOD".equals(chosen)));
        // loading onto a smartcard needs smartcard validators (the ticket machines' stations) at both ends of every trip
        boolean itso = true;
        for (Map<String, Object> t : (List<Map<String, Object>>) bk.get("trips"))
            itso &= STATIONS.get((String) t.get("origin-crs")).tod() && STATIONS.get((String) t.get("destination-crs")).tod();
        if (itso) l.add(obj("id", "DIRECT_FULFILMENT", "display-name", "Load to smartcard", "description", "Load onto your smartcard at a validator of the departure station", "postage-fees-apply", false, "is-available-for-free", true, "price", 0.0, "is-refundable", true, "is-selected", "DIRECT_FULFILMENT".equals(chosen)));
        if (LocalDateTime.parse((String) ((List<Map<String, Object>>) bk.get("trips")).get(0).get("departure-time")).isAfter(now().plusDays(5)))
            l.add(obj("id", "POST", "display-name", "First class post", "description", "Posted to your address", "postage-fees-apply", true, "is-available-for-free", false, "price", 1.5, "is-refundable", true, "is-selected", "POST".equals(chosen)));
        // the fulfilment type the app's basket compares (ETK, TVM = ticket machine), and where a ticket is collected
        Station from = STATIONS.get((String) ((List<Map<String, Object>>) bk.get("trips")).get(0).get("origin-crs"));
        for (Map<String, Object> o : l) {
            o.put("type", "TOD".equals(o.get("id")) ? "TVM" : o.get("id"));
            o.put("station-code", from.crs());
            o.put("station-name", "TOD".equals(o.get("id")) ? from.name() : null);
            o.put("smart-card-number", "");
        }
        return l;
    }

    static Object deliveryOptionsFor(Req r) {
        Map<String, Object> b = r.json();
        String loc = firstStr(b, "record-locator", "booking-record-locator");
        Map<String, Object> bk;
        String conv = firstStr(b, "conversation-Token", "conversation-token");
        // the review screen asks for its booking's options by the search it was booked from
        if (loc == null && firstStr(b, "price-ID_O", "price-id_o") == null && conv != null)
            loc = BOOKINGS.values().stream().filter(x -> conv.equals(x.get("conversation-token")) && x.get("owner").equals(owner(r)))
                    .reduce((x, y) -> y).map(x -> (String) x.get("record-locator")).orElse(null);
        if (loc != null) bk = booking(r, loc);
        else {
            Map<String, Object> p = priced(firstStr(b, "price-ID_O", "price-id_o"));
            bk = obj("trips", List.of(trip(p, firstStr(b, "leg-Solution-ID_O", "leg-solution-id_o"), "SGL")));
        }
        return obj("data", deliveryOptions(bk), "success", true, "status-code", 200, "message", "");
    }

    static Object updateDelivery(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> bk = booking(r, firstStr(b, "record-locator", "booking-record-locator", "order-locator"));
        String code = firstStr(b, "delivery-option-code", "delivery-Option-Code", "delivery-options-code", "delivery-option");
        Map<String, Object> opt = deliveryOptions(bk).stream().filter(o -> o.get("id").equals(code)).findFirst().orElseThrow(() -> new Bad(400, "delivery option '" + code + "' is not offered"));
        bk.put("delivery-option", code);
        bk.put("delivery-fee", opt.get("price"));
        bk.put("total-price", money(((List<Map<String, Object>>) bk.get("trips")).stream().mapToDouble(t -> dbl(t.get("price"))).sum() + dbl(opt.get("price")) + addonCost(bk)));
        return obj("data", view(bk), "success", true, "status-code", 200);
    }

    /** Booking/GetJourneyPriceBreakdown: the chosen fares' totals and passenger rows in pence, as the app's BasketBreakdown reads them. */
    static Object priceBreakdown(Req r) {
        Map<String, Object> b = r.json(), out = null, back = null;
        for (String k : List.of("price-ID_O", "price-id_o", "price-ID_R", "price-id_r")) {
            Map<String, Object> p = PRICES.get(Optional.ofNullable(str(b.get(k))).orElse(""));
            if (p == null || p == out || p == back) continue;
            if (k.endsWith("_O") || k.endsWith("_o")) out = p; else back = p;
        }
        if (out == null) throw new Bad(400, "no known outward price id");
        return obj("data", fareBreakdown(out, back), "success", true, "status-code", 200);
    }

    /** The totals and passenger rows of an outward price and a return one (or none), in pence, as the app's BasketBreakdown reads them. */
    static Map<String, Object> fareBreakdown(Map<String, Object> out, Map<String, Object> back) {
        int total = pence(dbl(out.get("price"))), base = pence(dbl(out.get("base-price")));
        int backTotal = back == null ? 0 : pence(dbl(back.get("price"))), backBase = back == null ? 0 : pence(dbl(back.get("base-price")));
        List<Object> cards = new ArrayList<>();
        for (Object c : (List<?>) out.getOrDefault("applied-braroza", List.of()))
            cards.add(obj("code", ((Map<?, ?>) c).get("garvoria-code"), "name", ((Map<?, ?>) c).get("name"), "applied", true));
        return obj("total-fare", total + backTotal, "base-total-fare", base + backBase, "total-outward-fare", total, "base-total-outward-fare", base,
                "total-return-fare", backTotal, "base-total-return-fare", backBase, "garvoria-applied-status", cards.isEmpty() ? "NONE" : "APPLIED", "basket-braroza", cards,
                "outward-passenger-summary", passengerSummary(out), "return-passenger-summary", back == null ? List.of() : passengerSummary(back));
    }

    /** A priced fare's passengers, a row for the adults and one for the children, their costs in pence. */
    static List<Object> passengerSummary(Map<String, Object> p) {
        List<Object> rows = new ArrayList<>();
        int adults = num(p.get("adults")), children = num(p.get("children"));
        double share = dbl(p.get("price")) > 0 ? dbl(p.get("base-price")) / dbl(p.get("price")) : 1;
        if (adults > 0) rows.add(obj("adult-count", adults, "passenger-count", adults, "cost", pence(dbl(p.get("adult-total"))),
                "base-cost", pence(dbl(p.get("adult-total")) * share), "is-promotion-applied", false, "ticket-type", p.get("fare-name") + " (Adult)", "sort-priority", 1));
        if (children > 0) rows.add(obj("adult-count", children, "passenger-count", children, "cost", pence(dbl(p.get("child-total"))),
                "base-cost", pence(dbl(p.get("child-total")) * share), "is-promotion-applied", false, "ticket-type", p.get("fare-name") + " (Child)", "sort-priority", 2));
        return rows;
    }

    /** Payment/checkout: takes the payment for a booking when the amount matches; a declined card token fails. */
    static Object checkout(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> bk = booking(r, firstStr(b, "record-locator-id", "order-id", "record-locator"));
        if (!bk.get("status").equals("PENDING")) throw new Bad(409, "booking is " + bk.get("status"));
        double amount = dbl(b.get("total-amount"));
        if (Math.abs(amount - dbl(bk.get("total-price"))) > 0.005) throw new Bad(400, "amount " + amount + " differs from the booking total " + bk.get("total-price"));
        String nonce = Optional.ofNullable(firstStr(b, "nounce", "nonce", "payment-token")).orElse("");
        // a nonce may come inside its findings (3-D Secure's details, a Google Pay token)
        if (nonce.startsWith("{")) nonce = Optional.ofNullable(str(((Map<String, Object>) Json.parse(nonce)).get("nonce"))).orElse("");
        if (nonce.isBlank()) throw new Bad(400, "no payment token");
        if (nonce.startsWith("nonce_") && !NONCES.containsKey(nonce)) throw new Bad(402, "the payment token is unknown or used");
        if (nonce.toLowerCase(Locale.UK).contains("decline")) {
            return obj("status-code", 402, "success", false, "message", "the card was declined", "error", "declined",
                    "data", obj("success", false, "message", "the card was declined", "is-booking-confirmed", false, "retry", true));
        }
        // the vouchers chosen pay their part; the card the rest
        bk.put("voucher-amount", money(payByVouchers(r, b.get("vouchers"))));
        issue(bk, nonce);
        // a new card the signed-in customer asked to save is offered at their next purchases
        Map<String, Object> card = NONCES.remove(nonce);
        if (Boolean.TRUE.equals(b.get("save-card")) && card != null && card.get("last-four-digits") != null && customer(r) != null) {
            cards(r).removeIf(x -> x.get("token").equals(card.get("token")));
            cards(r).add(card);
        }
        return obj("status-code", 200, "success", true, "message", "booking confirmed", "error", "",
                "data", obj("success", true, "message", "booking " + bk.get("record-locator") + " confirmed", "is-booking-confirmed", true, "retry", false,
                        "booking-record-locator", bk.get("record-locator"), "ticket-ids", bk.get("ticket-ids")));
    }

    /** Marks a booking paid and puts one ticket per passenger and trip into the owner's wallet. */
    static void issue(Map<String, Object> bk, String payment) {
        bk.put("status", "PAID");
        bk.put("paid", iso(now()));
        bk.put("payment-reference", "PAY" + sha(payment + bk.get("record-locator")).substring(0, 10).toUpperCase(Locale.UK));
        // how it was paid, for a refund's summary: a card (its last four digits when its nonce is known)
        bk.put("payment-method", "CARD");
        if (NONCES.get(payment) != null) bk.put("card-number", NONCES.get(payment).get("last-four-digits"));
        // a booking made from a change of journey's search replaces the tickets that search changed
        for (String id : CHANGES.getOrDefault(str(bk.get("conversation-token")), List.of())) TICKETS.get(id).put("status", "EXCHANGED");
        // a booking made from an upgrade's offer upgrades its tickets in place: they and their trip take its fare, and each ticket its share of the price
        List<String> upgraded = UPGRADES.getOrDefault(str(bk.get("conversation-token")), List.of());
        double was = upgraded.stream().mapToDouble(id -> num(TICKETS.get(id).get("price"))).sum();
        for (String id : upgraded) {
            Map<String, Object> up = trips(bk).get(0), tk = TICKETS.get(id), tr = trips(BOOKINGS.get((String) tk.get("booking-reference"))).stream().filter(x -> num(x.get("trip-id")) == num(tk.get("trip-id"))).findFirst().orElseThrow();
            for (String k : List.of("fare-code", "fare-class", "fare-name", "ticket-type-code", "ticket-type-description")) tr.put(k, up.get(k));
            tk.putAll(obj("fare-code", up.get("fare-code"), "fare-class", up.get("fare-class"), "fare-name", up.get("fare-name"),
                    "fare-print-name", up.get("fare-name").toString().toUpperCase(Locale.UK), "price", num(tk.get("price")) + (int) Math.round(pence(dbl(bk.get("total-price"))) * num(tk.get("price")) / Math.max(1, was))));
        }
        if (!upgraded.isEmpty()) { bk.put("ticket-ids", upgraded); return; }
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) bk.get("trips")) {
            List<Leg> j = journey((String) t.get("journey-id"));
            int people = Math.max(1, num(t.get("passengers")));
            String code = (String) t.get("fare-code");
            String type = code.contains("AD") ? "ADVANCE" : code.equals("7DS") ? "SEASON" : "FLEXIBLE";
            // a season runs for its days (as its search gives them); a flexible ticket to the small hours after its day
            LocalDateTime from = first(j).dep(), to = type.equals("ADVANCE") ? last(j).arr().plusMinutes(30) : type.equals("SEASON") ? from.toLocalDate().plusDays(7).atStartOfDay().minusMinutes(1)
                    : from.toLocalDate().atTime(23, 59).plusHours(4).plusMinutes(30);
            int adults = num(t.get("no-of-adults"));
            for (int k = 0; k < people; k++) {
                String id = next("T");
                boolean child = k >= adults && adults < people;
                double each = child ? dbl(t.get("child-total")) / Math.max(1, people - adults) : dbl(t.get("adult-total")) / Math.max(1, adults);
                List<Object> legs = new ArrayList<>();
                // each leg as the wallet's Leg (and the shared layer's TicketLegDto) reads it
                for (Leg l : j) legs.add(obj("leg-id", l.run().id(), "departure-location", l.origin().name(), "arrival-location", l.dest().name(), "mode", "TRAIN",
                        "departure-station-crs", l.origin().crs(), "arrival-station-crs", l.dest().crs(), "departure-time", iso(l.dep()), "arrival-time", iso(l.arr()),
                        "operator-name", l.run().p().operator(), "service-location", l.run().p().calls().get(l.run().p().calls().size() - 1).code(),
                        "wallet-origin", l.origin().name(), "wallet-origin-crs", l.origin().crs(), "wallet-destination", l.dest().name(), "wallet-destination-crs", l.dest().crs()));
                Map<String, Object> tk = obj("id", id, "owner", bk.get("owner"), "booking-reference", bk.get("record-locator"), "order-status", "ACTIVE",
                        "order-id", bk.get("record-locator"), "trip-id", t.get("trip-id"), "journey-id", t.get("journey-id"), "fare-code", code, "fare-class", t.get("fare-class"),
                        "passengers", 1, "origin-name", t.get("origin-name"), "origin-print-name", t.get("origin-name").toString().toUpperCase(Locale.UK),
                        "destination-name", t.get("destination-name"), "destination-print-name", t.get("destination-name").toString().toUpperCase(Locale.UK),
                        "origin-crs", t.get("origin-crs"), "origin-nlc", STATIONS.get((String) t.get("origin-crs")).nlc(),
                        "destination-crs", t.get("destination-crs"), "destination-nlc", STATIONS.get((String) t.get("destination-crs")).nlc(),
                        "fare-name", t.get("fare-name"), "fare-print-name", t.get("fare-name").toString().toUpperCase(Locale.UK), "ticket-portion", t.get("ticket-portion"),
                        "route-summary", "ANY PERMITTED", "restrictions", FARES.stream().filter(f -> f.code().equals(code)).findFirst().map(FareType::restriction).orElse(""),
                        "ready-to-use-from-out", iso(from.minusMinutes(30)), "ready-to-use-to-out", iso(to), "valid-from-out", iso(from), "valid-to-out", iso(to),
                        "price", (int) Math.round(each * 100), "purchased", iso(now()), "ticket-number", id.substring(1),
                        "age-group", child ? "CHILD" : "ADULT", "ticket-type", type, "qr-code", sha(id + bk.get("record-locator") + t.get("journey-id")), "outward-legs", legs,
                        "departure-date-time", iso(from), "status", "ACTIVE", "is-cancellable", false, "journey-type", "RTN".equals(t.get("ticket-portion")) || "OUT".equals(t.get("ticket-portion")) ? "RETURN" : "SINGLE",
                        "channel", "APP", "terms-and-conditions", List.of("National Rail Conditions of Travel apply"), "is-bike-reserved", num(t.get("bikes")) > 0);
                plusBusOnTicket(bk, t, tk, child ? k - adults : k, child);
                TICKETS.put(id, tk);
                ids.add(id);
            }
        }
        // a return's tickets carry its return portion's validity too (from its train's departure to the end of its travel day),
        // and its outward portion's tickets the return's legs
        for (Map<String, Object> t : (List<Map<String, Object>>) bk.get("trips"))
            if ("RTN".equals(t.get("ticket-portion"))) for (String id : ids) {
                Map<String, Object> tk = TICKETS.get(id);
                tk.putAll(obj("valid-from-rtn", iso(first(journey((String) t.get("journey-id"))).dep()), "valid-to-rtn", iso(LocalDate.parse(lastDay(t)).atTime(23, 59))));
                if ("OUT".equals(tk.get("ticket-portion")))
                    tk.put("return-legs", ids.stream().map(TICKETS::get).filter(x -> x.get("trip-id").equals(t.get("trip-id"))).findFirst().orElseThrow().get("outward-legs"));
            }
        bk.put("ticket-ids", ids);
    }

    /** train/basket/purchase and confirm: pays for every pending booking in the basket. */
    static Object purchaseBasket(Req r) {
        Map<String, Object> b = r.json();
        List<Map<String, Object>> l = pending(r);
        if (l.isEmpty()) throw new Bad(400, "the basket is empty");
        String token = Optional.ofNullable(firstStr(b, "nounce", "nonce", "payment-token", "card-token")).orElse("saved-card");
        if (token.toLowerCase(Locale.UK).contains("decline")) throw new Bad(402, "the card was declined");
        List<Object> refs = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> bk : l) { issue(bk, token); refs.add(bk.get("record-locator")); total += dbl(bk.get("total-price")); }
        return obj("data", obj("success", true, "booking-reference", refs.get(0), "order-id", refs.get(0), "booking-references", refs, "total-price", money(total), "is-booking-confirmed", true),
                "success", true, "status-code", 200);
    }

    static final List<String> TICKET_TIMES = List.of("ready-to-use-from-out", "ready-to-use-to-out", "valid-from-out", "valid-to-out", "valid-from-rtn", "valid-to-rtn", "purchased", "departure-date-time");

    /**
     * An issued ticket as the wallet's Ticket reads it: times in UTC, a refunded ticket's order and
     * refund status ("C", complete), the party counts, and each plus-bus barcode of its journey extras.
     */
    static Map<String, Object> ticketView(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.remove("owner");
        for (String k : TICKET_TIMES) v.put(k, utc(t.get(k)));
        // its legs' times (and a return's outward portion's return legs), as the wallet's Leg reads them (UTC with a "Z")
        for (String key : List.of("outward-legs", "return-legs")) {
            if (!(t.get(key) instanceof List<?> ls)) continue;
            List<Object> legs = new ArrayList<>();
            for (Map<String, Object> l : (List<Map<String, Object>>) ls) {
                Map<String, Object> leg = new LinkedHashMap<>(l);
                for (String k : List.of("departure-time", "arrival-time")) leg.put(k, utc(l.get(k)));
                legs.add(leg);
            }
            v.put(key, legs);
        }
        boolean refunded = "REFUNDED".equals(t.get("status")), child = "CHILD".equals(t.get("age-group"));
        if (refunded) v.putAll(obj("order-status", "REFUNDED", "refund-status", "C"));
        // a flexible ticket whose train has not left can be changed for another journey, as post-sales options find its leg eligible
        v.put("is-coj-available", "ACTIVE".equals(t.get("status")) && !"ADVANCE".equals(t.get("ticket-type")) && LocalDateTime.parse((String) t.get("departure-date-time")).isAfter(now()));
        v.putAll(obj("ticket-type-code", t.get("fare-code"), "ticket-journey-type", t.get("journey-type"), "adultsCount", child ? 0 : 1, "childrenCount", child ? 1 : 0, "passenger", passenger(t)));
        // its journey and its barcode (one seat place, the passenger's) on the side of its portion
        List<Map<String, Object>> trips = (List<Map<String, Object>>) BOOKINGS.get((String) t.get("booking-reference")).get("trips");
        Map<String, Object> trip = trips.stream().filter(x -> num(x.get("trip-id")) == num(t.get("trip-id"))).findFirst().orElseThrow();
        // the trip's fare breakdown, whose total ticket details shows as paid
        Map<String, Object> price = PRICES.get(String.valueOf(trip.get("price-id")));
        if (price != null) v.put("fare-breakdown", fareBreakdown(price, null));
        String side = "RTN".equals(t.get("ticket-portion")) ? "return" : "outward";
        Map<String, Object> detail = journeyDetail(trip, "SGL".equals(t.get("ticket-portion")) ? null : trips.stream().filter(x -> x != trip).findFirst().orElse(null));
        for (String k : List.of("outward-fare-expiration-date", "return-fare-expiration-date")) detail.put(k, utc(LocalDate.parse((String) detail.get(k)).atStartOfDay()));
        v.put(side + "-detail", detail);
        v.put(side + "-seat-places", List.of(obj("is-counted-place", true, "passenger-id", t.get("id"), "passenger-code", child ? "C" : "A", "barcode", t.get("qr-code"),
                "barcode-utn-code", t.get("ticket-number"), "route-print-summary", t.get("route-summary"))));
        for (String dir : List.of("outward", "return")) {
            List<Object> codes = new ArrayList<>();
            if (t.get("journey-extras") instanceof Map<?, ?> extras && extras.get(dir + "-journey-extra") instanceof Map<?, ?> seg)
                for (Map<String, Object> d : (List<Map<String, Object>>) seg.get("plus-bus-dtls"))
                    for (Map<String, Object> res : (List<Map<String, Object>>) d.get("plus-bus-reservation"))
                        codes.add(obj("passenger-id", d.get("passenger-id"), "ticketable-fare-id", d.get("ticketable-fare-id"), "barcode", res.get("barcode"),
                                "barcode-utn-code", res.get("id"), "passenger-code", t.get("age-group"), "departure-time", d.get("departure-time"),
                                "cost", String.valueOf(d.get("total-cost-all-passengers")), "destination", d.get("destination"), "wallet-origin", d.get("wallet-origin"),
                                "wallet-origin-crs", d.get("wallet-origin-crs"), "wallet-destination", d.get("wallet-destination"), "wallet-destination-crs", d.get("wallet-destination-crs")));
            v.put(dir + "-caltaren-barcodes", codes);
        }
        return v;
    }

    /**
     * An issued ticket as the shared layer's TicketDto (UserBooking calls) reads it: its own keys,
     * the price as an amount in pounds besides the pence, times in UTC, the journey extras; tickets are issued once paid, so
     * their purchase is complete (the wallet stores no ticket of another purchase status).
     */
    static Map<String, Object> ticketDto(Map<String, Object> t) {
        boolean refunded = "REFUNDED".equals(t.get("status")), child = "CHILD".equals(t.get("age-group"));
        int pence = num(t.get("price"));
        return obj("id", t.get("id"), "ticket-id", Long.parseLong((String) t.get("ticket-number")), "booking-reference", t.get("booking-reference"), "trip-id", t.get("trip-id"),
                "origin-print-name", t.get("origin-print-name"), "origin-crs", t.get("origin-crs"), "origin-nlc", t.get("origin-nlc"),
                "destination-print-name", t.get("destination-print-name"), "destination-crs", t.get("destination-crs"), "destination-nlc", t.get("destination-nlc"),
                "ticket-type-name", t.get("fare-name"), "ticket-type-print-name", t.get("fare-print-name"), "ticket-type-code", t.get("fare-code"),
                "journey-type", t.get("journey-type"), "ticket-portion-type", t.get("ticket-portion"), "is-season", "SEASON".equals(t.get("ticket-type")),
                "is-advanced", "ADVANCE".equals(t.get("ticket-type")), "booking-price", pence, "ticket-price", pence, "price", obj("amount", pence / 100.0, "currency", "GBP"),
                "ready-to-use-from", utc(t.get("ready-to-use-from-out")), "ready-to-use-to", utc(t.get("ready-to-use-to-out")), "valid-from", utc(t.get("valid-from-out")),
                "valid-to", utc(t.get("valid-to-out")), "purchased-date", utc(t.get("purchased")), "booking-date", utc(t.get("purchased")), "purchase-status", "Complete",
                "departure-date-time", utc(t.get("departure-date-time")), "outward-departure-date-time", utc(t.get("departure-date-time")),
                "ticket-number", t.get("ticket-number"), "barcode-value", t.get("qr-code"), "route-summary", t.get("route-summary"), "restrictions", t.get("restrictions"),
                "adults-count", child ? 0 : 1, "children-count", child ? 1 : 0, "status", t.get("status"), "refund-status", refunded ? "C" : null,
                "outward-legs", t.get("outward-legs"), "terms-and-conditions", t.get("terms-and-conditions"), "is-bike-reserved", t.get("is-bike-reserved"),
                "is-cancellable", t.get("is-cancellable"), "channel", t.get("channel"), "plus-bus-total-cost", t.get("plus-bus-total-cost"),
                "plus-bus-stations", t.get("plus-bus-stations"), "journey-extras", t.get("journey-extras"), "passenger", passenger(t));
    }

    /**
     * A collect-at-station ticket as the wallet's TodTicket reads it: the e-ticket's keys, its stations under the TOD names,
     * the departure station where it is collected and the booking's collection code, the outward times and its party.
     */
    static Map<String, Object> todView(Map<String, Object> t) {
        Map<String, Object> v = ticketView(t);
        boolean child = "CHILD".equals(t.get("age-group"));
        v.putAll(obj("departure-location", t.get("origin-name"), "departure-crs", t.get("origin-crs"), "departure-nlc", t.get("origin-nlc"),
                "arrival-location", t.get("destination-name"), "arrival-crs", t.get("destination-crs"), "arrival-nlc", t.get("destination-nlc"),
                "collect-at-location", t.get("origin-name"), "ticket-collection-code", sha("TOD" + t.get("booking-reference")).substring(0, 8).toUpperCase(Locale.UK),
                "purchase-date", utc(t.get("purchased")), "adults", child ? 0 : 1, "children", child ? 1 : 0,
                "outward", obj("departure-time", utc(t.get("departure-date-time")), "valid-from-date", utc(t.get("valid-from-out")), "valid-to-date", utc(t.get("valid-to-out")))));
        return v;
    }

    /** The passenger a ticket names: the account holder who booked it (name, photocard number), of the ticket's age group. */
    static Map<String, Object> passenger(Map<String, Object> t) {
        Map<String, Object> c = CUSTOMERS.get((String) t.get("owner"));
        String name = c != null && c.get("firstname") != null ? (c.get("firstname") + " " + Optional.ofNullable(c.get("lastname")).orElse("")).trim() : null;
        return obj("full-name", name, "photocard-id", c != null && c.get("photocard") instanceof Map<?, ?> p ? p.get("number") : null, "age-group", t.get("age-group"));
    }

    static Object walletOf(Req r, LocalDateTime after, LocalDateTime before, List<String> refs) {
        String o = owner(r);
        List<Object> tickets = new ArrayList<>(), own = new ArrayList<>(), tod = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> t : TICKETS.values()) {
            if (!t.get("owner").equals(o)) continue;
            if (refs != null && !refs.contains(t.get("booking-reference"))) continue;
            LocalDateTime dep = LocalDateTime.parse((String) t.get("departure-date-time"));
            if (after != null && dep.isBefore(after) || before != null && dep.isAfter(before)) continue;
            // a booking collected at the station holds collect-at-station tickets, no e-tickets
            if ("TOD".equals(BOOKINGS.get((String) t.get("booking-reference")).get("delivery-option"))) tod.add(todView(t));
            else tickets.add(ticketView(t));
            own.add(t);
            seen.add((String) t.get("booking-reference"));
        }
        List<String> invalid = new ArrayList<>();
        if (refs != null) for (String ref : refs) if (!seen.contains(ref)) invalid.add(ref);
        return obj("data", obj("type", "wallet", "id", String.valueOf(o.hashCode() & 0x7fffffff), "attributes", obj("tickets", tickets, "tod-tickets", tod,
                "addons", plusBusAddons(own), "google-pay-tickets", List.of(), "action-list-tickets", List.of(), "direct-fulfillment-tickets", List.of())),
                "invalid-booking-references", invalid, "success", true, "status-code", 200);
    }

    static Object wallet(Req r) {
        String before = r.q("before"), after = r.q("after");
        return walletOf(r, after == null ? null : when(after, null), before == null ? null : when(before, null), null);
    }

    static Object walletFromDate(Req r) {
        Object refs = r.json().get("cached-booking-references");
        String from = r.q("fromDate");
        return walletOf(r, from == null ? null : when(from, null), null, refs instanceof List<?> l && !l.isEmpty() ? (List<String>) l : null);
    }

    /** PUT train/ticket/wallet: a paid booking's tickets loaded onto a smartcard (its ipe instance), as the app's TicketWalletResultInfo. */
    static Object loadTicket(Req r) {
        Map<String, Object> b = r.json(), bk = booking(r, str(b.get("booking-reference")));
        String ipe = str(b.get("ipe-instance-id"));
        if (ipe == null || ipe.isBlank()) throw new Bad(400, "ipe-instance-id is required");
        boolean paid = "PAID".equals(bk.get("status"));
        if (paid) for (String id : (List<String>) bk.get("ticket-ids")) TICKETS.get(id).putAll(obj("ipe-instance-id", ipe, "loaded", iso(now())));
        return obj("order-status", paid, "success", true, "status-code", 200);
    }

    static final double ADMIN_FEE = 10.0;

    /** Why a customer asks for a refund: id, text, and whether the reason always needs a written explanation. */
    static final List<Object[]> REFUND_REASONS = List.of(new Object[]{1, "I no longer need to travel", false},
            new Object[]{2, "I bought the wrong ticket", false}, new Object[]{3, "My train was delayed or cancelled", true},
            new Object[]{4, "Another reason", true});

    /** Tickets a refund request names: by ids, by ticket id, or all tickets of a booking's trip. */
    static List<Map<String, Object>> refundTickets(Req r, Map<String, Object> b) {
        List<String> ids = new ArrayList<>();
        if (b.get("tickets") instanceof List<?> l) for (Object o : l) ids.add(String.valueOf(o));
        if (b.get("ticket-id") != null) ids.add(str(b.get("ticket-id")));
        String ref = str(b.get("booking-reference"));
        int trip = num(b.get("trip-id"));
        String o = owner(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : TICKETS.values()) {
            if (!t.get("owner").equals(o)) continue;
            boolean byId = ids.contains(t.get("id"));
            boolean byBooking = ref != null && ref.equalsIgnoreCase((String) t.get("booking-reference")) && (Boolean.TRUE.equals(b.get("all-tickets")) || trip == 0 || trip == num(t.get("trip-id"))) && ids.isEmpty();
            if (byId || byBooking) out.add(t);
        }
        if (out.isEmpty()) throw new Bad(404, "no tickets to refund");
        return out;
    }

    static Object beginRefund(Req r) {
        Map<String, Object> b = r.json();
        List<Map<String, Object>> ts = refundTickets(r, b);
        double paid = 0;
        for (Map<String, Object> t : ts) {
            if (!"ACTIVE".equals(t.get("status"))) throw new Bad(409, "ticket " + t.get("id") + " is " + t.get("status"));
            if ("ADVANCE".equals(t.get("ticket-type"))) throw new Bad(409, "advance tickets are not refundable");
            if (LocalDateTime.parse((String) t.get("valid-to-out")).isBefore(now())) throw new Bad(409, "ticket " + t.get("id") + " has expired");
            paid += num(t.get("price")) / 100.0;
        }
        double refund = Math.max(0, money(paid - ADMIN_FEE));
        String token = next("RF");
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> t : ts) ids.add(t.get("id"));
        REFUNDS.put(token, obj("refund-token", token, "owner", owner(r), "tickets", ids, "refund-amount", refund, "status", "BEGUN"));
        // as the app's BeginRefundData reads it: the amount due in pence (what the tickets cost less the fee kept), how the booking was paid, and
        // the token that the confirm and cancel calls send back (as "refund-token")
        Map<String, Object> bk = BOOKINGS.get((String) ts.get(0).get("booking-reference"));
        return obj("data", obj("booking-reference", ts.get(0).get("booking-reference"), "amount", (int) Math.round(refund * 100),
                        "payment-method", bk == null ? null : bk.get("payment-method"), "card-number", bk == null ? null : bk.get("card-number"),
                        "payment-gateway-request-id", token, "total-paid", (int) Math.round(paid * 100), "admin-fee", (int) Math.round((paid - refund) * 100)),
                "success", true, "status-code", 200);
    }

    static Object confirmRefund(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> rf;
        String token = str(b.get("refund-token"));
        if (token != null) {
            rf = REFUNDS.get(token);
            if (rf == null || !rf.get("owner").equals(owner(r)) || !"BEGUN".equals(rf.get("status"))) throw new Bad(404, "no open refund '" + token + "'");
        } else {
            Map<String, Object> begun = (Map<String, Object>) ((Map<String, Object>) beginRefund(r)).get("data");
            rf = REFUNDS.get((String) begun.get("payment-gateway-request-id"));
        }
        for (Object id : (List<Object>) rf.get("tickets")) TICKETS.get((String) id).put("status", "REFUNDED");
        rf.put("status", "CONFIRMED");
        return obj("data", obj("success", true, "automatic", true, "refund-amount", rf.get("refund-amount"), "refund-token", rf.get("refund-token")), "success", true, "status-code", 200);
    }

    static Object cancelRefund(Req r) {
        String token = str(r.json().get("refund-token"));
        Map<String, Object> rf = token == null ? null : REFUNDS.get(token);
        if (rf == null || !rf.get("owner").equals(owner(r)) || !"BEGUN".equals(rf.get("status"))) throw new Bad(404, "no open refund '" + token + "'");
        rf.put("status", "CANCELLED");
        return obj("data", obj("refund-token", token, "status", "CANCELLED"), "success", true, "status-code", 200);
    }

    // ---------------------------------------------------------------- live times, services, buses, routes, catalogues

    /** A call's status: departed once its expected time (the timetable's plus the run's lateness) has passed, else late or on time. */
    static String status(Run run, int k, LocalDateTime now) { return run.expected(k).isBefore(now) ? "DEPARTED" : late(run) > 0 ? "LATE" : "ON_TIME"; }

    /** Departures (or arrivals) at a station from the time, optionally only runs calling later at (or earlier from) another station. */
    static Object board(Req r, boolean arrivals) {
        Station st = needStation(r.path.get("service_id"), "board");
        String otherCode = r.path.containsKey("callingAt") ? r.path.get("callingAt") : arrivals ? r.q("via") : r.q("callingAt");
        Station other = otherCode == null || otherCode.isBlank() ? null : needStation(otherCode, "calling");
        LocalDateTime now = now(), from = when(r.q("time"), now);
        record Row(Run run, int at, LocalDateTime t) {}
        List<Row> rows = new ArrayList<>();
        for (LocalDate d : List.of(from.toLocalDate(), from.toLocalDate().plusDays(1)))
            for (Pattern p : PATTERNS) for (Run run : runs(p, d)) {
                int i = run.idx(st.crs());
                if (i < 0 || (arrivals ? i == 0 : i == p.calls().size() - 1)) continue;
                if (other != null) {
                    int k = run.idx(other.crs());
                    if (k < 0 || (arrivals ? k > i : k < i)) continue;
                }
                if (!run.at(i).isBefore(from)) rows.add(new Row(run, i, run.at(i)));
            }
        rows.sort(Comparator.comparing(Row::t));
        List<Object> live = new ArrayList<>();
        for (Row w : rows.subList(0, Math.min(10, rows.size()))) {
            List<Call> c = w.run().p().calls();
            long mins = Duration.between(now, w.run().expected(w.at())).toMinutes();
            live.add(obj("platform", c.get(w.at()).platform(), "time-scheduled", w.t().format(HHMM), "time-expected", w.run().expected(w.at()).format(HHMM),
                    "status", late(w.run()) > 0 ? "LATE" : "ON_TIME", "origin", STATIONS.get(c.get(0).code()).name(), "destination", STATIONS.get(c.get(c.size() - 1).code()).name(),
                    "service", w.run().p().operator(), "service-id", w.run().id(), "train-uid", w.run().uid(),
                    arrivals ? "mins-till-arrival" : "mins-till-departure", mins, "scheduled-date-time", iso(w.t())));
        }
        return obj("data", obj("type", arrivals ? "arrivals" : "departures", "id", st.crs(), "attributes", obj("name", st.name(),
                "live-departures", live, "disruptions", disruptions(List.of(st.crs())), "max-count-down-display-mins", 15, "now-arriving-threshold-mins", 1)));
    }

    static List<Object> callingPoints(Run run, int from, int to) {
        LocalDateTime now = now();
        List<Object> l = new ArrayList<>();
        for (int k = from; k <= to; k++) {
            Call c = run.p().calls().get(k);
            Station s = STATIONS.get(c.code());
            l.add(obj("station-name", s.name(), "crs", s.crs(), "platform", c.platform(), "scheduled-time", utc(run.at(k)),
                    "expected-time", utc(run.expected(k)), "actual-time", run.expected(k).isBefore(now) ? utc(run.expected(k)) : null,
                    "status", status(run, k, now), "scheduled-date-time", iso(run.at(k)), "coords", coords(s.lat(), s.lng())));
        }
        return l;
    }

    static Map<String, Object> serviceData(Run run, int from, int to) {
        List<Call> c = run.p().calls();
        Station dest = STATIONS.get(c.get(c.size() - 1).code());
        return obj("id", run.id(), "type", "train-service", "attributes", obj("train-id", run.uid(), "toc-code", run.p().toc(), "operator", run.p().operator(),
                "origin", STATIONS.get(c.get(0).code()).name(), "destination", dest.name(), "destination-crs", dest.crs(), "carriage-count", c.size() > 4 ? 9 : 5,
                "calling-points", callingPoints(run, from, to), "latest-calling-point", latestCallingPoint(run, from, to)));
    }

    /** Where the train last called between from and to (null before it leaves), and how far (0..1) it has gone towards the next stop. */
    static Map<String, Object> latestCallingPoint(Run run, int from, int to) {
        LocalDateTime now = now();
        if (!run.expected(from).isBefore(now)) return null;
        int k = from;
        while (k < to && !run.expected(k + 1).isAfter(now)) k++;
        double gone = k == to ? 0 : (double) Duration.between(run.expected(k), now).toSeconds() / Math.max(1, Duration.between(run.at(k), run.at(k + 1)).toSeconds());
        return obj("calling-point", callingPoints(run, k, k).get(0), "distance-from-the-station", gone);
    }

    /** An upgrade: the fares offered by Booking/retrievecancellationsummary's post-sales options become a pending booking, as createbooking makes one. */
    @SuppressWarnings("unchecked")
    static Object upgradeJourneyTicket(Req r) {
        Map<String, Object> b = r.json(), o = (Map<String, Object>) b.get("outward"), rt = (Map<String, Object>) b.get("return");
        if (o == null) throw new Bad(400, "the outward ticket is required");
        Map<String, Object> req = obj("price-id_o", o.get("Price-ID"), "conversation-token", o.get("conversation-token"),
                "leg-solution-id_o", priced(str(o.get("Price-ID"))).get("journey-id"));
        if (rt != null) { req.put("price-id_r", rt.get("Price-ID")); req.put("leg-solution-id_r", priced(str(rt.get("Price-ID"))).get("journey-id")); }
        return createBooking(new Req("POST", null, r.headers, Json.write(req)));
    }

    static Object trainService(Req r) {
        Run run = run(r.path.get("service_id"));
        return obj("data", serviceData(run, 0, run.p().calls().size() - 1));
    }

    static Object journeyService(Req r) {
        String id = r.path.get("service_id");
        List<Object> legs = new ArrayList<>();
        if (id.contains(".")) for (Leg l : journey(id)) legs.add(serviceData(l.run(), l.from(), l.to()));
        else { Run run = run(id); legs.add(serviceData(run, 0, run.p().calls().size() - 1)); }
        return obj("data", legs);
    }

    /**
     * The coaches of a run as the app's RailCapacity reads them (cifTrainUid, vehicles): coach A is first class, the
     * others standard; each coach's occupancy is the most tickets sold aboard between two of its calls over the
     * run's seats (70 a coach), and every coach runs to the run's last station.
     */
    static Object capacity(Req r) {
        LocalDate d = when(r.path.get("run_date"), null).toLocalDate();
        String uid = r.path.get("uid");
        Run run = null;
        for (Pattern p : PATTERNS) for (Run x : runs(p, d)) if (x.uid().equalsIgnoreCase(uid)) run = x;
        if (run == null) throw new Bad(404, "no run " + uid + " on " + d);
        int coaches = run.p().calls().size() > 4 ? 9 : 5, most = 0;
        for (int k = 0; k < run.p().calls().size(); k++) {
            int onboard = 0;
            for (Map<String, Object> t : TICKETS.values()) {
                if (!"ACTIVE".equals(t.get("status"))) continue;
                for (String part : ((String) t.get("journey-id")).split("\\+")) {
                    String[] a = part.split("\\.");
                    if (a[0].equals(run.id()) && run.idx(a[1]) <= k && k < run.idx(a[2])) onboard++;
                }
            }
            most = Math.max(most, onboard);
        }
        int pct = (int) Math.round(100.0 * most / (coaches * 70));
        Station end = STATIONS.get(run.p().calls().get(run.p().calls().size() - 1).code());
        List<Object> vehicles = new ArrayList<>();
        for (int v = 1; v <= coaches; v++) {
            String letter = String.valueOf((char) ('A' + v - 1));
            vehicles.add(obj("id", v, "coachNumber", v, "coachLetter", letter, "displayText", letter, "isFirstClass", v == 1, "isStandardClass", v != 1,
                    "occupancy", pct < 30 ? "LOW" : pct < 70 ? "MEDIUM" : "HIGH", "facilities", List.of(), "destination", obj("crs", end.crs(), "name", end.name())));
        }
        return obj("data", obj("cifTrainUid", run.uid(), "vehicles", vehicles));
    }

    static Object unavailableDates(Req r) {
        List<Object> l = new ArrayList<>();
        for (LocalDate d = now().toLocalDate(); d.isBefore(now().toLocalDate().plusDays(90)); d = d.plusDays(1)) {
            LocalDate day = d;
            if (PATTERNS.stream().allMatch(p -> runs(p, day).isEmpty())) l.add(d.toString());
        }
        return obj("data", obj("unavailable-dates", l, "booking-horizon", now().toLocalDate().plusDays(89).toString()), "success", true, "status-code", 200);
    }

    /** The railcards the fares know, as a catalogue. */
    static Object railcards(Req r) {
        List<Object> l = new ArrayList<>();
        for (Railcard c : RAILCARDS.values())
            l.add(obj("garvoria-code", c.code(), "code", c.code(), "name", c.name(), "adult-discount-percent", c.adultPct(), "child-discount-percent", c.childPct(),
                    "minimum-fare", c.minFare() > 0 ? c.minFare() : null, "is-adult-allowed", c.adultPct() > 0, "is-child-allowed", c.childPct() > 0, "max-adults", c.maxAdults(), "min-adults", c.minAdults(),
                    "min-children", c.minChildren(), "max-children", c.maxChildren(), "must-specify-number", c.maxAdults() + c.maxChildren() > 1));
        return obj("data", l, "success", true, "status-code", 200);
    }

    /** The information text of a ticket type (validity, class, refunds), from the fares data. */
    static Object ticketInformation(Req r) {
        String type = r.method.equals("GET") ? r.q("ticketType") : firstStr(r.json(), "ticket-type", "ticketType", "fare-code", "fare-type", "fare-name");
        StringBuilder text = new StringBuilder();
        for (FareType f : FARES)
            if (type == null || f.code().equalsIgnoreCase(type) || f.name().equalsIgnoreCase(type) || f.flex().equalsIgnoreCase(type))
                text.append(text.length() > 0 ? "\n\n" : "").append(f.name()).append(" (").append(f.cls().equals("FIRST") ? "First" : "Standard").append(" class). ")
                        .append(f.restriction()).append(". ").append(f.flex().equals("ADVANCE") ? "Not refundable." : "Refundable if unused, less a £" + (int) ADMIN_FEE + " admin fee.");
        if (text.length() == 0) throw new Bad(404, "no ticket type '" + type + "'");
        return obj("data", text.toString(), "success", true, "status-code", 200);
    }

    /** SeasonTravelPass/seasonjourneysearch: season fares between two stations from a start date. */
    static Object seasonSearch(Req r) {
        Map<String, Object> b = r.json();
        Station o = needStation(firstStr(b, "origin-nlc", "originName", "origin"), "origin"), d = needStation(firstStr(b, "destination-nlc", "destinationName", "destination"), "destination");
        LocalDateTime start = when(firstStr(b, "start-date", "outward-time"), now().toLocalDate().plusDays(1).atStartOfDay());
        List<List<Leg>> js = journeys(o, d, start.toLocalDate().atTime(6, 0), false, 1);
        if (js.isEmpty()) throw new Bad(404, "no trains between " + o.name() + " and " + d.name());
        List<Group> gs = groups(b);
        String conv = next("C");
        Map<String, Object> svc = ticketService(js.get(0), gs, conv, false);
        svc.put("single-fares", fares("season", js.get(0), gs, conv));
        svc.put("valid-from", iso(start));
        svc.put("valid-to", iso(start.plusDays(7).minusMinutes(1)));
        return obj("data", obj("journey-type", "season", "outward", List.of(svc), "conversation-token", conv), "success", true, "status-code", 200);
    }

    /** A line's operator group as the app's OperatorGroup reads it: "first" for the First Bus companies, else "default". */
    static String operatorGroup(BusLine b) { return b.operator().startsWith("First") ? "first" : "default"; }

    static List<Object> busDepartures(String atco, LocalDateTime from, int max) {
        record Dep(BusLine line, LocalDateTime t) {}
        List<Dep> l = new ArrayList<>();
        for (BusLine b : LINES) for (int k = 0; k < b.calls().size() - 1; k++) {
            if (!b.calls().get(k).code().equals(atco)) continue;
            for (LocalDate d : List.of(from.toLocalDate(), from.toLocalDate().plusDays(1)))
                for (int t = b.first(); t <= b.last(); t += b.every()) {
                    LocalDateTime at = d.atStartOfDay().plusMinutes(t + b.calls().get(k).offset());
                    if (!at.isBefore(from)) l.add(new Dep(b, at));
                }
        }
        l.sort(Comparator.comparing(Dep::t));
        List<Object> out = new ArrayList<>();
        for (Dep x : l.subList(0, Math.min(max, l.size()))) {
            Stop end = STOPS.get(x.line().calls().get(x.line().calls().size() - 1).code());
            out.add(obj("line", x.line().line(), "direction", end.name(), "line-direction", x.line().direction(), "operator", x.line().operator(),
                    "operator-group", operatorGroup(x.line()), "departure-time", utc(x.t()), "scheduled-time", x.t().format(HHMM), "scheduled-date-time", iso(x.t())));
        }
        return out;
    }

    static Object busDeparture(Req r) {
        Stop s = STOPS.get(r.path.get("bus_number"));
        if (s == null) throw new Bad(404, "no stop '" + r.path.get("bus_number") + "'");
        List<Object> timetable = busDepartures(s.atco(), when(r.q("time"), now()), 12);
        return obj("data", obj("id", s.atco(), "type", "bus-stop", "attributes", obj("name", s.name(), "indicator", s.indicator(),
                "timetable-departures", timetable, "timetableDepartures", timetable, "live-departures", List.of(), "liveDepartures", List.of())));
    }

    /**
     * The calling points of a line in one direction as the app's BusServiceResult reads them: each stop with its
     * coordinates and the path to the next, the stop the user boards at, and the time of the next bus from there
     * (tomorrow's first, marked future, once the last one of the day has left).
     */
    static Object busRoute(Req r) {
        String line = r.path.get("line"), dir = r.path.get("dir"), atco = r.path.get("atco_code");
        BusLine b = LINES.stream().filter(x -> x.line().equalsIgnoreCase(line) && (dir == null || x.direction().equalsIgnoreCase(dir) || dir.matches("\\d") && x.direction().equals(dir.equals("1") ? "outbound" : "inbound")))
                .findFirst().orElseThrow(() -> new Bad(404, "no line " + line + " " + dir));
        int from = 0;
        if (atco != null) for (int k = 0; k < b.calls().size(); k++) if (b.calls().get(k).code().equals(atco)) from = k;
        LocalDateTime now = when(r.q("time"), now());
        LocalDate day = now.toLocalDate();
        int start = b.first();
        while (start <= b.last() && day.atStartOfDay().plusMinutes(start + b.calls().get(from).offset()).isBefore(now)) start += b.every();
        boolean future = start > b.last();
        if (future) { day = day.plusDays(1); start = b.first(); }
        List<Object> stops = new ArrayList<>();
        for (int k = 0; k < b.calls().size(); k++) {
            Stop s = STOPS.get(b.calls().get(k).code());
            Stop n = k + 1 < b.calls().size() ? STOPS.get(b.calls().get(k + 1).code()) : null;
            stops.add(obj("atco-code", s.atco(), "name", s.name(), "indicator", s.indicator(), "coords", obj("lat", s.lat(), "lng", s.lng()),
                    "coords-to-next-stop", n == null ? List.of() : List.of(obj("lat", s.lat(), "lng", s.lng()), obj("lat", n.lat(), "lng", n.lng())),
                    "scheduled-time", day.atStartOfDay().plusMinutes(start + b.calls().get(k).offset()).format(HHMM)));
        }
        return obj("data", obj("id", b.line() + "-" + b.direction(), "type", "bus-route", "attributes", obj("line", b.line(), "direction", b.direction(), "operator", b.operator(),
                "destination", STOPS.get(b.calls().get(b.calls().size() - 1).code()).name(), "origin-atco-code", b.calls().get(from).code(),
                "future-scheduled-time", String.valueOf(future), "first-scheduled-time", iso(day.atStartOfDay().plusMinutes(start + b.calls().get(from).offset())), "calling-points", stops)));
    }

    static Object busRouteSearch(Req r) {
        String line = Optional.ofNullable(r.q("line")).orElse("");
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        List<Object> l = new ArrayList<>();
        for (BusLine b : LINES) {
            if (!b.line().toLowerCase(Locale.UK).startsWith(line.toLowerCase(Locale.UK))) continue;
            double best = Double.MAX_VALUE;
            for (Call c : b.calls()) { Stop s = STOPS.get(c.code()); if (lat != null && lng != null) best = Math.min(best, km(lat, lng, s.lat(), s.lng())); }
            if (lat != null && best > 20) continue;
            Stop first = STOPS.get(b.calls().get(0).code()), end = STOPS.get(b.calls().get(b.calls().size() - 1).code());
            l.add(obj("id", b.line() + "-" + b.direction(), "type", "bus-route", "attributes", obj("line", b.line(), "direction", b.direction(), "operator", b.operator(),
                    "operatorGroup", operatorGroup(b), "originDescription", first.name(), "destinationDescription", end.name(), "region-id", b.region(), "distance", best == Double.MAX_VALUE ? null : money(best))));
        }
        return obj("data", l);
    }

    /** A place given as a station code, stop code, place_id: or "lat,lng". */
    static double[] point(String s) {
        if (s == null) throw new Bad(400, "origin and destination are required");
        s = s.replaceFirst("^place_id:", "");
        if (s.matches("-?\\d+(\\.\\d+)?,\\s*-?\\d+(\\.\\d+)?")) { String[] a = s.split(","); return new double[]{Double.parseDouble(a[0]), Double.parseDouble(a[1].trim())}; }
        Station st = station(s);
        if (st != null) return new double[]{st.lat(), st.lng()};
        Stop b = STOPS.get(s);
        if (b != null) return new double[]{b.lat(), b.lng()};
        throw new Bad(404, "unknown place '" + s + "'");
    }

    static Station nearestStation(double[] p) {
        return Collections.min(STATIONS.values(), Comparator.comparingDouble(s -> km(p[0], p[1], s.lat(), s.lng())));
    }

    static Map<String, Object> walk(double[] a, double[] b, LocalDateTime start, String from, String to) {
        long mins = Math.max(1, Math.round(km(a[0], a[1], b[0], b[1]) * 1.3 / 4.8 * 60));
        return obj("mode", "WALK", "transport", obj("type", "WALKING", "name", "Walk"), "departure-time", utc(start), "arrival-time", utc(start.plusMinutes(mins)),
                "duration", mins * 60, "departure-coordinates", obj("lat", a[0], "lng", a[1]), "arrival-coordinates", obj("lat", b[0], "lng", b[1]),
                "departure-location", from, "arrival-location", to, "instruction", "Walk to " + to);
    }

    /** A train leg as a route step of the app's Step: its transport, times (UTC), ends and their stations. */
    static Map<String, Object> trainStep(Leg l) {
        return obj("mode", "TRAIN", "transport", obj("type", "RAIL", "name", l.run().p().operator()), "departure-time", utc(l.dep()), "arrival-time", utc(l.arr()),
                "duration", Duration.between(l.dep(), l.arr()).toSeconds(), "departure-location", l.origin().name(), "arrival-location", l.dest().name(),
                "departure-coordinates", obj("lat", l.origin().lat(), "lng", l.origin().lng()), "arrival-coordinates", obj("lat", l.dest().lat(), "lng", l.dest().lng()),
                "departure-train-station", stationCode(l.origin()), "arrival-train-station", stationCode(l.dest()),
                "operator", l.run().p().operator(), "service-id", l.run().id(), "calling-points", callingPoints(l.run(), l.from(), l.to()),
                "instruction", "Train to " + STATIONS.get(l.run().p().calls().get(l.run().p().calls().size() - 1).code()).name());
    }

    static Map<String, Object> stationCode(Station s) {
        return obj("id", s.crs(), "type", "train-station", "attributes", obj("name", s.name(), "crs", s.crs(), "nlc", s.nlc(), "lat", s.lat(), "lng", s.lng(), "tiploc", s.tiploc()));
    }

    /** A door-to-door route from o to d by the journey j; its id names the journey and both ends, so route/{routeId} answers it again. */
    static Map<String, Object> plannedRoute(double[] o, double[] d, List<Leg> j) {
        Station so = first(j).origin(), sd = last(j).dest();
        List<Object> steps = new ArrayList<>();
        long w1m = num(walk(o, new double[]{so.lat(), so.lng()}, first(j).dep(), "your start", so.name()).get("duration")) / 60;
        LocalDateTime dep = first(j).dep().minusMinutes(w1m + 2);
        steps.add(walk(o, new double[]{so.lat(), so.lng()}, dep, "your start", so.name()));
        for (Leg l : j) steps.add(trainStep(l));
        Map<String, Object> w2 = walk(new double[]{sd.lat(), sd.lng()}, d, last(j).arr(), sd.name(), "your destination");
        steps.add(w2);
        LocalDateTime arr = last(j).arr().plusMinutes(num(w2.get("duration")) / 60);
        return obj("id", ids(j) + "@" + o[0] + "," + o[1] + "@" + d[0] + "," + d[1], "type", "route", "attributes", obj("departure-location", so.name(), "arrival-location", sd.name(),
                "departure-time", utc(dep), "arrival-time", utc(arr), "duration", Duration.between(dep, arr).toSeconds(), "has-multiple-train-steps", j.size() > 1, "steps", steps,
                "disruptions", routeDisruptions(j), "warnings", List.of()));
    }

    /** route/search: walk to the nearest station, the train journey(s), walk from the station. */
    static Object routeSearch(Req r) {
        double[] o = point(r.q("origin")), d = point(r.q("destination"));
        Station so = nearestStation(o), sd = nearestStation(d);
        if (so == sd) throw new Bad(404, "the places are too close for a train journey");
        boolean arrive = r.q("arrivalTime") != null;
        LocalDateTime t = when(arrive ? r.q("arrivalTime") : r.q("departureTime"), now());
        List<Object> routes = new ArrayList<>();
        for (List<Leg> j : journeys(so, sd, t, arrive, 3)) routes.add(plannedRoute(o, d, j));
        return obj("meta", obj("attributions", List.of(obj("id", "stand-in-data"))), "included", routes,
                "data", obj("attributes", obj("origin", obj("id", so.crs(), "attributes", obj("name", so.name(), "coords", coords(o[0], o[1]))),
                        "destination", obj("id", sd.crs(), "attributes", obj("name", sd.name(), "coords", coords(d[0], d[1]))))));
    }

    // ---------------------------------------------------------------- notifications, payment cards, fraud check, shared-layer calls

    /** Dashboard notifications: an alert for days without trains in the next fortnight, and railcard offers. */
    static Object notifications(Req r) {
        String mode = r.path.get("transport").toLowerCase(Locale.UK), region = r.q("regionId");
        Map<String, Object> alert = null;
        if (mode.equals("train")) {
            for (LocalDate d = now().toLocalDate(); d.isBefore(now().toLocalDate().plusDays(14)) && alert == null; d = d.plusDays(1)) {
                if (noTrains(d))
                    alert = obj("id", "no-trains-" + d, "type", "travel-alert", "attributes", obj("text", "No trains run on " + d.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.UK)),
                            "url", "http://" + r.header("Host") + "/notifications/alerts/" + d));
            }
        } else if (region != null) {
            Region g = REGIONS.stream().filter(x -> x.id().equals(region)).findFirst().orElseThrow(() -> new Bad(404, "no region " + region));
            long lines = LINES.stream().filter(b -> b.region().equals(region)).map(BusLine::line).distinct().count();
            alert = obj("id", "region-" + region, "type", "travel-alert", "attributes", obj("text", lines + " bus lines run in " + g.name(),
                    "url", "http://" + r.header("Host") + "/notifications/regions/" + region));
        }
        List<Object> offers = new ArrayList<>();
        if (mode.equals("train")) for (Railcard c : RAILCARDS.values())
            offers.add(obj("id", c.code(), "type", "offer", "attributes", obj("text", "Save " + c.adultPct() + "% on most fares with a " + c.name(), "url", "http://" + r.header("Host") + "/offers/" + c.code(), "image-url", "http://" + r.header("Host") + "/offers/" + c.code() + "/image.png")));
        return obj("data", obj("type", mode, "travel-alert", alert, "offers", offers));
    }

    static boolean noTrains(LocalDate day) { return PATTERNS.stream().allMatch(p -> runs(p, day).isEmpty()); }

    /** The pages the dashboard's alerts and offers link to: a day without trains, a region's bus lines, a railcard's discounts. */
    static Object alertPage(Req r) {
        LocalDate day = LocalDate.parse(r.path.get("day"));
        if (!noTrains(day)) throw new Bad(404, "trains run on " + day);
        return new Raw(200, "text/html; charset=utf-8", "<html><body><h1>No trains run on " + day.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.UK)) + "</h1></body></html>", Map.of());
    }

    static Object regionPage(Req r) {
        StringBuilder page = new StringBuilder("<html><body><h1>Bus lines of " + r.path.get("region") + "</h1><ul>");
        LINES.stream().filter(b -> b.region().equals(r.path.get("region"))).forEach(b -> page.append("<li>").append(b.line()).append(" ").append(b.operator()).append(" to ").append(b.direction()).append("</li>"));
        return new Raw(200, "text/html; charset=utf-8", page + "</ul></body></html>", Map.of());
    }

    static Object offerPage(Req r) {
        Railcard c = RAILCARDS.get(r.path.get("code"));
        if (c == null) throw new Bad(404, "no offer " + r.path.get("code"));
        return new Raw(200, "text/html; charset=utf-8", "<html><body><h1>" + c.name() + "</h1><p>Save " + c.adultPct() + "% on adult fares and " + c.childPct() + "% on child fares</p></body></html>", Map.of());
    }

    /** An offer's image: a plain banner in a colour of its railcard's own (the PNG's bytes one char each, as serve writes images). */
    static Object offerImage(Req r) throws IOException {
        Railcard c = RAILCARDS.get(r.path.get("code"));
        if (c == null) throw new Bad(404, "no offer " + r.path.get("code"));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(c.code().hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return new Raw(200, "image/png", png.toString(StandardCharsets.ISO_8859_1), Map.of());
    }

    static final Map<String, Map<String, Object>> NONCES = bounded(5000);

    static boolean luhn(String n) {
        int sum = 0;
        for (int k = 0; k < n.length(); k++) {
            int d = n.charAt(n.length() - 1 - k) - '0';
            if (k % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return n.length() >= 12 && sum % 10 == 0;
    }

    static String brand(String n) {
        return n.startsWith("4") ? "VISA" : n.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD" : n.matches("3[47].*") ? "AMEX" : "OTHER";
    }

    /** A card from a request: its number passes the Luhn check and its expiry is not past, else the card is declined. */
    static Map<String, Object> card(Map<String, Object> b) {
        String num = null, month = null, year = null, name = null;
        for (Map.Entry<String, Object> e : b.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.UK), v = str(e.getValue());
            if (v == null) continue;
            if (k.contains("number") && v.replaceAll("[ -]", "").matches("\\d{12,19}")) num = v.replaceAll("[ -]", "");
            else if (k.contains("month")) month = v;
            else if (k.contains("year")) year = v;
            else if (k.contains("name")) name = v;
        }
        if (num == null) throw new Bad(400, "no card number");
        if (!luhn(num)) throw new Bad(402, "the card number is not valid");
        if (month != null && year != null) {
            int y = Integer.parseInt(year.length() == 2 ? "20" + year : year), m = Integer.parseInt(month);
            if (LocalDate.of(y, m, 1).plusMonths(1).isBefore(now().toLocalDate().plusDays(1))) throw new Bad(402, "the card has expired");
        }
        String token = "card_" + sha(num + month + year).substring(0, 20);
        return obj("token", token, "agreement-id", token, "bin", num.substring(0, 6), "last-four-digits", num.substring(num.length() - 4),
                "card-type", brand(num), "expiration-month", month, "expiration-year", year, "cardholder-name", name);
    }

    /** Payment/createpaymentnounce: a one-use payment token for a valid card, or for a saved card's token. */
    static Object paymentNonce(Req r) {
        Map<String, Object> b = r.json();
        String saved = firstStr(b, "token", "card-token", "payment-method-token");
        Map<String, Object> c = saved != null && saved.startsWith("card_") ? obj("token", saved) : card(b);
        String nonce = "nonce_" + sha(c.get("token") + "" + SEQ.incrementAndGet()).substring(0, 24);
        NONCES.put(nonce, c);
        return obj("data", obj("nonce", nonce, "nounce", nonce, "card", c), "success", true, "status-code", 200);
    }

    static final Map<String, String> CARD_CHALLENGES = new LinkedHashMap<>();        // card number -> its issuer's one-time passcode
    static final Map<String, Map<String, Object>> CHALLENGES = bounded(5000);     // 3-D Secure transaction id -> its nonce and passcode

    /**
     * Payment/threedsecure/lookup: whether the issuer of a nonce's card asks for a challenge (a card of
     * card_challenges.csv); if so, a transaction that the challenge's passcode completes.
     */
    static Object threeDSecureLookup(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = NONCES.get(firstStr(b, "nonce"));
        if (c == null) throw new Bad(404, "the payment token is unknown or used");
        String code = CARD_CHALLENGES.entrySet().stream().filter(e -> c.get("bin") != null && e.getKey().startsWith((String) c.get("bin"))
                && e.getKey().endsWith((String) c.get("last-four-digits"))).map(Map.Entry::getValue).findFirst().orElse(null);
        if (code == null) return obj("data", obj("challenge-required", false), "success", true, "status-code", 200);
        String id = next("TDS");
        CHALLENGES.put(id, obj("nonce", firstStr(b, "nonce"), "passcode", code));
        return obj("data", obj("challenge-required", true, "transaction-id", id), "success", true, "status-code", 200);
    }

    /** Payment/threedsecure/authenticate: the issuer's verdict on a challenge's passcode, SUCCESS or FAILURE; a transaction answers once. */
    static Object threeDSecureAuthenticate(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> t = CHALLENGES.remove(String.valueOf(firstStr(b, "transaction-id")));
        if (t == null) throw new Bad(404, "no such 3-D Secure transaction");
        String action = t.get("passcode").equals(firstStr(b, "passcode")) ? "SUCCESS" : "FAILURE";
        return obj("data", obj("action-code", action, "nonce", t.get("nonce")), "success", true, "status-code", 200);
    }

    static Object paymentToken(Req r) {
        String t = "client_" + sha(owner(r) + SEQ.incrementAndGet()).substring(0, 24);
        return obj("status-code", 200, "data", t, "success", true, "message", "");
    }

    static List<Map<String, Object>> cards(Req r) {
        Map<String, Object> c = needCustomer(r);
        return (List<Map<String, Object>>) c.computeIfAbsent("payment-cards", k -> new ArrayList<Map<String, Object>>());
    }

    static Object listCards(Req r) {
        return obj("data", obj("success", true, "data", cards(r)), "success", true, "status-code", 200, "message", "");
    }

    static Object enrolCard(Req r) {
        needCustomer(r);
        String id = next("EN");
        return obj("data", obj("enrolment-id", id, "session-id", id), "success", true, "status-code", 200);
    }

    static Object confirmCard(Req r) {
        Map<String, Object> c = card(r.json());
        List<Map<String, Object>> l = cards(r);
        l.removeIf(x -> x.get("token").equals(c.get("token")));
        l.add(c);
        return obj("data", obj("added-payment-card", true, "payment-card", c), "success", true, "status-code", 200);
    }

    /** Fraud pre-check stand-in: allows an order up to 500 GBP, asks review above, scored by amount. */
    static Object fraudCheck(Req r) {
        Map<String, Object> b = r.json();
        double amount = 0;
        if (b.get("order") instanceof Map<?, ?> o) amount = dbl(o.get("price")) / 100;
        String loc = firstStr(b, "record-locator", "order-id");
        if (loc != null && BOOKINGS.containsKey(loc)) amount = dbl(BOOKINGS.get(loc).get("total-price"));
        int score = (int) Math.min(99, amount / 10);
        String action = fraudAction(amount);
        return obj("data", obj("data", obj("action", action, "customer-id", owner(r), "score", score, "score-id", next("S"), "source", "stand-in", "warnings", List.of()),
                "status", 200, "timestamp", System.currentTimeMillis() / 1000), "message", action, "status-code", 200, "success", true);
    }

    /** The fraud check's answer for an amount in pounds: a large one is held for review. */
    static String fraudAction(double amount) {
        return amount > 500 ? "REVIEW" : "ALLOW";
    }

    static Object userSession(Req r) {
        Map<String, Object> c = needCustomer(r);
        Map<String, Object> s = session((String) c.get("email"));
        return obj("status-code", 200, "data", s.get("access-token"), "success", true, "message", "");
    }

    static Object titles(Req r) {
        List<Object> l = new ArrayList<>();
        for (String t : List.of("Mr", "Mrs", "Ms", "Miss", "Mx", "Dr")) l.add(obj("id", l.size() + 1, "title", t));
        return obj("data", obj("titles", l), "success", true, "status-code", 200);
    }

    /** train/customer/preferences: the marketing options a new customer may opt into (custom fields: id, value sent, label shown). */
    static Object preferences(Req r) {
        List<Object> l = new ArrayList<>();
        l.add(obj("field-id", 1, "value", "marketing-email", "label", "E-mail offers", "sort-order", 1));
        return obj("data", l, "success", true, "status-code", 200);
    }

    /** Shared-layer wallet: the tickets of one booking (POST) or a page of all the owner's tickets (GET). */
    static Object userBookingDetails(Req r) {
        List<Object> all = new ArrayList<>(), l = new ArrayList<>();
        for (Map<String, Object> t : TICKETS.values()) if (t.get("owner").equals(owner(r))) all.add(ticketDto(t));
        if (r.method.equals("POST")) {
            String ref = firstStr(r.json(), "booking-record-locator", "booking-reference");
            for (Object t : all) if (Objects.equals(((Map<String, Object>) t).get("booking-reference"), ref)) l.add(t);
            if (l.isEmpty()) throw new Bad(404, "no booking '" + ref + "'");
        } else {
            int page = Optional.ofNullable(r.q("pagenumber")).map(Integer::parseInt).orElse(0), size = Optional.ofNullable(r.q("pagesize")).map(Integer::parseInt).orElse(50);
            l.addAll(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size)));
        }
        return obj("status-code", "200", "data", obj("bookings", l));
    }

    /**
     * Passenger information during disruption, as PiddResponseDto reads it: the stations that the timetable leaves
     * without trains on a day of the next week (red when no train runs at all), the worst rag, and today's notice,
     * which overrides the incident list when no train runs today.
     */
    static Object pidd(Req r) {
        List<Object> l = new ArrayList<>();
        String worst = "green", today = "green";
        for (Closure c : closures()) {
            List<Object> items = new ArrayList<>();
            for (String crs : c.shut()) items.add(obj("text", STATIONS.get(crs).name() + ": no trains on " + c.day()));
            l.add(obj("id", c.id(), "title", c.title(), "furtherInfo", obj("items", items), "description", c.description(),
                    "marketingInfo", "", "timestamp", utc(c.date().atStartOfDay()), "type", "planned", "rag", c.rag()));
            if (worst.equals("green") || c.rag().equals("red")) worst = c.rag();
            if (c.date().equals(now().toLocalDate())) today = c.rag();
        }
        String notice = switch (today) { case "red" -> "No trains run today."; case "amber" -> "Some stations have no trains today."; default -> "Trains run as timetabled today."; };
        return obj("status", obj("rag", worst, "incidents", l), "override", today.equals("red"),
                "contentful", obj("description", notice + (l.isEmpty() ? "" : " Changes in the next week: " + l.size() + "."), "rag", today, "title", "Travel today"));
    }

    /** A day of the next week on which the timetable leaves served stations without trains (red: all of them). */
    record Closure(LocalDate date, String rag, Set<String> shut) {
        String day() { return date.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.UK)); }
        String id() { return "no-trains-" + date; }
        String title() { return rag.equals("red") ? "No trains on " + day() : "No trains at " + shut.size() + " stations on " + day(); }
        String description() { return "The timetable runs no trains at these stations on " + day() + ". Please plan your journey for another day."; }
    }

    static List<Closure> closures() {
        Set<String> served = new TreeSet<>();
        for (Pattern p : PATTERNS) for (Call c : p.calls()) served.add(c.code());
        List<Closure> l = new ArrayList<>();
        for (LocalDate d = now().toLocalDate(); d.isBefore(now().toLocalDate().plusDays(7)); d = d.plusDays(1)) {
            Set<String> shut = new TreeSet<>(served);
            for (Pattern p : PATTERNS) if (!runs(p, d).isEmpty()) for (Call c : p.calls()) shut.remove(c.code());
            if (!shut.isEmpty()) l.add(new Closure(d, shut.size() == served.size() ? "red" : "amber", shut));
        }
        return l;
    }

    /** The disruptions (as the app's Disruption reads them) of the PIDD incidents that shut any of these stations. */
    static List<Object> disruptions(Collection<String> crs) {
        List<Object> l = new ArrayList<>();
        for (Closure c : closures()) {
            List<String> names = c.shut().stream().filter(crs::contains).map(x -> STATIONS.get(x).name()).toList();
            if (!names.isEmpty()) l.add(obj("id", c.id(), "type", "disruption", "attributes", obj("title", c.title(),
                    "details", names.stream().map(n -> n + ": " + c.description()).toList(), "published", utc(c.date().atStartOfDay()))));
        }
        return l;
    }

    // ---------------------------------------------------------------- changes of journey and other booking calls

    static Map<String, Object> ownTicket(Req r, String id) {
        Map<String, Object> t = id == null ? null : TICKETS.get(id);
        if (t == null || !t.get("owner").equals(owner(r))) throw new Bad(404, "no ticket '" + id + "'");
        return t;
    }

    /** The reasons a customer can give for a change of journey; the last ("Other") asks for an explanation. */
    static Object changeJourneyReasons(Req r) {
        String[] reasons = {"Change of plans", "Travelling at a different time", "Travelling on a different day", "Other"};
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) l.add(obj("id", i + 1, "description", reasons[i], "explanation-mandatory", i == reasons.length - 1));
        return obj("data", obj("reasons", l), "success", true, "status-code", 200);
    }

    /**
     * Change of journey: trains for the ticket's route at the new time, priced as the new fare less what was paid, plus the admin fee;
     * a return's return leg alone: the return portion's route at the new return time, listed as the services to pick.
     */
    static Object changeJourneySearch(Req r) {
        Map<String, Object> b = r.json();
        String ref = firstStr(b, "booking-reference", "bookingReference", "order-id", "orderId"), tid = firstStr(b, "ticket-id", "ticketId");
        int trip = num(Optional.ofNullable(b.get("trip-id")).orElse(b.get("tripId")));
        List<Map<String, Object>> ts = new ArrayList<>();
        for (Map<String, Object> t : TICKETS.values())
            if (t.get("owner").equals(owner(r)) && "ACTIVE".equals(t.get("status")) && (t.get("id").equals(tid) || tid == null && Objects.equals(t.get("booking-reference"), ref) && (trip == 0 || trip == num(t.get("trip-id"))))) ts.add(t);
        if (ts.isEmpty()) throw new Bad(404, "no active ticket to change");
        String outAt = firstStr(b, "outward-time", "outwardTime", "time", "tempDateTime", "temp-date-time"), backAt = firstStr(b, "return-time", "returnTime");
        // a return's return leg changed on its own (a return time, no outward time) changes the passenger's return-portion ticket
        if (outAt == null && backAt != null && "OUT".equals(ts.get(0).get("ticket-portion"))) {
            Map<String, Object> out = ts.get(0);
            ts = TICKETS.values().stream().filter(t -> out.get("booking-reference").equals(t.get("booking-reference")) && "RTN".equals(t.get("ticket-portion"))
                    && "ACTIVE".equals(t.get("status")) && out.get("age-group").equals(t.get("age-group"))).limit(1).toList();
            if (ts.isEmpty()) throw new Bad(404, "no active return ticket to change");
        }
        Map<String, Object> t0 = ts.get(0);
        if ("ADVANCE".equals(t0.get("ticket-type")) && LocalDateTime.parse((String) t0.get("departure-date-time")).isBefore(now())) throw new Bad(409, "the booked train has left");
        int adults = (int) ts.stream().filter(t -> "ADULT".equals(t.get("age-group"))).count();
        List<Group> gs = List.of(new Group(adults, ts.size() - adults, null));
        double paid = ts.stream().mapToDouble(t -> num(t.get("price")) / 100.0).sum();
        LocalDateTime at = when(outAt != null ? outAt : backAt, now());
        boolean arrive = Optional.ofNullable(outAt != null ? firstStr(b, "outward-time-type", "outwardTimeType", "timeType") : firstStr(b, "return-time-type", "returnTimeType"))
                .orElse("").toLowerCase(Locale.UK).startsWith("arr");
        String conv = next("C");
        CHANGES.put(conv, ts.stream().map(t -> (String) t.get("id")).toList());
        List<Object> out = new ArrayList<>();
        for (List<Leg> j : journeys(STATIONS.get((String) t0.get("origin-crs")), STATIONS.get((String) t0.get("destination-crs")), at, arrive, 5)) {
            Map<String, Object> svc = ticketService(j, gs, conv, false);
            for (Object cls : ((Map<String, Object>) svc.get("single-fares")).values())
                for (Object f : (List<Object>) cls) {
                    Map<String, Object> fm = (Map<String, Object>) f, kept = PRICES.get((String) fm.get("id"));
                    double due = money(Math.max(0, dbl(kept.get("price")) - paid) + ADMIN_FEE);
                    fm.put("price", (double) pence(due));
                    kept.put("price", due);
                }
            out.add(svc);
        }
        return obj("data", obj("journey-type", "single", "outward", out, "conversation-token", conv, "admin-fee", ADMIN_FEE, "amount-paid", money(paid)), "success", true, "status-code", 200);
    }

    /** What cancelling a paid booking would refund: the unused flexible tickets less the admin fee. */
    static Object cancellationSummary(Req r) {
        Map<String, Object> bk = booking(r, firstStr(r.json(), "record-locator", "record-Locator", "booking-reference", "order-locator", "booking-record-locator"));
        double paid = 0;
        int refundable = 0;
        boolean outward = false, inward = false;
        for (Map<String, Object> t : TICKETS.values())
            if (bk.get("record-locator").equals(t.get("booking-reference")) && "ACTIVE".equals(t.get("status")) && !"ADVANCE".equals(t.get("ticket-type"))) {
                paid += num(t.get("price")) / 100.0; refundable++;
                // a leg can still be changed or refunded while its train has not left
                if (LocalDateTime.parse((String) t.get("departure-date-time")).isAfter(now())) {
                    if ("RTN".equals(t.get("ticket-portion"))) inward = true; else outward = true;
                }
            }
        double back = Math.max(0, money(paid - ADMIN_FEE));
        // the reasons a refundable booking offers; once no leg lies ahead, each is looked at by hand
        List<Object> reasons = new ArrayList<>();
        if (refundable > 0) for (Object[] rr : REFUND_REASONS)
            reasons.add(obj("id", String.valueOf(rr[0]), "description", rr[1], "is-manual-refund", String.valueOf((Boolean) rr[2] || !(outward || inward))));
        // its payment: settled once the booking is paid
        boolean settled = "PAID".equals(bk.get("status"));
        // an upgrade: a paid standard trip whose train has not left goes first class on the first-class fare of its kind and
        // flexibility, if that fare is sold for the journey, paying the difference (that fare's kept price, as a change of journey's)
        Map<String, Object> options = obj("is-outward-eligible", outward, "is-return-eligible", inward);
        if (settled) for (Map<String, Object> tr : (List<Map<String, Object>>) bk.get("trips")) {
            List<Leg> j = journey((String) tr.get("journey-id"));
            List<Map<String, Object>> trTickets = TICKETS.values().stream().filter(t -> bk.get("record-locator").equals(t.get("booking-reference")) && num(t.get("trip-id")) == num(tr.get("trip-id"))
                    && "ACTIVE".equals(t.get("status"))).toList();
            double trPaid = trTickets.stream().mapToDouble(t -> num(t.get("price")) / 100.0).sum();
            FareType paidType = FARES.stream().filter(f -> f.code().equals(tr.get("fare-code"))).findFirst().orElse(null);
            FareType up = paidType == null || !"STANDARD".equals(paidType.cls()) || trPaid == 0 || !first(j).dep().isAfter(now()) ? null
                    : FARES.stream().filter(f -> f.cls().equals("FIRST") && f.kind().equals(paidType.kind()) && f.flex().equals(paidType.flex()) && why(f, j, num(tr.get("passengers"))) == null).findFirst().orElse(null);
            if (up == null) continue;
            String conv = next("C");
            UPGRADES.put(conv, trTickets.stream().map(t -> (String) t.get("id")).toList());
            Map<String, Object> kept = PRICES.get((String) fare(up, j, List.of(new Group(num(tr.get("no-of-adults")), num(tr.get("no-of-children")), null)), conv, false).get("id"));
            double due = money(Math.max(0, dbl(kept.get("price")) - trPaid));
            kept.put("price", due);
            options.put("upgrade-fare-class", "FIRST_CLASS");
            options.put("RTN".equals(tr.get("ticket-portion")) ? "return-upgradeable-fare" : "outward-upgradeable-fare", obj("departure-time", utc(first(j).dep()),
                    "to-pay-pence", pence(due), "is-total-to-pay", false, "service-id", conv, "fare-id", kept.get("id")));
        }
        return obj("data", obj("record-locator", bk.get("record-locator"), "refundable-tickets", refundable, "cancellation-fee", refundable > 0 ? ADMIN_FEE : 0.0, "refund-amount", back,
                "is-cancellable", refundable > 0, "penalty-currency", "GBP", "penalty-total-fees", refundable > 0 ? ADMIN_FEE : 0.0,
                "is-transaction-settled", settled, "transaction-status", settled ? "SETTLED" : bk.get("status"), "refund-reasons", reasons,
                "post-sales-options", options), "message",
                refundable == 0 ? "Nothing in this booking can be refunded" : "Cancelling refunds £" + String.format(Locale.UK, "%.2f", back) + " after a £" + (int) ADMIN_FEE + " fee", "success", true, "status-code", 200);
    }

    static Object updateBooking(Req r) {
        Map<String, Object> b = r.json(), bk = booking(r, firstStr(b, "record-locator", "booking-record-locator"));
        if (!"PENDING".equals(bk.get("status"))) throw new Bad(409, "booking is " + bk.get("status"));
        for (String k : List.of("seat-preferences", "delivery-option", "promo-code")) if (b.containsKey(k)) bk.put(k, b.get(k));
        return obj("data", obj("basket-result", view(bk)), "success", true, "status-code", 200);
    }

    /** Validates a season price chosen from a search: known, from that search, and starting in the future. */
    static Object validateBooking(Req r) {
        Map<String, Object> b = r.json(), p = priced(firstStr(b, "Price-ID", "price-id"));
        String conv = str(b.get("conversation-token"));
        boolean ok = (conv == null || conv.equals(p.get("conversation-token"))) && journey((String) p.get("journey-id")).get(0).dep().isAfter(now());
        return obj("data", obj("conversation-token", p.get("conversation-token"), "request-status", obj("success", ok, "system-id", "stand-in"),
                "booking-record-information", obj("price", p.get("price"), "fare-name", p.get("fare-name"))), "success", ok, "status-code", ok ? 200 : 400);
    }

    /** Wallet/google: the save-to-wallet token (an unsigned JWT) of one of the owner's tickets, which the app appends to the wallet's save address. */
    static Object googleWallet(Req r) {
        Map<String, Object> t = ownTicket(r, firstStr(r.json(), "ticket-id", "ticketId"));
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        String head = e.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = e.encodeToString(Json.write(obj("iss", "backend-stand-in", "aud", "google", "typ", "savetowallet", "payload", obj("genericObjects", List.of(obj("id", t.get("id"),
                "cardTitle", t.get("origin-name") + " to " + t.get("destination-name"), "header", t.get("fare-name"), "validTimeInterval", obj("start", utc(t.get("valid-from-out")), "end", utc(t.get("valid-to-out"))),
                "barcode", obj("type", "QR_CODE", "value", t.get("qr-code"))))))).getBytes(StandardCharsets.UTF_8));
        return obj("data", obj("ticket-id", t.get("id"), "jwt-token", head + "." + body + "."), "success", true, "status-code", 200);
    }

    /** Stations with smartcard validators: those with ticket machines (tod). */
    static Object itsoLocations(Req r) {
        List<Object> l = new ArrayList<>();
        for (Station s : STATIONS.values()) if (s.tod()) l.add(obj("crs", s.crs(), "nlc", s.nlc(), "name", s.name(), "tod", true));
        return obj("data", l, "success", true, "status-code", 200);
    }

    /** Values a signed-in customer keeps on the account (loyalty card, push device, consents). */
    static Handler keep(String key) {
        return r -> {
            Map<String, Object> c = needCustomer(r);
            if (!r.method.equals("GET")) {
                Map<String, Object> v = new LinkedHashMap<>(r.json());
                if (v.isEmpty()) v = (Map<String, Object>) c.getOrDefault(key, new LinkedHashMap<>());
                v.put("updated", iso(now()));
                c.put(key, v);
            } else if (!c.containsKey(key)) throw new Bad(404, "no " + key + " on this account");
            return obj("data", c.get(key), "success", true, "status-code", 200);
        };
    }

    /**
     * Photocard/get: the season ticket holder's details, one entry: the account holder's title and
     * initials with the photocard number and postcode kept on the account (absent until one is kept).
     */
    static Object photocard(Req r) {
        Map<String, Object> c = needCustomer(r);
        StringBuilder initials = new StringBuilder();
        for (String w : String.valueOf(c.getOrDefault("firstname", "")).trim().split("\\s+")) if (!w.isEmpty()) initials.append(Character.toUpperCase(w.charAt(0)));
        Map<?, ?> p = c.get("photocard") instanceof Map<?, ?> m ? m : Map.of();
        return obj("data", List.of(obj("title", c.get("title"), "name", initials.toString(), "number", p.get("number"), "postcode", p.get("postcode"))),
                "success", true, "status-code", 200);
    }

    /** Photocard/create: keeps the season ticket holder's photocard number and postcode on the account. */
    static Object createPhotocard(Req r) {
        Map<String, Object> c = needCustomer(r), b = r.json();
        c.put("photocard", obj("number", b.get("number"), "postcode", b.get("postcode"), "updated", iso(now())));
        return obj("data", true, "success", true, "status-code", 200);
    }

    /** route/{routeId}: one planned route again, from its journey id (and, for a door-to-door route, its two ends). */
    static Object routeDetails(Req r) {
        String[] id = r.path.get("routeId").split("@");
        List<Leg> j = journey(id[0]);
        if (id.length == 3) return obj("data", plannedRoute(point(id[1]), point(id[2]), j));
        List<Object> steps = new ArrayList<>();
        for (Leg l : j) steps.add(trainStep(l));
        return obj("data", obj("id", ids(j), "type", "route", "attributes", obj("departure-time", utc(first(j).dep()), "arrival-time", utc(last(j).arr()),
                "duration", Duration.between(first(j).dep(), last(j).arr()).toSeconds(), "steps", steps, "disruptions", routeDisruptions(j))));
    }

    /** The disruptions of the stations a journey calls at. */
    static List<Object> routeDisruptions(List<Leg> j) {
        return disruptions(j.stream().flatMap(l -> l.run().p().calls().subList(l.from(), l.to() + 1).stream().map(Call::code)).toList());
    }

    /**
     * Delay repay actions per booking: a claim opens once the journey has arrived 15 minutes or more
     * late (delays.csv); a booking with any such journey answers CLAIM.
     */
    static Object repayActions(Req r) {
        List<Object> out = new ArrayList<>();
        if (r.json().get("bookings") instanceof List<?> l) for (Object o : l) {
            String ref = str(((Map<String, Object>) o).get("booking-Reference"));
            String action = "NO_TICKETS";
            for (Map<String, Object> t : TICKETS.values()) {
                if (!t.get("booking-reference").equals(ref)) continue;
                List<Leg> j = journey((String) t.get("journey-id"));
                long late = late(last(j).run());
                if (!action.equals("CLAIM")) action = last(j).arr().plusMinutes(late).isAfter(now()) ? "NOT_TRAVELLED" : late >= 15 ? "CLAIM" : "NOT_DELAYED";
            }
            out.add(obj("booking-reference", ref, "action", action));
        }
        return obj("status-code", 200, "data", out);
    }

    static Object repayLink(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> a = (Map<String, Object>) repayActions(new Req("POST", null, Map.of(), Json.write(obj("bookings", List.of(obj("booking-Reference", b.get("booking-reference"))))))) ;
        String action = (String) ((Map<String, Object>) ((List<Object>) a.get("data")).get(0)).get("action");
        if (!action.equals("CLAIM")) throw new Bad(400, "no delay repay claim for this booking: " + action);
        return obj("status-code", 200, "data", obj("url", str(b.get("return-url"))));
    }

    // ---------------------------------------------------------------- seats

    static final Map<String, Set<String>> SEATS = bounded(5000);   // run id -> taken seats ("B12")

    static int coaches(Run run) { return run.p().calls().size() > 4 ? 9 : 5; }

    /** Bike spaces on a run: one per two coaches of the train the timetable runs. */
    static int bikeSpaces(Run run) { return coaches(run) / 2; }

    /** A run's bike spaces less those held by the bookings on it that are not cancelled. */
    static int bikesFree(Run run) {
        int held = 0;
        for (Map<String, Object> bk : BOOKINGS.values())
            if (!"CANCELLED".equals(bk.get("status"))) for (Map<String, Object> t : trips(bk))
                if (((String) t.get("journey-id")).contains(run.id() + ".")) held += num(t.get("bikes"));
        return Math.max(0, bikeSpaces(run) - held);
    }

    /** Bike spaces the party can still book on a journey: the fewest free on any of its legs, at most one a passenger. */
    static int bikesOffered(List<Leg> j, int people) {
        int n = people;
        for (Leg l : j) n = Math.min(n, bikesFree(l.run()));
        return n;
    }

    static List<Leg> legsOf(Map<String, Object> b) {
        String id = firstStr(b, "leg-solution-id", "journey-id", "leg-id", "service-id");
        if (id == null) throw new Bad(400, "leg-id or journey-id is required");
        if (id.contains(".")) return journey(id);
        Run run = run(id);
        return List.of(new Leg(run, 0, run.p().calls().size() - 1));
    }

    /** Seat map of a run (of the asked leg of a journey): coach A first class (30 seats), the others standard (60); a taken seat is not offered. */
    static Object seatMap(Req r) {
        List<Leg> legs = legsOf(r.json());
        Run run = legs.get(Math.min(Math.max(num(r.json().get("leg")), 0), legs.size() - 1)).run();
        Set<String> taken = SEATS.getOrDefault(run.id(), Set.of());
        List<Object> l = new ArrayList<>();
        for (int c = 0; c < coaches(run); c++) {
            String letter = String.valueOf((char) ('A' + c));
            List<Object> seats = new ArrayList<>();
            for (int n = 1; n <= (c == 0 ? 30 : 60); n++)
                if (!taken.contains(letter + n)) seats.add(obj("id", letter + n, "placeId", String.valueOf(n), "type", "SEAT", "dataInventoryClass", c == 0 ? "FIRST" : "STANDARD",
                        "dataSeatProperties", (n % 4 < 2 ? "WINDOW" : "AISLE") + " " + (n % 8 < 4 ? "FORWARD" : "BACKWARD")));
            l.add(obj("coach-letter", letter, "class", c == 0 ? "FIRST" : "STANDARD", "seats", seats));
        }
        return obj("data", obj("service-id", run.id(), "coaches", l), "success", true, "status-code", 200);
    }

    /** Takes the asked seats, or the first free ones of the class, on every leg. */
    static List<Object> reserve(List<Leg> j, List<String> wanted, int count, boolean first) {
        List<Object> out = new ArrayList<>();
        for (Leg l : j) {
            Set<String> taken = SEATS.computeIfAbsent(l.run().id(), k -> new HashSet<>());
            List<String> got = new ArrayList<>();
            if (wanted != null && !wanted.isEmpty()) {
                for (String w : wanted) if (taken.contains(w.toUpperCase(Locale.UK))) throw new Bad(409, "seat " + w + " is taken");
                for (String w : wanted) { taken.add(w.toUpperCase(Locale.UK)); got.add(w.toUpperCase(Locale.UK)); }
            } else for (int c = first ? 0 : 1; c < (first ? 1 : coaches(l.run())) && got.size() < count; c++)
                for (int n = 1; n <= (c == 0 ? 30 : 60) && got.size() < count; n++) if (taken.add((char) ('A' + c) + "" + n)) got.add((char) ('A' + c) + "" + n);
            if (got.size() < count) throw new Bad(409, "not enough free seats on " + l.run().id());
            out.add(obj("leg-id", l.run().id(), "departure-location", l.origin().name(), "arrival-location", l.dest().name(), "seats", got));
        }
        return out;
    }

    static Object reserveSeats(Req r) {
        Map<String, Object> b = r.json();
        List<String> wanted = b.get("seats") instanceof List<?> l ? (List<String>) l : null;
        int count = Math.max(1, num(b.get("passengers")));
        List<Object> res = reserve(legsOf(b), wanted, wanted == null ? count : wanted.size(), "FIRST".equalsIgnoreCase(str(b.get("class"))));
        // the seats are held for the basket's trips on those trains, on their legs (see reservedLegs)
        for (Object o : res) for (Map<String, Object> bk : pending(r)) for (Map<String, Object> t : trips(bk))
            if (((String) t.get("journey-id")).contains(((Map<String, Object>) o).get("leg-id") + "."))
                ((Map<String, Object>) t.computeIfAbsent("seats", k -> new HashMap<>())).put((String) ((Map<String, Object>) o).get("leg-id"), ((Map<String, Object>) o).get("seats"));
        return obj("data", obj("reservations", res), "success", true, "status-code", 200);
    }

    /**
     * Seats for a paid trip: one per ticket of the trip, on each leg, noted on the tickets. With "bikes"
     * in the body, bike spaces instead (see reserveBikes). Answers the app's MakeReservationData
     * ("info" success-status Y or N, basket messages).
     */
    static Object reserveTrip(Req r) {
        int trip = r.intPath("tripId");
        if (r.json().containsKey("bikes")) return reserveBikes(r, trip, num(r.json().get("bikes")));
        List<Map<String, Object>> ts = new ArrayList<>();
        for (Map<String, Object> t : TICKETS.values()) if (t.get("owner").equals(owner(r)) && num(t.get("trip-id")) == trip && "ACTIVE".equals(t.get("status"))) ts.add(t);
        if (ts.isEmpty()) throw new Bad(404, "no trip " + trip);
        if (ts.stream().anyMatch(t -> t.get("reservation") != null)) throw new Bad(409, "trip " + trip + " already has seats");
        List<Object> res = reserve(journey((String) ts.get(0).get("journey-id")), null, ts.size(), "FIRST".equals(ts.get(0).get("fare-class")));
        for (int k = 0; k < ts.size(); k++) {
            StringJoiner seats = new StringJoiner(", ");
            for (Object o : res) seats.add(((List<String>) ((Map<String, Object>) o).get("seats")).get(k));
            ts.get(k).put("reservation", seats.toString());
        }
        return obj("data", obj("trip-id", trip, "reservations", res, "info", obj("success-status", "Y")), "success", true, "status-code", 200);
    }

    /**
     * Bike spaces for a trip of a basket or paid booking: the count asked is the trip's new total,
     * held while every leg has that many free (at most one a passenger), else "N" and the trip keeps
     * what it held; the trip's issued tickets note whether a bike space is reserved.
     */
    static Object reserveBikes(Req r, int no, int bikes) {
        Map<String, Object> trip = null;
        for (Map<String, Object> bk : BOOKINGS.values())
            if (bk.get("owner").equals(owner(r)) && !"CANCELLED".equals(bk.get("status"))) for (Map<String, Object> t : trips(bk)) if (num(t.get("trip-id")) == no) trip = t;
        if (trip == null) throw new Bad(404, "no trip " + no);
        int held = num(trip.get("bikes"));
        trip.put("bikes", 0);
        int free = bikesOffered(journey((String) trip.get("journey-id")), num(trip.get("passengers")));
        boolean ok = bikes >= 0 && bikes <= free;
        trip.put("bikes", ok ? bikes : held);
        if (ok) for (Map<String, Object> t : TICKETS.values()) if (num(t.get("trip-id")) == no && t.get("owner").equals(owner(r))) t.put("is-bike-reserved", bikes > 0);
        String msg = ok ? bikes + " bike spaces held on trip " + no : "Only " + free + " bike spaces are free on this journey";
        return obj("data", obj("trip-id", no, "bikes", trip.get("bikes"), "info", obj("success-status", ok ? "Y" : "N"),
                "basket-messages", obj("basket-message", List.of(obj("code", ok ? "BIKE_RESERVED" : "BIKE_UNAVAILABLE", "message", msg)))), "success", true, "status-code", 200);
    }

    // ---------------------------------------------------------------- journey extras: plus-bus add-ons, bicycles, seat preferences

    /** A plus-bus zone: a day of bus travel in a town, sold with a rail ticket to or from one of its stations. */
    record Zone(String id, String name, List<String> stations, double adult, double child) {}

    static final Map<String, Zone> ZONES = new LinkedHashMap<>();
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void loadPlusBus(Path dir) throws IOException {
        for (String[] f : csv(dir, "plusbus.csv"))
            ZONES.put(f[0], new Zone(f[0], f[1], List.of(f[2].split(";")), Double.parseDouble(f[3]), Double.parseDouble(f[4])));
    }

    static int pence(double gbp) { return (int) Math.round(gbp * 100); }

    static List<Map<String, Object>> trips(Map<String, Object> bk) { return (List<Map<String, Object>>) bk.get("trips"); }

    /** The plus-bus zones chosen on a basket trip: id, zone-id, direction-type (O/R), no-of-adults, no-of-children. */
    static List<Map<String, Object>> plusBus(Map<String, Object> trip) {
        return trip.get("plus-bus") instanceof List<?> l ? (List<Map<String, Object>>) l : List.of();
    }

    static Zone zoneAt(Station s) {
        for (Zone z : ZONES.values()) if (z.stations().contains(s.crs())) return z;
        return null;
    }

    /** The zone's station at one end of a journey (where its buses meet the train). */
    static Station zoneEnd(Zone z, List<Leg> j) {
        return z.stations().contains(first(j).origin().crs()) ? first(j).origin() : last(j).dest();
    }

    static String plusBusId(Zone z, String dir, List<Leg> j) { return z.id() + "." + dir + "." + first(j).dep().toLocalDate().format(YMD); }

    static String plusBusDescription(Zone z, List<Leg> j) { return "CaltaRen for " + z.name() + " on " + first(j).dep().toLocalDate().format(DMY); }

    /** A plus-bus zone chosen as the booking is made (an id the journey extras offered): held on the first trip, for the whole party. */
    static void bookPlusBus(List<Map<String, Object>> trips, String id) {
        String[] p = id.split("\\.");
        if (p.length != 3 || !p[1].matches("[OR]")) return;
        if (p[1].equals("R") && trips.size() < 2) throw new Bad(400, "plus-bus " + id + " is for a return journey this booking does not have");
        Map<String, Object> t = trips.get(0), offer = plusBusOffers(journey((String) trips.get(p[1].equals("O") ? 0 : 1).get("journey-id")), p[1], 0, 0, Set.of())
                .stream().filter(o -> o.get("id").equals(id)).findFirst().orElseThrow(() -> new Bad(400, "plus-bus option '" + id + "' is not offered"));
        List<Map<String, Object>> chosen = new ArrayList<>(plusBus(t));
        chosen.add(obj("id", id, "zone-id", offer.get("zone-id"), "direction-type", p[1], "no-of-adults", t.get("no-of-adults"), "no-of-children", t.get("no-of-children")));
        t.put("plus-bus", chosen);
    }

    /** The journey of one direction of a basket trip: O its own, R the booking's other trip (the return portion or the second single). */
    static List<Leg> directionJourney(Map<String, Object> bk, Map<String, Object> trip, String dir) {
        if ("O".equals(dir)) return journey((String) trip.get("journey-id"));
        for (Map<String, Object> t : trips(bk)) if (t != trip) return journey((String) t.get("journey-id"));
        return null;
    }

    /** The plus-bus offers of one direction: the zones at the journey's two ends on its travel day, priced for the party. */
    static List<Map<String, Object>> plusBusOffers(List<Leg> j, String dir, int adults, int children, Set<String> chosen) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Station s : List.of(first(j).origin(), last(j).dest())) {
            Zone z = zoneAt(s);
            if (z == null || l.stream().anyMatch(o -> o.get("zone-id").equals(z.id()))) continue;
            String id = plusBusId(z, dir, j);
            l.add(obj("description", plusBusDescription(z, j), "total-cost-all-passengers", money(adults * z.adult() + children * z.child()),
                    "zone-id", z.id(), "zone-name", z.name(), "id", id, "no-of-adults", adults, "no-of-children", children, "name", "CaltaRen " + z.name(),
                    "state", chosen.contains(id) ? "Selected" : "None", "minquantity", "0", "maxquantity", String.valueOf(adults + children),
                    "direction-type", dir, "is-mandatory", false, "is-reserved", String.valueOf(chosen.contains(id)), "is-error", "false"));
        }
        return l;
    }

    /** The chosen journeys and party of a journey-extras or seat-preference request (the outward price must be for the outward journey). */
    record Extras(List<Leg> out, List<Leg> back, Map<String, Object> price) {}

    static Extras extrasOf(Map<String, Object> b) {
        Map<String, Object> p = priced(firstStr(b, "price-ID_O", "price-id_o"));
        String out = firstStr(b, "leg-Solution-ID_O", "leg-solution-id_o"), back = firstStr(b, "legSolutionID_R", "leg-Solution-ID_R", "leg-solution-id_r");
        if (!covers(p, out)) throw new Bad(400, "price " + p.get("id") + " is not for journey " + out);
        String conv = firstStr(b, "conversation-token", "conversation-Token");
        if (conv != null && p.get("conversation-token") != null && !conv.equals(p.get("conversation-token"))) throw new Bad(400, "price is from another search");
        return new Extras(journey(out), back == null ? null : journey(back), p);
    }

    static Map<String, Object> directionExtras(List<Leg> j, String dir, Map<String, Object> price, Set<String> chosen) {
        List<Object> bikes = new ArrayList<>();
        int n = bikesOffered(j, num(price.get("passengers")));
        for (int k = 1; k <= n; k++) bikes.add(obj("id", dir + "-BIKE-" + k, "is-mandatory", false, "no-of-adults", num(price.get("adults")), "no-of-children", num(price.get("children"))));
        return obj("plus-bus-groups", plusBusOffers(j, dir, num(price.get("adults")), num(price.get("children")), chosen),
                "bicycle-reservation-dtls", bikes, "total-bicycle-reservations", n);
    }

    /** Shopping/journeyextras: the plus-bus zones (chosen ones "Selected", from the basket) and bicycle spaces of the outward and return journeys. */
    static Object journeyExtras(Req r) {
        Extras e = extrasOf(r.json());
        Set<String> chosen = new HashSet<>();
        for (Map<String, Object> bk : pending(r)) for (Map<String, Object> t : trips(bk))
            if (e.price().get("id").equals(t.get("price-id"))) for (Map<String, Object> c : plusBus(t)) chosen.add((String) c.get("id"));
        return obj("data", obj("outward-extras", directionExtras(e.out(), "O", e.price(), chosen),
                "return-extras", e.back() == null ? null : directionExtras(e.back(), "R", e.price(), chosen)), "success", true, "status-code", 200);
    }

    /** The preferences of one kind still free in the fare's class on every reservable leg (seats laid out as seatMap lays them). */
    static List<Object> freePreferences(List<Leg> legs, boolean firstClass, java.util.function.IntFunction<String> kind, String... codeAndValue) {
        List<Object> l = new ArrayList<>();
        for (int k = 0; k < codeAndValue.length; k += 2) {
            String code = codeAndValue[k];
            boolean free = legs.stream().allMatch(leg -> {
                Set<String> taken = SEATS.getOrDefault(leg.run().id(), Set.of());
                for (int c = firstClass ? 0 : 1; c < (firstClass ? 1 : coaches(leg.run())); c++)
                    for (int n = 1; n <= (c == 0 ? 30 : 60); n++) if (kind.apply(n).equals(code) && !taken.contains((char) ('A' + c) + "" + n)) return true;
                return false;
            });
            if (free) l.add(obj("pref-code", code, "pref-value", codeAndValue[k + 1]));
        }
        return l;
    }

    /** Seats can be reserved on runs with more than four calls (as the fares' legs-mapping says). */
    static String reservation(List<Leg> j) {
        return j.stream().anyMatch(l -> l.run().p().calls().size() > 4) ? "OPTIONAL" : "NOT_AVAILABLE";
    }

    /** Shopping/AvailableSeatPreferences: the seat positions and facings still free for the chosen journeys, and whether seats can be reserved. */
    static Object seatPreferences(Req r) {
        Extras e = extrasOf(r.json());
        boolean firstClass = "FIRST".equals(e.price().get("fare-class"));
        List<Leg> legs = new ArrayList<>();
        for (List<Leg> j : e.back() == null ? List.of(e.out()) : List.of(e.out(), e.back()))
            for (Leg l : j) if (l.run().p().calls().size() > 4) legs.add(l);
        List<Object> groups = new ArrayList<>();
        if (!legs.isEmpty()) {
            List<Object> position = freePreferences(legs, firstClass, n -> n % 4 < 2 ? "WINDOW" : "AISLE", "WINDOW", "Window", "AISLE", "Aisle");
            List<Object> facing = freePreferences(legs, firstClass, n -> n % 8 < 4 ? "FORWARD" : "BACKWARD", "FORWARD", "Forward facing", "BACKWARD", "Backward facing");
            if (!position.isEmpty()) groups.add(obj("code", "Position", "is-toggle-group", false, "preferences", position));
            if (!facing.isEmpty()) groups.add(obj("code", "Facing", "is-toggle-group", false, "preferences", facing));
        }
        return obj("data", obj("seat-groups", groups, "outward-reservation", reservation(e.out()), "return-reservation", e.back() == null ? null : reservation(e.back())),
                "success", true, "status-code", 200);
    }

    /** What the plus-bus choices of a booking cost, in pounds. */
    static double addonCost(Map<String, Object> bk) {
        double sum = 0;
        for (Map<String, Object> t : trips(bk)) for (Map<String, Object> c : plusBus(t)) {
            Zone z = ZONES.get((String) c.get("zone-id"));
            sum += num(c.get("no-of-adults")) * z.adult() + num(c.get("no-of-children")) * z.child();
        }
        for (Map<String, Object> t : trips(bk)) if (travelcardOf(t) != null) sum += travelcardPrice(travelcardOf(t), num(travelcardOf(t).get("no-of-adults")), num(travelcardOf(t).get("no-of-children")));
        return sum;
    }

    /** train/basket/addons/{tripno}: adds ("Selected") or drops (any other state) plus-bus zones on a basket trip; the booking total follows. */
    static Object basketAddons(Req r) {
        int no = r.intPath("tripno");
        Map<String, Object> bk = null, trip = null;
        for (Map<String, Object> x : pending(r)) for (Map<String, Object> t : trips(x)) if (num(t.get("trip-id")) == no) { bk = x; trip = t; }
        if (trip == null) throw new Bad(404, "no trip " + no + " in the basket");
        List<Map<String, Object>> chosen = new ArrayList<>(plusBus(trip));
        Object sel = r.json().get("additionalOptionSelections");
        for (Object o : sel instanceof List<?> l ? l : List.of()) {
            Map<String, Object> s = (Map<String, Object>) o;
            if (s.get("travelCardSelectedFareId") != null) { chooseTravelcard(trip, s); continue; }
            String id = str(s.get("id")), dir = str(s.get("directionType"));
            List<Leg> j = dir == null ? null : directionJourney(bk, trip, dir);
            Map<String, Object> offer = j == null ? null : plusBusOffers(j, dir, 0, 0, Set.of()).stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
            if (offer == null) throw new Bad(400, "plus-bus option '" + id + "' is not offered on trip " + no);
            chosen.removeIf(c -> c.get("id").equals(id));
            if (!"Selected".equalsIgnoreCase(str(s.get("state")))) continue;
            int adults = num(s.get("numberOfAdults")), children = num(s.get("numberOfChildrens"));
            if (adults + children == 0 || adults > num(trip.get("no-of-adults")) || children > num(trip.get("no-of-children")))
                throw new Bad(400, "plus-bus for " + adults + " adults and " + children + " children, but the trip is for " + trip.get("no-of-adults") + " and " + trip.get("no-of-children"));
            chosen.add(obj("id", id, "zone-id", offer.get("zone-id"), "direction-type", dir, "no-of-adults", adults, "no-of-children", children));
        }
        trip.put("plus-bus", chosen);
        bk.put("total-price", money(trips(bk).stream().mapToDouble(t -> dbl(t.get("price"))).sum() + dbl(bk.get("delivery-fee")) + addonCost(bk)));
        return obj("data", obj("basket-watch-dog", sha(bk.get("record-locator") + "" + chosen + bk.get("total-price")).substring(0, 16), "error-messages", List.of()),
                "success", true, "status-code", 200);
    }

    // ---------------------------------------------------------------- car parks

    /** A station's car park: its spaces, those taken at the last count (null: not counted), tariffs (how long, GBP) and notes. */
    record CarPark(int id, String crs, String name, String address, double lat, double lng, int spaces, int blueBadge, int ev, Integer taken,
                   List<String[]> rates, String info) {}

    static final Map<Integer, CarPark> CAR_PARKS = new LinkedHashMap<>();
    static long carParksCountedAt;

    static void loadCarParks(Path dir) throws IOException {
        for (String[] f : csv(dir, "car_parks.csv")) {
            List<String[]> rates = new ArrayList<>();
            for (String rate : f[10].split(";")) if (!rate.isBlank()) rates.add(rate.split("=", 2));
            CAR_PARKS.put(Integer.parseInt(f[0]), new CarPark(Integer.parseInt(f[0]), f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5]),
                    Integer.parseInt(f[6]), Integer.parseInt(f[7]), Integer.parseInt(f[8]), f[9].isEmpty() ? null : Integer.parseInt(f[9]), rates, f[11]));
        }
        carParksCountedAt = System.currentTimeMillis();
    }

    /** carpark/search?query=: car parks whose name holds the text or within 10 km of a station it names (code, name or word prefix), nearest first. */
    static Object carParkSearch(Req r) {
        String t = Optional.ofNullable(r.q("query")).orElse("").trim().toLowerCase(Locale.UK);
        if (t.isEmpty()) throw new Bad(400, "query is required");
        List<Station> places = STATIONS.values().stream().filter(s -> rank(s, t) <= 2).toList();
        Map<CarPark, Double> found = new LinkedHashMap<>();
        for (CarPark c : CAR_PARKS.values()) {
            double d = places.stream().mapToDouble(s -> km(s.lat(), s.lng(), c.lat(), c.lng())).min().orElse(Double.MAX_VALUE);
            if (d <= 10 || c.name().toLowerCase(Locale.UK).contains(t)) found.put(c, d);
        }
        List<Object> l = new ArrayList<>();
        found.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(e -> l.add(obj("id", e.getKey().id(), "type", "car-park", "attributes",
                obj("name", e.getKey().name(), "station-name", STATIONS.get(e.getKey().crs()).name(), "distance", e.getValue() == Double.MAX_VALUE ? null : money(e.getValue())))));
        return obj("data", l);
    }

    /** carpark/{siteId}: a car park's spaces, the free ones where counted (and when), its tariffs in GBP, address and position. */
    static Object carPark(Req r) {
        CarPark c = r.path.get("siteId").matches("\\d{1,9}") ? CAR_PARKS.get(Integer.parseInt(r.path.get("siteId"))) : null;
        if (c == null) throw new Bad(404, "unknown car park '" + r.path.get("siteId") + "'");
        List<Object> rates = new ArrayList<>();
        for (String[] rate : c.rates()) rates.add(obj("duration", rate[0], "price", String.format(Locale.UK, "\u00a3%.2f", Double.parseDouble(rate[1]))));
        return obj("data", obj("id", String.valueOf(c.id()), "type", "car-park", "attributes", obj("name", c.name(), "address", c.address(), "lat", c.lat(), "lng", c.lng(),
                "total-spaces", c.spaces(), "blue-badge-spaces", c.blueBadge(), "ev-charging-spaces", c.ev(),
                "occupancy", c.taken() == null ? null : obj("available", c.spaces() - c.taken(), "total", c.spaces(), "counted-at", carParksCountedAt),
                "rates", rates, "further-information", c.info().isEmpty() ? null : c.info())));
    }

    /** A Travelcard's zones, sold with a rail ticket to or from its station: anytime and off-peak day prices in GBP. */
    record TravelcardZones(String crs, String key, String product, String zones, double anyAdult, double anyChild, double offAdult, double offChild) {}

    static final Map<String, TravelcardZones> TRAVELCARD_ZONES = new LinkedHashMap<>();

    /** The Travelcard chosen on a basket trip (fare-id: zones key and ANY or OFF, no-of-adults, no-of-children), or null. */
    static Map<String, Object> travelcardOf(Map<String, Object> trip) { return (Map<String, Object>) trip.get("travelcard"); }

    /** A chosen Travelcard's fare for a party, in GBP. */
    static double travelcardPrice(Map<String, Object> chosen, int adults, int children) {
        String[] f = ((String) chosen.get("fare-id")).split("\\.");
        return travelcardPrice(TRAVELCARD_ZONES.get(f[0]), "ANY".equals(f[1]), adults, children);
    }

    static double travelcardPrice(TravelcardZones z, boolean anyTime, int adults, int children) {
        return anyTime ? adults * z.anyAdult() + children * z.anyChild() : adults * z.offAdult() + children * z.offChild();
    }

    /** The Travelcards of the station a journey ends at (the app matches a Travelcard's zone code to its journey's destination); empty where none are sold. */
    static List<TravelcardZones> travelcardsAt(List<Leg> j) {
        return TRAVELCARD_ZONES.values().stream().filter(z -> z.crs().equals(last(j).dest().crs())).toList();
    }

    /**
     * The basket's Travelcard item of a trip whose journey ends where Travelcards are sold: each zones'
     * anytime and off-peak day fare priced for the party (zone code: the station's NLC), committed once one is chosen.
     */
    static Map<String, Object> travelcardItem(int n, Map<String, Object> trip, List<Leg> j, int adults, int children) {
        List<TravelcardZones> offered = travelcardsAt(j);
        if (offered.isEmpty()) return null;
        Map<String, Object> chosen = travelcardOf(trip);
        String nlc = station(offered.get(0).crs()).nlc();
        List<Object> zones = new ArrayList<>();
        for (TravelcardZones z : offered)
            zones.add(obj("description", z.zones(), "zone-code", nlc, "peak-fare-id", z.key() + ".ANY", "peak-fare-cost-pence", String.valueOf(pence(travelcardPrice(z, true, adults, children))),
                    "off-peak-unrestricted-fare-id", z.key() + ".OFF", "off-peak-unrestricted-cost-pence", String.valueOf(pence(travelcardPrice(z, false, adults, children)))));
        String zoneName = chosen == null ? null : TRAVELCARD_ZONES.get(((String) chosen.get("fare-id")).split("\\.")[0]).zones();
        return obj("id", n, "name", offered.get(0).product(), "direction-type", "O", "state", chosen == null ? "None" : "SelectionCommitted",
                "additional-option", obj("name", offered.get(0).product(), "additional-option-id", n, "direction-type", "O", "zone-name", zoneName, "code", "TC." + offered.get(0).crs(),
                        "total-cost-all-passengers-in-pence", (double) (chosen == null ? 0 : pence(travelcardPrice(chosen, adults, children))), "zone-detail-item", zones));
    }

    /** A Travelcard selection of train/basket/addons: "Selected" takes the fare (one the trip's journey offers) for at most the trip's party, any other state drops it. */
    static void chooseTravelcard(Map<String, Object> trip, Map<String, Object> s) {
        String fare = str(s.get("travelCardSelectedFareId"));
        if (!"Selected".equalsIgnoreCase(str(s.get("state")))) { trip.remove("travelcard"); return; }
        if (travelcardsAt(journey((String) trip.get("journey-id"))).stream().noneMatch(z -> fare.equals(z.key() + ".ANY") || fare.equals(z.key() + ".OFF")))
            throw new Bad(400, "Travelcard fare '" + fare + "' is not offered on trip " + trip.get("trip-id"));
        int adults = num(s.get("numberOfAdults")), children = num(s.get("numberOfChildrens"));
        if (adults + children == 0 || adults > num(trip.get("no-of-adults")) || children > num(trip.get("no-of-children")))
            throw new Bad(400, "Travelcard for " + adults + " adults and " + children + " children, but the trip is for " + trip.get("no-of-adults") + " and " + trip.get("no-of-children"));
        trip.put("travelcard", obj("fare-id", fare, "no-of-adults", adults, "no-of-children", children));
    }

    /** A plus-bus choice as the app's CaltaRenDetail: prices in pence, the journey of its direction. */
    static Map<String, Object> plusBusDetail(Map<String, Object> c, List<Leg> j, int adults, int children) {
        Zone z = ZONES.get((String) c.get("zone-id"));
        int ap = pence(z.adult()), cp = pence(z.child());
        return obj("description", plusBusDescription(z, j), "total-cost-all-passengers", adults * ap + children * cp, "zone-name", z.name(),
                "origin", first(j).origin().name(), "destination", last(j).dest().name(), "id", c.get("id"), "name", "CaltaRen " + z.name(),
                "no-of-adults", adults, "no-of-children", children, "direction-type", c.get("direction-type"), "is-mandatory", false, "number-of", adults + children,
                "is-reserved", true, "is-error", false, "adult-price", ap, "child-price", cp);
    }

    /** A basket trip's journey-extra (plus-bus details and bike spaces held, by direction) and its plus-bus stations. */
    static void plusBusView(Map<String, Object> bk, Map<String, Object> t) {
        Map<String, Object> extra = new LinkedHashMap<>();
        List<Object> stations = new ArrayList<>();
        for (String dir : List.of("O", "R")) {
            List<Object> dtls = new ArrayList<>();
            for (Map<String, Object> c : plusBus(t)) {
                if (!dir.equals(c.get("direction-type"))) continue;
                List<Leg> j = directionJourney(bk, t, dir);
                dtls.add(plusBusDetail(c, j, num(c.get("no-of-adults")), num(c.get("no-of-children"))));
                Station at = zoneEnd(ZONES.get((String) c.get("zone-id")), j);
                stations.add(obj("crs-code", at.crs(), "station-name", at.name()));
            }
            // bike spaces by the booking's direction: its first trip outward, its second trip return
            int bikes = "O".equals(dir) ? num(trips(bk).get(0).get("bikes")) : trips(bk).size() > 1 ? num(trips(bk).get(1).get("bikes")) : 0;
            extra.put("O".equals(dir) ? "outward-journey-extra" : "return-journey-extra", obj("plus-bus-dtls", dtls, "bicycle-reservation-dtls",
                    bikes == 0 ? List.of() : List.of(obj("description", bikes + " x bike space", "direction-type", dir, "number-of", bikes, "total-cost-all-passengers", 0))));
        }
        t.put("journey-extra", extra);
        t.put("plus-bus-stations", stations);
    }

    /**
     * The plus-bus of one issued ticket: the nth adult (or child) of the trip travels on the zones chosen
     * for at least n+1 adults (children), each with a day barcode; the cost and station names go on the ticket.
     */
    static void plusBusOnTicket(Map<String, Object> bk, Map<String, Object> t, Map<String, Object> tk, int nth, boolean child) {
        Map<String, Object> extras = new LinkedHashMap<>();
        List<Object> stations = new ArrayList<>();
        long cost = 0;
        for (String dir : List.of("O", "R")) {
            List<Object> dtls = new ArrayList<>();
            for (Map<String, Object> c : plusBus(t)) {
                if (!dir.equals(c.get("direction-type")) || nth >= num(c.get(child ? "no-of-children" : "no-of-adults"))) continue;
                List<Leg> j = directionJourney(bk, t, dir);
                Map<String, Object> d = plusBusDetail(c, j, child ? 0 : 1, child ? 1 : 0);
                LocalDate day = first(j).dep().toLocalDate();
                String res = tk.get("id") + "-" + c.get("zone-id") + dir;
                Station at = zoneEnd(ZONES.get((String) c.get("zone-id")), j);
                d.putAll(obj("passenger-id", tk.get("id"), "departure-time", iso(first(j).dep()), "arrival-time", iso(last(j).arr()), "ticketable-fare-id", t.get("price-id"),
                        "plus-bus-reservation", List.of(obj("id", res, "barcode", sha(res + tk.get("qr-code")), "valid-from", iso(day.atStartOfDay()), "valid-to", iso(day.atTime(23, 59)))),
                        "wallet-origin", first(j).origin().name(), "wallet-origin-crs", first(j).origin().crs(), "wallet-destination", last(j).dest().name(), "wallet-destination-crs", last(j).dest().crs()));
                dtls.add(d);
                cost += num(d.get("total-cost-all-passengers"));
                stations.add(at.name());
            }
            extras.put("O".equals(dir) ? "outward-journey-extra" : "return-journey-extra", obj("plus-bus-dtls", dtls));
        }
        if (cost == 0) return;
        tk.put("plus-bus-total-cost", cost);
        tk.put("plus-bus-stations", stations);
        tk.put("journey-extras", extras);
    }

    /** The wallet's bus add-ons: one day ticket for each plus-bus barcode on the listed tickets. */
    static List<Object> plusBusAddons(List<Object> tickets) {
        List<Object> l = new ArrayList<>();
        for (Object o : tickets) {
            Map<String, Object> t = (Map<String, Object>) o;
            if (!(t.get("journey-extras") instanceof Map<?, ?> extras)) continue;
            Object name = Optional.ofNullable(passenger(t).get("full-name")).orElse(t.get("age-group"));
            for (Object seg : extras.values())
                for (Map<String, Object> d : (List<Map<String, Object>>) ((Map<String, Object>) seg).get("plus-bus-dtls"))
                    for (Map<String, Object> res : (List<Map<String, Object>>) d.get("plus-bus-reservation"))
                        l.add(obj("id", res.get("id"), "age-group", t.get("age-group"), "passenger", obj("full-name", name), "purchased", utc(t.get("purchased")),
                                "ready-to-use-from", utc(res.get("valid-from")), "ready-to-use-to", utc(res.get("valid-to")), "region", d.get("zone-name"),
                                "ticket-type-description", d.get("name") + " Day"));
        }
        return l;
    }

    // ---------------------------------------------------------------- loyalty programme (dcxloyalty/*)

    static final List<String> TIERS = List.of("Bronze", "Silver", "Gold");

    static int tierOf(int points) { return points >= 120 ? 2 : points >= 50 ? 1 : 0; }

    /** A day's qualifying spend earns 10 points from 30 GBP and 20 from 70 GBP. */
    static int dayPoints(int pence) { return pence >= 7000 ? 20 : pence >= 3000 ? 10 : 0; }

    /** The signed-in customer's membership of the rewards programme. */
    static Map<String, Object> member(Map<String, Object> c) {
        Map<String, Object> m = (Map<String, Object>) c.get("loyalty");
        if (m == null) throw new Bad(404, "not a member of the rewards programme");
        return m;
    }

    /** The start of the member's current membership year: the last anniversary of joining. */
    static LocalDate memberYear(Map<String, Object> m) {
        LocalDate y = LocalDate.parse((String) m.get("joined"));
        while (!y.plusYears(1).isAfter(now().toLocalDate())) y = y.plusYears(1);
        return y;
    }

    /**
     * The member's bookings paid since joining, in the order paid, each with the points it earned: the
     * day's qualifying spend (tickets not refunded, no season tickets) counts, and a booking earns what
     * its spend added to the day's points; completed once every trip has left.
     */
    static List<Map<String, Object>> earned(Map<String, Object> c, Map<String, Object> m) {
        LocalDate joined = LocalDate.parse((String) m.get("joined"));
        Map<LocalDate, Integer> spend = new HashMap<>();
        List<Map<String, Object>> l = new ArrayList<>();
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> bk : BOOKINGS.values())
            if (c.get("email").equals(bk.get("owner")) && bk.get("paid") != null && !LocalDateTime.parse((String) bk.get("paid")).toLocalDate().isBefore(joined)) paid.add(bk);
        paid.sort(Comparator.comparing(bk -> (String) bk.get("paid")));
        for (Map<String, Object> bk : paid) {
            LocalDate day = LocalDateTime.parse((String) bk.get("paid")).toLocalDate();
            int pence = 0;
            for (Object id : (List<Object>) bk.getOrDefault("ticket-ids", List.of())) {
                Map<String, Object> t = TICKETS.get((String) id);
                if (t != null && !"REFUNDED".equals(t.get("status")) && !"SEASON".equals(t.get("ticket-type"))) pence += num(t.get("price"));
            }
            int before = spend.getOrDefault(day, 0);
            spend.put(day, before + pence);
            boolean done = trips(bk).stream().allMatch(t -> LocalDateTime.parse((String) t.get("departure-time")).isBefore(now()));
            l.add(obj("booking", bk, "day", day, "points", dayPoints(before + pence) - dayPoints(before), "completed", done));
        }
        return l;
    }

    /** Points and tier: completed points of this membership year, pending ones, the tier (kept for the year after it is reached) and when it was reached. */
    static Map<String, Object> standing(Map<String, Object> c) {
        Map<String, Object> m = member(c);
        LocalDate year = memberYear(m);
        int done = 0, pending = 0, lastYear = 0;
        LocalDate[] reached = {year, year, year};
        for (Map<String, Object> e : earned(c, m)) {
            LocalDate day = (LocalDate) e.get("day");
            int p = num(e.get("points"));
            if (!(Boolean) e.get("completed")) { pending += p; continue; }
            if (day.isBefore(year)) { if (!day.isBefore(year.minusYears(1))) lastYear += p; continue; }
            int before = tierOf(done);
            done += p;
            for (int k = before + 1; k <= tierOf(done); k++) reached[k] = day;
        }
        int now = tierOf(done), tier = Math.max(now, tierOf(lastYear));
        return obj("points", done, "pending", pending, "tier", tier, "reached", List.of(reached),
                "valid-until", (now > 0 ? year.plusYears(2) : year.plusYears(1)).minusDays(1), "next", now < 2 ? (now == 0 ? 50 : 120) : 120);
    }


    static Object loyaltyRegistered(Req r) {
        boolean in = needCustomer(r).get("loyalty") != null;
        return obj("is-user-registered", in, "is-success", true, "message", in ? "registered" : "not registered");
    }

    /** dcxloyalty/registration: the signed-in customer joins the programme under the name given. */
    static Object loyaltyRegister(Req r) {
        Map<String, Object> c = needCustomer(r), b = r.json();
        String id = str(b.get("customer-id"));
        if (id != null && !id.isBlank() && !id.equals(c.get("customer-key"))) throw new Bad(403, "customer-id is not the signed-in customer");
        if (c.get("loyalty") != null) return obj("is-success", false, "message", "already a member");
        String first = Optional.ofNullable(str(b.get("firstname"))).orElse("").trim(), last = Optional.ofNullable(str(b.get("lastname"))).orElse("").trim();
        if (first.isEmpty() || last.isEmpty()) throw new Bad(400, "firstname and lastname are required");
        c.put("loyalty", obj("membership-number", "NL" + Long.parseLong(sha((String) c.get("customer-key")).substring(0, 12), 16) % 10_000_000_000L,
                "name", (Optional.ofNullable(str(b.get("title"))).orElse("") + " " + first + " " + last).trim(), "joined", now().toLocalDate().toString()));
        return obj("is-success", true, "message", "welcome to the rewards programme");
    }

    static Object loyaltySummary(Req r) {
        Map<String, Object> c = needCustomer(r), m = member(c), s = standing(c);
        return obj("is-success", true, "message", "", "membership-info", obj("member-name", m.get("name"), "membership-number", m.get("membership-number"),
                "membership-start-date", LocalDate.parse((String) m.get("joined")).format(DMY), "membership-tier-level", TIERS.get(num(s.get("tier"))),
                "membership-tier-valid-until", ((LocalDate) s.get("valid-until")).format(DMY), "points-balance", String.valueOf(s.get("points")),
                "pending-points-balance", String.valueOf(s.get("pending")), "max-points", String.valueOf(s.get("next")), "is-success", "true", "message", ""));
    }

    static LocalDate nextWorkingDay(LocalDate d) {
        d = d.plusDays(1);
        while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
        return d;
    }

    /** dcxloyalty/reward: the rewards of each tier the member holds, issued on joining (Bronze) or on reaching the tier. */
    static Object loyaltyRewards(Req r) {
        Map<String, Object> c = needCustomer(r), m = member(c), s = standing(c);
        int tier = num(s.get("tier"));
        List<Object> l = new ArrayList<>();
        String[][] kinds = {{"Free Drink", "Hot drink", "0", "365"}, {"Discount on Trip", "40% discount", "1", "90"}, {"Discount on Food and Drink", "Food and drink discount", "0", "365"},
                {"Free Ticket", "Free ticket", "1", "365"}, {"Lounge Access", "Lounge access", "0", "365"}, {"Pullman Dining", "Pullman Dining", "0", "365"}};
        int[][] byTier = {{0, 1, 2}, {3, 4, 2}, {3, 4, 5, 2}};
        for (int t = 0; t <= tier; t++) {
            LocalDate issued = ((List<LocalDate>) s.get("reached")).get(t);
            for (int k : byTier[t]) {
                String[] kind = kinds[k];
                LocalDate active = kind[2].equals("1") ? nextWorkingDay(issued) : issued, expiry = issued.plusDays(Integer.parseInt(kind[3]));
                String code = sha(m.get("membership-number") + kind[0] + t + issued).substring(0, 10).toUpperCase(Locale.UK);
                l.add(obj("customer-id", c.get("customer-key"), "membership-id", m.get("membership-number"), "membership-year", String.valueOf(memberYear(m).getYear()),
                        "loyalty-tier", String.valueOf(t + 1), "offer-code", code, "offer-code-type", kind[1], "status", "ACTIVE",
                        "remaining-days", (int) Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(now().toLocalDate(), expiry)),
                        "expiry-date", expiry.format(DMY), "active-date", active.format(DMY), "reward-icon-text", kind[0], "promo-code", code,
                        "offer-code-pin", String.format("%04d", Long.parseLong(sha(code).substring(0, 8), 16) % 10000), "bar-code", code, "other-bar-code", code,
                        "description", kind[1] + " for " + TIERS.get(t) + " members", "dateText", "Expiry date: " + expiry.format(DMY)));
            }
        }
        return obj("is-success", true, "message", "", "reward-detail", l);
    }

    /** The member's bookings as statement lines: one per trip, the booking's points on its first. */
    static List<Map<String, Object>> statement(Map<String, Object> c) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : earned(c, member(c))) {
            Map<String, Object> bk = (Map<String, Object>) e.get("booking");
            List<Object> tx = new ArrayList<>();
            for (Map<String, Object> t : trips(bk))
                tx.add(obj("journey", t.get("origin-name") + " - " + t.get("destination-name"), "travel-date", utc(t.get("departure-time")),
                        "reference-number", bk.get("record-locator"), "journey-type", "single".equals(t.get("journey-type")) ? "Single" : "Return",
                        "points", String.valueOf(tx.isEmpty() ? e.get("points") : 0), "journey-status", (Boolean) e.get("completed") ? "Completed" : "Pending"));
            l.add(obj("booking-date", utc(bk.get("paid")), "transactions", tx, "completed", e.get("completed")));
        }
        return l;
    }

    static Object loyaltyHistory(Req r) {
        List<Map<String, Object>> l = statement(needCustomer(r));
        List<Object> pending = new ArrayList<>(), completed = new ArrayList<>(), summary = new ArrayList<>();
        for (Map<String, Object> b : l) {
            ((Boolean) b.get("completed") ? completed : pending).add(obj("booking-date", b.get("booking-date"), "transactions", b.get("transactions")));
            for (Object o : (List<Object>) b.get("transactions")) {
                Map<String, Object> t = new LinkedHashMap<>((Map<String, Object>) o);
                t.put("booking-reference", t.remove("reference-number"));
                t.put("booking-date", b.get("booking-date"));
                summary.add(t);
            }
        }
        return obj("full-statement", obj("pending", obj("bookings", pending), "completed", obj("bookings", completed)),
                "short-statement", obj("summary", summary), "links", obj("self", "dcxloyalty/journeyhistory"), "is-success", true, "message", "");
    }

    /** dcxloyalty/transactionpdf: the member's statement as the HTML page the app prints. */
    static Object loyaltyStatement(Req r) {
        Map<String, Object> c = needCustomer(r), m = member(c), b = r.json();
        String number = str(b.get("membership-number"));
        if (number != null && !number.equalsIgnoreCase((String) m.get("membership-number"))) throw new Bad(403, "membership-number is not the signed-in member's");
        Map<String, Object> s = standing(c);
        StringBuilder h = new StringBuilder("<html><body><h1>Rewards statement</h1><p>").append(m.get("name")).append(", member ").append(m.get("membership-number"))
                .append(" since ").append(LocalDate.parse((String) m.get("joined")).format(DMY)).append(", ").append(TIERS.get(num(s.get("tier")))).append(" tier, ")
                .append(s.get("points")).append(" points (").append(s.get("pending")).append(" pending)</p><table><tr><th>Booked</th><th>Journey</th><th>Travel</th><th>Reference</th><th>Points</th><th>Status</th></tr>");
        for (Map<String, Object> bk : statement(c))
            for (Object o : (List<Object>) bk.get("transactions")) {
                Map<String, Object> t = (Map<String, Object>) o;
                h.append("<tr><td>").append(bk.get("booking-date")).append("</td><td>").append(t.get("journey")).append("</td><td>").append(t.get("travel-date")).append("</td><td>")
                        .append(t.get("reference-number")).append("</td><td>").append(t.get("points")).append("</td><td>").append(t.get("journey-status")).append("</td></tr>");
            }
        return obj("is-success", true, "message", "", "pdf-html", h.append("</table></body></html>").toString());
    }

    static final List<String> CHANNELS = List.of("email", "post", "push");

    /** dcxloyalty/getcommunicationpreference: the signed-in customer's channels, nested as the app reads them (none chosen until set). */
    static Object getCommunication(Req r) {
        Map<String, Object> p = (Map<String, Object>) needCustomer(r).getOrDefault("communication", Map.of());
        Map<String, Object> service = new LinkedHashMap<>(), marketing = new LinkedHashMap<>();
        for (String ch : CHANNELS) {
            String key = ch.equals("push") ? "push-notification" : ch;
            service.put(key, obj("bookings", p.getOrDefault("service-" + ch + "-bookings", false), "route-network", p.getOrDefault("service-" + ch + "-route-network", false)));
            marketing.put(key, obj("offers", p.getOrDefault("marketing-" + ch + "-offers", false), "products", p.getOrDefault("marketing-" + ch + "-products", false),
                    "travel-inspiration", p.getOrDefault("marketing-" + ch + "-travel-inspiration", false)));
        }
        return obj("communication-preferences", obj("over16-option", p.getOrDefault("over-16-option", false), "service", service, "marketing", marketing));
    }

    /** dcxloyalty/communicationpreference: sets the channels sent (true/false), keeping the others. */
    static Object setCommunication(Req r) {
        Map<String, Object> c = needCustomer(r), b = r.json();
        Object id = b.get("customer-id");
        if (id != null && !String.valueOf(id).isBlank() && !id.equals(c.get("customer-key"))) throw new Bad(403, "customer-id is not the signed-in customer");
        Map<String, Object> p = (Map<String, Object>) c.computeIfAbsent("communication", k -> new LinkedHashMap<>());
        b.forEach((k, v) -> { if (v instanceof Boolean) p.put(k, v); });
        return obj("is-success", true, "message", "preferences saved");
    }

    /** dcxloyalty/preferences: the opt-ins given at registration, for the account (customer key) named in the body. */
    static Object loyaltyOptIns(Req r) {
        Map<String, Object> b = r.json();
        String id = str(b.get("account-id"));
        Map<String, Object> c = CUSTOMERS.values().stream().filter(x -> x.get("customer-key").equals(id)).findFirst().orElseThrow(() -> new Bad(404, "no account '" + id + "'"));
        Map<String, Object> v = new LinkedHashMap<>(b);
        v.remove("account-id");
        c.put("loyalty-preferences", v);
        return obj("is-success", true, "message", "preferences saved");
    }

    // ---------------------------------------------------------------- digital railcards: products, orders and devices

    record RailcardProduct(String type, String id, String name, int minAge, int maxAge, int minHolders, int maxHolders, List<String> proofs,
                           List<int[]> durations, Map<String, Integer> delivery, int replacement, List<String> colours) {}

    static final Map<String, RailcardProduct> PRODUCTS = new LinkedHashMap<>();
    static final List<String[]> COUNTRIES = new ArrayList<>();
    static final Map<String, Map<String, Object>> RC_TOKENS = bounded(20000);  // oAuthToken -> purchase session or device
    static final Map<String, Map<String, Object>> RC_ORDERS = bounded(5000);   // by order id
    static final Map<String, String> DOWNLOAD_CODES = bounded(5000);           // download code -> order id

    static void loadRailcardProducts(Path dir) throws IOException {
        for (String[] f : csv(dir, "railcard_products.csv")) {
            List<int[]> d = new ArrayList<>();
            for (String s : f[8].split(";")) d.add(new int[]{Integer.parseInt(s.split(":")[0]), Integer.parseInt(s.split(":")[1])});
            Map<String, Integer> dl = new LinkedHashMap<>();
            for (String s : f[9].split(";")) dl.put(s.split(":")[0], Integer.parseInt(s.split(":")[1]));
            PRODUCTS.put(f[0], new RailcardProduct(f[0], f[1], f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]),
                    List.of(f[7].split(";")), d, dl, Integer.parseInt(f[10]), Arrays.stream(f[11].split(";")).map(c -> String.join(", ", c.split(" "))).toList()));
        }
        COUNTRIES.addAll(csv(dir, "countries.csv"));
        for (String[] f : csv(dir, "addresses.csv")) ADDRESSES.put(postcodeKey(f[0]), f);
    }

    /** A product by its type, product id or name. */
    static RailcardProduct product(String key) {
        for (RailcardProduct p : PRODUCTS.values()) if (p.type().equalsIgnoreCase(key) || p.id().equalsIgnoreCase(key) || p.name().equalsIgnoreCase(key)) return p;
        throw new Bad(404, "no railcard product '" + key + "'");
    }

    static String rcToken(String kind) {
        String t = "OA" + sha(kind + SEQ.incrementAndGet() + System.nanoTime()).substring(0, 30);
        RC_TOKENS.put(t, obj("kind", kind, "railcards", new ArrayList<String>(), "created", iso(now())));
        return t;
    }

    /** The purchase session or device of the oAuthToken header (else of the token in the body). */
    static Map<String, Object> rcSession(Req r, String bodyToken) {
        String t = Optional.ofNullable(r.header("oAuthToken")).filter(s -> !s.isBlank() && !s.equals("null")).orElse(bodyToken);
        Map<String, Object> s = t == null ? null : RC_TOKENS.get(t);
        if (s == null) throw new Bad(401, "the oAuthToken is not known");
        return s;
    }

    /** A new device with its client credentials, holding the railcard of the given order. */
    static String newDevice(String name, String orderId) {
        String t = rcToken("device");
        Map<String, Object> d = RC_TOKENS.get(t);
        d.put("client-id", "DEV" + sha(t).substring(0, 12).toUpperCase(Locale.UK));
        d.put("client-secret", sha("secret" + t).substring(0, 24));
        d.put("device-name", name);
        ((List<String>) d.get("railcards")).add(orderId);
        return t;
    }

    static LocalDate dateOfBirth(String s) {
        if (s == null || s.isBlank()) throw new Bad(400, "a date of birth is required");
        for (String f : List.of("yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"))
            try { return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(f)); } catch (Exception e) { /* next */ }
        throw new Bad(400, "date of birth '" + s + "' is not a date");
    }

    /** Why a holder born on dob with this proof may not hold the product (null when they may). */
    static String holderProblem(RailcardProduct p, String proof, String number, String dob) {
        if (!p.proofs().contains("none") && (proof == null || p.proofs().stream().noneMatch(x -> x.equalsIgnoreCase(proof))))
            return p.name() + " needs one of " + p.proofs() + " as proof";
        if (p.proofs().contains("none")) return null;
        if (number == null || number.isBlank()) return "the " + proof + " number is required";
        if (proof.equalsIgnoreCase("devonandcornwall")) return null;
        int age = java.time.Period.between(dateOfBirth(dob), now().toLocalDate()).getYears();
        if (age < p.minAge() || (p.maxAge() > 0 && age > p.maxAge()))
            return p.name() + " is for ages " + p.minAge() + (p.maxAge() > 0 ? " to " + p.maxAge() : " and over") + "; the holder is " + age;
        return null;
    }

    /** Purchaserefreshtoken: a token for one railcard purchase. */
    static Object purchaseToken(Req r) {
        return obj("data", obj("refresh-oauth-token", rcToken("purchase")), "links", obj("self", "Purchaserefreshtoken"));
    }

    /** Products_Details: the railcard types; a first call without a token opens a purchase session, whose token it answers. */
    static Object railcardProducts(Req r) {
        String t = Optional.ofNullable(r.header("oAuthToken")).filter(x -> !x.isBlank() && !x.equals("null")).orElseGet(() -> rcToken("purchase"));
        if (!RC_TOKENS.containsKey(t)) throw new Bad(401, "the oAuthToken is not known");
        List<Object> l = new ArrayList<>();
        for (RailcardProduct p : PRODUCTS.values()) {
            List<Object> d = new ArrayList<>(), dl = new ArrayList<>();
            for (int[] x : p.durations()) d.add(obj("duration-days", 0, "duration-months", x[0], "price", x[1], "replacement-price", p.replacement()));
            p.delivery().forEach((k, v) -> dl.add(obj("delivery-method", k, "delivery-price", v)));
            l.add(obj("garvoria-type", p.type(), "duration-and-price", d, "cardholder-requirements", obj("dob-required", !p.proofs().contains("none"),
                    "maximum-age", p.maxAge(), "maximum-cardholders", p.maxHolders(), "minimum-age", p.minAge(), "minimum-cardholders", p.minHolders(),
                    "verification", p.proofs().contains("none") ? List.of() : p.proofs()), "ful-filment-options", new ArrayList<>(p.delivery().keySet()), "delivery-method-details", dl));
        }
        return obj("data", l, "links", obj("self", "Products_Details"), "oauth-token", t);
    }

    static Object railcardCountries(Req r) {
        rcSession(r, null);
        List<Object> l = new ArrayList<>();
        for (String[] c : COUNTRIES) l.add(obj("code", c[0], "description", c[1]));
        return obj("data", l);
    }

    /** Products_Validate: whether the holder's proof of age fits the railcard type. */
    static Object validateRailcardHolder(Req r) {
        Map<String, Object> b = r.json();
        rcSession(r, str(b.get("oauthtoken")));
        RailcardProduct p = product(str(b.get("railcardtype")));
        Map<String, Object> v = (Map<String, Object>) b.getOrDefault("verification", Map.of());
        String method = str(v.get("verificationmethod"));
        Map<String, Object> doc = method == null || !(v.get(method.toLowerCase(Locale.UK)) instanceof Map<?, ?> m) ? Map.of() : (Map<String, Object>) m;
        String number = doc.values().stream().map(String::valueOf).filter(x -> !x.isBlank()).findFirst().orElse(null);
        for (Map.Entry<String, Object> e : doc.entrySet()) if (e.getKey().endsWith("number") || e.getKey().endsWith("postcode")) number = str(e.getValue());
        String problem = holderProblem(p, method, number, str(doc.get("dateofbirth")));
        return obj("data", obj("success", problem == null, "message", problem == null ? "the holder may hold a " + p.name() : problem));
    }

    /** Order/Create: a railcard order for the holders named, priced from the product's durations (the price sent picks the duration). */
    static Object createRailcardOrder(Req r) {
        Map<String, Object> b = r.json(), g = (Map<String, Object>) b.getOrDefault("garvoria", Map.of()), prod = (Map<String, Object>) g.getOrDefault("product", Map.of());
        Map<String, Object> session = rcSession(r, firstStr(b, "oauthtoken", "token"));
        RailcardProduct p = product(str(prod.get("productId")));
        List<Map<String, Object>> holders = (List<Map<String, Object>>) g.getOrDefault("passengers", List.of());
        if (holders.size() < p.minHolders() || holders.size() > p.maxHolders())
            throw new Bad(400, p.name() + " is for " + p.minHolders() + " to " + p.maxHolders() + " cardholders, not " + holders.size());
        for (Map<String, Object> h : holders) {
            Map<String, Object> proof = (Map<String, Object>) h.getOrDefault("proof", Map.of());
            String method = str(proof.get("verificationMethod"));
            Map<String, Object> doc = method != null && proof.get(method) instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of();
            String number = doc.entrySet().stream().filter(e -> e.getKey().endsWith("Number")).map(e -> str(e.getValue())).findFirst().orElse(null);
            String problem = holderProblem(p, method, number, str(doc.get("dateOfBirth")));
            if (problem != null) throw new Bad(400, problem);
        }
        Map<String, Object> card = (Map<String, Object>) g.getOrDefault("card", Map.of());
        String format = Optional.ofNullable(str(card.get("format"))).orElse("digital");
        int[] priced = pricedDuration(p, format, num(prod.get("price")));
        Map<String, Object> h = holders.isEmpty() ? Map.of() : holders.get(0), customer = (Map<String, Object>) b.getOrDefault("customer", Map.of());
        String id = next("RCO"), start = Optional.ofNullable(str(b.get("startDate"))).filter(s -> !s.isBlank()).map(s -> dateOfBirth(s).toString()).orElse(now().toLocalDate().toString());
        int total = priced[1];
        RC_ORDERS.put(id, obj("order-id", id, "type", p.type(), "months", priced[0], "total", total, "format", format, "status", "PENDING", "start", start,
                "holder", (Optional.ofNullable(str(h.get("firstName"))).orElse("") + " " + Optional.ofNullable(str(h.get("lastName"))).orElse("")).trim(),
                "email", customer.get("emailAddress"), "customer", customer, "user-id", g.get("userId"), "created", iso(now())));
        session.put("order", id);
        String token = Optional.ofNullable(firstStr(b, "oauthtoken", "token")).orElse(r.header("oAuthToken"));
        return obj("code", "200", "message", "order created", "order-id", id, "payment-total", String.valueOf(total), "o-auth-token", token,
                "data", obj("order-id", id, "payment-total", String.valueOf(total)), "links", obj("self", "Order/Create"), "meta", obj("attributions", List.of()));
    }

    static Map<String, Object> rcOrder(String id) {
        Map<String, Object> o = id == null ? null : RC_ORDERS.get(id);
        if (o == null) throw new Bad(404, "no railcard order '" + id + "'");
        return o;
    }

    /** Order/Confirm: the payment of a pending order is recorded and its railcard issued, with a download code for a device. */
    static Object confirmRailcardOrder(Req r) {
        Map<String, Object> b = r.json();
        rcSession(r, str(b.get("oauthtoken")));
        Map<String, Object> o = rcOrder(str(b.get("orderid")));
        String psp = str(b.get("psptransactionreference"));
        if (!"PENDING".equals(o.get("status"))) throw new Bad(409, "order " + o.get("order-id") + " is " + o.get("status"));
        if (psp == null || psp.isBlank()) throw new Bad(400, "no payment reference");
        if (psp.toLowerCase(Locale.UK).contains("decline")) throw new Bad(402, "the payment was declined");
        String code = locator();
        o.put("status", "CONFIRMED");
        o.put("payment-reference", psp);
        o.put("payment-method", b.get("paymentmethod"));
        o.put("railcard-number", String.valueOf(Long.parseLong(sha((String) o.get("order-id")).substring(0, 12), 16) % 10_000_000_000L));
        o.put("download-code", code);
        DOWNLOAD_CODES.put(code, (String) o.get("order-id"));
        // the download code goes to the customer (as the confirmation e-mail would carry it) for a device to fetch the railcard
        return obj("o-auth-token", r.header("oAuthToken"), "order-id", o.get("order-id"), "download-code", code, "links", obj("self", "Order/Confirm"));
    }

    /** Order_Devices_Register: this device is registered for a paid order's railcard and given its client credentials. */
    static Object registerOrderDevice(Req r) {
        Map<String, Object> b = r.json();
        rcSession(r, str(b.get("oauthtoken")));
        Map<String, Object> o = rcOrder(str(b.get("orderId")));
        if (!"CONFIRMED".equals(o.get("status"))) throw new Bad(409, "order " + o.get("order-id") + " is not paid");
        String t = newDevice(Optional.ofNullable(str(b.get("deviceName"))).orElse("device"), (String) o.get("order-id"));
        DOWNLOAD_CODES.remove(o.get("download-code"));
        return obj("data", obj("client-id", RC_TOKENS.get(t).get("client-id"), "client-secret", RC_TOKENS.get(t).get("client-secret")), "o-auth-token", t,
                "links", obj("self", "Order_Devices_Register"));
    }

    /** order/linkdevice: a paid order's railcard is put on the device with the given client id. */
    static Object linkOrderDevice(Req r) {
        Map<String, Object> b = r.json();
        rcSession(r, str(b.get("oauthToken")));
        Map<String, Object> o = rcOrder(str(b.get("orderId")));
        if (!"CONFIRMED".equals(o.get("status"))) throw new Bad(409, "order " + o.get("order-id") + " is not paid");
        String client = str(b.get("deviceId"));
        Map<String, Object> d = RC_TOKENS.values().stream().filter(x -> client != null && client.equals(x.get("client-id"))).findFirst()
                .orElseThrow(() -> new Bad(404, "no device '" + client + "'"));
        List<String> cards = (List<String>) d.get("railcards");
        if (!cards.contains(o.get("order-id"))) cards.add((String) o.get("order-id"));
        DOWNLOAD_CODES.remove(o.get("download-code"));
        return obj("linkedDateTime", utc(now()));
    }

    /** Devices_Register: a download code registers this device, which holds the code's railcard (code 101: unknown or used code). */
    static Object registerRailcardDevice(Req r) {
        Map<String, Object> b = r.json();
        String code = Optional.ofNullable(str(b.get("token"))).orElse("").trim().toUpperCase(Locale.UK);
        String order = DOWNLOAD_CODES.remove(code);
        if (order == null) return obj("code", "101", "message", "the download code is not valid or has been used");
        String t = newDevice(Optional.ofNullable(str(b.get("device-name"))).orElse("device"), order);
        return obj("code", "0", "message", "registered", "accessToken", t,
                "credentials", obj("clientId", RC_TOKENS.get(t).get("client-id"), "clientSecret", RC_TOKENS.get(t).get("client-secret")));
    }

    /** Devices_Link: a download code's railcard is added to a registered device; the device token and the code may come in either field. */
    static Object linkRailcardDevice(Req r) {
        String a = Optional.ofNullable(r.header("oAuthToken")).orElse("").trim(), c = Optional.ofNullable(str(r.json().get("token"))).orElse("").trim();
        Map<String, Object> d = RC_TOKENS.get(a) != null ? RC_TOKENS.get(a) : RC_TOKENS.get(c);
        if (d == null || !"device".equals(d.get("kind"))) throw new Bad(401, "the device is not registered");
        String code = (RC_TOKENS.get(a) != null ? c : a).toUpperCase(Locale.UK);
        String order = DOWNLOAD_CODES.remove(code);
        if (order == null) return obj("code", "101", "message", "the download code is not valid or has been used");
        ((List<String>) d.get("railcards")).add(order);
        return obj("code", "0", "message", "railcard added", "order-id", order, "data", rcOrder(order).get("railcard-number"));
    }

    /** RefreshOAuthTokenAsync: a registered device (its token, or its client credentials) gets a new token, sent under "data" and "result". */
    static Object refreshDeviceToken(Req r) {
        Map<String, Object> b = r.json();
        String id = str(b.get("client-Id")), secret = str(b.get("client-Secret"));
        Map<String, Object> d = Optional.ofNullable(RC_TOKENS.get(Optional.ofNullable(r.header("oAuthToken")).orElse(""))).orElseGet(() -> RC_TOKENS.values().stream()
                .filter(x -> id != null && id.equals(x.get("client-id")) && secret != null && secret.equals(x.get("client-secret"))).findFirst().orElse(null));
        if (d == null || !"device".equals(d.get("kind"))) throw new Bad(401, "no device with these credentials");
        String t = "OA" + sha("device" + SEQ.incrementAndGet() + System.nanoTime()).substring(0, 30);
        RC_TOKENS.put(t, d);
        return obj("data", obj("accessToken", t), "result", obj("accessToken", t));
    }

    /** A railcard as the device list shows it: dates, status (pending, active, expired) and its detail lines. */
    static Map<String, Object> railcardEntity(Map<String, Object> o) {
        RailcardProduct p = PRODUCTS.get((String) o.get("type"));
        LocalDate start = LocalDate.parse((String) o.get("start")), end = start.plusMonths(num(o.get("months"))).minusDays(1), today = now().toLocalDate();
        String status = today.isBefore(start) ? "pending" : today.isAfter(end) ? "expired" : "active";
        List<Object> d = new ArrayList<>();
        for (int[] x : p.durations()) d.add(obj("duration-days", 0, "duration-months", x[0], "price", x[1], "replacement-price", p.replacement()));
        // the card's face: its colours, holder, number and a barcode of its number, type and end date
        List<Object> layout = new ArrayList<>();
        Map<String, Object> face = obj("BACKGROUND_COLOUR_TOP", p.colours().get(0), "BACKGROUND_COLOUR_BOTTOM", p.colours().get(1), "ISSUED_TO_FIELD", o.get("holder"),
                "GARVORIA_NUMBER_FIELD", o.get("railcard-number"), "BARCODE", o.get("railcard-number") + "/" + p.id() + "/" + end);
        face.forEach((k, v) -> layout.add(obj("name", k, "value", v)));
        return obj("garvoria-id", o.get("railcard-number"), "description", p.name(), "garvoria-number", o.get("railcard-number"), "start-date", start.toString(),
                "end-date", end.toString(), "status", status, "status-text", status.substring(0, 1).toUpperCase(Locale.UK) + status.substring(1),
                "status-text-colour", "#FFFFFF", "status-background-colour", status.equals("active") ? "#2E7D32" : status.equals("pending") ? "#F9A825" : "#9E9E9E",
                "show-view-garvoria-button", String.valueOf(status.equals("active")), "brand-id", p.id(), "garvoria-type", p.type(), "issued-to-name1", o.get("holder"),
                "background-colour-top", p.colours().get(0), "background-colour-bottom", p.colours().get(1), "garvoria-id-detail", o.get("railcard-number"), "garvoria-type-detail", p.name(),
                "garvoria-start-date-time-detail", iso(start.atStartOfDay()), "garvoria-end-date-time-detail", iso(end.atTime(23, 59, 59)),
                "season-ticket-end-date-time-detail", "", "description-detail", p.name() + " for " + o.get("holder"), "layout-elements-detail", layout, "duration-and-price", d);
    }

    static Map<String, Object> device(Req r) {
        Map<String, Object> d = rcSession(r, null);
        if (!"device".equals(d.get("kind"))) throw new Bad(401, "the oAuthToken is no device's");
        return d;
    }

    static List<Object> deviceRailcards(Map<String, Object> d) {
        List<Object> l = new ArrayList<>();
        for (String id : (List<String>) d.get("railcards")) if (RC_ORDERS.get(id) != null) l.add(railcardEntity(RC_ORDERS.get(id)));
        return l;
    }

    static Object deviceRailcardList(Req r) { return obj("data", obj("braroza", deviceRailcards(device(r)))); }

    /** Devices_BraroZa: the device's session (its token and client id) with its railcards. */
    static Object deviceRailcardSession(Req r) {
        Map<String, Object> d = device(r);
        return obj("accessToken", r.header("oAuthToken"), "sessionKey", d.get("client-id"), "bearerToken", r.header("oAuthToken"), "data", obj("braroza", deviceRailcards(d)));
    }

    /** BraroZa_Detail: one railcard on the device. */
    static Object deviceRailcardDetail(Req r) {
        String id = r.q("garvoriaId");
        for (Object o : deviceRailcards(device(r))) {
            Map<String, Object> e = (Map<String, Object>) o;
            if (e.get("garvoria-id").equals(id)) { Map<String, Object> m = new LinkedHashMap<>(e); m.put("id", id); return m; }
        }
        throw new Bad(404, "no railcard '" + id + "' on this device");
    }

    /** The months and total of a product whose price (duration plus delivery) was sent; an unpriced request takes the first duration. */
    static int[] pricedDuration(RailcardProduct p, String format, int sent) {
        Integer deliveryPrice = p.delivery().get(format);
        if (deliveryPrice == null) throw new Bad(400, p.name() + " is not sold as " + format);
        int[] d = p.durations().stream().filter(x -> x[1] + deliveryPrice == sent).findFirst().orElse(sent > 0 ? null : p.durations().get(0));
        if (d == null) throw new Bad(400, "price " + sent + " matches no duration of " + p.name());
        return new int[]{d[0], d[1] + deliveryPrice};
    }

    /** Order/Renew: a new pending order for a paid railcard's type and holder, starting the day after it ends unless a start date is sent. */
    static Object renewRailcardOrder(Req r) {
        Map<String, Object> b = r.json(), g = (Map<String, Object>) b.getOrDefault("garvoria", Map.of()), prod = (Map<String, Object>) g.getOrDefault("product", Map.of());
        rcSession(r, firstStr(b, "oauthtoken", "token"));
        Map<String, Object> old = rcOrder(str(b.get("orderId")));
        if (!"CONFIRMED".equals(old.get("status"))) throw new Bad(409, "order " + old.get("order-id") + " is not paid");
        RailcardProduct p = prod.get("productId") == null ? PRODUCTS.get((String) old.get("type")) : product(str(prod.get("productId")));
        Map<String, Object> format = (Map<String, Object>) g.getOrDefault("cardFormat", Map.of());
        String fmt = Optional.ofNullable(str(format.get("format"))).orElse((String) old.get("format"));
        int[] priced = pricedDuration(p, fmt, num(prod.get("price")));
        String start = Optional.ofNullable(str(b.get("startDate"))).filter(s -> !s.isBlank()).map(s -> dateOfBirth(s).toString())
                .orElse(LocalDate.parse((String) old.get("start")).plusMonths(num(old.get("months"))).toString());
        String id = next("RCO");
        Map<String, Object> customer = new LinkedHashMap<>((Map<String, Object>) old.getOrDefault("customer", Map.of()));
        if (b.get("customer") instanceof Map<?, ?> c) customer.putAll((Map<String, Object>) c);
        RC_ORDERS.put(id, obj("order-id", id, "type", p.type(), "months", priced[0], "total", priced[1], "format", fmt, "status", "PENDING", "start", start,
                "holder", old.get("holder"), "email", customer.get("emailAddress"), "customer", customer, "user-id", old.get("user-id"), "renews", old.get("order-id"),
                "created", iso(now())));
        return obj("code", "200", "message", "renewal created", "order-id", id, "payment-total", String.valueOf(priced[1]), "o-auth-token", Optional.ofNullable(firstStr(b, "oauthtoken", "token")).orElse(r.header("oAuthToken")),
                "data", obj("order-id", id, "payment-total", String.valueOf(priced[1])), "links", obj("self", "Order/Renew"), "meta", obj("attributions", List.of()));
    }

    /** Orders_Search: the paid orders whose cardholder, e-mail or railcard number match what is sent, a page at a time. */
    static Object searchRailcardOrders(Req r) {
        Map<String, Object> b = r.json(), holder = (Map<String, Object>) b.getOrDefault("cardholder", Map.of());
        rcSession(r, null);
        String email = str(b.get("emailAddress")), number = str(b.get("garvoriaOrPhotocardNumber"));
        String first = Optional.ofNullable(str(holder.get("firstName"))).orElse(str(b.get("firstname"))), last = str(holder.get("lastName"));
        if (java.util.stream.Stream.of(email, number, first, last).allMatch(x -> x == null || x.isBlank())) throw new Bad(400, "a cardholder, e-mail address or railcard number is required");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : RC_ORDERS.values()) {
            String[] name = ((String) o.get("holder")).split(" ", 2);
            if (!"CONFIRMED".equals(o.get("status"))) continue;
            if (email != null && !email.isBlank() && !email.equalsIgnoreCase(str(o.get("email")))) continue;
            if (number != null && !number.isBlank() && !number.equals(o.get("railcard-number"))) continue;
            if (first != null && !first.isBlank() && !first.equalsIgnoreCase(name[0])) continue;
            if (last != null && !last.isBlank() && !(name.length > 1 && last.equalsIgnoreCase(name[1]))) continue;
            found.add(o);
        }
        int size = Math.max(1, num(b.getOrDefault("pageSize", 10))), page = Math.max(1, num(b.getOrDefault("pageNumber", 1)));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> o : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            Map<String, Object> c = (Map<String, Object>) o.getOrDefault("customer", Map.of()), a = (Map<String, Object>) c.getOrDefault("address", Map.of());
            Map<String, Object> e = railcardEntity(o);
            l.add(obj("created-date-time", utc(o.get("created")), "order-id", o.get("order-id"), "order-number", Integer.parseInt(((String) o.get("order-id")).substring(3)),
                    "status", o.get("status"), "customer", obj("email-address", c.get("emailAddress"), "first-name", c.get("firstName"), "last-name", c.get("lastName"),
                            "title", c.get("title"), "address", obj("address1", a.get("address1"), "address2", a.get("address2"), "address3", a.get("address3"),
                                    "country-code", a.get("countryCode"), "county", a.get("county"), "postcode", a.get("postcode"), "town", a.get("town"))),
                    "garvoria", obj("buy-on-behalf", false, "cardholder-full-name", List.of(o.get("holder")), "end-date", e.get("end-date"),
                            "garvoria-number", o.get("railcard-number"), "garvoria-type", o.get("type"), "start-date", e.get("start-date"),
                            "fulfilment-order-details", obj("fulfilment-method", o.get("format"), "delivery-details", obj("dispatched", "plastic".equals(o.get("format")) ? utc(o.get("created")) : null)))));
        }
        return obj("data", obj("order-total-count", found.size(), "orders", l), "links", obj("self", "Orders_Search"), "oauth-token", r.header("oAuthToken"));
    }

    static final Map<String, String[]> ADDRESSES = new LinkedHashMap<>();   // by postcode without spaces

    static String postcodeKey(String p) { return p == null ? "" : p.replaceAll("\\s+", "").toUpperCase(Locale.UK); }

    /** Address_Validate: the addresses of a postcode (one thoroughfare, its delivery points; a field a premises lacks is empty), 404 for a postcode not known. */
    static Object validatePostcode(Req r) {
        rcSession(r, null);
        String[] a = ADDRESSES.get(postcodeKey(str(r.json().get("postcode"))));
        if (a == null) throw new Bad(404, "no addresses for postcode '" + r.json().get("postcode") + "'");
        List<Object> points = new ArrayList<>();
        for (String p : a[5].split(";")) {
            boolean number = p.matches("\\d+[A-Z]?");
            points.add(obj("organisation_name", "", "department_name", "", "po_box_number", "", "building_number", number ? p : "",
                    "sub_building_name", "", "building_name", number ? "" : p, "udprn", String.valueOf(Long.parseLong(sha(a[0] + p).substring(0, 7), 16) % 100_000_000L),
                    "dps", String.format("%d%c", points.size() + 1, 'A' + points.size() % 26)));
        }
        return obj("data", obj("thoroughfare_count", 1, "thoroughfares", List.of(obj("delivery_points", points, "delivery_point_count", points.size(),
                        "dependent_thoroughfare_name", "", "dependent_thoroughfare_descriptor", "", "thoroughfare_name", a[3], "thoroughfare_descriptor", a[4])),
                "postal_county", a[2], "traditional_county", a[2], "dependent_locality", "", "double_dependent_locality", null, "town", a[1], "postcode", a[0]));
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

        int intPath(String k) {
            String v = path.get(k);
            if (v == null || !v.matches("\\d{1,9}")) throw new Bad(400, "'" + k + "' must be a number");
            return Integer.parseInt(v);
        }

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
                String t = body == null ? "" : body.trim();
                parsed = ct.contains("x-www-form-urlencoded") && !t.startsWith("{") ? form(body) : Json.parse(body);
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
        return p.replaceFirst("^.*?(protocol/openid-connect/)", "$1"); // any realm prefix of the sign-in server
    }

    static Object dispatch(Req r, String rawPath) throws Exception {
        String[] parts = normalise(rawPath).split("/");
        boolean pathKnown = false;
        Route best = null;
        Map<String, String> bestVars = null;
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
            if (best == null || vars.size() < bestVars.size()) { best = rt; bestVars = vars; } // a literal segment beats a variable
        }
        if (best != null) {
            r.path.putAll(bestVars);
            return best.h().handle(r);
        }
        throw new Bad(pathKnown ? 405 : 404, (pathKnown ? "method not allowed on " : "no such path ") + rawPath);
    }

    /** Request lines go to stdout only with env BACKEND_LOG set, so a test that reads just the ready line never blocks. */
    static final boolean LOG = System.getenv("BACKEND_LOG") != null;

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
        byte[] bytes = out.getBytes(type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        extra.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        if (LOG) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** The app's error body: "errors" items with error-code/title and description/detail, plus success/status-code. */
    static Map<String, Object> error(int status, String msg) {
        return obj("success", false, "status-code", status, "message", msg,
                "errors", List.of(obj("error-code", String.valueOf(status), "title", String.valueOf(status), "description", msg, "detail", msg, "status", status)));
    }

    // ---------------------------------------------------------------- the push SDK's inbox (its server's replacement)

    /** The inbox messages of data/inbox_messages.csv: id, subject, days since sent, the link on its page (none: no page), text. */
    static final List<String[]> INBOX = new ArrayList<>();

    static Object inboxMessages(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] m : INBOX)
            out.add(obj("id", m[0], "subject", m[1], "sendDateUtc", utc(now().toLocalDate().minusDays(Integer.parseInt(m[2])).atTime(9, 0)),
                    "url", m[3].isEmpty() ? null : "http://" + r.header("Host") + "/inbox/messages/" + m[0]));
        return obj("messages", out);
    }

    static Object inboxMessage(Req r) {
        for (String[] m : INBOX)
            if (m[0].equals(r.path.get("id")) && !m[3].isEmpty())
                return new Raw(200, "text/html; charset=utf-8", "<html><body><h1>" + m[1] + "</h1><p>" + m[4] + "</p><a href=\"" + m[3] + "\">" + m[3] + "</a></body></html>", Map.of());
        throw new Bad(404, "no message page " + r.path.get("id"));
    }

    // ---------------------------------------------------------------- fault reports

    /** The files added to customer faults, by file id: the part's file name, content type and size. */
    static final List<Map<String, Object>> FAULT_FILES = new ArrayList<>();

    /** A multipart "file" part (and a "name" text part): kept, and answered with its file id; an empty file is refused. */
    static Object addFaultFile(Req r) {
        String type = Optional.ofNullable(r.header("Content-Type")).orElse("");
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Bad(400, "a multipart body is expected");
        Map<String, Object> file = null;
        String name = null;
        for (String part : r.body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), content = part.substring(end + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) file = obj("file-name", fn.group(1), "size", content.length(),
                    "content-type", head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1"));
            else if (head.contains("name=\"name\"")) name = content;
        }
        if (file == null) throw new Bad(400, "a file part is required");
        if ((int) file.get("size") == 0) throw new Bad(400, "the file is empty");
        file.put("name", name);
        FAULT_FILES.add(file);
        return obj("fileId", FAULT_FILES.size());
    }

    public static void main(String[] args) throws Exception {
        String portText = args.length > 0 ? args[0] : Optional.ofNullable(System.getenv("BACKEND_PORT")).orElse("8089");
        int port = Integer.parseInt(portText);
        Path src = Path.of(System.getProperty("backend.data", Optional.ofNullable(System.getenv("BACKEND_DATA")).orElse("")));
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
        on("POST", "Shopping/jalvitor", Backend::searchJourneys);
        on("POST", "Shopping/travelcard/{journeyId}", Backend::travelcard);
        on("POST", "Vouchers/voucher", Backend::addVoucher);
        on("GET", "Vouchers/vouchers", Backend::listVouchers);
        on("POST", "Booking/createbooking", Backend::createBooking);
        on("POST", "TravelPassBooking/createbooking", Backend::createBooking);
        on("GET", "notifications/{transport}", Backend::notifications);
        on("GET", "offers/{code}/image.png", Backend::offerImage);
        on("GET", "offers/{code}", Backend::offerPage);
        on("GET", "notifications/alerts/{day}", Backend::alertPage);
        on("GET", "notifications/regions/{region}", Backend::regionPage);
        on("POST", "train/seat/picker", Backend::seatMap);
        on("POST", "train/seat/reservation", Backend::reserveSeats);
        on("POST", "Shopping/journeyextras", Backend::journeyExtras);
        on("POST", "Shopping/AvailableSeatPreferences", Backend::seatPreferences);
        on("POST", "train/basket/addons/{tripno}", Backend::basketAddons);
        on("POST", "train/ticket/{tripId}/reservation", Backend::reserveTrip);
        on("GET", "train/ticket/changejourney/reasons", Backend::changeJourneyReasons);
        on("POST", "train/ticket/changejourney/search", Backend::changeJourneySearch);
        on("POST", "train/ticket/upgradejourney/ticketandreservation", Backend::upgradeJourneyTicket);
        on("POST", "Booking/retrievecancellationsummary", Backend::cancellationSummary);
        on("POST", "Booking/updateBooking", Backend::updateBooking);
        on("POST", "TravelPassBooking/updatebooking", Backend::updateBooking);
        on("POST", "TravelPassBooking/validatebooking", Backend::validateBooking);
        on("POST", "Wallet/google", Backend::googleWallet);
        on("GET", "publishing/itsolocations", Backend::itsoLocations);
        on("GET", "Photocard/get", Backend::photocard);
        on("POST", "Photocard/create", Backend::createPhotocard);
        on("POST", "train/customer/loyalty/nectar", keep("nectar"));
        // Push registration of a signed-in device: keeps the device token on the account and hands back
        // the token signed for this account and device, which the app stores (EnhancedRegistrationResponse).
        on("POST", "notifications/push/registration", r -> {
            Map<String, Object> c = needCustomer(r), b = r.json();
            Object device = b.get("device-token");
            if (device == null || device.toString().isEmpty()) throw new Bad(400, "device-token is required");
            String signed = sha(c.get("email") + "|" + device + "|" + SEQ.incrementAndGet());
            c.put("push-registration", obj("user-id", b.get("user-id"), "device-token", device, "token", signed, "updated", iso(now())));
            return obj("success", true, "token", signed, "status-code", 200);
        });
        on("POST", "Consentric/ElneTra", keep("consents"));
        on("GET", "route/{routeId}", Backend::routeDetails);
        on("POST", "Payment/createpaymentnounce", Backend::paymentNonce);
        on("POST", "Payment/threedsecure/lookup", Backend::threeDSecureLookup);
        on("POST", "Payment/threedsecure/authenticate", Backend::threeDSecureAuthenticate);
        on("GET", "Payment/generate-token", Backend::paymentToken);
        on("GET", "Payment/retrievecards", Backend::listCards);
        on("GET", "train/customer/payment-cards", Backend::listCards);
        on("POST", "train/customer/payment-cards/enrol", Backend::enrolCard);
        on("POST", "train/customer/payment-cards/confirm", Backend::confirmCard);
        on("POST", "Ravelin/preauthcheckout", Backend::fraudCheck);
        on("POST", "Ravelin/updatecheckout", Backend::fraudCheck);
        on("POST", "session/usersession", Backend::userSession);
        on("GET", "train/customer/GetTitles", Backend::titles);
        on("GET", "train/customer/preferences", Backend::preferences);
        on("POST", "UserBooking/ticketdetails", Backend::userBookingDetails);
        on("GET", "UserBooking/bookingdetails", Backend::userBookingDetails);
        on("GET", "passenger-information-during-disruption", Backend::pidd);
        on("POST", "DelayRepay/repayactions", Backend::repayActions);
        on("POST", "DelayRepay/repaylink", Backend::repayLink);
        on("POST", "SeasonTravelPass/seasonjourneysearch", Backend::seasonSearch);
        on("GET", "train/station/{service_id}/departure", r -> board(r, false));
        on("GET", "train/station/{service_id}/departure/{callingAt}", r -> board(r, false));
        on("GET", "train/station/{service_id}/arrival", r -> board(r, true));
        on("GET", "train/service/journey/{service_id}", Backend::journeyService);
        on("GET", "train/service/capacity/{run_date}/{uid}", Backend::capacity);
        on("GET", "train/service/capacity/{run_date}/{uid}/{toc_code}", Backend::capacity);
        on("GET", "train/service/{service_id}", Backend::trainService);
        on("GET", "train/unavailabledates", Backend::unavailableDates);
        on("GET", "Publishing/GarvoRiaData", Backend::railcards);
        on("GET", "Publishing/ticketinformation", Backend::ticketInformation);
        on("POST", "Publishing/ticketinformation", Backend::ticketInformation);
        on("GET", "bus/stop/{bus_number}/departure", Backend::busDeparture);
        on("GET", "bus/stop/route/{line}/{dir}/{operator}", Backend::busRoute);
        on("GET", "bus/stop/{atco_code}/route/{line}/{dir}/{operator}", Backend::busRoute);
        on("GET", "bus/route/search", Backend::busRouteSearch);
        on("GET", "route/search", Backend::routeSearch);
        on("GET", "carpark/search", Backend::carParkSearch);
        on("GET", "carpark/{siteId}", Backend::carPark);
        on("POST", "Booking/retrievebooking", Backend::retrieveBooking);
        on("POST", "TravelPassBooking/reviewbookingdetails", Backend::retrieveBooking);
        on("POST", "Booking/cancelbookingrecord", Backend::cancelBooking);
        on("POST", "TravelPassBooking/cancelbooking", Backend::cancelBooking);
        on("POST", "Booking/ticketdeliveryoptions", Backend::deliveryOptionsFor);
        on("POST", "TravelPassBooking/ticketdeliveryoptions", Backend::deliveryOptionsFor);
        on("POST", "Booking/updateDeliveryOptions", Backend::updateDelivery);
        on("POST", "TravelPassBooking/updateDeliveryOptions", Backend::updateDelivery);
        on("POST", "Booking/GetJourneyPriceBreakdown", Backend::priceBreakdown);
        on("GET", "train/basket", Backend::basket);
        on("DELETE", "train/basket/{tripno}", Backend::deleteBasketTrip);
        on("POST", "train/basket/purchase", Backend::purchaseBasket);
        on("POST", "train/basket/confirm", Backend::purchaseBasket);
        on("POST", "Payment/checkout", Backend::checkout);
        on("GET", "train/ticket/wallet", Backend::wallet);
        on("POST", "train/ticket/wallet", Backend::walletFromDate);
        on("PUT", "train/ticket/wallet", Backend::loadTicket);
        on("POST", "train/ticket/refund/begin", Backend::beginRefund);
        on("POST", "train/ticket/refund/confirm", Backend::confirmRefund);
        on("POST", "train/ticket/refund/cancel", Backend::cancelRefund);
        on("POST", "train/customer/register", Backend::register);
        on("POST", "train/customer/login", Backend::login);
        on("POST", "train/customer/refresh", Backend::refresh);
        on("POST", "session/logout", Backend::logout);
        on("GET", "train/customer", Backend::customerStatus);
        on("GET", "train/customer/details", Backend::customerDetails);
        on("GET", "account/details", Backend::accountDetails);
        on("POST", "Account/changepassword", Backend::changePassword);
        on("PUT", "Account/addaddress", Backend::addAddress);
        on("DELETE", "Account/address", Backend::deleteAddress);
        on("PATCH", "Account/address", Backend::updateAddress);
        on("POST", "protocol/openid-connect/token", Backend::oidcToken);
        on("GET", "protocol/openid-connect/auth", Backend::oidcAuth);
        on("POST", "protocol/openid-connect/auth", Backend::oidcAuth);
        on("GET", "protocol/openid-connect/registrations", Backend::oidcRegistration);
        on("POST", "protocol/openid-connect/registrations", Backend::oidcRegistration);
        // the rewards programme (absolute /api/v3/dcxloyalty/* paths of the account API)
        on("POST", "dcxloyalty/checkuserregistered", Backend::loyaltyRegistered);
        on("POST", "dcxloyalty/registration", Backend::loyaltyRegister);
        on("POST", "dcxloyalty/summary", Backend::loyaltySummary);
        on("POST", "dcxloyalty/reward", Backend::loyaltyRewards);
        on("POST", "dcxloyalty/journeyhistory", Backend::loyaltyHistory);
        on("POST", "dcxloyalty/transactionpdf", Backend::loyaltyStatement);
        on("POST", "dcxloyalty/getcommunicationpreference", Backend::getCommunication);
        on("POST", "dcxloyalty/communicationpreference", Backend::setCommunication);
        on("POST", "dcxloyalty/preferences", Backend::loyaltyOptIns);
        // digital railcards: the purchase (products, orders) and the devices holding them (oAuthToken header)
        on("GET", "Purchaserefreshtoken", Backend::purchaseToken);
        on("GET", "Products_Details", Backend::railcardProducts);
        on("POST", "Products_Countries", Backend::railcardCountries);
        on("POST", "Products_Validate", Backend::validateRailcardHolder);
        on("POST", "Order/Create", Backend::createRailcardOrder);
        on("POST", "Order/Renew", Backend::renewRailcardOrder);
        on("POST", "Order/Confirm", Backend::confirmRailcardOrder);
        on("POST", "Orders_Search", Backend::searchRailcardOrders);
        on("POST", "Order_Devices_Register", Backend::registerOrderDevice);
        on("POST", "order/linkdevice", Backend::linkOrderDevice);
        on("POST", "Devices_Register", Backend::registerRailcardDevice);
        on("POST", "Devices_Link", Backend::linkRailcardDevice);
        on("POST", "RefreshOAuthTokenAsync", Backend::refreshDeviceToken);
        on("GET", "DeviceGarvoRiaListsAndDetail", Backend::deviceRailcardList);
        on("GET", "Devices_BraroZa", Backend::deviceRailcardSession);
        on("GET", "BraroZa_Detail", Backend::deviceRailcardDetail);
        on("POST", "Address_Validate", Backend::validatePostcode);
        on("GET", "remote-config", Backend::remoteConfig);
        on("POST", "clock", Backend::setClock);
        on("POST", "FaultReporter/customerfaults/addFile", Backend::addFaultFile);
        on("GET", "inbox/messages", Backend::inboxMessages);
        on("GET", "inbox/messages/{id}", Backend::inboxMessage);
    }
}
