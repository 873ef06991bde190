#!/usr/bin/env python3
"""Links src/main/res and the AARs' res with Debian's aapt v1 (API 29 framework).

Reads target/aars.txt (written by build/init.groovy). Writes target/generated-sources/r/ (the app's
R, package com.firstgreatwestern, plus an R per library package with just the symbols of its R.txt;
symbols with no resource left get 0 and are listed in target/r-missing.txt) and target/resources.apk.
AAR res is normalised into target/aar-res/ for aapt v1: material's macros inlined, <id> as items,
format dropped on android: attrs in styleables, "@id/" as "@+id/" in layouts, percent dimens as items,
folders above -v29 and framework attrs newer than API 29 dropped (lStar's id is put back into R).
"""
import glob, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FW = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.firstgreatwestern"
LSTAR = 0x01010647


def fw_attrs():
    cache = os.path.join(T, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
        open(cache, "w").write("\n".join(sorted(set(re.findall(r"android:attr/(\w+):", out)))))
    return set(open(cache).read().split())


def normalise(src, dst, known):
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[n] = v.strip()
    newer = lambda m: m.group(0) if m.group(2) in known else ""
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s_path, d_path = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s_path, d_path)
                continue
            s = open(s_path, encoding="utf-8").read()
            s = re.sub(r"\s*<macro name=[^>]*>[^<]*</macro>", "", s)
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            s = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', s)
            s = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item name=\1 type="dimen">\2</item>', s)
            s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
            # framework attrs unknown to API 29: styleable entries, style items, XML attributes
            s = re.sub(r'\s*<attr name="(android):(\w+)"\s*/>', newer, s)
            s = re.sub(r'\s*<item name="(android):(\w+)">[^<]*</item>', newer, s)
            s = re.sub(r'\s+(android):(\w+)="[^"]*"', newer, s)
            if d.startswith("layout"):
                s = s.replace('"@id/', '"@+id/')
            open(d_path, "w", encoding="utf-8").write(s)


def parse_r(path):
    """{type: {name: value}} of aapt's R.java (value: int, or a list of ints for styleable arrays)."""
    r, cur = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cur = r.setdefault(m.group(1), {})
            continue
        m = re.match(r"\s*public static final int(\[\])? (\w+)\s*=\s*\{?([^;}]*)", line)
        if m and cur is not None:
            if m.group(1):
                arr_name, arr = m.group(2), [int(x, 0) for x in re.findall(r"0x[0-9a-fA-F]+|\d+", m.group(3))]
                cur[arr_name] = arr
                if "};" not in line:
                    cur["__open__"] = arr_name
            else:
                cur[m.group(2)] = int(m.group(3).strip(), 0)
        elif cur is not None and "__open__" in cur:
            cur[cur["__open__"]] += [int(x, 0) for x in re.findall(r"0x[0-9a-fA-F]+", line)]
            if "}" in line:
                del cur["__open__"]
    return r


def lstar_fix(path):
    """Puts android:lStar (dropped for aapt v1) back into ColorStateListItem and shifts its indexes."""
    s = open(path, encoding="utf-8").read()
    m = re.search(r"(ColorStateListItem\s*=\s*\{)([^}]*)\}", s)
    if not m:
        return
    ids = [int(x, 16) for x in re.findall(r"0x([0-9a-fA-F]+)", m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    s = s[:m.start()] + m.group(1) + ", ".join(f"0x{i:08x}" for i in ids) + "}" + s[m.end():]
    s = re.sub(r"(ColorStateListItem_\w+\s*=\s*)(\d+)",
               lambda x: x.group(1) + str(int(x.group(2)) + (int(x.group(2)) >= pos)), s)
    s = s.replace("public static final int ColorStateListItem_alpha",
                  f"public static final int ColorStateListItem_android_lStar = {pos};\n"
                  "        public static final int ColorStateListItem_alpha", 1)
    open(path, "w", encoding="utf-8").write(s)


def lib_r(pkg, rtxt, app, out, missing):
    lines = [f"package {pkg};\n// Generated by build/res.py from R.txt; values from the app's R\npublic final class R {{"]
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        p = line.split(None, 3)
        if len(p) == 4:
            types.setdefault(p[1], []).append((p[0], p[2]))
    for t, syms in sorted(types.items()):
        lines.append(f"  public static final class {t} {{")
        for kind, name in syms:
            v = app.get(t, {}).get(name)
            if v is None:
                missing.append(f"{pkg}.R.{t}.{name}")
                v = [] if kind == "int[]" else 0
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {{{', '.join(hex(x) for x in v)}}};")
            else:
                lines.append(f"    public static final int {name} = {hex(v)};")
        lines.append("  }")
    lines.append("}\n")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines))


def main():
    known = fw_attrs()
    aars = [l.strip() for l in open(os.path.join(T, "aars.txt")) if l.strip()]
    res_dirs, libs = [], []
    for a in aars:
        manifest = os.path.join(a, "AndroidManifest.xml")
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        if os.path.isdir(os.path.join(a, "res")) and os.listdir(os.path.join(a, "res")):
            norm = os.path.join(T, "aar-res", os.path.basename(a))
            if not os.path.isdir(norm):
                normalise(os.path.join(a, "res"), norm + ".tmp", known)
                os.rename(norm + ".tmp", norm)
            res_dirs.append(norm)
        if pkg and pkg != APP and os.path.exists(os.path.join(a, "R.txt")) and os.path.getsize(os.path.join(a, "R.txt")):
            libs.append((pkg, os.path.join(a, "R.txt")))
    out, rdir = os.path.join(T, "generated-sources", "r"), os.path.join(T, "aapt-r")
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FW, "-J", rdir,
           "-F", os.path.join(T, "resources.apk"), "--min-sdk-version", "21", "--target-sdk-version", "34",
           "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    app_r = os.path.join(rdir, *APP.split("."), "R.java")
    lstar_fix(app_r)
    os.makedirs(os.path.join(out, *APP.split(".")))
    shutil.copyfile(app_r, os.path.join(out, *APP.split("."), "R.java"))
    app, missing, done = parse_r(app_r), [], set()
    for pkg, rtxt in libs:
        if pkg not in done:
            done.add(pkg)
            lib_r(pkg, rtxt, app, out, missing)
    open(os.path.join(T, "r-missing.txt"), "w").write("\n".join(missing))
    print(f"res.py: linked {len(res_dirs)} AAR res folders; {len(done)} library R classes; "
          f"{len(missing)} library symbols without a resource (target/r-missing.txt)")


if __name__ == "__main__":
    main()
