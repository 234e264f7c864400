/*
 * Renders a text input for a date or date-time picker, applying the element permission looked up
 * by the tag's id. When the element is hidden, nothing is written. Otherwise, the format attribute
 * picks the date-type, and a numeric value is turned into a formatted date string. Read-only
 * elements get a readOnly attribute in place of the onFocus handler. Any exception is printed and
 * swallowed, so the page still renders without this input.
 */
package com.ixderio.agcloud.bpm.front.tag.datetime;

import com.ixderio.agcloud.bpm.front.tag.base.BpmTagBaseService;

import java.text.SimpleDateFormat;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class BpmDatetimeTag extends BpmTagBaseService {
    private String format;
    private String name;
    private String id;
    private String cssClass;
    private String value;
    private String onFocus;

    @Override
    public int doStartTag() throws JspException {
        // The whole tag is built in a buffer and printed at the end, so a failure partway through
        // writes nothing rather than a half-open input.
        JspWriter writer = pageContext.getOut();
        try {

            //设置环节权限
            setElementPriv(id);
            //如果非隐藏才显示
            if(!this.isHiddenElement){
                // Only value is escaped; name, cssClass, id, format and onFocus are appended as
                // given, and an unset one appears as the text null.
                StringBuffer htmlStr = new StringBuffer();
                htmlStr.append("<input type='text'");
                htmlStr.append(" name='");
                htmlStr.append(name);
                htmlStr.append("' class='");
                htmlStr.append(cssClass);
                htmlStr.append("' id='");
                htmlStr.append(id);
                htmlStr.append("' format='");
                htmlStr.append(format);
                //判断是日期加时分秒的还是只有日期的控件
                if (StringUtils.isNotBlank(format) && format.equalsIgnoreCase("yyyy-mm-dd hh:ii:ss")) {
                    // The datetime type is chosen only when format equals "yyyy-mm-dd hh:ii:ss",
                    // ignoring case; a blank, null or any other format falls through to the plain
                    // date branch.
                    htmlStr.append("' date-type='datetime");
                    htmlStr.append("' value='");
                    // isNumeric is false for null, empty and signed text, so "-5" is escaped as
                    // text; an all-digit string is read as epoch milliseconds in the JVM's default
                    // time zone, and one too long for a long makes parseLong throw.
                    if (StringUtils.isNumeric(value)){
                        //如果是数字类型
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The local SimpleDateFormat hides the format field inside this block and
                        // uses Java pattern letters (MM, HH), unlike the picker pattern written to
                        // the attribute.
                        String tempValue = format.format(Long.parseLong(value));
                        htmlStr.append(tempValue);
                    }else {
                        htmlStr.append(escapeAttribute(value));
                    }

                }else{
                    htmlStr.append("' date-type='date");
                    htmlStr.append("' value='");
                    if (StringUtils.isNumeric(value)){
                        //如果是数字类型
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String tempValue = format.format(Long.parseLong(value));
                        htmlStr.append(tempValue);
                    }else {
                        htmlStr.append(escapeAttribute(value));
                    }

                }
                //只读时不绑定onFocus
                if(this.isReadOnlyElement){
                    // Leaving out onFocus here is what keeps a read-only field from opening the
                    // picker.
                    htmlStr.append("' readOnly='readOnly");
                }else{
                    htmlStr.append("' onFocus='");
                    htmlStr.append(onFocus);
                }

                htmlStr.append("'/>");
                writer.print(htmlStr.toString());
            }

        } catch (Exception e) {
            // Errors from the permission lookup or from date parsing end here, so the input is
            // silently absent from the page.
            e.printStackTrace();
        }
        // TagSupport's default returns SKIP_BODY, so any body between the tag's start and end is
        // not rendered.
        return super.doStartTag();

    }

    /**
     * The value sits inside a single-quoted attribute, so ' is escaped as well. A null value
     * becomes an empty string.
     */
    private static String escapeAttribute(String text) {
        return text == null ? "" : StringEscapeUtils.escapeHtml4(text).replace("'", "&#39;");
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOnFocus() {
        return onFocus;
    }

    public void setOnFocus(String onFocus) {
        this.onFocus = onFocus;
    }
}
