// Part of the backend stand-in: help pages (FAQ and training), support departments and the user's
// support tickets with their answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

class SupportRoutes {

    static void register(Backend b) {
        // "answer" is how many answers the user has not seen yet.
        b.route("faq1", r -> {
            int unseen = 0;
            for (JsonObject ticket : b.mine("support_tickets", r.user)) {
                if (!Backend.str(ticket, "answer").isEmpty() && !ticket.get("seen").getAsBoolean()) unseen++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("answer", String.valueOf(unseen));
            data.add("faqlist", categoryList(b, "faq"));
            data.add("traininglist", categoryList(b, "training"));
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("faqlist1", r -> {
            JsonArray data = new JsonArray();
            JsonObject category = b.find(collection(r), "id", r.get("id", ""));
            if (category != null) {
                for (JsonElement e : category.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Backend.str(e.getAsJsonObject(), "id"));
                    item.addProperty("title", Backend.str(e.getAsJsonObject(), "title"));
                    data.add(item);
                }
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("faqitem1", r -> {
            JsonObject item = findItem(b, r);
            JsonObject data = new JsonObject();
            data.addProperty("question", item == null ? "مطلب پیدا نشد" : Backend.str(item, "question"));
            data.addProperty("answer", item == null ? "" : Backend.str(item, "answer"));
            data.addProperty("like", item == null ? 0 : item.get("like").getAsInt());
            data.addProperty("dislike", item == null ? 0 : item.get("dislike").getAsInt());
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // The app reads nothing of this reply.
        b.route("faqitemaction1", r -> {
            String action = r.get("action", "");
            JsonObject item = findItem(b, r);
            if (item == null || !(action.equals("like") || action.equals("dislike"))) {
                return LoginRoutes.result(false, "مطلب پیدا نشد");
            }
            item.addProperty(action, item.get(action).getAsInt() + 1);
            return LoginRoutes.result(true, "نظر شما ثبت شد");
        });

        b.route("departments1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("departments")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(e.getAsJsonObject(), "id"));
                item.addProperty("name", Backend.str(e.getAsJsonObject(), "name"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // The tracker codes of the user's requests.
        b.route("get_ticket_numbers_app", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("requests")) {
                JsonObject request = e.getAsJsonObject();
                if (!Backend.str(request, "user_id").equals(Backend.str(r.user, "id"))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("datimstamp", Backend.str(request, "tracker_code"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("suggestion1", r -> {
            String text = r.get("text", "").trim();
            if (text.isEmpty()) return LoginRoutes.result(false, "متن پیام را وارد کنید");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", b.nextId("support_tickets"));
            ticket.add("user_id", r.user.get("id"));
            ticket.addProperty("text", text);
            for (String key : new String[]{"ticket_number", "department", "tiketid", "image"}) {
                ticket.addProperty(key, r.get(key, ""));
            }
            // A ticket sent about a request (tiketid is its id) takes that request's tracker code.
            JsonObject request = b.find("requests", "id", r.get("tiketid", ""));
            if (request != null && Backend.str(ticket, "ticket_number").isEmpty()
                    && Backend.str(request, "user_id").equals(Backend.str(r.user, "id"))) {
                ticket.addProperty("ticket_number", Backend.str(request, "tracker_code"));
            }
            ticket.addProperty("answer", "");
            ticket.addProperty("seen", false);
            ticket.addProperty("time", now());
            b.array("support_tickets").add(ticket);
            return LoginRoutes.result(true, "پیام شما ثبت شد");
        });

        // Newest first; the department is shown by name.
        b.route("answer1", r -> {
            JsonArray data = new JsonArray();
            List<JsonObject> tickets = b.mine("support_tickets", r.user);
            Collections.reverse(tickets);
            for (JsonObject ticket : tickets) {
                JsonObject department = b.find("departments", "id", Backend.str(ticket, "department"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(ticket, "id"));
                item.addProperty("ticket_number", Backend.str(ticket, "ticket_number"));
                item.addProperty("department", department == null ? Backend.str(ticket, "department") : Backend.str(department, "name"));
                item.addProperty("time", Backend.str(ticket, "time"));
                item.addProperty("question", Backend.str(ticket, "text"));
                item.addProperty("answer", Backend.str(ticket, "answer"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("set_ticket_seen", r -> {
            for (JsonObject ticket : b.mine("support_tickets", r.user)) {
                if (Backend.str(ticket, "id").equals(r.get("id", ""))) {
                    ticket.addProperty("seen", true);
                    return LoginRoutes.result(true, "");
                }
            }
            return LoginRoutes.result(false, "پیام پیدا نشد");
        });
    }

    /** The categories of "faq" or "training": their collection in the state. */
    private static String collection(Backend.Request r) {
        return r.get("action", "").equals("training") ? "training_categories" : "faq_categories";
    }

    private static JsonArray categoryList(Backend b, String action) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.array(action + "_categories")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Backend.str(e.getAsJsonObject(), "id"));
            item.addProperty("name", Backend.str(e.getAsJsonObject(), "name"));
            item.addProperty("number", String.valueOf(e.getAsJsonObject().getAsJsonArray("items").size()));
            list.add(item);
        }
        return list;
    }

    /** Item ids are unique over both kinds: faqitemaction1's action is the vote, not the kind. */
    private static JsonObject findItem(Backend b, Backend.Request r) {
        JsonArray categories = new JsonArray();
        categories.addAll(b.array("faq_categories"));
        categories.addAll(b.array("training_categories"));
        for (JsonElement category : categories) {
            for (JsonElement e : category.getAsJsonObject().getAsJsonArray("items")) {
                if (Backend.str(e.getAsJsonObject(), "id").equals(r.get("id", ""))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Now as the Persian date and time, e.g. "1403/01/01 10:00". */
    private static String now() {
        return NewServiceRoutes.dateTime(LocalDateTime.now(NewServiceRoutes.clock));
    }
}
