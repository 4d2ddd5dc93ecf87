// Stand-in for the promotion server (not reachable here): serves the promotion JSON that
// PromotionModel reads, two categories of apps, and each app's logo as a PNG, over HTTP on this
// machine. Start it with: java stubs/promo-server/promo/PromoServer.java [port] (default 18080).
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class PromoServer {
    /** Category, then each app's name, package and logo colour. */
    private static final Object[][] CATALOG = {
            {"Photo Tools",
                    new String[]{"Collage Maker", "promo.collage.maker", "#E53935"},
                    new String[]{"Photo Blender", "promo.photo.blender", "#8E24AA"},
                    new String[]{"Beauty Camera", "promo.beauty.camera", "#1E88E5"},
                    new String[]{"Photo Cutter", "promo.photo.cutter", "#43A047"}},
            {"Greetings",
                    new String[]{"Birthday Cards", "promo.birthday.cards", "#FB8C00"},
                    new String[]{"Festival Wishes", "promo.festival.wishes", "#00897B"},
                    new String[]{"Name Art", "promo.name.art", "#6D4C41"}},
    };

    private PromoServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Promotions at http://localhost:" + port + "/promotions.json");
    }

    /** Serves on localhost at the given port until stopped. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/promotions.json", PromoServer::promotions);
        server.createContext("/logos/", PromoServer::logo);
        server.start();
        return server;
    }

    private static void promotions(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/logos/";
        StringBuilder json = new StringBuilder("{\"Promotion\":[");
        for (int c = 0; c < CATALOG.length; c++) {
            json.append(c > 0 ? "," : "").append("{\"categeoryname\":\"").append(CATALOG[c][0])
                    .append("\",\"customApps\":[");
            for (int a = 1; a < CATALOG[c].length; a++) {
                String[] app = (String[]) CATALOG[c][a];
                json.append(a > 1 ? "," : "").append("{\"appname\":\"").append(app[0])
                        .append("\",\"packagename\":\"").append(app[1])
                        .append("\",\"applogo\":\"").append(base).append(app[1]).append(".png\"}");
            }
            json.append("]}");
        }
        send(exchange, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void logo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/logos/".length()).replace(".png", "");
        for (Object[] category : CATALOG) {
            for (int a = 1; a < category.length; a++) {
                String[] app = (String[]) category[a];
                if (app[1].equals(name)) {
                    send(exchange, "image/png", circle(Color.decode(app[2])));
                    return;
                }
            }
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private static byte[] circle(Color color) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
