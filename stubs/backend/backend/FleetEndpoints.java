/*
 * Backend stand-in (test code, not part of the app): a vehicle's health, reports, sensors and
 * devices, computed from the stored records: track points ("positions"), sensors and their
 * readings ("sensors", "sensor_readings": sensor_id, ts, value), DTC faults, EV charging sessions,
 * devices and their installations, mobilization requests, duties, DVR requests and live-stream
 * sessions. Video itself is not rebuilt: a DVR request stays pending and a live stream has no
 * camera URLs.
 */
package backend;

import static backend.Endpoints.create;
import static backend.Endpoints.find;
import static backend.Endpoints.isTrue;
import static backend.Endpoints.matching;
import static backend.Endpoints.single;
import static backend.Endpoints.slice;
import static backend.Endpoints.str;
import static backend.Endpoints.success;
import static backend.Endpoints.toArray;
import static backend.VehicleTrackEndpoints.round;
import static backend.VehicleTrackEndpoints.unit;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class FleetEndpoints {
    /** Upper bounds (km/h) of the speed bands of the speed report; the last band is open. */
    private static final double[] SPEED_BANDS = {20, 40, 60, 80};
    private static final String[] BAND_KEYS = {"low", "mid", "high", "higher", "highest"};
    /** A vehicle whose device sent nothing for this long (seconds) is offline. */
    private static final long OFFLINE_AFTER = 3600;

    private FleetEndpoints() {
    }

    /** Keys of the vehicle list's status groups by movement status (3 running, 1 stopped, 10 idling, 6 offline, 11 weak GPS). */
    private static final String[][] MOTION_KEYS = {{"3", "running"}, {"1", "stopped"}, {"10", "idling"}, {"6", "device_offline"}, {"11", "low_gps_connectivity"}};

    /** The fleet by status group: "all" first, then each group with its vehicles (no device, expired, or by movement). */
    private static JsonArray statusCounts(Req r) {
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        groups.put("all", new JsonArray());
        for (String[] k : MOTION_KEYS) groups.put(k[1], new JsonArray());
        groups.put("no_device", new JsonArray());
        groups.put("subscription_expired", new JsonArray());
        for (JsonObject v : r.server.collection("vehicles")) {
            JsonObject d = Endpoints.obj("id", v.get("id"));
            d.add("name", v.get("number"));
            groups.get("all").add(d);
            String key = "device_offline";
            if (!isTrue(v, "has_gps")) key = "no_device";
            else if (isTrue(v, "expired")) key = "subscription_expired";
            else if (v.has("vehicle_movement_status")) {
                String status = v.getAsJsonObject("vehicle_movement_status").get("movement_status").getAsString();
                for (String[] k : MOTION_KEYS) if (k[0].equals(status)) key = k[1];
            }
            groups.get(key).add(d);
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("label", g.getKey().replace('_', ' '));
            o.addProperty("key", g.getKey());
            o.addProperty("value", g.getValue().size());
            o.add("vehicle_details", g.getValue());
            out.add(o);
        }
        return out;
    }

    static void register(BackendServer s) {
        // a reading seeded with its age ("ts_ago", seconds before the server starts) falls in today's and recent ranges
        for (JsonObject x : s.collection("sensor_readings")) if (x.has("ts_ago")) x.addProperty("ts", now() - x.remove("ts_ago").getAsLong());
        // ---- vehicle details, health, faults ----
        s.on("GET", "api/v5/trucks/{id}", r -> {
            JsonObject v = vehicle(r, "id").deepCopy();
            v.add("name", v.has("display_number") ? v.get("display_number") : v.get("number"));
            // a vehicle never given an icon of its own has its kind's stored one, which the icon choices list first
            for (JsonObject icon : r.server.collection("vehicle_icons")) {
                if (!v.has("icon_details") && icon.get("icon_kind").equals(v.get("icon_kind"))) v.add("icon_details", icon);
            }
            JsonObject device = deviceOf(r.server, v);
            if (device != null) {
                for (JsonElement i : device.getAsJsonArray("installations")) {
                    if (i.getAsJsonObject().get("unassigned_at").isJsonNull()) v.add("device_installed_time", i.getAsJsonObject().get("assigned_at"));
                }
            }
            return v;
        });
        s.on("GET", "api/v5/trucks/{id}/current_dtc_fault_values", r -> success("data",
                toArray(matching(r.server.collection("dtc_faults"), single("vehicle_id", vehicle(r, "id").get("id").getAsString())))));
        s.on("GET", "api/v5/trucks/{id}/dtc_alerts", FleetEndpoints::dtcAlerts);
        s.on("GET", "api/v5/trucks/{id}/device_details", FleetEndpoints::deviceDetails);
        s.on("GET", "api/v5/troubleshoot/single", FleetEndpoints::troubleshoot);
        s.on("GET", "api/v5/troubleshoot/last_received", r -> vehicleAndDevice(r, false));
        s.on("GET", "api/v5/vehicle/details", r -> vehicleAndDevice(r, true));
        s.on("GET", "api/v5/vehicle/{id}/distance_since_expiry", r -> {
            JsonObject v = vehicle(r, "id");
            long expiry = v.get("expires_at").getAsLong();
            List<JsonObject> track = VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), expiry, Long.MAX_VALUE);
            return success("data", Endpoints.obj("distance_with_unit", unit(round(VehicleTrackEndpoints.distance(track, 0, track.size() - 1)), "km")));
        });
        s.on("GET", "api/v5/vehicles/pending_renewal", r -> {
            long now = now();
            JsonArray expired = new JsonArray();
            JsonArray expiring = new JsonArray();
            for (JsonObject v : r.server.collection("vehicles")) {
                long at = v.get("expires_at").getAsLong();
                if (at <= now) expired.add(v.get("id"));
                else if (at <= now + 7 * 86400) expiring.add(v.get("id"));
            }
            JsonObject out = new JsonObject();
            out.add("expired_vehicles_ids", expired);
            out.add("expiring_next_week_ids", expiring);
            return out;
        });
        s.on("GET", "api/v5/vehicles/states", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : r.server.settings.getAsJsonArray("vehicle_states")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                st.addProperty("vehicle_count", matching(r.server.collection("vehicles"), single("state", str(st, "id"))).size());
                data.add(st);
            }
            return success("data", data);
        });
        s.on("GET", "api/v5/vehicles/status_counts", FleetEndpoints::statusCounts);
        s.on("GET", "api/v2/vehicles/asset_locator", FleetEndpoints::assetLocator);
        s.on("GET", "api/v2/vehicle/{id}/mi_cards", FleetEndpoints::miCards);
        s.on("GET", "api/v2/dashboard_cards/all_vehicles", FleetEndpoints::performance);

        // ---- mobilization, duty ----
        s.on("GET", "api/v2/vehicle/{id}/check_mobilization_request_status", r -> {
            JsonObject v = vehicle(r, "id");
            JsonObject data = new JsonObject();
            // requests are carried out at once, so none is left pending (0)
            data.addProperty("mobilization_request_status", 0);
            data.addProperty("mobilized", isTrue(v, "mobilized") ? 1 : 0);
            return success("data", data);
        });
        s.on("GET", "api/v5/trucks/{truck_id}/mobilization_requests", r -> success("data",
                page(r, requests(r, vehicle(r, "truck_id"), "immobilizer"))));
        s.on("GET", "api/v5/trucks/{id}/bms_mobilization_requests", r -> success("data", toArray(requests(r, vehicle(r, "id"), "bms"))));
        s.on("POST", "api/v5/trucks/{id}/ev_mobilize", r -> {
            JsonObject v = vehicle(r, "id");
            if (!isTrue(v, "is_ev") || !isTrue(v, "uses_bms_immobalization")) {
                throw new HttpError(422, "This vehicle has no battery management system");
            }
            String type = str(r.bodyObject(), "type");
            if (!"charging".equals(type) && !"discharging".equals(type)) throw new HttpError(422, "Unknown battery request type");
            boolean value = r.bodyObject().get("value").getAsBoolean();
            // the battery carries the command out at once: the request succeeded and the vehicle reports it
            JsonObject q = logRequest(r, v, "bms", value);
            q.addProperty("type", type);
            q.addProperty("value", value);
            q.addProperty("status", "success");
            q.add("email", q.get("creator_email"));
            JsonObject last = new JsonObject();
            last.addProperty("status", "success");
            last.add("created_at", q.get("created_at"));
            last.addProperty("value", value);
            v.addProperty("bms_mobilization_" + type, value);
            v.add("last_bms_" + type + "_mobilization_request", last);
            return success("data", q);
        });
        s.on("GET", "api/v5/trucks/{id}/fetch_bms_profile", r -> Endpoints.obj("data",
                Endpoints.obj("battery_capacity", vehicle(r, "id").get("battery_capacity"))));
        s.on("POST", "api/v5/users/trucks/{id}/evvelin_request", r -> {
            vehicle(r, "id");
            if (!r.user.get("password").getAsString().equals(str(r.bodyObject(), "evvelin_password"))) {
                throw new HttpError(422, "Password is wrong");
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", "Share this code with the driver");
            data.addProperty("evvelin_otp", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            return success("data", data);
        });
        s.on("GET", "api/v2/duty/companies", r -> toArray(r.server.collection("companies")));
        s.on("POST", "api/v2/vehicle/{id}/duty/assign", r -> {
            JsonObject v = vehicle(r, "id");
            JsonObject company = find(r.server, "companies", Long.parseLong(required(r.q("company_id"), "company_id")));
            if (v.has("duty") && !v.get("duty").isJsonNull()) throw new HttpError(422, "The vehicle is already on duty");
            JsonObject duty = new JsonObject();
            duty.add("vehicle_id", v.get("id"));
            duty.add("company_id", company.get("id"));
            duty.add("company_name", company.get("name"));
            duty.addProperty("started_at", now());
            v.add("duty", create(r.server, "duties", duty));
            return dutyAnswer(duty, "Duty assigned");
        });
        s.on("POST", "api/v2/vehicle/{id}/duty/end", r -> {
            JsonObject v = vehicle(r, "id");
            if (!v.has("duty") || v.get("duty").isJsonNull()) throw new HttpError(422, "The vehicle is not on duty");
            JsonObject duty = v.getAsJsonObject("duty");
            duty.addProperty("ended_at", now());
            v.add("duty", JsonNull.INSTANCE);
            return dutyAnswer(duty, "Duty ended");
        });

        // ---- reports of one vehicle ----
        s.on("GET", "api/v2/vehicle/{id}/report/trip_report", r -> stretches(r, true));
        s.on("GET", "api/v2/vehicle/{id}/report/stoppage_report", r -> stretches(r, false));
        s.on("GET", "api/v2/vehicle/{id}/report/hourly_report", FleetEndpoints::hourly);
        s.on("GET", "api/v2/vehicle/{id}/report/speed_distance_report", FleetEndpoints::speedBands);
        s.on("GET", "api/v2/vehicle/{id}/report/input_report", FleetEndpoints::inputReport);
        s.on("GET", "api/v2/vehicle/{id}/report/obd_fuel_log_report", FleetEndpoints::obdFuelLog);

        // ---- sensors and fuel ----
        s.on("GET", "api/v5/trucks/{id}/current_sensor_values", r -> success("data", sensorValues(r.server, vehicle(r, "id"))));
        s.on("GET", "api/v5/vehicles/current_sensors_data", r -> {
            List<String> ids = r.query.getOrDefault("filters[truck_ids][]", List.of());
            JsonArray data = new JsonArray();
            for (JsonObject v : r.server.collection("vehicles")) {
                if (!ids.isEmpty() && !ids.contains(v.get("id").getAsString())) continue;
                if (data.size() >= r.qInt("limit", Integer.MAX_VALUE)) break;
                JsonObject e = new JsonObject();
                e.add("truck_id", v.get("id"));
                e.add("sensor_data", sensorValues(r.server, v));
                data.add(e);
            }
            return success("data", data);
        });
        s.on("GET", "api/v5/trucks/{id}/fuel_sensor_value", r -> {
            JsonObject v = vehicle(r, "id");
            for (JsonObject sensor : sensorsOf(r.server, v)) {
                if ("fuel".equals(str(sensor, "sensor_type"))) return success("data", sensorData(r.server, sensor));
            }
            throw new HttpError(404, "The vehicle has no fuel sensor");
        });
        s.on("POST", "api/v5/vehicles/fuel_tank_configurations/create", FleetEndpoints::fuelTanks);
        s.on("POST", "api/v5/fuel_graph_data", FleetEndpoints::fuelGraph);

        // ---- EV ----
        s.on("GET", "api/v5/trucks/{id}/ev_current_overview", FleetEndpoints::evOverview);
        s.on("GET", "api/v5/trucks/{id}/charging_summary", FleetEndpoints::chargingSummary);
        s.on("GET", "api/v5/trucks/{id}/ev_chart_data", FleetEndpoints::evChart);
        s.on("GET", "api/v5/trucks/{id}/distance_range", FleetEndpoints::evUsage);
        s.on("GET", "api/v5/trucks/{id}/speed_energy_table_data", FleetEndpoints::speedEnergy);

        // ---- devices and installation ----
        s.on("GET", "api/v5/devices", FleetEndpoints::devices);
        s.on("GET", "api/v5/devices/search", r -> deviceBySerial(r.server, required(r.q("serial_number"), "serial_number")));
        s.on("GET", "api/v5/devices/{id}", r -> find(r.server, "devices", r.idVar("id")));
        s.on("POST", "api/v5/installation", r -> install(r, find(r.server, "devices", Long.parseLong(required(r.q("device_id"), "device_id"))),
                find(r.server, "vehicles", Long.parseLong(required(r.q("vehicle_id"), "vehicle_id")))));
        s.on("PUT", "api/v5/installation", r -> {
            JsonObject d = find(r.server, "devices", Long.parseLong(required(r.q("device_id"), "device_id")));
            if (d.get("vehicle_id").isJsonNull()) throw new HttpError(422, "The device is not installed");
            JsonArray history = d.getAsJsonArray("installations");
            history.get(history.size() - 1).getAsJsonObject().addProperty("unassigned_at", now());
            d.add("vehicle_id", JsonNull.INSTANCE);
            d.add("vehicle_number", JsonNull.INSTANCE);
            d.addProperty("status", 0);
            return success("data", d);
        });
        s.on("GET", "api/v5/vehicles_for_portable_installation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : r.server.collection("vehicles")) if (deviceOf(r.server, v) == null) out.add(v);
            return toArray(out);
        });
        s.on("GET", "api/v5/b2c/device_by_serial_number", FleetEndpoints::verifyDevice);
        s.on("GET", "api/v5/b2c/device_type", r -> {
            JsonObject d = deviceBySerial(r.server, required(r.q("serial_number"), "serial_number"));
            JsonObject info = deviceType(r.server, str(d, "device_type")).deepCopy();
            info.add("serial_number", d.get("serial_number"));
            return success("data", info);
        });
        s.on("GET", "api/v5/b2c/device_types", r -> success("data", Endpoints.obj("values", r.server.settings.get("device_types"))));
        s.on("GET", "api/v5/b2c/installation_instructions", r -> {
            String category = required(r.q("device_category"), "device_category");
            JsonElement guide = r.server.settings.getAsJsonObject("installation_instructions").get(category);
            if (guide == null) throw new HttpError(404, "No instructions for " + category);
            return success("data", guide);
        });
        s.on("POST", "api/v5/b2c/device_installation", FleetEndpoints::installB2c);
        s.on("GET", "api/v5/b2c/show_card", r -> {
            boolean none = true;
            for (JsonObject d : r.server.collection("devices")) if (!d.get("vehicle_id").isJsonNull()) none = false;
            return success("data", Endpoints.obj("show_card", new JsonPrimitive(none)));
        });
        s.on("GET", "api/v5/b2c/buy_device", r -> success("data", r.server.settings.get("buy_device")));
        s.on("POST", "api/v5/partners/device_commands/send_ota_commands", FleetEndpoints::otaCommands);

        // ---- video: DVR requests, live stream, lookups ----
        s.on("GET", "api/v5/vt/lookup", r -> r.server.settings.get("vt_lookup"));
        s.on("POST", "api/v5/truck/{truck_id}", FleetEndpoints::requestDvr);
        s.on("GET", "api/v5/truck/{truck_id}", r -> {
            JsonObject v = vehicle(r, "truck_id");
            long from = Long.parseLong(required(r.q("start_time"), "start_time"));
            long to = Long.parseLong(required(r.q("end_time"), "end_time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : matching(r.server.collection("dvr_requests"), single("truck_id", v.get("id").getAsString()))) {
                long st = d.get("created_at").getAsLong();
                if (st >= from && st <= to) out.add(d);
            }
            return toArray(out);
        });
        s.on("POST", "api/v5/livestream", FleetEndpoints::startStream);
        s.on("GET", "api/v5/livestream/{session_id}", r -> Endpoints.obj("response", stream(r)));
        s.on("PUT", "api/v5/livestream/{session_id}", r -> {
            JsonObject session = stream(r);
            JsonObject b = r.bodyObject();
            if (b.has("status") && !b.get("status").isJsonNull()) session.add("status", b.get("status"));
            session.addProperty("updated_at", now());
            return Endpoints.obj("response", session);
        });
        s.on("DELETE", "api/v5/livestream/{session_id}", r -> {
            JsonObject session = stream(r);
            r.server.collection("live_streams").remove(session);
            return success(null, null);
        });
    }

    // ---- helpers --------------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String required(String value, String name) throws HttpError {
        if (value == null || value.isEmpty()) throw new HttpError(422, name + " is required");
        return value;
    }

    private static JsonObject vehicle(Req r, String var) throws HttpError {
        return find(r.server, "vehicles", r.idVar(var));
    }

    private static JsonArray page(Req r, List<JsonObject> list) {
        int per = r.qInt("per_page", list.size());
        int start = (r.qInt("page", 1) - 1) * per;
        return toArray(slice(list, start, start + per));
    }

    /** The vehicle's track within start_time/end_time (or time_range[...]) seconds. */
    private static List<JsonObject> range(Req r) throws HttpError {
        String from = r.q("start_time") != null ? r.q("start_time") : r.q("time_range[start_time]");
        String to = r.q("end_time") != null ? r.q("end_time") : r.q("time_range[end_time]");
        return VehicleTrackEndpoints.track(r, r.idVar("id"), Long.parseLong(required(from, "start_time")), Long.parseLong(required(to, "end_time")));
    }

    private static double lat(JsonObject p) {
        return p.get("lat").getAsDouble();
    }

    private static double lng(JsonObject p) {
        return p.get("long").getAsDouble();
    }

    private static long ts(JsonObject p) {
        return p.get("ts").getAsLong();
    }

    // ---- health -----------------------------------------------------------------------------------

    /** The vehicle's fitted device with the vehicle's display number, the odometer (km over its whole track) and dates (seconds). */
    private static Object deviceDetails(Req r) throws HttpError {
        JsonObject v = vehicle(r, "id");
        JsonObject device = deviceOf(r.server, v);
        if (device == null) return success("data", null);
        JsonObject d = device.deepCopy();
        d.add("display_number", v.has("display_number") ? v.get("display_number") : v.get("number"));
        d.add("number", v.get("number"));
        List<JsonObject> track = VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), 0, Long.MAX_VALUE);
        d.addProperty("odometer_reading", track.isEmpty() ? 0 : round(VehicleTrackEndpoints.distance(track, 0, track.size() - 1)));
        for (JsonElement i : device.getAsJsonArray("installations")) {
            if (i.getAsJsonObject().get("unassigned_at").isJsonNull()) d.add("installation_ts", i.getAsJsonObject().get("assigned_at"));
        }
        d.add("subscription_expires_ts", v.get("expires_at"));
        return success("data", d);
    }

    private static JsonObject deviceOf(BackendServer s, JsonObject v) {
        List<JsonObject> d = matching(s.collection("devices"), single("vehicle_id", v.get("id").getAsString()));
        return d.isEmpty() ? null : d.get(0);
    }

    /** GeofenceHistory of the vehicle's DTC faults raised within the time range. */
    private static Object dtcAlerts(Req r) throws HttpError {
        JsonObject v = vehicle(r, "id");
        long from = Long.parseLong(required(r.q("time_range[start_time]"), "start_time"));
        long to = Long.parseLong(required(r.q("time_range[end_time]"), "end_time"));
        JsonArray alerts = new JsonArray();
        for (JsonObject f : matching(r.server.collection("dtc_faults"), single("vehicle_id", v.get("id").getAsString()))) {
            if (ts(f) < from || ts(f) > to) continue;
            JsonObject a = new JsonObject();
            a.add("id", f.get("id"));
            a.add("event_time", f.get("ts"));
            a.add("started_ts", f.get("ts"));
            a.addProperty("event_type", "dtc");
            a.add("dtc_code", f.get("dtc_code"));
            a.add("dtc_description", f.get("dtc_description"));
            a.add("location", f.get("location"));
            alerts.add(a);
        }
        JsonObject out = success("alerts", alerts);
        return out;
    }

    /** DeviceTroubleshootResponse: the known issues that the vehicle's state shows, or one informational entry when none does. */
    private static Object troubleshoot(Req r) throws HttpError {
        JsonObject v = find(r.server, "vehicles", Long.parseLong(required(r.q("vehicle_id"), "vehicle_id")));
        JsonObject loc = v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location") : null;
        JsonObject device = deviceOf(r.server, v);
        JsonArray issues = new JsonArray();
        int found = 0;
        for (JsonElement e : r.server.settings.getAsJsonArray("troubleshoot_issues")) {
            JsonObject issue = e.getAsJsonObject().deepCopy();
            boolean on;
            switch (str(issue, "category")) {
                case "offline": on = loc == null || now() - loc.get("received_ts").getAsLong() > OFFLINE_AFTER; break;
                case "subscription": on = isTrue(v, "expired"); break;
                case "gps": on = !isTrue(v, "has_gps"); break;
                case "device": on = device == null; break;
                default: on = false;
            }
            issue.addProperty("issue", on);
            if (!on) continue;
            found++;
            issues.add(issue);
        }
        if (found == 0) {
            // Nothing wrong: one informational entry instead of the list.
            issues = new JsonArray();
            JsonObject info = new JsonObject();
            info.addProperty("title", "No issues found");
            info.addProperty("description", "The device is sending data normally");
            info.addProperty("category", "information");
            issues.add(info);
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", found == 0 ? "No issues found" : found + " issue(s) found");
        data.add("possible_issues", issues);
        return success("data", data);
    }

    /** VehicleAndDeviceDetailResponse: the vehicle's section, or its device's (with the last data received; none without a device). */
    private static Object vehicleAndDevice(Req r, boolean vehicleSection) throws HttpError {
        JsonObject v = find(r.server, "vehicles", Long.parseLong(required(r.q("vehicle_id"), "vehicle_id")));
        JsonObject loc = v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location") : new JsonObject();
        JsonObject device = deviceOf(r.server, v);
        JsonArray sections = new JsonArray();
        if (vehicleSection) {
            sections.add(section("Vehicle", "number", "Vehicle number", str(v, "number"), "address", "Last location", str(loc, "address")));
        } else if (device != null) {
            sections.add(section("Device", "serial_number", "Serial number", str(device, "serial_number"),
                    "last_received", "Last data received", loc.has("received_ts") ? java.time.Instant.ofEpochSecond(loc.get("received_ts").getAsLong()).toString() : null,
                    "battery", "Battery", str(device, "battery"), "device_type", "Device type", str(device, "device_type")));
        }
        return success("sections", sections);
    }

    private static JsonObject section(String name, String... keyLabelValue) {
        JsonArray fields = new JsonArray();
        for (int i = 0; i < keyLabelValue.length; i += 3) {
            JsonObject f = new JsonObject();
            f.addProperty("key", keyLabelValue[i]);
            f.addProperty("label", keyLabelValue[i + 1]);
            f.addProperty("value", keyLabelValue[i + 2]);
            f.addProperty("hyperlink", false);
            fields.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("fields", fields);
        return o;
    }

    /** Vehicles within radius (km) of the point, nearest first, with the straight way there. */
    private static Object assetLocator(Req r) throws HttpError {
        double lat = Double.parseDouble(required(r.q("lat"), "lat"));
        double lng = Double.parseDouble(required(r.q("long"), "long"));
        double radius = r.qInt("radius", 10);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.server.collection("vehicles")) {
            if (!v.has("location") || !v.get("location").isJsonObject()) continue;
            JsonObject loc = v.getAsJsonObject("location");
            double km = VehicleTrackEndpoints.km(lat, lng, lat(loc), lng(loc));
            if (km > radius) continue;
            JsonObject o = new JsonObject();
            o.add("id", v.get("id"));
            o.add("vehicle_number", v.get("number"));
            o.add("icon_kind", v.get("icon_kind"));
            o.addProperty("lat", loc.get("lat").getAsString());
            o.addProperty("long", loc.get("long").getAsString());
            o.addProperty("orientation", loc.get("orientation").getAsString());
            o.add("distance_with_unit", unit(round(km), "km"));
            o.addProperty("time", (int) Math.ceil(km / 30 * 60));
            o.addProperty("polyline_points", VehicleTrackEndpoints.encodePolyline(new double[][]{{lat(loc), lng(loc)}, {lat, lng}}));
            out.add(o);
        }
        out.sort((a, b) -> Double.compare(a.getAsJsonObject("distance_with_unit").get("value").getAsDouble(),
                b.getAsJsonObject("distance_with_unit").get("value").getAsDouble()));
        return toArray(out);
    }

    /** The input numbers of the input reports (engine, compressor, AC, door, drum) and their card types. */
    private static final int[][] INPUT_CARDS = {{1, 5}, {3, 7}, {4, 8}, {5, 9}, {6, 10}};
    private static final String[] INPUT_KEYS = {"ignition", "compressor", "ac", "door", "drum"};

    /**
     * ReportCardData over the vehicle's whole stored track: the movement cards (speed and distance, hourly, stoppage,
     * trips) with distance, speeds, stoppage and trips; a fuel card (litres used) and a temperature card (the last
     * reading) for each such sensor of the vehicle; a card for each input the track records, with its hours on.
     */
    private static Object miCards(Req r) throws HttpError {
        JsonObject v = vehicle(r, "id");
        List<JsonObject> track = VehicleTrackEndpoints.track(r, r.idVar("id"), 0, Long.MAX_VALUE);
        Stats st = stats(track);
        JsonObject data = new JsonObject();
        data.add("distance_with_unit", unit(round(st.km), "km"));
        data.add("average_speed_with_unit", unit(round(st.avgSpeed()), "km/h"));
        data.add("max_speed_with_unit", unit(st.maxSpeed, "km/h"));
        data.addProperty("stoppage_hours", round(st.stopped / 3600.0));
        data.addProperty("trips", st.trips);
        JsonArray out = new JsonArray();
        for (int type = 0; type <= 3; type++) out.add(card(type, data));
        for (JsonObject sensor : sensorsOf(r.server, v)) {
            List<JsonObject> all = readings(r.server, sensor, 0, Long.MAX_VALUE);
            if ("fuel".equals(str(sensor, "sensor_type"))) {
                out.add(card(4, Endpoints.obj("fuel", new JsonPrimitive(round(fuelUsed(r.server, v, 0, Long.MAX_VALUE)[0])))));
            } else if ("temperature".equals(str(sensor, "sensor_type")) && !all.isEmpty()) {
                out.add(card(6, Endpoints.obj("temperature", all.get(all.size() - 1).get("value"))));
            }
        }
        for (int k = 0; k < INPUT_CARDS.length; k++) {
            JsonPrimitive input = new JsonPrimitive(INPUT_CARDS[k][0]);
            long on = 0;
            boolean seen = false;
            for (int i = 0; i < track.size(); i++) {
                if (!track.get(i).has("inputs") || !track.get(i).getAsJsonArray("inputs").contains(input)) continue;
                seen = true;
                if (i + 1 < track.size()) on += ts(track.get(i + 1)) - ts(track.get(i));
            }
            if (seen) out.add(card(INPUT_CARDS[k][1], Endpoints.obj(INPUT_KEYS[k], new JsonPrimitive(round(on / 3600.0)))));
        }
        return out;
    }

    private static JsonObject card(int type, JsonObject data) {
        JsonObject card = new JsonObject();
        card.addProperty("card_type", type);
        card.add("data", data);
        return card;
    }

    /** Sums over consecutive points: each stretch counts with the status of its first point. */
    private static final class Stats {
        double km;
        double maxSpeed;
        long moving;
        long stopped;
        long idle;
        int trips;

        double avgSpeed() {
            return moving == 0 ? 0 : km / (moving / 3600.0);
        }
    }

    private static Stats stats(List<JsonObject> track) {
        Stats st = new Stats();
        boolean wasMoving = false;
        for (int i = 0; i < track.size(); i++) {
            JsonObject p = track.get(i);
            double speed = p.get("speed").getAsDouble();
            st.maxSpeed = Math.max(st.maxSpeed, speed);
            if (speed > 0 && !wasMoving) st.trips++;
            wasMoving = speed > 0;
            if (i + 1 == track.size()) break;
            long dt = ts(track.get(i + 1)) - ts(p);
            if (speed > 0) {
                st.moving += dt;
                st.km += VehicleTrackEndpoints.distance(track, i, i + 1);
            } else if (p.has("ignition") && p.get("ignition").getAsBoolean()) {
                st.idle += dt;
            } else {
                st.stopped += dt;
            }
        }
        return st;
    }

    /** TruckMileage of each vehicle in the time range: km per litre of fuel used, speed, idling. */
    private static Object performance(Req r) throws HttpError {
        long from = Long.parseLong(required(r.q("start_time"), "start_time"));
        long to = Long.parseLong(required(r.q("end_time"), "end_time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : r.server.collection("vehicles")) {
            if (r.q("filter") != null && !str(v, "number").toLowerCase(Locale.ROOT).contains(r.q("filter").toLowerCase(Locale.ROOT))) continue;
            Stats st = stats(VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), from, to));
            double litres = fuelUsed(r.server, v, from, to)[0];
            JsonObject row = new JsonObject();
            row.add("truck_id", v.get("id"));
            row.addProperty("average", round(st.avgSpeed()));
            row.addProperty("idling", round(st.idle / 3600.0));
            row.add("mileage_with_unit", unit(litres == 0 ? 0 : round(st.km / litres), "km/l"));
            rows.add(row);
        }
        String key = r.q("sort_key") == null || r.q("sort_key").isEmpty() ? "average" : r.q("sort_key");
        java.util.Comparator<JsonObject> by = java.util.Comparator.comparingDouble(o -> {
            JsonElement e = o.has(key) ? o.get(key) : o.get("mileage_with_unit");
            return e.isJsonObject() ? e.getAsJsonObject().get("value").getAsDouble() : e.getAsDouble();
        });
        rows.sort(r.qInt("sort_order", 0) == 1 ? by.reversed() : by);
        return toArray(slice(rows, r.qInt("start_index", 0), r.qInt("end_index", rows.size())));
    }

    // ---- mobilization and duty ----------------------------------------------------------------

    private static List<JsonObject> requests(Req r, JsonObject v, String kind) {
        List<JsonObject> out = matching(matching(r.server.collection("mobilization_requests"), single("vehicle_id", v.get("id").getAsString())),
                single("kind", kind));
        java.util.Collections.reverse(out);
        return out;
    }

    /** Logs a carried-out (immobilizer or BMS) request; Endpoints.mobilize logs the immobilizer ones. */
    static JsonObject logRequest(Req r, JsonObject v, String kind, boolean mobilize) {
        JsonObject q = new JsonObject();
        q.add("vehicle_id", v.get("id"));
        q.addProperty("kind", kind);
        q.addProperty("mobilize", mobilize);
        q.addProperty("status", "completed");
        q.addProperty("created_at", now());
        q.addProperty("updated_at", now());
        q.add("creator_email", r.user.get("login_id"));
        return create(r.server, "mobilization_requests", q);
    }

    private static JsonObject dutyAnswer(JsonObject duty, String message) {
        JsonObject out = success("message", new JsonPrimitive(message));
        out.add("duty", duty);
        return out;
    }

    // ---- reports --------------------------------------------------------------------------------

    /** Trips (moving stretches, MovementRequestResponse) or stoppages (BraroTiaRequestResponse); times in epoch milliseconds, as the report rows read them. */
    private static Object stretches(Req r, boolean moving) throws HttpError {
        return stretches(range(r), moving);
    }

    static JsonArray stretches(List<JsonObject> track, boolean moving) {
        JsonArray out = new JsonArray();
        int i = 0;
        while (i < track.size() - 1) {
            boolean m = track.get(i).get("speed").getAsDouble() > 0;
            int j = i + 1;
            while (j < track.size() - 1 && (track.get(j).get("speed").getAsDouble() > 0) == m) j++;
            JsonObject a = track.get(i);
            JsonObject b = track.get(j);
            if (m && moving) {
                JsonObject t = new JsonObject();
                t.addProperty("trip_start_time", ts(a) * 1000);
                t.addProperty("trip_end_time", ts(b) * 1000);
                t.addProperty("start_point_lat", a.get("lat").getAsString());
                t.addProperty("start_point_long", a.get("long").getAsString());
                t.addProperty("end_point_lat", b.get("lat").getAsString());
                t.addProperty("end_point_long", b.get("long").getAsString());
                t.add("distance_with_unit", unit(round(VehicleTrackEndpoints.distance(track, i, j)), "km"));
                t.add("start_point_address", a.get("address"));
                t.add("end_point_address", b.get("address"));
                out.add(t);
            } else if (!m && !moving) {
                JsonObject t = new JsonObject();
                t.addProperty("lat", a.get("lat").getAsString());
                t.addProperty("long", a.get("long").getAsString());
                // hours, as the stoppage rows read it ("1.5" is 90 minutes)
                t.addProperty("duration", String.valueOf(round((ts(b) - ts(a)) / 3600.0)));
                t.addProperty("start_time", ts(a) * 1000);
                t.addProperty("end_time", ts(b) * 1000);
                t.add("address", a.get("address"));
                out.add(t);
            }
            i = j;
        }
        return out;
    }

    /** WelvoTixRequestResponse for each hour that has track points. */
    private static Object hourly(Req r) throws HttpError {
        List<JsonObject> track = range(r);
        JsonArray out = new JsonArray();
        int i = 0;
        while (i < track.size()) {
            long hour = ts(track.get(i)) / 3600;
            int j = i;
            while (j + 1 < track.size() && ts(track.get(j + 1)) / 3600 == hour) j++;
            // the hour's stretch runs on to the first point of the next hour
            List<JsonObject> part = track.subList(i, Math.min(j + 2, track.size()));
            Stats st = stats(part);
            JsonObject last = track.get(j);
            JsonObject location = new JsonObject();
            location.addProperty("lat", last.get("lat").getAsString());
            location.addProperty("long", last.get("long").getAsString());
            location.addProperty("received_at", ts(last));
            location.add("orientation", last.get("orientation"));
            location.add("speed_with_unit", unit(last.get("speed").getAsDouble(), "km/h"));
            location.add("address", last.get("address"));
            JsonObject h = new JsonObject();
            h.add("location", location);
            h.addProperty("start_time", hour * 3600 * 1000);
            h.addProperty("end_time", (hour * 3600 + 3599) * 1000);
            h.addProperty("duration", round(st.moving / 3600.0));
            h.add("max_speed_with_unit", unit(st.maxSpeed, "km/h"));
            h.add("avg_speed_with_unit", unit(round(st.avgSpeed()), "km/h"));
            h.add("distance_travelled_with_unit", unit(round(st.km), "km"));
            out.add(h);
            i = j + 1;
        }
        return out;
    }

    /** SpeedReportRequestResponse: the distance driven within each speed band. */
    private static Object speedBands(Req r) throws HttpError {
        List<JsonObject> track = range(r);
        double[] km = new double[BAND_KEYS.length];
        for (int i = 0; i + 1 < track.size(); i++) {
            double speed = track.get(i).get("speed").getAsDouble();
            if (speed <= 0) continue;
            int band = 0;
            while (band < SPEED_BANDS.length && speed > SPEED_BANDS[band]) band++;
            km[band] += VehicleTrackEndpoints.distance(track, i, i + 1);
        }
        JsonObject o = new JsonObject();
        for (int b = 0; b < BAND_KEYS.length; b++) o.add(BAND_KEYS[b] + "_with_unit", unit(round(km[b]), "km"));
        o.addProperty("speed_unit", "km/h");
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** InputRequestResponse: the stretches during which the input was on (points list "inputs"). */
    private static Object inputReport(Req r) throws HttpError {
        List<JsonObject> track = range(r);
        JsonPrimitive input = new JsonPrimitive(Integer.parseInt(required(r.q("input_type"), "input_type")));
        JsonArray data = new JsonArray();
        JsonObject open = null;
        for (JsonObject p : track) {
            boolean on = p.has("inputs") && p.getAsJsonArray("inputs").contains(input);
            if (on && open == null) {
                open = new JsonObject();
                open.addProperty("start_time", ts(p) * 1000);
                data.add(open);
            } else if (!on && open != null) {
                open.addProperty("end_time", ts(p) * 1000);
                open = null;
            }
        }
        if (open != null) open.addProperty("end_time", ts(track.get(track.size() - 1)) * 1000);
        JsonObject out = new JsonObject();
        out.addProperty("input_type", input.getAsString());
        out.add("data", data);
        return out;
    }

    /** OBDReportResponse: the fuel level at the start of each interval that has a reading. */
    private static Object obdFuelLog(Req r) throws HttpError {
        JsonObject v = vehicle(r, "id");
        long from = Long.parseLong(required(r.q("start_time"), "start_time"));
        long to = Long.parseLong(required(r.q("end_time"), "end_time"));
        long step = r.qInt("interval_in_minutes", 60) * 60L;
        if (step <= 0) throw new HttpError(422, "interval_in_minutes must be positive");
        JsonArray out = new JsonArray();
        long lastSlot = Long.MIN_VALUE;
        for (JsonObject sensor : sensorsOf(r.server, v)) {
            if (!"fuel".equals(str(sensor, "sensor_type"))) continue;
            for (JsonObject reading : readings(r.server, sensor, from, to)) {
                long slot = (ts(reading) - from) / step;
                if (slot == lastSlot) continue;
                lastSlot = slot;
                JsonObject o = new JsonObject();
                // the reading's time of day as the report shows it ("10:15 AM"), in the user's time zone
                o.addProperty("time", java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
                        .withZone(java.time.ZoneId.of(str(r.user, "timezone") == null ? "UTC" : str(r.user, "timezone")))
                        .format(java.time.Instant.ofEpochSecond(ts(reading))));
                o.add("fuel_level", Endpoints.obj("value", new JsonPrimitive(reading.get("value").getAsString())));
                o.add("location", nearestAddress(r, v, ts(reading)));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonElement nearestAddress(Req r, JsonObject v, long ts) throws HttpError {
        JsonElement best = JsonNull.INSTANCE;
        for (JsonObject p : VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), 0, ts)) best = p.get("address");
        return best;
    }

    // ---- sensors and fuel -------------------------------------------------------------------------

    private static List<JsonObject> sensorsOf(BackendServer s, JsonObject v) {
        return matching(s.collection("sensors"), single("vehicle_id", v.get("id").getAsString()));
    }

    /** The sensor's readings with from <= ts <= to, oldest first. */
    private static List<JsonObject> readings(BackendServer s, JsonObject sensor, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : matching(s.collection("sensor_readings"), single("sensor_id", sensor.get("id").getAsString()))) {
            if (ts(x) >= from && ts(x) <= to) out.add(x);
        }
        out.sort((a, b) -> Long.compare(ts(a), ts(b)));
        return out;
    }

    /** SensorData: the sensor with its latest reading (and its share of the capacity). */
    private static JsonObject sensorData(BackendServer s, JsonObject sensor) {
        JsonObject d = sensor.deepCopy();
        List<JsonObject> all = readings(s, sensor, 0, Long.MAX_VALUE);
        JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
        d.addProperty("uuid", sensor.get("id").getAsLong());
        d.addProperty("value", last == null ? null : last.get("value").getAsString());
        d.addProperty("status", last == null ? "no_data" : "active");
        // a tank whose capacity is not set (0) has no share of it
        if (last != null && sensor.has("capacity") && !sensor.get("capacity").isJsonNull() && sensor.get("capacity").getAsDouble() > 0) {
            d.addProperty("value_in_percentage", String.valueOf(Math.round(last.get("value").getAsDouble() * 100 / sensor.get("capacity").getAsDouble())));
        }
        return d;
    }

    /** The vehicle's sensors by kind ("fuel", ...: the key the sensor rows match), as SelbeViaHelper.parseSensors reads them. */
    private static JsonObject sensorValues(BackendServer s, JsonObject v) {
        JsonObject out = new JsonObject();
        for (JsonObject sensor : sensorsOf(s, v)) out.add(sensor.get("sensor_type").getAsString(), sensorData(s, sensor));
        return out;
    }

    /** Litres used and refuelled in the range, from the drops and rises of the fuel readings. */
    private static double[] fuelUsed(BackendServer s, JsonObject v, long from, long to) {
        double used = 0;
        double refuel = 0;
        for (JsonObject sensor : sensorsOf(s, v)) {
            if (!"fuel".equals(str(sensor, "sensor_type"))) continue;
            List<JsonObject> rs = readings(s, sensor, from, to);
            for (int i = 1; i < rs.size(); i++) {
                double d = rs.get(i).get("value").getAsDouble() - rs.get(i - 1).get("value").getAsDouble();
                if (d < 0) used -= d;
                else refuel += d;
            }
        }
        return new double[]{used, refuel};
    }

    /** FuelCapacityRequest: each tank's capacity is stored on the vehicle's fuel sensor of that id. */
    private static Object fuelTanks(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject v = find(r.server, "vehicles", b.get("truck_id").getAsLong());
        JsonArray tanks = new JsonArray();
        JsonObject fuel = null;
        for (JsonElement e : b.getAsJsonArray("capacities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("capacity").getAsDouble() <= 0) throw new HttpError(422, "Capacity must be positive");
            JsonObject sensor = find(r.server, "sensors", c.get("fuel_tank_id").getAsLong());
            if (!sensor.get("vehicle_id").equals(v.get("id"))) throw new HttpError(422, "The tank is not on this vehicle");
            sensor.add("capacity", c.get("capacity"));
            sensor.add("configuration_required", new JsonArray());
            sensor.addProperty("capacity_update_ts", now());
            fuel = sensorData(r.server, sensor);
            JsonObject t = new JsonObject();
            t.add("id", sensor.get("id"));
            t.add("capacity", unit(c.get("capacity").getAsDouble(), str(sensor, "unit")));
            tanks.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("fuel", fuel);
        data.add("fuel_tanks", tanks);
        return success("data", data);
    }

    /** FuelGraphDataModel of a vehicle's fuel sensor(s) over the time range. */
    private static Object fuelGraph(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject v = find(r.server, "vehicles", b.get("vehicle_id").getAsLong());
        JsonObject range = b.getAsJsonObject("time_range");
        long from = range.get("start_time").getAsLong();
        long to = range.get("end_time").getAsLong();
        List<String> wanted = new ArrayList<>();
        if (b.has("sensor_id") && b.get("sensor_id").isJsonArray()) for (JsonElement e : b.getAsJsonArray("sensor_id")) wanted.add(e.getAsString());
        JsonArray points = new JsonArray();
        JsonArray refuels = new JsonArray();
        JsonArray fuelSensors = new JsonArray();
        JsonObject chosen = null;
        for (JsonObject sensor : sensorsOf(r.server, v)) {
            if (!"fuel".equals(str(sensor, "sensor_type"))) continue;
            JsonObject fs = new JsonObject();
            fs.add("sensor_id", sensor.get("id"));
            fs.add("display_name", sensor.get("display_name"));
            fs.add("unit", sensor.get("unit"));
            fuelSensors.add(fs);
            if (chosen != null || (!wanted.isEmpty() && !wanted.contains(sensor.get("id").getAsString()))) continue;
            chosen = sensor;
            List<JsonObject> rs = readings(r.server, sensor, from, to);
            for (int i = 0; i < rs.size(); i++) {
                JsonObject x = rs.get(i);
                JsonObject p = new JsonObject();
                p.add("t", x.get("ts"));
                p.add("v", x.get("value"));
                points.add(p);
                // a rise of the level is a refuelling event (AlertsDataModel: v litres added, at t)
                double rise = i == 0 ? 0 : x.get("value").getAsDouble() - rs.get(i - 1).get("value").getAsDouble();
                if (rise <= 0) continue;
                JsonObject e = new JsonObject();
                e.addProperty("v", round(rise));
                e.add("u", sensor.get("unit"));
                e.add("st", rs.get(i - 1).get("ts"));
                e.add("et", x.get("ts"));
                e.add("t", x.get("ts"));
                refuels.add(e);
            }
        }
        if (chosen == null) throw new HttpError(404, "The vehicle has no fuel sensor");
        List<JsonObject> track = VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), from, to);
        Stats st = stats(track);
        double[] fuel = fuelUsed(r.server, v, from, to);
        JsonArray movement = new JsonArray();
        for (int i = 0; i + 1 < track.size(); i++) {
            JsonObject m = new JsonObject();
            m.addProperty("type", track.get(i).get("speed").getAsDouble() > 0 ? 1 : 0);
            m.add("st", track.get(i).get("ts"));
            m.add("et", track.get(i + 1).get("ts"));
            movement.add(m);
        }
        JsonObject data = new JsonObject();
        data.add("sensors", points);
        JsonObject alerts = new JsonObject();
        alerts.add("10", refuels);
        alerts.add("11", new JsonArray());
        data.add("alerts", alerts);
        data.add("movement_status", movement);
        data.add("distance_travelled", unit(round(st.km), "km"));
        data.add("average_speed", unit(round(st.avgSpeed()), "km/h"));
        data.add("fuel_consumption", unit(round(fuel[0]), "L"));
        data.add("refuel", unit(round(fuel[1]), "L"));
        data.add("fuel_theft", unit(0, "L"));
        data.add("fuel_efficiency", unit(fuel[0] == 0 ? 0 : round(st.km / fuel[0]), "km/l"));
        data.add("fuel_capacity", unit(chosen.has("capacity") ? chosen.get("capacity").getAsDouble() : 0, "L"));
        data.add("sensor_name", chosen.get("display_name"));
        data.add("display_number", v.has("display_number") ? v.get("display_number") : v.get("number"));
        data.addProperty("fuel_unit", "L");
        data.addProperty("Speed_unit", "km/h");
        data.add("fuel_sensors", fuelSensors);
        data.add("capacity_update_ts", chosen.get("capacity_update_ts"));
        data.add("installation_ts", chosen.get("installation_ts"));
        data.addProperty("show_can_data", false);
        return success("data", data);
    }

    // ---- EV ---------------------------------------------------------------------------------------

    private static List<JsonObject> sessions(Req r, long from, long to) throws HttpError {
        JsonObject v = vehicle(r, "id");
        if (!isTrue(v, "is_ev")) throw new HttpError(422, "This vehicle is not electric");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : matching(r.server.collection("charging_sessions"), single("vehicle_id", v.get("id").getAsString()))) {
            if (c.get("start_time_epoch").getAsLong() >= from && c.get("start_time_epoch").getAsLong() <= to) out.add(c);
        }
        return out;
    }

    private static long qLong(Req r, String key) throws HttpError {
        return Long.parseLong(required(r.q(key), key));
    }

    /** EvSensorDataResponseModel from the vehicle's battery state and its last charge. */
    private static Object evOverview(Req r) throws HttpError {
        JsonObject v = vehicle(r, "id");
        List<JsonObject> all = sessions(r, 0, Long.MAX_VALUE);
        JsonObject battery = v.getAsJsonObject("battery");
        JsonObject soc = new JsonObject();
        soc.add("soc", unit(battery.get("soc").getAsDouble(), "%"));
        soc.add("range", unit(round(battery.get("soc").getAsDouble() / 100 * battery.get("full_range_km").getAsDouble()), "km"));
        // ChargingState values: a charge going on, or the last one complete
        soc.addProperty("state", isTrue(battery, "charging") ? "ongoing" : "complete");
        JsonObject out = new JsonObject();
        double sinceCharge = 0;
        if (!all.isEmpty()) {
            JsonObject last = all.get(all.size() - 1);
            soc.add("start_soc", last.get("start_soc"));
            soc.add("end_soc", last.get("end_soc"));
            soc.add("charge_speed", last.get("charge_speed"));
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd MMM, hh:mm a").withZone(java.time.ZoneOffset.UTC);
            soc.addProperty("start_time", f.format(java.time.Instant.ofEpochSecond(last.get("start_time_epoch").getAsLong())));
            soc.addProperty("end_time", f.format(java.time.Instant.ofEpochSecond(last.get("end_time_epoch").getAsLong())));
            List<JsonObject> track = VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), last.get("end_time_epoch").getAsLong(), Long.MAX_VALUE);
            sinceCharge = VehicleTrackEndpoints.distance(track, 0, track.size() - 1);
            out.addProperty("energy_consumption", round(energy(r, last.get("end_time_epoch").getAsLong(), Long.MAX_VALUE)));
        }
        out.add("soc_details", soc);
        out.add("temperature", battery.get("temperature"));
        out.addProperty("distance_since_last_charge", round(sinceCharge));
        out.addProperty("battery_cycle_consumed", all.size());
        out.add("total_battery_cycle", battery.get("total_cycles"));
        return out;
    }

    /** EvChargingSummaryResponseModel over the charging sessions begun in the time range. */
    private static Object chargingSummary(Req r) throws HttpError {
        List<JsonObject> list = sessions(r, qLong(r, "time_range[start_time]"), qLong(r, "time_range[end_time]"));
        int min = Integer.MAX_VALUE, max = 0, sum = 0, minSoc = Integer.MAX_VALUE, maxSoc = 0, sumSoc = 0;
        JsonArray history = new JsonArray();
        for (JsonObject c : list) {
            int d = (int) (c.get("end_time_epoch").getAsLong() - c.get("start_time_epoch").getAsLong()) / 60;
            int soc = (int) (c.get("end_soc").getAsDouble() - c.get("start_soc").getAsDouble());
            JsonObject h = c.deepCopy();
            h.addProperty("duration", d);
            h.addProperty("start_time_epoch", c.get("start_time_epoch").getAsLong() * 1000);
            h.addProperty("end_time_epoch", c.get("end_time_epoch").getAsLong() * 1000);
            history.add(h);
            min = Math.min(min, d);
            max = Math.max(max, d);
            sum += d;
            minSoc = Math.min(minSoc, soc);
            maxSoc = Math.max(maxSoc, soc);
            sumSoc += soc;
        }
        int n = list.size();
        JsonObject out = new JsonObject();
        out.addProperty("charge_cycles", n);
        out.addProperty("average_duration", n == 0 ? 0 : sum / n);
        out.addProperty("min_duration", n == 0 ? 0 : min);
        out.addProperty("max_duration", max);
        out.addProperty("avg_soc_increase", n == 0 ? 0 : sumSoc / n);
        out.addProperty("min_soc_increase", n == 0 ? 0 : minSoc);
        out.addProperty("max_soc_increase", maxSoc);
        // latest charge first: the screen reports the first entry as the last charge
        JsonArray latestFirst = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) latestFirst.add(history.get(i));
        out.add("charging_history", latestFirst);
        return out;
    }

    /** Energy (kWh) the vehicle drew in [from, to]: the battery's capacity times the SOC it lost while driving. */
    private static double energy(Req r, long from, long to) throws HttpError {
        JsonObject v = vehicle(r, "id");
        List<JsonObject> track = VehicleTrackEndpoints.track(r, v.get("id").getAsLong(), from, to);
        double km = VehicleTrackEndpoints.distance(track, 0, track.size() - 1);
        JsonObject battery = v.getAsJsonObject("battery");
        return km / battery.get("full_range_km").getAsDouble() * v.get("battery_capacity").getAsDouble();
    }

    /** Battery level (per charge), temperature or usage (per day) charts, by kind. */
    private static Object evChart(Req r) throws HttpError {
        long from = qLong(r, "time_range[start_time]");
        long to = qLong(r, "time_range[end_time]");
        String kind = required(r.q("kind"), "kind");
        List<JsonObject> list = sessions(r, from, to);
        if (kind.contains("level")) {
            JsonArray graph = new JsonArray();
            JsonArray status = new JsonArray();
            for (JsonObject c : list) {
                JsonObject g = new JsonObject();
                g.addProperty("time", String.valueOf(c.get("end_time_epoch").getAsLong() * 1000));
                g.add("kilowatts", c.get("end_soc"));
                graph.add(g);
                JsonObject st = new JsonObject();
                st.add("charging_type", c.get("charge_speed"));
                st.addProperty("start_time", c.get("start_time_epoch").getAsLong() * 1000);
                st.addProperty("end_time", c.get("end_time_epoch").getAsLong() * 1000);
                status.add(st);
            }
            JsonObject out = new JsonObject();
            out.add("graph_data", graph);
            out.add("charging_status", status);
            out.add("speed_graph_data", new JsonArray());
            return out;
        }
        JsonArray days = new JsonArray();
        for (long day = from - from % 86400; day <= to; day += 86400) {
            JsonObject d = new JsonObject();
            d.addProperty("date", java.time.LocalDate.ofEpochDay(day / 86400).toString());
            if (kind.contains("temp")) {
                double t = Double.NaN;
                for (JsonObject c : list) if (c.get("start_time_epoch").getAsLong() / 86400 == day / 86400) t = c.get("temperature").getAsDouble();
                if (Double.isNaN(t)) continue;
                d.add("temperature", unit(t, "°C"));
            } else {
                List<JsonObject> track = VehicleTrackEndpoints.track(r, r.idVar("id"), day, day + 86399);
                double normal = 0, fast = 0;
                for (JsonObject c : list) {
                    if (c.get("start_time_epoch").getAsLong() / 86400 != day / 86400) continue;
                    double kwh = (c.get("end_soc").getAsDouble() - c.get("start_soc").getAsDouble()) / 100 * vehicle(r, "id").get("battery_capacity").getAsDouble();
                    if ("fast".equals(str(c, "charge_speed"))) fast += kwh;
                    else normal += kwh;
                }
                d.add("distance", unit(round(VehicleTrackEndpoints.distance(track, 0, track.size() - 1)), "km"));
                d.add("energy_consumed", unit(round(energy(r, day, day + 86399)), "kWh"));
                d.add("normal_charge", unit(round(normal), "kWh"));
                d.add("fast_charge", unit(round(fast), "kWh"));
            }
            days.add(d);
        }
        return days;
    }

    /** EvUsageStatisticsData: distance, energy and charges in the range against the range before it. */
    private static Object evUsage(Req r) throws HttpError {
        long from = qLong(r, "time_range[start_time]");
        long to = qLong(r, "time_range[end_time]");
        long len = to - from;
        JsonArray out = new JsonArray();
        String[][] rows = {{"Distance", "km"}, {"Energy consumed", "kWh"}, {"Charge cycles", ""}};
        for (String[] row : rows) {
            double now = usage(r, row[0], from, to);
            double before = usage(r, row[0], from - len, from);
            JsonObject cur = unit(round(now), row[1]);
            JsonObject prev = unit(round(before), row[1]);
            prev.addProperty("flow", now >= before ? "up" : "down");
            prev.addProperty("color", now >= before ? "#2E7D32" : "#C62828");
            JsonObject o = new JsonObject();
            o.addProperty("name", row[0]);
            o.add("current", cur);
            o.add("previous", prev);
            out.add(o);
        }
        return out;
    }

    private static double usage(Req r, String what, long from, long to) throws HttpError {
        if (what.equals("Charge cycles")) return sessions(r, from, to).size();
        if (what.equals("Energy consumed")) return energy(r, from, to);
        List<JsonObject> track = VehicleTrackEndpoints.track(r, r.idVar("id"), from, to);
        return VehicleTrackEndpoints.distance(track, 0, track.size() - 1);
    }

    /** SpeedEnergyTableResponseModel: distance per speed band, energy shared out by distance. */
    private static Object speedEnergy(Req r) throws HttpError {
        long from = qLong(r, "time_range[start_time]");
        long to = qLong(r, "time_range[end_time]");
        sessions(r, from, to);
        JsonObject bands = ((JsonArray) speedBandsIn(r, from, to)).get(0).getAsJsonObject();
        double total = 0;
        for (String k : BAND_KEYS) total += bands.getAsJsonObject(k + "_with_unit").get("value").getAsDouble();
        double kwh = energy(r, from, to);
        JsonArray table = new JsonArray();
        for (int b = 0; b < BAND_KEYS.length; b++) {
            double km = bands.getAsJsonObject(BAND_KEYS[b] + "_with_unit").get("value").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("speed", b < SPEED_BANDS.length ? (b == 0 ? 0 : (int) SPEED_BANDS[b - 1]) + "-" + (int) SPEED_BANDS[b] + " km/h"
                    : "> " + (int) SPEED_BANDS[b - 1] + " km/h");
            row.addProperty("distance", km);
            row.addProperty("energy_consumption", total == 0 ? 0 : round(kwh * km / total));
            table.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_distance", round(total));
        out.addProperty("total_energy_consumption", round(kwh));
        out.add("table_data", table);
        return out;
    }

    private static Object speedBandsIn(Req r, long from, long to) throws HttpError {
        r.query.put("start_time", List.of(String.valueOf(from)));
        r.query.put("end_time", List.of(String.valueOf(to)));
        return speedBands(r);
    }

    // ---- devices ----------------------------------------------------------------------------------

    /** AllDeviceResponse: the page of devices the status and search select, with the counts. */
    private static Object devices(Req r) {
        List<JsonObject> all = r.server.collection("devices");
        String q = r.q("vehicle_number_or_device_id");
        List<JsonObject> selected = new ArrayList<>();
        int assigned = 0;
        for (JsonObject d : all) {
            if (!d.get("vehicle_id").isJsonNull()) assigned++;
            if (r.q("status") != null && !r.q("status").isEmpty() && !hasStatus(d, r.q("status"))) continue;
            if (q != null && !q.isEmpty() && !(str(d, "serial_number") + " " + str(d, "vehicle_number")).toLowerCase(Locale.ROOT)
                    .contains(q.toLowerCase(Locale.ROOT))) continue;
            selected.add(d);
        }
        JsonObject count = new JsonObject();
        count.addProperty("assigned", assigned);
        count.addProperty("unassigned", all.size() - assigned);
        JsonObject out = new JsonObject();
        out.add("data", toArray(slice(selected, r.qInt("start_index", 0), r.qInt("end_index", selected.size()))));
        out.add("count", count);
        return out;
    }

    /** The list's tabs ask by label ("assigned", "unassigned"); other values are the stored status code. */
    private static boolean hasStatus(JsonObject d, String status) {
        switch (status.toLowerCase(Locale.ROOT)) {
            case "assigned": return !d.get("vehicle_id").isJsonNull();
            case "unassigned": return d.get("vehicle_id").isJsonNull();
            default: return status.equals(str(d, "status"));
        }
    }

    private static JsonObject deviceBySerial(BackendServer s, String serial) throws HttpError {
        for (JsonObject d : s.collection("devices")) if (serial.equalsIgnoreCase(str(d, "serial_number"))) return d;
        throw new HttpError(404, "No device with serial number " + serial);
    }

    private static JsonObject deviceType(BackendServer s, String type) throws HttpError {
        for (JsonElement e : s.settings.getAsJsonArray("device_types")) {
            if (e.getAsJsonObject().get("device_type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        throw new HttpError(404, "Unknown device type " + type);
    }

    private static JsonObject install(Req r, JsonObject d, JsonObject v) throws HttpError {
        if (!d.get("vehicle_id").isJsonNull()) throw new HttpError(422, "The device is already installed on " + str(d, "vehicle_number"));
        if (deviceOf(r.server, v) != null) throw new HttpError(422, "The vehicle already has a device");
        d.add("vehicle_id", v.get("id"));
        d.add("vehicle_number", v.get("number"));
        d.addProperty("status", 1);
        JsonObject h = new JsonObject();
        h.add("vehicle_number", v.get("number"));
        h.addProperty("assigned_at", now());
        h.add("unassigned_at", JsonNull.INSTANCE);
        d.getAsJsonArray("installations").add(h);
        return success("data", d);
    }

    /** DeviceVerificationResponseModel: a known device that is not installed yet. */
    private static Object verifyDevice(Req r) throws HttpError {
        String serial = required(r.q("serial_number"), "serial_number");
        JsonObject out = new JsonObject();
        out.addProperty("fieldName", "serial_number");
        for (JsonObject d : r.server.collection("devices")) {
            if (!serial.equalsIgnoreCase(str(d, "serial_number"))) continue;
            if (!d.get("vehicle_id").isJsonNull()) {
                out.addProperty("success", false);
                out.addProperty("message", "This device is already installed");
                return out;
            }
            JsonObject data = new JsonObject();
            data.add("id", d.get("id"));
            data.add("serial_number", d.get("serial_number"));
            out.addProperty("success", true);
            out.add("data", data);
            return out;
        }
        out.addProperty("success", false);
        out.addProperty("message", "No device with this serial number");
        return out;
    }

    /** InstallDeviceRequestModel: a new vehicle with the device installed on it. */
    private static Object installB2c(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject d = deviceBySerial(r.server, required(str(b, "serial_number"), "serial_number"));
        String number = required(str(b, "registration_number"), "registration_number");
        for (JsonObject v : r.server.collection("vehicles")) {
            if (number.equalsIgnoreCase(str(v, "number"))) throw new HttpError(422, "A vehicle with this number exists");
        }
        JsonObject v = new JsonObject();
        v.addProperty("number", number);
        v.add("display_number", b.get("display_number"));
        v.add("icon_kind", b.get("icon_kind"));
        v.add("vehicle_icon_id", b.get("vehicle_icon_id"));
        v.add("commercial", b.get("commercial"));
        v.addProperty("state", 21);
        v.addProperty("expired", false);
        v.addProperty("has_gps", true);
        v.addProperty("expires_at", now() + 365 * 86400L);
        v.addProperty("mobilized", true);
        create(r.server, "vehicles", v);
        install(r, d, v);
        JsonObject data = new JsonObject();
        data.add("vehicle_id", v.get("id"));
        data.addProperty("show_installation_instructions", true);
        data.addProperty("subscription_text", "Subscription valid for 1 year");
        return success("data", data);
    }

    /** ResetDeviceCommandResponseModel: commands the vehicle's device type knows are sent. */
    private static Object otaCommands(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject v = find(r.server, "vehicles", b.get("vehicle_id").getAsLong());
        JsonObject d = deviceOf(r.server, v);
        JsonArray known = d == null ? new JsonArray() : deviceType(r.server, str(d, "device_type")).getAsJsonArray("commands");
        JsonArray sent = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement c : b.getAsJsonArray("command_names")) {
            if (known.contains(c)) {
                sent.add(c);
                JsonObject log = new JsonObject();
                log.add("device_id", d.get("id"));
                log.add("command", c);
                log.add("category", b.get("category"));
                log.add("source", b.get("source"));
                log.addProperty("sent_at", now());
                create(r.server, "device_commands", log);
            } else {
                JsonObject f = new JsonObject();
                f.add("command", c);
                f.addProperty("errors", d == null ? "The vehicle has no device" : "The device does not support this command");
                failed.add(f);
            }
        }
        JsonObject data = new JsonObject();
        data.add("sent_commands", sent);
        data.add("failed_commands", failed);
        return Endpoints.obj("data", data);
    }

    // ---- video --------------------------------------------------------------------------------------

    /** DvrRequestModel: kept as a pending request; no device uploads the video here. */
    private static Object requestDvr(Req r) throws HttpError {
        JsonObject v = vehicle(r, "truck_id");
        if (!isTrue(v, "supports_vt")) throw new HttpError(422, "This vehicle has no video telematics");
        JsonObject b = r.bodyObject();
        int duration = b.has("duration") && !b.get("duration").isJsonNull() ? b.get("duration").getAsInt() : 0;
        if (duration <= 0) throw new HttpError(422, "duration must be positive");
        long start = b.get("start_time").getAsLong();
        if (start > now()) throw new HttpError(422, "start_time is in the future");
        JsonObject d = new JsonObject();
        d.add("truck_id", v.get("id"));
        d.addProperty("start_time", start);
        d.addProperty("end_time", start + duration);
        d.addProperty("duration", duration);
        d.add("format", b.get("format"));
        d.add("resolution", b.get("resolution"));
        d.addProperty("created_at", now());
        d.addProperty("status", "pending");
        d.add("video", JsonNull.INSTANCE);
        create(r.server, "dvr_requests", d);
        return success(null, null);
    }

    /** LiveStreamConnectionData for a new session; no camera URLs, as no device streams here. */
    private static Object startStream(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject v = find(r.server, "vehicles", b.get("vehicle_id").getAsLong());
        if (!isTrue(v, "supports_vt")) throw new HttpError(422, "This vehicle has no video telematics");
        JsonObject d = deviceOf(r.server, v);
        JsonObject session = new JsonObject();
        session.add("vehicle_id", v.get("id"));
        session.addProperty("session_id", UUID.randomUUID().toString());
        session.addProperty("stream_id", UUID.randomUUID().toString());
        session.addProperty("device_id", d == null ? null : str(d, "serial_number"));
        session.add("resolution", b.get("resolution"));
        session.addProperty("status", "initiated");
        session.add("back_cam_url", JsonNull.INSTANCE);
        session.add("front_cam_url", JsonNull.INSTANCE);
        JsonObject cfg = r.server.settings.getAsJsonObject("live_stream");
        for (String k : cfg.keySet()) session.add(k, cfg.get(k));
        create(r.server, "live_streams", session);
        session.addProperty("active_sessions", matching(r.server.collection("live_streams"), single("vehicle_id", v.get("id").getAsString())).size());
        return Endpoints.obj("response", session);
    }

    private static JsonObject stream(Req r) throws HttpError {
        for (JsonObject s : r.server.collection("live_streams")) {
            if (r.vars.get("session_id").equals(str(s, "session_id"))) return s;
        }
        throw new HttpError(404, "No such live-stream session");
    }
}
