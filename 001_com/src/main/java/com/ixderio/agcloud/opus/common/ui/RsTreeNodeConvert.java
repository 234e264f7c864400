/*
 * Turns resource domain objects (networks, servers, services, application instances, functions,
 * terminals and menus) into RsTreeNode entries that carry an id, a name and the source object as
 * data. Converters that take child nodes attach them and write the child count back onto the
 * source object. A tree is therefore built bottom-up: functions into an app, apps into a service,
 * services into a server, and servers into a network. List converters return null, not an empty
 * list, for null or empty input, and single-object converters return null for a null object.
 */
package com.ixderio.agcloud.opus.common.ui;

import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.domain.OpuRsAppInst;
import com.ixderio.agcloud.opus.common.domain.OpuRsFunc;
import com.ixderio.agcloud.opus.common.domain.OpuRsMac;
import com.ixderio.agcloud.opus.common.domain.OpuRsMenu;
import com.ixderio.agcloud.opus.common.domain.OpuRsNet;
import com.ixderio.agcloud.opus.common.domain.OpuRsServ;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 树对象转换函数
 */
public class RsTreeNodeConvert {

    /**
     * 转换软件实例列表
     *
     * @return
     */
    public static List<RsTreeNode> convertApps(List<OpuRsAppInst> apps) {
        // Null or empty input gives null. Passing that null on as children to convertServ still
        // records a linked-app count of 0.
        if (apps != null && apps.size() > 0) {
            //转换节点对象
            List<RsTreeNode> servNodeChildren = new ArrayList<>();
            for (OpuRsAppInst rsAppForm : apps) {
                RsTreeNode appNode = new RsTreeNode();
                appNode.setId(rsAppForm.getId());
                // The name comes from the linked software, so an instance whose getAppSoft() is
                // null throws NullPointerException.
                appNode.setName(rsAppForm.getAppSoft().getSoftName());
                appNode.setData(rsAppForm);
                servNodeChildren.add(appNode);
            }
            return servNodeChildren;
        }
        return null;
    }

    /**
     * 转换软件实例关联的功能列表
     *
     * @param funcs
     * @return
     */
    public static List<RsTreeNode> convertFuncs(List<OpuRsFunc> funcs) {

        if (funcs != null && funcs.size() > 0) {
            //转换节点对象
            List<RsTreeNode> appNodeChildren = new ArrayList<>();
            for (OpuRsFunc func : funcs) {
                RsTreeNode funcNode = new RsTreeNode();
                funcNode.setId(func.getId());
                funcNode.setName(func.getFuncName());
                funcNode.setData(func);
                appNodeChildren.add(funcNode);
            }
            return appNodeChildren;
        }

        return null;
    }

    /**
     * 转换应用实例
     *
     * @param appForm
     * @param funcList
     * @return
     */
    public static RsTreeNode convertApp(OpuRsAppInst appForm, List<RsTreeNode> funcList) {
        if (appForm != null) {
            RsTreeNode appNode = new RsTreeNode();
            appNode.setId(appForm.getId());
            appNode.setName(appForm.getAppSoft().getSoftName());
            appNode.setChildren(funcList);
            // Writes the function count onto the linked software. For example, three function
            // nodes set funcCount to 3, and a null list sets 0.
            appForm.getAppSoft().setFuncCount(funcList != null ? funcList.size() : 0);
            appNode.setData(appForm);
            return appNode;
        }

        return null;
    }

    /**
     * 转化中间件
     *
     * @param rsServForm
     * @param rsAppFormList
     * @return
     */
    public static RsTreeNode convertServ(OpuRsServ rsServForm, List<RsTreeNode> rsAppFormList) {
        if (rsServForm != null) {
            RsTreeNode servNode = new RsTreeNode();
            servNode.setId(rsServForm.getId());
            servNode.setName(rsServForm.getServSoftware());
            servNode.setData(rsServForm);
            servNode.setChildren(rsAppFormList);
            // The linked-app count equals the number of child nodes passed in, so two app nodes
            // give 2.
            rsServForm.setLinkedAppNum(rsAppFormList != null ? rsAppFormList.size() : 0);
            return servNode;
        }
        return null;
    }

