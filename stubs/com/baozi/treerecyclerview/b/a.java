/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: b.a is the TreeDataType annotation that names the item class
 * (iClass) a bean is shown with. */
package com.baozi.treerecyclerview.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a {
    String bindField() default "";

    Class<?> iClass();
}
