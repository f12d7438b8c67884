import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, phase generate-sources) with `java tools/AndroidResources.java`.
 *
 *  1. extracts the AARs that Maven resolved (lists written by dependency:build-classpath):
 *     classes.jar + libs/*.jar  -> target/aar/classes (main) and target/aar/test-classes (test only)
 *     res/                      -> target/aar/res/NAME (rewritten so that Debian's aapt v1 accepts it)
 *  2. aapt pass 1 (no pins) to learn which resource names exist;
 *  3. writes target/aapt/pins/values/public.xml (+ ids.xml) pinning every name of the committed R.java
 *     that exists in the table (plus the extra pins file), and a type id for every other type;
 *  4. aapt pass 2 -> target/resources.ap_ and R.java for every library package
 *     (target/generated-sources/aapt-r); the R.java aapt writes for the app package goes to
 *     target/aapt/app-r, which is not a source root;
 *  5. checks every id of the committed R.java against that generated app R and fails on a mismatch.
 */
public class AndroidResources {

    static final Map<String, Integer> CONVENTIONAL_TYPE_IDS = Map.of(
            "animator", 0x02, "bool", 0x05, "integer", 0x0b, "interpolator", 0x0c,
            "plurals", 0x11, "transition", 0x15);

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i], a[i + 1]);
        Path base = Paths.get(req(o, "--basedir"));
        Path target = base.resolve(o.getOrDefault("--target", "target"));
        Path manifest = base.resolve(o.getOrDefault("--manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(o.getOrDefault("--res", "src/main/res"));
        Path assets = base.resolve(o.getOrDefault("--assets", "src/main/assets"));
        Path rJava = base.resolve(req(o, "--r-java"));
        Path extraPins = o.containsKey("--extra-pins") ? base.resolve(o.get("--extra-pins")) : null;
        String aapt = o.getOrDefault("--aapt", "aapt");
        String framework = o.getOrDefault("--framework", "/usr/share/android-framework-res/framework-res.apk");

        if (!Files.isRegularFile(Paths.get(framework)))
            throw new IllegalStateException(framework + " not found: apt-get install aapt android-framework-res");
        Path aarDir = target.resolve("aar");
        List<Path> mainAars = readList(target.resolve(o.getOrDefault("--main-aars", "aar/main.txt")));
        List<Path> testAars = readList(target.resolve(o.getOrDefault("--test-aars", "aar/test.txt")));
        testAars.removeAll(mainAars);

        // ---- 1. extract AARs
        List<Path> libResDirs = new ArrayList<>();
        List<Path> libAssetDirs = new ArrayList<>();
        Set<String> libPackages = new LinkedHashSet<>();
        String stamp = mainAars + "\n" + testAars;
        boolean fresh = !stamp.equals(readOr(aarDir.resolve("stamp"), ""));
        if (fresh) {
            deleteTree(aarDir.resolve("classes"));
            deleteTree(aarDir.resolve("test-classes"));
            deleteTree(aarDir.resolve("res"));
            deleteTree(aarDir.resolve("assets"));
        }
        for (Path aar : mainAars) {
            String name = stripExt(aar.getFileName().toString());
            AarInfo info = extract(aar, aarDir.resolve("classes"), aarDir.resolve("res").resolve(name),
                    aarDir.resolve("assets").resolve(name), fresh);
            if (info.hasRes) libResDirs.add(aarDir.resolve("res").resolve(name));
            if (info.hasAssets) libAssetDirs.add(aarDir.resolve("assets").resolve(name));
            if (info.pkg != null && info.needsR) libPackages.add(info.pkg);
        }
        for (Path aar : testAars) {
            extract(aar, aarDir.resolve("test-classes"), null, null, fresh);
        }
        Files.createDirectories(aarDir.resolve("classes"));
        Files.createDirectories(aarDir.resolve("test-classes"));
        Files.writeString(aarDir.resolve("stamp"), stamp);

        String appPackage = match(Files.readString(manifest), "package\\s*=\\s*\"([^\"]+)\"");
        libPackages.remove(appPackage);
        // packages of the project's own sources that use an R class of their own name (--app-r-packages a:b)
        if (o.containsKey("--app-r-packages")) libPackages.addAll(List.of(o.get("--app-r-packages").split(":")));

        // ---- 2. pass 1: which names exist?
        Path work = target.resolve("aapt");
        deleteTree(work);
        Files.createDirectories(work);
        List<String> common = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework));
        if (Files.isDirectory(assets)) common.addAll(List.of("-A", assets.toString()));
        for (Path d : libAssetDirs) common.addAll(List.of("-A", d.toString()));
        List<String> resArgs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resArgs.addAll(List.of("-S", appRes.toString()));
        for (Path d : libResDirs) resArgs.addAll(List.of("-S", d.toString()));

        List<String> pass1 = new ArrayList<>(common);
        pass1.addAll(resArgs);
        pass1.addAll(List.of("-F", work.resolve("pass1.ap_").toString()));
        run(pass1, null);
        String dump = run(List.of(aapt, "dump", "resources", work.resolve("pass1.ap_").toString()), work.resolve("pass1-dump.txt"));
        Map<String, Map<String, String>> table = new LinkedHashMap<>(); // type -> javaName -> realName
        Matcher dm = Pattern.compile("spec resource 0x[0-9a-f]+ [^:]+:(\\w+)/(\\S+): flags").matcher(dump);
        while (dm.find()) table.computeIfAbsent(dm.group(1), k -> new LinkedHashMap<>()).put(javaName(dm.group(2)), dm.group(2));

        // ---- 3. pins
        RClass committed = RClass.parse(Files.readString(rJava));
        List<String[]> pins = new ArrayList<>(); // type, realName, id
        List<String> notes = new ArrayList<>();
        Map<String, Integer> typeIds = new TreeMap<>();
        Set<Integer> reserved = new HashSet<>();
        for (Map.Entry<String, Map<String, Integer>> t : committed.ints.entrySet()) {
            if (t.getKey().equals("styleable") || t.getValue().isEmpty()) continue;
            int typeId = (t.getValue().values().iterator().next() >> 16) & 0xff;
            if (typeId == 1 && !t.getKey().equals("attr")) {
                // aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty
                notes.add("type " + t.getKey() + " has type id 0x01 in " + rJava.getFileName()
                        + "; aapt v1 only allows attr there, so R." + t.getKey() + ".* ids are NOT honoured");
                continue;
            }
            reserved.add(typeId);
            typeIds.put(t.getKey(), typeId);
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                String real = table.getOrDefault(t.getKey(), Map.of()).get(f.getKey());
                if (real != null) pins.add(new String[]{t.getKey(), real, hex(f.getValue())});
            }
        }
        if (extraPins != null && Files.exists(extraPins)) {
            for (String line : Files.readAllLines(extraPins)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] p = line.split("\\s+");
                pins.add(new String[]{p[0], p[1], p[2]});
                int typeId = (Integer.decode(p[2]) >> 16) & 0xff;
                typeIds.putIfAbsent(p[0], typeId);
                reserved.add(typeId);
            }
        }
        reserved.add(1); // keep 0x01 empty unless attr is pinned there
        if (typeIds.containsKey("attr") && typeIds.get("attr") == 1) reserved.remove(1);
        // every type in the table needs a fixed type id, else aapt fills 0x01 with it and aborts
        int next = 2;
        for (String type : table.keySet()) {
            if (typeIds.containsKey(type)) continue;
            Integer id = CONVENTIONAL_TYPE_IDS.get(type);
            if (id == null || reserved.contains(id)) {
                while (reserved.contains(next) || CONVENTIONAL_TYPE_IDS.containsValue(next)) next++;
                id = next;
            }
            reserved.add(id);
            typeIds.put(type, id);
        }
        for (String type : table.keySet()) {
            boolean pinned = pins.stream().anyMatch(p -> p[0].equals(type));
            if (!pinned) {
                // pin one entry (at index 0) so that the type gets its id
                String first = table.get(type).values().iterator().next();
                pins.add(new String[]{type, first, hex(0x7f000000 | typeIds.get(type) << 16)});
            }
        }
        Path pinsDir = work.resolve("pins/values");
        Files.createDirectories(pinsDir);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        pins.sort(Comparator.comparing(p -> Integer.decode(p[2])));
        for (String[] p : pins) {
            pub.append("  <public type=\"").append(p[0]).append("\" name=\"").append(p[1]).append("\" id=\"").append(p[2]).append("\"/>\n");
            // aapt v1 checks public ids before it reads layouts, so @+id names must also be declared in values
            if (p[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(p[1]).append("\"/>\n");
        }
        Files.writeString(pinsDir.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(pinsDir.resolve("ids.xml"), ids.append("</resources>\n"));

        // ---- 4. pass 2
        Path rAll = work.resolve("r-all");
        Files.createDirectories(rAll);
        List<String> pass2 = new ArrayList<>(common);
        pass2.addAll(List.of("-S", work.resolve("pins").toString()));
        pass2.addAll(resArgs);
        pass2.addAll(List.of("-m", "-J", rAll.toString(), "--output-text-symbols", work.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (!libPackages.isEmpty()) pass2.addAll(List.of("--extra-packages", String.join(":", libPackages)));
        run(pass2, null);

        Path genSrc = target.resolve("generated-sources/aapt-r");
        deleteTree(genSrc);
        Files.createDirectories(genSrc);
        for (String pkg : libPackages) {
            Path rel = Paths.get(pkg.replace('.', '/'), "R.java");
            Files.createDirectories(genSrc.resolve(rel).getParent());
            Files.copy(rAll.resolve(rel), genSrc.resolve(rel));
        }
        Path appR = rAll.resolve(Paths.get(appPackage.replace('.', '/'), "R.java"));
        Path appRKeep = work.resolve("app-r").resolve(Paths.get(appPackage.replace('.', '/'), "R.java"));
        Files.createDirectories(appRKeep.getParent());
        Files.copy(appR, appRKeep);

        // ---- 5. check
        RClass generated = RClass.parse(Files.readString(appR));
        List<String> errors = new ArrayList<>();
        List<String> warnings = new ArrayList<>();
        Set<String> appStyleables = declaredStyleables(appRes);
        int matched = 0, absent = 0, occupied = 0;
        Map<Integer, String> byId = new HashMap<>();
        generated.ints.forEach((t, m) -> { if (!t.equals("styleable")) m.forEach((n, v) -> byId.put(v, t + "/" + n)); });
        StringBuilder absentReport = new StringBuilder();
        for (Map.Entry<String, Map<String, Integer>> t : committed.ints.entrySet()) {
            String type = t.getKey();
            boolean skipType = notes.stream().anyMatch(n -> n.startsWith("type " + type + " "));
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                Integer g = generated.ints.getOrDefault(type, Map.of()).get(f.getKey());
                if (g == null) {
                    if (type.equals("styleable")) continue;
                    absent++;
                    String other = byId.get(f.getValue());
                    if (other != null) occupied++;
                    absentReport.append(type).append('/').append(f.getKey()).append(' ').append(hex(f.getValue()))
                            .append(other == null ? " -> no resource" : " -> taken by " + other).append('\n');
                } else if (g.intValue() != f.getValue().intValue()) {
                    if (skipType) continue;
                    String msg = type + "/" + f.getKey() + ": R.java " + hex(f.getValue()) + ", table " + hex(g);
                    if (type.equals("styleable") && appStyleables.stream().noneMatch(x -> f.getKey().startsWith(x + "_")))
                        warnings.add(msg + " (styleable not declared in the app's res: a library's of the same name)");
                    else errors.add(msg);
                } else matched++;
            }
        }
        for (Map.Entry<String, int[]> s : committed.arrays.entrySet()) {
            int[] g = generated.arrays.get(s.getKey());
            if (g != null && !Arrays.equals(g, s.getValue()))
                (appStyleables.contains(s.getKey()) ? errors : warnings).add("styleable " + s.getKey() + ": R.java " + Arrays.toString(s.getValue()) + ", table " + Arrays.toString(g));
        }
        Files.writeString(work.resolve("absent-from-res.txt"), absentReport.toString());
        System.out.println("[aapt] " + pins.size() + " pins, " + matched + " ids of " + rJava.getFileName() + " match the table, "
                + absent + " names of it are not in res (" + occupied + " of their ids are used by other resources: see "
                + target.relativize(work.resolve("absent-from-res.txt")) + "), library R packages: " + libPackages.size());
        for (String n : notes) System.out.println("[aapt] note: " + n);
        Files.write(work.resolve("warnings.txt"), warnings);
        if (!warnings.isEmpty()) System.out.println("[aapt] " + warnings.size() + " warnings (styleables of libraries named like the app's): "
                + target.relativize(work.resolve("warnings.txt")));
        if (!errors.isEmpty()) {
            errors.forEach(e -> System.err.println("[aapt] id mismatch: " + e));
            System.exit(1);
        }
    }

    static Set<String> declaredStyleables(Path res) throws IOException {
        Set<String> out = new HashSet<>();
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> w = Files.walk(res)) {
            for (Path p : w.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml"))
                    .collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"").matcher(Files.readString(p));
                while (m.find()) out.add(javaName(m.group(1)));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ AARs

    static class AarInfo { String pkg; boolean hasRes, hasAssets, needsR; }

    static AarInfo extract(Path aar, Path classesOut, Path resOut, Path assetsOut, boolean write) throws IOException {
        AarInfo info = new AarInfo();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    info.pkg = match(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package\\s*=\\s*\"([^\"]+)\"");
                } else if (n.equals("R.txt")) {
                    info.needsR = e.getSize() != 0;
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    if (write) unjar(z.getInputStream(e), classesOut);
                } else if (n.startsWith("res/") && resOut != null) {
                    info.hasRes = true;
                    if (write) writeRes(resOut.resolve(n.substring(4)), z.getInputStream(e).readAllBytes());
                } else if (n.startsWith("assets/") && assetsOut != null) {
                    info.hasAssets = true;
                    if (write) {
                        Path p = assetsOut.resolve(n.substring(7));
                        Files.createDirectories(p.getParent());
                        Files.write(p, z.getInputStream(e).readAllBytes());
                    }
                }
            }
        }
        return info;
    }

    static void unjar(InputStream in, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path p = out.resolve(n).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 does not read some things that aapt2 writes into AARs; rewrite them. */
    static void writeRes(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        String dir = p.getParent().getFileName().toString();
        if (p.toString().endsWith(".xml")) {
            String s = new String(data, StandardCharsets.UTF_8);
            if (dir.startsWith("values")) {
                // <id name="x"/> -> <item type="id" name="x"/>
                s = s.replaceAll("<id(\\s+name=\"[^\"]*\")\\s*/>", "<item type=\"id\"$1/>");
                // an android: attr inside declare-styleable must not carry a format (aapt v1: "already defined")
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"\\s*/>", "<attr name=\"$1\"/>");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]*)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
            } else {
                // aapt v1 cannot forward-reference an id declared later in the same file
                s = s.replace("\"@id/", "\"@+id/");
            }
            data = s.getBytes(StandardCharsets.UTF_8);
        }
        Files.write(p, data);
    }

    // ------------------------------------------------------------------ R.java parsing

    static class RClass {
        final Map<String, Map<String, Integer>> ints = new LinkedHashMap<>();
        final Map<String, int[]> arrays = new LinkedHashMap<>();

        static RClass parse(String src) {
            RClass r = new RClass();
            Matcher cls = Pattern.compile("public static (?:final )?class (\\w+)\\s*\\{").matcher(src);
            List<int[]> starts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            while (cls.find()) { starts.add(new int[]{cls.end()}); names.add(cls.group(1)); }
            for (int i = 0; i < names.size(); i++) {
                int from = starts.get(i)[0];
                int to = i + 1 < names.size() ? starts.get(i + 1)[0] : src.length();
                String body = src.substring(from, to);
                Map<String, Integer> m = r.ints.computeIfAbsent(names.get(i), k -> new LinkedHashMap<>());
                Matcher f = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(body);
                while (f.find()) m.put(f.group(1), Integer.decode(f.group(2)).intValue());
                Matcher arr = Pattern.compile("public static (?:final )?int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(body);
                while (arr.find()) {
                    String[] parts = arr.group(2).trim().isEmpty() ? new String[0] : arr.group(2).trim().split("\\s*,\\s*");
                    r.arrays.put(arr.group(1), Arrays.stream(parts).filter(x -> !x.isEmpty()).mapToInt(x -> Long.decode(x).intValue()).toArray());
                }
            }
            return r;
        }
    }

    // ------------------------------------------------------------------ utilities

    static String run(List<String> cmd, Path stdoutFile) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            throw new IOException("cannot run " + cmd.get(0) + " (apt-get install aapt android-framework-res): " + e.getMessage(), e);
        }
        byte[] out = p.getInputStream().readAllBytes();
        int rc = p.waitFor();
        String s = new String(out, StandardCharsets.UTF_8);
        if (stdoutFile != null) Files.writeString(stdoutFile, s);
        if (rc != 0) {
            System.err.println(s);
            throw new IllegalStateException("exit code " + rc + " from: " + String.join(" ", cmd));
        }
        return s;
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> x.endsWith(".aar"))
                .map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static String javaName(String n) { return n.replace('.', '_').replace('-', '_').replace(':', '_'); }
    static String hex(int v) { return String.format("0x%08x", v); }
    static String stripExt(String n) { return n.endsWith(".aar") ? n.substring(0, n.length() - 4) : n; }
    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k);
        return v;
    }
    static String readOr(Path p, String d) throws IOException { return Files.exists(p) ? Files.readString(p) : d; }
    static String match(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
