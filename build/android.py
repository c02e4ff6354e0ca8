#!/usr/bin/env python3
"""Android steps of the Maven build (run in generate-sources).

1. Copies src/main/java to target/sources, less the files pom.xml leaves out of the build.
2. Unzips the classes of each library AAR (classes.jar and libs/*.jar) into target/classes,
   or into target/test-classes for the AARs that only the tests use.
3. Links src/main/res with the libraries' resources through Debian's aapt, making R.java for
   the app package and for each library package that has resources.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds the
   manifest, the linked resources and the assets.
Usage: android.py BASEDIR "EXCLUDED PATHS"
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
excluded = sys.argv[2].split() if len(sys.argv) > 2 else []
target = os.path.join(base, "target")
APP_PACKAGE = "com.draromex.manager.app"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# 1. sources
sources = os.path.join(target, "sources")
shutil.rmtree(sources, ignore_errors=True)
shutil.copytree(os.path.join(base, "src/main/java"), sources)
for path in excluded:
    os.remove(os.path.join(sources, path))


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


# 2. library classes, and what each AAR brings for the resource link
main_aars = {os.path.basename(p): p for p in glob.glob(os.path.join(target, "aars/main/*.aar"))}
all_aars = {os.path.basename(p): p for p in glob.glob(os.path.join(target, "aars/all/*.aar"))}
res_root = os.path.join(target, "aar-res")
shutil.rmtree(res_root, ignore_errors=True)
res_dirs, packages = [], []
stamp = os.path.join(target, "aars/.unpacked")
fresh = not os.path.exists(stamp)
for name, path in sorted(all_aars.items()):
    dest = os.path.join(target, "classes" if name in main_aars else "test-classes")
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        if fresh:
            for entry in names:
                if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                    unpack_jar(aar.read(entry), dest)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        package = re.search(r'package="([^"]+)"', manifest)
        rtxt = aar.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        if name not in main_aars or not package or not rtxt.strip():
            continue
        packages.append(package.group(1))
        res_entries = [e for e in names if e.startswith("res/") and not e.endswith("/")]
        if not res_entries:
            continue
        out = os.path.join(res_root, name[:-4])
        for entry in res_entries:
            file = os.path.join(out, entry)
            os.makedirs(os.path.dirname(file), exist_ok=True)
            data = aar.read(entry)
            if entry.startswith("res/values") and entry.endswith(".xml"):
                text = data.decode("utf-8")
                # aapt v1 (API 29) knows neither <id name=".."/> nor android:lStar.
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                data = text.encode("utf-8")
            with open(file, "wb") as f:
                f.write(data)
        res_dirs.append(os.path.join(out, "res"))
open(stamp, "w").close()

# 3. resources
gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
packages = sorted(set(p for p in packages if p != APP_PACKAGE))
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(base, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(packages), "-J", gen,
        "-A", os.path.join(base, "src/main/assets"), "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

# 4. Robolectric's view of the app
config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
    f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
