/*
 * Stand-in for the servers the app talks to and that can't be had here: the weather service
 * api.openweathermap.org (/data/2.5/weather and /data/2.5/forecast) and the file host behind the
 * app's pic_drive download address (files by their id=). It is meant to be the JVM's http proxy
 * (http.proxyHost/http.proxyPort), so the app's plain-http URLs reach it unchanged: requests
 * arrive with absolute URIs and are dispatched on host and path.
 *
 * - http://api.openweathermap.org/data/2.5/weather?q=City,IN&...  current weather of City
 * - http://api.openweathermap.org/data/2.5/forecast?q=City,IN&... 5-day/3-hour forecast of City
 *   (an unknown city gives 404 {"cod":"404","message":"city not found"})
 * - any other host with an id= parameter: the file named id in the files folder (404 if absent)
 *
 * Readings file (read again on each request; '#' starts a comment line; fields split on spaces):
 *   city LAT LON NAME...          starts a city; NAME may hold spaces and matches without case
 *   now TEMP_K PRESSURE_HPA HUMIDITY_PCT WIND_MS SUNRISE_HH:mm SUNSET_HH:mm CONDITION_ID DESCRIPTION...
 *   at DAY_OFFSET HH:mm:ss TEMP_K PRESSURE_HPA HUMIDITY_PCT WIND_MS CONDITION_ID DESCRIPTION...
 * "now" is the city's current reading (sunrise and sunset are today's, in this JVM's zone);
 * each "at" is a forecast row dated today + DAY_OFFSET, sent as dt_txt "yyyy-MM-dd HH:mm:ss".
 * The weather entry's "main" and "icon" follow from CONDITION_ID. A bad line answers 500 naming it.
 *
 * Command line: java standin.ServiceStandIn PORT READINGS_FILE FILES_DIR (prints the port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ServiceStandIn {
    private static final String WEATHER_HOST = "api.openweathermap.org";
    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NOT_FOUND = "{\"cod\":\"404\",\"message\":\"city not found\"}";

    private final HttpServer server;
    private final Path readings;
    private final Path files;

    private ServiceStandIn(HttpServer server, Path readings, Path files) {
        this.server = server;
        this.readings = readings;
        this.files = files;
    }

    public static ServiceStandIn start(int port, Path readings, Path files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ServiceStandIn standIn = new ServiceStandIn(server, readings, files);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ServiceStandIn standIn = start(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
        System.out.println(standIn.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (WEATHER_HOST.equalsIgnoreCase(host)) {
                if (path.equals("/data/2.5/weather") || path.equals("/data/2.5/forecast")) {
                    City city = readCities().get(cityOf(query));
                    boolean current = path.endsWith("weather");
                    if (city == null || (current && city.now == null)) {
                        send(exchange, 404, "application/json", NOT_FOUND.getBytes(StandardCharsets.UTF_8));
                    } else {
                        String json = current ? currentJson(city) : forecastJson(city);
                        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                    }
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (query.containsKey("id")) {
                Path file = files.resolve(query.get("id"));
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** "Surat,IN" gives "surat": the name before the country code, without case. */
    private static String cityOf(Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        int comma = q.indexOf(',');
        return (comma >= 0 ? q.substring(0, comma) : q).trim().toLowerCase();
    }

    /** One city of the readings file. */
    private static final class City {
        String name;
        String lat;
        String lon;
        String[] now;
        final TreeMap<String, String[]> rows = new TreeMap<>();
    }

    private Map<String, City> readCities() throws IOException {
        Map<String, City> cities = new HashMap<>();
        City city = null;
        int lineNo = 0;
        for (String line : Files.readAllLines(readings, StandardCharsets.UTF_8)) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+", line.startsWith("city") ? 4 : 9);
            if (f[0].equals("city") && f.length == 4) {
                city = new City();
                city.lat = number(f[1]);
                city.lon = number(f[2]);
                city.name = f[3];
                cities.put(city.name.toLowerCase(), city);
            } else if (f[0].equals("now") && f.length == 9 && city != null) {
                city.now = f;
            } else if (f[0].equals("at") && f.length == 9 && city != null) {
                LocalDateTime when = LocalDate.now().plusDays(Integer.parseInt(f[1])).atTime(LocalTime.parse(f[2]));
                city.rows.put(when.format(DT_TXT), f);
            } else {
                throw new IllegalArgumentException(readings + ":" + lineNo + ": not a reading: " + line);
            }
        }
        return cities;
    }

    private static String currentJson(City c) {
        String[] f = c.now;
        long sunrise = todayAt(f[5]);
        long sunset = todayAt(f[6]);
        boolean day = System.currentTimeMillis() / 1000 >= sunrise && System.currentTimeMillis() / 1000 < sunset;
        return "{\"coord\":{\"lon\":" + c.lon + ",\"lat\":" + c.lat + "},"
                + "\"weather\":[" + weather(f[7], f[8], day) + "],\"base\":\"stations\","
                + "\"main\":{\"temp\":" + number(f[1]) + ",\"pressure\":" + number(f[2]) + ",\"humidity\":" + number(f[3]) + "},"
                + "\"wind\":{\"speed\":" + number(f[4]) + "},\"dt\":" + System.currentTimeMillis() / 1000 + ","
                + "\"sys\":{\"country\":\"IN\",\"sunrise\":" + sunrise + ",\"sunset\":" + sunset + "},"
                + "\"name\":" + quote(c.name) + ",\"cod\":200}";
    }

    private static String forecastJson(City c) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String[]> row : c.rows.entrySet()) {
            String[] f = row.getValue();
            int hour = Integer.parseInt(f[2].substring(0, 2));
            long dt = LocalDateTime.parse(row.getKey(), DT_TXT).toEpochSecond(ZoneOffset.UTC);
            list.add("{\"dt\":" + dt + ",\"main\":{\"temp\":" + number(f[3]) + ",\"pressure\":" + number(f[4])
                    + ",\"humidity\":" + number(f[5]) + "},\"weather\":[" + weather(f[7], f[8], hour >= 6 && hour < 18)
                    + "],\"wind\":{\"speed\":" + number(f[6]) + "},\"dt_txt\":" + quote(row.getKey()) + "}");
        }
        return "{\"cod\":\"200\",\"message\":0,\"cnt\":" + list.size() + ",\"list\":[" + String.join(",", list) + "],"
                + "\"city\":{\"name\":" + quote(c.name) + ",\"coord\":{\"lat\":" + c.lat + ",\"lon\":" + c.lon
                + "},\"country\":\"IN\"}}";
    }

    /** The service's weather entry: main group and icon follow from the condition id. */
    private static String weather(String idText, String description, boolean day) {
        int id = Integer.parseInt(idText);
        String main;
        String icon;
        switch (id / 100) {
            case 2: main = "Thunderstorm"; icon = "11"; break;
            case 3: main = "Drizzle"; icon = "09"; break;
            case 5: main = "Rain"; icon = id == 511 ? "13" : id < 511 ? "10" : "09"; break;
            case 6: main = "Snow"; icon = "13"; break;
            case 7: main = Character.toUpperCase(description.charAt(0)) + description.substring(1); icon = "50"; break;
            default: main = id == 800 ? "Clear" : "Clouds"; icon = id == 800 ? "01" : id == 801 ? "02" : id == 802 ? "03" : "04";
        }
        return "{\"id\":" + id + ",\"main\":" + quote(main) + ",\"description\":" + quote(description)
                + ",\"icon\":\"" + icon + (day ? "d" : "n") + "\"}";
    }

    private static long todayAt(String hhmm) {
        return LocalDate.now().atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A number as written in the readings file, checked to be one. */
    private static String number(String text) {
        Double.parseDouble(text);
        return text;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
