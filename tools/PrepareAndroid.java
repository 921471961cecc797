import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build step for Maven (no Gradle, no AGP, no Android SDK). A JDK 11+ single-file program with no
 * dependencies, run by exec-maven-plugin in generate-sources:   java tools/PrepareAndroid.java key=value ...
 *
 *  aars=DIR testAars=DIR  *.aar files copied there by maven-dependency-plugin:copy-dependencies
 *  classes=DIR            AAR classes.jar + libs/*.jar unzipped here (target/classes: on javac's, kotlinc's and
 *                         surefire's class path, which Maven never gives type aar); library R classes compiled here
 *  testClasses=DIR        test AARs' classes (androidx.test:monitor ...) + com/android/tools/test_config.properties
 *  manifest=FILE res=DIR assets=DIR   the app's; namespace=PKG if the manifest has no package=
 *  work=DIR               rewritten res/, merged AndroidManifest.xml, aapt-command.txt
 *  gen=DIR                R.java (+ BuildConfig.java with buildConfig=debug|release) of the app: a source root
 *  apk=FILE               the resource apk (aapt -F) that Robolectric loads
 *  androidJar=FILE        org.robolectric:android-all jar, to read ids of framework attrs newer than API 29
 *  optional: aapt=PATH framework=APK maxResVersion=30 rPackages=all|a.b:c.d aaptArgs="..."
 *  stage=FROM:TO exclude=GLOB,GLOB  copies the sources under FROM to TO, less the files that a glob (relative to
 *                         FROM) matches: the build compiles TO, so files not compiled yet stay out of it
 *
 * aapt v1 (Debian's aapt, Android 10) cannot read what aapt2/AGP libraries ship; rewrites done on copies:
 *  <macro> expanded, <id name/> -> <item type="id"/>, <dimen>30%</dimen> -> fraction item, duplicate and
 *  format-carrying android: attrs in <declare-styleable> fixed, framework attrs newer than the -I framework
 *  dropped (and put back into R.styleable afterwards), every @+id declared up front (forward @id refs),
 *  res/navigation -> res/xml + <item type="navigation"> aliases, -v31+ dirs skipped (--max-res-version 30).
 */
