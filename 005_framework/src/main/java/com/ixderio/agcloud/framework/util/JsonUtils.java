/*
 * Converts objects to JSON and JSON objects to maps through one shared Jackson ObjectMapper,
 * rethrowing Jackson's checked exceptions as IllegalArgumentException so callers need no try
 * blocks.
 */
package com.ixderio.agcloud.framework.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * JSON 与对象之间的转换
 */
public class JsonUtils {

    /**
     * Shared by every call and never reconfigured after creation.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Map<String, Object> mapFromJson(String json) {
        try {
            // The anonymous TypeReference keeps the generic type, so nested objects come back as
            // maps and arrays as lists.
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {});
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
