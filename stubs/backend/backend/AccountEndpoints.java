/*
 * Backend stand-in (test code, not part of the app): the account side. Subscriptions, renewal
 * items and their prices, orders (priced from the items, discount codes applied; the payment
 * gateway is not rebuilt: its page takes no payment, so an order's payment stays PENDING), billing profiles and e-mail verification,
 * bulk renewal requests; report filters and headers and their autocomplete lists; document field
 * types and new entities (vehicle, driver, user, company = consigner); contacts,
 * onboarding, notification filters and tracking, campaigns, the knowledge base, geography lists
 * and the seed's fixed screens (empty states, links, KYC types, support texts).
 */
package backend;

import static backend.Endpoints.create;
import static backend.Endpoints.find;
import static backend.Endpoints.matching;
import static backend.Endpoints.single;
import static backend.Endpoints.slice;
import static backend.Endpoints.str;
import static backend.Endpoints.success;
import static backend.Endpoints.toArray;
import static backend.FleetEndpoints.now;
import static backend.FleetEndpoints.required;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountEndpoints {
    /** E-mail verification codes issued, by address. */
    private static final Map<String, String> EMAIL_OTPS = new ConcurrentHashMap<>();

    private AccountEndpoints() {
    }

    /** Paths that an earlier, wider pattern would take; registered before Endpoints' own. */
    static void registerFirst(BackendServer s) {
        s.on("GET", "api/v5/documents/document_type/{id}/document_field_types", r -> {
            JsonObject type = find(r.server, "document_types", r.idVar("id"));
            return type.has("fields") ? type.get("fields") : new JsonArray();
        });
        s.on("GET", "api/v5/documents/entities/{entity}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : r.server.collection(r.vars.get("entity"))) out.add(entitySearch(e));
            return out;
        });
    }

    static void register(BackendServer s) {
        // ---- reports: filters, headers, autocomplete ----
        s.on("GET", "api/v5/reports/filters", r -> success("data", report(r).get("filters")));
        s.on("GET", "api/v5/reports/headers", r -> {
            JsonObject rep = report(r);
            JsonObject data = new JsonObject();
            data.add("id", rep.get("id"));
            data.add("labels", rep.get("headers"));
            return success("data", data);
        });
        s.on("POST", "api/v5/reports/{report_id}/auto_complete/{entity}", AccountEndpoints::reportAutoComplete);

        // ---- subscriptions, renewal, orders ----
        s.on("GET", "oms/api/v1/subscriptions", AccountEndpoints::subscriptions);
        s.on("GET", "oms/api/v1/items", r -> {
            List<JsonObject> items = matching(r.server.collection("items"), r.query);
            int page = Math.max(1, r.qInt("page", 1)); // the renewal sheet asks for page 0: the first page
            JsonObject out = ok(toArray(slice(items, (page - 1) * r.qInt("per_page", items.size()),
                    page * r.qInt("per_page", items.size()))));
            out.add("pagination", pagination(items.size(), r.qInt("per_page", items.size()), page));
            return out;
        });
        s.on("GET", "oms/api/v1/pricing/item_pricing", r -> {
            JsonArray pricing = new JsonArray();
            for (String code : required(r.q("item_codes"), "item_codes").split(",")) {
                JsonObject item = item(r.server, code.trim());
                JsonObject p = new JsonObject();
                p.add("item_code", item.get("code"));
                p.add("amount", item.get("default_rate"));
                p.add("currency", r.user.get("currency"));
                pricing.add(p);
            }
            return ok(Endpoints.obj("pricing", pricing));
        });
        s.on("POST", "oms/api/v1/discount_codes/applicable", r -> {
            int duration = orderDuration(r.bodyObject());
            List<JsonObject> codes = new ArrayList<>();
            for (JsonObject c : r.server.collection("discount_codes")) {
                if (c.get("minimum_duration_value").getAsInt() <= duration) codes.add(c);
            }
            return ok(Endpoints.obj("discount_codes", toArray(codes)));
        });
        // The gateway's payment page of an order: it takes no payment and answers with the order's payment status.
        s.open("GET", "pay/{ref}", r -> {
            JsonObject order = find(r.server, "orders", Long.parseLong(r.vars.get("ref").replace("ORD-", "")));
            return new BackendServer.Page("<html><body><p>" + r.vars.get("ref") + ": " + str(order, "payment_status") + "</p></body></html>");
        });
        s.on("PUT", "oms/api/v1/orders/estimate", r -> ok(price(r, r.bodyObject().deepCopy())));
        s.on("POST", "oms/api/v1/orders", r -> {
            JsonObject order = price(r, r.bodyObject().deepCopy());
            order.addProperty("status", "pending");
            order.addProperty("payment_status", "PENDING"); // awaiting its payment: the gateway stand-in never takes one
            order.addProperty("order_type", "renewal");
            order.addProperty("created_at", now());
            order.addProperty("updated_at", now());
            order.add("account_id", r.user.get("id"));
            create(r.server, "orders", order);
            order.addProperty("unique_id", "ORD-" + order.get("id").getAsLong());
            // Payment gateway stand-in: every order gets one unpaid payment with a link that expires in 30 minutes.
            JsonObject link = new JsonObject();
            link.addProperty("link", r.server.baseUrl() + "pay/ORD-" + order.get("id").getAsLong());
            link.addProperty("status", "unpaid");
            link.add("amount", order.get("total_amount"));
            link.addProperty("expiring_at", now() + 30 * 60);
            order.add("payment_link_url", link.get("link"));
            JsonArray links = new JsonArray();
            links.add(link);
            JsonObject payment = new JsonObject();
            payment.add("amount", order.get("total_amount"));
            payment.add("payment_links", links);
            order.getAsJsonArray("payments").add(payment);
            return ok(order);
        });
        s.on("POST", "oms/api/v1/items/estimate_addons", AccountEndpoints::addOns);
        s.on("GET", "oms/api/v1/orders/getAllOrder", r -> {
            List<JsonObject> mine = matching(r.server.collection("orders"), single("account_id", r.user.get("id").getAsString()));
            mine = matching(mine, Map.of("status", listOf(r.q("status")), "id", listOf(r.q("id"))));
            int per = r.qInt("per_page", mine.size());
            int page = r.qInt("page", 0); // the order list counts pages from 0 (items held / page size)
            return ok(toArray(slice(mine, page * per, (page + 1) * per)));
        });
        s.on("GET", "oms/api/v1/orders/getOrder", r -> {
            JsonObject order = find(r.server, "orders", Long.parseLong(required(r.q("id"), "id"))).deepCopy();
            order.add("currency", r.user.get("currency"));
            order.addProperty("gross_amount", order.get("total_amount").getAsDouble() + order.get("total_discount").getAsDouble());
            return ok(order);
        });
        s.on("GET", "oms/api/v1/orders/static", r -> ok(r.server.settings.get("order_translations")));
        s.on("GET", "oms/api/v1/orders/status", r -> ok(Endpoints.obj("allowed_status", r.server.settings.get("order_filters"))));
        s.on("GET", "api/v5/oms/assets", r -> {
            List<String> ids = r.query.getOrDefault("ids[]", List.of());
            JsonArray vehicles = new JsonArray();
            JsonArray devices = new JsonArray();
            for (JsonObject v : r.server.collection("vehicles")) {
                if (!ids.contains(v.get("id").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.add("number", v.get("number"));
                vehicles.add(o);
            }
            for (JsonObject d : r.server.collection("devices")) {
                if (!ids.contains(d.get("id").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.add("id", d.get("id"));
                o.add("serial_number", d.get("serial_number"));
                devices.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("vehicles", vehicles);
            data.add("devices", devices);
            return success("data", data);
        });
        s.on("POST", "api/v5/renewal_requests/bulk", AccountEndpoints::bulkRenewal);

        // ---- billing ----
        s.on("GET", "oms/api/v1/pricing/billing_status", r -> {
            boolean enabled = r.user.getAsJsonArray("features").contains(new JsonPrimitive("billing_profile"));
            JsonObject data = new JsonObject();
            data.addProperty("entity_type", r.q("entity"));
            data.addProperty("entity_id", r.qInt("id", r.user.get("id").getAsInt()));
            data.addProperty("billing_enabled", enabled);
            data.addProperty("message", enabled ? "Billing is enabled" : "Billing is not enabled for this account");
            return ok(data);
        });
        s.on("GET", "api/v5/users/billing_profiles", r -> success("data", Endpoints.obj("billing_profiles",
                toArray(matching(r.server.collection("billing_profiles"), Map.of("email", listOf(r.q("email"))))))));
        s.on("POST", "api/v5/users/billing_profiles/accounts/crm", r -> {
            JsonObject form = r.bodyObject().deepCopy();
            required(str(form, "name"), "name");
            required(str(form, "email"), "email");
            form.add("attachments", r.files);
            create(r.server, "billing_profiles", form);
            form.addProperty("client_code", "CL" + form.get("id").getAsLong());
            return success("data", Endpoints.obj("id", new JsonPrimitive(form.get("id").getAsString())));
        });
        s.on("PUT", "api/v5/users/billing_profiles/accounts/map", r -> {
            JsonObject profile = find(r.server, "billing_profiles", Long.parseLong(required(str(r.bodyObject(), "id"), "id")));
            r.user.add("billing_profile_id", profile.get("id"));
            return success("data", profile);
        });
        s.on("POST", "api/v5/partner/billing_profiles/accounts", r -> {
            String client = required(r.q("client_id"), "client_id");
            JsonArray accounts = new JsonArray();
            for (String id : r.query.getOrDefault("account_ids[]", List.of())) accounts.add(Long.parseLong(id));
            JsonObject map = new JsonObject();
            map.addProperty("client_id", client);
            map.add("account_ids", accounts);
            create(r.server, "billing_account_maps", map);
            return success("data", Endpoints.obj("billing_profile", map));
        });
        s.on("POST", "api/v5/users/email_verification/send_otp", r -> {
            String email = required(str(r.bodyObject(), "email"), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new HttpError(422, "Enter a valid e-mail address");
            EMAIL_OTPS.put(email.toLowerCase(Locale.ROOT), String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            // the mail sent, as the user would read it
            create(r.server, "sent_emails", Endpoints.obj("to", new JsonPrimitive(email))).addProperty("otp", EMAIL_OTPS.get(email.toLowerCase(Locale.ROOT)));
            return success(null, null);
        });
        s.on("POST", "api/v5/users/email_verification/verify_otp", r -> {
            JsonObject b = r.bodyObject();
            String email = required(str(b, "email"), "email").toLowerCase(Locale.ROOT);
            if (!EMAIL_OTPS.getOrDefault(email, "-").equals(str(b, "otp"))) throw new HttpError(422, "Incorrect OTP");
            EMAIL_OTPS.remove(email);
            r.user.addProperty("billing_email", email);
            return message("E-mail verified");
        });
        s.on("GET", "api/v5/partner/kyc/document_types", r -> success("data", r.server.settings.get("kyc_document_types")));
        s.on("GET", "api/v5/geo/countries", r -> geo(r, "countries", null, null));
        s.on("GET", "api/v5/geo/states", r -> geo(r, "states", "country_id", r.q("country_id")));
        s.on("GET", "api/v5/geo/cities", r -> geo(r, "cities", "state_id", r.q("state_id")));

        // ---- profile, contacts, notifications, campaigns, help ----
        s.on("POST", "api/v2/onboard", r -> {
            JsonObject meta = r.user.has("meta") ? r.user.getAsJsonObject("meta") : new JsonObject();
            Endpoints.update(meta, r.bodyObject());
            r.user.add("meta", meta);
            return success(null, null);
        });
        s.on("POST", "api/v2/contacts/bulk_upload", r -> {
            int added = 0;
            for (JsonElement c : r.bodyObject().getAsJsonArray("contacts")) {
                JsonObject contact = c.getAsJsonObject().deepCopy();
                contact.add("user_id", r.user.get("id"));
                create(r.server, "contacts", contact);
                added++;
            }
            return success("count", new JsonPrimitive(added));
        });
        s.on("GET", "api/v5/notifications/filters", r -> success("data", r.server.settings.get("notification_filters")));
        s.on("POST", "api/v2/notifications/track", r -> {
            JsonObject b = r.bodyObject();
            for (JsonElement e : b.getAsJsonArray("notifications")) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.add("device_identifier", b.get("device_identifier"));
                create(r.server, "notification_events", event);
            }
            return success(null, null);
        });
        s.on("GET", "api/v5/users/third_party_links", r -> success("data", r.server.settings.get("third_party_links")));
        s.on("GET", "api/v5/campaigns/active_campaign", r -> {
            for (JsonObject c : r.server.collection("campaigns")) if (Endpoints.isTrue(c, "active")) return c;
            return new JsonObject();
        });
        s.on("PUT", "api/v5/campaigns/{id}", r -> {
            JsonObject c = find(r.server, "campaigns", r.idVar("id"));
            c.add("active", r.bodyObject().get("active"));
            return message("Campaign updated");
        });
        // the help articles: also the sign-in screen's FAQ, before any sign-in
        s.open("GET", "api/v5/partner/knowledge_base/articles", r -> {
            // an article is found when its title or text holds one of the query's words (a category name: "Device and GPS")
            List<String> words = List.of((r.q("search_query") == null ? "" : r.q("search_query")).toLowerCase(Locale.ROOT).split("\\W+"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : r.server.collection("articles")) {
                List<String> text = List.of((str(a, "title") + " " + str(a, "body")).toLowerCase(Locale.ROOT).split("\\W+"));
                if (words.stream().anyMatch(w -> w.isEmpty() || text.contains(w))) found.add(a);
            }
            int end = r.qInt("end_index", found.size());
            JsonObject data = new JsonObject();
            data.add("articles", toArray(slice(found, r.qInt("start_index", 0), end)));
            data.add("category", Endpoints.obj("redirect_url", r.server.settings.get("knowledge_base_url")));
            JsonObject meta = new JsonObject();
            meta.addProperty("total", found.size());
            meta.addProperty("more", end < found.size());
            JsonObject out = success("data", data);
            out.add("meta", meta);
            return out;
        });
        s.on("GET", "api/v5/partner/user/support_feedback/static", r -> {
            int rating = r.qInt("rating", 0);
            if (rating < 1 || rating > 5) throw new HttpError(422, "rating must be 1 to 5");
            JsonObject fb = r.server.settings.getAsJsonObject("support_feedback");
            JsonObject data = new JsonObject();
            data.add("header", fb.getAsJsonObject("headers").get(String.valueOf(rating)));
            data.add("feedback_tags", fb.getAsJsonObject("tags").get(rating >= 4 ? "good" : "bad"));
            return success("data", data);
        });
        s.on("GET", "api/v5/partner/user/support_contact_info", r -> success("data", r.server.settings.get("support_contact")));
        s.on("GET", "api/v5/dashboard/product_video", r -> r.server.settings.get("product_video"));
        s.on("GET", "api/v5/vehicle/empty_state_component", r -> r.server.settings.get("vehicle_empty_state"));
        s.on("GET", "api/v5/document/empty_state", r -> r.server.settings.get("document_empty_state"));
    }

    /** New entities of the document screens: POST api/v5/{entity}; registered last, as it takes any name. */
    static void registerLast(BackendServer s) {
        s.on("POST", "api/v5/{entity}", r -> {
            String entity = r.vars.get("entity");
            if (!Arrays.asList("vehicle", "driver", "user", "company").contains(entity)) throw new HttpError(404, "No such path: " + entity);
            JsonObject b = r.bodyObject().deepCopy();
            String name = str(b, entity.equals("vehicle") ? "number" : "name");
            if (name == null || name.isBlank()) throw new HttpError(422, "A name is required");
            if (b.has("password") && !b.get("password").equals(b.get("password_confirmation"))) throw new HttpError(422, "Passwords do not match");
            b.remove("password_confirmation");
            if (b.has("email")) b.add("login_id", b.get("email"));
            if (!entity.equals("user") && !entity.equals("company")) b.remove("password");
            b.add("parent_id", r.user.get("id"));
            return entitySearch(create(r.server, entity.equals("company") ? "companies" : entity + "s", b));
        });
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("data", data);
        return o;
    }

    private static JsonObject message(String text) {
        return success("message", new JsonPrimitive(text));
    }

    private static List<String> listOf(String value) {
        return value == null ? List.of() : Arrays.asList(value.split(","));
    }

    private static JsonObject pagination(int total, int per, int page) {
        JsonObject p = new JsonObject();
        p.addProperty("total_count", total);
        p.addProperty("per_page", per);
        p.addProperty("current_page", page);
        return p;
    }

    /** DocumentSearch of a vehicle, driver, user or consigner record. */
    private static JsonObject entitySearch(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("password");
        o.remove("authentication_token");
        o.add("value_point_1", e.has("number") ? e.get("number") : e.get("name"));
        JsonElement phone = e.get("phone_number");
        o.add("value_point_2", e.has("display_number") ? e.get("display_number") : phone != null && phone.isJsonObject() ? phone.getAsJsonObject().get("number") : phone);
        return o;
    }

    private static JsonObject report(Req r) throws HttpError {
        return find(r.server, "reports", Long.parseLong(required(r.q("report_id"), "report_id")));
    }

    /**
     * The vehicles (narrowed by vehicle groups), sub-users or vehicle groups a report filters on, by the
     * report filter's id (truck_number, sub_user_name, vehicle_group_name); each with its value and display.
     * Report 0 with the lists vehicles, sub_users, vehicle_groups: the vehicle list's filter, which names no report
     * (groups narrowed by their sub_user_ids).
     */
    private static Object reportAutoComplete(Req r) throws HttpError {
        if (r.idVar("report_id") != 0) find(r.server, "reports", r.idVar("report_id"));
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        JsonArray data = new JsonArray();
        switch (r.vars.get("entity")) {
            case "truck_number":
            case "vehicles": {
                List<String> groups = new ArrayList<>();
                if (b.has("vehicle_group_ids") && b.get("vehicle_group_ids").isJsonArray()) {
                    for (JsonElement g : b.getAsJsonArray("vehicle_group_ids")) groups.add(g.getAsString());
                }
                for (JsonObject v : r.server.collection("vehicles")) {
                    if (!groups.isEmpty() && (!v.has("group_id") || !groups.contains(v.get("group_id").getAsString()))) continue;
                    JsonObject o = new JsonObject();
                    o.add("vehicle_id", v.get("id"));
                    o.addProperty("value", v.get("id").getAsString());
                    o.add("display", v.get("number"));
                    data.add(o);
                }
                break;
            }
            case "sub_user_name":
            case "sub_users":
                for (JsonObject u : matching(r.server.collection("users"), single("parent_id", r.user.get("id").getAsString()))) {
                    JsonObject o = new JsonObject();
                    o.add("sub_user_id", u.get("id"));
                    o.add("fleetmanager_user_id", r.user.get("id"));
                    o.addProperty("value", u.get("id").getAsString());
                    o.add("display", u.get("name"));
                    data.add(o);
                }
                break;
            case "vehicle_group_name":
            case "vehicle_groups":
                JsonArray subUsers = b.has("sub_user_ids") && b.get("sub_user_ids").isJsonArray() ? b.getAsJsonArray("sub_user_ids") : new JsonArray();
                for (JsonObject g : r.server.collection("vehicle_groups")) {
                    if (!subUsers.isEmpty() && (!g.has("sub_user_ids") || subUsers.asList().stream().noneMatch(g.getAsJsonArray("sub_user_ids")::contains))) continue;
                    JsonObject o = new JsonObject();
                    o.add("vehicle_group_id", g.get("id"));
                    o.addProperty("value", g.get("id").getAsString());
                    o.add("display", g.get("name"));
                    data.add(o);
                }
                break;
            default:
                throw new HttpError(404, "No such list: " + r.vars.get("entity"));
        }
        return success("data", data);
    }

    /** SubscriptionListDataModel: selected by ids, statuses, asset and expiry, with remaining days. */
    private static Object subscriptions(Req r) {
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> stored = r.server.collection("subscriptions");
        List<JsonObject> copies = new ArrayList<>();
        synchronized (stored) {
            for (JsonObject s : stored) copies.add(s.deepCopy());
        }
        for (JsonObject sub : copies) {
            JsonObject details = sub.getAsJsonObject("order_subscription_details");
            long expiry = details.get("expiry_date").getAsLong();
            int days = (int) Math.max(0, (expiry - now) / 86400);
            sub.addProperty("remaining_days", days);
            sub.addProperty("status", expiry <= now ? "expired" : "active");
            if (r.q("ids") != null && !listOf(r.q("ids")).contains(sub.get("id").getAsString())) continue;
            if (r.q("statuses") != null && !listOf(r.q("statuses").toLowerCase(Locale.ROOT)).contains(str(sub, "status"))) continue;
            if (r.q("asset_ids") != null && !r.q("asset_ids").equals(str(details, "asset_id"))) continue;
            if ("true".equals(r.q("expiring_soon")) && (expiry <= now || days > 30)) continue;
            if ("true".equals(r.q("skip_already_active_asset")) && "active".equals(str(sub, "status")) && r.q("statuses") != null
                    && !listOf(r.q("statuses")).contains("active")) continue;
            out.add(sub);
        }
        int per = r.qInt("per_page", out.size());
        int page = Math.max(1, r.qInt("current_page", 1)); // page 0 (the renewal sheet's first request) is the first page
        JsonObject res = ok(toArray(slice(out, (page - 1) * per, page * per)));
        res.add("pagination", pagination(out.size(), per, page));
        return res;
    }

    private static JsonObject itemOfType(BackendServer s, String type) throws HttpError {
        for (JsonObject i : s.collection("items")) if (type != null && type.equals(str(i, "product_type"))) return i;
        throw new HttpError(422, "No item for " + type);
    }

    private static JsonObject item(BackendServer s, String code) throws HttpError {
        for (JsonObject i : s.collection("items")) if (code.equals(str(i, "code"))) return i;
        throw new HttpError(404, "No item " + code);
    }

    private static int orderDuration(JsonObject order) {
        int max = 0;
        if (order.has("line_items") && order.get("line_items").isJsonArray()) {
            for (JsonElement e : order.getAsJsonArray("line_items")) {
                JsonElement d = e.getAsJsonObject().get("additional_details");
                if (d != null && d.isJsonObject() && d.getAsJsonObject().has("duration")) max = Math.max(max, d.getAsJsonObject().get("duration").getAsInt());
            }
        }
        return max;
    }

    /**
     * Prices each line item from its item's rate (times quantity and duration), then takes the
     * discount code's percentage off when the order is long enough for it.
     */
    private static JsonObject price(Req r, JsonObject order) throws HttpError {
        if (!order.has("line_items") || order.getAsJsonArray("line_items").size() == 0) throw new HttpError(422, "line_items are required");
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("line_items")) {
            JsonObject line = e.getAsJsonObject();
            // A renewal line names no item: it is priced by the item of its source type (renew_subscription).
            JsonElement named = line.get("item");
            JsonObject item = named != null && named.isJsonObject() ? named.getAsJsonObject() : null;
            JsonObject stored = item == null ? itemOfType(r.server, str(line, "source_type"))
                    : item.has("code") ? item(r.server, str(item, "code")) : find(r.server, "items", item.get("id").getAsLong());
            int qty = line.has("quantity") && !line.get("quantity").isJsonNull() ? line.get("quantity").getAsInt() : 1;
            JsonElement details = line.get("additional_details");
            int duration = details != null && details.isJsonObject() && details.getAsJsonObject().has("duration")
                    ? details.getAsJsonObject().get("duration").getAsInt() : 1;
            double rate = stored.get("default_rate").getAsDouble();
            line.add("item", stored);
            line.addProperty("price", rate);
            line.addProperty("base_price", rate);
            line.addProperty("amount", rate * qty * duration);
            total += rate * qty * duration;
        }
        double discount = 0;
        String code = str(order, "discount_code");
        if (code != null && !code.isEmpty()) {
            JsonObject found = null;
            for (JsonObject c : r.server.collection("discount_codes")) if (code.equals(str(c, "code"))) found = c;
            if (found == null || found.get("minimum_duration_value").getAsInt() > orderDuration(order)) throw new HttpError(422, "This discount code does not apply");
            discount = Math.round(total * found.get("value").getAsDouble()) / 100.0;
        }
        order.addProperty("total_discount", discount);
        order.addProperty("total_amount", total - discount);
        order.add("payments", new JsonArray());
        return order;
    }

    /** AddOnsData: for each subscription, the add-on items of the asked product type. */
    private static Object addOns(Req r) throws HttpError {
        JsonArray subs = new JsonArray();
        for (JsonElement e : r.bodyObject().getAsJsonArray("items")) {
            String type = str(e.getAsJsonObject(), "product_type");
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("subscription_ids")) {
                JsonObject sub = find(r.server, "subscriptions", id.getAsLong());
                JsonArray addons = new JsonArray();
                for (JsonObject item : matching(r.server.collection("items"), single("product_type", type))) {
                    JsonObject a = new JsonObject();
                    a.add("item_addon_id", item.get("id"));
                    a.add("addon_name", item.get("name"));
                    a.addProperty("quantity", 1);
                    addons.add(a);
                }
                JsonObject o = new JsonObject();
                o.add("subscription_id", sub.get("id"));
                o.add("item_id", sub.get("item_id"));
                o.add("addon_details", addons);
                subs.add(o);
            }
        }
        return ok(Endpoints.obj("subscriptions", subs));
    }

    /** MessageSuccessErrorModel: a request per known vehicle without one; the others with the reason. */
    private static Object bulkRenewal(Req r) throws HttpError {
        String phone = required(r.q("phone_number"), "phone_number");
        JsonArray ok = new JsonArray();
        JsonObject errors = new JsonObject();
        for (String id : r.query.getOrDefault("vehicle_ids[]", List.of())) {
            if (r.server.collection("vehicles").stream().noneMatch(v -> v.get("id").getAsString().equals(id))) {
                errors.addProperty(id, "No such vehicle");
            } else if (!matching(r.server.collection("renewal_requests"), single("vehicle_id", id)).isEmpty()) {
                errors.addProperty(id, "A renewal is already requested");
            } else {
                JsonObject q = new JsonObject();
                q.addProperty("vehicle_id", Long.parseLong(id));
                q.addProperty("user_name", r.q("user_name"));
                q.addProperty("phone_number", phone);
                q.addProperty("country_code", r.q("country_code"));
                q.addProperty("created_at", now());
                create(r.server, "renewal_requests", q);
                ok.add(Long.parseLong(id));
            }
        }
        JsonObject error = new JsonObject();
        error.add("vehicle_ids", errors);
        error.add("phone_number", phone.matches("\\d{6,15}") ? JsonNull.INSTANCE : new JsonPrimitive("Enter a valid phone number"));
        JsonObject msg = new JsonObject();
        msg.add("success", ok);
        msg.add("error", error);
        return Endpoints.obj("message", msg);
    }

    /** GeoSelectionResponse: the places under a parent whose name starts with the typed text, a page at a time. */
    private static Object geo(Req r, String collection, String parentKey, String parent) {
        String name = r.q("name") == null ? "" : r.q("name").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : r.server.collection(collection)) {
            if (parentKey != null && parent != null && !parent.equals(str(g, parentKey))) continue;
            if (str(g, "name").toLowerCase(Locale.ROOT).startsWith(name)) found.add(g);
        }
        int per = r.qInt("per_page", found.size());
        int page = r.qInt("page", 1);
        return success("data", Endpoints.obj("values", toArray(slice(found, (page - 1) * per, page * per))));
    }
}
