/*
 * Replaces ClassUtils.getFileNameByPackageName with a scan of every java.class.path entry. It
 * returns the dotted names of classes that sit directly in the package's folder, whether that
 * folder is on disk or inside a jar.
 */
package com.albeza.albeza_v2.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarFile;

/**
 * Test-only stand-in for ARouter's dex scan: lists the classes of a package from the class path
 * (directories and jars), as the APK's dex files would hold them on a device.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // For com.a.routes, the folder is com/a/routes/, which is used both to list directory
        // children and as the jar entry prefix.
        String folder = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                String[] children = new File(file, folder).list();
                if (children != null) for (String child : children) add(names, folder + child);
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<? extends java.util.zip.ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // The indexOf check keeps only direct entries: com/a/routes/X.class
                        // passes, but com/a/routes/sub/Y.class does not.
                        if (name.startsWith(folder) && name.indexOf('/', folder.length()) < 0) add(names, name);
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        // Strips the six characters of .class and turns slashes into dots, so com/a/routes/X.class
        // becomes com.a.routes.X. Names with $ are kept.
        if (path.endsWith(".class")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
