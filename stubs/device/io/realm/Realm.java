/*
 * Stand-in for Realm. Realm's AAR ships only Android native libraries, which do not load on this
 * JVM, so this keeps each configuration's rows in memory for the life of the process: rows of a
 * class in insertion order, replaced by @PrimaryKey on copyToRealmOrUpdate. As in Realm, every
 * getDefaultInstance hands out the same open instance and counts it; it closes when each of those
 * calls has been matched by close(); see README.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static final Map<String, Realm> OPEN_INSTANCES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static boolean initialized;

    private final String name;
    private final Map<Class<?>, List<RealmObject>> store;
    private int references;

    private Realm(String name, Map<Class<?>, List<RealmObject>> store) {
        this.name = name;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        String name = defaultConfiguration.getRealmFileName();
        Realm realm = OPEN_INSTANCES.get(name);
        if (realm == null) {
            Map<Class<?>, List<RealmObject>> store = STORES.get(name);
            if (store == null) {
                store = new LinkedHashMap<>();
                STORES.put(name, store);
            }
            realm = new Realm(name, store);
            OPEN_INSTANCES.put(name, realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        synchronized (Realm.class) {
            if (references > 0 && --references == 0) {
                OPEN_INSTANCES.remove(name);
            }
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            // A transaction that throws keeps the changes it made before throwing in this stub,
            // unlike Realm, which cancels them.
            transaction.execute(this);
        }
    }

    /**
     * This stub allows writes outside a transaction, unlike Realm, which throws
     * IllegalStateException.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        rows(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(rows(clazz));
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        List<RealmObject> rows = rows(object.getClass());
        Object key = primaryKey(object);
        // A class with no @PrimaryKey gets another row in this stub, unlike Realm, which throws
        // IllegalArgumentException.
        for (int i = 0; i < rows.size(); i++) {
            if (key != null && key.equals(primaryKey(rows.get(i)))) {
                rows.set(i, object);
                return object;
            }
        }
        rows.add(object);
        return object;
    }

    private List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = store.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.put(clazz, rows);
        }
        return rows;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                try {
                    field.setAccessible(true);
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }
}
