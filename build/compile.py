#!/usr/bin/env python3
"""Compiles src/main/java (and stubs/sdk) with kotlinc and javac directly, on the class path that Maven resolved.

  python3 build/compile.py exclusions   recomputes build/excluded-sources.txt by fixpoint: compile all
        files, leave out every file with an error (Kotlin's first: they stop the build before javac;
        then javac's), repeat until the rest compiles.
  python3 build/compile.py gaps         compiles the WHOLE tree, listed files included, and writes
        target/gap-report/: kotlin.log and java.log (raw), by-file.tsv (path, errors, first errors),
        by-folder.tsv (folder, errors, files with errors). Java is compiled alone (-Xmaxerrs high)
        against the Kotlin classes of the files that are not on the list.
Both first run `mvn -q initialize` (AARs, R, BuildConfig, target/classpath.txt, target/kotlinc.txt).
"""
import collections, concurrent.futures, os, re, shutil, subprocess, sys, time

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
SRCS = [os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs", "sdk")]
LIST = os.path.join(BASE, "build", "excluded-sources.txt")
GEN = [os.path.join(T, "generated-sources", d) for d in ("r", "buildconfig")]
ERR = re.compile(r"^(?:e: (?:file://)?(\S+?\.(?:kts?|java)):(\d+):\d+ (.*)|(\S+?\.(?:kts?|java)):(\d+):(?:\d+:)? error: (.*))$")


def sources():
    out = []
    for root, _, files in (w for src in SRCS for w in os.walk(src)):
        out += [os.path.relpath(os.path.join(root, f), BASE) for f in files if f.endswith((".kt", ".java"))]
    gen = [os.path.join(r, f) for d in GEN for r, _, fs in os.walk(d) for f in fs if f.endswith(".java")]
    return sorted(out), gen


def run(cmd, log, argfile_lines):
    argfile = log + ".args"
    with open(argfile, "w") as f:
        f.write("\n".join(f'"{a}"' for a in argfile_lines))
    with open(log, "w") as f:
        rc = subprocess.run(cmd + ["@" + argfile], stdout=f, stderr=subprocess.STDOUT, cwd=BASE).returncode
    errors = collections.defaultdict(list)
    for line in open(log, errors="replace"):
        m = ERR.match(line.rstrip("\n"))
        if m:
            path = os.path.realpath(os.path.join(BASE, m.group(1) or m.group(4)))
            errors[os.path.relpath(path, BASE)].append(f"{m.group(2) or m.group(5)}: {m.group(3) or m.group(6)}")
    return rc, errors


def kotlinc(files, gen, out, log):
    compiler, plugins = open(os.path.join(T, "kotlinc.txt")).read().split("\n")[:2]
    shutil.rmtree(out, ignore_errors=True)
    cmd = ["java", "-Xmx3g", "-Xss8m", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"]
    args = ["-nowarn", "-jvm-target", "17", "-module-name", "app", "-Xnullability-annotations=@android.annotation:ignore",
            "-no-stdlib", "-no-reflect", "-cp", open(os.path.join(T, "classpath.txt")).read().strip(), "-d", out]
    args += [f"-Xplugin={p}" for p in plugins.split(",")]
    return run(cmd, log, args + [os.path.join(BASE, f) for f in files] + gen)


def javac(files, gen, kotlin_out, out, log):
    shutil.rmtree(out, ignore_errors=True)
    cp = open(os.path.join(T, "classpath.txt")).read().strip() + os.pathsep + kotlin_out
    args = ["-proc:none", "--release", "17", "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
            "-encoding", "UTF-8", "-implicit:none", "-cp", cp, "-d", out]
    return run(["javac", "-J-Xmx3g"], log, args + [os.path.join(BASE, f) for f in files] + gen)


def init():
    if subprocess.run(["mvn", "-B", "-q", "initialize"], cwd=BASE).returncode:
        sys.exit("mvn initialize failed")


def exclusions():
    init()
    files, gen = sources()
    work, excluded = os.path.join(T, "fixpoint"), set()
    os.makedirs(work, exist_ok=True)
    for round_ in range(1, 100):
        t0, inc = time.time(), [f for f in files if f not in excluded]
        rc, errs = kotlinc(inc, gen, os.path.join(work, "kotlin"), os.path.join(work, "kotlin.log"))
        step = "kotlinc"
        if rc == 0:
            java = [f for f in inc if f.endswith(".java")]
            rc, errs = javac(java, gen, os.path.join(work, "kotlin"), os.path.join(work, "java"),
                             os.path.join(work, "java.log"))
            step = "javac"
        bad = {f for f in errs if f in files}
        print(f"round {round_}: {step} {len(inc)} files, {len(bad)} with errors ({time.time() - t0:.0f} s)", flush=True)
        if rc == 0 and step == "javac":
            break
        if not bad:
            sys.exit(f"{step} failed with no error in a source file: see {work}/{step.replace('c', '', 1)}*.log")
        excluded |= bad
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(excluded)))
    print(f"{len(excluded)} of {len(files)} files left out: {os.path.relpath(LIST, BASE)}")


def gaps():
    init()
    files, gen = sources()
    listed = set(l.strip() for l in open(LIST) if l.strip()) if os.path.exists(LIST) else set()
    rep = os.path.join(T, "gap-report")
    shutil.rmtree(rep, ignore_errors=True)
    os.makedirs(rep)
    kout = os.path.join(rep, "kotlin-included")
    with concurrent.futures.ThreadPoolExecutor(2) as pool:
        every = pool.submit(kotlinc, files, gen, os.path.join(rep, "kotlin-all"), os.path.join(rep, "kotlin.log"))
        pool.submit(kotlinc, [f for f in files if f not in listed], gen, kout, os.path.join(rep, "kotlin-included.log"))
    _, kerr = every.result()
    _, jerr = javac([f for f in files if f.endswith(".java")], gen, kout, os.path.join(rep, "java"),
                    os.path.join(rep, "java.log"))
    errs = {**kerr, **jerr}
    with open(os.path.join(rep, "by-file.tsv"), "w") as f:
        f.write("path\terrors\tlisted\tfirst errors\n")
        for p, e in sorted(errs.items(), key=lambda x: (-len(x[1]), x[0])):
            f.write(f"{p}\t{len(e)}\t{'yes' if p in listed else 'no'}\t{' | '.join(x[:200] for x in e[:3])}\n")
        for p in sorted(listed - set(errs)):
            f.write(f"{p}\t0\tyes\tno error of its own: left out for a file it uses\n")
    folders = collections.defaultdict(lambda: [0, 0])
    for p, e in errs.items():
        d = os.path.dirname(p)
        while d.startswith(("src/main/java", "stubs/sdk")):
            folders[d][0] += len(e)
            folders[d][1] += 1
            d = os.path.dirname(d)
    with open(os.path.join(rep, "by-folder.tsv"), "w") as f:
        f.write("folder\terrors\tfiles with errors\n")
        for d, (n, k) in sorted(folders.items()):
            f.write(f"{d}\t{n}\t{k}\n")
    print(f"gap report: {sum(map(len, kerr.values()))} Kotlin errors in {len(kerr)} files, "
          f"{sum(map(len, jerr.values()))} Java errors in {len(jerr)} files; {len(listed)} files listed. "
          f"See target/gap-report/by-file.tsv, by-folder.tsv, kotlin.log, java.log")


if __name__ == "__main__":
    {"exclusions": exclusions, "gaps": gaps}.get(sys.argv[1] if len(sys.argv) > 1 else "", lambda: sys.exit(__doc__))()
