/*
 * Describes one node of a tree of tables and columns for a view as a serializable bean of text
 * fields plus a Long position. It holds only keys, labels and flags; no method here builds, walks
 * or checks a tree. It has no audit fields.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 视图的表与字段树节点
 */
public class ActStoViewRelTbCol implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String pId;

    private String relBusId;

    private String name;

    private String comment;

    private String type;

    /**
     * isHidden, isOrder, isQueryAllow and isDefaultOrder are all Strings, so any text, null
     * included, is accepted without checks.
     */
    private String isHidden;

    private String isOrder;

    private String isQueryAllow;

    private String isDefaultOrder;

    /**
     * A boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long listOrdinalPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The lowercase p keeps JavaBeans introspection naming this property pId; a getter named
     * getPId would make the property PId instead, which name-based mappers would not match to pId.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getRelBusId() {
        return relBusId;
    }

    public void setRelBusId(String relBusId) {
        this.relBusId = relBusId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public String getIsQueryAllow() {
        return isQueryAllow;
    }

    public void setIsQueryAllow(String isQueryAllow) {
        this.isQueryAllow = isQueryAllow;
    }

    public String getIsDefaultOrder() {
        return isDefaultOrder;
    }

    public void setIsDefaultOrder(String isDefaultOrder) {
        this.isDefaultOrder = isDefaultOrder;
    }

    public Long getListOrdinalPosition() {
        return listOrdinalPosition;
    }

    public void setListOrdinalPosition(Long listOrdinalPosition) {
        this.listOrdinalPosition = listOrdinalPosition;
    }
}
