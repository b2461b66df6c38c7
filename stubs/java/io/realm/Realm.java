// Stand-in for Realm Java's Realm (served, but it needs Android native libraries and Realm's bytecode
// transformer, which do not run under Robolectric): a small object store, one map per model class keyed
// by its @PrimaryKey field, saved as JSON (Gson) in the app's files dir on each commit and loaded by init.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();
    private static File file;
    private static Map<Class<?>, Map<Object, RealmObject>> stores = new HashMap<>();

    /** The stores as changed by the open transaction; null outside a transaction. */
    private Map<Class<?>, Map<Object, RealmObject>> written;

    /**
     * Unlike Realm Java's init, which only sets up the library, this also reloads the saved rows
     * from the JSON file and replaces the in-memory stores.
     */
    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm.json");
        stores = new HashMap<>();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            JsonObject saved = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
                Class<? extends RealmObject> type = Class.forName(entry.getKey()).asSubclass(RealmObject.class);
                Map<Object, RealmObject> store = new LinkedHashMap<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    RealmObject object = GSON.fromJson(element, type);
                    store.put(primaryKey(object), object);
                }
                stores.put(type, store);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike Realm, which hands out a cached, reference-counted instance, this returns a new
     * object on each call.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /**
     * Unlike Realm, which throws when a transaction is already open, this discards any pending
     * changes and starts over.
     */
    public void beginTransaction() {
        written = new HashMap<>();
        for (Map.Entry<Class<?>, Map<Object, RealmObject>> entry : stores.entrySet()) {
            written.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        stores = written();
        written = null;
        JsonObject saved = new JsonObject();
        for (Map.Entry<Class<?>, Map<Object, RealmObject>> entry : stores.entrySet()) {
            saved.add(entry.getKey().getName(), GSON.toJsonTree(new ArrayList<>(entry.getValue().values())));
        }
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(saved, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void cancelTransaction() {
        written = null;
    }

    /**
     * Unlike Realm, which returns the managed object, this returns nothing and stores only a
     * detached copy.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(E object) {
        E copy = copy(object);
        store(written(), object.getClass()).put(primaryKey(copy), copy);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void deleteAll() {
        for (Map<Object, RealmObject> store : written().values()) {
            store.clear();
        }
    }

    public void close() {
        // Nothing to release: the stores live in memory and on disk.
    }

    /** Copies of the rows of that class, attached to this Realm so that they can delete themselves. */
    <E extends RealmObject> List<E> rows(Class<E> type) {
        List<E> rows = new ArrayList<>();
        // The rows returned are snapshot copies, not live managed objects as in Realm, so later
        // writes do not show up in them.
        for (RealmObject object : store(written != null ? written : stores, type).values()) {
            E row = type.cast(copy(object));
            row.realm = this;
            rows.add(row);
        }
        return rows;
    }

    void delete(RealmObject object) {
        store(written(), object.getClass()).remove(primaryKey(object));
    }

    static Object fieldValue(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Map<Class<?>, Map<Object, RealmObject>> written() {
        if (written == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return written;
    }

    private static Map<Object, RealmObject> store(Map<Class<?>, Map<Object, RealmObject>> stores, Class<?> type) {
        return stores.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return fieldValue(object, field.getName());
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey field");
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }
}
