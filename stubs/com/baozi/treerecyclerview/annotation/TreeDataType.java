/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * the TreeDataType annotation that names the item class (iClass) a bean is shown with. */
package com.baozi.treerecyclerview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TreeDataType {
    String bindField() default "";

    Class<?> iClass();
}
