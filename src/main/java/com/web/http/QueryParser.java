/*
 * Turns a query string of the exact form type=X&res=Y into a map from parameter name to value,
 * rejecting anything else.
 */
package com.web.http;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public class QueryParser {
    private QueryParser() {
    }

    public static Map<String, String> parse(String queryString) throws IllegalArgumentException {
        // Only "type=...&res=..." in this order is accepted
        if (!queryString.matches("^type=[^=]+&res=[^=]+")) {
            throw new IllegalArgumentException("Illegal argument(s) in query");
        } else {
            String[] parts = queryString.split("&");
            // For "type=json&res=a.json" the parts map to {type=json, res=a.json}.
            return Arrays.stream(parts).collect(Collectors.toMap(part -> part.split("=")[0], part -> part.split("=")[1]));
        }
    }
}
