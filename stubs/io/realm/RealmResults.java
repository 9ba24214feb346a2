// Stands in for Realm's io.realm.RealmResults: the objects of one class found in the in-memory
// store of io.realm.Realm. Results with change listeners are loaded again after every committed
// write and their listeners are told, on the looper of the Realm's thread.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /**
     * Changes only through load, so results without a listener keep their last load, where Realm's
     * results on a looper thread follow every write.
     */
    private final List<E> items = new ArrayList<>();
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    void load() {
        List<E> found = Realm.stored(clazz);
        if (sortField != null) {
            final Field field = Realm.field(clazz, sortField);
            Collections.sort(found, new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Comparable x = (Comparable) Realm.read(field, a);
                    Comparable y = (Comparable) Realm.read(field, b);
                    int order = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        items.clear();
        items.addAll(found);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    @Override
    public E get(int index) {
        // Returns the stored object itself, so changing it changes the store outside any
        // transaction, which Realm refuses.
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName, Sort order) {
        RealmResults<E> sorted = new RealmResults<>(realm, clazz);
        sorted.sortField = fieldName;
        sorted.sortOrder = order;
        sorted.load();
        return sorted;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
        realm.watch(this);
    }
}
