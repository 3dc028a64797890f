#!/usr/bin/env python3
"""hilt-entrypoints.py SRC_COPY: lets the hand-written Hilt component aggregate only the activities in the build.

Hilt's aggregating processor writes the activity component from the @AndroidEntryPoint activities it is
given. The tree holds that output for all 27 activities, in three files that name every one of them: the
component interface (MyApplication_HiltComponents$ActivityC: one X_GeneratedInjector per activity), its
implementation (DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl: one injectX per activity) and
the injector the Hilt_X bases register (app/ui/ActivityInjector: one case per activity). While an activity
is still in the pom's app.leftOut list (its X, X_GeneratedInjector or Hilt_X missing from the copy), this
drops its import lines, its interface entry, its inject methods and its injector case from the copy that
kotlinc/javac compile (target/src-main), so the component compiles with the activities that are in. With
every activity in the build nothing is dropped. The sources in src/main/java are never changed.
"""
import os, re, sys

dst = sys.argv[1]
ACTIVITY_C = 'com/ht/hantang/MyApplication_HiltComponents$ActivityC.java'
ACTIVITY_C_IMPL = 'com/ht/hantang/DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl.java'
INJECTOR = 'app/ui/ActivityInjector.java'


def exists(pkg_path, name):
    return any(os.path.isfile(os.path.join(dst, pkg_path, name + ext)) for ext in ('.kt', '.java'))


def read(rel):
    p = os.path.join(dst, rel)
    return open(p, encoding='utf-8').read() if os.path.isfile(p) else None


src = read(ACTIVITY_C)
if src is None:
    sys.exit(0)
# every activity the component names: the X of each X_GeneratedInjector, with its package from the imports
imports = dict((m.group(2), m.group(1)) for m in re.finditer(r'^import ([\w.]+)\.(\w+);', src, re.M))
names = re.findall(r'\b(\w+Activity)_GeneratedInjector\b', src.split('{', 1)[0])
absent = []
for name in dict.fromkeys(names):
    pkg = imports.get(name, 'com.ht.hantang').replace('.', '/')
    if not (exists(pkg, name) and exists(pkg, name + '_GeneratedInjector') and exists(pkg, 'Hilt_' + name)):
        absent.append(name)
if not absent:
    sys.exit(0)


def drop_block(text, start):
    """Removes from start through the brace that closes the first '{' after it (plus the line end)."""
    i = text.index('{', start)
    depth = 0
    while True:
        c = text[i]
        depth += c == '{'
        depth -= c == '}'
        i += 1
        if depth == 0:
            break
    if text[i:i + 1] == '\n':
        i += 1
    return text[:start] + text[i:]


for rel in (ACTIVITY_C, ACTIVITY_C_IMPL, INJECTOR):
    text = read(rel)
    if text is None:
        continue
    for name in absent:
        words = r'\b(%s|Hilt_%s|%s_GeneratedInjector)\b' % (name, name, name)
        text = re.sub(r'^import [\w.]+\.%s;\n' % words, '', text, flags=re.M)
        text = re.sub(r'\b%s_GeneratedInjector, ' % name, '', text)
        # abstract declarations (interface) and empty overrides (implementation) of injectX
        text = re.sub(r'^[ \t]*@Override\s*\n[ \t]*public abstract void inject%s\([^)]*\);\n' % name, '', text, flags=re.M)
        m = re.search(r'^[ \t]*@Override\s*\n[ \t]*public void inject%s\(' % name, text, re.M)
        if m:
            text = drop_block(text, m.start())
        # the injector's case (or default) whose cast names Hilt_X
        m = re.search(r'^[ \t]*(case \d+|default): \{\s*\n(?:[ \t]*//.*\n)*[ \t]*Hilt_%s ' % name, text, re.M)
        if m:
            text = drop_block(text, m.start())
    open(os.path.join(dst, rel), 'w', encoding='utf-8').write(text)
print('hilt-entrypoints.py: activities not in the build yet, left out of the activity component: ' + ' '.join(absent))
