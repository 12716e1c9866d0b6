/*
 * Serves one named file from res/image as a servlet response: getResource turns the name into a
 * path relative to the working directory, and setResponse sizes, types and streams that file.
 */
package com.torrorix.slumpgen.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

public class ImageResource implements Resource<Path> {
    private final String name;

    public ImageResource(String name) {
        this.name = name;
    }

    public void setResponse(HttpServletResponse response, ServletContext context) throws IllegalArgumentException, NoSuchFileException, IOException {
        Path image = this.getResource();
        // Files.size runs first, so a missing file throws NoSuchFileException before any header or
        // byte is written.
        response.setContentLengthLong(Files.size(image));
        response.setContentType(context.getMimeType(this.name));
        Files.copy(image, response.getOutputStream());
    }

    public Path getResource() throws IllegalArgumentException, NoSuchFileException, IOException {
        return Path.of("res", "image", this.name);
    }
}
