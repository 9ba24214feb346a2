// Stands in for Realm's io.realm.Realm (realm-android-library, whose native core cannot run on the
// JVM): one in-memory store for the process. Writes happen in transactions; insertOrUpdate keeps a
// copy of each object and replaces the stored one with the same @PrimaryKey value; a null value in
// a @Required field is refused. Asynchronous work runs later on the looper of the calling thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final List<Realm> OPEN = new ArrayList<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Map<Class<?>, List<RealmObject>> beforeWrite;

    private final Handler handler;
    private final List<RealmResults<?>> watched = new ArrayList<>();
    private boolean inTransaction;

    private Realm(Looper looper) {
        handler = looper == null ? null : new Handler(looper);
    }

    public static Realm getDefaultInstance() {
        // Each call makes a new Realm, where Realm hands back one reference-counted instance per
        // thread and needs Realm.init first.
        Realm realm = new Realm(Looper.myLooper());
        synchronized (OPEN) {
            OPEN.add(realm);
        }
        return realm;
    }

    @Override
    public void close() {
        synchronized (OPEN) {
            // This Realm only stops getting change notices and stays usable, where Realm throws on
            // use after its last reference is closed.
            OPEN.remove(this);
        }
        watched.clear();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
        synchronized (STORE) {
            beforeWrite = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
                beforeWrite.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        beforeWrite = null;
        WRITE_LOCK.unlock();
        List<Realm> open;
        synchronized (OPEN) {
            open = new ArrayList<>(OPEN);
        }
        for (Realm realm : open) {
            // Every watched result is reloaded and told after any commit, where Realm tells a
            // listener only when its results changed.
            for (final RealmResults<?> results : new ArrayList<>(realm.watched)) {
                realm.post(new Runnable() {
                    @Override
                    public void run() {
                        results.load();
                        results.notifyListeners();
                    }
                });
            }
        }
    }

    private void rollback() {
        synchronized (STORE) {
            STORE.clear();
            STORE.putAll(beforeWrite);
        }
        inTransaction = false;
        beforeWrite = null;
        WRITE_LOCK.unlock();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /** Runs the transaction later on this thread's looper; onSuccess follows a committed write. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        // Runs later on this thread's looper, or at once without one, where Realm runs the
        // transaction on a background thread.
        post(new Runnable() {
            @Override
            public void run() {
                Realm background = getDefaultInstance();
                boolean committed = false;
                try {
                    background.beginTransaction();
                    transaction.execute(background);
                    background.commitTransaction();
                    committed = true;
                } catch (RuntimeException e) {
                    if (background.inTransaction) {
                        background.rollback();
                    }
                    Log.e("Realm", "Async transaction failed", e);
                } finally {
                    background.close();
                }
                if (committed && onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        });
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            Class<?> clazz = object.getClass();
            Field key = null;
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(Required.class) && read(field, object) == null) {
                    throw new IllegalArgumentException("Field '" + field.getName() + "' of "
                            + clazz.getSimpleName() + " is required and may not be null");
                }
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
            RealmObject copy = copy(object);
            synchronized (STORE) {
                List<RealmObject> list = STORE.get(clazz);
                if (list == null) {
                    list = new ArrayList<>();
                    STORE.put(clazz, list);
                }
                int at = -1;
                for (int i = 0; key != null && i < list.size(); i++) {
                    Object value = read(key, list.get(i));
                    // A null key never matches, so null-keyed objects pile up, where Realm keeps
                    // one object for the null key.
                    if (value != null && value.equals(read(key, object))) {
                        at = i;
                    }
                }
                if (at >= 0) {
                    list.set(at, copy);
                } else {
                    list.add(copy);
                }
            }
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            STORE.remove(clazz);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** An unmanaged copy, which stays as it is whatever is written later. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Copies any object, stored or not, where Realm refuses objects it does not manage.
        return copy(object);
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void watch(RealmResults<?> results) {
        if (!watched.contains(results)) {
            watched.add(results);
        }
    }

    void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            // Without a looper the work runs at once, where Realm refuses async queries and change
            // listeners on a thread without a looper.
            runnable.run();
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> stored(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(clazz);
            return list == null ? new ArrayList<E>() : new ArrayList<>((List<E>) list);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
