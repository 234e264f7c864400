/*
 * Serves the online process modeler page. A single mapping returns a view name for the view
 * resolver to render.
 */
package com.ixderio.agcloud.bpm.common.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/common/process/modeler")
public class BpmProcessModelerController {
    /**
     * 在线设计主页
     */
    @RequestMapping("/modelerIndex.do")
    public ModelAndView modelerIndex() throws Exception {
        // Adds no model data; only the view name is returned.
        return new ModelAndView("/agcloud/bpm/common/modeler/process_modeler_index");
    }
}
