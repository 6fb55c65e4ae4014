/*
 * Backend stand-in (test code, not part of the app): the alert paths beyond the list and counts in
 * Endpoints. Serves the filters of an alert report (vehicle, date range and the report's own
 * filters), the filter lists they autocomplete from, the entities a subscription form picks from,
 * the new/edit forms of a subscription (the report's form_fields, filled from the stored
 * subscription when editing), an alert's video, and the notification sound chosen per alert kind.
 * Alerts keep their time as "ts" (seconds); a start_time/end_time filter selects on it. A seeded
 * alert gives its age instead ("ts_ago", seconds before the server starts), so date ranges that
 * end now find it.
 */
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AlertEndpoints {
    /** Autocomplete/entity ids the app asks for, and the collection and name field behind each. */
    private static final Map<String, String[]> ENTITIES = new LinkedHashMap<>();

    static {
        ENTITIES.put("vehicles", new String[]{"vehicles", "number"});
        ENTITIES.put("drivers", new String[]{"drivers", "name"});
        ENTITIES.put("geofences", new String[]{"geofences", "name"});
        ENTITIES.put("active_users", new String[]{"users", "name"});
    }

    private AlertEndpoints() {
    }

    static void register(BackendServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject a : s.collection("alerts")) {
            if (a.has("ts_ago")) a.addProperty("ts", now - a.remove("ts_ago").getAsLong());
        }
        s.on("GET", "api/v5/alerts/filters/{id}", AlertEndpoints::filters);
        s.on("POST", "api/v5/alerts/auto_complete/{id}", AlertEndpoints::autoComplete);
        s.on("POST", "api/v5/auto_complete_entity", AlertEndpoints::entities);
        s.on("GET", "api/v5/topic_groups/new", r -> form(r, report(r.server, Long.parseLong(required(r.q("alert_type_id"), "alert_type_id"))), null));
        s.on("GET", "api/v5/topic_groups/edit", r -> {
            JsonObject sub = Endpoints.find(r.server, "alert_subscriptions", Long.parseLong(required(r.q("id"), "id")));
            return form(r, report(r.server, sub.get("alert_id").getAsLong()), sub);
        });
        s.on("GET", "api/v5/alert_video", AlertEndpoints::video);
        s.on("GET", "api/v5/notification_sounds/download", r -> ok("data", r.server.settings.get("notification_sounds")));
        s.on("GET", "api/v5/notification_sounds/sound", r -> {
            String kind = required(r.q("alert_type"), "alert_type");
            JsonObject sound = new JsonObject();
            for (JsonObject c : r.server.collection("notification_sound_choices")) {
                if (kind.equals(c.get("alert_type").getAsString())) sound.add("sound", c.get("sound"));
            }
            return ok("data", sound);
        });
        s.on("POST", "api/v5/notification_sounds", AlertEndpoints::chooseSound);
    }

    /** Keeps the alerts whose ts lies within the start_time/end_time filter (seconds), when given. */
    static List<JsonObject> inTimeRange(List<JsonObject> alerts, Map<String, List<String>> filters) {
        long start = bound(filters.get("start_time"), Long.MIN_VALUE);
        long end = bound(filters.get("end_time"), Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : alerts) {
            long ts = a.has("ts") ? a.get("ts").getAsLong() : 0;
            if (ts >= start && ts <= end) out.add(a);
        }
        return out;
    }

    private static long bound(List<String> values, long dflt) {
        return values == null || values.isEmpty() || values.get(0).isEmpty() ? dflt : Long.parseLong(values.get(0));
    }

    /** AlertFilterResponse: the vehicle filter and date ranges from settings, the report's own filters. */
    private static Object filters(Req r) throws HttpError {
        JsonObject report = report(r.server, r.idVar("id"));
        JsonObject defs = r.server.settings.get("alert_filters").getAsJsonObject();
        JsonObject range = defs.getAsJsonObject("date_time_range").deepCopy();
        long now = System.currentTimeMillis() / 1000;
        JsonArray options = new JsonArray();
        for (JsonElement e : range.getAsJsonArray("days")) {
            JsonObject o = new JsonObject();
            o.addProperty("key", "last_" + e.getAsInt() + "_days");
            o.addProperty("start_time", now - e.getAsLong() * 86400);
            o.addProperty("end_time", now);
            options.add(o);
        }
        range.remove("days");
        range.add("data_options", options);
        JsonObject data = new JsonObject();
        data.add("vehicle_filters", defs.get("vehicle_filters"));
        data.add("date_time_range", range);
        data.add("other_filters", report.has("filters") ? report.get("filters") : new JsonArray());
        return ok("data", data);
    }

    /** AlertFilterListResponse: id and name of each entity, narrowed by the filters in the body. */
    private static Object autoComplete(Req r) throws HttpError {
        String[] source = entity(r.vars.get("id"));
        Map<String, List<String>> filters = new LinkedHashMap<>();
        if (r.body != null && r.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) filters.put(e.getKey(), values(e.getValue()));
        }
        JsonArray data = new JsonArray();
        for (JsonObject rec : Endpoints.matching(r.server.collection(source[0]), filters)) {
            JsonObject o = new JsonObject();
            o.add("id", rec.get("id"));
            o.add("name", rec.get(source[1]));
            data.add(o);
        }
        return ok("data", data);
    }

    /** SubscriptionEntityListResponse: each entity as id/text, narrowed by conditions[key]=value. */
    private static Object entities(Req r) throws HttpError {
        String[] source = entity(required(r.q("entity_name"), "entity_name"));
        Map<String, List<String>> conditions = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> q : r.query.entrySet()) {
            if (q.getKey().startsWith("conditions[")) {
                conditions.put(q.getKey().substring("conditions[".length(), q.getKey().length() - 1), splitList(q.getValue()));
            }
        }
        JsonArray results = new JsonArray();
        for (JsonObject rec : Endpoints.matching(r.server.collection(source[0]), conditions)) {
            JsonObject o = new JsonObject();
            o.add("id", rec.get("id"));
            o.add("text", rec.get(source[1]));
            o.addProperty("default_selected", false);
            results.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("results", results);
        return out;
    }

    /**
     * SubscriptionResponseDataModel: the report's form fields; for an existing subscription each
     * field carries its stored value (vehicle_ids, or the alert_config entry of its key).
     */
    private static Object form(Req r, JsonObject report, JsonObject sub) {
        JsonArray fields = report.has("form_fields") ? report.getAsJsonArray("form_fields").deepCopy() : new JsonArray();
        if (sub != null) {
            JsonObject config = sub.has("alert_config") ? sub.getAsJsonObject("alert_config") : new JsonObject();
            for (JsonElement e : fields) {
                JsonObject f = e.getAsJsonObject();
                String key = f.get("key").getAsString();
                if (key.equals("vehicle_ids")) f.add("value", sub.get("vehicle_ids"));
                else if (config.has(key)) f.add("value", config.get(key));
            }
        }
        JsonObject data = new JsonObject();
        data.add("form_fields", fields);
        if (sub != null) data.add("subscription_notifications", sub.get("subscription_notifications_attributes"));
        data.add("sms_enabled", r.server.settings.get("alert_sms_enabled"));
        return ok("data", data);
    }

    /** AlertVideoResponseModel: uploaded with its url, pending while a VT alert has none yet. */
    private static Object video(Req r) throws HttpError {
        JsonObject alert = Endpoints.find(r.server, "alerts", Long.parseLong(required(r.q("alert_id"), "alert_id")));
        String kind = r.q("kind");
        if (kind != null && !kind.isEmpty() && !kind.equals(alert.get("alert_class").getAsString()) && !kind.equals(Endpoints.str(alert, "event_type"))) {
            throw new HttpError(422, "Alert " + alert.get("id") + " is not of kind " + kind);
        }
        JsonObject out = new JsonObject();
        boolean uploaded = alert.has("video_url");
        out.addProperty("uploaded", uploaded);
        if (uploaded) {
            out.addProperty("status", "uploaded");
            JsonObject video = new JsonObject();
            video.add("url", alert.get("video_url"));
            out.add("video", video);
        } else {
            out.addProperty("status", alert.has("supports_vt") && alert.get("supports_vt").getAsBoolean() ? "pending" : "failed");
        }
        return out;
    }

    /** NotificationSoundRequestDataModel: keeps one chosen sound per alert kind. */
    private static Object chooseSound(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        String kind = b.has("alert_type") && !b.get("alert_type").isJsonNull() ? b.get("alert_type").getAsString() : null;
        String sound = b.has("sound") && !b.get("sound").isJsonNull() ? b.get("sound").getAsString() : null;
        required(kind, "alert_type");
        required(sound, "sound");
        boolean known = false;
        for (JsonElement e : r.server.settings.get("notification_sounds").getAsJsonArray()) {
            if (sound.equals(e.getAsJsonObject().get("file_name").getAsString())) known = true;
        }
        if (!known) throw new HttpError(422, "Unknown sound: " + sound);
        List<JsonObject> choices = r.server.collection("notification_sound_choices");
        synchronized (choices) {
            choices.removeIf(c -> kind.equals(c.get("alert_type").getAsString()));
        }
        JsonObject choice = new JsonObject();
        choice.addProperty("alert_type", kind);
        choice.addProperty("sound", sound);
        Endpoints.create(r.server, "notification_sound_choices", choice);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    private static JsonObject report(BackendServer s, long id) throws HttpError {
        return Endpoints.find(s, "alert_reports", id);
    }

    private static String[] entity(String id) throws HttpError {
        String[] source = ENTITIES.get(id);
        if (source == null) throw new HttpError(404, "No such list: " + id);
        return source;
    }

    private static List<String> values(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) out.add(v.getAsString());
        } else if (!e.isJsonNull()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** A condition value may come as "[1, 2]" (a list's toString) or as repeated keys. */
    private static List<String> splitList(List<String> raw) {
        List<String> out = new ArrayList<>();
        for (String v : raw) {
            for (String part : v.replace("[", "").replace("]", "").split(",")) {
                if (!part.isBlank()) out.add(part.trim());
            }
        }
        return out;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add(key, value);
        return o;
    }

    private static String required(String value, String name) throws HttpError {
        if (value == null || value.isEmpty()) throw new HttpError(422, name + " is required");
        return value;
    }
}
