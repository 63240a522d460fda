#!/usr/bin/env python3
"""Makes Maven's class path hold the AndroidX AARs, then runs aapt for the R classes.

Each AAR that Maven looks for as a jar is fetched as .aar (in a scratch project outside this tree),
its classes.jar written beside it as the .jar; then every AAR's resources and the app's own go
through Debian's aapt into target/generated-sources/r, target/res.apk and Robolectric's
com/android/tools/test_config.properties."""
import os, re, shutil, subprocess, sys, tempfile, zipfile

repo = sys.argv[1]
top = os.getcwd()
MISSING = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):jar:([A-Za-z0-9_.\-]+)")


def mvn(args, cwd):
    p = subprocess.run(["mvn", "-B"] + args, cwd=cwd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr


def path_of(g, a, v, ext):
    return os.path.join(repo, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch_aars(arts):
    scratch = tempfile.mkdtemp()
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in arts)
    with open(os.path.join(scratch, "pom.xml"), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId>"
                f"<version>1</version><dependencies>{deps}</dependencies></project>")
    rc, out = mvn(["-q", "dependency:resolve"], scratch)
    shutil.rmtree(scratch, ignore_errors=True)
    if rc:
        sys.exit("could not fetch AARs:\n" + out[-4000:])
    for g, a, v in arts:
        with zipfile.ZipFile(path_of(g, a, v, "aar")) as z:
            data = z.read("classes.jar") if "classes.jar" in z.namelist() else None
        jar = path_of(g, a, v, "jar")
        if data is None:
            with zipfile.ZipFile(jar, "w") as out_jar:
                out_jar.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
        else:
            with open(jar, "wb") as f:
                f.write(data)
        for stale in (jar + ".lastUpdated",):
            if os.path.exists(stale):
                os.remove(stale)


for _ in range(6):
    rc, out = mvn(["dependency:resolve"], top)
    if rc == 0:
        break
    arts = sorted({m.groups() for line in out.splitlines()
                   if "resolve" in line or "find" in line
                   for m in MISSING.finditer(line) if m.group(1) != "com.jisu"})
    if not arts:
        sys.exit("dependency resolution failed:\n" + out[-4000:])
    fetch_aars(arts)
else:
    sys.exit("dependency resolution did not settle")

os.makedirs("target", exist_ok=True)
rc, out = mvn(["-q", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt"], top)
if rc:
    sys.exit(out[-4000:])
cp = open("target/cp.txt").read().strip().split(os.pathsep)

aar_root = os.path.join("target", "aars")
shutil.rmtree(aar_root, ignore_errors=True)
res_dirs, packages = [], []
for jar in cp:
    aar = jar[:-4] + ".aar"
    if not os.path.exists(aar):
        continue
    dest = os.path.join(aar_root, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not any(n.startswith("res/") and not n.endswith("/") for n in names):
            continue
        for n in names:
            if n.startswith("res/") or n == "AndroidManifest.xml":
                z.extract(n, dest)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
    for d, _, files in os.walk(os.path.join(dest, "res")):
        for fn in files:
            p = os.path.join(d, fn)
            if not fn.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
    res_dirs.append(os.path.join(dest, "res"))
    packages.append(pkg)

gen = os.path.join("target", "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
       "-S", "src/main/res"]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen,
        "--custom-package", "com.jisu.proxy", "-F", "target/res.apk"]
if packages:
    cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

cfg = os.path.join("target", "generated-test-resources", "aapt", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
            f"android_resource_apk={os.path.abspath('target/res.apk')}\n"
            "android_custom_package=com.jisu.proxy\n")
