// Part of the backend stand-in: the home screen (credit, offers, current service, happy call, lottery),
// search, notifications and the category/city lists (dhcc2).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

class HomeRoutes {

    /** The statuses of a request still in progress, shown on the home card. */

    static void register(Backend b) {
        // Home's payload sits at the top level beside result and message. currentService is
        // always an object: the app reads the card's fields without a null check. happycall is
        // left out when no request awaits one.
        b.route("home1", r -> {
            String firebaseToken = r.get("firebasetoken", "");
            if (!firebaseToken.isEmpty()) r.user.addProperty("firebase_token", firebaseToken);
            JsonObject home = b.state.has("home") ? b.state.getAsJsonObject("home") : new JsonObject();
            JsonObject reply = Backend.reply(true, "");
            reply.addProperty("Name", Backend.str(r.user, "name"));
            reply.addProperty("Family", Backend.str(r.user, "family"));
            reply.addProperty("Credit", Backend.str(r.user, "credit"));
            reply.addProperty("Score", Backend.str(r.user, "score"));
            reply.addProperty("message_credit", Backend.str(home, "message_credit"));
            reply.add("alert", home.has("alerts") ? home.get("alerts") : new JsonArray());

            JsonObject banner = new JsonObject();
            JsonObject seedBanner = home.has("banner") ? home.getAsJsonObject("banner") : new JsonObject();
            banner.addProperty("image", Backend.str(seedBanner, "image").isEmpty() ? "" : b.url() + "homebanner");
            banner.addProperty("url", Backend.str(seedBanner, "url"));
            reply.add("advertisement_banner", banner);

            JsonObject offers = new JsonObject();
            JsonObject seedOffers = home.has("offers") ? home.getAsJsonObject("offers") : new JsonObject();
            offers.addProperty("title", Backend.str(seedOffers, "title"));
            JsonArray offerList = new JsonArray();
            for (JsonElement e : array(seedOffers, "list")) {
                JsonObject item = serviceItem(b, e.getAsJsonObject());
                if (item == null) continue;
                item.addProperty("icon", Backend.str(e.getAsJsonObject(), "icon"));
                item.addProperty("off", Backend.str(e.getAsJsonObject(), "off"));
                offerList.add(item);
            }
            offers.add("list", offerList);
            reply.add("offers", offers);

            JsonObject top = new JsonObject();
            JsonObject seedTop = home.has("top_services") ? home.getAsJsonObject("top_services") : new JsonObject();
            top.addProperty("title", Backend.str(seedTop, "title"));
            JsonArray topItems = new JsonArray();
            for (JsonElement e : array(seedTop, "items")) {
                JsonObject item = serviceItem(b, e.getAsJsonObject());
                if (item == null) continue;
                item.addProperty("image", Backend.str(e.getAsJsonObject(), "image"));
                topItems.add(item);
            }
            top.add("items", topItems);
            reply.add("top_services", top);

            reply.add("currentService", currentService(b, r.user));
            reply.add("happycall", happyCall(b, r.user));

            if (b.state.has("lottery")) {
                JsonObject lottery = b.state.getAsJsonObject("lottery");
                JsonObject item = new JsonObject();
                item.addProperty("is_enable", !r.user.has("lottery_used") || !r.user.get("lottery_used").getAsBoolean());
                item.addProperty("name", Backend.str(lottery, "name"));
                item.addProperty("score", Backend.str(lottery, "score"));
                reply.add("lottery", item);
            }
            return reply;
        });

        // The banner's image, kept in the seed as base64.
        b.openRoute("homebanner", r -> {
            JsonObject home = b.state.has("home") ? b.state.getAsJsonObject("home") : new JsonObject();
            JsonObject banner = home.has("banner") ? home.getAsJsonObject("banner") : new JsonObject();
            return new Backend.Page("image/png", Base64.getMimeDecoder().decode(Backend.str(banner, "image")));
        });

        // Once per user. The app writes "score" into the lottery panel, so it is the user's score
        // after the draw; the message tells the points won.
        b.route("setlottery", r -> {
            JsonObject lottery = b.state.has("lottery") ? b.state.getAsJsonObject("lottery") : new JsonObject();
            int points = lottery.has("score") ? lottery.get("score").getAsInt() : 0;
            boolean used = r.user.has("lottery_used") && r.user.get("lottery_used").getAsBoolean();
            JsonObject reply;
            if (used || !b.state.has("lottery")) {
                reply = Backend.reply(false, "شما قبلا در قرعه‌کشی شرکت کرده‌اید");
            } else {
                int score = r.user.get("score").getAsInt() + points;
                r.user.addProperty("score", score);
                r.user.addProperty("lottery_used", true);
                reply = Backend.reply(true, points + " امتیاز به شما تعلق گرفت. امتیاز شما اکنون " + score + " است");
            }
            reply.addProperty("is_enable", false);
            reply.addProperty("name", Backend.str(lottery, "name"));
            reply.addProperty("score", Backend.str(r.user, "score"));
            return reply;
        });

        b.openRoute("search_tag1", r -> {
            String phrase = normalize(r.get("search_phrase", "").trim());
            JsonArray data = new JsonArray();
            if (!phrase.isEmpty()) {
                for (JsonElement e : b.array("categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    if (normalize(Backend.str(cat, "name")).contains(phrase)) data.add(searchItem(cat, null));
                    for (JsonElement s : array(cat, "subcats")) {
                        if (normalize(Backend.str(s.getAsJsonObject(), "name")).contains(phrase)) {
                            data.add(searchItem(cat, s.getAsJsonObject()));
                        }
                    }
                }
                // Pages of the home seed's "links" match by name and open their url.
                JsonObject home = b.state.has("home") ? b.state.getAsJsonObject("home") : new JsonObject();
                for (JsonElement e : array(home, "links")) {
                    if (!normalize(Backend.str(e.getAsJsonObject(), "name")).contains(phrase)) continue;
                    JsonObject item = searchItem(new JsonObject(), null);
                    item.addProperty("name", Backend.str(e.getAsJsonObject(), "name"));
                    item.addProperty("url", Backend.str(e.getAsJsonObject(), "url"));
                    data.add(item);
                }
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // Newest first.
        b.route("notifications1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (!ownedBy(n, r.user)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(n, "id"));
                item.addProperty("title", Backend.str(n, "title"));
                item.addProperty("body", Backend.str(n, "body"));
                item.addProperty("date", Backend.str(n, "date"));
                item.addProperty("is_read", n.has("is_read") && n.get("is_read").getAsBoolean());
                item.addProperty("is_question", n.has("is_question") && n.get("is_question").getAsBoolean());
                data.add(item);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = data.size() - 1; i >= 0; i--) newestFirst.add(data.get(i));
            return LoginRoutes.withData(Backend.reply(true, ""), newestFirst);
        });

        b.route("isreadnotifications1", r -> {
            for (JsonElement e : b.array("notifications")) {
                if (ownedBy(e.getAsJsonObject(), r.user)) e.getAsJsonObject().addProperty("is_read", true);
            }
            return LoginRoutes.result(true, "");
        });

        // One reply for every caller: with cityid only the categories served there, with catid only
        // the cities serving it (cat_cities). A category without "city_ids" is served everywhere.
        // Parsed as Cat (getCategory) it only carries result.
        b.openRoute("dhcc2", r -> {
            String cityId = r.get("cityid", "");
            String catId = r.get("catid", "");
            JsonObject reply = Backend.reply(true, "");
            JsonArray cats = new JsonArray();
            JsonArray confirmations = new JsonArray();
            for (JsonElement e : b.array("categories")) {
                JsonObject cat = e.getAsJsonObject();
                if (!cityId.isEmpty() && !servedIn(cat, cityId)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(cat, "id"));
                item.addProperty("name", Backend.str(cat, "name"));
                item.addProperty("icon", Backend.str(cat, "icon"));
                cats.add(item);
                if (!Backend.str(cat, "confirmation").isEmpty()) {
                    JsonObject confirmation = new JsonObject();
                    confirmation.addProperty("cat_id", Backend.str(cat, "id"));
                    confirmation.addProperty("message", Backend.str(cat, "confirmation"));
                    confirmations.add(confirmation);
                }
            }
            JsonObject cat = catId.isEmpty() ? null : b.find("categories", "id", catId);
            JsonArray cities = new JsonArray();
            JsonArray catCities = new JsonArray();
            for (JsonElement e : b.array("cities")) {
                JsonObject city = idName(e.getAsJsonObject());
                cities.add(city);
                if (catId.isEmpty() || cat != null && servedIn(cat, Backend.str(city, "id"))) catCities.add(city);
            }
            JsonArray places = new JsonArray();
            for (JsonElement e : b.array("places")) places.add(idName(e.getAsJsonObject()));
            reply.add("cat", cats);
            reply.add("city", cities);
            reply.add("cat_cities", catCities);
            reply.add("place", places);
            reply.add("categories_confirmation", confirmations);
            return reply;
        });
    }

    /** The user's newest request still in progress as the home card, or {} when there is none. */
    private static JsonObject currentService(Backend b, JsonObject user) {
        List<JsonObject> open = ServiceRoutes.requests(b, user, 0, 3, 55, 56, 59);
        JsonObject card = new JsonObject();
        if (open.isEmpty()) return card;
        JsonObject newest = open.get(0);
        card.addProperty("Cat", catName(b, newest));
        card.addProperty("subCat", subcatNames(b, newest));
        card.addProperty("registerTime", Backend.str(newest, "created_at"));
        card.addProperty("Status", Backend.str(newest, "status"));
        return card;
    }

    /** The newest request of the user awaiting its happy call, or null when there is none. */
    private static JsonObject happyCall(Backend b, JsonObject user) {
        for (JsonObject request : ServiceRoutes.requests(b, user)) {
            if (ServiceRoutes.happycallPending(request)) return ServiceRoutes.happycall(b, user, request);
        }
        return null;
    }

    /** An offer or top-service entry with the names of its category and subcategory; null if the category is gone. */
    private static JsonObject serviceItem(Backend b, JsonObject seed) {
        JsonObject cat = b.find("categories", "id", Backend.str(seed, "cat_id"));
        if (cat == null) return null;
        JsonObject sub = subcat(cat, Backend.str(seed, "subcat_id"));
        JsonObject item = new JsonObject();
        item.addProperty("cat_id", Backend.str(cat, "id"));
        item.addProperty("cat_name", Backend.str(cat, "name"));
        item.addProperty("subcat_id", sub == null ? "" : Backend.str(sub, "id"));
        item.addProperty("subcat_name", sub == null ? "" : Backend.str(sub, "name"));
        item.addProperty("name", Backend.str(sub == null ? cat : sub, "name"));
        return item;
    }

    private static JsonObject searchItem(JsonObject cat, JsonObject sub) {
        JsonObject item = new JsonObject();
        item.addProperty("name", Backend.str(sub == null ? cat : sub, "name"));
        item.addProperty("cat_id", Backend.str(cat, "id"));
        item.addProperty("cat_name", Backend.str(cat, "name"));
        item.addProperty("subcat_id", sub == null ? "" : Backend.str(sub, "id"));
        item.addProperty("subcat_name", sub == null ? "" : Backend.str(sub, "name"));
        item.addProperty("url", "");
        return item;
    }

    /** Arabic letter forms and the zero-width non-joiner don't keep a search from matching. */
    private static String normalize(String text) {
        return text.replace('ي', 'ی').replace('ك', 'ک').replace('\u200c', ' ');
    }

    static String catName(Backend b, JsonObject request) {
        JsonObject cat = b.find("categories", "id", Backend.str(request, "cat_id"));
        return cat == null ? "" : Backend.str(cat, "name");
    }

    static String subcatNames(Backend b, JsonObject request) {
        JsonObject cat = b.find("categories", "id", Backend.str(request, "cat_id"));
        StringBuilder names = new StringBuilder();
        for (JsonElement id : array(request, "subcat_ids")) {
            JsonObject sub = cat == null ? null : subcat(cat, id.getAsString());
            if (sub == null) continue;
            if (names.length() > 0) names.append("، ");
            names.append(Backend.str(sub, "name"));
        }
        return names.toString();
    }

    static JsonObject subcat(JsonObject cat, String id) {
        for (JsonElement e : array(cat, "subcats")) {
            if (Backend.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean servedIn(JsonObject cat, String cityId) {
        if (!cat.has("city_ids")) return true;
        for (JsonElement id : cat.getAsJsonArray("city_ids")) if (id.getAsString().equals(cityId)) return true;
        return false;
    }

    static boolean ownedBy(JsonObject entry, JsonObject user) {
        return Backend.str(entry, "user_id").equals(Backend.str(user, "id"));
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject idName(JsonObject o) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Backend.str(o, "id"));
        item.addProperty("name", Backend.str(o, "name"));
        return item;
    }
}
