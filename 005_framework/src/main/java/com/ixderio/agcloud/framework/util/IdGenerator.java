/*
 * Contract for producing new identifiers in string form.
 */
package com.ixderio.agcloud.framework.util;

public interface IdGenerator {
    String generateIdStr();
}
