/*
 * Manages template files under one root directory, templatePath. Each public method turns its
 * relative paths into Files through file() or checked(), which throws IllegalArgumentException if
 * a normalized absolute path leaves the root. listFile walks the tree, and listTemplateTree turns
 * that list into ztree nodes keyed by relative path. The model lookups build a prefix from the
 * model id and a kind, then pass it to getNameListByPrefix.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsTemplateService;
import com.ixderio.agcloud.opus.common.utils.FileWrap;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * CMS模板管理：模板是模板目录（设置 agcloud.cms.template-path）下的文件，路径都相对于该目录。
 * 一个模型的模板放在以模型id命名的子目录中，栏目模板以 channel 开头，内容模板以 content 开头，
 * 手机版加前缀 mobile_（如 m1/channel_list.html、m1/mobile_content.html）。
 */
@Service
public class OpuCmsTemplateServiceImpl implements OpuCmsTemplateService {

    /**
     * The default applies when the property is missing, and ${java.io.tmpdir} resolves to the JVM
     * temp directory.
     */
    @Value("${agcloud.cms.template-path:${java.io.tmpdir}/agcloud/cms/template}")
    private String templatePath;

    /**
     * A null or empty path means the root itself; otherwise the path is resolved against the root
     * and then checked.
     */
    private File file(String path) {
        return checked(path == null || path.isEmpty() ? new File(templatePath) : new File(templatePath, path));
    }

    private File checked(File f) {
        // Both sides are made absolute and normalized before comparing, so a/../../x falls outside
        // and is rejected while a/../b stays inside. Path.startsWith matches whole name elements,
        // so a sibling folder such as template2 does not count as inside template.
        Path root = new File(templatePath).toPath().toAbsolutePath().normalize();
        if (!f.toPath().toAbsolutePath().normalize().startsWith(root)) {
            throw new IllegalArgumentException("path outside template directory");
        }
        return f;
    }

    private static String join(String parent, String name) {
        // Builds slash-separated relative paths: join(null, "a.html") gives "a.html" and
        // join("m1", "a.html") gives "m1/a.html".
        return parent == null || parent.isEmpty() ? name : parent + "/" + name;
    }

    private static File[] children(File dir) {
        // listFiles returns null when dir is not a directory or cannot be read; the empty array
        // lets callers loop without a null check.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    @Override
    public List<FileWrap> listFile(String parent, boolean extended) {
        List<FileWrap> list = new ArrayList<>();
        // Entry order follows listFiles, which does not guarantee sorting.
        for (File f : children(file(parent))) {
            String path = join(parent, f.getName());
            list.add(new FileWrap(f, path));
            // When extended is set, each directory entry is followed directly by its descendants,
            // giving a depth-first, pre-order list.
            if (extended && f.isDirectory()) {
                list.addAll(listFile(path, true));
            }
        }
        return list;
    }

    @Override
    public List<ZtreeNode> listTemplateTree(String rootPath) {
        List<ZtreeNode> nodes = new ArrayList<>();
        for (FileWrap f : listFile(rootPath, true)) {
            ZtreeNode node = new ZtreeNode();
            node.setId(f.getPath());
            // The parent id is the path up to the last slash, which matches the id of the parent
            // directory's node; entries with no slash get a null pId. Example:
            // m1/channel_list.html gets pId m1.
            int slash = f.getPath().lastIndexOf('/');
            node.setpId(slash < 0 ? null : f.getPath().substring(0, slash));
            node.setName(f.getName());
            node.setIsParent(f.isDirectory());
            nodes.add(node);
        }
        return nodes;
    }

    @Override
    public void rename(String src, String dist) {
        File from = file(src);
        // dist is resolved against the source's parent directory, so a plain name keeps the file
        // in its folder, and the target is still checked against the root.
        from.renameTo(checked(new File(from.getParentFile(), dist)));
    }

    @Override
    public int deleteDirOrFile(String[] paths) {
        int count = 0;
        for (String path : paths) {
            // deleteRecursively removes a directory with its contents and returns false when
            // nothing was there, so count is the number of paths actually deleted. An empty entry
            // resolves to the template root.
            if (FileSystemUtils.deleteRecursively(file(path))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean createDir(String parentPath, String newPath) {
        // newPath is resolved under the checked parent and checked again. mkdirs creates any
        // missing ancestors and returns false if the directory already exists.
        return checked(new File(file(parentPath), newPath)).mkdirs();
    }

    @Override
    public String readFile(String path) throws IOException {
        // Reads the whole file at once as UTF-8; a missing file raises NoSuchFileException, which
        // is an IOException.
        return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void createFile(String path, String fileName, String content) throws IOException {
        // Delegates to updateFile, so creating and overwriting share one path, and an existing
        // file of that name is replaced.
        updateFile(join(path, fileName), content);
    }

    @Override
    public void updateFile(String path, String content) throws IOException {
        File f = file(path);
        // Missing parent folders are created first so that writing into a new model directory
        // succeeds; Files.write then truncates and replaces any existing content.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void saveFile(String path, MultipartFile file) throws IllegalStateException, IOException {
        File dir = file(path);
        dir.mkdirs();
        // The uploaded file name is resolved inside dir and checked against the root before
        // transferTo writes to the absolute target.
        file.transferTo(checked(new File(dir, file.getOriginalFilename())).getAbsoluteFile());
    }

    /**
     * 前缀中最后一个 / 之前为目录，之后为文件名前缀；给出该目录中以此开头的文件名
     */
    @Override
    public List<String> getNameListByPrefix(String prefix) {
        // Example: m1/channel_ gives directory m1 and start channel_; with no slash, the directory
        // is the root and the whole prefix is the start.
        int slash = prefix.lastIndexOf('/');
        String start = prefix.substring(slash + 1);
        List<String> names = new ArrayList<>();
        for (File f : children(file(slash < 0 ? null : prefix.substring(0, slash)))) {
            // Only regular files match, so subdirectories are skipped even when their names fit.
            if (f.isFile() && f.getName().startsWith(start)) {
                names.add(f.getName());
            }
        }
        // sort(null) uses the natural String order, so results do not depend on listing order.
        names.sort(null);
        return names;
    }

    private List<String> modelTemplates(OpuCmsModel model, String kind, String child) {
        // Example: model m1, kind channel and child _list give prefix m1/channel_list, while a
        // null child searches for m1/channel alone.
        return getNameListByPrefix(model.getModelId() + "/" + kind + (child == null ? "" : child));
    }

    @Override
    public List<String> getTplChannel(OpuCmsModel model, String listChild) {
        // Matching checks only the start of the name, so the channel prefix never picks up
        // mobile_channel files and the desktop and mobile lists stay separate.
        return modelTemplates(model, "channel", listChild);
    }

    @Override
    public List<String> getMobileTplChannel(OpuCmsModel model, String contentChild) {
        return modelTemplates(model, "mobile_channel", contentChild);
    }

    @Override
    public List<String> getTplContent(OpuCmsModel model, String string) {
        // The content prefix likewise excludes mobile_content files.
        return modelTemplates(model, "content", string);
    }

    @Override
    public List<String> getMobileTplContent(OpuCmsModel model, String string) {
        return modelTemplates(model, "mobile_content", string);
    }
}
