/*
 * Build-time helper (plain Java, run by antrun as a single-file program; not part of the app).
 * What Gradle's Android plugin would do for a unit-test build: jetify the AARs that still name the
 * support library, unpack every AAR, merge their classes (main / test-only) and assets, link the
 * resources with aapt (R.java, R.txt, resources.ap_), write one R class per library package and
 * the test_config.properties that Robolectric reads.
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything runs top to bottom in main, and the static helpers share no state. Which of two
 * same-named files survives is decided by two things: list() returns paths in sorted order, and
 * the copy helpers never overwrite an existing file.
 */
public class AndroidPrep {

    /**
     * Matches a self-closing <id name="x"/> in a values file and captures the name.
     * rewriteResources turns it into <item type="id" name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches an <attr> whose name starts with android: and that also has a format, in either
     * attribute order. Group 1 or group 2 holds the name="android:..." text, and the match ends
     * there, so the rest of the tag is kept. Example: <attr name="android:textColor"
     * format="color"/> becomes <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|<attr\\s+(name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    /**
     * Finds the first package="..." in a manifest. It is used both for the app manifest and for
     * each AAR's manifest.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Arguments come as --key value pairs, and substring(2) drops the two leading characters.
        // A trailing argument with no value is ignored, and a repeated key keeps its last value.
        // Example: --out build/prep gives out=build/prep. A required option that is missing
        // reaches Paths.get(null) and throws.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
        boolean verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        Path out = Paths.get(opt.get("out"));
        Path aarDir = out.resolve("aar"), classes = out.resolve("classes"), testClasses = out.resolve("test-classes");
        Path assets = out.resolve("assets"), rOut = Paths.get(opt.get("r-out"));
        // Every output tree, including the jetified copies, is deleted first, so nothing from an
        // earlier run survives into this one.
        for (Path p : Arrays.asList(aarDir, classes, testClasses, assets, rOut, out.resolve("jetified"))) delete(p);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // Holds only file names. An AAR from aars-all whose name appears here has its classes
        // merged into classes, and every other AAR goes to test-classes. If the aars-main
        // directory is missing, list returns nothing and every AAR is treated as test-only.
        Set<String> mainAars = list(Paths.get(opt.get("aars-main"))).stream()
                .map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        Path appAssets = Paths.get(opt.get("assets"));
        // App assets are copied before any AAR assets, and copyTree never overwrites a file. So an
        // app asset wins over an AAR asset at the same relative path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        List<Path> resDirs = new ArrayList<>();
        // Keyed by manifest package and sorted, so the R classes are written in a stable order.
        // Each key holds a list because several AARs can declare the same package.
        Map<String, List<Path>> libraryRTxt = new TreeMap<>();
        for (Path aar : list(Paths.get(opt.get("aars-all")))) {
            // Drops the last four characters, which assumes every file ends in .aar. Example:
            // foo-1.0.aar gives foo-1.0.
            String file = aar.getFileName().toString(), name = file.substring(0, file.length() - 4);
            Path src = aar;
            // AARs whose names start with androidx. or com.google.android.material. are never
            // scanned or jetified. Any other AAR is rewritten only when namesSupportLibrary finds
            // an old reference.
            if (!name.startsWith("androidx.") && !name.startsWith("com.google.android.material.") && namesSupportLibrary(aar)) {
                // From here on, the jetified copy under out/jetified replaces the original AAR for
                // unpacking, classes and resources.
                src = out.resolve("jetified").resolve(file);
                Files.createDirectories(src.getParent());
                Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                        .transform2(Collections.singleton(new FileMapping(aar.toFile(), src.toFile())), true, false);
                if (verbose) System.out.println("jetified " + file);
            }
            Path dir = aarDir.resolve(name);
            unzip(src, dir);
            Path res = dir.resolve("res");
            // An empty res directory is neither rewritten nor passed to aapt. The rewrite edits
            // only the unpacked copy, never the AAR itself.
            if (Files.isDirectory(res) && !list(res).isEmpty()) {
                rewriteResources(res);
                resDirs.add(res);
            }
            Path target = mainAars.contains(file) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            // Jars are merged in order: classes.jar first, then the libs jars in sorted order.
            // AARs are also visited in sorted order. Because unzipClasses keeps the first copy of
            // a class, the earlier jar wins.
            if (Files.isDirectory(dir.resolve("libs"))) jars.addAll(list(dir.resolve("libs")));
            // The regular-file check skips an AAR that has no classes.jar.
            for (Path jar : jars) if (Files.isRegularFile(jar)) unzipClasses(jar, target);
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            Path rTxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            // A library gets its own R class only when it has a non-empty R.txt and a manifest. If
            // no package attribute is found, the library is silently left out.
            if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0 && Files.isRegularFile(manifest)) {
                Matcher m = PACKAGE.matcher(read(manifest));
                if (m.find()) libraryRTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
            }
        }

        Path manifest = Paths.get(opt.get("manifest"));
        Matcher pm = PACKAGE.matcher(read(manifest));
        if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
        String appPackage = pm.group(1);
        // R.java is generated into custom-package when that option is given, and into the manifest
        // package otherwise. test_config records the same value.
        String rPackage = opt.getOrDefault("custom-package", appPackage);

        // -m creates package directories under -J. --output-text-symbols writes R.txt into out,
        // where it is read back below. -F writes the linked resources.ap_ that Robolectric is
        // pointed at.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", opt.get("framework"), "-J", rOut.toString(),
                "-F", out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString()));
        if (!rPackage.equals(appPackage)) cmd.addAll(Arrays.asList("--custom-package", rPackage));
        // App res directories come from one path-separator-joined option, and any directory that
        // does not exist is skipped. They are passed before every library res directory.
        for (String r : opt.get("res").split(File.pathSeparator))
            if (Files.isDirectory(Paths.get(r))) cmd.addAll(Arrays.asList("-S", r));
        for (Path r : resDirs) cmd.addAll(Arrays.asList("-S", r.toString()));
        // -A is passed only when at least one asset was collected.
        if (Files.isDirectory(assets) && !list(assets).isEmpty()) cmd.addAll(Arrays.asList("-A", assets.toString()));
        Files.createDirectories(rOut);
        if (verbose) System.out.println(String.join(" ", cmd));
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the run before the
        // missing R.txt would be read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Maps "class name" to the whole R.txt line. Splitting into at most four fields keeps an
        // array value whole. Example: int[] styleable Foo { 0x7f010000, 0x7f010001 } gives the key
        // "styleable Foo" and f[3] = { 0x7f010000, 0x7f010001 }.
        Map<String, String> appSymbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) appSymbols.put(f[1] + " " + f[2], line);
        }
        // Each library R class lists only the symbols its own R.txt declares, but every value is
        // taken from the app's R.txt line, so it matches resources.ap_. Symbols the app link lacks
        // are dropped.
        for (Map.Entry<String, List<Path>> lib : libraryRTxt.entrySet()) {
            // The R class for rPackage was already written by aapt, so that package is skipped
            // here.
            if (lib.getKey().equals(rPackage)) continue;
            // The set removes symbols repeated across several R.txt files of one package and keeps
            // the order in which they were first seen.
            Set<String> keys = new LinkedHashSet<>();
            for (Path rTxt : lib.getValue())
                for (String line : Files.readAllLines(rTxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length == 4 && appSymbols.containsKey(f[1] + " " + f[2])) keys.add(f[1] + " " + f[2]);
                }
            writeR(rOut, lib.getKey(), keys.stream().map(appSymbols::get).collect(Collectors.toList()));
        }
        // extra-r copies aapt's R.java under each comma-separated package, changing only the first
        // package declaration. Pattern.quote stops the dots in rPackage from matching any
        // character. An unset option splits to one empty entry, which is skipped.
        Path appR = rOut.resolve(rPackage.replace('.', '/')).resolve("R.java");
        for (String extra : opt.getOrDefault("extra-r", "").split(",")) {
            if (extra.isEmpty()) continue;
            Path target = rOut.resolve(extra.replace('.', '/')).resolve("R.java");
            Files.createDirectories(target.getParent());
            Files.write(target, read(appR).replaceFirst("package " + Pattern.quote(rPackage) + ";", "package " + extra + ";")
                    .getBytes(StandardCharsets.UTF_8));
        }

        Path testConfig = Paths.get(opt.get("test-config"));
        Files.createDirectories(testConfig.getParent());
        // Written last, so it exists only after aapt has succeeded. The paths are absolute, so
        // they hold from any working directory.
        Files.write(testConfig, Arrays.asList(
                "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath(),
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_custom_package=" + rPackage));
    }

    /** True when the AAR's classes or XML still name the old support library. */
    static boolean namesSupportLibrary(Path aar) throws IOException {
        // Stops at the first hit. Inside any .jar entry, only .class files are searched, for the
        // slash form android/support/. XML entries are searched for the dotted form
        // android.support.
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".jar")) {
                    // This stream is deliberately not closed, because closing it would also close
                    // zin. Each nested entry is read through it until that entry ends.
                    ZipInputStream jar = new ZipInputStream(zin);
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; )
                        if (c.getName().endsWith(".class") && contains(readAll(jar), "android/support/")) return true;
                } else if (e.getName().endsWith(".xml") && contains(readAll(zin), "android.support.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The three rewrites that let aapt1 link resources written for aapt2. */
    static void rewriteResources(Path res) throws IOException {
        // Each child of res is a qualifier directory. values* directories get both tag rewrites,
        // and every other directory gets @id/ rewritten to @+id/ inside quoted values. Example:
        // android:layout_below="@id/title" becomes "@+id/title".
        for (Path dir : list(res)) {
            boolean values = dir.getFileName().toString().startsWith("values");
            for (Path xml : list(dir)) {
                // Anything that is not XML, such as an image, is left alone.
                if (!xml.toString().endsWith(".xml")) continue;
                String text = read(xml), changed;
                if (values) {
                    changed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    changed = ANDROID_ATTR_FORMAT.matcher(changed).replaceAll(m -> "<attr " + (m.group(1) != null ? m.group(1) : m.group(2)));
                } else {
                    changed = text.replace("\"@id/", "\"@+id/");
                }
                // A file is written back only when a rewrite changed its text.
                if (!changed.equals(text)) Files.write(xml, changed.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Each line must have four space-separated fields, which the lines from appSymbols always do.
     * Lines are grouped by class in a TreeMap, so the inner classes come out sorted while fields
     * keep the input order. Example: int string app_name 0x7f0a0001 becomes a field in class
     * string, public static final int app_name = 0x7f0a0001;
     */
    static void writeR(Path rOut, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                    .append(f[0].equals("int[]") ? "new int[] " + f[3] : f[3]).append(";\n");
        }
        StringBuilder java = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        java.append("}\n");
        Path file = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, java.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Any entry that resolves outside dir after normalizing, such as ../x, is skipped.
                // Parent directories are created even when the zip has no directory entries, and
                // existing files are replaced.
                Path target = dir.resolve(e.getName()).normalize();
                if (!target.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The first jar to bring a class keeps it. */
    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // META-INF entries are left out. Directory entries are not needed because parents
                // are created on demand.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path target = dir.resolve(e.getName()).normalize();
                // Besides skipping paths that resolve outside dir, the exists check is what keeps
                // the first copy. Without it, Files.copy with no options would throw
                // FileAlreadyExistsException.
                if (!target.startsWith(dir) || Files.exists(target)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(zin, target);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // The walk is collected into a list before copying. Parents come before their children, so
        // each directory exists before its files are copied. The root relativizes to an empty
        // path, which maps to to itself.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Resolving from a string lets the target come from a different file system
                // provider than the source.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else if (!Files.exists(target)) Files.copy(p, target);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory, or a regular file, gives an empty list instead of an exception. The
        // sorted natural order is what makes every first-wins choice repeatable.
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorting in reverse puts children before their parents, because a/b sorts after a. So
            // each directory is already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // Reads until read returns -1. On a ZipInputStream that happens at the end of the current
        // entry, so only that entry's bytes are returned.
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static boolean contains(byte[] data, String s) {
        // ISO-8859-1 maps each byte to one char, so ASCII text can be found inside binary class
        // data without a decoding error.
        return new String(data, StandardCharsets.ISO_8859_1).contains(s);
    }
}