public class PrepareAndroid {
  static final Map<String, String> opt = new HashMap<>();

  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=");
    return v;
  }

  static final long START = System.currentTimeMillis();

  static void log(String s) { System.out.println("[PrepareAndroid] " + String.format("%5.1fs ", (System.currentTimeMillis() - START) / 1000.0) + s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int eq = a.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("expected key=value: " + a);
      opt.put(a.substring(0, eq), a.substring(eq + 1));
    }
    long t0 = System.currentTimeMillis();
    if (opt.containsKey("stage")) stage();
    Path work = Path.of(req("work"));
    deleteTree(work);
    List<Path> mainAars = extractAars(Path.of(req("aars")), work.resolve("aar/main"));
    List<Path> testAars = opt.containsKey("testAars") ? extractAars(Path.of(opt.get("testAars")), work.resolve("aar/test")) : List.of();
    Path classes = Path.of(req("classes"));
    Set<String> rRefs = new TreeSet<>();  // packages whose R class library byte code refers to
    unpackClasses(mainAars, classes, rRefs);
    if (opt.containsKey("testClasses")) unpackClasses(testAars, Path.of(opt.get("testClasses")), rRefs);
    resources(mainAars, rRefs, classes);
    log("done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** Copies the sources of stage=FROM:TO less those that a glob of exclude= matches. */
  static void stage() throws IOException {
    String[] ft = opt.get("stage").split(":");
    Path from = Path.of(ft[0]), to = Path.of(ft[1]);
    List<PathMatcher> ex = new ArrayList<>();
    for (String g : opt.getOrDefault("exclude", "").split("[,\\s]+"))
      if (!g.isBlank()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    deleteTree(to);
    int n = 0, left = 0;
    for (Path f : allFiles(from)) {
      Path rel = from.relativize(f);
      if (ex.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
      Files.createDirectories(to.resolve(rel).getParent());
      Files.copy(f, to.resolve(rel));
      n++;
    }
    log("sources: " + n + " staged in " + to + ", " + left + " left out (exclude=)");
  }

  /** Unzips every *.aar in dir (as copied there by dependency:copy-dependencies) into its own directory under to. */
  static List<Path> extractAars(Path dir, Path to) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) return out;
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : aars) {
      String name = aar.getFileName().toString();
      Path d = to.resolve(name.substring(0, name.length() - 4));
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          if (e.isDirectory() || e.getName().equals("lint.jar")) continue;
          Path t = d.resolve(e.getName()).normalize();
          if (!t.startsWith(d)) throw new IOException("bad zip entry " + e.getName() + " in " + aar);
          Files.createDirectories(t.getParent());
          Files.copy(z, t);
        }
      }
      if (!Files.isRegularFile(d.resolve("AndroidManifest.xml"))) throw new IOException(aar + " has no AndroidManifest.xml");
      out.add(d);
    }
    return out;
  }

  // ------------------------------------------------------------------------------------------- classes
  static final Pattern R_REF = Pattern.compile("([A-Za-z0-9_$/]+)/R\\$[a-z]+");

  static void unpackClasses(List<Path> aars, Path out, Set<String> rRefs) throws IOException {
    Map<String, Path> owner = new HashMap<>();
    int n = 0;
    for (Path aar : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
      Path libs = aar.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
      for (Path jar : jars) {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")) continue;
            Path prev = owner.put(name, jar);
            if (prev != null && !prev.equals(jar)) log("WARNING " + name + " is in " + prev + " and in " + jar + " (last one kept)");
            Path t = out.resolve(name).normalize();
            if (!t.startsWith(out)) throw new IOException("bad zip entry " + name);
            Files.createDirectories(t.getParent());
            byte[] b = z.readAllBytes();
            Files.write(t, b);
            if (name.endsWith(".class")) {
              Matcher m = R_REF.matcher(new String(b, StandardCharsets.ISO_8859_1));
              while (m.find()) {  // the byte before a constant-pool string (its length) may look like a letter
                String c = m.group(1).replace('/', '.');
                rRefs.add(c);
                rRefs.add(c.substring(1));
              }
            }
            n++;
          }
        }
      }
    }
    log(aars.size() + " AARs: " + n + " files unpacked into " + out);
  }

  // ------------------------------------------------------------------------------------------- resources
  static Set<String> fwAttrs;                                           // attrs of the -I framework
  static final Map<String, List<String>> styleableAttrs = new HashMap<>(); // styleable -> its attrs
  static final Map<String, List<String>> removedFwAttrs = new TreeMap<>(); // styleable -> framework attrs taken out
  static final Set<String> removedStyleItems = new TreeSet<>();

  static void resources(List<Path> aars, Set<String> rRefs, Path classes) throws Exception {
    Path work = Path.of(req("work"));
    Path gen = Path.of(req("gen"));
    Path apk = Path.of(req("apk"));
    Path manifest = Path.of(req("manifest"));
    Path appRes = Path.of(req("res"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());

    if (!Files.isRegularFile(Path.of(framework)))
      throw new IOException(framework + " not found: apt-get install -y aapt android-framework-res");
    // attrs that the -I framework (API 29 for Debian's framework-res) defines
    fwAttrs = new HashSet<>();
    Process dump;
    try {
      dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IOException("cannot run " + aapt + " (apt-get install -y aapt android-framework-res)", e);
    }
    String dumpOut = new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (dump.waitFor() != 0) throw new RuntimeException("aapt dump resources " + framework + " failed:\n" + dumpOut);
    Matcher fm = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):").matcher(dumpOut);
    while (fm.find()) fwAttrs.add(fm.group(1));

    // aapt2 <macro>s (material >= 1.5): collect them all, expand @macro/ references everywhere
    Map<String, String> macros = new HashMap<>();
    for (Path aar : aars) for (Path f : valuesFiles(aar.resolve("res"))) {
      NodeList ms = parse(f).getDocumentElement().getElementsByTagName("macro");
      for (int i = 0; i < ms.getLength(); i++) {
        Element m = (Element) ms.item(i);
        macros.put(m.getAttribute("name"), m.getTextContent().trim());
      }
    }
    for (String k : new ArrayList<>(macros.keySet())) macros.put(k, expandMacros(macros.get(k), macros, 0));
    log("scanned: " + fwAttrs.size() + " framework attrs, " + macros.size() + " macros");

    // aapt v1 rejects @id/x used before the @+id/x that creates it (aapt2 does not): declare all @+id/ up front
    Set<String> ids = new TreeSet<>();
    List<Path> scan = new ArrayList<>(List.of(appRes));
    for (Path aar : aars) scan.add(aar.resolve("res"));
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path r : scan) for (Path f : xmlFiles(r)) {
      if (f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = plusId.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) ids.add(m.group(1));
    }
    Path idsRes = work.resolve("res/_ids");
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsRes.resolve("values/ids.xml"), idx.append("</resources>\n").toString());

    // copy + rewrite the app's res and each library's res (first -S wins: app, ids, then libraries)
    List<String> packages = new ArrayList<>();
    List<Path> resDirs = new ArrayList<>();
    int changed = copyRes(appRes, work.resolve("res/_app"), macros);
    resDirs.add(work.resolve("res/_app"));
    resDirs.add(idsRes);
    for (Path aar : aars) {
      String pkg = packageOf(aar.resolve("AndroidManifest.xml"));
      if (!packages.contains(pkg)) packages.add(pkg);
      Path dst = work.resolve("res").resolve(aar.getFileName().toString());
      if (allFiles(aar.resolve("res")).isEmpty()) continue;
      changed += copyRes(aar.resolve("res"), dst, macros);
      resDirs.add(dst);
    }
    log(aars.size() + " AARs, " + (resDirs.size() - 2) + " with res/, " + macros.size() + " macros expanded, "
        + ids.size() + " ids pre-declared, " + changed + " files rewritten");
    if (!removedXmlAttrs.isEmpty()) log("attributes dropped (framework attr unknown to the -I framework): " + removedXmlAttrs);

    Path merged = mergeManifests(manifest, aars, work.resolve("AndroidManifest.xml"));
    String appPkg = packageOf(merged);
    if (opt.containsKey("buildConfig")) writeBuildConfig(merged, gen);

    // R classes: the app's, and each AAR package that library byte code refers to (plus rPackages=a:b)
    List<String> rPkgs = new ArrayList<>();
    for (String p : packages) if (!p.equals(appPkg) && (rRefs.contains(p) || "all".equals(opt.get("rPackages")))) rPkgs.add(p);
    if (opt.containsKey("rPackages") && !"all".equals(opt.get("rPackages")))
      for (String p : opt.get("rPackages").split("[:,]")) if (!p.isBlank() && !rPkgs.contains(p)) rPkgs.add(p);

    Path rGen = work.resolve("_r");
    Files.createDirectories(rGen);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", merged.toString(), "-I", framework, "-J", rGen.toString(), "-F", apk.toString(),
        // skip res dirs qualified above -v30 (material's color-v31 uses android:lStar, unknown to API 29)
        "--max-res-version", opt.getOrDefault("maxResVersion", "30")));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (opt.containsKey("assets") && Files.isDirectory(Path.of(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    // (no --extra-packages: every library R would be the same file; it is copied below, which is faster)
    if (opt.containsKey("aaptArgs") && !opt.get("aaptArgs").isBlank()) cmd.addAll(Arrays.asList(opt.get("aaptArgs").trim().split("\\s+")));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    log("running aapt");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    for (String line : out.split("\n")) if (!line.isBlank() && !line.startsWith("max res ")) System.out.println("[aapt] " + line);
    if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "); command line in " + work.resolve("aapt-command.txt"));

    log("aapt done");
    patchStyleables(rGen);

    // app R.java -> gen (compiled with the app's sources); library R -> compiled now into classes
    Path appR = rGen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Path appRDst = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(appRDst.getParent());
    Files.copy(appR, appRDst, StandardCopyOption.REPLACE_EXISTING);
    // library R classes: the app's R (same ids: one 0x7f package) with another package line, javadoc stripped
    String rBody = Files.readString(appR, StandardCharsets.UTF_8).replaceAll("(?s)/\\*.*?\\*/", "");
    rBody = rBody.substring(rBody.indexOf("package " + appPkg + ";") + ("package " + appPkg + ";").length());
    List<File> libR = new ArrayList<>();
    for (String rp : rPkgs) {
      Path r = rGen.resolve(rp.replace('.', '/')).resolve("R.java");
      Files.createDirectories(r.getParent());
      Files.writeString(r, "package " + rp + ";" + rBody, StandardCharsets.UTF_8);
      libR.add(r.toFile());
    }
    // compile them straight into classes (javac in-process; ~4 s for 25 packages)
    if (!libR.isEmpty()) {
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      try (StandardJavaFileManager fmgr = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
        List<String> jopts = List.of("-d", classes.toString(), "--release", "8", "-nowarn", "-g:none", "-proc:none", "-Xlint:none");
        if (!javac.getTask(null, fmgr, null, jopts, null, fmgr.getJavaFileObjectsFromFiles(libR)).call())
          throw new RuntimeException("javac failed on library R classes");
      }
    }
    log("aapt: " + apk + "; R.java for " + appPkg + " in " + gen + "; R classes of " + rPkgs.size() + " library packages in " + classes);

    if (opt.containsKey("testClasses")) {
      Path cfg = Path.of(opt.get("testClasses")).resolve("com/android/tools/test_config.properties");
      Files.createDirectories(cfg.getParent());
      Properties props = new Properties();
      props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      props.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
      props.setProperty("android_custom_package", appPkg);
      try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/PrepareAndroid.java"); }
      log("Robolectric config: " + cfg);
    }
  }

  static final Set<String> removedXmlAttrs = new TreeSet<>();
  static final Pattern ANDROID_ATTR = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=");

  /**
   * Copies one res/ directory, rewriting what aapt v1 does not take. res/navigation* (aapt2 only) becomes
   * res/xml*\/navigation_NAME.xml plus an alias <item type="navigation" name="NAME">@xml/navigation_NAME</item>,
   * so R.navigation.NAME and @navigation/NAME still exist (and can be pinned in public.xml).
   */
  static int copyRes(Path res, Path dst, Map<String, String> macros) throws Exception {
    int changed = 0;
    Set<String> navs = new TreeSet<>();
    for (Path f : allFiles(res)) {
      String dir = f.getParent().getFileName().toString();
      String rel = res.relativize(f).toString();
      if (dir.equals("navigation") || dir.startsWith("navigation-")) {
        String name = f.getFileName().toString();
        navs.add(name.substring(0, name.lastIndexOf('.')));
        rel = "xml" + dir.substring("navigation".length()) + "/navigation_" + name;
        if (Files.exists(res.resolve(rel))) throw new IOException(res.resolve(rel) + " exists: cannot map " + f);
      }
      Path t = dst.resolve(rel);
      Files.createDirectories(t.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
      if (dir.startsWith("values")) {
        Document d = parse(f);
        if (fixValues(d, macros)) changed++;
        write(d, t);
      } else {
        String s = Files.readString(f, StandardCharsets.UTF_8), s2 = expandMacros(s, macros, 0);
        // android:x="..." with x unknown to the -I framework (newer API): aapt v1 rejects it, drop it
        Matcher m = ANDROID_ATTR.matcher(s2);
        boolean unknown = false;
        while (m.find()) if (!fwAttrs.contains(m.group(1))) unknown = true;
        if (unknown) {
          Document d = builder().parse(new org.xml.sax.InputSource(new StringReader(s2)));
          dropUnknownAndroidAttrs(d.getDocumentElement(), f);
          StringWriter w = new StringWriter();
          Transformer tr = TransformerFactory.newInstance().newTransformer();
          tr.transform(new DOMSource(d), new StreamResult(w));
          s2 = w.toString();
        }
        if (!s.equals(s2)) changed++;
        Files.writeString(t, s2, StandardCharsets.UTF_8);
      }
    }
    if (!navs.isEmpty()) {
      StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : navs) v.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/navigation_").append(n).append("</item>\n");
      Files.createDirectories(dst.resolve("values"));
      Files.writeString(dst.resolve("values/_navigation_aliases.xml"), v.append("</resources>\n").toString());
      log(res + ": res/navigation mapped to res/xml + aliases: " + navs);
    }
    return changed;
  }

  static void dropUnknownAndroidAttrs(Element e, Path f) {
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Node a = at.item(i);
      if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName())) {
        e.removeAttributeNode((Attr) a);
        removedXmlAttrs.add("android:" + a.getLocalName());
      }
    }
    for (Element c : children(e, null)) dropUnknownAndroidAttrs(c, f);
  }

  /** Rewrites aapt2-only syntax in a values file for aapt v1. Returns true if anything changed. */
  static boolean fixValues(Document d, Map<String, String> macros) {
    boolean changed = false;
    Element root = d.getDocumentElement();
    for (Element e : children(root, null)) {
      switch (e.getTagName()) {
        case "macro":  // references were expanded: drop the definition
          root.removeChild(e);
          changed = true;
          break;
        case "id": {   // aapt2 <id name="x"/> == aapt v1 <item type="id" name="x"/>
          Element item = d.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          changed = true;
          break;
        }
        case "dimen": { // aapt2 takes a fraction ("30%") in <dimen>; aapt v1 wants <item type="dimen" format="fraction">
          String v = e.getTextContent().trim();
          if (v.endsWith("%") || v.endsWith("%p")) {
            Element item = d.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("format", "fraction");
            item.setAttribute("name", e.getAttribute("name"));
            item.setTextContent(v);
            root.replaceChild(item, e);
            changed = true;
          }
          break;
        }
        case "declare-styleable": {
          String sName = e.getAttribute("name");
          Set<String> seen = new HashSet<>();
          List<String> names = styleableAttrs.computeIfAbsent(sName, k -> new ArrayList<>());
          for (Element a : children(e, "attr")) {
            String an = a.getAttribute("name");
            if (!seen.add(an)) { e.removeChild(a); changed = true; continue; }  // listed twice: aapt v1 error
            if (an.startsWith("android:") && !fwAttrs.contains(an.substring(8))) {
              // framework attr newer than the -I framework (android:lStar, API 31): out here, back into R later
              e.removeChild(a);
              removedFwAttrs.computeIfAbsent(sName, k -> new ArrayList<>()).add(an);
              changed = true;
              continue;
            }
            // <attr name="android:x" format="..."/> re-declares a framework attr: aapt v1 says "already defined"
            if (an.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
            if (!names.contains(an)) names.add(an);
          }
          break;
        }
        case "style": {  // <item name="android:x"> with x newer than the -I framework: aapt v1 can't link it
          for (Element it : children(e, "item")) {
            String in = it.getAttribute("name");
            if (in.startsWith("android:") && !fwAttrs.contains(in.substring(8))) {
              e.removeChild(it);
              removedStyleItems.add(in);
              changed = true;
            }
          }
          break;
        }
        default:
      }
    }
    return expandInTree(root, macros) | changed;
  }

  /** Puts the framework attrs taken out of declare-styleables back into every generated R.java. */
  static void patchStyleables(Path gen) throws Exception {
    if (!removedStyleItems.isEmpty()) log("style items dropped (attr unknown to the -I framework): " + removedStyleItems);
    if (removedFwAttrs.isEmpty()) return;
    if (!opt.containsKey("androidJar")) { log("WARNING no androidJar=: R.styleable lacks " + removedFwAttrs); return; }
    Class<?> rAttr;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {Path.of(opt.get("androidJar")).toUri().toURL()}, null)) {
      rAttr = Class.forName("android.R$attr", true, cl);
    }
    List<Path> rs;
    try (Stream<Path> st = Files.walk(gen)) { rs = st.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String src = Files.readString(r, StandardCharsets.UTF_8);
      for (Map.Entry<String, List<String>> en : removedFwAttrs.entrySet()) {
        String st = en.getKey();
        Matcher am = Pattern.compile("public static final int\\[\\] " + Pattern.quote(st) + " = \\{([^}]*)\\};").matcher(src);
        if (!am.find()) throw new RuntimeException("styleable " + st + " not in " + r);
        List<Integer> old = new ArrayList<>();
        for (String x : am.group(1).split(",")) if (!x.isBlank()) old.add(Integer.decode(x.trim()));
        List<Integer> neu = new ArrayList<>(old);
        for (String an : en.getValue()) neu.add(rAttr.getField(an.substring(8)).getInt(null));
        neu.sort(Comparator.comparingLong(i -> i & 0xffffffffL));  // aapt orders a styleable by attr id
        StringBuilder arr = new StringBuilder("\n            ");
        for (int i = 0; i < neu.size(); i++) arr.append(i > 0 ? ", " : "").append(String.format("0x%08x", neu.get(i)));
        src = src.substring(0, am.start(1)) + arr + "\n        " + src.substring(am.end(1));
        for (String an : styleableAttrs.getOrDefault(st, List.of())) {  // indexes of the attrs already there
          Matcher im = Pattern.compile("public static final int " + Pattern.quote(st + "_" + an.replace(':', '_')) + " = (\\d+);").matcher(src);
          if (!im.find()) continue;
          src = src.substring(0, im.start(1)) + neu.indexOf(old.get(Integer.parseInt(im.group(1)))) + src.substring(im.end(1));
        }
        StringBuilder add = new StringBuilder();
        for (String an : en.getValue())
          add.append("        public static final int ").append(st).append('_').append(an.replace(':', '_')).append(" = ")
             .append(neu.indexOf(rAttr.getField(an.substring(8)).getInt(null))).append("; // put back by PrepareAndroid\n");
        int at = src.lastIndexOf('\n', src.indexOf("public static final int[] " + st + " = {")) + 1;
        src = src.substring(0, at) + add + src.substring(at);
      }
      Files.writeString(r, src, StandardCharsets.UTF_8);
    }
    log("framework attrs put back into R.styleable: " + removedFwAttrs);
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10 || !s.contains("@macro/")) return s;
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) throw new RuntimeException("unknown macro " + m.group());
      m.appendReplacement(sb, Matcher.quoteReplacement(v));
    }
    m.appendTail(sb);
    return expandMacros(sb.toString(), macros, depth + 1);
  }

  static boolean expandInTree(Node n, Map<String, String> macros) {
    boolean changed = false;
    if (n.getNodeType() == Node.TEXT_NODE) {
      String v = n.getNodeValue(), v2 = expandMacros(v, macros, 0);
      if (!v.equals(v2)) { n.setNodeValue(v2); changed = true; }
    }
    if (n instanceof Element) {
      NamedNodeMap at = n.getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Node a = at.item(i);
        String v = a.getNodeValue(), v2 = expandMacros(v, macros, 0);
        if (!v.equals(v2)) { a.setNodeValue(v2); changed = true; }
      }
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= expandInTree(c, macros);
    return changed;
  }

  // ------------------------------------------------------------------------------------------- manifest
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /**
   * A small manifest merger (the part AGP's merger does that matters under Robolectric): library permissions,
   * and library <application> components with their meta-data (androidx.startup's InitializationProvider with
   * ProcessLifecycleInitializer, EmojiCompatInitializer, ...), ${applicationId} replaced. The app's
   * tools:node="remove" on a component or meta-data keeps the library's out. tools: attributes are dropped.
   */
  static Path mergeManifests(Path appManifest, List<Path> aars, Path out) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    // AGP 7+ projects may keep the package in build.gradle (namespace) and not in the manifest: namespace=
    if (opt.containsKey("namespace")) root.setAttribute("package", opt.get("namespace"));
    String pkg = root.getAttribute("package");
    if (pkg.isEmpty()) throw new IllegalArgumentException(appManifest + " has no package=\"...\": pass namespace=");
    Element appl = children(root, "application").stream().findFirst().orElse(null);
    if (appl == null) { appl = app.createElement("application"); root.appendChild(appl); }
    Set<String> removed = new HashSet<>();
    collectRemoved(root, removed);
    int added = 0;
    for (Path aar : aars) {
      Document lib = builder().parse(new org.xml.sax.InputSource(new StringReader(
          Files.readString(aar.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8).replace("${applicationId}", pkg))));
      Element lroot = lib.getDocumentElement();
      for (Element e : children(lroot, null)) {
        String tag = e.getTagName();
        if (tag.equals("application")) {
          for (Element c : children(e, null)) added += mergeInto(appl, c, removed);
        } else if (tag.startsWith("uses-permission") || tag.equals("permission") || tag.equals("permission-group") || tag.equals("uses-feature")) {
          added += mergeInto(root, e, removed);
        }
      }
    }
    stripTools(root);
    write(app, out);
    log("manifest merged: " + added + " elements from library manifests -> " + out);
    return out;
  }

  /** BuildConfig as AGP writes it for a debug build (buildConfig=debug|release). */
  static void writeBuildConfig(Path merged, Path gen) throws Exception {
    Element m = parse(merged).getDocumentElement();
    String pkg = m.getAttribute("package");
    String type = opt.get("buildConfig").isBlank() ? "debug" : opt.get("buildConfig");
    String code = m.getAttributeNS(ANDROID_NS, "versionCode"), name = m.getAttributeNS(ANDROID_NS, "versionName");
    String src = "package " + pkg + ";\n\npublic final class BuildConfig {\n"
        + "  public static final boolean DEBUG = " + type.equals("debug") + ";\n"
        + "  public static final String APPLICATION_ID = \"" + opt.getOrDefault("applicationId", pkg) + "\";\n"
        + "  public static final String BUILD_TYPE = \"" + type + "\";\n"
        + "  public static final int VERSION_CODE = " + opt.getOrDefault("versionCode", code.isEmpty() ? "1" : code) + ";\n"
        + "  public static final String VERSION_NAME = \"" + opt.getOrDefault("versionName", name.isEmpty() ? "1.0" : name) + "\";\n"
        + "}\n";
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
  }

  static void collectRemoved(Element e, Set<String> removed) {
    if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
    for (Element c : children(e, null)) collectRemoved(c, removed);
  }

  /** Adds lib element e under parent unless the same tag+android:name is there (then merges its children). */
  static int mergeInto(Element parent, Element e, Set<String> removed) {
    String name = e.getAttributeNS(ANDROID_NS, "name");
    if (removed.contains(e.getTagName() + "|" + name)) return 0;
    for (Element have : children(parent, e.getTagName())) {
      if (!name.isEmpty() && name.equals(have.getAttributeNS(ANDROID_NS, "name"))) {
        if ("remove".equals(have.getAttributeNS(TOOLS_NS, "node"))) return 0;
        int n = 0;
        for (Element c : children(e, null)) if (c.hasAttributeNS(ANDROID_NS, "name")) n += mergeInto(have, c, removed);
        return n;
      }
    }
    parent.appendChild(parent.getOwnerDocument().importNode(e, true));
    return 1;
  }

  static void stripTools(Element e) {
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Node a = at.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getNodeValue())) e.removeAttributeNode((Attr) a);
    }
    for (Element c : children(e, null)) {
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) { e.removeChild(c); continue; }
      stripTools(c);
    }
  }

  // ------------------------------------------------------------------------------------------- helpers
  static List<Element> children(Element e, String tag) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) l.add((Element) n);
    return l;
  }

  static List<Path> allFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    return allFiles(dir).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    return xmlFiles(res).stream().filter(p -> p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
  }

  static String packageOf(Path manifest) throws Exception {
    return parse(manifest).getDocumentElement().getAttribute("package");
  }

  static DocumentBuilder builder;

  static DocumentBuilder builder() throws Exception {
    if (builder == null) {
      DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
      f2.setNamespaceAware(true);
      builder = f2.newDocumentBuilder();
    }
    return builder;
  }

  static Document parse(Path f) throws Exception {
    return builder().parse(f.toFile());
  }

  static void write(Document d, Path t) throws Exception {
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream o = Files.newOutputStream(t)) { tr.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
