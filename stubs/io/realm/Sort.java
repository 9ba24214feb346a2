// Stands in for Realm's io.realm.Sort: the order RealmResults.sort gives.
package io.realm;

/**
 * Only DESCENDING here; Realm's Sort also has ASCENDING.
 */
public enum Sort {
    DESCENDING
}
