#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
classes on the class path (target/classes), and links the app's and the libraries' resources with
Debian's aapt2: R.java for the app package, for kg.nambaway.client and for every library package,
and target/resources.ap_ that Robolectric loads (src/test/resources/com/android/tools)."""
import glob, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_APP_PACKAGES = ["kg.nambaway.client"]


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt2 failed:\n" + result.stdout + result.stderr)


def unpack(aar):
    """Unpacks one AAR once; returns its folder and its compiled resources (or None)."""
    name = os.path.basename(aar)[:-4]
    home = os.path.join(T, "aar", name)
    flat = os.path.join(T, "aar", name + ".flat.zip")
    stamp = os.path.join(home, ".done")
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(home)
        for jar in [os.path.join(home, "classes.jar")] + glob.glob(os.path.join(home, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(T, "classes"))
        res = os.path.join(home, "res")
        if os.path.isdir(res) and os.listdir(res):
            run(["aapt2", "compile", "--dir", res, "-o", flat])
        open(stamp, "w").close()
    return home, flat if os.path.exists(flat) else None


def attributes_in_declared_order(ids_file):
    """The widgets read their attributes by index (ProgressButton, VeldalinToolbar, ...), but aapt2
    numbers attributes by name and orders a styleable by number. This rewrites the ids that a first
    link emitted so that the attributes each app styleable defines hold the same numbers in the
    order the styleable declares them; every other id stays as it was."""
    ids = dict(line.split(" = ") for line in open(ids_file).read().split("\n") if " = " in line)
    for values in sorted(glob.glob("src/main/res/values/*.xml")):
        for styleable in ET.parse(values).getroot().iter("declare-styleable"):
            names = [a.get("name") for a in styleable.findall("attr") if a.get("format") or len(a)]
            keys = [k for k in (next((k for k in ids if k.endswith(":attr/" + n)), None) for n in names) if k]
            for key, number in zip(keys, sorted(ids[k] for k in keys)):
                ids[key] = number
    with open(ids_file, "w") as out:
        out.writelines("%s = %s\n" % item for item in ids.items())


def main():
    packages, flats, assets = list(EXTRA_APP_PACKAGES), [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        home, flat = unpack(aar)
        if os.path.isdir(os.path.join(home, "assets")):
            assets.append(os.path.join(home, "assets"))
        manifest = os.path.join(home, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if flat:
            flats.append(flat)
    app = os.path.join(T, "app-res.flat.zip")
    run(["aapt2", "compile", "--dir", "src/main/res", "-o", app])
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK, "--manifest",
           "src/main/AndroidManifest.xml", "--java", gen, "--extra-packages", ":".join(packages),
           "-o", os.path.join(T, "resources.ap_")]
    for flat in flats + [app]:
        cmd += ["-R", flat]
    # The libraries' assets (threetenabp's time-zone data among them) go into the package too.
    for folder in (["src/main/assets"] if os.path.isdir("src/main/assets") else []) + assets:
        cmd += ["-A", folder]
    ids = os.path.join(T, "resource-ids.txt")
    run(cmd + ["--emit-ids", ids])
    attributes_in_declared_order(ids)
    run(cmd + ["--stable-ids", ids])


if __name__ == "__main__":
    main()
