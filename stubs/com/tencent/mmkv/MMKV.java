// Stand-in for Tencent MMKV (com.tencent:mmkv), whose every call is native code that cannot run on the JVM.
// A small key-value store: each instance keeps its values in memory and writes them to one file
// (<root>/<id>) under the app's files dir on every change. Only the members SpMMKVUtils calls.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    /** A Parcelable kept as its marshalled bytes. */
    private static final class ParcelBytes implements Serializable {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    public static synchronized String initialize(Context context, String rootDir) {
        new File(rootDir).mkdirs();
        if (!rootDir.equals(MMKV.rootDir)) instances.clear();
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE, null);
    }

    /** The crypt key is accepted but values are stored unencrypted. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        // The mode argument is ignored: instances are cached per id in this process only, with
        // none of the cross-process sharing MMKV's MULTI_PROCESS_MODE gives.
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values.putAll((Map<String, Object>) in.readObject());
            } catch (Exception e) {
                values.clear();
            }
        }
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    /**
     * Rewrites the whole map as one serialized object on each change, where MMKV appends to a
     * memory-mapped file; a failed write returns false but the value stays in memory.
     */
    private boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    /** Null when the key is missing or the stored value is no Parcelable of this class. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = get(key);
        if (!(v instanceof ParcelBytes)) return null;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = ((ParcelBytes) v).bytes;
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
