/*
 * Renders a small JSP in an embedded Tomcat to check the markup written by the bpm tag library's
 * if, select, datetime and taskComment tags. Tomcat runs on a free port with temporary base and
 * document folders. Before start, a servlet container initializer publishes the test's Spring
 * context as the root web application context, so tags that look up beans find the program's. The
 * page is fetched over HTTP, Tomcat is stopped and destroyed in a finally, and the assertions
 * match exact strings, attribute order and spacing included.
 */
package com.ixderio.agcloud;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.WebApplicationContext;

/**
 * The JSP tags used from a page of another program: a Tomcat with Jasper whose root web context is the program's,
 * finding the tags by the uri of 003_front's tag library descriptor.
 */
public class JspTagsJobTest extends JobTestSupport {

    /**
     * The select's value '0' should mark the Closed option selected, and the taskComment ids
     * 'none' match no process, so the tag writes the fallback div checked at the end.
     */
    private static final String PAGE = "<%@ page contentType='text/html;charset=UTF-8' %>"
            + "<%@ taglib uri='http://agcloud/bpm/front/tags' prefix='bpm' %>"
            + "<bpm:if condition='${true}'>[yes]</bpm:if><bpm:if condition='${false}'>[no]</bpm:if>"
            + "<bpm:select id='s' name='s' cssClass='c' value='0' options=\"[{text:'Open',value:'1'},{text:'Closed',value:'0'}]\"/>"
            + "<bpm:datetime id='d' name='d' cssClass='c' format='yyyy-mm-dd' value='2020-01-02' onFocus='pick()'/>"
            + "<bpm:taskComment id='t' processInstanceId='none' taskDefKey='none'/>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Autowired
    private WebApplicationContext program;

    @Test
    public void aJspPageWritesTheTagsMarkup() throws Exception {
        File docBase = folder.newFolder();
        Files.write(new File(docBase, "tags.jsp").toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(folder.newFolder().getPath());
        // Port 0 lets the system choose a free port; the actual one is read from the connector
        // after start.
        tomcat.setPort(0);
        Context context = tomcat.addWebapp("", docBase.getPath());
        // Registered before start so the attribute is in place when the first JSP and its tags
        // run.
        context.addServletContainerInitializer((classes, servletContext) -> servletContext
                .setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, program), null);
        String page;
        tomcat.start();
        try (InputStream in = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/tags.jsp").openStream()) {
            // The \A delimiter makes the whole stream one token, so next() returns the entire
            // page.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            tomcat.stop();
            tomcat.destroy();
        }
        assertThat(page, containsString("[yes]"));
        assertThat(page, not(containsString("[no]")));
        // Exact markup, including single quotes and the space before '>'; any change to the select
        // tag's output must be mirrored here.
        assertThat(page, containsString("<select name='s' class='c' id='s'><option value='1' >Open</option>"
                + "<option value='0' selected >Closed</option></select>"));
        assertThat(page, containsString("<input type='text' name='d' class='c' id='d' format='yyyy-mm-dd' date-type='date'"
                + " value='2020-01-02' onFocus='pick()'/>"));
        assertThat(page, containsString("<div style='text-align:center;color:red'>获取不到当前环节的审批意见！</div>"));
    }
}
