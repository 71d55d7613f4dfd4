// Stand-in for the app's server (a game's and a payment service's server are not rebuilt here).
// Run: java stubs/ApiServer.java PORT, then start the app with -Dapi.base.url=http://127.0.0.1:PORT/
// It answers every request the app makes with JSON computed from the request and a small in-memory
// account (phone 9999999999 is registered). Payments stay unpaid: every status is PENDING.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    static final class Account {
        String phone, name = "", email = "", bank = "", holder = "", accountNo = "", ifsc = "", mobile = "";
        int points;
        final List<String> statement = new ArrayList<>();
    }

    static final Map<String, Account> byPhone = new HashMap<>(), byToken = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Account demo = new Account();
        demo.phone = "9999999999";
        demo.name = "Demo";
        demo.points = 500;
        byPhone.put(demo.phone, demo);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer on port " + args[0]);
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath();
        String json = answer(path.substring(path.lastIndexOf('/') + 1), f);
        System.out.println(path + " " + f + " -> " + json);
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "app_config.php":
                return "{\"status\":\"success\",\"app_link\":\"https://sharelink.example/\",\"share_message\":\"Play with me:\"}";
            case "version_check.php":
                return "{\"latest_version\":\"1.0\",\"force_update\":false,\"update_url\":\"https://sharelink.example/\"}";
            case "payment_settings.php":
                return "{\"status\":true,\"data\":{\"show_eqr\":0,\"show_upiget\":1,\"ekqr_api_key\":\"\"}}";
            case "verify_user.php":
                return verify(f);
        }
        Account a = byToken.get(f.get("token"));
        if (a == null) return reply("failed", "505", "Session expired, log in again", "null");
        switch (endpoint) {
            case "app_details.php":
                return reply("success", "200", "Welcome", "{\"banner_marquee\":\"Welcome, " + a.name + "\",\"contact_details\":"
                        + "{\"mobile_no_1\":\"9000000001\",\"telegram_channel_link\":\"matka_help\",\"whatsapp_no\":\"9000000002\","
                        + "\"email_1\":\"help@app-backend.example\"},\"banner_image\":{\"banner_img_1\":\"\",\"banner_img_2\":\"\",\"banner_img_3\":\"\"}}");
            case "update_profile.php":
                a.name = f.getOrDefault("username", a.name);
                a.email = f.getOrDefault("email", a.email);
                return reply("success", "200", "Profile updated", user(a));
            case "user_details.php":
                return reply("success", "200", "User details", user(a));
            case "wallet_statement.php":
                return reply("success", "200", "Wallet statement", "{\"availablePoints\":\"" + a.points + "\",\"withdrawOpenTime\":\"00:00:00\","
                        + "\"withdrawCloseTime\":\"23:59:59\",\"minWithdraw\":\"100\",\"maxWithdraw\":\"10000\",\"statement\":["
                        + String.join(",", a.statement) + "]}");
            case "desawar_list.php":
                return reply("success", "200", "Games", "{\"gali_disawar_chart\":\"https://app-backend.example/chart.html\","
                        + "\"galiDesawarGame\":[{\"name\":\"Gali\",\"type\":6},{\"name\":\"Desawar\",\"type\":6}]}");
            case "tournament.php":
                return reply("success", "200", "Tournaments", "{\"tournament\":[{\"name\":\"Weekly Cup\",\"type\":6}]}");
            case "create_payment.php": {
                String order = "ORD" + UUID.randomUUID().toString().substring(0, 8);
                return reply("success", "200", "Payment created", "{\"order_id\":\"" + order + "\",\"payment_url\":"
                        + "\"https://app-backend.example/pay?order=" + order + "&amount=" + f.get("amount") + "\"}");
            }
            case "create_txn.php":
                return reply("success", "200", "Txn created", "{\"txn_id\":\"TXN" + UUID.randomUUID().toString().substring(0, 8) + "\"}");
            case "payment_status.php":
                return reply("success", "200", "Status", "{\"txnStatus\":\"PENDING\"}");
            case "withdraw.php":
                return withdraw(a, f);
            default:
                return reply("failed", "404", "Unknown request " + endpoint, "null");
        }
    }

    static String verify(Map<String, String> f) {
        String phone = f.getOrDefault("mobile", ""), code = f.getOrDefault("code", "");
        if (phone.isEmpty() || code.isEmpty()) return reply("failed", "400", "Enter the phone number and the code", "null");
        Account a = byPhone.get(phone);
        if ("true".equals(f.get("new_user"))) {
            if (a != null) return reply("failed", "400", "This number is already registered", "null");
            a = new Account();
            a.phone = phone;
            byPhone.put(phone, a);
        } else if (a == null) {
            return reply("failed", "400", "This number is not registered", "null");
        }
        String token = UUID.randomUUID().toString();
        byToken.put(token, a);
        return reply("success", "200", "Verified", "{\"token\":\"" + token + "\",\"username\":" + q(a.name) + "}");
    }

    static String withdraw(Account a, Map<String, String> f) {
        int amount = Integer.parseInt(f.getOrDefault("amount", "0"));
        if (amount > a.points) return reply("failed", "400", "Not enough points", "null");
        a.points -= amount;
        if (f.containsKey("bank_name")) {
            a.bank = f.get("bank_name");
            a.accountNo = f.get("account_no");
            a.ifsc = f.get("ifsc");
        } else {
            a.mobile = f.getOrDefault("mobile", "");
        }
        a.statement.add(0, "{\"date\":\"" + LocalDate.now() + "\",\"remark\":\"Withdraw (" + f.get("method") + ")\",\"amount\":\"-" + amount + "\"}");
        return reply("success", "200", "Withdraw request of " + amount + " sent", "null");
    }

    static String user(Account a) {
        return "{\"username\":" + q(a.name) + ",\"email\":" + q(a.email) + ",\"bank_name\":" + q(a.bank) + ",\"account_holder_name\":"
                + q(a.holder) + ",\"bank_account_no\":" + q(a.accountNo) + ",\"ifsc_code\":" + q(a.ifsc) + ",\"paytm_mobile_no\":"
                + q(a.mobile) + ",\"phonepe_mobile_no\":" + q(a.mobile) + ",\"gpay_mobile_no\":" + q(a.mobile) + "}";
    }

    static String reply(String status, String code, String message, String data) {
        return "{\"status\":\"" + status + "\",\"code\":\"" + code + "\",\"message\":" + q(message) + ",\"data\":" + data + "}";
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }
}
