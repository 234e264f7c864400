/*
 * Renders the approval history of one task node in a process instance as an HTML table.
 * BpmTaskService is looked up in the Spring context bound to the servlet context and queried with
 * processInstanceId and taskDefKey. It returns the comment rows, each shown with a sequence
 * number, node name, department, handler, comment, time and state. The element permission flags
 * inherited from the base class are not consulted. An empty or null result shows a red notice
 * instead, and any exception is printed and leaves the tag's output empty.
 */
package com.ixderio.agcloud.bpm.front.tag.task;

import com.ixderio.agcloud.bpm.common.domain.BpmHistoryCommentForm;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.front.tag.base.BpmTagBaseService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class BpmTaskCommentTag extends BpmTagBaseService {
    private String  id;
    private String  cssClass;
    private String  style;
    private String  taskDefKey;
    private String  processInstanceId;
    //timeline 或者 表单
    private String  format;

    @Override
    public int doStartTag() throws JspException {
        JspWriter writer = pageContext.getOut();
        try {
            //从Spring容器中获取service
            ApplicationContext applicationContext = WebApplicationContextUtils.getRequiredWebApplicationContext(pageContext.getServletContext());
            BpmTaskService bpmTaskService = applicationContext.getBean(BpmTaskService.class);
            List<BpmHistoryCommentForm> historyComments = bpmTaskService.getHistoryCommentsByTaskNode(processInstanceId,taskDefKey);
            StringBuffer htmlStr = new StringBuffer();
            if(historyComments!=null && historyComments.size()!=0){
                // The test reduces to format not being "timeline". A null, blank or any other
                // format builds the table; "timeline" with a non-empty list leaves the buffer
                // empty, so an empty string is printed.
                if(!StringUtils.isNotBlank(format) || !("timeline".equals(format))){
                    //如果是斑马线
                    String stripedCss = "";
                    // Any cssClass containing "striped", such as "table-striped", turns on a grey
                    // background for the header and for every second body row.
                    if(StringUtils.isNotBlank(cssClass) && cssClass.contains("striped")){
                        stripedCss = "background: #f0f0f5";
                    }
                    // id, cssClass and style are concatenated as given, so an unset style renders
                    // style='null'.
                    htmlStr.append("<table id='"+id+"' class='table table-hover "+cssClass+"' style='"+style+"'>");

                    htmlStr.append("<thead style='"+stripedCss+"'>");
                    htmlStr.append("<tr>");
                    htmlStr.append("<th><div class='th-inner'>序号</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>环节名称</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>办理部门</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>办理人</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>办理意见</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>时间</div><div class='fht-cell'></div></th>");
                    htmlStr.append("<th><div class='th-inner'>办理状态</div><div class='fht-cell'></div></th>");
                    htmlStr.append("</tr>");
                    htmlStr.append("</thead>");

                    htmlStr.append("<tbody>");
                    for(int i=0;i<historyComments.size();i++){
                        // Blank text fields show "-" and others are HTML-escaped. A null
                        // getTaskState throws NullPointerException during unboxing, which aborts
                        // the whole table; state 1 shows 处理中 (in progress) and any other value 已完成
                        // (completed).
                        BpmHistoryCommentForm bpmHistoryCommentForm = historyComments.get(i);
                        // Rows at index 1, 3, 5 (shown as 2, 4, 6) get the stripe style. When
                        // striping is off, they get an empty style, which changes nothing.
                        if(i%2 == 0){
                            htmlStr.append("<tr><td>" + (i+1)+ "</td>");
                        }else{
                            htmlStr.append("<tr style='"+stripedCss+"'><td>" + (i+1) + "</td>");
                        }
                        //环节名称
                        htmlStr.append("<td>" + (StringUtils.isBlank(bpmHistoryCommentForm.getNodeName()) ? "-" : StringEscapeUtils.escapeHtml(bpmHistoryCommentForm.getNodeName())) + "</td>");
                        //办理部门
                        htmlStr.append("<td>" + (StringUtils.isBlank(bpmHistoryCommentForm.getOrgName()) ? "-" : StringEscapeUtils.escapeHtml(bpmHistoryCommentForm.getOrgName())) + "</td>");
                        //办理人
                        htmlStr.append("<td>" + (StringUtils.isBlank(bpmHistoryCommentForm.getTaskAssignee()) ? "-" : StringEscapeUtils.escapeHtml(bpmHistoryCommentForm.getTaskAssignee())) + "</td>");
                        //办理意见
                        htmlStr.append("<td>" + (StringUtils.isBlank(bpmHistoryCommentForm.getCommentMessage()) ? "-" : StringEscapeUtils.escapeHtml(bpmHistoryCommentForm.getCommentMessage())) + "</td>");
                        //时间
                        htmlStr.append("<td>" + formatTime(bpmHistoryCommentForm.getSigeInDate()) + "</td>");
                        //办理状态
                        htmlStr.append("<td>" + (bpmHistoryCommentForm.getTaskState().intValue() == 1 ? "处理中" : "已完成") + "</td></tr>");
                    }
                    htmlStr.append("</tbody>");

                    htmlStr.append("</table>");
                }
            }
            else{
                // Shown for a null or empty list whatever the format, the notice reads that no
                // approval comments could be found for the current step.
                htmlStr.append("<div style='text-align:center;color:red'>获取不到当前环节的审批意见！</div>");
            }

            writer.print(htmlStr.toString());
        } catch (Exception e) {
            // Exceptions raised before the print, such as a missing Spring context or a null task
            // state, leave the page with no output from this tag.
            e.printStackTrace();
        }
        // TagSupport's default returns SKIP_BODY, so the tag body is never rendered.
        return super.doStartTag();
    }

    /**
     * A null time renders as "-", and any other time is formatted in the JVM's default time zone
     * with a fresh SimpleDateFormat on each call.
     */
    private String formatTime(Date time){
        if(time!=null){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format1 = format.format(time);
            return format1;
        }
        return "-";

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCssClass() {
        return cssClass;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTaskDefKey() {
        return taskDefKey;
    }

    public void setTaskDefKey(String taskDefKey) {
        this.taskDefKey = taskDefKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
