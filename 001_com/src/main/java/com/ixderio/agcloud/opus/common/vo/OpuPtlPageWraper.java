/*
 * Bundles, for one terminal, its portal homepage and its list of pages. AgxPtlSchemeServiceImpl
 * builds one wrapper per terminal id. Either part can be absent: a terminal that has a homepage
 * but no pages gets a null page list.
 */
package com.ixderio.agcloud.opus.common.vo;

import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.ixderio.agcloud.opus.common.domain.OpuPtlPage;
import java.io.Serializable;
import java.util.List;

/**
 * 一个终端的门户首页与页面
 */
public class OpuPtlPageWraper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The terminal id is the grouping key, so each wrapper in a result has a different value here.
     */
    private String tmnId;

    private String tmnName;

    private AgxPtlHomepage agxPtlHomepage;

    /**
     * Holds the terminal's pages in the order the rows arrived, for example a then b.
     */
    private List<OpuPtlPage> listOpuPtlPage;

    public String getTmnId() {
        return tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }

    public String getTmnName() {
        return tmnName;
    }

    public void setTmnName(String tmnName) {
        this.tmnName = tmnName;
    }

    public AgxPtlHomepage getAgxPtlHomepage() {
        return agxPtlHomepage;
    }

    public void setAgxPtlHomepage(AgxPtlHomepage agxPtlHomepage) {
        this.agxPtlHomepage = agxPtlHomepage;
    }

    public List<OpuPtlPage> getListOpuPtlPage() {
        return listOpuPtlPage;
    }

    public void setListOpuPtlPage(List<OpuPtlPage> listOpuPtlPage) {
        this.listOpuPtlPage = listOpuPtlPage;
    }
}
