// Stand-in for the app's backend (the mobile/ and MobilOperation/ routes) and for Google's Places
// Autocomplete and Geocoding API, neither of which can be had here. It serves both on 127.0.0.1
// and does the work on in-memory data seeded from stubs/seed.json (or the file in -Dstubs.seed).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    static final Locale TR = Locale.forLanguageTag("tr");
    /** An address or a coordinate is served by the nearest place within this distance. */
    static final double NEAR_KM = 5;
    /** The routes whose customer is the one of the bearer token. */
    static final Set<String> AUTH = Set.of("GET mobile/addresses", "POST mobile/add-address", "GET mobile/orders");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final HttpServer server;
    final File images;
    final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    final Map<String, String> sent = new HashMap<>(), pending = new HashMap<>(), tokens = new HashMap<>();
    /** New phones whose SMS code was checked: each may register once. */
    final Set<String> verified = new HashSet<>();
    final Random random = new Random();
    final List<JsonObject> customers, addresses, cards, categories, products = new ArrayList<>(), places, banners,
            posts, orders;
    final JsonObject update;
    int seq = 5000;

    static class Req {
        Map<String, String> query;
        JsonObject body;
        JsonObject customer;
    }

    public StubServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            File seedFile = new File(System.getProperty("stubs.seed", "stubs/seed.json"));
            images = new File(seedFile.getAbsoluteFile().getParentFile(), "images");
            String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
            JsonObject seed = new JsonParser().parse(text.replace("{base}", url())).getAsJsonObject();
            update = seed.getAsJsonObject("update");
            seed.getAsJsonObject("tokens").entrySet().forEach(e -> tokens.put(e.getKey(), e.getValue().getAsString()));
            customers = list(seed, "customers");
            places = list(seed, "places");
            addresses = list(seed, "addresses");
            addresses.forEach(this::complete);
            cards = list(seed, "cards");
            categories = list(seed, "categories");
            for (JsonObject c : categories)
                for (JsonObject p : list(c, "products")) {
                    p.addProperty("category", s(c, "_id"));
                    p.addProperty("KategoriId", i(c, "Referans"));
                    p.addProperty("KategoriName", s(c, "name"));
                    products.add(p);
                }
            banners = list(seed, "banners");
            posts = list(seed, "posts");
            orders = new ArrayList<>();
            for (JsonObject o : list(seed, "orders")) {
                JsonArray items = new JsonArray();
                for (JsonObject it : list(o, "items"))
                    items.add(item(product(s(it, "_id")), d(it, "price"), i(it, "count")));
                JsonObject stored = store(byId(s(o, "customer")), address(s(o, "address")), items, s(o, "date"), null, null, null);
                stored.addProperty("_id", s(o, "_id"));
                stored.addProperty("status", i(o, "status"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        routes();
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "application/json", json("message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public void start() {
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The latest SMS code sent to this phone: what the customer would read on the phone. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone(phone));
    }

    public static void main(String[] args) {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 3300);
        server.start();
        System.out.println(server.url());
    }

    void get(String path, Function<Req, JsonElement> route) {
        routes.put("GET " + path, route);
    }

    void post(String path, Function<Req, JsonElement> route) {
        routes.put("POST " + path, route);
    }

    void routes() {
        // mobile/ routes: customers by _id, sign-in by SMS code and bearer token
        post("mobile/send-otp", r -> {
            String phone = phone(s(r.body, "phone"));
            if (phone.isEmpty()) return res(false, "Lütfen telefon numarası giriniz.");
            JsonObject o = res(true, "Doğrulama kodu gönderildi.");
            o.addProperty("code", sendCode(phone));
            return o;
        });
        post("mobile/otp-login", r -> {
            String phone = phone(s(r.body, "phone"));
            if (byPhone(phone) == null) return res(false, "Telefon numarası kayıtlı değil.");
            sendCode(phone);
            return res(true, "Doğrulama kodu gönderildi.");
        });
        post("mobile/verify-otp", r -> {
            String phone = phone(s(r.body, "phone"));
            JsonObject c = byPhone(phone);
            if (c == null && !pending.containsKey(phone)) return res(false, "Telefon numarası kayıtlı değil.");
            if (!checkCode(phone, s(r.body, "code"))) return res(false, "Girdiğiniz kod hatalı.");
            if (c == null) {
                verified.add(phone);
                return res(true, "Telefon numarası doğrulandı.");
            }
            return session(c);
        });
        post("mobile/register", r -> {
            String name = s(r.body, "name"), phone = phone(s(r.body, "phone"));
            if (blank(name) || phone.isEmpty()) return res(false, "Ad ve telefon numarası gereklidir.");
            if (byPhone(phone) != null) return res(false, "Bu telefon numarası zaten kayıtlı.");
            if (!verified.remove(phone)) return res(false, "Telefon numarası doğrulanmadı.");
            return session(newCustomer(name, phone, s(r.body, "email")));
        });
        get("mobile/addresses", r -> addressesOf(r.customer));
        post("mobile/add-address", r -> {
            JsonObject b = r.body;
            if (blank(s(b, "fullAddress"))) return res(false, "Adres bilgisi eksik.");
            String name = blank(s(b, "name")) ? "Adres" : s(b, "name");
            newAddress(r.customer, json("name", name, "AdresAdi", name, "fullAddress", s(b, "fullAddress"),
                    "Enlem", String.valueOf(d(b, "lat")), "Boylam", String.valueOf(d(b, "lon")),
                    "BinaNo", s(b, "buildingNo"), "DaireNo", s(b, "no"), "Tarif", s(b, "directions")));
            JsonObject o = res(true, "Adresiniz eklendi.");
            o.add("user", user(r.customer));
            return o;
        });
        post("mobile/update-default", r -> {
            JsonObject a = address(s(r.body, "_id"));
            if (a == null || !s(a, "customer").equals(s(r.body, "customer"))) return res(false, "Adres bulunamadı.");
            for (JsonObject other : addresses)
                if (s(other, "customer").equals(s(a, "customer"))) other.addProperty("default", other == a);
            return res(true, "Varsayılan adresiniz güncellendi.");
        });
        post("mobile/remove-address", r -> {
            JsonObject a = address(s(r.body, "_id"));
            if (a == null || !s(a, "customer").equals(s(r.body, "customer"))) return res(false, "Adres bulunamadı.");
            removeAddress(a);
            return res(true, "Adresiniz silindi.");
        });
        get("mobile/categories", r -> {
            JsonObject place = placeOf(address(r.query.get("_id")));
            return array(categories.stream().map(c -> json("_id", s(c, "_id"), "Referans", i(c, "Referans"),
                    "name", s(c, "name"), "Aciklama", s(c, "Aciklama"),
                    "products", array(list(c, "products").stream().map(p -> product(p, place))))));
        });
        get("mobile/order-products", r -> {
            JsonObject o = order(r.query.get("_id"));
            if (o == null) return new JsonArray();
            JsonObject a = o.getAsJsonObject("address");
            JsonObject place = nearest(d(a, "Enlem"), d(a, "Boylam"));
            return array(list(o, "items").stream().map(it -> product(s(it, "_id"))).filter(p -> p != null)
                    .map(p -> product(p, place)));
        });
        get("mobile/payment-types", r -> array(cards.stream()
                .filter(k -> s(k, "customer").equals(r.query.get("customer"))).map(this::cardItem)));
        post("mobile/add-card", r -> {
            JsonObject c = byId(s(r.body, "customer"));
            if (c == null) return res(false, "Müşteri bulunamadı.");
            Object card = addCard(c, r.body.getAsJsonObject("card"));
            return card instanceof String ? res(false, (String) card) : res(true, "Kartınız kaydedildi.");
        });
        post("mobile/remove-card", r -> {
            JsonObject card = card(byId(s(r.body, "customer")), i(r.body, "cardId"));
            if (card == null) return res(false, "Kart bulunamadı.");
            cards.remove(card);
            return res(true, "Kartınız silindi.");
        });
        post("mobile/cash-order", r -> newOrder(r.body, false));
        post("mobile/credit-order", r -> newOrder(r.body, true));
        get("mobile/orders", r -> ordersOf(r.customer));
        get("mobile/banners", r -> array(banners.stream().map(b -> {
            JsonObject o = json("_id", s(b, "_id"), "img", s(b, "img"), "name", s(b, "name"));
            JsonObject p = product(s(b, "product"));
            if (p != null) o.add("product", product(p, null));
            return o;
        })));
        get("mobile/posts", r -> array(posts.stream()));
        get("mobile/get-update", r -> {
            JsonObject o = update.getAsJsonObject(String.valueOf(r.query.get("platform")));
            return o != null ? o : json("result", false);
        });

        // Google's Places Autocomplete and Geocoding
        get("maps/api/place/autocomplete/json", r -> {
            // Unlike Google's Places Autocomplete, this route checks no API key and reads no
            // parameter but input, and each prediction carries only description and place_id,
            // without the terms, types and structured formatting that the real service returns.
            String input = fold(r.query.getOrDefault("input", "")).trim();
            // Predictions come in seed order from a plain substring test on the folded text, not
            // from the real service's own ranking of matches.
            JsonArray predictions = array(places.stream().filter(p -> !input.isEmpty() && fold(s(p, "description")).contains(input))
                    .map(p -> json("description", s(p, "description"), "place_id", s(p, "place_id"))));
            String status = input.isEmpty() ? "INVALID_REQUEST" : predictions.size() > 0 ? "OK" : "ZERO_RESULTS";
            return json("status", status, "predictions", predictions);
        });
        get("maps/api/geocode/json", r -> {
            // Unlike Google's Geocoding API, this route checks no API key and answers only
            // place_id lookups: an address or latlng query has no place_id, so it gets
            // ZERO_RESULTS. Each result also lacks the address_components, types and viewport that
            // the real service returns.
            JsonArray results = array(places.stream().filter(p -> s(p, "place_id").equals(r.query.get("place_id")))
                    .map(p -> json("formatted_address", s(p, "description"), "place_id", s(p, "place_id"),
                            "geometry", json("location", json("lat", d(p, "lat"), "lng", d(p, "lng"))))));
            return json("status", results.size() > 0 ? "OK" : "ZERO_RESULTS", "results", results);
        });

        // MobilOperation/ routes: customers, addresses, cards and products by numeric Referans
        post("MobilOperation/HasPhone", r -> {
            JsonObject c = byPhone(phone(s(r.body, "PhoneNumber")));
            if (c == null) return Res(false, "Telefon numarası kayıtlı değil.");
            JsonObject u = user(c);
            u.addProperty("Result", true);
            u.addProperty("Message", "Telefon numarası kayıtlı.");
            return u;
        });
        post("MobilOperation/SaveCustomerProfile", r -> {
            JsonObject b = r.body;
            String phone = phone(s(b, "TelefonNo"));
            if (blank(s(b, "Ad")) || phone.isEmpty()) return Res(false, "Ad ve telefon numarası gereklidir.");
            if (byPhone(phone) != null) return Res(false, "Bu telefon numarası zaten kayıtlı.");
            String name = blank(s(b, "Soyad")) ? s(b, "Ad") : s(b, "Ad") + " " + s(b, "Soyad");
            JsonObject c = newCustomer(name, phone, s(b, "Email"));
            JsonObject o = b.deepCopy();
            o.remove("user");
            o.addProperty("KayitTarihi", s(c, "KayitTarihi"));
            o.addProperty("Result", true);
            o.addProperty("Message", "Kaydınız oluşturuldu.");
            return o;
        });
        post("MobilOperation/CustomerPhoneSmsSend", r -> {
            String phone = phone(s(r.body, "PhoneNumber"));
            if (phone.isEmpty()) return res(false, "Lütfen telefon numarası giriniz.");
            sendCode(phone);
            return res(true, "Doğrulama kodu gönderildi.");
        });
        post("MobilOperation/CustomerPhoneSmsCheck", r -> checkCode(phone(s(r.body, "PhoneNumber")), s(r.body, "Password"))
                ? res(true, "Kod doğrulandı.") : res(false, "Girdiğiniz kod hatalı."));
        post("MobilOperation/GetCreditCardList", r -> {
            JsonObject c = byRef(customers, i(r.body, "CustomerId"));
            return array(cards.stream().filter(k -> c != null && s(k, "customer").equals(s(c, "_id"))).map(this::cardItem));
        });
        post("MobilOperation/SaveCreditCard", r -> {
            JsonObject c = byRef(customers, i(r.body, "customer"));
            if (c == null) return Res(false, "Müşteri bulunamadı.");
            Object card = addCard(c, r.body.getAsJsonObject("card"));
            if (card instanceof String) return Res(false, (String) card);
            JsonObject k = (JsonObject) card, o = Res(true, "Kartınız kaydedildi.");
            o.addProperty("CardId", i(k, "CardId"));
            o.addProperty("BinNumber", s(k, "number").substring(0, 6));
            o.addProperty("CardAlias", s(k, "alias"));
            return o;
        });
        post("MobilOperation/DeleteCreditCard", r -> {
            JsonObject card = card(byRef(customers, i(r.body, "CustomerId")), i(r.body, "CardId"));
            if (card == null) return res(false, "Kart bulunamadı.");
            cards.remove(card);
            return res(true, "Kartınız silindi.");
        });
        post("MobilOperation/SaveCustomerAdress", r -> {
            JsonObject b = r.body, c = byRef(customers, i(b, "AboneReferans"));
            if (c == null) return Res(false, "Müşteri bulunamadı.");
            if (blank(s(b, "Enlem")) || blank(s(b, "Boylam"))) return Res(false, "Konum bilgisi eksik.");
            JsonObject a = json("name", s(b, "AdresAdi"), "fullAddress", blank(s(b, "Adres")) ? Stream.of("Mahalle",
                    "CaddeSokak", "BinaNo", "Ilce", "Il").map(k -> s(b, k)).filter(v -> !blank(v))
                    .collect(Collectors.joining(" ")) : s(b, "Adres"));
            for (String k : new String[]{"Il", "Ilce", "Mahalle", "CaddeSokak", "BinaNo", "DaireNo", "Tarif", "AdresAdi", "Enlem", "Boylam"})
                a.addProperty(k, s(b, k));
            JsonObject o = view(newAddress(c, a));
            o.addProperty("Result", true);
            o.addProperty("Message", "Adresiniz kaydedildi.");
            return o;
        });
        post("MobilOperation/DeleteAdress", r -> {
            JsonObject a = byRef(addresses, i(r.body, "AddressId"));
            if (a == null) return res(false, "Adres bulunamadı.");
            removeAddress(a);
            return res(true, "Adresiniz silindi.");
        });
        post("MobilOperation/GetOrderInfoByCustomerId", r -> {
            JsonObject c = byRef(customers, i(r.body, "CustomerId"));
            return c == null ? new JsonArray() : ordersOf(c);
        });
        post("MobilOperation/SaveOrder", this::saveOrder);
        get("MobilOperation/GetCategory", r -> array(categories.stream().map(c -> json("_id", s(c, "_id"),
                "Referans", i(c, "Referans"), "name", s(c, "name"), "Aciklama", s(c, "Aciklama")))));
        get("MobilOperation/GetHealty", r -> array(posts.stream()));
        get("MobilOperation/GetProductListByCoordinats", r -> {
            JsonObject place = nearest(d(r.query, "enlem"), d(r.query, "boylam"));
            return array(products.stream().filter(p -> place != null).map(p -> {
                JsonObject o = product(p, place);
                o.addProperty("Ad", s(p, "name"));
                o.addProperty("Detay", s(p, "desc"));
                o.addProperty("Fiyat", d(o, "price"));
                o.addProperty("IlkFiyat", d(p, "price"));
                JsonArray images = p.getAsJsonArray("images");
                o.addProperty("Resim", images != null && images.size() > 0 ? images.get(0).getAsString() : null);
                return o;
            }));
        });
        get("MobilOperation/GetCoordinatsInfo", r -> {
            JsonObject place = nearest(d(r.query, "enlem"), d(r.query, "boylam"));
            return place == null ? new JsonObject() : json("KanalReferans", i(place, "KanalReferans"),
                    "AracReferans", i(place, "AracReferans"), "KanalUnvan", s(place, "KanalUnvan"));
        });
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), key = ex.getRequestMethod() + " " + path;
        if (key.startsWith("GET images/")) {
            File file = new File(images, path.substring(7));
            if (path.substring(7).matches("[\\w-]+\\.png") && file.isFile())
                send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
            else
                send(ex, 404, "application/json", "{\"message\":\"Bulunamadı.\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Function<Req, JsonElement> route = routes.get(key);
        JsonElement answer;
        int code = 200;
        if (route == null) {
            code = 404;
            answer = json("result", false, "message", "Bulunamadı.");
        } else {
            Req r = new Req();
            r.query = query(ex.getRequestURI().getRawQuery());
            r.body = body(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            r.customer = token == null ? null : byId(tokens.get(token));
            if (AUTH.contains(key) && r.customer == null) {
                code = 401;
                answer = res(false, "Oturumunuz geçersiz. Lütfen tekrar giriş yapın.");
            } else {
                answer = route.apply(r);
            }
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return q;
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        try {
            JsonElement e = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // --- customers and sign-in

    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        sent.put(phone, code);
        pending.put(phone, code);
        return code;
    }

    /** A code is good once: the check that passes uses it up. */
    boolean checkCode(String phone, String code) {
        boolean ok = code != null && code.equals(pending.get(phone));
        if (ok) pending.remove(phone);
        return ok;
    }

    JsonObject session(JsonObject c) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(c, "_id"));
        return json("result", true, "message", "Giriş başarılı.", "token", token, "user", user(c));
    }

    JsonObject newCustomer(String name, String phone, String email) {
        int ref = ++seq;
        JsonArray phones = new JsonArray();
        phones.add(phone);
        JsonObject c = json("Referans", ref, "_id", "cus-" + ref, "name", name, "phones", phones, "email", email,
                "KayitTarihi", format(new Date()));
        customers.add(c);
        return c;
    }

    /** The customer as models/request/User, with its addresses. */
    JsonObject user(JsonObject c) {
        String phone = c.getAsJsonArray("phones").get(0).getAsString();
        return json("_id", s(c, "_id"), "phone", phone, "phones", c.get("phones"), "name", s(c, "name"),
                "Abone", json("Referans", i(c, "Referans"), "Ad", s(c, "name"), "TelefonNo", phone,
                        "Email", s(c, "email"), "KayitTarihi", s(c, "KayitTarihi")),
                "Adres", addressesOf(c));
    }

    JsonObject byPhone(String phone) {
        for (JsonObject c : customers)
            for (JsonElement p : c.getAsJsonArray("phones"))
                if (!phone.isEmpty() && phone(p.getAsString()).equals(phone)) return c;
        return null;
    }

    JsonObject byId(String id) {
        return find(customers, "_id", id);
    }

    /** Digits only, the last ten: "0 (532) 111 22 33" and "+905321112233" are "5321112233". */
    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    // --- addresses and places

    /** Fills what an address takes from its customer and from the place nearest to it. */
    JsonObject complete(JsonObject a) {
        a.addProperty("AboneReferans", i(byId(s(a, "customer")), "Referans"));
        if (blank(s(a, "AdresAdi"))) a.addProperty("AdresAdi", s(a, "name"));
        JsonObject place = placeOf(a);
        if (place != null)
            for (String k : new String[]{"KanalReferans", "AracReferans", "KanalUnvan"}) a.add(k, place.get(k));
        return a;
    }

    JsonObject newAddress(JsonObject c, JsonObject a) {
        int ref = ++seq;
        a.addProperty("_id", "adr-" + ref);
        a.addProperty("Referans", ref);
        a.addProperty("customer", s(c, "_id"));
        a.addProperty("default", addresses.stream().noneMatch(o -> s(o, "customer").equals(s(c, "_id"))));
        addresses.add(complete(a));
        return a;
    }

    void removeAddress(JsonObject a) {
        addresses.remove(a);
        if (bool(a, "default"))
            addresses.stream().filter(o -> s(o, "customer").equals(s(a, "customer"))).findFirst()
                    .ifPresent(o -> o.addProperty("default", true));
    }

    JsonObject address(String id) {
        return find(addresses, "_id", id);
    }

    /** The customer's addresses as AddressDetail, the default one first. */
    JsonArray addressesOf(JsonObject c) {
        return array(addresses.stream().filter(a -> s(a, "customer").equals(s(c, "_id")))
                .sorted(Comparator.comparing((JsonObject a) -> !bool(a, "default"))).map(this::view));
    }

    JsonObject view(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("customer");
        return o;
    }

    JsonObject placeOf(JsonObject address) {
        return address == null ? null : nearest(d(address, "Enlem"), d(address, "Boylam"));
    }

    /** The place nearest to the point, if one is within NEAR_KM. */
    JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bestKm = NEAR_KM;
        for (JsonObject p : places) {
            double km = km(lat, lng, d(p, "lat"), d(p, "lng"));
            if (km <= bestKm) {
                best = p;
                bestKm = km;
            }
        }
        return best;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Lower case in Turkish with the dotted and dotless i made one, so "istanbul" finds "İstanbul". */
    static String fold(String s) {
        return s == null ? "" : s.toLowerCase(TR).replace('ı', 'i');
    }

    // --- products, cards and orders

    JsonObject product(String id) {
        return find(products, "_id", id);
    }

    /** The product as models/request/Product, at the place's price if it has one. */
    static JsonObject product(JsonObject p, JsonObject place) {
        JsonObject o = p.deepCopy();
        JsonObject prices = place == null ? null : place.getAsJsonObject("prices");
        if (prices != null && prices.has(s(p, "_id"))) o.addProperty("price", d(prices, s(p, "_id")));
        return o;
    }

    JsonObject cardItem(JsonObject k) {
        String number = s(k, "number");
        return json("CardId", String.valueOf(i(k, "CardId")), "CardNo", number.substring(0, 4),
                "Name", blank(s(k, "alias")) ? s(k, "holder") : s(k, "alias"), "CardUserKey", s(k, "CardUserKey"),
                "cardAssociation", number.startsWith("4") ? "VISA" : "MASTERCARD");
    }

    /** Saves the card (AddCardRequestCard) for the customer; answers the card, or why it was refused. */
    Object addCard(JsonObject c, JsonObject card) {
        String number = s(card, "cardNumber") == null ? "" : s(card, "cardNumber").replace(" ", "");
        if (!number.matches("\\d{16}")) return "Kart numarası 16 haneli olmalıdır.";
        if (blank(s(card, "expireMonth")) || blank(s(card, "expireYear"))) return "Son kullanma tarihi eksik.";
        int id = ++seq;
        JsonObject k = json("CardId", id, "customer", s(c, "_id"), "number", number, "holder", s(card, "cardHolderName"),
                "alias", s(card, "cardAlias"), "expireMonth", s(card, "expireMonth"), "expireYear", s(card, "expireYear"),
                "CardUserKey", "cuk-" + id);
        cards.add(k);
        return k;
    }

    /** The customer's card with this id, or null. */
    JsonObject card(JsonObject c, int id) {
        return c == null ? null : cards.stream().filter(k -> i(k, "CardId") == id && s(k, "customer").equals(s(c, "_id")))
                .findFirst().orElse(null);
    }

    static JsonObject item(JsonObject p, double price, int count) {
        return json("_id", s(p, "_id"), "name", s(p, "name"), "price", price, "count", count, "images", p.get("images"));
    }

    /** Stores an order with status 0 and its total; a date that isn't ISO-8601 text becomes now. */
    JsonObject store(JsonObject c, JsonObject address, JsonArray items, String date, String phone, String desc, String card) {
        double total = 0;
        for (JsonElement it : items) total += d(it.getAsJsonObject(), "price") * i(it.getAsJsonObject(), "count");
        JsonObject o = json("_id", "ord-" + (++seq), "customer", s(c, "_id"),
                "phone", phone != null ? phone : c.getAsJsonArray("phones").get(0).getAsString(),
                "address", view(address), "items", items, "date", format(parse(date)),
                "total", Math.round(total * 100) / 100.0, "status", 0, "desc", desc, "cardId", card);
        orders.add(o);
        return o;
    }

    JsonObject order(String id) {
        return find(orders, "_id", id);
    }

    /** The customer's orders as OrderHistoryModel, newest first. */
    JsonArray ordersOf(JsonObject c) {
        return array(orders.stream().filter(o -> s(o, "customer").equals(s(c, "_id")))
                .sorted(Comparator.comparing((JsonObject o) -> parse(s(o, "date"))).reversed()).map(this::view));
    }

    /** mobile/cash-order and mobile/credit-order (NewOrderRequest). */
    JsonObject newOrder(JsonObject b, boolean credit) {
        JsonObject c = byId(s(b, "customer"));
        if (c == null) return res(false, "Müşteri bulunamadı.");
        List<JsonObject> lines = list(b, "items");
        if (lines.stream().noneMatch(it -> i(it, "count") > 0)) return res(false, "Sepetiniz boş.");
        JsonObject sentAddress = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : null;
        JsonObject a = sentAddress == null ? null : address(s(sentAddress, "_id"));
        if (a == null || !s(a, "customer").equals(s(c, "_id"))) return res(false, "Adres bulunamadı.");
        if (credit && card(c, i(b, "cardId")) == null) return res(false, "Seçili kart kullanılamıyor.");
        JsonObject place = placeOf(a);
        JsonArray items = new JsonArray();
        for (JsonObject it : lines) {
            JsonObject p = product(s(it, "_id"));
            if (p == null) return res(false, "Ürün bulunamadı: " + s(it, "name"));
            if (i(it, "count") > 0)
                items.add(item(p, it.has("price") ? d(it, "price") : d(product(p, place), "price"), i(it, "count")));
        }
        store(c, a, items, s(b, "date"), s(b, "phone"), s(b, "desc"), credit ? s(b, "cardId") : null);
        return res(true, "Siparişiniz alındı.");
    }

    /** MobilOperation/SaveOrder (Order): each line names product, customer and address by Referans. */
    JsonObject saveOrder(Req r) {
        List<JsonObject> lines = list(r.body, "Order");
        if (lines.isEmpty()) return Res(false, "Sipariş boş.");
        JsonObject c = byRef(customers, i(lines.get(0), "CustomerID")), a = byRef(addresses, i(lines.get(0), "AddressID"));
        if (c == null) return Res(false, "Müşteri bulunamadı.");
        if (a == null || !s(a, "customer").equals(s(c, "_id"))) return Res(false, "Adres bulunamadı.");
        int cardId = i(r.body, "CardId");
        if (cardId != 0 && card(c, cardId) == null) return Res(false, "Kart bulunamadı.");
        JsonObject place = placeOf(a);
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject p = byRef(products, i(line, "ProductID"));
            if (p == null) return Res(false, "Ürün bulunamadı.");
            if (i(line, "Quantity") < 1) return Res(false, "Geçersiz adet.");
            items.add(item(p, d(product(p, place), "price"), i(line, "Quantity")));
        }
        JsonObject first = lines.get(0);
        String phone = d(first, "PhoneNumber") > 0 ? phone(s(first, "PhoneNumber")) : null;
        store(c, a, items, s(first, "OrderDate"), phone, s(first, "OrderDescription"), cardId != 0 ? String.valueOf(cardId) : null);
        return Res(true, "Siparişiniz alındı.");
    }

    // --- JSON helpers

    static JsonObject res(boolean result, String message) {
        return json("result", result, "message", message);
    }

    /** The refusal or answer of the MobilOperation/ models, with capitalised names. */
    static JsonObject Res(boolean result, String message) {
        return json("Result", result, "Message", message);
    }

    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        return value == null ? null : l.stream().filter(o -> value.equals(s(o, key))).findFirst().orElse(null);
    }

    static JsonObject byRef(List<JsonObject> l, int ref) {
        return ref == 0 ? null : l.stream().filter(o -> i(o, "Referans") == ref).findFirst().orElse(null);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double d(Map<String, String> q, String key) {
        try {
            return Double.parseDouble(q.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    static Date parse(String text) {
        try {
            return new SimpleDateFormat(DATE, Locale.US).parse(text);
        } catch (ParseException | RuntimeException e) {
            return new Date();
        }
    }
}
