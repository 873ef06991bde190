#!/usr/bin/env python3
"""Resolves build/roots.txt Gradle-like and writes the flat dependency list into pom.xml.

AndroidX POMs are written for Gradle (AAR dependencies without <type>, exact ranges), so Maven
can't resolve them itself. Here: highest version wins, the type comes from each artifact's own
packaging, exclusions are honoured, Kotlin-multiplatform roots become their -jvm artifacts, and
org.jetbrains.androidx/compose copies of AndroidX are dropped. Missing POMs are fetched with mvn.
Usage: python3 build/resolve.py        (rewrites the block between the resolved markers in pom.xml)
"""
import collections, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DROP = re.compile(r"^(org\.jetbrains\.androidx\.|org\.jetbrains\.compose\.)")
KMP = ("io.ktor", "io.insert-koin", "org.jetbrains.kotlinx", "co.touchlab", "com.russhwolf")
poms, missing, pending = {}, set(), set()


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        out.append((2, int(p), "") if p.isdigit() else
                   (1 if p.lower() in ("final", "ga", "release", "jre", "android") else 0, 0, p.lower()))
    return out + [(1, 0, "")]


def fetch(gavs):
    """Downloads the POMs of gavs with one mvn run (missing ones are noted, not fatal)."""
    gavs = [x for x in gavs if x not in missing and not os.path.exists(path(*x, "pom"))]
    if not gavs:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId>"
                    f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in gavs:
        if not os.path.exists(path(*x, "pom")):
            missing.add(x)


def text(e, tag, props):
    n = e.find(tag)
    return interp(n.text.strip(), props) if n is not None and n.text else None


def interp(s, props):
    for _ in range(10):
        t = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        if t == s:
            break
        s = t
    return s


def load(g, a, v):
    """Effective model: (packaging, props, deps, managed, own constraints) or None if the POM is missing."""
    key = (g, a, v)
    if key in poms:
        return poms[key]
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        if key not in missing:
            pending.add(key)
        return None
    raw = open(p, encoding="utf-8", errors="replace").read()
    root = ET.fromstring(re.sub(r'\sxmlns="[^"]+"', "", raw, count=1))
    props, deps, managed, own = {}, [], {}, []
    par = root.find("parent")
    if par is not None:
        pg, pa, pv = (par.find(t).text.strip() for t in ("groupId", "artifactId", "version"))
        pm = load(pg, pa, pv)
        if pm:
            props.update(pm[1]); deps += pm[2]; managed.update(pm[3])
        props.update({"project.parent.version": pv, "parent.version": pv, "project.parent.groupId": pg})
    props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                  "pom.version": v, "version": v, "groupId": g})
    for n in root.findall("properties/*"):
        props[n.tag] = (n.text or "").strip()
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = text(d, "groupId", props), text(d, "artifactId", props), text(d, "version", props)
        if text(d, "scope", props) == "import" and dv:
            bom = load(dg, da, dv)
            if bom:
                for k, mv in bom[3].items():
                    managed.setdefault(k, mv)
        elif dv:
            managed[(dg, da)] = dv
            own.append((dg, da, dv))
    for d in root.findall("dependencies/dependency"):
        scope = text(d, "scope", props) or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional", props) == "true":
            continue
        excl = frozenset((text(x, "groupId", props), text(x, "artifactId", props))
                         for x in d.findall("exclusions/exclusion"))
        deps.append((text(d, "groupId", props), text(d, "artifactId", props), text(d, "version", props),
                     text(d, "type", props), excl))
    pk = text(root, "packaging", props) or "jar"
    if any(d[0] == g and d[1] in (a + "-jvm", a + "-android") for d in deps):
        pk = "pom"  # Kotlin-multiplatform root: its jar holds only metadata, its platform artifact the classes
    poms[key] = (pk, props, deps, managed, own)
    return poms[key]


def clean(v):
    m = re.match(r"^[\[(]([^,\])]*)", v or "")
    return (m.group(1) if m else v or "").strip()


def jvm(g, a, v):
    """Kotlin-multiplatform root -> its -jvm artifact, where one is served."""
    if g.startswith(KMP) and not a.endswith(("-jvm", "-android")) and load(g, a + "-jvm", v):
        return a + "-jvm"
    return a


