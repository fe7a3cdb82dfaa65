// A stand-in for the app's servers (the Google Sheets values API, the Apps Script endpoint, the
// payment backend's client-secret script, and Firebase Realtime Database and Remote Config REST
// reads), for tests and local runs. It is not part of the app and never talks to the real servers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Serves, on 127.0.0.1, the routes the app's clients use, keeping their original paths:
 * <ul>
 * <li>GET /v4/spreadsheets/{id}/values/{Sheet}: data/sheets/{Sheet}.csv in the Sheets values shape.</li>
 * <li>POST /macros/s/{id}/exec: the Apps Script actions get_user, update_name, update_fcm_token,
 * add_top_up and add_call_log on data/users.csv and the TopUps, FreeTopUps and
 * RichReachCallRecords sheets.</li>
 * <li>POST /payment/getClientSecret.php: hands out a payment-intent client secret; takes no payment.</li>
 * <li>GET /remote-config.json: data/remote-config.json, values as strings.</li>
 * <li>GET /{path}.json: the value at {path} in data/database.json, or null.</li>
 * </ul>
 * The data folder (system property backend.data, default stubs/java/backend/data) is read once at
 * start; every change is kept in memory only, so the files are never written.
 */
public class BackendServer {

    /**
     * Any spreadsheet id is accepted and only the sheet name is used. No API key or token is
     * checked, unlike the Sheets API, which rejects requests that carry no credentials.
     */
    private static final Pattern SHEET_PATH = Pattern.compile("/v4/spreadsheets/[^/]+/values/([^/]+)");
    private static final Pattern SCRIPT_PATH = Pattern.compile("/macros/s/[^/]+/exec");
    // Call-record columns filled with the add_call_log field as sent.
    private static final String[][] CALL_COPIED = {{"ProductID", "product_id"}, {"ProductName", "product_name"},
            {"CallDate", "call_date"}, {"CallTime", "call_time"}, {"CLI", "cli"}, {"Destination", "destination"},
            {"ChargePerMinute", "charge_per_minute"}, {"VATRate", "vat_rate"}, {"ProductCostPerMinute", "product_cost_per_minute"},
            {"ProductCostAmount", "product_cost_amount"}, {"SinchCallID", "sinch_call_id"}, {"UserRowID", "row_id"},
            {"AppType", "app_type"}, {"AppVersion", "app_version"}, {"CallType", "call_type"},
            {"IsLastCall", "is_last_call"}, {"ProductOffer", "product_offer"}};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One answer: HTTP status and JSON body. */
    private record Reply(int status, JsonElement body) {
    }

    // Each table is a list of rows of strings, row 0 being the header.
    private final Map<String, List<List<String>>> sheets = new HashMap<>();
    private final List<List<String>> users;
    private final JsonElement database;
    private final JsonObject remoteConfig;
    private final HttpServer server;

