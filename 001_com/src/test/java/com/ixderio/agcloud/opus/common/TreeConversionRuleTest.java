/*
 * Calls static converters and string helpers directly, without mocks, on small hand-built domain
 * objects. It checks the fields they set in place or the values they return. Org, user and
 * position objects become ztree nodes whose om ids carry their OpusOmType prefix. Resources become
 * RsTreeNodes, and flat menu and function lists become parent-child trees. Dot-delimited org
 * sequences are split and their ids mapped to names.
 */
package com.ixderio.agcloud.opus.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmPos;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuRsFunc;
import com.ixderio.agcloud.opus.common.domain.OpuRsMenu;
import com.ixderio.agcloud.opus.common.domain.OpuRsNet;
import com.ixderio.agcloud.opus.common.sc.om.ui.OpusOmZtreeNodeUtils;
import com.ixderio.agcloud.opus.common.ui.RsTreeNode;
import com.ixderio.agcloud.opus.common.ui.RsTreeNodeConvert;
import com.ixderio.agcloud.opus.common.utils.OmUtils;
import com.ixderio.agcloud.opus.common.utils.OpuRsFuncUtils;
import com.ixderio.agcloud.opus.common.utils.OpuRsMenuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/** The conversions of orgs, users, resources, menus and functions into tree nodes, and the org sequence helpers. */
public class TreeConversionRuleTest {

    /**
     * Sets only the id and the parent link, which the tree assertions follow.
     */
    private static OpuRsMenu menu(String id, String parentId) {
        OpuRsMenu menu = new OpuRsMenu();
        menu.setMenuId(id);
        menu.setParentMenuId(parentId);
        return menu;
    }

    /**
     * The name is derived from the id so that the menu copied from a function can be matched: leaf
     * gives name leaf.
     */
    private static OpuRsFunc func(String id, String parentId) {
        OpuRsFunc func = new OpuRsFunc();
        func.setFuncId(id);
        func.setFuncName("name " + id);
        func.setParentFuncId(parentId);
        return func;
    }

    @Test
    public void orgsAndUsersBecomeZtreeNodes() {
        OpuOmOrg org = new OpuOmOrg();
        org.setOrgId("o1");
        org.setParentOrgId("root");
        org.setOrgName("Unit");
        org.setOrgProperty(OpusOmZtreeNodeUtils.ORG_DEPARTMENT);
        org.setSubUnitCount(2);
        org.setSubDeptCount(1);
        org.setSubGroupCount(0);
        // The list also holds a null element, which the conversion must tolerate while still
        // filling the org.
        OpusOmZtreeNodeUtils.convertOrgList(new ArrayList<>(Arrays.asList(org, null)), true);
        assertEquals("o1", org.getId());
        assertEquals("root", org.getpId());
        // The label appends the sum of the sub-unit, sub-department and sub-group counts: 2 + 1 +
        // 0 gives Unit (3).
        assertEquals("Unit (3)", org.getName());
        assertEquals(OpusOmZtreeNodeUtils.ICONSKIN_ORG_DEPARTMENT, org.getIconSkin());
        assertEquals(OpusOmZtreeNodeUtils.ORG, org.getType());
        // The om id is the type name, an underscore, then the org id.
        assertEquals("ORG_o1", org.getOpuOmId());

        OpuOmUser user = new OpuOmUser();
        user.setUserId("u1");
        user.setUserName("Ann");
        // A sex value with a leading space, " 1", must still select the female icon.
        user.setUserSex(" 1");
        // The user takes the org id passed to the converter as its parent.
        OpusOmZtreeNodeUtils.convertUserList(Collections.singletonList(user), "o1");
        assertEquals("o1", user.getpId());
        assertEquals(OpusOmZtreeNodeUtils.ICONSKIN_USER_FEMALE, user.getIconSkin());
        assertEquals("USER_u1", user.getOpuOmId());

        OpuOmPos pos = new OpuOmPos();
        pos.setPosId("p1");
        pos.setOrgId("o1");
        // A position takes its own org id as its parent.
        OpusOmZtreeNodeUtils.convertPosList(Collections.singletonList(pos));
        assertEquals("o1", pos.getpId());
        assertEquals("POS_p1", pos.getOpuOmId());
    }