    /**
     * 转换rsMac为节点
     *
     * @param macForm
     * @param rsServFormList
     * @return
     */
    public static RsTreeNode convertMac(OpuRsMac macForm, List<RsTreeNode> rsServFormList) {
        if (macForm != null) {
            RsTreeNode macNode = new RsTreeNode();
            macNode.setId(macForm.getId());
            macNode.setName(macForm.getMacName());
            // The linked-service count is taken from the child list the same way, with null
            // counting as 0.
            macForm.setLinkedServNum(rsServFormList != null ? rsServFormList.size() : 0);
            macNode.setData(macForm);
            macNode.setChildren(rsServFormList);
            return macNode;
        }
        return null;
    }

    /**
     * 转换单独rsNet为节点
     *
     * @param net
     * @return
     */
    public static RsTreeNode convertNet(OpuRsNet net) {
        if (net != null) {
            RsTreeNode netNode = new RsTreeNode();
            netNode.setId(net.getId());
            netNode.setName(net.getNetName());
            // This leaf form attaches no children and resets the machine, terminal and
            // child-network counts on the source object to 0.
            net.setLinkedMacNum(0);
            net.setLinkedTmnNum(0);
            net.setChildNetNum(0);
            netNode.setData(net);
            return netNode;
        }
        return null;
    }

    /**
     * 转换rsNet为节点
     *
     * @param net
     * @param macNodes
     * @return
     */
    public static RsTreeNode convertNet(OpuRsNet net, List<RsTreeNode> macNodes) {
        if (net != null) {
            RsTreeNode netNode = new RsTreeNode();
            netNode.setId(net.getId());
            netNode.setName(net.getNetName());
            // Only the machine count is written here. The terminal and child-network counts keep
            // whatever values the object already held.
            net.setLinkedMacNum(macNodes != null ? macNodes.size() : 0);
            netNode.setData(net);
            netNode.setChildren(macNodes);
            return netNode;
        }
        return null;
    }

    public static List<RsTreeNode> convertNetList(List<OpuRsNet> nets) {
        // Unlike convertNet, no counts are written and no children are attached, so each node is a
        // bare leaf.
        if (nets != null && nets.size() > 0) {
            List<RsTreeNode> list = new ArrayList<>();
            for (OpuRsNet net : nets) {
                RsTreeNode netNode = new RsTreeNode();
                netNode.setId(net.getId());
                netNode.setName(net.getNetName());
                netNode.setData(net);
                list.add(netNode);
            }
            return list;
        }
        return null;
    }

    public static List<RsTreeNode> convertTmnList(List<AgxRsTmn> tmns) {
        // Builds bare terminal leaves the same way: no children and no counts, with null for null
        // or empty input.
        if (tmns != null && tmns.size() > 0) {
            List<RsTreeNode> list = new ArrayList<>();
            for (AgxRsTmn tmn : tmns) {
                RsTreeNode tmnNode = new RsTreeNode();
                tmnNode.setId(tmn.getId());
                tmnNode.setName(tmn.getTmnName());
                tmnNode.setData(tmn);
                list.add(tmnNode);
            }
            return list;
        }
        return null;
    }

    public static RsTreeNode convertMenuForHez(OpuRsMenu menu) {
        if (menu != null) {
            RsTreeNode menuNode = new RsTreeNode();
            // The id comes from getMenuId rather than getId as in the other converters. Children
            // are set to null explicitly, so the node is a leaf.
            menuNode.setId(menu.getMenuId());
            menuNode.setName(menu.getMenuName());
            menuNode.setData(menu);
            menuNode.setChildren(null);
            return menuNode;
        }
        return null;
    }
}