def resolve(main_roots, test_roots, pins={}):
    sel = {(g, a): v for g, a, v in main_roots + test_roots}
    sel.update(pins)
    while True:
        req, scope, seen, order = collections.defaultdict(set), {}, set(), []

        def visit(g, a, excl, sc, stack):
            v, k = sel[(g, a)], (g, a, excl, sc)
            if (g, a) in stack or k in seen or (g, a, excl, "compile") in seen:
                return
            seen.add(k)
            if scope.get((g, a)) != "compile":
                scope[(g, a)] = sc
            m = load(g, a, v)
            for cg, ca, cv in m[4] if m else ():  # Gradle metadata's constraints reach POMs as dependencyManagement
                if (cg, ca) in sel and clean(cv):
                    req[(cg, ca)].add(clean(cv))
            for dg, da, dv, dt, dex in m[2] if m else ():
                dv = clean(dv or m[3].get((dg, da)))
                if not dv or (dg, da) in excl or (dg, "*") in excl or ("*", "*") in excl or DROP.match(dg):
                    continue
                da = jvm(dg, da, dv)
                req[(dg, da)].add(dv)
                sel.setdefault((dg, da), dv)
                visit(dg, da, excl | dex, sc, stack | {(g, a)})
            if (g, a) not in order:
                order.append((g, a))

        for g, a, v in main_roots:
            visit(g, a, frozenset(), "compile", frozenset())
        for g, a, v in test_roots:
            visit(g, a, frozenset(), "test", frozenset())
        changed = {}
        for (g, a), vs in req.items():  # highest version wins, of those served
            best = max((v for v in vs if (g, a, v) not in missing), key=vkey, default=None)
            if best and vkey(best) > vkey(sel[(g, a)]) and (g, a) not in pins:
                changed[(g, a)] = best
        if not changed:
            # dependents before their dependencies: aapt's first -S wins, as the consumer's should
            return [(g, a, sel[(g, a)], scope[(g, a)]) for (g, a) in reversed(order)]
        sel.update(changed)


def main():
    main_roots, test_roots, provided, classifier = [], [], [], {}
    for line in open(os.path.join(ROOT, "build", "roots.txt")):
        line = line.split("#")[0].split()
        if line:
            g, a, v, *c = line[0].split(":")  # g:a:v:classifier for an AAR published under a variant's name only
            if c:
                classifier[(g, a)] = c[0]
            sc = line[1] if len(line) > 1 else "compile"
            (test_roots if sc == "test" else provided if sc == "provided" else main_roots).append((g, a, v))
    pom = os.path.join(ROOT, "pom.xml")
    s = open(pom).read()
    # the project's own dependencyManagement pins a version against what the graph asks for
    dm = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", s, re.S)
    pins = {(g, a): v for g, a, v in re.findall(
        r"<groupId>(.*?)</groupId><artifactId>(.*?)</artifactId><version>(.*?)</version>", dm.group(1) if dm else "")}
    while True:
        pending.clear()
        mr = [(g, jvm(g, a, v), v) for g, a, v in main_roots]
        tr = [(g, jvm(g, a, v), v) for g, a, v in test_roots]
        res = resolve(mr, tr, pins)
        if not pending:
            break
        print(f"fetching {len(pending)} POMs", file=sys.stderr)
        fetch(sorted(pending))
    out = []
    for g, a, v, sc in res:
        m = load(g, a, v)
        if not m:
            print(f"not served: {g}:{a}:{v}", file=sys.stderr)
            continue
        pk = "aar" if (g, a) in classifier else m[0]
        if pk == "pom":
            continue
        if any(x[0] == g and x[1] == a + "-jvm" for x in res):
            continue  # an old single-platform copy (e.g. coroutines 1.3) of a library whose -jvm artifact is built in
        t = "aar" if pk == "aar" else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   + ("" if (g, a) in pins else f"<version>{v}</version>") + (f"<classifier>{classifier[(g, a)]}</classifier>" if (g, a) in classifier else "")
                   + (f"<type>{t}</type>" if t != "jar" else "") + (f"<scope>{sc}</scope>" if sc != "compile" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                   + "</dependency>")
    for g, a, v in provided:
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   "<scope>provided</scope></dependency>")
    s = re.sub(r"(<!-- resolved:begin[^>]*-->\n).*?(\s*<!-- resolved:end -->)",
               lambda m: m.group(1) + "\n".join(out) + "\n    <!-- resolved:end -->", s, flags=re.S)
    open(pom, "w").write(s)
    print(f"{len(out)} dependencies written ({sum('<type>aar' in o for o in out)} AARs)")


if __name__ == "__main__":
    main()
