/*
 * Serializable holder that bundles one table's metadata, that table's column metadata and row data
 * given as a list of raw maps. All three fields start null and are only read and written through
 * plain getters and setters, so callers must fill each part before reading it.
 */
package com.ixderio.agcloud.meta.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MetaDataVo implements Serializable {

    private List<MetaDbColumn> metaDbColumns = null;
    private MetaDbTable metaDbTable = null;
    private List<Map> rowMaps = null;

    public List<MetaDbColumn> getMetaDbColumns() {
        return metaDbColumns;
    }

    public void setMetaDbColumns(List<MetaDbColumn> metaDbColumns) {
        this.metaDbColumns = metaDbColumns;
    }

    public MetaDbTable getMetaDbTable() {
        return metaDbTable;
    }

    public void setMetaDbTable(MetaDbTable metaDbTable) {
        this.metaDbTable = metaDbTable;
    }

    public List<Map> getRowMaps() {
        return rowMaps;
    }

    public void setRowMaps(List<Map> rowMaps) {
        this.rowMaps = rowMaps;
    }
}
