/*
 * Calls the services directly as autowired beans, seeding rows with JdbcTemplate first. One random
 * id serves as every key and org, so each lookup and count sees only this test's rows. The second
 * test runs the file collection with no request bound, as a timer thread would.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.github.pagehelper.Page;
import com.ixderio.agcloud.bsc.domain.BscJobRemind;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.service.OpuYunPanService;
import com.ixderio.agcloud.bsc.sc.day.service.BscDayRegularTimeService;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.bsc.sc.dic.region.service.BscDicRegionService;
import com.ixderio.agcloud.bsc.sc.job.service.BscJobRemindService;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import javax.servlet.ServletContext;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;

/** The 004_bsc service calls that no route makes: attachments, regular times, dictionary, regions, reminders. */
public class BscServiceCallsJobTest extends JobTestSupport {

    @Autowired
    private IBscAttService att;
    @Autowired
    private BscDayRegularTimeService regularTime;
    @Autowired
    private BscDicCodeService dic;
    @Autowired
    private BscDicRegionService region;
    @Autowired
    private BscJobRemindService remind;
    @Autowired
    private OpuYunPanService yunPan;
    @Autowired
    private ServletContext servletContext;

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own id.
     */
    private final String id = UUID.randomUUID().toString();

    /**
     * Table and column are joined into the SQL, so only constant names are passed here; the id is
     * bound as a parameter.
     */
    private int count(String table, String column) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?", Integer.class, id);
    }

    @Test
    public void theServicesReadAndDeleteTheirRows() throws Exception {
        // The detail's org is the same id, which findAll and the lookup below are given.
        jdbc.update("INSERT INTO BSC_ATT_DETAIL (DETAIL_ID, ATT_CODE, ATT_NAME, ORG_ID, CREATE_TIME) VALUES (?, 'plan', 'a.txt', ?, NOW())", id, id);
        jdbc.update("INSERT INTO BSC_ATT_LINK (LINK_ID, DETAIL_ID, TABLE_NAME, PK_NAME, RECORD_ID) VALUES (?, ?, 'DEMO', 'ID', 'r1')", id, id);
        jdbc.update("INSERT INTO BSC_ATT_LINK (LINK_ID, DETAIL_ID, TABLE_NAME, PK_NAME, RECORD_ID) VALUES (?, ?, 'DEMO', 'ID', 'r2')", id + "-2", id);
        // a detail linked to two records is listed once
        assertEquals(1, att.findAll(id).size());
        assertEquals("a.txt", att.findAll(id).get(0).getAttName());
        // Finds the detail through its link by table, key column, record, code and org.
        assertEquals(id, att.getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode("DEMO", "ID", "r1", "plan", id).getDetailId());

        // The type and item both sit under the id as org, so getAllTypes(id) and getAllItems(id)
        // return just these.
        jdbc.update("INSERT INTO BSC_DIC_CODE_TYPE (TYPE_ID, TYPE_CODE, TYPE_NAME, ORG_ID) VALUES (?, 'sex', 'sex', ?)", id, id);
        jdbc.update("INSERT INTO BSC_DIC_CODE_ITEM (ITEM_ID, TYPE_ID, ITEM_CODE, ITEM_NAME, ORG_ID) VALUES (?, ?, 'm', 'male', ?)", id, id, id);
        assertEquals("sex", dic.getAllTypes(id).get(0).getTypeCode());
        assertEquals("male", dic.getAllItems(id).get(0).getItemName());
        assertEquals(id, dic.getItemByItemCode(id, "m").getItemId());

        // TABLE_NAME is set to the id so that the query object below selects only this row, on
        // page 1 of 10.
        jdbc.update("INSERT INTO BSC_JOB_REMIND (REMIND_ID, TABLE_NAME, REMIND_CONTENT) VALUES (?, ?, 'call back')", id, id);
        BscJobRemind query = new BscJobRemind();
        query.setTableName(id);
        assertEquals(1, remind.listBscJobRemind(query, new Page<>(1, 10)).getList().size());
        assertEquals("call back", remind.getBscJobRemindById(id).getRemindContent());
        remind.deleteBscJobRemindById(id);
        // After the delete, the get returns null rather than throwing.
        assertNull(remind.getBscJobRemindById(id));

        jdbc.update("INSERT INTO BSC_DAY_REGULAR_TIME (REGULAR_TIME_ID, WORK_DAY, ORG_ID) VALUES (?, 2, ?)", id, id);
        regularTime.deleteById(id);
        assertEquals(0, count("BSC_DAY_REGULAR_TIME", "REGULAR_TIME_ID"));
        // The service removes the row itself, unlike the region controller's delete, which only
        // sets status 0.
        jdbc.update("INSERT INTO BSC_DIC_REGION (REGION_ID, REGION_NAME) VALUES (?, 'east')", id);
        region.deleteBscDicRegionById(id);
        assertEquals(0, count("BSC_DIC_REGION", "REGION_ID"));
    }

    @Test
    public void theTimedFileCollectionDeletesUnreferencedFilesOutsideARequest() throws Exception {
        // The file sits under the web root in gc-store and is named after the id.
        File stored = new File(servletContext.getRealPath("/") + "/gc-store/" + id + ".txt");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), "x".getBytes());
        // A relative path with a reference count of 0 marks the file as unreferenced, so the
        // collection should remove both the file and the row.
        jdbc.update("INSERT INTO BSC_ATT_MD5KEY (MD5KEY, ATT_PATH, FILE_TYPE, IS_RELATIVE, REF_COUNT) VALUES (?, '/gc-store', 'txt', '1', 0)", id);
        // as on the timer's thread, with no request
        RequestContextHolder.resetRequestAttributes();
        // With the request attributes cleared, doFileGC must work out the web root without a
        // request.
        yunPan.doFileGC();
        assertFalse(stored.exists());
        assertEquals(0, count("BSC_ATT_MD5KEY", "MD5KEY"));
    }
}
