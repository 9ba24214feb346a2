// Stands in for Realm's io.realm.RealmObject: the base class of the stored models. The in-memory
// stand-in (io.realm.Realm) keeps plain copies of them.
package io.realm;

public abstract class RealmObject {
}
