#!/usr/bin/env python3
"""Build step: links the app's and the libraries' resources with Debian's aapt (v1).

Called by Maven in generate-sources with the project folder. It
- unpacks the AARs that Maven copied to target/aar-files into target/aars/<artifact>;
- copies each AAR's res/ into target/aar-res/, rewritten so
  that aapt v1 reads it (see shared notes: ids, macros, fraction dimens, android: attrs in
  styleables, @id references, folders above API 29, lStar);
- runs one `aapt package` that writes R for the app and each library into
  target/generated-sources/r and the resource table Robolectric loads into target/app.ap_;
- unzips the AARs' classes into target/classes (test AARs into target/test-classes);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = {"monitor", "espresso-idling-resource"}
APP_PACKAGE = "br.com.lorlavan.app"

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
ID = re.compile(r'<id name="([^"]+)"\s*(/>|>\s*</id>)')
FRACTION = re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>')
ANDROID_ATTR = re.compile(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>')
HIGH_API = re.compile(r'-v(\d+)$')


def package_of(folder):
    text = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def rewrite(text, macros):
    text = MACRO.sub("", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = ID.sub(r'<item name="\1" type="id"/>', text)
    text = FRACTION.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = ANDROID_ATTR.sub(lambda m: '<attr name="%s"/>' % m.group(1)
                            if m.group(1) != "android:lStar" else m.group(0), text)
    return text.replace('"@id/', '"@+id/')


def copy_res(libs):
    macros = {}
    for name in libs:
        for root, _, files in os.walk(os.path.join(aars, name, "res")):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    macros.update(MACRO.findall(text))
    shutil.rmtree(res_out, ignore_errors=True)
    for name in libs:
        src = os.path.join(aars, name, "res")
        for folder in os.listdir(src):
            api = HIGH_API.search(folder)
            if api and int(api.group(1)) > 29:
                continue
            dst = os.path.join(res_out, name, folder)
            os.makedirs(dst, exist_ok=True)
            for f in os.listdir(os.path.join(src, folder)):
                path = os.path.join(src, folder, f)
                if f.endswith(".xml"):
                    with open(os.path.join(dst, f), "w", encoding="utf-8") as out:
                        out.write(rewrite(open(path, encoding="utf-8").read(), macros))
                else:
                    shutil.copy(path, dst)


def unzip_classes(name):
    into = os.path.join(target, "test-classes" if name in TEST_AARS else "classes")
    folder = os.path.join(aars, name)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                        z.extract(entry, into)


def unpack():
    files = os.path.join(target, "aar-files")
    for f in os.listdir(files):
        folder = os.path.join(aars, f[:-len(".aar")])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(folder)


def main():
    unpack()
    names = sorted(os.listdir(aars))
    libs = [n for n in names if n not in TEST_AARS and os.path.isdir(os.path.join(aars, n, "res"))]
    copy_res(libs)
    packages = sorted({package_of(os.path.join(aars, n)) for n in libs} - {APP_PACKAGE})
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    for n in libs:
        cmd += ["-S", os.path.join(res_out, n)]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(packages), "-I", FRAMEWORK,
            "-F", os.path.join(target, "app.ap_")]
    subprocess.run(cmd, check=True)
    for n in names:
        unzip_classes(n)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % os.path.join(target, "app.ap_"))
        out.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
