#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar into target/classes (target/test-aars into target/test-classes), its res/ into
   target/aar-res/NAME with the fixes that aapt 1 needs.
2. Copies src/main/java into target/build-src, less the files named in build/out-of-build.txt.
3. Runs Debian's aapt on the app's res and the AARs' res: R.java for the app, its other R
   packages and the libraries (target/generated-sources/r), and target/resources.ap_ with the
   manifest for Robolectric (target/test-classes/com/android/tools/test_config.properties).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
# R packages of the project's own besides the manifest's package
OWN_PACKAGES = ['com.solronia.yitongjiaoyu.baselibrary', 'com.solronia.yitongjiaoyu.mycourcelibrary',
                'com.aliyun.player.alivcplayerexpand']
# R packages of libraries that are not served but whose R the files import (androidx.media3.cast:
# the ids of the app's layouts that the binding classes read through it)
UNSERVED_R_PACKAGES = ['androidx.media3.cast']


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.upper().startswith('META-INF/') and not name.startswith('META-INF/services/') \
                    and not name.endswith('.kotlin_module'):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(name))


def fix_values(text):
    """What aapt 1 rejects in newer AARs' values files."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return text


def unpack_aars(aar_dir, classes_dir, res_root):
    """Returns [(package, res dir)] of the AARs in aar_dir."""
    found = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        res_dir = os.path.join(res_root, name, 'res')
        stamp = os.path.join(res_root, name, '.stamp')
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar) \
                or not os.path.isdir(classes_dir)
            if fresh:
                shutil.rmtree(os.path.join(res_root, name), ignore_errors=True)
                for member in z.namelist():
                    if member == 'classes.jar' or member.startswith('libs/') and member.endswith('.jar'):
                        extract_jar(z.read(member), classes_dir)
                    elif member.startswith('res/') and not member.endswith('/'):
                        path = os.path.join(res_root, name, member)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = z.read(member)
                        if '/values' in member and member.endswith('.xml'):
                            data = fix_values(data.decode('utf-8')).encode('utf-8')
                        with open(path, 'wb') as f:
                            f.write(data)
                os.makedirs(os.path.join(res_root, name), exist_ok=True)
                open(stamp, 'w').close()
        if os.path.isdir(res_dir):
            found.append((package, res_dir))
        else:
            found.append((package, None))
    return found


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(TARGET, 'build-src')
    with open(os.path.join(ROOT, 'build', 'out-of-build.txt')) as f:
        out = {l.strip() for l in f if l.strip() and not l.startswith('#')}
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel in out:
                continue
            path = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), path)


def declared_ids(res_dirs, dest):
    """aapt 1 wants an id that a layout names by @id/ declared: one values file declares them all."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            with open(path, encoding='utf-8', errors='replace') as f:
                ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', f.read()))
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'ids_referenced.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    libs = unpack_aars(os.path.join(TARGET, 'aars'), classes, os.path.join(TARGET, 'aar-res'))
    unpack_aars(os.path.join(TARGET, 'test-aars'), test_classes, os.path.join(TARGET, 'test-aar-res'))
    copy_sources()

    res_dirs = [d for d in [APP_RES] if os.path.isdir(d)] + [d for _, d in libs if d]
    ids_dir = os.path.join(TARGET, 'ids-res')
    declared_ids(res_dirs, ids_dir)
    packages = sorted(set(OWN_PACKAGES + UNSERVED_R_PACKAGES + [p for p, _ in libs]))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(packages)]
    for d in res_dirs + [ids_dir]:
        cmd += ['-S', d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n'
                'android_custom_package=com.solronia.yitongjiaoyu\n')


if __name__ == '__main__':
    main()
