// Stands in for Realm's io.realm.internal.RealmObjectProxy, the type of the generated proxies of
// managed objects. The in-memory stand-in (io.realm.Realm) makes no proxies, so no model is one.
package io.realm.internal;

/**
 * Only realm$injectObjectContext here; Realm's interface also declares realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
