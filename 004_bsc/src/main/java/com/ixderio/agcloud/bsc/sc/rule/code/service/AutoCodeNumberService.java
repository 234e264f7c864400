/*
 * Declares how formatted codes are issued from stored numbering rules, either for a given org or
 * the shared ROOT org, optionally filling extra template placeholders.
 */
package com.ixderio.agcloud.bsc.sc.rule.code.service;

import java.util.Map;

public interface AutoCodeNumberService {


    public String generate(String codeIc, String orgId) throws Exception;


    public String generateRootOrg(String codeIc) throws Exception;


    public String generate(String codeIc, String orgId, Map<String, String> paramMap) throws Exception;


    public String generateRootOrg(String codeIc, Map<String, String> paramMap) throws Exception;
}
