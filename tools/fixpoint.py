#!/usr/bin/env python3
"""Rewrites excluded-files.txt: the first-commit files of src/main/java that don't compile yet.

Starts from every file under src/main/java, compiles Kotlin (with the Java sources beside it) then Java,
as the Maven build does, with stubs/ and the generated R, and leaves out each file that shows an error,
until what is left compiles. A file left out because of another one is tried again once that one is out.
Each line of the list gets the file's first error as its reason.

usage (after one `mvn compile`, which writes target/classes and target/generated-sources/aapt):
    python3 tools/fixpoint.py [--build target] [--from-current]
--from-current starts from the files excluded-files.txt already leaves out (no second chance for them).
"""
import os, re, subprocess, sys, glob, shutil

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.join(base, sys.argv[sys.argv.index('--build') + 1]) if '--build' in sys.argv else os.path.join(base, 'target')
src = os.path.join(base, 'src/main/java')
stubs = os.path.join(base, 'stubs')
gen = os.path.join(build, 'generated-sources/aapt')
work = os.path.join(build, 'fixpoint')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.1.21'


def classpath():
    cpf = os.path.join(build, 'cp.txt')
    if not os.path.exists(cpf):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={cpf}',
                        f'-Dbuild.dir={build}'], cwd=base, check=True)
    jars = [j for j in open(cpf).read().strip().split(':') if j.endswith('.jar')]
    return [os.path.join(build, 'classes')] + jars


def kotlinc_cp():
    k = f'{M2}/org/jetbrains/kotlin'
    return ':'.join([f'{k}/kotlin-compiler/{KOTLIN}/kotlin-compiler-{KOTLIN}.jar',
                     f'{k}/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
                     f'{k}/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar',
                     glob.glob(f'{k}/kotlin-reflect/*/kotlin-reflect-*.jar')[-1],
                     glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[-1],
                     glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar')[-1],
                     glob.glob(f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar')[-1]])


def files_under(d, exts):
    out = []
    for root, _, fs in os.walk(d):
        out += [os.path.join(root, f) for f in fs if f.endswith(exts)]
    return sorted(out)


ERR = re.compile(r'^(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(?:(\d+):)? error: (.*)$')


def stage(included):
    d = os.path.join(work, 'src')
    shutil.rmtree(d, ignore_errors=True)
    for f in included:
        t = os.path.join(d, os.path.relpath(f, src))
        os.makedirs(os.path.dirname(t), exist_ok=True)
        os.link(f, t) if os.stat(f).st_dev == os.stat(work).st_dev else shutil.copy2(f, t)
    return d


def errors(out, stagedir):
    """{first-commit path: first error} from compiler output; errors in stubs/ or R are reported"""
    found, other = {}, []
    for line in out.splitlines():
        m = ERR.match(line)
        if not m:
            continue
        path = os.path.normpath(os.path.join(base, m.group(1)))
        msg = m.groups()[-1].strip()
        if path.startswith(stagedir + '/'):
            rel = os.path.relpath(path, stagedir)
            found.setdefault(rel, f'{os.path.basename(rel)}:{m.group(2)}: {msg}')
        else:
            other.append(line)
    return found, other


def main():
    os.makedirs(work, exist_ok=True)
    cp = classpath()
    stub_files = files_under(stubs, ('.kt', '.java')) if os.path.isdir(stubs) else []
    gen_files = files_under(gen, ('.java',))
    everything = files_under(src, ('.kt', '.java'))
    reason = {}
    out_set, javac_out, last = set(), set(), None
    if '--from-current' in sys.argv:
        # quicker: keep the files the list already leaves out, and only take out what fails now
        for line in open(os.path.join(base, 'excluded-files.txt'), encoding='utf-8'):
            if line.strip() and not line.startswith('#'):
                rel, _, why = line.rstrip('\n').partition('\t')
                if os.path.exists(os.path.join(src, rel)):
                    out_set.add(rel)
                    reason[rel] = why
        javac_out = last = set(out_set)
    while True:
        included = [f for f in everything if os.path.relpath(f, src) not in out_set]
        stagedir = stage(included)
        staged_kt = files_under(stagedir, ('.kt',)) + [f for f in stub_files if f.endswith('.kt')]
        kout = os.path.join(work, 'kclasses')
        shutil.rmtree(kout, ignore_errors=True)
        r = subprocess.run(['java', '-Xmx3g', '-cp', kotlinc_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                            '-Xnullability-annotations=@android.annotation:warn',
                            '-cp', ':'.join(cp), '-d', kout,
                            *staged_kt, stagedir, stubs, gen],
                           capture_output=True, text=True, cwd=base)
        found, other = errors(r.stdout + r.stderr, stagedir)
        if r.returncode != 0 and not found:
            print('kotlinc failed outside src/main/java:\n' + '\n'.join(other[:40] or (r.stdout + r.stderr).splitlines()[-40:]))
            sys.exit(1)
        stage_name = 'kotlinc'
        if not found:
            jout = os.path.join(work, 'jclasses')
            shutil.rmtree(jout, ignore_errors=True)
            javas = files_under(stagedir, ('.java',)) + [f for f in stub_files if f.endswith('.java')] + gen_files
            argf = os.path.join(work, 'javac.args')
            open(argf, 'w').write('\n'.join(javas))
            r = subprocess.run(['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17',
                                '-encoding', 'UTF-8', '-cp', ':'.join([kout] + cp), '-d', jout, '@' + argf],
                               capture_output=True, text=True, cwd=base)
            found, other = errors(r.stdout + r.stderr, stagedir)
            if r.returncode != 0 and not found:
                print('javac failed outside src/main/java:\n' + '\n'.join(other[:40] or (r.stdout + r.stderr).splitlines()[-40:]))
                sys.exit(1)
            stage_name = 'javac'
        if not found:
            # a second pass gives the Kotlin files that fell with a broken Java file another chance
            if last == out_set or javac_out == out_set:
                break
            last, out_set = set(out_set), set(javac_out)
            print(f'pass again from the {len(out_set)} files that javac left out', flush=True)
            continue
        if stage_name == 'javac':
            javac_out |= set(found)
        print(f'{stage_name}: {len(found)} files with errors; {len(included) - len(found)} left', flush=True)
        for rel, msg in found.items():
            out_set.add(rel)
            reason[rel] = msg
    # second chance: files that only failed because of others
    lines = [f'# First-commit files (under src/main/java) left out of the build, each with its first compile error.\n'
             f'# Written by tools/fixpoint.py; the list only shrinks.\n']
    for rel in sorted(out_set):
        lines.append(f'{rel}\t{reason[rel]}\n')
    open(os.path.join(base, 'excluded-files.txt'), 'w').writelines(lines)
    print(f'compiles: {len(everything) - len(out_set)} of {len(everything)} files; excluded-files.txt written')


if __name__ == '__main__':
    main()
