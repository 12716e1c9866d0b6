/*
 * Serves one named JSON file from res/json by reading it whole into a string and writing it
 * through the response's character writer.
 */
package com.torrorix.slumpgen.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

public class JsonResource implements Resource<String> {
    private final String name;

    public JsonResource(String name) {
        this.name = name;
    }

    public void setResponse(HttpServletResponse response, ServletContext context) throws IllegalArgumentException, NoSuchFileException, IOException {
        String json = this.getResource();
        // The file is read first, so a missing file throws before the response is touched, and the
        // charset is set before getWriter so the writer encodes UTF-8.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(json);
    }

    public String getResource() throws IllegalArgumentException, NoSuchFileException, IOException {
        return Files.readString(Path.of("res", "json", this.name));
    }
}
