/*
 * Build helper (JDK only, run by exec-maven-plugin in generate-sources): does for Maven what the
 * Android Gradle plugin did for this app.
 *  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *     target/test-classes), rewriting the support-library names that ARouter and the
 *     alertdialog library still use to their AndroidX classes (as jetifier does);
 *  2. copies each AAR's res/ and makes the values files readable by Debian's aapt (v1);
 *  3. runs aapt: R.java for the manifest package and every R package the code imports, the
 *     resource APK Robolectric loads, and R.txt;
 *  4. writes each library's R.java from its own R.txt with the ids aapt gave the app.
 * Usage: java build/AndroidPrep.java <basedir> <build dir> <framework-res.apk>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step runs inside main in one pass; the helpers below share no state and get everything
 * through their parameters, except the constant tables and patterns.
 */
public class AndroidPrep {

    /** The R packages of the app's former modules: all get the app's R. */
    static final String APP_PACKAGES = String.join(":",
            "com.ixretro.abegal.main", "com.ixretro.abegal.login", "com.ixretro.abegal.configure",
            "com.ixretro.abegal.setting", "com.ixretro.abegal.cloud", "com.ixretro.abegal.local",
            "com.ixretro.abegal.message", "com.ixretro.abegal.address", "com.ixretro.common",
            "com.ixretro.core.widget", "com.ixretro.login", "com.ixretro.socket", "com.ixretro.localplayer");

    /**
     * Each pair is the support-library name and its AndroidX name in slashed internal form;
     * jetifyClass also applies the dotted form. The replacement is a plain substring replace, so
     * an entry also rewrites any longer name it is a prefix of, and the annotation entry moves
     * every class under that package.
     */
    static final String[][] JETIFY = {
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * The three arguments are read by index with no check, so fewer than three ends in
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        // A missing list file yields an empty list, so a build with no AARs still runs aapt on the
        // app's own resources.
        List<Path> aars = readList(build.resolve("aars.txt"));
        List<Path> testAars = readList(build.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked once, into target/classes, so the test directory only
        // gets AARs the main classpath lacks.
        testAars.removeAll(aars);

        Path stamp = build.resolve("android-prep.stamp");
        // The manifest and pom.xml must exist, because getLastModifiedTime throws on a missing
        // file; the res and assets trees may be absent, because newest returns 0 for them.
        long newest = Math.max(newest(appRes), Math.max(Files.getLastModifiedTime(manifest).toMillis(),
                Files.getLastModifiedTime(base.resolve("pom.xml")).toMillis()));
        newest = Math.max(newest, Math.max(newest(appAssets), Files.getLastModifiedTime(base.resolve("build/AndroidPrep.java")).toMillis()));
        // The run is skipped only when the stamp is newer than every input and
        // ActivityCompat.class is present in target/classes, so a cleaned classes directory forces
        // a rerun even when the stamp is fresh.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() > newest
                && Files.exists(build.resolve("classes/androidx/core/app/ActivityCompat.class"))) {
            System.out.println("[android-prep] up to date");
            return;
        }

        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Path aarDir = build.resolve("aar");
        // Wiping the unpack directory keeps resources of AARs dropped from the list from reaching
        // aapt.
        deleteTree(aarDir);
        List<Path> resDirs = new ArrayList<>();
        // This is keyed by manifest package, and several AARs can declare the same package, so
        // each key holds a list of R.txt files that writeLibraryR merges.
        Map<String, List<Path>> libRTxt = new LinkedHashMap<>();
        // The TreeSet removes duplicate ids across AARs and sorts them, so ids.xml comes out the
        // same on every run.
        Set<String> ids = new TreeSet<>();
        int n = 0;
        for (Path aar : aars) {
            // The running counter keeps two AARs with the same file name in separate directories,
            // e.g. n = 7 and core.aar give 007-core. It also fixes the order of the -S arguments
            // to follow aars.txt.
            Path out = aarDir.resolve(String.format("%03d-", n++) + aar.getFileName().toString().replace(".aar", ""));
            // All AARs unpack into the same class directory, so a later AAR overwrites any
            // same-named class an earlier one wrote.
            String pkg = unpackAar(aar, out, classes);
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                // fixValues runs before the directory is handed to aapt, because aapt reads the
                // rewritten files in place.
                fixValues(res, ids);
                resDirs.add(res);
            }
            Path rtxt = out.resolve("R.txt");
            // An AAR gets a library R only if its manifest names a package and it ships a
            // non-empty R.txt.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
        // Test-only AARs contribute classes only: their res is copied but never passed to aapt,
        // and their R.txt is never read.
        for (Path aar : testAars) {
            unpackAar(aar, aarDir.resolve(String.format("%03d-", n++) + aar.getFileName().toString().replace(".aar", "")), testClasses);
        }
        // forward @id/ references in library layouts need their ids declared somewhere
        Path idsDir = aarDir.resolve("ids/res/values");
        // ids.xml is written even when no ids were found, and its res directory is always passed
        // to aapt.
        Files.createDirectories(idsDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), sb.append("</resources>\n"));

