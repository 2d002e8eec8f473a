#!/usr/bin/env python3
"""Rewrites, in place, the class references of a pre-AndroidX jar to their AndroidX names (what
Gradle's Jetifier does for a normal build). aapt.sh runs it on every AAR's classes.jar; jars that
name no old support class are left alone. Only refresh-layout-kernel (com.scwang.smart) needs it:
its SmartRefreshLayout implements android.support.v4.view.NestedScrollingParent, which neither
javac nor the running app can find. Usage: jetify.py JAR..."""
import struct, sys, zipfile, shutil

MAP = [  # old internal name -> AndroidX name; longer names first where one is a prefix of another
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/NestedScrollingChildHelper', b'androidx/core/view/NestedScrollingChildHelper'),
    (b'android/support/v4/view/NestedScrollingParentHelper', b'androidx/core/view/NestedScrollingParentHelper'),
    (b'android/support/v4/view/NestedScrollingChild', b'androidx/core/view/NestedScrollingChild'),
    (b'android/support/v4/view/NestedScrollingParent', b'androidx/core/view/NestedScrollingParent'),
    (b'android/support/v4/view/ScrollingView', b'androidx/core/view/ScrollingView'),
    (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    """The class file with every UTF8 constant renamed; the rest of the file is kept as it is."""
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        if not any(old in z.read(n) for n in z.namelist() if n.endswith('.class') for old, _ in MAP):
            return
        entries = [(info, z.read(info)) for info in z.infolist()]
    tmp = jar + '.tmp'
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, rewrite(data) if info.filename.endswith('.class') else data)
    shutil.move(tmp, jar)


if __name__ == '__main__':
    for path in sys.argv[1:]:
        main(path)
