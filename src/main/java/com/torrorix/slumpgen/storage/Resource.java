/*
 * A resource loads its content as T or writes itself into a servlet response, signalling failures
 * through the declared exceptions.
 */
package com.torrorix.slumpgen.storage;

import java.io.IOException;
import java.nio.file.NoSuchFileException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

public interface Resource<T> {
    void setResponse(HttpServletResponse response, ServletContext context) throws IllegalArgumentException, NoSuchFileException, IOException;
    T getResource() throws IllegalArgumentException, NoSuchFileException, IOException;
}
