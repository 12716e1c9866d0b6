/*
 * Runs the web app in an embedded Jetty server and checks over real HTTP that JSON and image files
 * under res come back byte for byte with the expected content type, and that bad requests get 400
 * or 404. start must run before get, which reads the bound port from the running server.
 */
package com.web.servlets;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class MainTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, so get reads the real one from the first
        // connector.
        server = new Server(0);
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
    }

    private static HttpResponse<byte[]> get(String query) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        URI uri = URI.create("http://localhost:" + port + "/?" + query);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    public void servesJson() throws Exception {
        HttpResponse<byte[]> response = get("type=json&res=names.json");
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").get().startsWith("application/json"));
        // Expected bytes come from the same relative path the resource classes read, so both
        // resolve against one working directory.
        assertArrayEquals(Files.readAllBytes(Path.of("res/json/names.json")), response.body());
    }

    @Test
    public void servesImage() throws Exception {
        HttpResponse<byte[]> response = get("type=image&res=blank.png");
        assertEquals(200, response.statusCode());
        assertEquals("image/png", response.headers().firstValue("Content-Type").get());
        assertArrayEquals(Files.readAllBytes(Path.of("res/image/blank.png")), response.body());
    }

    @Test
    public void refusesBadRequests() throws Exception {
        // These requests all use the same parameter names, but the first two must get 400 and only
        // the missing files get 404.
        assertEquals(400, get("res=names.json&type=json").statusCode());
        assertEquals(400, get("type=text&res=names.json").statusCode());
        assertEquals(404, get("type=json&res=none.json").statusCode());
        assertEquals(404, get("type=image&res=none.png").statusCode());
    }
}
