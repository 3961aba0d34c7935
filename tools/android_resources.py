#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
classes on the class path (target/classes), and links the app's and the libraries' resources with
Debian's aapt: R.java for the app package, for kg.nambaway.client and for every library package,
and target/resources.ap_ that Robolectric loads (src/test/resources/com/android/tools)."""
import glob, os, re, subprocess, sys, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_APP_PACKAGES = ["kg.nambaway.client"]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    home = os.path.join(T, "aar", name)
    stamp = os.path.join(home, ".done")
    if os.path.exists(stamp):
        return home
    with zipfile.ZipFile(aar) as z:
        z.extractall(home)
    for jar in [os.path.join(home, "classes.jar")] + glob.glob(os.path.join(home, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(T, "classes"))
    rewrite(os.path.join(home, "res"))
    open(stamp, "w").close()
    return home


def rewrite(res):
    """The three changes aapt 1 needs in the copies of AAR resources (never in the AARs)."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if "/values" in path:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", new)
            new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def main():
    homes = [unpack(a) for a in sorted(glob.glob(os.path.join(T, "aars", "*.aar")))]
    packages, res_dirs = list(EXTRA_APP_PACKAGES), []
    for home in homes:
        manifest = os.path.join(home, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(home, "res")) and os.listdir(os.path.join(home, "res")):
            res_dirs.append(os.path.join(home, "res"))
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-J", gen,
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages),
            "-F", os.path.join(T, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stdout + result.stderr)


if __name__ == "__main__":
    main()
