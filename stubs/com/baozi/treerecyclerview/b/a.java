package com.baozi.treerecyclerview.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement for TreeRecyclerView's TreeDataType (com.baozi.treerecyclerview.annotation, not
 * served; here under the shortened name its callers use): marks a bean with the item class that
 * shows it. bindField names the field that picks the type when several do; the replacement's
 * factory is always given the item class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a {

    Class<?> iClass();

    String bindField() default "";
}
