/*
 * Backend stand-in (test code, not part of the app): a vehicle's history and whereabouts, computed
 * from the stored track points ("positions": vehicle_id, ts in seconds, lat, long, speed in km/h,
 * ignition, orientation, address), the vehicles and the geofences. Serves the route (polyline,
 * trace route), the timeline of moving/idling/stopped stretches, geofence entries and exits (with
 * the vehicle's stored alerts for the passbook), addresses of coordinates, the ETA to a place,
 * temporary share links and the vehicle icons.
 */
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VehicleTrackEndpoints {
    /** Average road speed (km/h) used for an ETA when the vehicle stands still. */
    private static final double AVERAGE_SPEED = 30;
    /** A coordinate gets the address of a known point this close to it (km). */
    private static final double ADDRESS_RADIUS = 0.5;

    private VehicleTrackEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("GET", "api/v5/trucks/{id}/polyline", r -> polyline(r));
        s.on("GET", "api/v2/vehicle/{id}/trace_route", VehicleTrackEndpoints::traceRoute);
        s.on("GET", "api/v5/trucks/{id}/timeline", VehicleTrackEndpoints::timeline);
        s.on("GET", "api/v5/trucks/{id}/alerts", VehicleTrackEndpoints::geofenceAlerts);
        s.on("GET", "api/v5/reverse_geocode", VehicleTrackEndpoints::reverseGeocode);
        s.on("GET", "api/v2/vehicle/{id}/eta", VehicleTrackEndpoints::eta);
        s.on("GET", "api/v2/vehicles/asset_locator", VehicleTrackEndpoints::nearbyVehicles);
        s.on("GET", "api/v2/vehicle/{id}/temporary_tracking_url", VehicleTrackEndpoints::shareLink);
        s.open("GET", "share/{token}", VehicleTrackEndpoints::sharedLocation);
        s.on("GET", "api/v5/users/trucks/icons", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            JsonArray icons = new JsonArray();
            for (JsonElement icon : array(r.server.collection("vehicle_icons"))) icons.add(iconAt(r.baseUrl, icon.getAsJsonObject()));
            o.add("data", icons);
            return o;
        });
        s.on("PUT", "api/v5/trucks/{id}/icon", r -> setIcon(r, List.of(Endpoints.find(r.server, "vehicles", r.idVar("id")))));
        s.on("PUT", "api/v5/users/trucks/icon", r -> setIcon(r, r.server.collection("vehicles")));
    }

    // ---- route ---------------------------------------------------------------------------------

    /** The vehicle's track points with start <= ts <= end (seconds), oldest first. */
    static List<JsonObject> track(Req r, long vehicleId, long start, long end) throws HttpError {
        Endpoints.find(r.server, "vehicles", vehicleId);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = r.server.collection("positions");
        synchronized (all) {
            for (JsonObject p : all) {
                long ts = p.get("ts").getAsLong();
                if (p.get("vehicle_id").getAsLong() == vehicleId && ts >= start && ts <= end) out.add(p);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("ts").getAsLong(), b.get("ts").getAsLong()));
        return out;
    }

    private static List<JsonObject> trackInRange(Req r) throws HttpError {
        String start = r.q("time_range[start_time]") != null ? r.q("time_range[start_time]") : r.q("start_time");
        String end = r.q("time_range[end_time]") != null ? r.q("time_range[end_time]") : r.q("end_time");
        if (start == null || end == null) throw new HttpError(422, "A time range is required");
        long from = Long.parseLong(start);
        long to = Long.parseLong(end);
        if (from > to) throw new HttpError(422, "The time range ends before it starts");
        return track(r, r.idVar("id"), from, to);
    }

    private static Object polyline(Req r) throws HttpError {
        JsonArray movements = new JsonArray();
        for (JsonObject p : trackInRange(r)) {
            JsonObject m = new JsonObject();
            m.addProperty("latitude", p.get("lat").getAsString());
            m.addProperty("longitude", p.get("long").getAsString());
            m.add("orientation", p.get("orientation"));
            m.add("speed_with_unit", speed(p));
            m.add("time", p.get("ts"));
            movements.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("movements", movements);
        return o;
    }

    private static Object traceRoute(Req r) throws HttpError {
        List<JsonObject> track = trackInRange(r);
        JsonArray coordinates = new JsonArray();
        for (JsonObject p : track) {
            JsonObject c = new JsonObject();
            c.addProperty("lat", p.get("lat").getAsString());
            c.addProperty("long", p.get("long").getAsString());
            c.addProperty("received_at", p.get("ts").getAsLong() * 1000);
            c.add("orientation", p.get("orientation"));
            c.add("speed_with_unit", speed(p));
            c.add("address", p.get("address"));
            coordinates.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("coordinates", coordinates);
        o.addProperty("distance", round(distance(track, 0, track.size() - 1)));
        o.addProperty("time", track.isEmpty() ? 0 : track.get(track.size() - 1).get("ts").getAsLong() - track.get(0).get("ts").getAsLong());
        return o;
    }

    // ---- timeline ------------------------------------------------------------------------------

    /** What the vehicle was doing from this point to the next one. */
    private static String status(JsonObject p) {
        if (p.get("speed").getAsDouble() > 0) return "Moving";
        return p.has("ignition") && p.get("ignition").getAsBoolean() ? "Idling" : "Stopped";
    }

    /**
     * Consecutive points of one status make one stretch, from its first point to the first point
     * of the next stretch; the totals add up the stretches.
     */
    private static Object timeline(Req r) throws HttpError {
        List<JsonObject> track = trackInRange(r);
        JsonArray timeline = new JsonArray();
        double totalDistance = 0;
        long running = 0;
        long stopped = 0;
        long idle = 0;
        int first = 0;
        while (first < track.size() - 1) {
            String status = status(track.get(first));
            int last = first + 1;
            while (last < track.size() - 1 && status(track.get(last)).equals(status)) last++;
            JsonObject a = track.get(first);
            JsonObject b = track.get(last);
            long seconds = b.get("ts").getAsLong() - a.get("ts").getAsLong();
            double km = distance(track, first, last);
            totalDistance += km;
            if (status.equals("Moving")) running += seconds;
            else if (status.equals("Idling")) idle += seconds;
            else stopped += seconds;
            JsonObject t = new JsonObject();
            t.add("started_ts", a.get("ts"));
            t.add("ended_ts", b.get("ts"));
            t.addProperty("start_coordinates", a.get("lat").getAsString() + "," + a.get("long").getAsString());
            t.addProperty("end_coordinates", b.get("lat").getAsString() + "," + b.get("long").getAsString());
            t.add("distance", unit(round(km), "km"));
            t.addProperty("movement_status", status);
            t.add("start_address", a.get("address"));
            t.add("end_address", b.get("address"));
            timeline.add(t);
            first = last;
        }
        JsonObject motion = new JsonObject();
        motion.add("total_distance", unit(round(totalDistance), "km"));
        motion.add("total_running_time", unit(running, "s"));
        motion.add("total_stoppage_time", unit(stopped, "s"));
        motion.add("total_idle_time", unit(idle, "s"));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("timeline", timeline);
        o.add("motion", motion);
        return o;
    }

    // ---- geofence history ----------------------------------------------------------------------

    /** The alert_type of geofence alerts (the history screen asks for these). */
    private static final int GEOFENCE_ALERT_TYPE = 1;

    /**
     * An entry or exit each time the track crosses the edge of a circular geofence; an alert_type
     * other than the geofence one selects none of them.
     */
    private static Object geofenceAlerts(Req r) throws HttpError {
        List<JsonObject> track = trackInRange(r);
        boolean geofence = r.qInt("alert_type", GEOFENCE_ALERT_TYPE) == GEOFENCE_ALERT_TYPE;
        List<JsonObject> fences = geofence ? r.server.collection("geofences") : new ArrayList<>();
        JsonArray alerts = new JsonArray();
        synchronized (fences) {
            for (JsonObject fence : fences) {
                if (!fence.has("radius") || !fence.has("lat")) continue;
                double lat = fence.get("lat").getAsDouble();
                double lng = fence.get("long").getAsDouble();
                double radiusKm = fence.get("radius").getAsDouble() / 1000;
                Boolean inside = null;
                for (JsonObject p : track) {
                    boolean now = km(lat, lng, p.get("lat").getAsDouble(), p.get("long").getAsDouble()) <= radiusKm;
                    if (inside != null && now != inside) {
                        alerts.add(geofenceAlert(fence, p, now ? "geofence_entry" : "geofence_exit"));
                    }
                    inside = now;
                }
            }
        }
        if (r.q("alert_type") == null) storedAlerts(r, alerts);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("alerts", alerts);
        return o;
    }

    /**
     * Asked for every kind (the passbook gives no alert_type): the vehicle's stored alerts of the range that name their
     * passbook kind (event_type), with the report's name, the value, where it began and whether it has a clip.
     */
    private static void storedAlerts(Req r, JsonArray out) throws HttpError {
        String start = r.q("time_range[start_time]") != null ? r.q("time_range[start_time]") : r.q("start_time");
        String end = r.q("time_range[end_time]") != null ? r.q("time_range[end_time]") : r.q("end_time");
        List<JsonObject> stored = r.server.collection("alerts");
        synchronized (stored) {
            for (JsonObject s : stored) {
                long ts = s.get("ts").getAsLong();
                if (!s.has("event_type") || s.get("vehicle_id").getAsLong() != r.idVar("id") || ts < Long.parseLong(start) || ts > Long.parseLong(end)) continue;
                JsonObject a = new JsonObject();
                a.add("id", s.get("id"));
                a.add("event_type", s.get("event_type"));
                a.add("localize_event_type", Endpoints.find(r.server, "alert_reports", s.get("report_id").getAsLong()).get("name"));
                a.add("started_ts", s.get("ts"));
                a.add("value_with_unit", s.get("value_with_unit"));
                a.add("supports_vt", s.get("supports_vt"));
                for (JsonElement d : s.getAsJsonArray("data")) {
                    JsonObject field = d.getAsJsonObject();
                    if (!"location".equals(Endpoints.str(field, "type"))) continue;
                    JsonObject location = new JsonObject();
                    location.add("lat", field.get("lat"));
                    location.add("long", field.get("long"));
                    location.add("address", field.get("value"));
                    a.add("start_location", location);
                }
                out.add(a);
            }
        }
    }

    private static JsonObject geofenceAlert(JsonObject fence, JsonObject p, String event) {
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("long", p.get("long"));
        location.add("address", p.get("address"));
        JsonObject polygon = new JsonObject();
        polygon.add("name", fence.get("name"));
        polygon.addProperty("lat", fence.get("lat").getAsString());
        polygon.addProperty("long", fence.get("long").getAsString());
        polygon.add("radius", fence.get("radius"));
        JsonObject a = new JsonObject();
        a.add("event_time", p.get("ts"));
        a.addProperty("event_type", event);
        a.addProperty("localize_event_type", event.equals("geofence_entry") ? "Geofence entry" : "Geofence exit");
        a.add("location", location);
        a.add("polygon", polygon);
        a.add("started_ts", p.get("ts"));
        return a;
    }

    // ---- addresses, ETA --------------------------------------------------------------------------

    /** Each coordinate ("lat,long" or "[lat, long]") gets the address of the nearest known point. */
    private static Object reverseGeocode(Req r) throws HttpError {
        List<String> coordinates = r.query.get("coordinates[]");
        if (coordinates == null || coordinates.isEmpty()) throw new HttpError(422, "coordinates are required");
        JsonArray addresses = new JsonArray();
        for (String c : coordinates) {
            double[] ll = parseLatLng(c);
            addresses.add(ll == null ? null : nearestAddress(r.server, ll[0], ll[1]));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("addresses", addresses);
        return o;
    }

    private static double[] parseLatLng(String text) {
        Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)").matcher(text);
        return m.find() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    private static String nearestAddress(BackendServer s, double lat, double lng) {
        String best = null;
        double bestKm = ADDRESS_RADIUS;
        List<JsonObject> points = new ArrayList<>(s.collection("positions"));
        for (JsonObject v : s.collection("vehicles")) {
            if (v.has("location") && v.get("location").isJsonObject()) points.add(v.getAsJsonObject("location"));
        }
        for (JsonObject p : points) {
            if (!p.has("address") || p.get("address").isJsonNull()) continue;
            double d = km(lat, lng, p.get("lat").getAsDouble(), p.get("long").getAsDouble());
            if (d <= bestKm) {
                bestKm = d;
                best = p.get("address").getAsString();
            }
        }
        return best != null ? best : String.format(java.util.Locale.US, "%.5f, %.5f", lat, lng);
    }

    /** Straight-line distance from the vehicle's last position, and the minutes it takes at its speed (or an average one). */
    private static Object eta(Req r) throws HttpError {
        JsonObject v = Endpoints.find(r.server, "vehicles", r.idVar("id"));
        if (r.q("lat") == null || r.q("long") == null) throw new HttpError(422, "lat and long are required");
        if (!v.has("location") || !v.get("location").isJsonObject()) throw new HttpError(422, "The vehicle has no known location");
        JsonObject loc = v.getAsJsonObject("location");
        double fromLat = loc.get("lat").getAsDouble();
        double fromLng = loc.get("long").getAsDouble();
        double toLat = Double.parseDouble(r.q("lat"));
        double toLng = Double.parseDouble(r.q("long"));
        double km = km(fromLat, fromLng, toLat, toLng);
        double speed = AVERAGE_SPEED;
        if (loc.has("speed_with_unit")) {
            Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)").matcher(loc.get("speed_with_unit").getAsString());
            if (m.find() && Double.parseDouble(m.group(1)) > 0) speed = Double.parseDouble(m.group(1));
        }
        JsonObject o = new JsonObject();
        o.add("distance_with_unit", unit(round(km), "km"));
        o.addProperty("eta", (int) Math.round(km / speed * 60));
        o.addProperty("polyline_points", encodePolyline(new double[][]{{fromLat, fromLng}, {toLat, toLng}}));
        return o;
    }

    /** The vehicles within radius (km) of lat/long, nearest first, each with its distance, drive time (minutes) and route. */
    private static Object nearbyVehicles(Req r) throws HttpError {
        if (r.q("lat") == null || r.q("long") == null || r.q("radius") == null) throw new HttpError(422, "lat, long and radius are required");
        double lat = Double.parseDouble(r.q("lat"));
        double lng = Double.parseDouble(r.q("long"));
        double radius = Double.parseDouble(r.q("radius"));
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> vehicles = r.server.collection("vehicles");
        synchronized (vehicles) {
            for (JsonObject v : vehicles) {
                if (!v.has("location") || !v.get("location").isJsonObject()) continue;
                JsonObject loc = v.getAsJsonObject("location");
                double vLat = loc.get("lat").getAsDouble();
                double vLng = loc.get("long").getAsDouble();
                double km = km(lat, lng, vLat, vLng);
                if (km > radius) continue;
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.add("vehicle_number", v.get("number"));
                o.addProperty("lat", String.valueOf(vLat));
                o.addProperty("long", String.valueOf(vLng));
                if (loc.has("orientation")) o.addProperty("orientation", loc.get("orientation").getAsString());
                o.addProperty("polyline_points", encodePolyline(new double[][]{{vLat, vLng}, {lat, lng}}));
                o.addProperty("time", (int) Math.round(km / AVERAGE_SPEED * 60));
                o.add("distance_with_unit", unit(round(km), "km"));
                if (v.has("icon_details")) o.add("icon_details", v.get("icon_details"));
                found.add(o);
            }
        }
        found.sort((a, b) -> Double.compare(a.getAsJsonObject("distance_with_unit").get("value").getAsDouble(),
                b.getAsJsonObject("distance_with_unit").get("value").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject o : found) out.add(o);
        return out;
    }

    // ---- sharing ---------------------------------------------------------------------------------

    /** A link to the vehicle's live location, valid until valid_upto (seconds), which must be ahead. */
    private static Object shareLink(Req r) throws HttpError {
        JsonObject v = Endpoints.find(r.server, "vehicles", r.idVar("id"));
        String until = r.q("valid_upto");
        if (until == null || until.isEmpty()) throw new HttpError(422, "valid_upto is required");
        if (Long.parseLong(until) <= System.currentTimeMillis() / 1000) throw new HttpError(422, "valid_upto must be in the future");
        JsonObject link = new JsonObject();
        link.add("vehicle_id", v.get("id"));
        link.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        link.addProperty("valid_upto", Long.parseLong(until));
        link.addProperty("created_by", r.user.get("id").getAsLong());
        Endpoints.create(r.server, "share_links", link);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.baseUrl + "share/" + link.get("token").getAsString());
        return o;
    }

    /** What a shared link shows: the vehicle's number and location while the link is valid. */
    private static Object sharedLocation(Req r) throws HttpError {
        List<JsonObject> links = r.server.collection("share_links");
        synchronized (links) {
            for (JsonObject link : links) {
                if (!link.get("token").getAsString().equals(r.vars.get("token"))) continue;
                if (link.get("valid_upto").getAsLong() < System.currentTimeMillis() / 1000) throw new HttpError(410, "This link has expired");
                JsonObject v = Endpoints.find(r.server, "vehicles", link.get("vehicle_id").getAsLong());
                JsonObject o = new JsonObject();
                o.add("number", v.get("number"));
                o.add("location", v.get("location"));
                return o;
            }
        }
        throw new HttpError(404, "No such link");
    }

    // ---- icons -----------------------------------------------------------------------------------

    private static Object setIcon(Req r, List<JsonObject> vehicles) throws HttpError {
        JsonObject body = r.bodyObject();
        if (!body.has("vehicle_icon_id") || body.get("vehicle_icon_id").isJsonNull()) throw new HttpError(422, "vehicle_icon_id is required");
        JsonObject icon = Endpoints.find(r.server, "vehicle_icons", body.get("vehicle_icon_id").getAsLong()).deepCopy();
        icon.remove("id");
        for (JsonObject v : vehicles) {
            v.add("icon_details", icon);
            v.add("icon_kind", icon.get("icon_kind"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", iconAt(r.baseUrl, icon));
        return o;
    }

    /**
     * An icon with its files (files/...) at this server, where the app loads them from: a custom icon's at the full
     * address, the others' relative to the server's origin (scheme and host), which the app puts before them.
     */
    static JsonObject iconAt(String baseUrl, JsonObject icon) {
        JsonObject out = icon.deepCopy();
        String origin = baseUrl.replaceFirst("^(\\w+://[^/:]+).*$", "$1");
        String prefix = Endpoints.isTrue(icon, "is_custom") ? baseUrl : baseUrl.substring(origin.length());
        List<JsonObject> holders = new ArrayList<>(List.of(out));
        if (out.has("movement_state_icon_urls") && out.get("movement_state_icon_urls").isJsonObject()) holders.add(out.getAsJsonObject("movement_state_icon_urls"));
        for (JsonObject h : holders) {
            for (String k : new ArrayList<>(h.keySet())) {
                JsonElement e = h.get(k);
                if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) h.addProperty(k, prefix + e.getAsString());
            }
        }
        return out;
    }

    /**
     * A stored icon's file (files/{name}): a plain solid shape of its kind (truck a wide rectangle, bus a tall rounded one,
     * bike a triangle, any other a circle) in the colour of the movement state it stands for, as a PNG; null for another name.
     */
    static BackendServer.FileBody iconFile(BackendServer s, String name) {
        for (JsonObject icon : s.collection("vehicle_icons")) {
            JsonObject urls = iconAt("", icon);
            String state = ("files/" + name).equals(Endpoints.str(urls, "service_url")) ? "default" : null;
            if (urls.has("movement_state_icon_urls")) urls = urls.getAsJsonObject("movement_state_icon_urls");
            for (String k : urls.keySet()) if (("files/" + name).equals(Endpoints.str(urls, k))) state = k;
            if (state == null) continue;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(STATE_COLOURS.getOrDefault(state, 0x1E88E5)));
            switch (Endpoints.str(icon, "icon_kind")) {
                case "truck" -> g.fillRect(2, 10, 44, 28);
                case "bus" -> g.fillRoundRect(10, 2, 28, 44, 12, 12);
                case "bike" -> g.fillPolygon(new int[]{24, 46, 2}, new int[]{2, 46, 46}, 3);
                default -> g.fillOval(4, 4, 40, 40);
            }
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return new BackendServer.FileBody("image/png", png.toByteArray());
        }
        return null;
    }

    private static final java.util.Map<String, Integer> STATE_COLOURS = java.util.Map.of("running", 0x2E7D32, "stopped", 0xD32F2F,
            "idling", 0xF9A825, "device_offline", 0x757575, "low_gps_connectivity", 0xFB8C00);

    // ---- live positions --------------------------------------------------------------------------

    /**
     * Stores a reported position as the vehicle's location and track point, sets its movement
     * status (3 running, 1 stopped) and pushes it to the live-location socket.
     */
    static void move(BackendServer s, long vehicleId, double lat, double lng, double speed, int orientation) {
        JsonObject v;
        try {
            v = Endpoints.find(s, "vehicles", vehicleId);
        } catch (HttpError e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        long now = System.currentTimeMillis();
        // the place is named before the vehicle's own stored location takes the new point
        String address = nearestAddress(s, lat, lng);
        JsonObject loc = v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location") : new JsonObject();
        loc.addProperty("lat", lat);
        loc.addProperty("long", lng);
        loc.addProperty("speed_with_unit", Math.round(speed) + " km/h");
        loc.addProperty("orientation", orientation);
        loc.addProperty("received_ts", now / 1000);
        loc.addProperty("address", address);
        v.add("location", loc);
        int status = speed > 0 ? 3 : 1;
        JsonObject movement = v.has("vehicle_movement_status") ? v.getAsJsonObject("vehicle_movement_status") : new JsonObject();
        if (!movement.has("movement_status") || movement.get("movement_status").getAsInt() != status) {
            movement.addProperty("status_since_millis", now);
        }
        movement.addProperty("movement_status", status);
        movement.addProperty("last_updated", now);
        v.add("vehicle_movement_status", movement);
        JsonObject point = new JsonObject();
        point.addProperty("vehicle_id", vehicleId);
        point.addProperty("ts", now / 1000);
        point.addProperty("lat", lat);
        point.addProperty("long", lng);
        point.addProperty("speed", speed);
        point.addProperty("ignition", speed > 0);
        point.addProperty("orientation", orientation);
        point.add("address", loc.get("address"));
        List<JsonObject> positions = s.collection("positions");
        synchronized (positions) {
            positions.add(point);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("latitude", lat);
        payload.addProperty("longitude", lng);
        payload.addProperty("orientation", orientation);
        payload.addProperty("speed", speed);
        payload.addProperty("timestamp", now);
        payload.addProperty("motionStatusEnum", status);
        payload.addProperty("motionStatus", speed > 0 ? "Running" : "Stopped");
        payload.addProperty("vid", vehicleId);
        payload.add("msSinceSec", movement.get("status_since_millis"));
        s.live.broadcast(vehicleId, payload);
    }

    // ---- sums ------------------------------------------------------------------------------------

    /** Length (km) of the track from point i to point j. */
    static double distance(List<JsonObject> track, int i, int j) {
        double sum = 0;
        for (int k = i; k < j; k++) {
            JsonObject a = track.get(k);
            JsonObject b = track.get(k + 1);
            sum += km(a.get("lat").getAsDouble(), a.get("long").getAsDouble(), b.get("lat").getAsDouble(), b.get("long").getAsDouble());
        }
        return sum;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static double round(double km) {
        return Math.round(km * 100) / 100.0;
    }

    private static JsonObject speed(JsonObject p) {
        return unit(p.get("speed").getAsDouble(), "km/h");
    }

    static JsonObject unit(double value, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("unit", unit);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        synchronized (list) {
            for (JsonObject o : list) a.add(o);
        }
        return a;
    }

    /** Google's encoded polyline format (1e5 precision, zig-zag, 5-bit chunks + 63). */
    static String encodePolyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
