/*
 * Backend stand-in (test code, not part of the app): the paths that the app calls and what each one
 * does with the stored data. Request and response field names are those of the app's model classes
 * (their Gson names). Lists take the app's paging keys (start_index/end_index, limit/offset,
 * page/per_page) and filter on any query key that names a record field ("ids[]", "truck_ids[]" ...).
 */
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Query keys that search the text of a record rather than name one field. */
    private static final Set<String> SEARCH_KEYS = new HashSet<>(Arrays.asList(
            "filter", "search", "query", "q", "title_or_vehicle_number", "search_text", "search_term"));
    private static final Set<String> PAGING_KEYS = new HashSet<>(Arrays.asList(
            "start_index", "end_index", "limit", "offset", "page", "per_page"));
    /** User fields that are never sent back or changed through the user endpoints. */
    private static final Set<String> PRIVATE_FIELDS = new HashSet<>(Arrays.asList(
            "password", "features", "branding_id", "consent_given", "access_schedule", "reset_otp", "reset_allowed"));

    private Endpoints() {
    }

    static void register(BackendServer s) {
        AccountEndpoints.registerFirst(s);
        // ---- sign-in and start (UserApi; the OTP pair of PartnerApi runs before sign-in too) ----
        s.open("POST", "email_login", Endpoints::emailLogin);
        s.open("POST", "phone_login", Endpoints::phoneLogin);
        // the single sign-on provider's page (SsoLoginWebViewActivity loads it; "logout" asks it to
        // forget its own session, which this stand-in never keeps)
        s.open("GET", "sso/login", r -> ssoPage(null));
        s.open("POST", "sso/login", Endpoints::ssoLogin);
        s.open("GET", "token_exists", Endpoints::tokenExists);
        s.open("POST", "api/v2/otp/send", Endpoints::sendOtp);
        s.open("POST", "api/v2/otp/verify", Endpoints::verifyOtp);
        s.open("GET", "version_info", Endpoints::versionInfo);
        s.open("GET", "api/v2/version_info", Endpoints::versionInfo);
        s.open("GET", "country_codes", Endpoints::countryCodes);
        s.open("GET", "api/v2/country_codes", Endpoints::countryCodes);
        s.open("GET", "locales", r -> setting(r, "locales"));
        s.open("GET", "api/v5/locales", r -> setting(r, "locales"));

        s.open("POST", "forgot_password/generate_otp", r -> {
            JsonObject out = clusterUrls(r);
            out.add("body", forgotPassword(r));
            return out;
        });
        s.open("POST", "api/v5/general/forget_password/generate_otp", Endpoints::forgotPassword);
        s.open("POST", "api/v5/general/forget_password/verify_otp", Endpoints::verifyResetOtp);
        s.open("POST", "api/v5/general/forget_password/change_password", Endpoints::resetPassword);
        s.open("POST", "api/v5/general/forget_password/logout", r -> {
            JsonObject user = find(r.server, "users", r.bodyObject().get("user_id").getAsLong());
            r.server.tokens.values().removeIf(u -> u == user);
            return success("message", new JsonPrimitive("Logged out of all devices"));
        });

        // ---- the signed-in user ----
        s.on("GET", "api/v2/user", r -> publicUser(r.user));
        s.on("PUT", "api/v2/user/update", Endpoints::updateUser);
        s.on("POST", "api/v2/user/create_phone_number", Endpoints::createPhoneNumber);
        s.on("PUT", "api/v5/users/change_password", Endpoints::changePassword);
        s.on("GET", "api/v5/regions", r -> setting(r, "regions"));
        s.on("PUT", "api/v5/user/region", Endpoints::updateRegion);
        s.on("GET", "api/v5/legal/show_agreement", r -> success("consent_given", new JsonPrimitive(isTrue(r.user, "consent_given"))));
        s.on("POST", "api/v5/legal/consent", r -> {
            r.user.addProperty("consent_given", true);
            return success(null, null);
        });
        s.on("GET", "api/v5/users/feature_gates", r -> obj("features_list", orEmpty(r.user.get("features"))));
        s.on("GET", "api/v5/users/self", r -> obj("access_schedule", r.user.get("access_schedule")));
        s.on("GET", "api/v5/preferences/partner_preferences", r -> setting(r, "partner_preferences"));
        s.on("GET", "api/v2/permissions", r -> obj("permissions", setting(r, "permissions")));
        s.on("GET", "api/v2/permissions/navbar", r -> setting(r, "navbar_permissions"));
        s.on("GET", "api/v2/contact_info", r -> setting(r, "contact_info"));
        s.on("POST", "api/v2/contacts/bulk_upload", Endpoints::uploadContacts);
        s.on("GET", "api/v2/dashboard_cards/banners", r -> bannerList(r));
        s.on("GET", "api/v2/dashboard_cards/dynamic_cards", r -> {
            JsonObject out = bannerList(r);
            // the performance cards: mileage (type 0) and idling (type 1) of today; "View all" lists the fleet (all_vehicles)
            JsonArray cards = new JsonArray();
            String[][] kinds = {{"0", "Mileage", "km/l"}, {"1", "Idling", "h"}};
            for (String[] k : kinds) {
                JsonObject card = obj("type", new JsonPrimitive(Integer.parseInt(k[0])));
                card.addProperty("title", k[1]);
                card.addProperty("unit", k[2]);
                card.addProperty("timeframe", "today");
                card.addProperty("expand", !r.server.collection("vehicles").isEmpty());
                card.add("data", new JsonArray());
                cards.add(card);
            }
            out.add("cards", cards);
            return out;
        });
        s.on("GET", "api/v5/dashboard/product_cards", r -> toArray(r.server.collection("product_cards")));
        s.on("GET", "api/v5/logo/entity_branding", r -> success("data",
                find(r.server, "brandings", r.user.get("branding_id").getAsLong())));

        // ---- vehicles ----
        s.on("GET", "api/v5/vehicles/lite", r -> success("data", liteVehicles(r.server, list(r, "vehicles"))));
        s.on("GET", "api/v2/vehicles", r -> wrapEach(liteVehicles(r.server, list(r, "vehicles")), "data"));
        s.on("GET", "api/v2/vehicle/{id}", r -> obj("data", liteVehicle(r.server, find(r.server, "vehicles", r.idVar("id")))));
        s.on("GET", "api/v2/vehicle/{id}/track", r -> obj("data", liteVehicle(r.server, find(r.server, "vehicles", r.idVar("id")))));
        s.on("GET", "api/v5/vehicles/status_counts", Endpoints::vehicleStatusCounts);
        s.on("PUT", "api/v2/vehicle/{vehicle_id}/assign_driver", r -> assignDriver(r, true));
        s.on("PUT", "api/v2/vehicle/{vehicle_id}/unassign_driver", r -> assignDriver(r, false));
        s.on("POST", "api/v2/vehicle/{id}/mobilize", r -> mobilize(r, true));
        s.on("POST", "api/v2/vehicle/{id}/immobilize", r -> mobilize(r, false));
        s.on("PUT", "api/v5/users/trucks/{id}/display_number", r -> {
            JsonObject v = find(r.server, "vehicles", r.idVar("id"));
            String number = firstString(r.bodyObject(), "display_number", "number");
            if (number == null || number.isBlank()) throw new HttpError(422, "display_number is required");
            v.addProperty("display_number", number);
            return success("message", new JsonPrimitive("Display number updated"));
        });
        VehicleTrackEndpoints.register(s);
        FleetEndpoints.register(s);
        AccountEndpoints.register(s);
        PlaceEndpoints.register(s);
        s.on("GET", "api/v5/users/trucks/expiring", r -> success("data", toArray(matching(
                r.server.collection("vehicles"), single("expiring", "true")))));

        // ---- geofences ----
        s.on("GET", "api/v2/polygons", r -> list(r, "geofences"));
        s.on("POST", "api/v2/polygon", r -> success("polygon", create(r.server, "geofences", geofence(r))));
        s.on("PUT", "api/v2/polygon/{id}", r -> success("polygon",
                update(find(r.server, "geofences", r.idVar("id")), geofence(r))));

        // ---- drivers ----
        s.on("GET", "api/v2/drivers", r -> list(r, "drivers"));
        s.on("GET", "api/v2/driver/{id}", r -> find(r.server, "drivers", r.idVar("id")));
        s.on("POST", "api/v2/driver", r -> driverSaved(create(r.server, "drivers", required(r.bodyObject(), "name")), "Driver added"));
        s.on("PUT", "api/v2/driver/{driver_id}", r -> driverSaved(
                update(find(r.server, "drivers", r.idVar("driver_id")), r.bodyObject()), "Driver updated"));

        // ---- documents ----
        s.on("POST", "api/v5/documents/{document_id}/reminder", r -> documentReminder(r, null));
        s.on("GET", "api/v5/documents/{document_id}/reminder/{id}", r -> find(r.server, "document_reminders", r.idVar("id")));
        s.on("PUT", "api/v5/documents/{document_id}/reminder/{id}", r -> documentReminder(r, find(r.server, "document_reminders", r.idVar("id"))));
        s.on("DELETE", "api/v5/documents/{document_id}/reminder/{id}", r -> {
            Object done = delete(r.server, "document_reminders", r.idVar("id"));
            find(r.server, "documents", r.idVar("document_id")).remove("reminder");
            return done;
        });
        s.on("GET", "api/v5/documents", r -> list(r, "documents"));
        s.on("GET", "api/v5/documents/types/count", Endpoints::documentTypeCounts);
        s.on("GET", "api/v5/documents/{id}", r -> find(r.server, "documents", r.idVar("id")));
        s.on("GET", "api/v5/documents/{entity_name}/templates", r -> templates(r, null));
        s.on("GET", "api/v5/documents/{entity_name}/{entity_id}/templates", r -> templates(r, r.vars.get("entity_id")));
        s.on("POST", "api/v5/documents/{entity_type}/{entity_id}", r -> saveDocument(r, new JsonObject(), r.vars.get("entity_id")));
        s.on("POST", "api/v5/documents/{entity_type}", r -> saveDocument(r, new JsonObject(), null));
        // one path shape for an entity's documents and for one document: a list is asked with its paging keys
        s.on("GET", "api/v5/documents/{entity_type}/{entity_id}", r -> r.q("start_index") != null || r.q("document_type_id") != null
                ? entityDocuments(r, r.vars.get("entity_id"))
                : documentDetail(r, find(r.server, "documents", r.idVar("entity_id"))));
        s.on("GET", "api/v5/documents/{entity_type}", r -> entityDocuments(r, null));
        s.on("PUT", "api/v5/documents/{entity_type}/{id}", r -> saveDocument(r, find(r.server, "documents", r.idVar("id")), null));
        s.on("DELETE", "api/v5/documents/{entity_type}/{id}", r -> deleteDocument(r, r.idVar("id")));
        s.on("GET", "api/v5/documents/{entity_type}/{entity_id}/{id}", r -> documentDetail(r, find(r.server, "documents", r.idVar("id"))));
        s.on("PUT", "api/v5/documents/{entity_type}/{entity_id}/{id}", r -> saveDocument(r, find(r.server, "documents", r.idVar("id")), r.vars.get("entity_id")));
        s.on("DELETE", "api/v5/documents/{entity_type}/{entity_id}/{id}", r -> deleteDocument(r, r.idVar("id")));

        // ---- support tickets ----
        s.on("GET", "api/v5/partner/user/support_issue_categories", r -> {
            // without a category id, the top-level categories; with one, its sub-categories
            List<JsonObject> selected = new ArrayList<>();
            for (JsonObject c : r.server.collection("issue_categories")) {
                if (java.util.Objects.equals(r.q("category_id"), str(c, "parent_id"))) selected.add(c);
            }
            return success("data", toArray(slice(selected, r.qInt("start_index", 0), r.qInt("end_index", selected.size()))));
        });
        s.on("GET", "api/v5/partner/user/support_issue_tickets", Endpoints::ticketList);
        s.on("POST", "api/v5/partner/user/support_issue_tickets", Endpoints::createTicket);
        s.on("GET", "api/v5/partner/user/support_issue_tickets/{id}", r -> success("data", ticketDetails(r)));
        s.on("PUT", "api/v5/partner/user/support_issue_tickets/{id}", Endpoints::ticketAction);
        s.on("GET", "api/v5/partner/user/support_issue_tickets/{id}/comments", r -> {
            find(r.server, "tickets", r.idVar("id"));
            return success("data", toArray(matching(r.server.collection("ticket_comments"),
                    single("ticket_id", r.vars.get("id")))));
        });
        s.on("POST", "api/v5/partner/user/support_issue_tickets/{id}/comments", r -> success("data", addComment(r)));

        // ---- maintenance ----
        s.on("GET", "api/v5/vehicle_service/reminders", r -> list(r, "reminders"));
        s.on("GET", "api/v5/vehicle_service/reminders/count", Endpoints::reminderCounts);
        s.on("GET", "api/v5/vehicle_service/reminders/{id}", r -> find(r.server, "reminders", r.idVar("id")));
        s.on("GET", "api/v5/vehicle_service/schedules", r -> list(r, "schedules"));
        s.on("POST", "api/v5/vehicle_service/schedules", r -> create(r.server, "schedules", required(r.bodyObject(), "title")));
        s.on("GET", "api/v5/vehicle_service/schedules/{id}", r -> find(r.server, "schedules", r.idVar("id")));
        s.on("PUT", "api/v5/vehicle_service/schedules/{id}", r -> update(find(r.server, "schedules", r.idVar("id")), r.bodyObject()));
        s.on("DELETE", "api/v5/vehicle_service/schedules/{id}", r -> delete(r.server, "schedules", r.idVar("id")));
        s.on("GET", "api/v5/vehicle_service/tasks", r -> list(r, "tasks"));
        s.on("POST", "api/v5/vehicle_service/tasks", r -> create(r.server, "tasks", required(r.bodyObject(), "title")));
        s.on("GET", "api/v5/vendors", r -> list(r, "vendors"));
        s.on("POST", "api/v5/vendors", r -> create(r.server, "vendors", required(r.bodyObject(), "name")));

        s.on("POST", "api/v5/vehicle_service/records", r -> serviceRecord(r, create(r.server, "service_records", new JsonObject())));
        s.on("GET", "api/v5/vehicle_service/records/{id}", r -> find(r.server, "service_records", r.idVar("id")));
        s.on("PUT", "api/v5/vehicle_service/records/{id}", r -> serviceRecord(r, find(r.server, "service_records", r.idVar("id"))));
        s.on("DELETE", "api/v5/vehicle_service/records/{id}", Endpoints::deleteServiceRecord);

        // ---- alerts and notifications ----
        s.on("POST", "api/v5/alerts", Endpoints::alerts);
        s.on("POST", "api/v5/alerts/batch_alerts_count", Endpoints::alertCounts);
        s.on("POST", "api/v5/topic_groups", r -> {
            JsonObject b = r.bodyObject();
            Map<String, List<String>> f = filtersOf(b);
            if (f.containsKey("type")) f.put("kind", f.remove("type"));
            List<JsonObject> selected = matching(r.server.collection("alert_subscriptions"), f);
            int start = b.has("start_index") ? b.get("start_index").getAsInt() : 0;
            int end = b.has("end_index") ? b.get("end_index").getAsInt() : selected.size();
            return success("data", toArray(slice(selected, start, end)));
        });
        s.on("POST", "api/v5/topic_groups/create", r -> saveSubscriptions(r, true));
        s.on("PUT", "api/v5/topic_groups/update", r -> saveSubscriptions(r, false));
        s.on("DELETE", "api/v5/topic_groups/{id}", r -> {
            delete(r.server, "alert_subscriptions", r.idVar("id"));
            JsonObject out = new JsonObject();
            out.addProperty("success", "true");
            out.addProperty("data", "Subscription deleted");
            return out;
        });
        s.on("GET", "api/v5/alerts/reports", r -> obj("data", toArray(r.server.collection("alert_reports"))));
        AlertEndpoints.register(s);
        s.on("GET", "api/v5/comments", r -> {
            JsonArray page = list(r, "alert_comments");
            return success("data", obj("comments", page));
        });
        s.on("POST", "api/v5/comments", Endpoints::addAlertComment);
        s.on("GET", "api/v5/notifications", r -> {
            // A notification filter (one of settings' notification_filters) names the kind it keeps.
            List<String> filter = r.query.remove("filter");
            if (filter != null) r.query.put("kind", filter);
            return success("data", list(r, "notifications"));
        });
        s.on("GET", "api/v5/notifications/count", r -> {
            long since = Long.parseLong(required(r.q("timestamp"), "timestamp"));
            long count = r.server.collection("notifications").stream().filter(n -> n.get("ts").getAsLong() > since).count();
            return success("count", new JsonPrimitive(count));
        });
        s.on("POST", "api/v2/fcm_devices", Endpoints::registerDevice);
        s.on("DELETE", "api/v2/fcm_device/{id}", r -> {
            boolean removed = r.server.collection("fcm_devices").removeIf(d -> r.vars.get("id").equals(str(d, "device_identifier")));
            if (!removed) throw new HttpError(404, "No such device");
            return success(null, null);
        });
        s.on("GET", "api/v5/reports", r -> success("data", toArray(r.server.collection("reports"))));
        s.on("POST", "api/v5/alerts/report_run", Endpoints::runReport);
        s.on("GET", "api/v5/reports/custom_days_report_data", r -> {
            List<JsonObject> runs = new ArrayList<>(r.server.collection("report_runs"));
            java.util.Collections.reverse(runs);
            return success("data", toArray(slice(runs, r.qInt("start_index", 0), r.qInt("end_index", runs.size()))));
        });
        s.on("GET", "api/v5/reports/report_run_file", r -> {
            JsonObject run = reportRun(r, r.q("token"));
            String type = required(r.q("type"), "type");
            if (!Arrays.asList("pdf", "xlsx", "csv").contains(type)) throw new HttpError(422, "Unknown file type: " + type);
            JsonObject out = new JsonObject();
            out.addProperty("rendered", true);
            out.addProperty("url", r.baseUrl + "files/report-" + str(run, "token") + "." + type);
            return out;
        });
        // a file uploaded here, a stored vehicle icon (a plain solid shape of its kind), a document's attachment kept elsewhere (the seed's: the document as a PDF), or a generated
        // report's file (the url report_run_file gives, signed by the run's token: no sign-in): the run's rows in the file's type
        s.open("GET", "files/{name}", r -> {
            String name = r.vars.get("name");
            byte[] uploaded = r.server.files.get(name);
            if (uploaded != null) return new BackendServer.FileBody(java.net.URLConnection.guessContentTypeFromName(name), uploaded);
            BackendServer.FileBody icon = VehicleTrackEndpoints.iconFile(r.server, name);
            if (icon != null) return icon;
            for (JsonObject doc : r.server.collection("documents")) {
                for (JsonElement a : orEmpty(doc.get("attachments")).getAsJsonArray()) {
                    if (("files/" + name).equals(str(a.getAsJsonObject(), "original_url"))) return documentPdf(doc);
                }
            }
            if (!name.startsWith("report-") || name.indexOf('.') < 0) throw new HttpError(404, "No such file");
            return ReportFiles.file(r, reportRun(r, name.substring("report-".length(), name.lastIndexOf('.'))), name.substring(name.lastIndexOf('.') + 1));
        });
        // the sign-in screen's agreements (legal/terms_of_use.pdf ...), downloaded without sign-in: the stored document of that
        // file as a PDF (its title, version and text)
        s.open("GET", "legal/{name}", r -> {
            List<JsonObject> docs = matching(r.server.collection("legal_documents"), single("file", r.vars.get("name")));
            if (docs.isEmpty()) throw new HttpError(404, "No such file");
            JsonObject doc = docs.get(0);
            return new BackendServer.FileBody("application/pdf", ReportFiles.pdf(str(doc, "title"),
                    List.of(List.of("Version " + str(doc, "version")), List.of(str(doc, "body")))));
        });
        s.on("POST", "api/v5/reports/send_email", r -> {
            JsonObject b = r.bodyObject();
            reportRun(r, str(b, "token"));
            String emails = str(b, "email_addresses");
            if (emails == null || !emails.matches("\\s*[^@\\s,]+@[^@\\s,]+(\\s*,\\s*[^@\\s,]+@[^@\\s,]+)*\\s*")) {
                throw new HttpError(422, "Enter valid e-mail addresses");
            }
            create(r.server, "report_emails", b.deepCopy());
            return obj("scheduled", new JsonPrimitive(true));
        });

        // ---- the user's settings ----
        s.on("GET", "api/v5/timezones", r -> obj("timezones", setting(r, "timezones")));
        s.on("PUT", "api/v5/user/timezone", r -> {
            String tz = required(r.q("timezone"), "timezone");
            if (!r.server.settings.getAsJsonArray("timezones").contains(new JsonPrimitive(tz))) throw new HttpError(422, "Unknown timezone: " + tz);
            r.user.addProperty("timezone", tz);
            return success("message", new JsonPrimitive("Timezone updated"));
        });
        s.on("GET", "api/v5/users/distance_unit", r -> success("data", setting(r, "distance_units")));
        s.on("PUT", "api/v5/users/distance_unit", Endpoints::updateDistanceUnit);
        s.on("PUT", "api/v2/user/language", r -> {
            r.user.add("language", required(r.bodyObject(), "language").get("language"));
            return success(null, null);
        });
        s.on("PUT", "api/v2/user/deactivate", r -> {
            r.user.addProperty("deactivated", true);
            r.server.tokens.values().removeIf(u -> u == r.user);
            return success(null, null);
        });
        s.on("POST", "api/v5/rating", r -> {
            JsonObject rating = r.bodyObject().deepCopy();
            int stars = rating.has("stars") ? rating.get("stars").getAsInt() : 0;
            if (stars < 1 || stars > 5) throw new HttpError(422, "Stars must be 1 to 5");
            create(r.server, "ratings", rating);
            return success("message", new JsonPrimitive("Thanks for rating us"));
        });
        AccountEndpoints.registerLast(s);
    }

    // ---- sign-in ----------------------------------------------------------------------------------

    /** Credentials: the login id under login_id (or username/email) and the password. */
    private static Object emailLogin(Req r) throws HttpError {
        JsonObject c = r.bodyObject();
        String login = firstString(c, "login_id", "username", "email", "user_name");
        String password = firstString(c, "password");
        if (login == null || password == null) throw new HttpError(422, "Login id and password are required");
        for (JsonObject u : r.server.collection("users")) {
            if (login.equalsIgnoreCase(str(u, "login_id")) && password.equals(str(u, "password"))) {
                return session(r, u, issueToken(r.server, u), false);
            }
        }
        throw new HttpError(403, "Invalid login id or password");
    }

    /** The provider's sign-in form, posted back to its own address. */
    private static BackendServer.Page ssoPage(String error) {
        return new BackendServer.Page("<html><body><form method=\"post\">"
                + (error == null ? "" : "<p>" + error + "</p>")
                + "<input name=\"login_id\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }

    /** Right credentials: a page that hands a new session's token and this cluster to the app's JavaScript bridge. */
    private static BackendServer.Page ssoLogin(Req r) throws HttpError {
        JsonObject form = r.bodyObject();
        String login = str(form, "login_id");
        String password = str(form, "password");
        for (JsonObject u : r.server.collection("users")) {
            if (login != null && login.equalsIgnoreCase(str(u, "login_id")) && password != null && password.equals(str(u, "password"))) {
                JsonObject urls = clusterUrls(r);
                JsonArray args = new JsonArray();
                args.add(issueToken(r.server, u));
                args.add(urls.get("cluster"));
                args.add(urls.get("anycable_url"));
                String call = BackendServer.GSON.toJson(args);
                return new BackendServer.Page("<html><body><script>window.Authentication.success("
                        + call.substring(1, call.length() - 1) + ");</script></body></html>");
            }
        }
        return ssoPage("Invalid login id or password");
    }

    /** LoginResponseData: the cluster (this server) and, in body, the outcome and the user. */
    private static JsonObject session(Req r, JsonObject user, String token, boolean signUp) {
        JsonObject body = new JsonObject();
        body.addProperty("success", user != null);
        if (user != null) {
            body.addProperty("is_signup", signUp);
            JsonObject u = publicUser(user);
            u.addProperty("authentication_token", token);
            body.add("user", u);
        } else {
            body.addProperty("message", "Session has ended");
        }
        JsonObject out = clusterUrls(r);
        out.add("body", body);
        return out;
    }

    private static JsonObject clusterUrls(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("cluster", r.baseUrl);
        out.addProperty("anycable_url", r.server.socketUrl());
        out.addProperty("jankari_url", r.baseUrl + "embed");
        return out;
    }

    private static Object tokenExists(Req r) {
        String token = r.q("authentication_token");
        JsonObject user = token == null ? null : r.server.tokens.get(token);
        return session(r, user, token, false);
    }

    private static String issueToken(BackendServer s, JsonObject user) {
        String token = randomHex();
        s.tokens.put(token, user);
        return token;
    }

    static String randomHex() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    /** ValidateNumberResponse: a known number gets its phone id; an unknown one is registered. An OTP goes to it. */
    private static Object phoneLogin(Req r) throws HttpError {
        String code = r.q("country_code");
        String number = r.q("phone_number");
        if (number == null || !number.matches("\\d{6,15}")) throw new HttpError(422, "Enter a valid phone number");
        JsonObject phone = null;
        for (JsonObject p : r.server.collection("phones")) {
            if (number.equals(str(p, "number")) && (code == null || code.equals(str(p, "country_code")))) phone = p;
        }
        boolean known = phone != null;
        if (!known) {
            phone = new JsonObject();
            phone.addProperty("number", number);
            phone.addProperty("country_code", code);
            create(r.server, "phones", phone);
        }
        otpIssued(r.server, phone);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", known ? "Number found" : "Number registered");
        body.add("phone_id", phone.get("id"));
        body.addProperty("number", number);
        body.addProperty("last_updated_at", System.currentTimeMillis() / 1000);
        JsonObject out = clusterUrls(r);
        out.add("body", body);
        return out;
    }

    /** AddNumberResponse; issues a four-digit OTP (the length the OTP screen verifies at) for the phone id. */
    private static Object sendOtp(Req r) throws HttpError {
        JsonObject phone = find(r.server, "phones", Long.parseLong(required(r.q("phone_id"), "phone_id")));
        return otpIssued(r.server, phone);
    }

    private static JsonObject otpIssued(BackendServer s, JsonObject phone) {
        s.otps.put(phone.get("id").getAsLong(), String.format("%04d", RANDOM.nextInt(10_000)));
        JsonObject out = new JsonObject();
        out.add("phone_id", phone.get("id"));
        out.addProperty("message", "OTP sent");
        out.add("number", phone.get("number"));
        out.addProperty("success", true);
        return out;
    }

    /** SignInOtpResponse: a right OTP signs in the phone's user, or signs a new user up. */
    private static Object verifyOtp(Req r) throws HttpError {
        long phoneId = Long.parseLong(required(r.q("phone_id"), "phone_id"));
        JsonObject phone = find(r.server, "phones", phoneId);
        String otp = r.server.otps.get(phoneId);
        if (otp == null || !otp.equals(r.q("otp"))) throw new HttpError(422, "Incorrect OTP");
        r.server.otps.remove(phoneId);
        JsonObject user = null;
        for (JsonObject u : r.server.collection("users")) {
            JsonElement pn = u.get("phone_number");
            if (pn != null && pn.isJsonObject() && phone.get("id").equals(pn.getAsJsonObject().get("id"))) user = u;
        }
        boolean signUp = user == null;
        if (signUp) {
            user = new JsonObject();
            user.addProperty("login_id", str(phone, "number"));
            user.addProperty("name", "");
            user.addProperty("contact_number", str(phone, "number"));
            user.addProperty("country_code", str(phone, "country_code"));
            JsonObject pn = new JsonObject();
            pn.add("id", phone.get("id"));
            pn.add("number", phone.get("number"));
            user.add("phone_number", pn);
            user.add("branding_id", r.server.collection("brandings").get(0).get("id"));
            // what the server gives every new account: its entity and feature gates (the onboarding steps)
            JsonObject defaults = r.server.settings.getAsJsonObject("sign_up");
            user.add("entity", defaults.get("entity"));
            user.add("features", defaults.get("features").deepCopy());
            create(r.server, "users", user);
        }
        user.getAsJsonObject("phone_number").addProperty("otp_verified", true);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "OTP verified");
        out.addProperty("phone_id", phoneId);
        out.add("number", phone.get("number"));
        out.addProperty("is_signup", signUp);
        out.addProperty("last_updated_at", System.currentTimeMillis() / 1000);
        JsonObject u = publicUser(user);
        u.addProperty("authentication_token", issueToken(r.server, user));
        out.add("user", u);
        return out;
    }

    /** VersionInfoResponse, from the installed version code and the seed's app_version. */
    private static Object versionInfo(Req r) throws HttpError {
        int current = Integer.parseInt(required(r.q("current_version"), "current_version"));
        JsonObject v = r.server.settings.getAsJsonObject("app_version");
        int latest = v.get("latest").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("update_available", current < latest);
        out.addProperty("force_update", current < v.get("min_supported").getAsInt());
        out.addProperty("next_version", latest);
        out.add("app_link", v.get("app_link"));
        return out;
    }

    /** The detected country first, then the others in seed order. */
    private static Object countryCodes(Req r) {
        String detected = r.q("country_code");
        JsonArray all = r.server.settings.getAsJsonArray("country_codes");
        JsonArray out = new JsonArray();
        for (JsonElement c : all) {
            if (detected != null && detected.equalsIgnoreCase(str(c.getAsJsonObject(), "country_code"))) out.add(c);
        }
        for (JsonElement c : all) if (!out.contains(c)) out.add(c);
        return out;
    }

    /** ResetPasswordResponse for a login id, e-mail or phone number; a reset OTP goes to the user. */
    private static JsonObject forgotPassword(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        for (JsonObject u : r.server.collection("users")) {
            JsonElement phone = u.get("phone_number");
            String number = phone != null && phone.isJsonObject() ? str(phone.getAsJsonObject(), "number") : null;
            if (same(str(b, "login_id"), str(u, "login_id")) || same(str(b, "email"), str(u, "alert_email"))
                    || same(str(b, "phone_number"), number)) {
                u.addProperty("reset_otp", String.format("%04d", RANDOM.nextInt(10_000)));
                u.remove("reset_allowed");
                JsonObject data = new JsonObject();
                data.addProperty("user_id", u.get("id").getAsString());
                data.addProperty("phone_number", number == null ? null : "******" + number.substring(Math.max(0, number.length() - 4)));
                JsonObject out = success("message", new JsonPrimitive("OTP sent"));
                out.add("data", data);
                return out;
            }
        }
        throw new HttpError(404, "No account with these details");
    }

    private static boolean same(String given, String stored) {
        return given != null && !given.isBlank() && given.equalsIgnoreCase(stored);
    }

    private static Object verifyResetOtp(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject user = find(r.server, "users", b.get("user_id").getAsLong());
        if (str(user, "reset_otp") == null || !str(user, "reset_otp").equals(str(b, "otp"))) throw new HttpError(422, "Incorrect OTP");
        user.remove("reset_otp");
        user.addProperty("reset_allowed", true);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("id").getAsString());
        JsonObject out = success("message", new JsonPrimitive("OTP verified"));
        out.add("data", data);
        return out;
    }

    /** A new password after a verified reset OTP; the account's sessions end. */
    private static Object resetPassword(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        JsonObject user = find(r.server, "users", b.get("user_id").getAsLong());
        if (!isTrue(user, "reset_allowed")) throw new HttpError(403, "Verify the OTP first");
        user.addProperty("password", newPassword(b));
        user.remove("reset_allowed");
        r.server.tokens.values().removeIf(u -> u == user);
        return success("message", new JsonPrimitive("Password changed"));
    }

    private static Object changePassword(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        if (!r.user.get("password").getAsString().equals(str(b, "current_password"))) throw new HttpError(422, "Current password is wrong");
        r.user.addProperty("password", newPassword(b));
        return success("message", new JsonPrimitive("Password changed"));
    }

    private static String newPassword(JsonObject b) throws HttpError {
        String password = str(b, "password");
        if (password == null || password.length() < 6) throw new HttpError(422, "Password must have at least 6 characters");
        return password;
    }

    private static JsonObject bannerList(Req r) {
        JsonObject out = new JsonObject();
        out.add("banners", toArray(r.server.collection("banners")));
        out.addProperty("show_static_banners", r.server.collection("banners").isEmpty());
        return out;
    }

    // ---- user -------------------------------------------------------------------------------------

    private static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        for (String f : PRIVATE_FIELDS) u.remove(f);
        u.remove("authentication_token");
        return u;
    }

    /** UserUpdateResponse; id, login id and token stay as they are. */
    private static Object updateUser(Req r) throws HttpError {
        JsonObject changes = r.bodyObject().deepCopy();
        for (String f : Arrays.asList("id", "login_id", "authentication_token")) changes.remove(f);
        for (String f : PRIVATE_FIELDS) changes.remove(f);
        update(r.user, changes);
        JsonObject out = success("message", new JsonPrimitive("Profile updated"));
        for (String f : Arrays.asList("id", "name", "image_url", "login_id", "contact_number", "alert_email")) {
            out.add(f, r.user.has(f) ? r.user.get(f) : JsonNull.INSTANCE);
        }
        return out;
    }

    /** ContactUpload: the phone's contacts, kept per user; a contact sent again (same name) replaces the one kept. */
    private static Object uploadContacts(Req r) throws HttpError {
        JsonArray contacts = orEmpty(r.bodyObject().get("contacts")).getAsJsonArray();
        if (contacts.size() == 0) throw new HttpError(422, "contacts is required");
        List<JsonObject> stored = r.server.collection("contacts");
        for (JsonElement e : contacts) {
            JsonObject contact = required(e.getAsJsonObject(), "name").deepCopy();
            contact.add("user_id", r.user.get("id"));
            synchronized (stored) {
                stored.removeIf(c -> c.get("user_id").equals(contact.get("user_id")) && str(c, "name").equals(str(contact, "name")));
            }
            create(r.server, "contacts", contact);
        }
        return success("count", new JsonPrimitive(contacts.size()));
    }

    private static Object createPhoneNumber(Req r) throws HttpError {
        String number = required(r.q("number"), "number");
        if (!number.matches("\\d{6,15}")) throw new HttpError(422, "Enter a valid phone number");
        JsonObject phone = new JsonObject();
        phone.addProperty("number", number);
        phone.addProperty("country_code", r.q("country_code"));
        create(r.server, "phones", phone);
        JsonObject pn = new JsonObject();
        pn.add("id", phone.get("id"));
        pn.addProperty("number", number);
        pn.addProperty("otp_verified", false);
        r.user.add("phone_number", pn);
        r.user.addProperty("contact_number", number);
        if ("true".equals(r.q("send_otp"))) return otpIssued(r.server, phone);
        JsonObject out = otpIssued(r.server, phone);
        r.server.otps.remove(phone.get("id").getAsLong());
        out.addProperty("message", "Number added");
        return out;
    }

    private static Object updateRegion(Req r) throws HttpError {
        String id = required(r.q("region_id"), "region_id");
        for (JsonElement region : r.server.settings.getAsJsonArray("regions")) {
            if (id.equals(str(region.getAsJsonObject(), "id"))) {
                r.user.add("region_name", region.getAsJsonObject().get("name"));
                return success("message", new JsonPrimitive("Region updated"));
            }
        }
        throw new HttpError(404, "No such region: " + id);
    }

    // ---- vehicles, documents, geofences, drivers --------------------------------------------------

    /** VehicleStatusCount per movement status, with the label the seed gives each status. */
    /** The app's names of the movement statuses (its MotionStatus), by their numbers. */
    private static final Map<String, String> MOTION_KEYS = Map.of("3", "running", "1", "stopped", "10", "idling",
            "6", "device_offline", "11", "low_gps_connectivity", "0", "no_device", "-2", "subscription_expired");

    private static Object vehicleStatusCounts(Req r) {
        JsonObject labels = r.server.settings.getAsJsonObject("movement_status_labels");
        Map<String, Long> counts = new LinkedHashMap<>();
        Map<String, JsonArray> details = new LinkedHashMap<>();
        for (String key : labels.keySet()) counts.put(key, 0L);
        for (JsonObject v : r.server.collection("vehicles")) {
            JsonElement st = v.get("vehicle_movement_status");
            String key = st != null && st.isJsonObject() ? str(st.getAsJsonObject(), "movement_status") : null;
            // a vehicle whose subscription has expired is listed under that group, whatever its motion
            if (key != null && v.has("expired") && v.get("expired").getAsBoolean()) key = "-2";
            // and one without a device under No GPS, as the vehicle list's No GPS tab lists it
            if (key != null && !isTrue(v, "has_gps")) key = "0";
            if (key != null) {
                counts.merge(key, 1L, Long::sum);
                JsonObject d = obj("id", v.get("id"));
                d.add("name", v.get("number"));
                details.computeIfAbsent(key, k -> new JsonArray()).add(d);
            }
        }
        JsonArray out = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("label", "All");
        all.addProperty("key", "all");
        all.addProperty("value", r.server.collection("vehicles").size());
        JsonArray allDetails = new JsonArray();
        details.values().forEach(allDetails::addAll);
        all.add("vehicle_details", allDetails);
        out.add(all);
        for (Map.Entry<String, Long> e : counts.entrySet()) {
            JsonObject c = new JsonObject();
            c.add("label", labels.has(e.getKey()) ? labels.get(e.getKey()) : new JsonPrimitive(e.getKey()));
            c.addProperty("key", MOTION_KEYS.getOrDefault(e.getKey(), e.getKey()));
            c.addProperty("value", e.getValue());
            c.add("vehicle_details", details.getOrDefault(e.getKey(), new JsonArray()));
            out.add(c);
        }
        return out;
    }

    /** DocumentCount: how many documents each entity type (Vehicle, Driver, User, Company, Others) holds. */
    private static Object documentTypeCounts(Req r) {
        JsonObject out = new JsonObject();
        for (String type : Arrays.asList("Vehicle", "Driver", "User", "Company", "Others")) out.addProperty(type, 0);
        for (JsonObject d : r.server.collection("documents")) {
            String type = str(d, "entity_type");
            String key = out.keySet().stream().filter(k -> k.equalsIgnoreCase(type)).findFirst().orElse("Others");
            out.addProperty(key, out.get(key).getAsInt() + 1);
        }
        return out;
    }

    /** GeofenceBuilder (name, lat, long, radius) as stored; Geofence keeps lat/long as text. */
    private static JsonObject geofence(Req r) throws HttpError {
        JsonObject b = required(r.bodyObject(), "name");
        if (!b.has("lat") || !b.has("long")) throw new HttpError(422, "A location is required");
        if (b.has("radius") && b.get("radius").getAsInt() <= 0) throw new HttpError(422, "Radius must be positive");
        JsonObject g = b.deepCopy();
        g.addProperty("lat", b.get("lat").getAsString());
        g.addProperty("long", b.get("long").getAsString());
        g.addProperty("updated_at", System.currentTimeMillis());
        return g;
    }

    private static Object driverSaved(JsonObject driver, String message) {
        JsonObject out = success("message", new JsonPrimitive(message));
        out.add("driver", driver);
        return out;
    }

    private static Object assignDriver(Req r, boolean assign) throws HttpError {
        JsonObject v = find(r.server, "vehicles", r.idVar("vehicle_id"));
        JsonObject b = r.bodyObject();
        if (!b.has("driver_id") || b.get("driver_id").isJsonNull()) throw new HttpError(422, "driver_id is required");
        JsonObject d = find(r.server, "drivers", b.get("driver_id").getAsLong());
        JsonArray drivers = v.has("assigned_drivers") ? v.getAsJsonArray("assigned_drivers") : new JsonArray();
        drivers.remove(d.get("id"));
        if (assign) {
            for (JsonObject other : r.server.collection("vehicles")) {
                if (other.has("assigned_drivers")) other.getAsJsonArray("assigned_drivers").remove(d.get("id"));
            }
            drivers.add(d.get("id"));
            d.add("assigned_to", v.get("id"));
        } else {
            d.add("assigned_to", JsonNull.INSTANCE);
        }
        v.add("assigned_drivers", drivers);
        return driverSaved(d, assign ? "Driver assigned" : "Driver unassigned");
    }

    private static Object mobilize(Req r, boolean mobilized) throws HttpError {
        JsonObject v = find(r.server, "vehicles", r.idVar("id"));
        if (!isTrue(v, "uses_immobilization")) throw new HttpError(422, "This vehicle can't be immobilized");
        v.addProperty("mobilized", mobilized);
        FleetEndpoints.logRequest(r, v, "immobilizer", mobilized);
        return success("mobilized", new JsonPrimitive(mobilized));
    }

    /** Document types (Template) of an entity type, each with how many documents it holds. */
    private static Object templates(Req r, String entityId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.server.collection("document_types")) {
            if (!r.vars.get("entity_name").equalsIgnoreCase(str(t, "entity_type"))) continue;
            Map<String, List<String>> f = single("document_type_id", t.get("id").getAsString());
            if (entityId != null) f.put("entity_id", List.of(entityId));
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("name", t.get("name"));
            o.addProperty("documents_count", matching(r.server.collection("documents"), f).size());
            out.add(o);
        }
        return out;
    }

    private static Object entityDocuments(Req r, String entityId) {
        Map<String, List<String>> f = new LinkedHashMap<>(r.query);
        f.put("entity_type", List.of(r.vars.get("entity_type")));
        if (entityId != null) f.put("entity_id", List.of(entityId));
        List<JsonObject> selected = matching(r.server.collection("documents"), f);
        int start = r.qInt("start_index", 0);
        return toArray(slice(selected, start, r.qInt("end_index", selected.size())));
    }

    /**
     * A document form (multipart): document_type_id, document_field_values[][document_field_type_id|value|id],
     * attachments[] files and drop_attachments[] ids. Values with an id replace that value; others are added.
     */
    private static Object saveDocument(Req r, JsonObject doc, String entityId) throws HttpError {
        JsonObject form = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        boolean isNew = !doc.has("id");
        if (isNew) {
            if (!form.has("document_type_id")) throw new HttpError(422, "document_type_id is required");
            JsonObject type = find(r.server, "document_types", form.get("document_type_id").getAsLong());
            doc.add("document_type_id", type.get("id"));
            doc.add("document_type_name", type.get("name"));
            doc.addProperty("entity_type", r.vars.get("entity_type"));
            if (entityId != null) doc.add("entity_id", BackendServer.parseScalar(entityId));
            doc.add("document_field_values", new JsonArray());
            doc.add("attachments", new JsonArray());
            doc.addProperty("created_at", System.currentTimeMillis());
            create(r.server, "documents", doc);
        }
        JsonArray values = doc.getAsJsonArray("document_field_values");
        for (JsonElement e : orEmpty(form.get("document_field_values")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            JsonObject old = null;
            for (JsonElement x : values) {
                if (v.has("id") && v.get("id").equals(x.getAsJsonObject().get("id"))) old = x.getAsJsonObject();
            }
            if (old == null) {
                old = new JsonObject();
                old.addProperty("id", r.server.newId());
                values.add(old);
            }
            old.add("document_field_type_id", v.get("document_field_type_id"));
            old.add("value", v.get("value"));
        }
        JsonArray attachments = doc.getAsJsonArray("attachments");
        for (JsonElement drop : orEmpty(form.get("drop_attachments")).getAsJsonArray()) {
            attachments.asList().removeIf(a -> a.getAsJsonObject().get("id").getAsLong() == drop.getAsLong());
        }
        for (JsonElement file : r.files) {
            JsonObject a = new JsonObject();
            a.addProperty("id", r.server.newId());
            a.addProperty("original_url", "files/" + file.getAsString());
            attachments.add(a);
        }
        doc.addProperty("updated_at", System.currentTimeMillis());
        return documentDetail(r, doc);
    }

    /** DocumentDetail: id, type, field values and attachments (a file kept here at the server the app asked). */
    private static JsonObject documentDetail(Req r, JsonObject doc) {
        JsonObject out = new JsonObject();
        for (String f : Arrays.asList("id", "document_type_id", "document_field_values", "attachments")) {
            out.add(f, doc.has(f) ? doc.get(f).deepCopy() : new JsonArray());
        }
        for (JsonElement a : out.getAsJsonArray("attachments")) {
            String url = str(a.getAsJsonObject(), "original_url");
            if (url != null && url.startsWith("files/")) a.getAsJsonObject().addProperty("original_url", r.baseUrl + url);
        }
        return out;
    }

    /** The document as a PDF: its type, then its name and field values, a line each. */
    private static BackendServer.FileBody documentPdf(JsonObject doc) {
        List<List<String>> lines = new ArrayList<>();
        lines.add(List.of(String.valueOf(str(doc, "name"))));
        for (JsonElement v : orEmpty(doc.get("document_field_values")).getAsJsonArray()) lines.add(List.of(String.valueOf(str(v.getAsJsonObject(), "value"))));
        return new BackendServer.FileBody("application/pdf", ReportFiles.pdf(String.valueOf(str(doc, "document_type_name")), lines));
    }

    /**
     * A document's reminder (new when rec is null): conditions flagged _destroy are dropped, new ones get ids,
     * and the document carries the reminder's id and due date.
     */
    private static Object documentReminder(Req r, JsonObject rec) throws HttpError {
        JsonObject doc = find(r.server, "documents", r.idVar("document_id"));
        JsonObject form = required(r.bodyObject(), "due_date");
        if (form.has("reminder_conditions") && form.get("reminder_conditions").isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement c : form.getAsJsonArray("reminder_conditions")) {
                JsonObject cond = c.getAsJsonObject();
                if (cond.has("_destroy") && cond.get("_destroy").getAsBoolean()) continue;
                if (!cond.has("id") || cond.get("id").isJsonNull()) cond.addProperty("id", r.server.newId());
                kept.add(cond);
            }
            form.add("reminder_conditions", kept);
        }
        if (rec == null) rec = create(r.server, "document_reminders", new JsonObject());
        update(rec, form);
        rec.add("document_id", doc.get("id"));
        JsonObject item = new JsonObject();
        item.add("id", rec.get("id"));
        item.add("due_date", rec.get("due_date"));
        doc.add("reminder", item);
        return rec;
    }

    private static Object deleteDocument(Req r, long id) throws HttpError {
        JsonObject doc = find(r.server, "documents", id);
        delete(r.server, "documents", id);
        return documentDetail(r, doc);
    }

    /**
     * ServiceRecordModel from the record form; a record made for a reminder completes that
     * reminder.
     */
    private static Object serviceRecord(Req r, JsonObject rec) throws HttpError {
        JsonObject form = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("drop_attachments")) rec.add(e.getKey(), e.getValue());
        }
        if (!rec.has("truck_id")) {
            delete(r.server, "service_records", rec.get("id").getAsLong());
            throw new HttpError(422, "truck_id is required");
        }
        JsonArray attachments = rec.has("attachments") && rec.get("attachments").isJsonArray() ? rec.getAsJsonArray("attachments") : new JsonArray();
        for (JsonElement drop : orEmpty(form.get("drop_attachments")).getAsJsonArray()) {
            attachments.asList().removeIf(a -> a.isJsonObject() && a.getAsJsonObject().get("id").getAsLong() == drop.getAsLong());
        }
        for (JsonElement file : r.files) {
            JsonObject a = new JsonObject();
            a.addProperty("id", r.server.newId());
            a.addProperty("url", r.baseUrl + "files/" + file.getAsString());
            attachments.add(a);
        }
        rec.add("attachments", attachments);
        // the odometer is read in the user's distance unit
        rec.add("unit", r.user.get("distance_unit"));
        if (rec.has("reminder_id") && !rec.get("reminder_id").isJsonNull()) {
            JsonObject reminder = find(r.server, "reminders", rec.get("reminder_id").getAsLong());
            reminder.add("status", r.server.settings.getAsJsonObject("reminder_status").get("completed"));
            reminder.add("service_record", rec);
        }
        return rec;
    }

    /** DeleteRecordResponse; the reminder the record completed goes back to its earlier state. */
    private static Object deleteServiceRecord(Req r) throws HttpError {
        JsonObject rec = find(r.server, "service_records", r.idVar("id"));
        delete(r.server, "service_records", r.idVar("id"));
        boolean reminderDeleted = false;
        if (rec.has("reminder_id") && !rec.get("reminder_id").isJsonNull()) {
            JsonObject reminder = find(r.server, "reminders", rec.get("reminder_id").getAsLong());
            reminder.remove("service_record");
            if (reminder.get("schedule_id").isJsonNull()) {
                delete(r.server, "reminders", reminder.get("id").getAsLong());
                reminderDeleted = true;
            } else {
                reminder.add("status", r.server.settings.getAsJsonObject("reminder_status").get("upcoming"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", "true");
        out.addProperty("reminder_deleted", reminderDeleted);
        return out;
    }

    private static Object addAlertComment(Req r) throws HttpError {
        long alertId = Long.parseLong(required(r.q("commentable_id"), "commentable_id"));
        String text = required(r.q("description"), "description");
        JsonObject alert = find(r.server, "alerts", alertId);
        JsonObject c = new JsonObject();
        c.addProperty("commentable_id", alertId);
        c.addProperty("commentable_type", r.q("commentable_type"));
        c.addProperty("description", text);
        c.add("created_by", r.user.get("name"));
        c.addProperty("created_at_epoch", System.currentTimeMillis() / 1000);
        create(r.server, "alert_comments", c);
        alert.addProperty("comments_count", (alert.has("comments_count") ? alert.get("comments_count").getAsInt() : 0) + 1);
        return success(null, null);
    }

    /** RegisterFCMDeviceIdConfig, kept once per device identifier. */
    private static Object registerDevice(Req r) throws HttpError {
        JsonObject b = required(r.bodyObject(), "device_identifier").deepCopy();
        r.server.collection("fcm_devices").removeIf(d -> b.get("device_identifier").equals(d.get("device_identifier")));
        b.add("user_id", r.user.get("id"));
        create(r.server, "fcm_devices", b);
        return success(null, null);
    }

    /** UnitChangeRequest carries a unit's value; the user keeps its abbreviation. */
    private static Object updateDistanceUnit(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        if (!b.has("distance_unit")) throw new HttpError(422, "distance_unit is required");
        for (JsonElement u : r.server.settings.getAsJsonArray("distance_units")) {
            if (u.getAsJsonObject().get("value").equals(b.get("distance_unit"))) {
                r.user.add("distance_unit", u.getAsJsonObject().get("abbrv"));
                return success("data", u.getAsJsonObject().get("abbrv"));
            }
        }
        throw new HttpError(422, "Unknown distance unit");
    }

    // ---- support tickets --------------------------------------------------------------------------

    private static Object createTicket(Req r) throws HttpError {
        JsonObject t = r.body.isJsonObject() ? r.body.getAsJsonObject().deepCopy() : new JsonObject();
        if (!t.has("description") || t.get("description").getAsString().isBlank()) {
            throw new HttpError(422, "A description is required");
        }
        t.add("attachments", r.files);
        // the detail's fields from the form's ids: the picked issue (a sub-category names its parent), vehicle and number
        List<JsonObject> issues = matching(r.server.collection("issue_categories"), single("id", required(str(t, "category_id"), "category_id")));
        if (issues.isEmpty()) throw new HttpError(422, "Choose the issue");
        JsonObject issue = issues.get(0);
        JsonObject parent = str(issue, "parent_id") == null ? null : find(r.server, "issue_categories", issue.get("parent_id").getAsLong());
        t.add("category", (parent == null ? issue : parent).get("name"));
        if (parent != null) t.add("sub_category", issue.get("name"));
        if (str(t, "truck_id") != null) t.add("vehicle_number", find(r.server, "vehicles", Long.parseLong(str(t, "truck_id"))).get("number"));
        if (str(t, "phone_number") != null) t.add("mobile_number", t.get("phone_number"));
        t.addProperty("masked_status", "open");
        t.addProperty("closed", false);
        t.addProperty("created_at", System.currentTimeMillis() / 1000);
        t.addProperty("updated_at", System.currentTimeMillis() / 1000);
        create(r.server, "tickets", t);
        t.addProperty("ticket_number", "T" + t.get("id").getAsLong());
        return success("message", new JsonPrimitive("Ticket " + str(t, "ticket_number") + " created"));
    }

    /**
     * A page of the tickets that the search and status select, with the status filters (label,
     * value, count over the searched tickets: "All" first) that the helpdesk shows as tabs.
     */
    private static Object ticketList(Req r) {
        Map<String, List<String>> search = new LinkedHashMap<>(r.query);
        search.remove("masked_status");
        List<JsonObject> searched = matching(r.server.collection("tickets"), search);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject t : searched) counts.merge(str(t, "masked_status"), 1, Integer::sum);
        JsonArray filters = new JsonArray();
        filters.add(ticketFilter("All", "", searched.size()));
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            String label = c.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + c.getKey().substring(1).replace('_', ' ');
            filters.add(ticketFilter(label, c.getKey(), c.getValue()));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(r, "tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            // as on the detail: a row takes feedback until its feedback is given
            t.addProperty("actions_allowed", !t.has("feedback"));
            rows.add(t);
        }
        JsonObject out = success("data", rows);
        out.add("filters", filters);
        return out;
    }

    private static JsonObject ticketFilter(String label, String value, int count) {
        JsonObject f = new JsonObject();
        f.addProperty("label", label);
        f.addProperty("value", value);
        f.addProperty("count", count);
        return f;
    }

    /** The ticket with its comments summed up as IssueCommentModel: the count and the latest one. */
    private static JsonObject ticketDetails(Req r) throws HttpError {
        JsonObject t = find(r.server, "tickets", r.idVar("id")).deepCopy();
        List<JsonObject> comments = matching(r.server.collection("ticket_comments"), single("ticket_id", r.vars.get("id")));
        JsonObject summary = new JsonObject();
        summary.addProperty("count", comments.size());
        if (!comments.isEmpty()) summary.add("latest_comment", comments.get(comments.size() - 1));
        t.add("comments", summary);
        // the detail shows the vehicle under its display number
        if (!t.has("display_number")) t.add("display_number", t.get("vehicle_number"));
        // comments, reopen and feedback stay open on a ticket until its feedback is given
        t.addProperty("actions_allowed", !t.has("feedback"));
        return t;
    }

    /** ReopenTicketRequestModel (action "reopen") or SupportFeedbackRequestBody (feedback on a closed ticket). */
    private static Object ticketAction(Req r) throws HttpError {
        JsonObject t = find(r.server, "tickets", r.idVar("id"));
        JsonObject b = r.bodyObject();
        String action = str(b, "action");
        if ("reopen".equalsIgnoreCase(action)) {
            if (!isTrue(t, "closed")) throw new HttpError(422, "Ticket is not closed");
            t.addProperty("closed", false);
            t.addProperty("masked_status", "reopened");
            JsonElement p = b.get("reopen_params");
            if (p != null && p.isJsonObject() && p.getAsJsonObject().has("comment")) {
                storeComment(r, t, p.getAsJsonObject().get("comment").getAsString());
            }
        } else if (b.has("feedback_params")) {
            if (!isTrue(t, "closed")) throw new HttpError(422, "Feedback is taken on closed tickets only");
            t.add("feedback", b.get("feedback_params"));
        } else {
            throw new HttpError(422, "Unknown action: " + action);
        }
        t.addProperty("updated_at", System.currentTimeMillis() / 1000);
        return success("data", ticketDetails(r));
    }

    private static JsonObject addComment(Req r) throws HttpError {
        JsonObject t = find(r.server, "tickets", r.idVar("id"));
        String text = str(r.bodyObject(), "body");
        if (text == null || text.isBlank()) throw new HttpError(422, "A comment is required");
        if (isTrue(t, "closed")) throw new HttpError(422, "Ticket is closed");
        return storeComment(r, t, text);
    }

    private static JsonObject storeComment(Req r, JsonObject ticket, String text) {
        JsonObject c = new JsonObject();
        c.add("ticket_id", ticket.get("id"));
        c.addProperty("body", text);
        c.add("author", r.user.get("name"));
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        c.addProperty("updated_at", System.currentTimeMillis() / 1000);
        return create(r.server, "ticket_comments", c);
    }

    // ---- maintenance and alerts -------------------------------------------------------------------

    /** RemindersCountModel over the reminders the same filters select; status codes from the seed. */
    private static Object reminderCounts(Req r) {
        JsonObject codes = r.server.settings.getAsJsonObject("reminder_status");
        List<JsonObject> selected = matching(r.server.collection("reminders"), r.query);
        JsonObject out = new JsonObject();
        out.addProperty("total_reminders", selected.size());
        for (String kind : Arrays.asList("completed", "upcoming", "overdue")) {
            out.addProperty(kind + "_reminders", matching(selected, single("status", codes.get(kind).getAsString())).size());
        }
        return out;
    }

    /** GenerateReportRequestModel: a run of the report with its filters, found again by its token. */
    private static Object runReport(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        if (!b.has("report_id")) throw new HttpError(422, "report_id is required");
        JsonObject report = find(r.server, "reports", b.get("report_id").getAsLong());
        long now = System.currentTimeMillis() / 1000;
        JsonObject run = new JsonObject();
        run.add("report_id", report.get("id"));
        run.add("report_name", report.get("name"));
        run.addProperty("token", randomHex());
        run.addProperty("requested_on", now);
        run.addProperty("generated_on", now);
        run.add("filters", b.has("filters") ? b.get("filters") : new JsonObject());
        JsonObject filters = run.getAsJsonObject("filters");
        if (filters.has("start_time") && filters.has("end_time")) {
            JsonObject range = new JsonObject();
            range.add("from", filters.get("start_time"));
            range.add("to", filters.get("end_time"));
            run.add("date_range", range);
        }
        run.add("report_run_params", b.has("report_run_params") ? b.get("report_run_params") : new JsonObject());
        create(r.server, "report_runs", run);
        report.addProperty("last_generated_on", now);
        JsonObject out = new JsonObject();
        out.addProperty("scheduled", false);
        out.add("token", run.get("token"));
        return out;
    }

    private static JsonObject reportRun(Req r, String token) throws HttpError {
        for (JsonObject run : r.server.collection("report_runs")) if (str(run, "token").equals(token)) return run;
        throw new HttpError(404, "No such report run");
    }

    /**
     * CreateOrUpdateAlertSubscriptionsModel: each alert_subscriptions entry (kind, vehicle_ids,
     * alert_config, subscription_notifications_attributes) is kept as an AlertSetting.
     */
    private static Object saveSubscriptions(Req r, boolean isNew) throws HttpError {
        JsonArray subs = orEmpty(r.bodyObject().get("alert_subscriptions")).getAsJsonArray();
        if (subs.size() == 0) throw new HttpError(422, "alert_subscriptions is required");
        for (JsonElement e : subs) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject setting = isNew ? new JsonObject() : find(r.server, "alert_subscriptions", sub.get("id").getAsLong());
            String kind = sub.has("kind") ? sub.get("kind").getAsString() : str(setting, "kind");
            JsonObject report = null;
            for (JsonObject rep : r.server.collection("alert_reports")) if (rep.get("kind").getAsString().equals(kind)) report = rep;
            if (report == null) throw new HttpError(422, "Unknown alert kind: " + kind);
            // on update, what the entry leaves out stays as it was
            for (String f : Arrays.asList("vehicle_ids", "alert_config", "subscription_notifications_attributes")) {
                if (sub.has(f) || !setting.has(f)) setting.add(f, sub.has(f) ? sub.get(f) : f.equals("alert_config") ? new JsonObject() : new JsonArray());
            }
            JsonArray numbers = new JsonArray();
            for (JsonElement id : setting.getAsJsonArray("vehicle_ids")) {
                numbers.add(find(r.server, "vehicles", id.getAsLong()).get("number"));
            }
            JsonObject topics = new JsonObject();
            topics.add("entities", numbers);
            topics.addProperty("type", "vehicle");
            topics.addProperty("count", numbers.size());
            setting.addProperty("kind", kind);
            setting.add("alert_name", report.get("name"));
            setting.add("alert_id", report.get("id"));
            setting.add("notification_topics", topics);
            // what the settings list shows of it: the report's form fields it sets, with their values
            List<String> details = new ArrayList<>();
            for (JsonElement f : orEmpty(report.get("form_fields")).getAsJsonArray()) {
                JsonElement value = setting.getAsJsonObject("alert_config").get(str(f.getAsJsonObject(), "key"));
                if (value != null && value.isJsonPrimitive()) details.add(str(f.getAsJsonObject(), "display_name") + ": " + value.getAsString());
            }
            setting.addProperty("details", String.join(", ", details));
            // the app reads these times with milliseconds and an offset
            String now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC));
            setting.addProperty("updated_at", now);
            if (isNew) {
                setting.addProperty("created_at", now);
                create(r.server, "alert_subscriptions", setting);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", "true");
        out.addProperty("data", isNew ? "Subscription created" : "Subscription updated");
        return out;
    }

    /** AlertDataRequestModel: report_id, start_index, end_index and a filters map, in the body. */
    private static Object alerts(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        Map<String, List<String>> filters = filtersOf(b.get("filters"));
        if (b.has("report_id") && !b.get("report_id").isJsonNull()) filters.put("report_id", List.of(b.get("report_id").getAsString()));
        List<JsonObject> selected = AlertEndpoints.inTimeRange(matching(r.server.collection("alerts"), filters), filters);
        int start = b.has("start_index") ? b.get("start_index").getAsInt() : 0;
        int end = b.has("end_index") ? b.get("end_index").getAsInt() : selected.size();
        return toArray(slice(selected, start, end));
    }

    /** AlertCountResponseDataModel: for each report id, its name and how many alerts it has. */
    private static Object alertCounts(Req r) throws HttpError {
        JsonObject b = r.bodyObject();
        Map<String, List<String>> filters = filtersOf(b.get("filters"));
        JsonArray data = new JsonArray();
        for (JsonElement id : orEmpty(b.get("report_ids")).getAsJsonArray()) {
            JsonObject report = find(r.server, "alert_reports", id.getAsLong());
            filters.put("report_id", List.of(id.getAsString()));
            JsonObject c = new JsonObject();
            c.add("id", id);
            c.add("name", report.get("name"));
            c.addProperty("count", AlertEndpoints.inTimeRange(matching(r.server.collection("alerts"), filters), filters).size());
            data.add(c);
        }
        return success("data", data);
    }

    private static Map<String, List<String>> filtersOf(JsonElement filters) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (filters == null || !filters.isJsonObject()) return out;
        for (Map.Entry<String, JsonElement> e : filters.getAsJsonObject().entrySet()) {
            List<String> values = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                for (JsonElement v : e.getValue().getAsJsonArray()) values.add(v.getAsString());
            } else if (!e.getValue().isJsonNull()) {
                values.add(e.getValue().getAsString());
            }
            out.put(e.getKey(), values);
        }
        return out;
    }

    // ---- the generic store ------------------------------------------------------------------------

    /** The collection's records that the query selects, then the page the query asks for. */
    /** The vehicles as the map's lite list reads them: the location's speed as a value and its unit. */
    static JsonArray liteVehicles(BackendServer s, JsonArray vehicles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vehicles) out.add(liteVehicle(s, e.getAsJsonObject()));
        return out;
    }

    /** A vehicle as the app's VehicleDataModel reads it: speed and address as objects, its stored DTC faults counted. */
    static JsonObject liteVehicle(BackendServer s, JsonObject vehicle) {
        JsonObject v = vehicle.deepCopy();
        if (v.has("icon_details") && v.get("icon_details").isJsonObject()) v.add("icon_details", VehicleTrackEndpoints.iconAt(s.baseUrl(), v.getAsJsonObject("icon_details")));
        v.addProperty("dtc_fault_count", matching(s.collection("dtc_faults"), single("vehicle_id", v.get("id").getAsString())).size());
        JsonObject loc = v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location") : null;
        if (loc != null && loc.has("speed_with_unit") && loc.get("speed_with_unit").isJsonPrimitive()) {
            String[] speed = loc.get("speed_with_unit").getAsString().split(" ", 2);
            loc.add("speed_with_unit", VehicleTrackEndpoints.unit(Double.parseDouble(speed[0]), speed.length > 1 ? speed[1] : ""));
        }
        if (loc != null && loc.has("address") && loc.get("address").isJsonPrimitive()) {
            JsonObject address = new JsonObject();
            address.add("address", loc.get("address"));
            loc.add("address", address);
        }
        return v;
    }

    static JsonArray list(Req r, String collection) {
        List<JsonObject> selected = matching(r.server.collection(collection), r.query);
        int start = 0;
        int end = selected.size();
        if (r.q("start_index") != null) {
            start = r.qInt("start_index", 0);
            end = r.qInt("end_index", selected.size());
        } else if (r.q("limit") != null) {
            start = r.qInt("offset", 0);
            end = start + r.qInt("limit", selected.size());
        } else if (r.q("per_page") != null) {
            int per = r.qInt("per_page", selected.size());
            start = (r.qInt("page", 1) - 1) * per;
            end = start + per;
        }
        return toArray(slice(selected, start, end));
    }

    /**
     * Each filter key selects on the record field of that name ("truck_ids[]" on truck_ids, or on
     * truck_id when records hold one); search keys match any text field; paging keys and keys that
     * no record holds are left out; empty values select nothing away.
     */
    static List<JsonObject> matching(List<JsonObject> records, Map<String, List<String>> filters) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (records) {
            next:
            for (JsonObject rec : records) {
                for (Map.Entry<String, List<String>> f : filters.entrySet()) {
                    String key = f.getKey().replace("[]", "");
                    List<String> values = new ArrayList<>(f.getValue());
                    values.removeIf(v -> v == null || v.isEmpty());
                    if (values.isEmpty() || PAGING_KEYS.contains(key)) continue;
                    if (SEARCH_KEYS.contains(key) && !holds(records, key)) {
                        if (!mentions(rec, values.get(0).toLowerCase(Locale.ROOT))) continue next;
                        continue;
                    }
                    String field = key.equals("ids") ? "id"
                            : !holds(records, key) && key.endsWith("_ids") ? key.substring(0, key.length() - 1) : key;
                    if (!holds(records, field)) continue;
                    if (!hasAny(rec.get(field), values)) continue next;
                }
                out.add(rec);
            }
        }
        return out;
    }

    private static boolean holds(List<JsonObject> records, String field) {
        for (JsonObject r : records) if (r.has(field)) return true;
        return false;
    }

    private static boolean hasAny(JsonElement value, List<String> wanted) {
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonArray()) {
            for (JsonElement v : value.getAsJsonArray()) if (hasAny(v, wanted)) return true;
            return false;
        }
        if (value.isJsonObject()) return false;
        return wanted.contains(value.getAsString());
    }

    private static boolean mentions(JsonElement value, String text) {
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) if (mentions(e.getValue(), text)) return true;
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement v : value.getAsJsonArray()) if (mentions(v, text)) return true;
            return false;
        }
        return value.getAsString().toLowerCase(Locale.ROOT).contains(text);
    }

    static List<JsonObject> slice(List<JsonObject> list, int start, int end) {
        int from = Math.max(0, Math.min(start, list.size()));
        int to = Math.max(from, Math.min(end, list.size()));
        return list.subList(from, to);
    }

    static JsonObject find(BackendServer s, String collection, long id) throws HttpError {
        List<JsonObject> records = s.collection(collection);
        synchronized (records) {
            for (JsonObject r : records) {
                if (r.has("id") && r.get("id").getAsLong() == id) return r;
            }
        }
        throw new HttpError(404, "No such record: " + id);
    }

    /** Stores the record under a new id; records keep the order they were made in. */
    static JsonObject create(BackendServer s, String collection, JsonObject fields) {
        fields.addProperty("id", s.newId());
        List<JsonObject> records = s.collection(collection);
        synchronized (records) {
            records.add(fields);
        }
        return fields;
    }

    static JsonObject update(JsonObject record, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) record.add(e.getKey(), e.getValue());
        }
        return record;
    }

    static Object delete(BackendServer s, String collection, long id) throws HttpError {
        JsonObject r = find(s, collection, id);
        List<JsonObject> records = s.collection(collection);
        synchronized (records) {
            records.remove(r);
        }
        return success("message", new JsonPrimitive("Deleted"));
    }

    // ---- small helpers ----------------------------------------------------------------------------

    static Map<String, List<String>> single(String key, String value) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        m.put(key, List.of(value));
        return m;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonArray wrapEach(JsonArray list, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement o : list) a.add(obj(key, o));
        return a;
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject success(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (key != null) o.add(key, value);
        return o;
    }

    private static JsonElement setting(Req r, String name) {
        return r.server.settings.get(name);
    }

    static JsonElement orEmpty(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e;
    }

    static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String firstString(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    private static String required(String value, String name) throws HttpError {
        if (value == null || value.isEmpty()) throw new HttpError(422, name + " is required");
        return value;
    }

    private static JsonObject required(JsonObject body, String field) throws HttpError {
        if (str(body, field) == null || str(body, field).isBlank()) throw new HttpError(422, field + " is required");
        return body;
    }
}
