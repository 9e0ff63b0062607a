// Build step (run by res.sh): a small Jetifier. Some served AARs (SmartRefreshLayout 2.x) still name the old
// Android support library; this rewrites those class names in the unpacked classes to their androidx/material
// homes, by editing each class file's constant pool. Usage: java Jetify.java <dir of the classes to rewrite>
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class Jetify {
    /**
     * Each pair is a prefix and its replacement, applied in this order by map. A longer prefix
     * must come before a shorter one it starts with. For example,
     * android/support/v4/view/ViewPager becomes androidx/viewpager/widget/ViewPager; if the
     * android/support/v4/view/ entry ran first, it would end as androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Walks args[0] recursively and rewrites each .class file in place. Files.write runs only
     * after rewrite returns, so a file whose rewrite throws is never written.
     */
    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 turns each byte into exactly one char, so this is a plain byte search
                // for either the slash or the dotted form of the old package.
                if (!new String(in, "ISO-8859-1").contains("android/support/") && !new String(in, "ISO-8859-1").contains("android.support.")) continue;
                Files.write(p, rewrite(in));
            }
        }
    }

    /**
     * Replaces every occurrence of each prefix, both in the slash form of internal names and
     * descriptors and in the dotted form found in string constants.
     */
    static String map(String s) {
        for (String[] m : MAP) {
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());
        w.writeShort(r.readUnsignedShort());
        w.writeShort(r.readUnsignedShort());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                // Only Utf8 entries change. readUTF and writeUTF use the class file's own two-byte
                // length and modified UTF-8, so the longer name gets its new length; writeUTF
                // throws past 65535 bytes.
                case 1 -> w.writeUTF(map(r.readUTF()));
                case 3, 4 -> w.writeInt(r.readInt());
                // Long and double constants take two pool slots, hence the extra i++.
                case 5, 6 -> { w.writeLong(r.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> w.writeShort(r.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> w.writeInt(r.readInt());
                case 15 -> { w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to it by index, not by byte offset, so it stays valid
        // and is copied byte for byte.
        r.transferTo(w);
        return bytes.toByteArray();
    }
}
