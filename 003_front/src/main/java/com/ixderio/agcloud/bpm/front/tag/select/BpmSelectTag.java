/*
 * Renders a select element whose options come from a JSON array attribute, applying the element
 * permission looked up by the tag's id. A hidden element writes nothing, and a read-only one is
 * rendered disabled. fastjson parses the options into SelectOption objects, and each becomes an
 * option element. An option is marked selected when its own flag is set or when its value equals
 * the tag's value. Any failure, including bad JSON, is printed and swallowed, so the select does
 * not appear.
 */
package com.ixderio.agcloud.bpm.front.tag.select;

import com.alibaba.fastjson.JSONArray;
import com.ixderio.agcloud.bpm.front.tag.base.BpmTagBaseService;
import com.ixderio.agcloud.bpm.front.tag.vo.SelectOption;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.commons.lang3.StringEscapeUtils;

public class BpmSelectTag extends BpmTagBaseService {
    private String name;
    private String id;
    private String cssClass;
    private String value;
    private String onClick;
    private String options;
    private String otherAtrribute;

    @Override
    public int doStartTag() throws JspException {
        JspWriter writer = pageContext.getOut();
        try {
            setElementPriv(id);
            //如果非隐藏才显示
            if(!this.isHiddenElement){
                StringBuffer htmlStr = new StringBuffer();
                htmlStr.append("<select ");
                htmlStr.append("name='");
                htmlStr.append(name);
                htmlStr.append("' class='");
                htmlStr.append(cssClass);
                htmlStr.append("' id='");
                htmlStr.append(id);
                // The handler is written only when non-empty, and escapeHtml also turns single
                // quotes into &#39; so they cannot close the attribute.
                if(onClick != null && onClick.length()>0){
                    htmlStr.append("' onclick='");
                    htmlStr.append(escapeHtml(onClick));
                }
                //如果是只读
                if(this.isReadOnlyElement){
                    // disabled is used because select elements do not honor readonly; a disabled
                    // select is also left out of form submission.
                    htmlStr.append("' disabled='disabled");
                }
                //额外属性
                if(otherAtrribute !=null && otherAtrribute.length()>0){
                    // otherAtrribute is inserted raw after the closing quote, so "multiple" yields
                    // id='x' multiple >.
                    htmlStr.append("' "+otherAtrribute+" >");
                }else{
                    htmlStr.append("'>");
                }

                if(options !=null && options.length()>0){
                    List<SelectOption> selectOptions = null;
                    try {
                        selectOptions = JSONArray.parseArray(options,SelectOption.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This RuntimeException is caught by the outer catch in this method, so
                        // the format hint only reaches the printed stack trace and no select is
                        // written.
                        throw new RuntimeException("option项字符串格式有误，正确格式为：[{text:'',value:'',selected:true},{text:'',value:'',selected:false}]");
                    }
                    if(selectOptions!=null){
                        for(SelectOption option : selectOptions){
                            htmlStr.append("<option value='");
                            htmlStr.append(escapeHtml(option.getValue()));
                            // Both tests are applied to each option, so several options can carry
                            // selected. For value "2" with
                            // [{value:'1',selected:true},{value:'2'}], both options get the
                            // attribute.
                            if(option.isSelected() || (value != null && value.equals(option.getValue()))){
                                htmlStr.append("' selected >");
                            }else{
                                htmlStr.append("' >");
                            }
                            htmlStr.append(escapeHtml(option.getText()));
                            htmlStr.append("</option>");
                        }
                    }
                }
                htmlStr.append("</select>");

                writer.print(htmlStr.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns TagSupport's default, SKIP_BODY, so the tag body is never rendered.
        return super.doStartTag();
    }

    /**
     * String.valueOf turns null into the text "null", so an option without a value or text renders
     * that word, unlike the date tag's escaper.
     */
    private static String escapeHtml(Object text) {
        return StringEscapeUtils.escapeHtml4(String.valueOf(text)).replace("'", "&#39;");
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

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOtherAtrribute() {
        return otherAtrribute;
    }

    public void setOtherAtrribute(String otherAtrribute) {
        this.otherAtrribute = otherAtrribute;
    }
}
