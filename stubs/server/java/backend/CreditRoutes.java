// Part of the backend stand-in: wallet transactions, referral income and its payouts, the bank card,
// SMS invites and the online-payment page (a billing stand-in that never takes a payment).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class CreditRoutes {

    private static final Random RANDOM = new Random();
    /** The referrer's share of a friend's finished request, in percent. */
    private static final int INCOME_PERCENT = 10;

    static void register(Backend b) {
        // type "0" is money out of the wallet, "1" money in; newest first.
        b.route("wallet_transactions1", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject entry : b.mine("wallet", r.user)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"type", "title", "transaction_number", "date", "time", "amount"}) {
                    item.addProperty(key, Backend.str(entry, key));
                }
                list.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), reverse(list));
        });

        b.route("affiliate1", r -> {
            JsonObject data = new JsonObject();
            int friends = 0;
            long count = 0;
            long income = 0;
            JsonArray details = new JsonArray();
            for (JsonObject friend : friends(b, r.user)) {
                friends++;
                long[] tickets = finished(b, friend);
                count += tickets[0];
                income += tickets[1];
                JsonObject detail = new JsonObject();
                detail.addProperty("customer_id", Backend.str(friend, "id"));
                detail.addProperty("name", (Backend.str(friend, "name") + " " + Backend.str(friend, "family")).trim());
                detail.addProperty("cellphone", Backend.str(friend, "cellphone"));
                detail.addProperty("successful_ticket", String.valueOf(tickets[0]));
                detail.addProperty("income", String.valueOf(tickets[1]));
                details.add(detail);
            }
            long paid = paid(b, r.user);
            JsonObject successful = new JsonObject();
            successful.addProperty("count", String.valueOf(count));
            successful.addProperty("amount", String.valueOf(income));
            data.addProperty("registered", String.valueOf(friends));
            data.add("successful_ticket", successful);
            data.addProperty("paid", String.valueOf(paid));
            data.addProperty("remained", String.valueOf(income - paid));
            data.addProperty("min_cash", String.valueOf(minCash(b)));
            data.add("details", details);
            data.add("bank_card", bank(r.user));
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        // "wallet" moves the remaining income into the credit; "cash" asks for it on the stored card.
        b.route("affiliate_cash1", r -> {
            String type = r.get("type", "");
            long remained = remained(b, r.user);
            JsonObject bank = bank(r.user);
            if (!type.equals("wallet") && !type.equals("cash")) return LoginRoutes.result(false, "درخواست نامعتبر است");
            if (remained <= 0) return LoginRoutes.result(false, "درآمدی برای برداشت ندارید");
            if (type.equals("cash") && remained < minCash(b))
                return LoginRoutes.result(false, "حداقل مبلغ برداشت " + minCash(b) + " تومان است");
            if (type.equals("cash") && (bank == null || Backend.str(bank, "card").isEmpty()))
                return LoginRoutes.result(false, "ابتدا اطلاعات حساب بانکی را ثبت کنید");
            String[] now = now();
            JsonObject payout = new JsonObject();
            payout.addProperty("id", b.nextId("payouts"));
            payout.add("user_id", r.user.get("id"));
            payout.addProperty("type", type);
            payout.addProperty("amount", remained);
            payout.addProperty("date", now[0]);
            if (type.equals("wallet")) {
                payout.addProperty("status", "انجام شد");
                r.user.addProperty("credit", ProfileRoutes.integer(r.user, "credit") + remained);
                JsonObject entry = new JsonObject();
                entry.add("user_id", r.user.get("id"));
                entry.addProperty("type", "1");
                entry.addProperty("title", "انتقال درآمد معرفی به کیف پول");
                entry.addProperty("transaction_number", String.valueOf(10000000 + RANDOM.nextInt(90000000)));
                entry.addProperty("date", now[0]);
                entry.addProperty("time", now[1]);
                entry.addProperty("amount", remained);
                b.array("wallet").add(entry);
            } else {
                payout.addProperty("status", "در انتظار واریز");
                payout.addProperty("card", Backend.str(bank, "card"));
            }
            b.array("payouts").add(payout);
            return LoginRoutes.result(true, type.equals("wallet") ? "مبلغ به کیف پول شما اضافه شد" : "درخواست واریز ثبت شد");
        });

        b.route("affiliate_paid1", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject payout : b.mine("payouts", r.user)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", Backend.str(payout, "type").equals("wallet") ? "انتقال به کیف پول" : "واریز به حساب");
                item.addProperty("status", Backend.str(payout, "status"));
                item.addProperty("amount", Backend.str(payout, "amount"));
                item.addProperty("date", Backend.str(payout, "date"));
                list.add(item);
            }
            return LoginRoutes.withData(Backend.reply(true, ""), reverse(list));
        });

        b.route("get_bank_account1", r -> {
            JsonObject bank = bank(r.user);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"bank", "card", "shaba"}) data.addProperty(key, bank == null ? "" : Backend.str(bank, key));
            return LoginRoutes.withData(Backend.reply(true, ""), data);
        });

        b.route("add_bank_account1", r -> {
            JsonObject bank = new JsonObject();
            for (String key : new String[]{"bank", "card", "shaba"}) bank.addProperty(key, r.get(key, ""));
            if (Backend.str(bank, "card").isEmpty() || Backend.str(bank, "shaba").isEmpty())
                return LoginRoutes.result(false, "اطلاعات حساب کامل نیست");
            r.user.add("bank", bank);
            return LoginRoutes.result(true, "اطلاعات حساب بانکی ثبت شد");
        });

        // The SMS gateway's stand-in is this server's console.
        b.route("share_sms1", r -> {
            String cellphone = r.get("cellphone", "");
            if (!cellphone.matches("09\\d{9}")) return LoginRoutes.result(false, "شماره موبایل درست نیست");
            JsonObject invite = new JsonObject();
            invite.add("user_id", r.user.get("id"));
            invite.addProperty("cellphone", cellphone);
            invite.addProperty("type", r.get("type", "friend"));
            invite.addProperty("date", now()[0]);
            b.array("invites").add(invite);
            System.out.println("SMS to " + cellphone + ": invite (" + r.get("type", "friend") + ") with code " + Backend.str(r.user, "refer_code"));
            return LoginRoutes.result(true, "دعوت‌نامه فرستاده شد");
        });

        // Api_paymentOnline: a ticket's price (id) or a credit top-up (credit); it never takes the payment.
        b.openRoute("epay", r -> {
            String id = r.get("id", "");
            long amount = 0;
            if (!id.isEmpty()) {
                // The invoice sends the tracker code, the detail screen the id.
                JsonObject user = b.userByToken(r.get("api_token", ""));
                JsonObject request = user == null ? null : ServiceRoutes.request(b, user, id);
                if (request != null) amount = ProfileRoutes.integer(request, "price");
            } else {
                String credit = r.get("credit", "").replaceAll("[^0-9]", "");
                amount = credit.isEmpty() ? 0 : Long.parseLong(credit);
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("token", r.get("api_token", ""));
            payment.addProperty("id", id);
            payment.addProperty("type", r.get("type", ""));
            payment.addProperty("credit", r.get("credit", ""));
            payment.addProperty("paid", false);
            b.array("payments").add(payment);
            String html = "<!DOCTYPE html><html dir=\"rtl\" lang=\"fa\"><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>پرداخت</title></head>"
                    + "<body style=\"font-family:sans-serif;text-align:center\"><h2>پرداخت آنلاین</h2>"
                    + "<p>مبلغ: " + String.format("%,d", amount) + " تومان</p>"
                    + "<p>پرداخت انجام نشد.</p><p>به برنامه برگردید.</p></body></html>";
            return new Backend.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The user's stored bank account, or null when none is stored. */
    private static JsonObject bank(JsonObject user) {
        return user.has("bank") && user.get("bank").isJsonObject() ? user.getAsJsonObject("bank") : null;
    }

    /** The users who entered this user's refer code. */
    private static List<JsonObject> friends(Backend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String code = Backend.str(user, "refer_code");
        for (JsonElement e : b.array("users")) {
            if (!code.isEmpty() && code.equals(Backend.str(e.getAsJsonObject(), "reference"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Income already moved to the wallet or paid out (or asked for) on the card. */
    private static long paid(Backend b, JsonObject user) {
        long paid = 0;
        for (JsonObject payout : b.mine("payouts", user)) paid += ProfileRoutes.integer(payout, "amount");
        return paid;
    }

    private static long remained(Backend b, JsonObject user) {
        long income = 0;
        for (JsonObject friend : friends(b, user)) income += finished(b, friend)[1];
        return income - paid(b, user);
    }

    /** A friend's finished requests (59, 60): their count and the referrer's income from them. */
    private static long[] finished(Backend b, JsonObject friend) {
        long[] tickets = new long[2];
        for (JsonElement e : b.array("requests")) {
            JsonObject request = e.getAsJsonObject();
            int status = ProfileRoutes.integer(request, "status_id");
            if (Backend.str(request, "user_id").equals(Backend.str(friend, "id")) && (status == 59 || status == 60)) {
                tickets[0]++;
                tickets[1] += ProfileRoutes.integer(request, "price") * INCOME_PERCENT / 100;
            }
        }
        return tickets;
    }

    private static int minCash(Backend b) {
        JsonObject settings = b.state.has("settings") ? b.state.getAsJsonObject("settings") : new JsonObject();
        return settings.has("min_cash") ? settings.get("min_cash").getAsInt() : 20000;
    }

    private static JsonArray reverse(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) reversed.add(list.get(i));
        return reversed;
    }

    /** Now as the Persian date "1403/01/01" and the time "10:00". */
    private static String[] now() {
        return NewServiceRoutes.dateTime(LocalDateTime.now(NewServiceRoutes.clock)).split(" ");
    }
}
