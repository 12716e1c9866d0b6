/*
 * Handles GET requests by parsing the query string, building the matching Resource and letting it
 * write the response. Failures become status codes: bad parameters give 400, a missing file 404,
 * any other exception 500.
 */
package com.web.servlets;

import com.torrorix.slumpgen.storage.Resource;
import com.torrorix.slumpgen.storage.Resources;
import com.web.http.QueryParser;

import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Main extends HttpServlet {
    public void init() throws ServletException {
        // Sets the JVM-wide default locale, so locale-dependent formatting elsewhere uses English.
        Locale.setDefault(Locale.ENGLISH);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        System.out.println("RequestURL(): " + request.getRequestURI());
        System.out.println("Method type: " + request.getMethod());
        ServletContext context = this.getServletContext();
        // Null when the URL has no query; parse then throws NullPointerException, which ends in
        // the 500 branch.
        String queryString = request.getQueryString();

        try {
            Resource res = Resources.getResource(QueryParser.parse(queryString));
            res.setResponse(response, context);
        } catch (IllegalArgumentException e) {
            System.out.println(e);
            response.setStatus(400);
        } catch (NoSuchFileException e) {
            System.out.println(e);
            response.setStatus(404);
        } catch (Exception e) {
            System.out.println(e);
            response.setStatus(500);
        }
    }
}
