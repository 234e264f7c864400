/*
 * Adapts Spring's JdkIdGenerator to IdGenerator by returning the generated UUID as a string.
 */
package com.ixderio.agcloud.framework.util;

public class JdkIdGenerator extends org.springframework.util.JdkIdGenerator implements IdGenerator{

    @Override
    public String generateIdStr() {
        return super.generateId().toString();
    }
}
