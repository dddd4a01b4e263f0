/*
 * Stands in for the app's backend's storage: the generic store of the backend stand-in. Reads
 * data.json at each start (an object of tables, each an array of rows), holds it in memory,
 * changes it with the app's writes and never writes it back. In the data, a text "today", "today-3"
 * or "today-3 10:15:00" is a date counted from the day the stand-in starts, and "{base}" is the
 * stand-in's own address (image URLs point at its one plain picture under {base}files/).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.string;

public class Store {

    private static final Pattern DATE = Pattern.compile("today([+-]\\d+)?(.*)");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final LocalDate today = LocalDate.now();

    Store(String json, String base) {
        JsonObject data = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : data.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(resolve(row, base).getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
    }

    private JsonElement resolve(JsonElement value, String base) {
        if (value.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                out.add(field.getKey(), resolve(field.getValue(), base));
            }
            return out;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                out.add(resolve(item, base));
            }
            return out;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String text = value.getAsString().replace("{base}", base);
            Matcher date = DATE.matcher(text);
            if (date.matches()) {
                text = date(date.group(1) == null ? 0 : Integer.parseInt(date.group(1).replace("+", ""))) + date.group(2);
            }
            return new JsonPrimitive(text);
        }
        return value;
    }

    /** The rows of a table (live: changes to them stay); an unknown table is empty. */
    public synchronized List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    /** The first row of the table whose key has the value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : all(table)) {
            if (value != null && value.equals(string(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The first row like find(), refused with the message when there is none. */
    public JsonObject need(String table, String key, String value, String refusal) throws BackendServer.Refusal {
        JsonObject row = find(table, key, value);
        if (row == null) {
            throw new BackendServer.Refusal(refusal);
        }
        return row;
    }

    /** The rows whose key has one of the values. */
    public List<JsonObject> where(String table, String key, Collection<String> values) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (values.contains(string(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public List<JsonObject> where(String table, String key, String value) {
        return with(all(table), key, value);
    }

    /** Adds a row to the table. */
    public void add(String table, JsonObject row) {
        all(table).add(row);
    }

    /** A new key for the table: prefix + one more than the rows it has. */
    public String nextId(String table, String prefix) {
        return prefix + (1001 + all(table).size());
    }

    /** The agent and every agent below it (by agentNode), the agent first. */
    public List<JsonObject> team(String agentNo) {
        List<JsonObject> team = new ArrayList<>();
        JsonObject agent = find("agents", "agentNo", agentNo);
        if (agent == null) {
            return team;
        }
        team.add(agent);
        String node = string(agent, "agentNode");
        for (JsonObject other : all("agents")) {
            if (other != agent && string(other, "agentNode").startsWith(node)) {
                team.add(other);
            }
        }
        return team;
    }

    /** The agent numbers of team(agentNo). */
    public List<String> teamNos(String agentNo) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject agent : team(agentNo)) {
            numbers.add(string(agent, "agentNo"));
        }
        return numbers;
    }

    /** The agent numbers of a queryScope: ALL the agent and its team, OFFICAL the agent alone, CHILDREN its team below it. */
    public List<String> scope(String agentNo, String queryScope) {
        List<String> team = teamNos(agentNo);
        return "OFFICAL".equals(queryScope) ? team.subList(0, 1) : "CHILDREN".equals(queryScope) ? team.subList(1, team.size()) : team;
    }

    /** The date offset days from the day the stand-in started, as yyyy-MM-dd. */
    public String date(int offset) {
        return today.plusDays(offset).toString();
    }

    public String today() {
        return date(0);
    }

    /** The yyyy-MM of today. */
    public String month() {
        return today().substring(0, 7);
    }

    /** The rows whose date field (its yyyy-MM-dd part) lies from..to, both inclusive; an empty bound is open. */
    public static List<JsonObject> between(List<JsonObject> rows, String key, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            String day = string(row, key);
            day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
            if ((from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows whose key has the value. */
    public static List<JsonObject> with(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value != null && value.equals(string(row, key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The sum of a number field over the rows. */
    public static double sum(List<JsonObject> rows, String key) {
        double total = 0;
        for (JsonObject row : rows) {
            String value = string(row, key);
            total += value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        }
        return total;
    }

    /** An amount as the app shows it, two decimals. */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
