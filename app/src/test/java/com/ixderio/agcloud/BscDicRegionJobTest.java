/*
 * Tests the region endpoints by posting name and value pairs and checking the parsed JSON answers.
 * The regions helper builds a fresh tree under a random root for each test: a province, a city
 * saved with the parent's sequence and a town saved without one. The first test reads the regions
 * back through the single read, the lazy tree, the paged list, the sequence lookup and the flat
 * tree. The second test checks that deleting the province only marks it and its city with status 0
 * and hides them from the flat tree.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

/** Regions: saving, reading, the trees and the soft delete, and the region pages. */
public class BscDicRegionJobTest extends JobTestSupport {

    /**
     * Base path; each test appends the endpoint name to it.
     */
    private static final String URL = "/bsc/dic/region/";

    /**
     * Every region call here, reads included, goes out as a POST, and the answer comes back as a
     * parsed JSON tree.
     */
    private JsonNode call(String path, String... params) throws Exception {
        return json(post(URL + path), params);
    }

    /** A province under a root of its own, with one city saved by save2.do and one by save.do. */
    private String[] regions() throws Exception {
        // A random root keeps the root's tree down to this test's province, whatever other regions
        // the database holds.
        String root = UUID.randomUUID().toString();
        // With save2.do the sequence passed is the parent's, and the saved region's sequence
        // becomes that plus "/" and its new id: root "r" and id "p" give "r/p".
        JsonNode province = call("save2.do", "regionNum", "440000", "regionName", "广东",
                "parentRegionId", root, "regionSeq", root).get("content");
        String provinceId = province.get("regionId").asText();
        assertEquals(root + "/" + provinceId, province.get("regionSeq").asText());
        // Passing the province's sequence gives the city the sequence root/province/city.
        String cityId = call("save2.do", "regionNum", "440100", "regionName", "广州", "parentRegionId", provinceId,
                "regionSeq", province.get("regionSeq").asText()).get("content").get("regionId").asText();
        // The town is saved with a status but no sequence, and the delete test expects it to
        // outlive its parent's delete.
        String townId = call("save.do", "regionNum", "440200", "regionName", "韶关", "parentRegionId", provinceId,
                "regionStatus", "1").get("content").get("regionId").asText();
        // Order root, province, city, town; both tests index into it.
        return new String[] {root, provinceId, cityId, townId};
    }

    @Test
    public void savedRegionsAreReadAndFormTheTrees() throws Exception {
        String[] ids = regions();
        String provinceId = ids[1], cityId = ids[2];
        // Only the full name is sent; the next reads show that the name and status stay as saved.
        call("update.do", "regionId", cityId, "regionFullName", "广东省广州市");
        JsonNode city = call("get.do", "id", cityId);
        assertEquals("广州", city.get("regionName").asText());
        assertEquals("广东省广州市", city.get("regionFullName").asText());
        assertEquals(1, city.get("regionStatus").asInt());

        // The root's tree holds the province as text "name_number", closed because it has
        // children.
        JsonNode top = call("getRegionTree.do", "id", ids[0]);
        assertEquals("广东_440000", top.get(0).get("text").asText());
        assertEquals("closed", top.get(0).get("state").asText());
        // Children come in save order, and the city has none, so its state is open.
        JsonNode children = call("getRegionTree.do", "id", provinceId);
        assertEquals(Arrays.asList(cityId, ids[3]), values(children, "id"));
        assertEquals("open", children.get(0).get("state").asText());

        // Two rows, city and town, under the province on page 1 of 10.
        assertEquals(2, call("list.do", "parentRegionId", provinceId, "page", "1", "rows", "10").get("total").asInt());
        // Gives the province and the city but not the town, which was saved without a sequence.
        assertEquals(Arrays.asList(provinceId, cityId), values(call("getRegionsById.do", "regionId", provinceId), "regionId"));
        // treeData is a flat list in which each node names its parent in pId.
        JsonNode treeData = call("treeData.do");
        assertTrue(values(treeData, "id").contains(cityId));
        for (JsonNode node : treeData) {
            if (cityId.equals(node.get("id").asText())) {
                assertEquals(provinceId, node.get("pId").asText());
            }
        }
    }

    @Test
    public void deleteByIdMarksTheRegionAndItsSubRegionsDeleted() throws Exception {
        String[] ids = regions();
        assertEquals("操作成功!", call("deleteById.do", "regionId", ids[1]).get("message").asText());
        // The region stays readable after the delete, with status 0.
        assertEquals(0, call("get.do", "id", ids[1]).get("regionStatus").asInt());
        assertEquals(0, call("get.do", "id", ids[2]).get("regionStatus").asInt());
        // treeData leaves out status-0 regions, so it keeps only the town.
        List<String> left = values(call("treeData.do"), "id");
        assertTrue(!left.contains(ids[1]) && !left.contains(ids[2]) && left.contains(ids[3]));
    }

    @Test
    public void regionPagesRender() throws Exception {
        // Pages are fetched by GET and are recognised by their title.
        assertTrue(body(get(URL + "index.do")).contains("<title>行政区域</title>"));
        assertTrue(body(get(URL + "getRegionCodes.do")).contains("<title>行政区域编码</title>"));
        assertTrue(body(get(URL + "treeselect.do")).contains("<title>选择行政区域</title>"));
    }
}
