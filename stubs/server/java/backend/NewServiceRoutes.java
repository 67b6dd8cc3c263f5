// Part of the backend stand-in: the new-service flow (subcategories, detail questions, addresses,
// visit days, favourite servicemen) and the registering of the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class NewServiceRoutes {

    /** The server's clock; days2 and the request's created_at read it. */
    static Clock clock = Clock.systemDefaultZone();

    private static final Random RANDOM = new Random();
    /** Categories whose device goes to the workshop: the app asks no visit time for them (its R.array.ofSideIdList). */
    private static final List<String> OF_SIDE_IDS = Arrays.asList("7", "12");
    private static final int[][] SLOTS = {{8, 12}, {12, 16}, {16, 20}};
    private static final String[] WEEK_DAYS = {"دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه", "شنبه", "یکشنبه"};
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان",
            "آذر", "دی", "بهمن", "اسفند"};

    static void register(Backend b) {
        b.openRoute("subcats1", r -> {
            JsonArray data = new JsonArray();
            JsonObject cat = b.find("categories", "id", r.get("catid", ""));
            if (cat != null) {
                for (JsonElement e : HomeRoutes.array(cat, "subcats")) {
                    JsonObject sub = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Backend.str(sub, "id"));
                    item.addProperty("name", Backend.str(sub, "name"));
                    item.addProperty("icon", Backend.str(sub, "icon"));
                    item.addProperty("cat_name", Backend.str(cat, "name"));
                    data.add(item);
                }
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // type "1" text, "2" spinner, "3" checkboxes; "name" is the key the app sends the answer under.
        b.route("dynamic_sections1", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject section : sections(b, r.get("subcat_id", ""))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "title", "type", "item", "warning_text"}) {
                    item.addProperty(key, Backend.str(section, key));
                }
                JsonArray items = new JsonArray();
                for (JsonElement e : HomeRoutes.array(section, "items")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("id", Backend.str(e.getAsJsonObject(), "id"));
                    option.addProperty("name", Backend.str(e.getAsJsonObject(), "name"));
                    items.add(option);
                }
                item.add("items", items);
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("get_address1", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.array("addresses")) {
                JsonObject address = e.getAsJsonObject();
                if (!HomeRoutes.ownedBy(address, r.user)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Backend.str(address, "id"));
                item.addProperty("address", Backend.str(address, "address"));
                item.add("lat", address.get("lat"));
                item.add("lng", address.get("lng"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("days2", r -> LoginRoutes.withData(Backend.reply(true, ""), days()));

        b.route("favouriteservicemen_cat1", r -> {
            String catId = r.get("cat_id", "");
            JsonArray data = new JsonArray();
            for (JsonElement id : HomeRoutes.array(r.user, "favourites")) {
                JsonObject man = b.find("servicemen", "id", id.getAsString());
                if (man == null) continue;
                boolean serves = false;
                for (JsonElement cat : HomeRoutes.array(man, "cat_ids")) serves |= cat.getAsString().equals(catId);
                if (!serves) continue;
                JsonObject item = new JsonObject();
                item.addProperty("code", Backend.str(man, "id"));
                item.addProperty("name", (Backend.str(man, "name") + " " + Backend.str(man, "family")).trim());
                item.addProperty("score", Backend.str(man, "score"));
                item.addProperty("avatar", Backend.str(man, "avatar"));
                data.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("registerticket2", r -> {
            JsonObject cat = b.find("categories", "id", r.get("catId", ""));
            if (cat == null) return registered(false, "", "خدمت انتخاب شده یافت نشد");
            String catId = Backend.str(cat, "id");

            JsonArray subcatIds = new JsonArray();
            for (JsonElement e : array(r.body, "subCat")) {
                String id = Backend.str(e.getAsJsonObject(), "id");
                if (id.isEmpty()) continue;
                if (HomeRoutes.subcat(cat, id) == null) return registered(false, "", "زیرخدمت انتخاب شده یافت نشد");
                subcatIds.add(id);
            }

            if (!Backend.str(cat, "confirmation").isEmpty() && !"true".equals(r.get("is_confirmation"))) {
                return registered(false, "", "لطفا شرایط این خدمت را تایید کنید");
            }

            String dayId = r.get("date", "");
            String hourId = r.get("hoursID", "");
            String visit = "";
            if (!OF_SIDE_IDS.contains(catId)) {
                if (dayId.isEmpty() || hourId.isEmpty()) return registered(false, "", "زمان مراجعه را انتخاب کنید");
                for (JsonElement d : days()) {
                    JsonObject day = d.getAsJsonObject();
                    if (!Backend.str(day, "id").equals(dayId)) continue;
                    for (JsonElement h : day.getAsJsonArray("hours")) {
                        if (Backend.str(h.getAsJsonObject(), "id").equals(hourId)) {
                            visit = Backend.str(day, "day") + " " + Backend.str(day, "name") + " ساعت "
                                    + Backend.str(h.getAsJsonObject(), "name");
                        }
                    }
                }
                if (visit.isEmpty()) return registered(false, "", "زمان انتخاب شده دیگر در دسترس نیست");
            }

            String addressText = r.get("fullAddress", r.get("address", "")).trim();
            String addressId = r.get("address_id", "");
            JsonObject saved = null;
            for (JsonElement e : b.array("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (HomeRoutes.ownedBy(a, r.user) && (Backend.str(a, "id").equals(addressId)
                        || !addressText.isEmpty() && Backend.str(a, "address").equals(addressText))) {
                    saved = a;
                    break;
                }
            }
            if (saved == null && addressText.isEmpty()) return registered(false, "", "آدرس را وارد کنید");
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("id", b.nextId("addresses"));
                saved.add("user_id", r.user.get("id"));
                saved.addProperty("address", addressText);
                saved.addProperty("lat", number(r.get("lat")));
                saved.addProperty("lng", number(r.get("lng")));
                b.array("addresses").add(saved);
            }

            JsonArray details = array(r.body, "dynamicSection");
            int estimate = estimate(b, cat, subcatIds, details);

            JsonArray images = new JsonArray();
            for (JsonElement e : array(r.body, "images")) {
                String image = Backend.str(e.getAsJsonObject(), "id");
                if (!image.isEmpty()) images.add(image);
            }

            JsonObject request = new JsonObject();
            request.addProperty("id", b.nextId("requests"));
            request.add("user_id", r.user.get("id"));
            request.addProperty("tracker_code", String.valueOf(100000 + RANDOM.nextInt(900000)));
            request.addProperty("cat_id", catId);
            request.add("subcat_ids", subcatIds);
            request.addProperty("city_id", r.get("cityID", ""));
            request.addProperty("place_id", r.get("statusUnitID", ""));
            request.addProperty("address", Backend.str(saved, "address"));
            request.add("lat", saved.get("lat"));
            request.add("lng", saved.get("lng"));
            request.addProperty("phone", r.get("phone", ""));
            request.addProperty("plaque", r.get("plaque", ""));
            request.addProperty("unit", r.get("unit", ""));
            request.addProperty("location", r.get("location", ""));
            request.addProperty("description", r.get("causeService", ""));
            request.add("images", images);
            request.add("details", details);
            request.addProperty("day_id", OF_SIDE_IDS.contains(catId) ? "" : dayId);
            request.addProperty("hour_id", OF_SIDE_IDS.contains(catId) ? "" : hourId);
            request.addProperty("visit_time", visit);
            String company = r.get("company_id", "");
            request.add("company_id", company.matches("\\d+") ? new JsonPrimitive(Integer.parseInt(company)) : JsonNull.INSTANCE);
            String serviceman = r.get("serviceManCode", "");
            request.add("requested_serviceman_id", serviceman.matches("\\d+") ? new JsonPrimitive(Integer.parseInt(serviceman)) : JsonNull.INSTANCE);
            request.addProperty("status_id", 0);
            request.addProperty("status", "ثبت شده");
            request.add("serviceman_id", JsonNull.INSTANCE);
            request.addProperty("price", 0);
            request.addProperty("estimate", estimate);
            request.addProperty("created_at", dateTime(LocalDateTime.now(clock)));
            request.add("tickets", new JsonArray());
            request.addProperty("cancel_reason", "");
            JsonObject factor = new JsonObject();
            factor.addProperty("transportation_cost", 0);
            factor.addProperty("tax", 0);
            factor.addProperty("discount", 0);
            factor.add("items", new JsonArray());
            request.add("factor", factor);
            JsonObject happycall = new JsonObject();
            happycall.addProperty("pending", false);
            happycall.add("answers", new JsonObject());
            request.add("happycall", happycall);
            b.array("requests").add(request);
            return registered(true, String.format("%,d", estimate) + " تومان", "");
        });
    }

    private static JsonObject registered(boolean isRegister, String estimate, String error) {
        JsonObject data = new JsonObject();
        data.addProperty("is_register", isRegister);
        data.addProperty("estimate", estimate);
        data.addProperty("error", error);
        return LoginRoutes.withData(Backend.reply(true, ""), data);
    }

    /** The category's base price, each subcategory's amount and the price of each chosen option. */
    private static int estimate(Backend b, JsonObject cat, JsonArray subcatIds, JsonArray details) {
        int estimate = cat.has("base_price") ? cat.get("base_price").getAsInt() : 0;
        JsonObject subcatPrices = cat.has("subcat_prices") ? cat.getAsJsonObject("subcat_prices") : new JsonObject();
        for (JsonElement id : subcatIds) {
            if (subcatPrices.has(id.getAsString())) estimate += subcatPrices.get(id.getAsString()).getAsInt();
        }
        // Spinner answers come as {id: section name, name: option id}, checkbox ones in multi_select.
        JsonArray answers = new JsonArray();
        for (JsonElement e : details) {
            answers.add(e);
            answers.addAll(array(e.getAsJsonObject(), "multi_select"));
        }
        for (JsonElement subcatId : subcatIds) {
            for (JsonObject section : sections(b, subcatId.getAsString())) {
                for (JsonElement a : answers) {
                    if (!Backend.str(a.getAsJsonObject(), "id").equals(Backend.str(section, "name"))) continue;
                    for (JsonElement option : HomeRoutes.array(section, "items")) {
                        JsonObject o = option.getAsJsonObject();
                        if (Backend.str(o, "id").equals(Backend.str(a.getAsJsonObject(), "name")) && o.has("price")) {
                            estimate += o.get("price").getAsInt();
                        }
                    }
                }
            }
        }
        return estimate;
    }

    private static List<JsonObject> sections(Backend b, String subcatId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("dynamic_sections")) {
            if (Backend.str(e.getAsJsonObject(), "subcat_id").equals(subcatId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The next five days that still have a free slot, today's passed slots left out. */
    static JsonArray days() {
        LocalDateTime now = LocalDateTime.now(clock);
        JsonArray days = new JsonArray();
        for (LocalDate date = now.toLocalDate(); days.size() < 5; date = date.plusDays(1)) {
            JsonArray hours = new JsonArray();
            for (int i = 0; i < SLOTS.length; i++) {
                if (date.equals(now.toLocalDate()) && SLOTS[i][0] <= now.getHour()) continue;
                JsonObject hour = new JsonObject();
                hour.addProperty("id", String.valueOf(i + 1));
                hour.addProperty("name", SLOTS[i][0] + " تا " + SLOTS[i][1]);
                hours.add(hour);
            }
            if (hours.size() == 0) continue;
            int[] j = jalali(date);
            JsonObject day = new JsonObject();
            day.addProperty("id", date(date));
            day.addProperty("name", j[2] + " " + MONTHS[j[1] - 1]);
            day.addProperty("day", WEEK_DAYS[date.getDayOfWeek().getValue() - 1]);
            day.add("hours", hours);
            days.add(day);
        }
        return days;
    }

    /** "1403/01/05" */
    static String date(LocalDate date) {
        int[] j = jalali(date);
        return String.format("%04d/%02d/%02d", j[0], j[1], j[2]);
    }

    /** "1403/01/05 10:30" */
    static String dateTime(LocalDateTime time) {
        return date(time.toLocalDate()) + String.format(" %02d:%02d", time.getHour(), time.getMinute());
    }

    /** The Persian (Jalali) year, month and day of a Gregorian date (the common arithmetic conversion). */
    static int[] jalali(LocalDate date) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = date.getYear();
        int gy2 = date.getMonthValue() > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + date.getDayOfMonth() + monthStart[date.getMonthValue() - 1];
        int year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int day = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return new int[]{year, month, day};
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return HomeRoutes.array(o, key);
    }
}