    @Test
    public void resourcesBecomeRsTreeNodes() {
        OpuRsNet net = new OpuRsNet();
        net.setNetId("n1");
        net.setNetName("Net");
        // convertNet records the number of mac nodes passed in, two here, as the net's linked mac
        // count and keeps the net object itself as the node data.
        List<RsTreeNode> macs = Arrays.asList(new RsTreeNode(), new RsTreeNode());
        RsTreeNode node = RsTreeNodeConvert.convertNet(net, macs);
        assertEquals("NET_n1", node.getId());
        assertSame(net, node.getData());
        assertEquals(Integer.valueOf(2), net.getLinkedMacNum());
        // An empty function list yields null rather than an empty list.
        assertNull(RsTreeNodeConvert.convertFuncs(Collections.emptyList()));
        assertEquals("FUNC_f1", RsTreeNodeConvert.convertFuncs(Collections.singletonList(func("f1", null))).get(0).getId());
    }

    @Test
    public void menusAndFunctionsBuildTheirTrees() {
        // Children arrive before their parents: c under b under a, and d under a. buildTree must
        // still nest them with a as the only root and b, d in input order.
        List<OpuRsMenu> menus = new ArrayList<>(Arrays.asList(menu("c", "b"), menu("a", null), menu("b", "a"), menu("d", "a")));
        List<OpuRsMenu> roots = OpuRsMenuUtils.buildTree(menus);
        assertEquals(1, roots.size());
        OpuRsMenu a = roots.get(0);
        assertEquals("[b, d]", a.getChildrenList().stream().map(OpuRsMenu::getMenuId).collect(Collectors.toList()).toString());
        assertEquals("c", a.getChildrenList().get(0).getChildrenList().get(0).getMenuId());

        List<OpuRsMenu> created = new ArrayList<>();
        // leaf is given before its parent mod. The result puts mod first as modu, marks leaf as
        // func, and links leaf's pId to mod's nodeId. The created list receives one menu per
        // function: the child menu points at the parent menu, refers to the function's nodeId and
        // copies its name.
        List<OpuRsFunc> funcs = OpuRsFuncUtils.buildParentChildFuncs(created, true,
                new ArrayList<>(Arrays.asList(func("leaf", "mod"), func("mod", null))), true);
        assertEquals("[mod, leaf]", funcs.stream().map(OpuRsFunc::getFuncId).collect(Collectors.toList()).toString());
        assertEquals("[modu, func]", funcs.stream().map(OpuRsFunc::getFuncType).collect(Collectors.toList()).toString());
        assertEquals(funcs.get(0).getNodeId(), funcs.get(1).getpId());
        assertEquals(2, created.size());
        assertEquals(created.get(0).getMenuId(), created.get(1).getParentMenuId());
        assertEquals(funcs.get(1).getNodeId(), created.get(1).getFuncId());
        assertEquals("name leaf", created.get(1).getMenuName());
    }

    @Test
    public void orgSequences() {
        // Leading and trailing dots enclose the ids; the empty ends are dropped, giving -1, A, x.
        String seq = ".-1.A.x.";
        assertArrayEquals(new String[]{"-1", "A", "x"}, OmUtils.convertToOrgIds(seq));
        assertArrayEquals(new String[]{"-1", "A"}, OmUtils.convertToOrgIdsExcludeLast(seq));
        assertEquals(3, OmUtils.convert(seq).size());
        // A blank sequence converts to null.
        assertNull(OmUtils.convert(" "));
        assertEquals(2, OmUtils.getOrgLevelRelativeRootOrg(seq, "A"));
        Map<String, String> names = new HashMap<>();
        names.put("A", "Alpha");
        names.put("x", "Ex");
        // Each id is looked up in the map, and the names are joined with space, slash, space.
        assertEquals("Alpha / Ex", OmUtils.convertToOrgSeqName(".A.x.", names));
    }
}