    private BackendServer(Path data, int port) throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("sheets"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".csv")) {
                    sheets.put(name.substring(0, name.length() - 4), readCsv(file));
                }
            }
        }
        users = readCsv(data.resolve("users.csv"));
        database = JsonParser.parseString(Files.readString(data.resolve("database.json")));
        remoteConfig = JsonParser.parseString(Files.readString(data.resolve("remote-config.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Reads the data folder and starts serving on 127.0.0.1:port (0 picks a free port).
     */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(Path.of(System.getProperty("backend.data", "stubs/java/backend/data")), port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }

    /*
    Routing
     */

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Matcher sheet = SHEET_PATH.matcher(path);
            if (method.equals("GET") && sheet.matches()) {
                reply = sheet(sheet.group(1));
            } else if (method.equals("POST") && SCRIPT_PATH.matcher(path).matches()) {
                // The result is answered directly from this POST. An Apps Script web app usually
                // answers a POST with a 302 redirect to another URL that serves the output.
                reply = script(form(exchange));
            } else if (method.equals("POST") && path.equals("/payment/getClientSecret.php")) {
                reply = clientSecret(form(exchange));
            } else if (method.equals("GET") && path.equals("/remote-config.json")) {
                JsonObject values = new JsonObject();
                remoteConfig.entrySet().forEach(e -> values.addProperty(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                reply = new Reply(200, values);
            } else if (method.equals("GET") && path.endsWith(".json")) {
                // Query parameters such as auth, shallow or print are ignored, and every path can
                // be read. The Firebase REST API applies them and enforces the database's security
                // rules.
                reply = new Reply(200, databaseValue(path.substring(0, path.length() - 5)));
            } else {
                reply = error(404, "No route for " + method + " " + path);
            }
        } catch (IllegalArgumentException e) {
            reply = error(400, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] body = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Google's shape: every cell a string, trailing empty cells of a row left out, as Sheets does.
     */
    private Reply sheet(String name) {
        List<List<String>> rows = sheets.get(name);
        if (rows == null) {
            return error(404, "Unable to parse range: " + name);
        }
        JsonArray values = new JsonArray();
        for (List<String> row : rows) {
            int end = row.size();
            while (end > 0 && row.get(end - 1).isEmpty()) {
                end--;
            }
            JsonArray cells = new JsonArray();
            row.subList(0, end).forEach(cells::add);
            values.add(cells);
        }
        JsonObject body = new JsonObject();
        body.addProperty("range", name + "!A1:Z" + rows.size());
        body.addProperty("majorDimension", "ROWS");
        body.add("values", values);
        return new Reply(200, body);
    }

    /** Firebase's REST read: the value at the path, null when any part of it is missing. */
    private JsonElement databaseValue(String path) {
        JsonElement node = database;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (node.isJsonObject() && node.getAsJsonObject().has(key)) {
                node = node.getAsJsonObject().get(key);
            } else if (node.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(key));
            } else {
                return JsonNull.INSTANCE;
            }
        }
        return node;
    }

    private Reply clientSecret(Map<String, String> form) {
        long amount = (long) number(form, "Amount");
        if (amount <= 0) {
            throw new IllegalArgumentException("Amount must be a positive number of cents");
        }
        String customer = form.getOrDefault("CustomerId", "");
        long created = System.currentTimeMillis() / 1000;
        JsonObject key = new JsonObject();
        key.addProperty("id", "ephkey_" + random(24));
        key.addProperty("object", "ephemeral_key");
        JsonArray associated = new JsonArray();
        if (!customer.isEmpty()) {
            JsonObject object = new JsonObject();
            object.addProperty("id", customer);
            object.addProperty("type", "customer");
            associated.add(object);
        }
        key.add("associated_objects", associated);
        key.addProperty("created", created);
        key.addProperty("expires", created + 3600);
        key.addProperty("livemode", false);
        key.addProperty("secret", "ek_test_" + random(32));
        JsonObject data = new JsonObject();
        data.addProperty("client_secret", "pi_" + random(24) + "_secret_" + random(24));
        data.add("key", key);
        data.addProperty("amount", amount);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body);
    }

    /*
    Apps Script actions. A refused request (unknown phone, used free top-up, repeated top-up or call
    id) answers HTTP 200 with success false, since an Apps Script web app always answers 200; a
    malformed one (unknown action, missing or non-numeric field) answers HTTP 400.
     */

    private Reply script(Map<String, String> form) {
        String action = form.getOrDefault("action", "");
        if (!List.of("get_user", "update_name", "update_fcm_token", "add_top_up", "add_call_log").contains(action)) {
            throw new IllegalArgumentException("Unknown action: " + action);
        }
        String phone = required(form, "phone");
        int user = findRow(users, "MobileNumber", phone);
        switch (action) {
            case "get_user":
                return getUser(form, phone, user);
            case "update_name":
            case "update_fcm_token":
                String field = action.equals("update_name") ? "user_name" : "fcm_token";
                String value = required(form, field);
                if (user < 0) {
                    return refuse(404, "No user with phone " + phone, -1);
                }
                set(users, user, field, value);
                return answer(true, 200, field + " updated", -1);
            case "add_top_up":
                return user < 0 ? refuse(404, "No user with phone " + phone, -1) : addTopUp(form, phone, user);
            case "add_call_log":
                return user < 0 ? refuse(404, "No user with phone " + phone, -1) : addCallLog(form, phone, user);
            default:
                throw new IllegalArgumentException("Unknown action: " + action);
        }
    }

    private Reply getUser(Map<String, String> form, String phone, int user) {
        String stripeId = form.getOrDefault("stripe_user_id", "");
        String message = "User found";
        if (user < 0) {
            user = append(users, "MobileNumber", phone, "CountryCode", form.getOrDefault("country_code", ""),
                    "SinchUserID", "sinch_" + random(16), "SinchUserPassword", random(20),
                    "RegistrationDateTime", now("dd/MM/yyyy, HH:mm:ss"), "Balance", "0",
                    "TotalCallsMade", "0", "TotalDurationSecs", "0");
            message = "User created";
        }
        if (!stripeId.isEmpty()) {
            set(users, user, "stripe_user_id", stripeId);
        }
        set(users, user, "AppType", form.getOrDefault("app_type", ""));
        set(users, user, "AppVersion", form.getOrDefault("app_version", ""));
        return answer(true, 200, message, user);
    }

    private Reply addTopUp(Map<String, String> form, String phone, int user) {
        String topUpId = required(form, "top_up_id");
        String type = form.getOrDefault("top_up_type", "");
        double amount = form.containsKey("amount") ? number(form, "amount") : 0;
        int freeRow = form.containsKey("free_top_up_id") ? (int) number(form, "free_top_up_id") : 0;
        List<List<String>> topUps = table("TopUps");
        if (findRow(topUps, "TopUpID", topUpId) > 0) {
            return refuse(409, "Top-up " + topUpId + " was already added", user);
        }
        if (freeRow > 0 || type.equalsIgnoreCase("Free")) {
            // The app numbers FreeTopUps rows as the sheet does: the header is row 1, so row n is
            // list index n - 1.
            List<List<String>> free = table("FreeTopUps");
            int index = freeRow - 1;
            if (index < 1 || index >= free.size() || !get(free, index, "MobileNumber").equals(phone)) {
                return refuse(404, "No free top-up in row " + freeRow + " for " + phone, user);
            }
            if (!get(free, index, "Status").isEmpty()) {
                return refuse(409, "Free top-up in row " + freeRow + " was already used", user);
            }
            amount = Double.parseDouble(get(free, index, "FreeTopUpAmount"));
            set(free, index, "Status", "Used");
        } else if (amount <= 0) {
            throw new IllegalArgumentException("amount must be positive");
        }
        double before = Double.parseDouble(get(users, user, "Balance"));
        double after = before + amount;
        String dateTime = form.getOrDefault("date_time", "");
        append(topUps, "TopUpID", topUpId, "DateTime", dateTime.isEmpty() ? now("dd/MM/yyyy, HH:mm:ss") : dateTime,
                "MobileNumber", phone, "TopUpType", type, "TopUpAmount", money(amount),
                "BalanceBeforeTopUp", money(before), "BalanceAfterTopUp", money(after),
                "PaymentProcessorReference", form.getOrDefault("payment_reference", ""),
                "Reference", form.getOrDefault("reference", ""), "FreeTopUpID", freeRow > 0 ? String.valueOf(freeRow) : "",
                "AppType", form.getOrDefault("app_type", ""), "AppVersion", form.getOrDefault("app_version", ""));
        set(users, user, "Balance", money(after));
        return answer(true, 200, "Top-up added", user);
    }

    private Reply addCallLog(Map<String, String> form, String phone, int user) {
        int duration = (int) number(form, "duration_secs");
        double charge = number(form, "call_charge_amount");
        double vat = number(form, "vat_amount");
        if (duration < 0 || charge < 0 || vat < 0) {
            throw new IllegalArgumentException("duration_secs, call_charge_amount and vat_amount must not be negative");
        }
        List<List<String>> calls = table("RichReachCallRecords");
        String callId = form.getOrDefault("sinch_call_id", "");
        if (!callId.isEmpty() && findRow(calls, "SinchCallID", callId) > 0) {
            return refuse(409, "Call " + callId + " was already logged", user);
        }
        double before = Double.parseDouble(get(users, user, "Balance"));
        double after = before - charge - vat;
        int row = append(calls, "MobileNumber", phone, "DurationSecs", String.valueOf(duration),
                "CallChargeAmount", money(charge), "VATAmount", money(vat), "StartBalance", money(before),
                "EndBalance", money(after), "LoggedAt", now("dd/MM/yyyy HH:mm:ss"));
        for (String[] copy : CALL_COPIED) {
            set(calls, row, copy[0], form.getOrDefault(copy[1], ""));
        }
        set(users, user, "Balance", money(after));
        set(users, user, "TotalCallsMade", String.valueOf(Integer.parseInt(get(users, user, "TotalCallsMade")) + 1));
        set(users, user, "TotalDurationSecs", String.valueOf(Integer.parseInt(get(users, user, "TotalDurationSecs")) + duration));
        return answer(true, 200, "Call logged", user);
    }

    /**
     * A DefaultResponseModel map; with a user row (index in users) also UserResponseModel's
     * user_info and row_id, the row as the sheet numbers it (header = 1).
     */
    private Reply answer(boolean success, int code, String message, int user) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("status_code", code);
        body.addProperty("message", message);
        if (!success) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            body.add("error", error);
        }
        if (user > 0) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"CountryCode", "MobileNumber", "SinchUserID", "SinchUserPassword", "RegistrationDateTime"}) {
                info.addProperty(key, get(users, user, key));
            }
            info.addProperty("Balance", new BigDecimal(get(users, user, "Balance")));
            info.addProperty("TotalCallsMade", Integer.parseInt(get(users, user, "TotalCallsMade")));
            info.addProperty("TotalDurationSecs", Integer.parseInt(get(users, user, "TotalDurationSecs")));
            info.addProperty("stripe_user_id", get(users, user, "stripe_user_id"));
            info.addProperty("user_name", get(users, user, "user_name"));
            body.add("user_info", info);
            body.addProperty("row_id", user + 1);
        }
        return new Reply(200, body);
    }

    private Reply refuse(int code, String message, int user) {
        return answer(false, code, message, user);
    }

    private static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Reply(status, body);
    }

    /*
    Tables
     */

    private List<List<String>> table(String name) {
        List<List<String>> rows = sheets.get(name);
        if (rows == null) {
            throw new IllegalStateException("Missing sheet " + name);
        }
        return rows;
    }

    private static int column(List<List<String>> table, String name) {
        int index = table.get(0).indexOf(name);
        if (index < 0) {
            throw new IllegalStateException("No column " + name + " in " + table.get(0));
        }
        return index;
    }

    private static String get(List<List<String>> table, int row, String name) {
        int index = column(table, name);
        List<String> cells = table.get(row);
        return index < cells.size() ? cells.get(index) : "";
    }

    private static void set(List<List<String>> table, int row, String name, String value) {
        int index = column(table, name);
        List<String> cells = table.get(row);
        while (cells.size() <= index) {
            cells.add("");
        }
        cells.set(index, value);
    }

    /** The first data row whose column holds the value, or -1. */
    private static int findRow(List<List<String>> table, String name, String value) {
        for (int row = 1; row < table.size(); row++) {
            if (get(table, row, name).equals(value)) {
                return row;
            }
        }
        return -1;
    }

    /** Appends a row laid out by the table's header from name/value pairs; returns its index. */
    private static int append(List<List<String>> table, String... pairs) {
        List<String> row = new ArrayList<>();
        table.get(0).forEach(header -> row.add(""));
        table.add(row);
        for (int i = 0; i < pairs.length; i += 2) {
            set(table, table.size() - 1, pairs[i], pairs[i + 1]);
        }
        return table.size() - 1;
    }

    /** A small CSV reader: comma-separated, double quotes around cells holding commas or quotes. */
    private static List<List<String>> readCsv(Path file) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank()) {
                continue;
            }
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = !quoted;
                } else if (c == ',' && !quoted) {
                    cells.add(cell.toString());
                    cell.setLength(0);
                } else if (c != '\uFEFF') {
                    cell.append(c);
                }
            }
            cells.add(cell.toString());
            rows.add(cells);
        }
        if (rows.isEmpty()) {
            throw new IOException(file + " has no header row");
        }
        return rows;
    }

    /*
    Helpers
     */

    /** The request's form fields (body) and query parameters. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query != null ? query + "&" : "") + body).split("&")) {
            if (!part.isEmpty()) {
                int equals = part.indexOf('=');
                String key = URLDecoder.decode(equals < 0 ? part : part.substring(0, equals), StandardCharsets.UTF_8);
                fields.put(key, equals < 0 ? "" : URLDecoder.decode(part.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String required(Map<String, String> form, String key) {
        String value = form.getOrDefault(key, "").trim();
        if (value.isEmpty()) {
            throw new IllegalArgumentException("Missing field " + key);
        }
        return value;
    }

    private static double number(Map<String, String> form, String key) {
        String value = required(form, key);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Field " + key + " is not a number: " + value);
        }
    }

    /** Up to four decimals, no trailing zeros: 12.5, 6.075, 0. */
    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.UK).format(new Date());
    }

    private static String random(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return text.toString();
    }
}
