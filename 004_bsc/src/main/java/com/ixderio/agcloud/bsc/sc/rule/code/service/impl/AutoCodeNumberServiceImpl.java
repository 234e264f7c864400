/*
 * Issues codes from a stored numbering rule found by codeIc and org id. It reads the rule's next
 * value, writes back that value plus the increase, then left-pads the read value with zeros to the
 * configured width and puts it in place of {value} in the template. The three-argument form also
 * fills other {name} placeholders from a map. The ROOT variants call the same logic with the fixed
 * org id "ROOT".
 */
package com.ixderio.agcloud.bsc.sc.rule.code.service.impl;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.ixderio.agcloud.bsc.mapper.BscRuleCodeMapper;
import com.ixderio.agcloud.bsc.sc.rule.code.service.AutoCodeNumberService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;

import java.util.Iterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each public call runs in one transaction, so reading the counter and writing its advanced value
 * belong together.
 */
@Service
@Transactional
public class AutoCodeNumberServiceImpl implements AutoCodeNumberService {

    @Autowired
    private BscRuleCodeMapper ruleCodeMapper;

    @Override
    public String generate(String codeIc, String orgId) throws Exception {

        // No rule for this codeIc and org leads to InvalidParameterException below.
        BscRuleCode ruleCode = ruleCodeMapper.getBscRuleCodeByCodeIc(codeIc, orgId);
        if (ruleCode != null) {

            // This value is issued now; a null next value or increase in the stored rule fails
            // with NullPointerException on unboxing.
            Long currentCode = ruleCode.getCodeValueNext();

            Long codeValueIncrease = ruleCode.getCodeValueIncrease();
            Long codeValueCharCount = ruleCode.getCodeValueCharCount();
            String codeTemplate = ruleCode.getCodeTemplate();

            Long nextCodeValue = currentCode + codeValueIncrease;
            ruleCode.setCodeValueNext(nextCodeValue);

            // The advanced counter is saved before the code string is built, so the value is used
            // up even if formatting later fails.
            ruleCodeMapper.updateBscRuleCode(ruleCode);
            StringBuffer randomCountStr = new StringBuffer();

            // Example: next value 42, increase 1, width 5, template "XM-{value}" stores 43 and
            // returns "XM-00042"; a value longer than the width, such as 123456, gets no padding
            // and gives "XM-123456".
            long appendCharCount = codeValueCharCount - currentCode.toString().length();
            if (appendCharCount > 0) {
                for (int i = 0; i < appendCharCount; i++) {
                    randomCountStr.append("0");
                }
            }
            randomCountStr.append(currentCode);

            // Every {value} in the template is replaced; the padded number has only digits, so the
            // replacement string needs no escaping.
            String codeStr = codeTemplate.replaceAll("\\{value\\}", randomCountStr.toString());
            return codeStr;
        } else {
            throw new InvalidParameterException("编号规则不存在，请检查编号规则编号是否正确；当前规则编号为：{}", codeIc);
        }
    }

    @Override
    public String generateRootOrg(String codeIc) throws Exception {
        // Rules shared by all orgs are stored under the org id "ROOT".
        return generate(codeIc, "ROOT");
    }

    @Override
    public String generate(String codeIc, String orgId, Map<String, String> paramMap) throws Exception {

        BscRuleCode ruleCode = ruleCodeMapper.getBscRuleCodeByCodeIc(codeIc, orgId);
        if (ruleCode != null) {

            Long currentCode = ruleCode.getCodeValueNext();

            Long codeValueIncrease = ruleCode.getCodeValueIncrease();
            Long codeValueCharCount = ruleCode.getCodeValueCharCount();
            String codeTemplate = ruleCode.getCodeTemplate();

            Long nextCodeValue = currentCode + codeValueIncrease;
            ruleCode.setCodeValueNext(nextCodeValue);

            ruleCodeMapper.updateBscRuleCode(ruleCode);
            StringBuffer randomCountStr = new StringBuffer();

            long appendCharCount = codeValueCharCount - currentCode.toString().length();
            if (appendCharCount > 0) {
                for (int i = 0; i < appendCharCount; i++) {
                    randomCountStr.append("0");
                }
            }
            randomCountStr.append(currentCode);

            String codeStr = codeTemplate.replaceAll("\\{value\\}", randomCountStr.toString());

            //替换其他参数
            Iterator<String> iterator = paramMap.keySet().iterator();
            // paramMap must not be null. Each key is placed unescaped in a regular expression and
            // each value is a replaceAll replacement string, so "$" and "\" in a value are read as
            // group references and escapes.
            while (iterator.hasNext()) {
                String keyStr = iterator.next();
                String value = paramMap.get(keyStr);
                codeStr = codeStr.replaceAll("\\{" + keyStr + "\\}", value);
            }
            return codeStr;
        } else {
            throw new InvalidParameterException("编号规则不存在，请检查编号规则编号是否正确；当前规则编号为：{}", codeIc);
        }
    }

    @Override
    public String generateRootOrg(String codeIc, Map<String, String> paramMap) throws Exception {
        // Same as the map form above, but for the shared ROOT rules.
        return generate(codeIc, "ROOT", paramMap);
    }
}
