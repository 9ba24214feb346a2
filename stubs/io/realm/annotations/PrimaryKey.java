// Stands in for Realm's io.realm.annotations.PrimaryKey (realm-android-library, whose native core cannot
// run on the JVM): marks the field whose value identifies an object: insertOrUpdate replaces the stored object with the same value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
