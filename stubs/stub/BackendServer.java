package stub;

import com.quasarix.otoreport.library.Decryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend server, which lies outside this code: a small in-memory server
 * that speaks the app's protocol. It takes form posts on /api, reads the operation from "D0001"
 * ("sldr2" banners, "jdwl" schedule list, "1001s" schedule actions, "1001j" schedule form),
 * decrypts what the app encrypts with the project's Decryptor, checks the member and session it is
 * sent, keeps schedules per member, and answers in the reply keys the app reads. It also stands in
 * for the banner picture store: GET /images/slider/NAME answers the PNG file NAME of stubs/slider,
 * a path taken from the project's folder, where tests and `main` run. Tests start it on any port;
 * `main` starts it on a fixed local port with a demo member.
 */
public class BackendServer {
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("d MMM yyyy H:m", Locale.US);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", Locale.US);
    private static final String[] PERIODS = {"Harian", "Mingguan", "Bulanan"};
    private static final String[] DAYS = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};
    private static final int PAGE = 20;
    private static final Path PICTURES = Paths.get("stubs", "slider");

    /**
     * A member with the session the sign-in hands out.
     */
    public static class Member {
        public final String id;
        public final String secret = token();
        public final String key = token();
        public String name;
        public String level = "Reseller";
        public String saldo;
        public String komisi;
        public String poin;
        public String flashnews = "";
        public String menuFilter = "";

        Member(String id, String name, String saldo, String komisi, String poin) {
            this.id = id;
            this.name = name;
            this.saldo = saldo;
            this.komisi = komisi;
            this.poin = poin;
        }
    }

    private final HttpServer http;
    private final Decryptor cipher = new Decryptor();
    private final Map<String, Member> members = new HashMap<>();
    private final List<String[]> banners = new ArrayList<>();
    private final Map<String, String[]> products = new HashMap<>();
    private final Map<String, List<Map<String, String>>> schedules = new HashMap<>();
    private int nextScheduleId = 1;
    private int requests;
    private String minimumVersion = "0";

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::handle);
        http.createContext("/images/slider/", this::picture);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/api";
    }

    public String sliderUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/images/slider/";
    }

    public synchronized Member addMember(String id, String name, String saldo, String komisi, String poin) {
        Member member = new Member(id, name, saldo, komisi, poin);
        members.put(id, member);
        return member;
    }

    /**
     * A banner shown where the app asks for this origin; jenis and linkweb say what a tap does.
     */
    public synchronized void addBanner(String origin, String gambar, String jenis, String linkweb) {
        banners.add(new String[]{origin, gambar, jenis, linkweb});
    }

    public synchronized void addProduct(String code, String name, String provider) {
        products.put(code, new String[]{name, provider});
    }

    /**
     * A one-time, active schedule for tomorrow at 08:00.
     */
    public synchronized Map<String, String> addSchedule(String memberId, String productCode, String tujuan) {
        Map<String, String> form = new HashMap<>();
        form.put("1101", productCode);
        form.put("0101", tujuan);
        form.put("3010", "1");
        form.put("3110", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)));
        form.put("3011", "08:00");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextScheduleId++));
        row.put("status", "1");
        fill(row, memberId, form);
        rowsOf(memberId).add(0, row);
        return row;
    }

    public synchronized List<Map<String, String>> schedules(String memberId) {
        return new ArrayList<>(rowsOf(memberId));
    }

    public synchronized int requestCount() {
        return requests;
    }

    /**
     * Apps older than this version ("major.minor.patch") are answered with the store prompt.
     */
    public synchronized void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    /**
     * The member's session ends: every request of theirs is answered with a logout.
     */
    public synchronized void endSession(String memberId) {
        members.remove(memberId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] reply;
        synchronized (this) {
            requests++;
            try {
                reply = answer(form).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private void picture(HttpExchange exchange) throws IOException {
        Path file = PICTURES.resolve(exchange.getRequestURI().getPath().substring("/images/slider/".length()));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private JSONObject answer(Map<String, String> form) throws JSONException {
        if (compareVersions(form.get("V1001") + "." + form.get("V1002") + "." + form.get("V1003"), minimumVersion) < 0) {
            return new JSONObject().put("0101", encrypt("Pembaruan Tersedia"))
                    .put("0102", encrypt("Versi aplikasi ini sudah tidak didukung. Silakan perbarui aplikasi."))
                    .put("0103", encrypt("Perbarui"));
        }
        Member member = members.get(decrypt(form.get("1001"), ""));
        String operation = form.get("D0001");
        boolean sessionOperation = "1001s".equals(operation) || "1001j".equals(operation);
        if (member == null || sessionOperation && !(member.id.equals(decrypt(form.get("1011"), member.key))
                && member.secret.equals(decrypt(form.get("1110"), member.key)))) {
            return new JSONObject().put("0001", "04").put("0101", encrypt("Sesi Berakhir"))
                    .put("0102", encrypt("Sesi Anda telah berakhir. Silakan masuk kembali."));
        }
        if ("sldr2".equals(operation)) {
            return banners(decrypt(form.get("P003"), ""));
        } else if ("jdwl".equals(operation)) {
            return list(member, form);
        } else if ("1001s".equals(operation)) {
            return action(member, decrypt(form.get("0101"), member.key), decrypt(form.get("k001"), member.key));
        } else if ("1001j".equals(operation)) {
            Map<String, String> values = new HashMap<>();
            for (String name : new String[]{"1101", "0101", "1010", "0100", "k001", "3110", "3101", "3011", "3001", "3111", "4001", "4010", "4110"}) {
                values.put(name, decrypt(form.get(name), member.key));
            }
            values.put("3010", form.get("3010"));
            return saveSchedule(member, form.get("j101"), values);
        }
        return failure(member, "Permintaan tidak dikenal.");
    }

    private JSONObject banners(String origin) throws JSONException {
        JSONArray list = new JSONArray();
        for (String[] banner : banners) {
            if (banner[0].equals(origin)) {
                list.put(new JSONObject().put("gambar", banner[1]).put("jenis", banner[2]).put("linkweb", banner[3]));
            }
        }
        return new JSONObject().put("0001", "00").put("0101", list).put("1001", list.length());
    }

    /**
     * One page of the member's schedules, newest first. "P001" is the offset; "P002" to "P004"
     * may each hold a filter "field=text" that keeps the rows whose field contains the text.
     */
    private JSONObject list(Member member, Map<String, String> form) throws JSONException {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rowsOf(member.id)) {
            boolean matches = true;
            for (String slot : new String[]{"P002", "P003", "P004"}) {
                String filter = decrypt(form.get(slot), "");
                int eq = filter.indexOf('=');
                if (eq > 0) {
                    String value = row.get(filter.substring(0, eq));
                    matches &= value != null && value.toLowerCase(Locale.ROOT).contains(filter.substring(eq + 1).toLowerCase(Locale.ROOT));
                }
            }
            if (matches) {
                found.add(row);
            }
        }
        String offsetText = decrypt(form.get("P001"), "");
        int offset = offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        int end = Math.min(offset + PAGE, found.size());
        JSONArray page = new JSONArray();
        for (int i = offset; i < end; i++) {
            page.put(new JSONObject(found.get(i)));
        }
        return withMember(new JSONObject().put("0001", "00"), member).put("0101", page).put("1001", found.size())
                .put("0110", end).put("0111", found.isEmpty() ? "" : "Jadwal 1-" + end + " dari " + found.size());
    }

    /**
     * "N" deactivates a schedule, "A" activates it and "D" deletes it.
     */
    private JSONObject action(Member member, String action, String id) throws JSONException {
        Map<String, String> row = find(member.id, id);
        if (row == null) {
            return failure(member, "Jadwal tidak ditemukan.");
        }
        if (action.equals("N")) {
            row.put("status", "9");
            return success(member, "Jadwal Dinonaktifkan", "Jadwal " + row.get("infotujuan") + " dinonaktifkan.");
        } else if (action.equals("A")) {
            row.put("status", "1");
            return success(member, "Jadwal Diaktifkan", "Jadwal " + row.get("infotujuan") + " diaktifkan.");
        } else if (action.equals("D")) {
            rowsOf(member.id).remove(row);
            return success(member, "Jadwal Dihapus", "Jadwal " + row.get("infotujuan") + " dihapus.");
        }
        return failure(member, "Aksi tidak dikenal.");
    }

    /**
     * "B" creates a schedule, "E" changes the one whose id is under "k001".
     */
    private JSONObject saveSchedule(Member member, String mode, Map<String, String> form) throws JSONException {
        if (!products.containsKey(form.get("1101")) || form.get("0101").isEmpty()) {
            return failure(member, "Produk atau nomor tujuan tidak dikenal.");
        }
        Map<String, String> row;
        if ("E".equals(mode)) {
            row = find(member.id, form.get("k001"));
            if (row == null) {
                return failure(member, "Jadwal tidak ditemukan.");
            }
        } else if ("B".equals(mode)) {
            row = new LinkedHashMap<>();
            row.put("status", "1");
        } else {
            return failure(member, "Permintaan tidak dikenal.");
        }
        Map<String, String> values = new HashMap<>();
        try {
            fill(values, member.id, form);
        } catch (RuntimeException e) {
            return failure(member, "Waktu jadwal tidak valid.");
        }
        row.putAll(values);
        if (!row.containsKey("id")) {
            row.put("id", String.valueOf(nextScheduleId++));
            rowsOf(member.id).add(0, row);
        }
        return success(member, "Jadwal Tersimpan", "Jadwal " + row.get("infotujuan") + " " + row.get("infowaktu") + " tersimpan.");
    }

    /**
     * Fills a stored row from the form values; throws when the time, period, weekday or day of
     * month does not parse or lies outside its range.
     */
    private void fill(Map<String, String> row, String memberId, Map<String, String> form) {
        String jenis = form.get("3010");
        String time = or(form.get("3011"));
        String period = or(form.get("3101"));
        String hari = or(form.get("3001"));
        String tgl = or(form.get("3111"));
        LocalDateTime when;
        String kind;
        String shown;
        if ("2".equals(jenis)) {
            LocalTime at = LocalTime.parse(time.length() < 5 ? String.format(Locale.US, "%02d:%02d",
                    Integer.parseInt(time.split(":")[0]), Integer.parseInt(time.split(":")[1])) : time);
            LocalDateTime now = LocalDateTime.now();
            int p = Integer.parseInt(period);
            kind = PERIODS[p - 1];
            if (p == 1) {
                when = now.toLocalDate().atTime(at);
                shown = "Setiap hari " + at;
                if (when.isBefore(now)) {
                    when = when.plusDays(1);
                }
            } else if (p == 2) {
                DayOfWeek day = DayOfWeek.of(Integer.parseInt(hari));
                when = now.toLocalDate().with(TemporalAdjusters.nextOrSame(day)).atTime(at);
                shown = "Setiap " + DAYS[day.getValue() - 1] + " " + at;
                if (when.isBefore(now)) {
                    when = when.plusWeeks(1);
                }
            } else {
                int day = Integer.parseInt(tgl);
                if (day < 1 || day > 28) {
                    throw new IllegalArgumentException("tgl " + tgl);
                }
                when = now.toLocalDate().withDayOfMonth(day).atTime(at);
                shown = "Setiap tanggal " + day + " " + at;
                if (when.isBefore(now)) {
                    when = when.plusMonths(1);
                }
            }
        } else {
            when = LocalDateTime.parse(or(form.get("3110")) + " " + time, FORM_DATE);
            kind = "Sekali";
            shown = when.format(SHOWN);
            period = "";
        }
        String code = form.get("1101");
        String[] product = products.containsKey(code) ? products.get(code) : new String[]{code, ""};
        row.put("kode_reseller", memberId);
        row.put("infotujuan", code + "." + form.get("0101"));
        row.put("jenistxt", kind);
        row.put("infowaktu", shown);
        row.put("jenis", "2".equals(jenis) ? "2" : "1");
        row.put("frekuensi", period);
        row.put("tanggal", when.format(STORED));
        row.put("tgl", tgl);
        row.put("hari", hari);
        row.put("kodeproduk", code);
        row.put("tujuan", form.get("0101"));
        row.put("qty", or(form.get("0100")));
        row.put("enduser", or(form.get("1010")));
        row.put("namaproduk", product[0]);
        row.put("namaprovider", product[1]);
        row.put("descnotujuan", or(form.get("4001")));
        row.put("textnoenduser", or(form.get("4010")));
        row.put("textqty", or(form.get("4110")));
    }

    private List<Map<String, String>> rowsOf(String memberId) {
        return schedules.computeIfAbsent(memberId, id -> new ArrayList<>());
    }

    private Map<String, String> find(String memberId, String id) {
        for (Map<String, String> row : rowsOf(memberId)) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private JSONObject withMember(JSONObject reply, Member member) throws JSONException {
        return reply.put("level", member.level).put("saldo", member.saldo).put("komisi", member.komisi)
                .put("poin", member.poin).put("nama", member.name).put("flashnews", member.flashnews);
    }

    private JSONObject success(Member member, String title, String message) throws JSONException {
        return withMember(new JSONObject().put("0001", "00"), member).put("1001", encrypt(title)).put("0101", encrypt(message));
    }

    private JSONObject failure(Member member, String message) throws JSONException {
        return withMember(new JSONObject().put("0001", "01"), member).put("0101", encrypt(message));
    }

    private String encrypt(String text) {
        try {
            return Decryptor.encode(cipher.encrypt(text, ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing, empty or undecryptable value reads as "".
     */
    private String decrypt(String value, String key) {
        try {
            return value == null ? "" : new String(cipher.decrypt(value, key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static String or(String value) {
        return value == null ? "" : value;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String token() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /**
     * Starts the server on this machine, on the port given or 8765, with a demo member, a product
     * and banners, and prints the member's session for the sign-in.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        Member member = server.addMember("M001", "Budi", "150000", "2500", "40");
        member.flashnews = "Halo [nama], saldo Anda [saldo]";
        server.addProduct("XL10", "XL 10.000", "XL");
        server.addBanner("471", "promo1.png", "3", "https://policy.example/promo");
        server.addBanner("837", "promo2.png", "4", "445897");
        System.out.println("Server at " + server.url() + " pictures at " + server.sliderUrl() + " member " + member.id + " secret " + member.secret + " key " + member.key);
    }
}
