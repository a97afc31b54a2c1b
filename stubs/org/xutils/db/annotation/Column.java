// Stand-in for xUtils3, written from the app's callers.
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for xUtils3's @Column: a field kept in a table column (String as TEXT; int, long and
 * java.util.Date as INTEGER, a Date in milliseconds). One column per entity is the id (isId); an
 * int or long id with autoGen is numbered by SQLite when it is 0.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    boolean isId() default false;

    boolean autoGen() default true;
}