        Path gen = build.resolve("generated-sources/r");
        // Clearing the generated tree drops R.java files of packages that are no longer produced.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = build.resolve("r-txt");
        Files.createDirectories(symbols);
        // -m creates package directories under -J, --extra-packages makes aapt write the same R
        // for each colon-separated package, and --output-text-symbols writes R.txt into the
        // symbols directory, which the loop below reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
                "-F", build.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString(),
                "--extra-packages", APP_PACKAGES));
        // Resource directories are passed in this order: the app's res, then each AAR's res in
        // list order, then the ids directory last.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // The parent of values is aar/ids/res, the resource root that -S expects.
        cmd.add("-S"); cmd.add(idsDir.getParent().toString());
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // inheritIO sends aapt's output to the Maven log. A nonzero exit throws before the stamp
        // is written, so the next build runs again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.txt lines look like "int id title 0x7f080001" or "int[] styleable Box { 0x7f030001,
        // 0x7f030002 }"; the limit of 4 on split keeps the array initializer whole as f[3]. The
        // first line is stored as appIds "id/title" -> "0x7f080001" and the second as appArrays
        // "styleable/Box" -> the braces text.
        Map<String, String> appIds = new HashMap<>();
        Map<String, String> appArrays = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // Blank or short lines are skipped.
            if (f.length < 4) continue;
            (f[0].equals("int[]") ? appArrays : appIds).put(f[1] + "/" + f[2], f[3]);
        }
        Set<String> appPkgs = new HashSet<>(Arrays.asList(APP_PACKAGES.split(":")));
        for (Map.Entry<String, List<Path>> e : libRTxt.entrySet()) {
            // aapt already wrote R for these packages through --extra-packages, and writing them
            // again would replace the full R with only the library's subset.
            if (appPkgs.contains(e.getKey())) continue;
            writeLibraryR(gen, e.getKey(), e.getValue(), appIds, appArrays);
        }
        // The stamp is written only after aapt and every library R have succeeded.
        Files.writeString(stamp, "ok");
        System.out.println("[android-prep] " + aars.size() + " AARs, " + libRTxt.size() + " library R packages");
    }

    /**
     * The file is split on File.pathSeparator, with each part trimmed and blank parts dropped. The
     * returned list is mutable, because main calls removeAll on it.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(f)) return l;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    /**
     * Returns the latest modification time of any entry in the tree, the directory itself
     * included, or 0 when the directory does not exist or the tree is empty.
     */
    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
        }
    }

    /**
     * Reverse lexical order puts every child path before its parent, so each directory is already
     * empty when it is deleted. The paths are collected first, so the walk is not iterated while
     * entries are removed. A missing directory is a no-op.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /** Unpacks one AAR: classes into classDir, res/R.txt/manifest into out. Returns its package. */
    static String unpackAar(Path aar, Path out, Path classDir) throws IOException {
        Files.createDirectories(out);
        String pkg = null;
        // Classes are rewritten only for AARs whose path contains "arouter" or "alertdialog"; the
        // classes of all other AARs are copied byte for byte.
        boolean jetify = aar.toString().contains("arouter") || aar.toString().contains("alertdialog");
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ unpack into the same class directory.
                // Entries matching none of the branches, such as assets or jni, are ignored.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) {
                        unpackJar(in, classDir, jetify);
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt")) {
                    Path t = out.resolve(name);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    try (InputStream in = z.getInputStream(e)) {
                        // The manifest is read as text and the first package="..." attribute wins.
                        // If the AAR has no manifest or no such attribute, null is returned and
                        // the AAR gets no library R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream jar, Path classDir, boolean jetify) throws IOException {
        // The ZipInputStream is not closed here; the caller's try closes the entry stream it
        // wraps.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            // META-INF entries and module-info.class from separate jars are not merged into the
            // one class directory.
            if (e.isDirectory() || name.startsWith("META-INF/") || name.endsWith("module-info.class")) continue;
            // readAllBytes reads only up to the end of the current entry.
            byte[] data = zin.readAllBytes();
            if (jetify && name.endsWith(".class")) data = jetifyClass(data);
            Path t = classDir.resolve(name);
            Files.createDirectories(t.getParent());
            // Files.write replaces an existing file, so the last jar to supply a path wins.
            Files.write(t, data);
        }
    }

    /** Rewrites support-library names in a class file's UTF-8 constants (slashed and dotted forms). */
    static byte[] jetifyClass(byte[] in) throws IOException {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream o = new DataOutputStream(bo);
        // The magic number and the minor and major versions are copied unchanged.
        o.writeInt(d.readInt());
        o.writeShort(d.readUnsignedShort());
        o.writeShort(d.readUnsignedShort());
        // constant_pool_count is one more than the number of slots, and slot 0 is unused, so the
        // loop runs from 1 to count-1.
        int count = d.readUnsignedShort();
        o.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = d.readUnsignedByte();
            o.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as
                    // class-file Utf8 entries. A longer rewritten string only changes its own
                    // length prefix.
                    String s = d.readUTF();
                    for (String[] r : JETIFY) {
                        // Both forms are replaced, so "Landroid/support/v4/app/Fragment;" becomes
                        // "Landroidx/fragment/app/Fragment;" and the dotted name changes the same
                        // way.
                        s = s.replace(r[0], r[1]).replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
                    }
                    o.writeUTF(s);
                    break;
                }
                // Integer, Float, the three ref kinds, NameAndType, Dynamic and InvokeDynamic each
                // carry 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    o.writeInt(d.readInt()); break;
                case 5: case 6:
                    // Long and Double take two pool slots, so i is advanced past the unusable
                    // second one.
                    o.writeLong(d.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20:
                    // Class, String, MethodType, Module and Package each hold one 2-byte index.
                    o.writeShort(d.readUnsignedShort()); break;
                case 15:
                    // MethodHandle is a 1-byte kind followed by a 2-byte index.
                    o.writeByte(d.readUnsignedByte()); o.writeShort(d.readUnsignedShort()); break;
                default:
                    // An unknown tag has no known size, so the rest of the pool cannot be parsed
                    // and the build stops.
                    throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, not by byte offset, so it is
        // copied verbatim even when string lengths have changed.
        o.write(d.readAllBytes());
        return bo.toByteArray();
    }

    /**
     * Matches only a self-closing id with just a name attribute; the next pattern covers the
     * empty-body form.
     */
    static final Pattern ID_DECL = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_DECL2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * Matches an attr whose name is in the android: namespace, with a format attribute before or
     * after the name, and keeps only the name. E.g. <attr name="android:textColor"
     * format="color"/> becomes <attr name="android:textColor"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    /** Rewrites what aapt v1 rejects, meaning unchanged, and collects the @+id/ of layouts. */
    static void fixValues(Path res, Set<String> ids) throws IOException {
        // Files are rewritten only when a pattern changed something. Every directory whose name
        // starts with values (values-v21, values-night and so on) is treated as values; any other
        // directory is only scanned for @+id/ names.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                String text = Files.readString(f);
                if (dir.startsWith("values")) {
                    String t = ID_DECL.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = ID_DECL2.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr $1");
                    if (!t.equals(text)) Files.writeString(f, t);
                } else {
                    Matcher m = PLUS_ID.matcher(text);
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
    }

    /**
     * Each library symbol is looked up by type/name in the app's symbols and takes the app's
     * value, while the library's own value in f[3] is ignored. A symbol the app lacks gets no
     * field. E.g. "int string ok 0x7f0f0001" with app "string/ok" -> "0x7f0f0042" yields public
     * static final int ok = 0x7f0f0042.
     */
    static void writeLibraryR(Path gen, String pkg, List<Path> rtxts, Map<String, String> appIds,
                              Map<String, String> appArrays) throws IOException {
        // TreeMaps sort the inner classes and fields and merge duplicates from several R.txt
        // files; a later duplicate overwrites an earlier one with the same app value.
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String key = f[1] + "/" + f[2];
                String value = f[0].equals("int[]") ? appArrays.get(key) : appIds.get(key);
                if (value == null) continue;
                // The "int[] " or "int " prefix records the field's type until output; the
                // branches below strip it with substring(6) or substring(4).
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], (f[0].equals("int[]") ? "int[] " : "int ") + value);
            }
        }
        StringBuilder sb = new StringBuilder("/* Written by build/AndroidPrep.java from the library's R.txt with the app's ids. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                String v = f.getValue();
                if (v.startsWith("int[] ")) {
                    sb.append("    public static final int[] ").append(f.getKey()).append(" = ").append(v.substring(6)).append(";\n");
                } else {
                    sb.append("    public static final int ").append(f.getKey()).append(" = ").append(v.substring(4)).append(";\n");
                }
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Dots in the package become directories under generated-sources/r, matching the layout
        // aapt uses for the app's R.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }
}
