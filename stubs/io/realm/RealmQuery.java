// Stands in for Realm's io.realm.RealmQuery over the in-memory store of io.realm.Realm: the
// queries the app makes read every stored object of one class.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        results.load();
        return results;
    }

    /** Empty at first; loaded on the looper of the Realm's thread, then the listeners are told. */
    public RealmResults<E> findAllAsync() {
        final RealmResults<E> results = new RealmResults<>(realm, clazz);
        realm.post(new Runnable() {
            @Override
            public void run() {
                results.load();
                results.notifyListeners();
            }
        });
        return results;
    }
}
