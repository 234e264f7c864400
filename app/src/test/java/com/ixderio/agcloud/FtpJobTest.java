/*
 * Checks the FTP upload and picture-display endpoints end to end against an embedded Apache
 * FtpServer, which the class starts once before its tests and stops after them. The server's one
 * user writes into a fresh temporary directory, `home`. The tests read that directory directly to
 * compare uploaded bytes, or seed it with files for the display endpoint to fetch. The upload test
 * swaps the autowired FtpConfig's password through reflection to force a login failure, and
 * restores it in a finally block so later requests in the same Spring context can still log in.
 */
package com.ixderio.agcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixderio.agcloud.framework.ftp.FtpConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * FTP upload and picture display against a real FTP server, Apache FtpServer, started here
 * on the port the test settings name.
 */
public class FtpJobTest extends JobTestSupport {

    /** Begins with the PNG signature, whose CR LF an ASCII-mode transfer would turn into LF. */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 1, 2, 3};

    private static FtpServer server;
    private static File home;

    @Autowired
    private FtpConfig ftpConfig;

    @BeforeClass
    public static void startFtpServer() throws Exception {
        // A new temporary directory on each run, so files left by an earlier run cannot satisfy
        // the byte comparisons.
        home = Files.createTempDirectory("ftp-home").toFile();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        // Fixed port 2221; the test profile's FTP settings must name the same port, or every
        // upload fails at connect.
        listener.setPort(2221);
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("agcloud");
        user.setPassword("agcloud");
        user.setHomeDirectory(home.getAbsolutePath());
        // Without WritePermission the user could only read, and the upload's store command would
        // be refused.
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        // The name and password agcloud/agcloud must match what FtpConfig holds; the finally block
        // below puts that password back.
        serverFactory.getUserManager().save(user);
        server = serverFactory.createServer();
        server.start();
    }

    @AfterClass
    public static void stopFtpServer() {
        server.stop();
    }

    @Test
    public void uploadLandsInTheOperativeFolder() throws Exception {
        // The file is expected under ssdd/ in the FTP home, and an exact byte match shows the
        // transfer ran in binary mode, since PICTURE carries CR LF.
        mvc.perform(auth(multipart("/ftp/upFtpFile.do").file(new MockMultipartFile("file", "up.png", "image/png", PICTURE))))
                .andExpect(jsonPath("$.success").value(true));
        assertArrayEquals(PICTURE, Files.readAllBytes(new File(home, "ssdd/up.png").toPath()));

        // A multipart request with no file part at all must be answered with the no-file message
        // rather than an attempted upload.
        mvc.perform(auth(multipart("/ftp/upFtpFile.do")))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("上传失败,未传入文件(有效的)！"));

        // Sets the private password field directly; the next upload is expected to fail at login
        // and return the generic failure message.
        ReflectionTestUtils.setField(ftpConfig, "ftpPassWord", "wrong");
        try {
            mvc.perform(auth(multipart("/ftp/upFtpFile.do").file(new MockMultipartFile("file", "x.png", "image/png", PICTURE))))
                    .andExpect(jsonPath("$.success").value(false))
                    .andExpect(jsonPath("$.message").value("上传失败,请联系管理员查明原因！"));
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the wrong password in the
            // shared bean for the rest of the test run.
            ReflectionTestUtils.setField(ftpConfig, "ftpPassWord", "agcloud");
        }
    }

    @Test
    public void showStreamsTheStoredPictureAndRefusesPathsOutsideHome() throws Exception {
        new File(home, "pics").mkdirs();
        Files.write(new File(home, "pics/shown.png").toPath(), PICTURE);
        // The relative imgurl is resolved against the FTP home, and the response must carry the
        // image/png type and the exact stored bytes.
        mvc.perform(auth(get("/ftp/showpic.do").param("imgurl", "pics/shown.png")))
                .andExpect(status().isOk())
                .andExpect(content().contentType("image/png"))
                .andExpect(content().bytes(PICTURE));
        Files.write(new File(home, "top.png").toPath(), PICTURE);
        // A file directly in the home folder, with no folder part in its path, is served the same
        // way.
        mvc.perform(auth(get("/ftp/showpic.do").param("imgurl", "top.png"))).andExpect(content().bytes(PICTURE));
        // A missing file surfaces as a 500, not a 404.
        mvc.perform(auth(get("/ftp/showpic.do").param("imgurl", "pics/missing.png"))).andExpect(status().isInternalServerError());

        // An absolute path, and a relative path whose .. steps climb out of home, are both refused
        // with 400 before any file is read.
        mvc.perform(auth(get("/ftp/showpic.do").param("imgurl", "/etc/passwd.png"))).andExpect(status().isBadRequest());
        mvc.perform(auth(get("/ftp/showpic.do").param("imgurl", "pics/../../x.png"))).andExpect(status().isBadRequest());
    }
}
