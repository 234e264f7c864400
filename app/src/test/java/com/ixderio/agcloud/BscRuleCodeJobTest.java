/*
 * Tests the rule-code endpoints. One rule keyed by a random code is saved, checked for repeats,
 * numbered, edited and deleted. A second rule is added through the check-and-save route. A second
 * test asks for 40 numbers at once from 8 threads and expects no repeats.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/** Rule codes are kept per org, a repeated code is refused, and getAutoCode hands out numbers by the rule. */
public class BscRuleCodeJobTest extends BscJobSupport {

    private static final String URL = "/bsc/rule/code/";

    @Test
    public void rulesAreKeptAndNumbered() throws Exception {
        // A random code keeps the repeat checks and the numbering apart from other runs.
        String ic = "ic" + UUID.randomUUID().toString().substring(0, 8);
        String saved = call(URL + "save.do", "codeIc", ic, "codeTemplate", "HT-{value}", "codeValueNext", "1",
                "codeValueIncrease", "1", "codeValueCharCount", "4");
        String id = read(saved, "$.content.codeId");
        // The org comes from the caller's token, not from the posted fields.
        assertEquals(ORG_ID, read(call(URL + "get.do", "id", id), "$.orgId"));
        // success is true when the code already exists and false for an unknown one.
        assertTrue(read(call(URL + "checkCodeIcRepetition.do", "codeIc", ic), "$.success"));
        assertFalse(read(call(URL + "checkCodeIcRepetition.do", "codeIc", ic + "x"), "$.success"));
        // Check-and-save refuses a code that is already taken.
        assertFalse(read(call(URL + "checkCodeIcRepetitionAndSave.do", "codeIc", ic, "codeTemplate", "X"), "$.success"));

        // Value 1 padded to 4 characters fills the template, giving HT-0001, and the next value
        // becomes 2.
        assertEquals("HT-0001", call(URL + "getAutoCode.do", "key", ic));
        assertEquals("HT-0002", call(URL + "getAutoCode.do", "key", ic));
        // The new template and step apply on the next call, but the stored next value 3 is used
        // first: NO.0003, then 3 + 10 = 13.
        call(URL + "update.do", "codeId", id, "codeTemplate", "NO.{value}", "codeValueIncrease", "10");
        assertEquals("NO.0003", call(URL + "getAutoCode.do", "key", ic));
        assertEquals(13, (int) read(call(URL + "get.do", "id", id), "$.codeValueNext"));

        // For a new code, check-and-save stores the rule and returns its id.
        String other = read(call(URL + "checkCodeIcRepetitionAndSave.do", "codeIc", ic + "b", "codeTemplate", "B{value}",
                "codeValueNext", "5", "codeValueIncrease", "1", "codeValueCharCount", "1"), "$.content.codeId");
        assertEquals(1, (int) read(call(URL + "list.do", "codeIc", ic + "b"), "$.total"));
        // A width of 1 leaves the value 5 unpadded.
        assertEquals("B5", call(URL + "getAutoCode.do", "key", ic + "b"));
        call(URL + "deleteById.do", "id", id);
        call(URL + "deleteById.do", "id", other);
        assertEquals("", call(URL + "get.do", "id", id));
        assertTrue(call(URL + "index.do").contains("<title>编号规则</title>"));
    }

    @Test
    public void numbersAskedForAtOnceAreAllDifferent() throws Exception {
        String ic = "ic" + UUID.randomUUID().toString().substring(0, 8);
        call(URL + "save.do", "codeIc", ic, "codeTemplate", "{value}", "codeValueNext", "1",
                "codeValueIncrease", "1", "codeValueCharCount", "1");
        // 40 calls on 8 threads race for the same rule's next value.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> codes = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            codes.add(pool.submit(() -> call(URL + "getAutoCode.do", "key", ic)));
        }
        Set<String> distinct = new HashSet<>();
        for (Future<String> code : codes) {
            distinct.add(code.get());
        }
        // Shut down only after every future has been read.
        pool.shutdown();
        // 40 distinct codes means no number was handed out twice.
        assertEquals(40, distinct.size());
    }
}
