/*
 * Stand-in for Alibaba's Sophix hot-fix SDK (com.taobao.sophix), which no registry serves.
 * Names the application class that SophixApplication starts after its own setup.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
