/*
 * Checks code generation against a mocked rule mapper, reading back the rule object the service
 * changes in place.
 */
package com.ixderio.agcloud.bsc.sc.rule;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.ixderio.agcloud.bsc.mapper.BscRuleCodeMapper;
import com.ixderio.agcloud.bsc.sc.rule.code.service.impl.AutoCodeNumberServiceImpl;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** The number takes the rule's next value, zero-padded to its width, in place of {value}; the rule moves on by its step. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class AutoCodeNumberRuleTest {

    @Mock
    private BscRuleCodeMapper mapper;
    @InjectMocks
    private AutoCodeNumberServiceImpl service;

    /**
     * Each call re-stubs the lookup for ic and org, replacing the previous rule; the returned
     * object is the one the service reads and advances.
     */
    private BscRuleCode rule(String template, long next, long step, long width) throws Exception {
        BscRuleCode rule = new BscRuleCode();
        rule.setCodeTemplate(template);
        rule.setCodeValueNext(next);
        rule.setCodeValueIncrease(step);
        rule.setCodeValueCharCount(width);
        when(mapper.getBscRuleCodeByCodeIc("ic", "org")).thenReturn(rule);
        return rule;
    }

    @Test
    public void numbersFollowThePattern() throws Exception {
        // Next value 7 padded to width 4 gives HT-0007, then 7 plus step 5 leaves 12 stored, which
        // the second call turns into HT-0012.
        BscRuleCode rule = rule("HT-{value}", 7, 5, 4);
        assertEquals("HT-0007", service.generate("ic", "org"));
        assertEquals(Long.valueOf(12), rule.getCodeValueNext());
        verify(mapper).updateBscRuleCode(rule);
        assertEquals("HT-0012", service.generate("ic", "org"));
        // a number wider than the pattern is kept whole
        rule("{value}", 123456, 1, 3);
        assertEquals("123456", service.generate("ic", "org"));
        // Placeholders other than {value} are taken from the map: year gives 2031, and value 1 at
        // width 2 gives 01.
        rule("{year}-{value}", 1, 1, 2);
        assertEquals("2031-01", service.generate("ic", "org", Collections.singletonMap("year", "2031")));
    }

    @Test(expected = InvalidParameterException.class)
    public void anUnknownRuleIsRefused() throws Exception {
        // The mapper has no stub for none and returns null, which the service must refuse.
        service.generate("none", "org");
    }
}
