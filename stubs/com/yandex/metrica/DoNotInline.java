/*
 * Stand-in for the metrics library's marker annotation: keeps a class from being inlined by a
 * shrinker, and does nothing here.
 */
package com.yandex.metrica;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DoNotInline {
}
