// Part of the backend stand-in: the user's service requests (current, archived, details, cancel,
// messages, company, invoice), happy calls, and servicemen profiles and favourites.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

class ServiceRoutes {

    static void register(Backend b) {
        b.route("current_services1", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject request : requests(b, r.user, 0, 3, 55, 56, 59)) {
                JsonObject cat = category(b, Backend.str(request, "cat_id"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(request, "id"));
                item.addProperty("category", Backend.str(cat, "name"));
                item.addProperty("category_icon", Backend.str(cat, "icon"));
                item.addProperty("status", Backend.str(request, "status"));
                item.addProperty("status_id", Backend.str(request, "status_id"));
                item.addProperty("created_at", Backend.str(request, "created_at"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // The id is the tracker code: the list opens ViewFactor and support with it.
        b.route("archivedjobs1", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject request : requests(b, r.user, 60, 70)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(request, "tracker_code"));
                item.addProperty("servicemen", servicemanName(serviceman(b, request)));
                item.addProperty("price", Backend.str(request, "price").isEmpty() ? "0" : Backend.str(request, "price"));
                item.addProperty("date_register", Backend.str(request, "created_at"));
                item.addProperty("category_icon", Backend.str(category(b, Backend.str(request, "cat_id")), "icon"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("get_service1", r -> {
            JsonObject request = request(b, r.user, r.get("request_id", ""));
            if (request == null) return Backend.reply(true, "درخواست پیدا نشد");
            JsonObject cat = category(b, Backend.str(request, "cat_id"));
            JsonObject man = serviceman(b, request);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "tracker_code", "address", "status", "status_id", "price", "created_at"}) {
                data.addProperty(key, Backend.str(request, key));
            }
            data.addProperty("category", Backend.str(cat, "name"));
            data.add("sub_category", subcats(cat, request));
            data.addProperty("serviceman", servicemanName(man));
            data.addProperty("serviceman_code", man == null ? "0" : Backend.str(man, "id"));
            data.addProperty("serviceman_image", man == null ? "" : Backend.str(man, "avatar"));
            // The screen parses this as an int.
            data.addProperty("serviceman_score", man == null ? "" : String.valueOf(Math.round(number(man, "score"))));
            JsonObject company = Backend.str(request, "company_id").isEmpty() ? null
                    : b.find("companies", "id", Backend.str(request, "company_id"));
            JsonObject selected = new JsonObject();
            selected.addProperty("id", company == null ? "" : Backend.str(company, "id"));
            selected.addProperty("name", company == null ? "" : Backend.str(company, "name"));
            data.add("selected_company", selected);
            data.add("tickets", request.has("tickets") ? request.get("tickets") : new JsonArray());
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("job_cancel1", r -> {
            JsonObject request = request(b, r.user, r.get("ticketid", ""));
            if (request == null) return LoginRoutes.result(false, "درخواست پیدا نشد");
            int status = request.get("status_id").getAsInt();
            if (status != 0 && status != 3) return LoginRoutes.result(false, "این درخواست دیگر لغو نمی‌شود");
            request.addProperty("status_id", 70);
            request.addProperty("status", "لغو شده");
            request.addProperty("cancel_reason", r.get("reason", ""));
            return LoginRoutes.result(true, "درخواست لغو شد");
        });

        b.route("add_ticket_order1", r -> {
            JsonObject request = request(b, r.user, r.get("request_id", ""));
            if (request == null) return LoginRoutes.result(false, "درخواست پیدا نشد");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("question", r.get("message", ""));
            ticket.addProperty("answer", "");
            if (!request.has("tickets") || !request.get("tickets").isJsonArray()) request.add("tickets", new JsonArray());
            request.getAsJsonArray("tickets").add(ticket);
            return LoginRoutes.result(true, "پیام شما ثبت شد");
        });

        b.route("set_company_id1", r -> {
            JsonObject request = request(b, r.user, r.get("request_id", ""));
            if (request == null) return LoginRoutes.result(false, "درخواست پیدا نشد");
            JsonObject company = b.find("companies", "id", r.get("company_id", ""));
            if (company == null || !inCompany(r.user, company)) return LoginRoutes.result(false, "این شرکت در دسترس شما نیست");
            request.addProperty("company_id", company.get("id").getAsInt());
            return LoginRoutes.result(true, "شرکت برای این درخواست ثبت شد");
        });

        // ViewDetailService sends the tracker code, the archive list sends its id (also the tracker code).
        b.route("servicestatus1", r -> {
            JsonObject request = request(b, r.user, r.get("serviceid", ""));
            if (request == null) return Backend.reply(true, "درخواست پیدا نشد");
            JsonObject cat = category(b, Backend.str(request, "cat_id"));
            JsonObject man = serviceman(b, request);
            JsonObject data = new JsonObject();
            data.addProperty("date", Backend.str(request, "created_at"));
            data.addProperty("address", Backend.str(request, "address"));
            data.addProperty("serviceman", servicemanName(man));
            data.addProperty("serviceman_id", man == null ? "0" : Backend.str(man, "id"));
            data.addProperty("serviceman_pic", man == null ? "" : Backend.str(man, "avatar"));
            JsonArray services = new JsonArray();
            for (JsonElement sub : subcats(cat, request)) {
                JsonObject service = new JsonObject();
                service.addProperty("cat", Backend.str(cat, "name"));
                service.addProperty("subcat", Backend.str(sub.getAsJsonObject(), "name"));
                services.add(service);
            }
            data.add("services", services);
            JsonObject factor = request.has("factor") && request.get("factor").isJsonObject()
                    ? request.getAsJsonObject("factor") : new JsonObject();
            JsonArray items = new JsonArray();
            long total = 0;
            if (factor.has("items")) {
                for (JsonElement e : factor.getAsJsonArray("items")) {
                    JsonObject line = e.getAsJsonObject();
                    long sum = (long) number(line, "number") * (long) number(line, "unit_price");
                    total += sum;
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "type", "number", "unit_price"}) {
                        item.addProperty(key, Backend.str(line, key));
                    }
                    item.addProperty("total_price", String.valueOf(sum));
                    items.add(item);
                }
            }
            long transportation = (long) number(factor, "transportation_cost");
            long tax = (long) number(factor, "tax");
            long discount = (long) number(factor, "discount");
            JsonObject details = new JsonObject();
            details.add("items", items);
            details.addProperty("total_price", String.valueOf(total + transportation + tax - discount));
            details.addProperty("transportation_cost", String.valueOf(transportation));
            details.addProperty("tax", String.valueOf(tax));
            details.addProperty("discount", String.valueOf(discount));
            data.add("factor", details);
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("get_happycall1", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject request : requests(b, r.user)) {
                if (happycallPending(request)) data.add(happycall(b, r.user, request));
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // Posted as a form by HappyCallForm, which reads only the top-level result and message:
        // true closes the form, false shows the message (its token check looks at server_error,
        // so a refusal here answers top-level false without logging the user out).
        b.route("sethappycall", r -> {
            JsonObject request = request(b, r.user, r.get("tiketid", ""));
            if (request == null || !happycallPending(request)) {
                JsonObject reply = LoginRoutes.result(false, "نظرسنجی این درخواست پیدا نشد");
                reply.addProperty("result", false);
                return reply;
            }
            JsonObject answers = new JsonObject();
            for (String key : new String[]{"score_all", "rating_1", "rating_2", "rating_3", "rating_4",
                    "comment_not_happy", "comment_about_serviceman"}) {
                answers.addProperty(key, r.get(key, ""));
            }
            JsonObject happycall = new JsonObject();
            happycall.addProperty("pending", false);
            happycall.add("answers", answers);
            request.add("happycall", happycall);
            JsonObject man = serviceman(b, request);
            int score = parseInt(r.get("score_all", "0"));
            if (man != null && score > 0) {
                int count = (int) number(man, "score_count");
                double mean = (number(man, "score") * count + score) / (count + 1);
                man.addProperty("score", String.format(Locale.US, "%.1f", mean));
                man.addProperty("score_count", count + 1);
                String text = r.get("comment_about_serviceman", "");
                if (!text.isEmpty()) {
                    JsonObject comment = new JsonObject();
                    comment.addProperty("name", (Backend.str(r.user, "name") + " " + Backend.str(r.user, "family")).trim());
                    comment.addProperty("comment_score", String.valueOf(score));
                    comment.addProperty("comment", text);
                    if (!man.has("comments")) man.add("comments", new JsonArray());
                    man.getAsJsonArray("comments").add(comment);
                }
            }
            return LoginRoutes.result(true, "نظر شما ثبت شد");
        });

        // Toggles: ProfileServiceMan and HappyCallForm both flip their own flag on success.
        b.route("addfavserviceman1", r -> {
            JsonObject man = b.find("servicemen", "id", r.get("servicemanid", ""));
            if (man == null) return LoginRoutes.result(false, "متخصص پیدا نشد");
            JsonArray favourites = favourites(r.user);
            for (int i = 0; i < favourites.size(); i++) {
                if (favourites.get(i).getAsString().equals(Backend.str(man, "id"))) {
                    favourites.remove(i);
                    return LoginRoutes.result(true, "از علاقه‌مندی‌ها حذف شد");
                }
            }
            favourites.add(man.get("id").getAsInt());
            return LoginRoutes.result(true, "به علاقه‌مندی‌ها اضافه شد");
        });

        // An unknown id still answers an empty profile: the screen reads the data unchecked.
        b.route("servicemaninfo1", r -> {
            JsonObject man = b.find("servicemen", "id", r.get("servicemanid", ""));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"name", "family", "avatar", "score", "number_of_service", "work_experience"}) {
                data.addProperty(key, man == null ? "" : Backend.str(man, key));
            }
            data.addProperty("favourite", man != null && isFavourite(r.user, Backend.str(man, "id")));
            data.add("comments", man != null && man.has("comments") ? man.get("comments") : new JsonArray());
            return LoginRoutes.withData(Backend.reply(true, man == null ? "متخصص پیدا نشد" : ""), data);
        });

        b.route("favouriteservicemen1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : favourites(r.user)) {
                JsonObject man = b.find("servicemen", "id", id.getAsString());
                if (man == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("code", Backend.str(man, "id"));
                item.addProperty("name", servicemanName(man));
                item.addProperty("score", Backend.str(man, "score"));
                item.addProperty("avatar", Backend.str(man, "avatar"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });
    }

    /** A happy-call entry (Happycall's keys) for a finished request; Home's "happycall" block has the same shape. */
    static JsonObject happycall(Backend b, JsonObject user, JsonObject request) {
        JsonObject man = serviceman(b, request);
        JsonObject cat = category(b, Backend.str(request, "cat_id"));
        StringBuilder subcat = new StringBuilder();
        for (JsonElement sub : subcats(cat, request)) {
            if (subcat.length() > 0) subcat.append("، ");
            subcat.append(Backend.str(sub.getAsJsonObject(), "name"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("servicemanname", servicemanName(man));
        item.addProperty("servicemanid", man == null ? "" : Backend.str(man, "id"));
        item.addProperty("servicemanavatar", man == null ? "" : Backend.str(man, "avatar"));
        String visit = Backend.str(request, "visit_time");
        item.addProperty("jobtime", visit.isEmpty() ? Backend.str(request, "created_at") : visit);
        item.addProperty("is_favourite", man != null && isFavourite(user, Backend.str(man, "id")));
        item.add("questions", b.state.has("happycall_questions") ? b.state.get("happycall_questions") : new JsonObject());
        item.addProperty("cat", Backend.str(cat, "name"));
        item.addProperty("subcat", subcat.toString());
        item.addProperty("ticketid", Backend.str(request, "id"));
        return item;
    }

    static boolean happycallPending(JsonObject request) {
        JsonElement h = request.get("happycall");
        return h != null && h.isJsonObject() && h.getAsJsonObject().has("pending")
                && h.getAsJsonObject().get("pending").getAsBoolean();
    }

    /** The user's requests, newest first, optionally only those with one of the given status ids. */
    static java.util.List<JsonObject> requests(Backend b, JsonObject user, int... statuses) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonArray all = b.array("requests");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject request = all.get(i).getAsJsonObject();
            if (!Backend.str(request, "user_id").equals(Backend.str(user, "id"))) continue;
            boolean match = statuses.length == 0;
            for (int status : statuses) match |= Backend.str(request, "status_id").equals(String.valueOf(status));
            if (match) list.add(request);
        }
        return list;
    }

    /** One of the user's requests by id or tracker code. */
    static JsonObject request(Backend b, JsonObject user, String idOrCode) {
        if (idOrCode.isEmpty()) return null;
        for (JsonObject request : requests(b, user)) {
            if (idOrCode.equals(Backend.str(request, "id")) || idOrCode.equals(Backend.str(request, "tracker_code"))) return request;
        }
        return null;
    }

    private static JsonObject category(Backend b, String id) {
        JsonObject cat = b.find("categories", "id", id);
        return cat == null ? new JsonObject() : cat;
    }

    /** The request's subcategories as [{id, name}]. */
    private static JsonArray subcats(JsonObject cat, JsonObject request) {
        JsonArray list = new JsonArray();
        if (!request.has("subcat_ids") || !request.get("subcat_ids").isJsonArray()) return list;
        for (JsonElement id : request.getAsJsonArray("subcat_ids")) {
            String name = "";
            if (cat.has("subcats")) {
                for (JsonElement sub : cat.getAsJsonArray("subcats")) {
                    if (Backend.str(sub.getAsJsonObject(), "id").equals(id.getAsString())) name = Backend.str(sub.getAsJsonObject(), "name");
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", id.getAsString());
            item.addProperty("name", name);
            list.add(item);
        }
        return list;
    }

    private static JsonObject serviceman(Backend b, JsonObject request) {
        String id = Backend.str(request, "serviceman_id");
        return id.isEmpty() ? null : b.find("servicemen", "id", id);
    }

    private static String servicemanName(JsonObject man) {
        return man == null ? "" : (Backend.str(man, "name") + " " + Backend.str(man, "family")).trim();
    }

    private static JsonArray favourites(JsonObject user) {
        if (!user.has("favourites") || !user.get("favourites").isJsonArray()) user.add("favourites", new JsonArray());
        return user.getAsJsonArray("favourites");
    }

    private static boolean isFavourite(JsonObject user, String servicemanId) {
        for (JsonElement id : favourites(user)) if (id.getAsString().equals(servicemanId)) return true;
        return false;
    }

    /** Owner, or listed in the company's members (user ids). */
    private static boolean inCompany(JsonObject user, JsonObject company) {
        String id = Backend.str(user, "id");
        if (Backend.str(company, "owner_id").equals(id)) return true;
        if (!company.has("members") || !company.get("members").isJsonArray()) return false;
        for (JsonElement m : company.getAsJsonArray("members")) if (m.getAsString().equals(id)) return true;
        return false;
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(Backend.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
