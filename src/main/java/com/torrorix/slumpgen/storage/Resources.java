/*
 * Chooses a Resource by the "type" parameter and hands it the "res" value as its name.
 */
package com.torrorix.slumpgen.storage;

import java.util.Map;

public class Resources {
    public static Resource getResource(Map<String, String> params) throws IllegalArgumentException {
        String resourceType = params.get("type");
        String resourceName = params.get("res");
        // A missing "type" key yields null, which makes this switch throw NullPointerException.
        return switch (resourceType) {
            case "json" -> new JsonResource(resourceName);
            case "image" -> new ImageResource(resourceName);
            default -> throw new IllegalArgumentException("No such type");
        };
    }
}
