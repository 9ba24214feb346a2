// Stands in for Realm's io.realm.RealmChangeListener: told when the results it watches were loaded
// or changed by a committed write.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
