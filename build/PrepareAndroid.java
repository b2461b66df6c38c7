/*
 * Turns a directory of AAR archives, plus the project's manifest, res and assets, into one aapt
 * run, then writes a properties file into the classes output. main lists the AARs in sorted name
 * order and hands each one to unpack. unpack spills the jar classes into the shared classes dir,
 * copies the res files into a per-AAR folder and reports the manifest package. readsOwnR then
 * scans the AAR's classes.jar bytes to decide whether that package joins --extra-packages. Every
 * copy overwrites, so when two jars hold the same class path, the later AAR in sort order wins. A
 * non-zero aapt exit throws before the properties file is written.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: unpacks the AndroidX/material AARs (their classes onto the
 * class path, their res/ for aapt), runs Debian's aapt to make the R classes and the resource apk, and
 * writes Robolectric's config pointing at that apk.
 *
 * Arguments: project dir, AAR dir, classes output dir, generated R dir.
 */
public class PrepareAndroid {

    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * These packages always go into --extra-packages, so aapt writes R classes for them as well as
     * for the manifest's package; packages found in AARs are added to the same set.
     */
    static final String[] PROJECT_PACKAGES = {"melravio.contadorcontracciones", "com.cyletec.autopromo"};

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path aars = Path.of(args[1]);
        Path classes = Path.of(args[2]);
        Path rDir = Path.of(args[3]);
        // Both outputs sit beside the AAR directory rather than inside it; for example, an AAR dir
        // of /x/aars gives /x/aar-res and /x/resources.ap_.
        Path resRoot = aars.resolveSibling("aar-res");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path apk = aars.resolveSibling("resources.ap_");

        // A TreeSet drops duplicate packages and keeps them sorted, so the colon-joined
        // --extra-packages value comes out the same on every run.
        Set<String> packages = new TreeSet<>(List.of(PROJECT_PACKAGES));
        // -f overwrites the apk, -m makes package directories under -J, and --auto-add-overlay
        // adds resources that appear only in later -S dirs. aapt gives the leftmost -S match
        // precedence, so the project's own res wins over every AAR's.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", project.resolve("src/main/res").toString()));
        try (Stream<Path> files = Files.list(aars)) {
            // Sorting fixes both the -S order and the order in which jars are unpacked into the
            // shared classes dir, where a later copy replaces an earlier one.
            for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                // For example, lib.aar gives the name lib and the res dir resRoot/lib/res.
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path res = resRoot.resolve(name).resolve("res");
                // unpack gets the parent of res because AAR entry names already start with res/.
                String pkg = unpack(aar, classes, res.getParent());
                // An -S is added only when the directory exists, which unpack brings about for any
                // AAR that has res/ files.
                if (Files.isDirectory(res)) {
                    command.addAll(List.of("-S", res.toString()));
                }
                // A package is added only when the AAR declares one and its own classes refer to
                // that package's R; a package already in the set is simply not added twice.
                if (pkg != null && readsOwnR(aar, pkg)) {
                    packages.add(pkg);
                }
            }
        }
        Files.createDirectories(rDir);
        // -I links against the framework resources, -J receives the generated R.java files, and -F
        // writes the packaged resources to the apk named in the properties below.
        command.addAll(List.of("-I", FRAMEWORK_RES, "-J", rDir.toString(),
                "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            command.addAll(List.of("-A", assets.toString()));
        }
        // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
        // exits.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }

        // Written under the classes output, so the properties are readable as a class-path
        // resource at this path; the manifest and the apk are given by absolute path.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=contractiontimer.melravio\n");
    }

    /** Unpacks an AAR's jars into the classes dir and its res/ into resDir; returns its package. */
    static String unpack(Path aar, Path classes, Path resDir) throws IOException {
        // pkg stays null when the AAR has no AndroidManifest.xml or no package attribute in it.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : zip.stream().toList()) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // classes.jar and every jar under libs/ are flattened into the same classes dir.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(entry), classes);
                } else if (name.startsWith("res/")) {
                    // Entry names keep their res/ prefix; for example, res/values/values.xml lands
                    // at resDir/res/values/values.xml.
                    copy(zip.getInputStream(entry), resDir.resolve(name));
                } else if (name.equals("AndroidManifest.xml")) {
                    String xml = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    // Takes the first package="..." match in the raw XML text; for example,
                    // package="a.b" yields a.b.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                    pkg = m.find() ? m.group(1) : null;
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // META-INF entries are skipped except .kotlin_module files, which the Kotlin
                // compiler uses to find top-level declarations; module-info.class is dropped as
                // well.
                boolean meta = name.startsWith("META-INF/") && !name.endsWith(".kotlin_module");
                if (!e.isDirectory() && !meta && !name.equals("module-info.class")) {
                    // copy reads only the current entry, because ZipInputStream ends each entry's
                    // stream at that entry's end.
                    copy(in, classes.resolve(name));
                }
            }
        }
    }

    /** Whether the AAR's classes use the R class of its own package (so that R must be generated). */
    static boolean readsOwnR(Path aar, String pkg) throws IOException {
        // For package a.b the needle is a/b/R$, the internal-name prefix of nested R classes such
        // as a/b/R$string. That prefix appears as UTF-8 in the constant pool of any class that
        // references one of them.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry jar = zip.getEntry("classes.jar");
            // With no classes.jar there are no classes that could reference R, so no R is
            // requested.
            if (jar == null) {
                return false;
            }
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // Stops at the first class whose bytes contain the needle; only classes.jar is
                    // scanned, not the jars under libs/.
                    if (e.getName().endsWith(".class") && contains(in.readAllBytes(), needle)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plain byte-by-byte search. When the needle is longer than the haystack, the loop bound is
     * negative and the result is false; for example, a 5-byte needle in a 3-byte array gives a
     * bound of -2.
     */
    static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    static void copy(InputStream in, Path target) throws IOException {
        // Missing parent directories are created. The whole entry is buffered in memory and then
        // replaces any existing file, so rerunning the step overwrites its earlier output.
        Files.createDirectories(target.getParent());
        Files.copy(new ByteArrayInputStream(in.readAllBytes()), target, StandardCopyOption.REPLACE_EXISTING);
    }
}
