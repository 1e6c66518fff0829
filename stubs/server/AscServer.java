/*
 * Stand-in for the ASC server, on the JDK's HttpServer: `java stubs/server/AscServer.java [port]`
 * (8090) from the project's root. Each request is one form field, signature = a 24-character key
 * followed by the DESede/ECB/PKCS5Padding encryption of the JSON request with that key, in Base64.
 * It decrypts and logs each request and answers JSON {status, data, msg}: ad/getAdFlag and
 * ad/getElect with adflag.json and elect.json beside it, ad/uploadUserData (which needs the
 * userId) and ad/quickGame with 200, user/exchangeGift with the gift that gifts.properties holds
 * for the code, else 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AscServer {

    private static final Path DATA = Paths.get("stubs", "server");

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", AscServer::handle);
        server.start();
        System.out.println("AscServer: listening on http://localhost:" + port + "/");
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            String request = decrypt(form);
            System.out.println("AscServer: " + path + " " + request);
            reply = answer(path, request);
        } catch (Exception e) {
            reply = reply(400, null, "bad signature");
        }
        System.out.println("AscServer: -> " + reply);
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String decrypt(String form) throws Exception {
        String signature = null;
        for (String field : form.split("&")) {
            if (field.startsWith("signature=")) {
                signature = URLDecoder.decode(field.substring("signature=".length()), "UTF-8");
            }
        }
        String key = signature.substring(0, 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(signature.substring(24))), StandardCharsets.UTF_8);
    }

    private static String answer(String path, String request) throws IOException {
        switch (path) {
            case "ad/getAdFlag":
                return reply(200, read("adflag.json"), "ok");
            case "ad/getElect":
                return reply(200, read("elect.json"), "ok");
            case "ad/uploadUserData":
                if (!request.contains("\"userId\"")) {
                    return reply(400, null, "no userId");
                }
                return reply(200, "{}", "saved");
            case "ad/quickGame":
                return reply(200, "{}", "ok");
            case "user/exchangeGift":
                Matcher code = Pattern.compile("\"code\":\"([^\"]*)\"").matcher(request);
                Properties gifts = new Properties();
                try (Reader reader = Files.newBufferedReader(DATA.resolve("gifts.properties"))) {
                    gifts.load(reader);
                }
                String gift = code.find() ? gifts.getProperty(code.group(1)) : null;
                if (gift == null) {
                    return reply(404, null, "no gift for this code");
                }
                return reply(200, gift, "ok");
            default:
                return reply(404, null, "unknown path");
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8).trim();
    }

    private static String reply(int status, String data, String msg) {
        return "{\"status\":" + status + ",\"data\":" + data + ",\"msg\":\"" + msg + "\"}";
    }
}
