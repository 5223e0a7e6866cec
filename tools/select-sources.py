#!/usr/bin/env python3
"""Link the sources of the build into OUT_DIR: src/main/java and stubs/ (but stubs/server), less what README.md
leaves out. The left-out list is the README section between the markers
'<!-- left-out:begin -->' and '<!-- left-out:end -->': each list item '- `path`' names a file, or a folder when
it ends with '/', relative to src/main/java.
usage: select-sources.py OUT_DIR [--print]"""
import os, re, shutil, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1])
text = open(os.path.join(base, 'README.md'), encoding='utf-8').read()
m = re.search(r'<!-- left-out:begin -->(.*?)<!-- left-out:end -->', text, re.S)
left = re.findall(r'^\s*- `([^`]+)`', m.group(1), re.M) if m else []
files = {p for p in left if not p.endswith('/')}
dirs = tuple(p for p in left if p.endswith('/'))

shutil.rmtree(out, ignore_errors=True)
kept = 0
roots = [os.path.join(base, 'src/main/java')]
stubs = os.path.join(base, 'stubs')
# scaffold/ (git-ignored, never committed): a developer's throwaway copies of classes another developer is writing
scaffold = os.path.join(base, 'scaffold')
if os.path.isdir(scaffold):
    roots.append(scaffold)
if os.path.isdir(stubs):
    roots += [os.path.join(stubs, d) for d in sorted(os.listdir(stubs)) if d != 'server' and os.path.isdir(os.path.join(stubs, d))]
for root in roots:
    for dp, _, fns in os.walk(root):
        for fn in fns:
            if not fn.endswith(('.kt', '.java')):
                continue
            src = os.path.join(dp, fn)
            rel = os.path.relpath(src, root)
            if root == roots[0] and (rel in files or rel.startswith(dirs)):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            kept += 1
print(f'select-sources: {kept} source files, {len(left)} entries left out')
