/*
 * Holds the services that concrete renderers read while building a view and fixes the renderer
 * contract: init supplies the services, then execute turns a list of columns into a BpmViewEntity.
 */
package com.ixderio.agcloud.bpm.front.renderer;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;

import java.util.List;

public abstract class BaseViewRenderer {
    /**
     * These fields are static, so every renderer instance and subclass shares them, and the latest
     * initService call replaces them for all.
     */
    public static ActStoElementService actStoElementService;
    public static ActStoWidgetService actStoWidgetService;
    public static ActStoWidgetKeyService actStoWidgetKeyService;
    public static ActStoElementValueService actStoElementValueService;
    public static BscDicCodeService bscDicCodeService;

    public abstract void init(ActStoElementService actStoElementService,ActStoWidgetService actStoWidgetService,
                              ActStoWidgetKeyService actStoWidgetKeyService, ActStoElementValueService actStoElementValueService,
                              BscDicCodeService bscDicCodeService);

    public void initService(ActStoElementService actStoElementService, ActStoWidgetService actStoWidgetService,
                            ActStoWidgetKeyService actStoWidgetKeyService, ActStoElementValueService actStoElementValueService,
                            BscDicCodeService bscDicCodeService) {
        // Assigning through this still writes the shared static fields.
        this.actStoElementService = actStoElementService;
        this.actStoWidgetService = actStoWidgetService;
        this.actStoWidgetKeyService = actStoWidgetKeyService;
        this.actStoElementValueService = actStoElementValueService;
        this.bscDicCodeService = bscDicCodeService;
    }
    /**
     * init must come first, since the implementations read the static services without checking
     * them for null.
     */
    public abstract BpmViewEntity execute(List<ActStoColumn> sourceColumnList) throws Exception;
}
