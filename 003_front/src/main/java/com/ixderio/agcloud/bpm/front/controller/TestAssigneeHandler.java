/*
 * Assignee-range handler that returns the same five fixed assignee IDs for every user task. It
 * ignores the UserTask it is given, and each call builds a new list.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.ixderio.agcloud.bpm.common.handler.AssigneeRangeHandler;

import java.util.ArrayList;
import java.util.List;

import org.flowable.bpmn.model.UserTask;

public class TestAssigneeHandler implements AssigneeRangeHandler {
    @Override
    public List<String> assign(UserTask userTask) throws Exception {
        // 固定的测试办理人列表
        List<String> list = new ArrayList<>();

        list.add("161279");
        list.add("161289");
        list.add("060020");
        list.add("161321");
        list.add("161328");

        return list;
    }

}
